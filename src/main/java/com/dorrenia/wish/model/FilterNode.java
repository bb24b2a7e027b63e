/*
 * Turns a filter group and everything nested under it into a tree that the constructors build all
 * at once by calling each other recursively. A group node makes one filter node per filter, and
 * each filter node makes one group node per nested group. Every node keeps a link to the node that
 * built it, so a row can walk up to the root.
 */
package com.dorrenia.wish.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the feed's filter drawer: a group of filters (a header) or a filter, with the nodes
 * below it. A group's children are its filters; a filter's children are its own groups.
 */
public class FilterNode {

    private final String id;
    private final String name;
    private final FilterNode parent;
    private final boolean header;
    private final List<FilterNode> children = new ArrayList<>();

    public FilterNode(FeedFilterGroup group) {
        this(group, null);
    }

    /**
     * Header nodes carry no id. For a group "Color" with filters Red and Blue, the root gets two
     * non-header children whose parent is the root.
     */
    private FilterNode(FeedFilterGroup group, FilterNode parent) {
        this.id = null;
        this.name = group.getName();
        this.parent = parent;
        this.header = true;
        for (FeedFilter filter : group.getFilters()) {
            children.add(new FilterNode(filter, this));
        }
    }

    private FilterNode(FeedFilter filter, FilterNode parent) {
        this.id = filter.getFilterId();
        this.name = filter.getName();
        this.parent = parent;
        this.header = false;
        for (FeedFilterGroup group : filter.getFilterGroups()) {
            children.add(new FilterNode(group, this));
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public FilterNode getParent() {
        return parent;
    }

    public List<FilterNode> getChildren() {
        return children;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * Whether only one child may be selected at a time; the filter data names no such groups.
     */
    public boolean isSingleSelection() {
        return false;
    }
}
