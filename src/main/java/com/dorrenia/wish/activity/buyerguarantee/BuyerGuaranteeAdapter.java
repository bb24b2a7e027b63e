/*
 * List adapter that turns a list of PageItemHolder entries into BuyerGuaranteeRowView rows,
 * reusing recycled rows when the ListView offers one. It also passes image release and restore
 * down to the rows currently attached to the given ListView. The item list is held by reference
 * and is read on each call, so the count always reflects the list's current size.
 */
package com.dorrenia.wish.activity.buyerguarantee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.PageItemHolder;
import com.dorrenia.wish.ui.image.ImageLifecycle;

import java.util.List;

public class BuyerGuaranteeAdapter extends BaseAdapter implements ImageLifecycle {
    private List<PageItemHolder> items;
    private ListView listView;
    private Context context;

    public BuyerGuaranteeAdapter(final Context context, final BaseWishFragment fragment, final ListView listView, final List<PageItemHolder> items) {
        super();
        this.items = items;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public PageItemHolder getItem(int position) {
        // A position at or past the end yields null; with a null list the count is 0, so any
        // position from 0 upward yields null.
        return position < getCount() ? this.items.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates BuyerGuaranteeRowView rows, so any
        // recycled view it is handed is one of them.
        BuyerGuaranteeRowView rowView = (BuyerGuaranteeRowView) convertView;
        if (rowView == null) {
            rowView = new BuyerGuaranteeRowView(this.context);
        }
        rowView.setup(getItem(position));
        return rowView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView simply shows no rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void releaseImages() {
        if (listView != null) {
            // Only children currently attached to the ListView are visited, which means the
            // on-screen rows; rows that are not attached are not reached.
            for (int i = 0; i < listView.getChildCount(); i++) {
                if (listView.getChildAt(i) instanceof BuyerGuaranteeRowView) {
                    final BuyerGuaranteeRowView rowView = (BuyerGuaranteeRowView) listView.getChildAt(i);
                    rowView.releaseImages();
                }
            }
        }
    }

    @Override
    public void restoreImages() {
        if (listView != null) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                if (listView.getChildAt(i) instanceof BuyerGuaranteeRowView) {
                    final BuyerGuaranteeRowView rowView = (BuyerGuaranteeRowView) listView.getChildAt(i);
                    rowView.restoreImages();
                }
            }
        }
    }
}
