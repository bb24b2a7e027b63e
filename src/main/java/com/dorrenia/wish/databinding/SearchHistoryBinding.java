/*
 * Binds a search layout, rooted in a ScrollView, to eight views of the superclass. These are the
 * search container, the history section and its title row, main and secondary containers, a
 * view-all text, and two pill lists for recent and popular searches. mapBindings fills nine slots:
 * slot 0 for the root and slots 1 to 8 by id. The private constructor casts and forwards the eight
 * children, keeps the ScrollView itself and triggers the first rebind, which only clears the dirty
 * flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class SearchHistoryBinding extends SearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 through 8. Slot 0 is never listed because it belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_search_container, 1);
        sViewsWithIds.put(R.id.fragment_search_history_section, 2);
        sViewsWithIds.put(R.id.recent_search_title_container, 3);
        sViewsWithIds.put(R.id.fragment_search_history_view_all, 4);
        sViewsWithIds.put(R.id.fragment_search_history_main_container, 5);
        sViewsWithIds.put(R.id.fragment_search_history_secondary_container, 6);
        sViewsWithIds.put(R.id.pill_recent_searches, 7);
        sViewsWithIds.put(R.id.pill_popular_searches, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    private long mDirtyFlags = -1L;

    public SearchHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four LinearLayouts are passed in slot order 1, 5, 6, 2. The two SearchPillListViews
        // arrive popular (slot 8) before recent (slot 7); swapping those two casts would compile
        // yet bind each list to the other's field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[4]
            , (com.dorrenia.wish.activity.search.pills.SearchPillListView) bindings[8]
            , (com.dorrenia.wish.activity.search.pills.SearchPillListView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root ScrollView from slot 0 is kept here, and its tag is cleared before the root tag
        // is set.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any nonzero flag remains, whether the initial -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as accepted; nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
