/*
 * A RecyclerView adapter for referral history rows. Each row gets referrer and status text through
 * TextSpec, an optional money bag icon beside the status, and the shared click listener only when
 * the item is clickable. setItems only stores the list reference, so the caller must request a
 * redraw after changing it.
 */
package com.dorrenia.wish.activity.referralprogram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.ReferralHistory;
import com.dorrenia.wish.model.TextSpec;

import java.util.List;

public class ReferralHistoryAdapter extends RecyclerView.Adapter<ReferralHistoryAdapter.ReferralProgramHistoryViewHolder> {
    private List<ReferralHistory.Item> items;
    private View.OnClickListener itemClickListener;
    private Context context;

    ReferralHistoryAdapter(Context context) {
        this.context = context;
    }

    public ReferralHistory.Item getItemAt(int index) {
        // Returns null for out-of-range positions. It also returns null while items is null,
        // because getItemCount is then 0 and no index passes the check.
        return index >= 0 && index < getItemCount() ? items.get(index) : null;
    }

    @Override
    public ReferralProgramHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralProgramHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.referral_program_history_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReferralProgramHistoryViewHolder vh,
                                 int position) {
        ReferralHistory.Item item = getItemAt(position);
        if (item == null) {
            return;
        }

        // Nothing is set up in the constructor, so all text, the icon and the listener are
        // reassigned on every bind.
        TextSpec.applyTo(vh.referrerView, item.getReferrer());

        TextSpec.applyTo(vh.statusView, item.getStatus());
        // Both branches are needed because rows are recycled. A row that showed the icon would
        // keep it for a later item without one unless the drawables are cleared.
        if (item.hasMoneyBagIcon()) {
            vh.statusView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.moneybag_11x15), null, null, null);
        } else {
            vh.statusView.setCompoundDrawables(null, null, null, null);
        }
        // The listener is cleared for non-clickable items for the same recycling reason. The one
        // shared listener serves every row, so it must find the item from the clicked view itself.
        if (item.isClickable()) {
            vh.itemView.setOnClickListener(itemClickListener);
        } else {
            vh.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when the list is reordered or
        // replaced.
        return position;
    }

    public void setItems(List<ReferralHistory.Item> items) {
        this.items = items;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ReferralProgramHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView referrerView;
        TextView statusView;

        public ReferralProgramHistoryViewHolder(View itemView) {
            super(itemView);
            referrerView = itemView.findViewById(R.id.referral_program_referral_history_referrer);
            statusView = itemView.findViewById(R.id.referral_program_referral_history_status);
        }
    }
}
