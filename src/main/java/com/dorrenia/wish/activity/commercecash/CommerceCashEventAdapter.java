/*
 * Backs a list of commerce cash events held in one growing in-memory list. addEvents appends each
 * page and triggers a refresh. getView either reuses a recycled row view or creates a new one with
 * the activity as its context, then binds the event at that position through setupEvent.
 */
package com.dorrenia.wish.activity.commercecash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.dorrenia.wish.data.model.CommerceCashEvent;
import com.dorrenia.wish.data.model.CommerceCashEventList;

import java.util.ArrayList;
import java.util.List;

public class CommerceCashEventAdapter extends BaseAdapter {
    @NonNull
    private CommerceCashActivity activity;
    private List<CommerceCashEvent> events;

    /**
     * The activity serves as the Context for every row view this adapter creates.
     */
    CommerceCashEventAdapter(@NonNull CommerceCashActivity activity) {
        this.activity = activity;
        events = new ArrayList<>();
    }

    /**
     * A null list is ignored with no refresh. Otherwise events are appended after the existing
     * ones, so two calls with 10 events each leave 20 rows.
     */
    public void addEvents(CommerceCashEventList cashEvents) {
        if (cashEvents != null) {
            events.addAll(cashEvents.getEvents());
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list without notifying the view; the next addEvents call triggers the refresh.
     */
    public void clearEvents() {
        events.clear();
    }

    @Override
    public int getCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public CommerceCashEvent getItem(int position) {
        // An out-of-range position returns null, and getView then returns the view without
        // rebinding it.
        if (position >= 0 && position < getCount()) {
            return events.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public CommerceCashEventView getView(int position, View convertView, ViewGroup parent) {
        CommerceCashEventView eventView;
        // A convertView of any other type is discarded and a fresh row view is built.
        if (convertView instanceof CommerceCashEventView) {
            eventView = (CommerceCashEventView)convertView;
        } else {
            eventView = new CommerceCashEventView(activity);
        }

        CommerceCashEvent event = getItem(position);
        if (event != null) {
            eventView.setupEvent(event);
        }

        return eventView;
    }
}
