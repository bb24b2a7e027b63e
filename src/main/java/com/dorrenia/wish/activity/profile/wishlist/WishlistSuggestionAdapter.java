/*
 * Shows suggestion strings as tappable chips and tracks one selected position. A tap tells the
 * listener, restyles the tapped row directly, and asks the row selected before it to rebind, which
 * restores the default gray style. setSuggestions refills the same list in place.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;

import java.util.ArrayList;

public class WishlistSuggestionAdapter extends RecyclerView.Adapter<WishlistSuggestionAdapter.SuggestionViewHolder> {
    /**
     * setSuggestions clears and refills this list, so the list given to the constructor must be
     * mutable and non-null for that call, although getItemCount handles null.
     */
    private final ArrayList<String> suggestions;
    private final OnSuggestionSelectedListener listener;
    private final Context context;
    /**
     * NO_POSITION means nothing is selected yet.
     */
    private int selectedPosition;

    public WishlistSuggestionAdapter(ArrayList<String> suggestions, OnSuggestionSelectedListener listener, Context context) {
        this.suggestions = suggestions;
        this.listener = listener;
        this.context = context;
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private GradientDrawable suggestionBackground;
        private TextView suggestionText;

        public SuggestionViewHolder(View itemView) {
            super(itemView);

            suggestionText = itemView.findViewById(R.id.wishlist_suggestion);
            // The layout's background must be a GradientDrawable or this cast throws.
            suggestionBackground = (GradientDrawable) itemView.getBackground();
        }

        /**
         * bind always applies the default gray text and border; the highlight colors are set only
         * in the click handler.
         */
        protected void bind(final String text, final Context context, final View.OnClickListener listener) {
            suggestionText.setText(text);
            suggestionText.setTextColor(context.getResources().getColor(R.color.gray3));
            suggestionBackground.setStroke(
                    context.getResources().getDimensionPixelSize(
                            R.dimen.default_border_stroke),
                    context.getResources().getColor(R.color.gray4));
            suggestionText.setOnClickListener(listener);
        }
    }

    public interface OnSuggestionSelectedListener {
        void onSuggestionSelected(String suggestion);
    }

    @Override
    public int getItemCount() {
        return this.suggestions == null ? 0 : this.suggestions.size();
    }

    @Override
    public void onBindViewHolder(final SuggestionViewHolder holder, int position) {
        final String suggestion = this.suggestions.get(position);
        holder.itemView.setSelected(this.selectedPosition == position);
        holder.bind(suggestion, context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder that is no longer bound to a position reports NO_POSITION, so the click
                // is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // The old position is refreshed before selectedPosition moves. Example: selected
                // 2, tap 5: row 2 is marked changed, selectedPosition becomes 5, and row 2 later
                // rebinds gray with setSelected false.
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();

                // This listener is the adapter's field; the click listener passed to bind is a
                // separate object.
                listener.onSuggestionSelected(suggestion);

                // The tapped row is restyled directly rather than through a rebind.
                holder.suggestionText.setTextColor(context.getResources().getColor(R.color.secondary));
                holder.suggestionBackground.setStroke(
                		context.getResources().getDimensionPixelSize(
                		        R.dimen.default_border_stroke),
                        context.getResources().getColor(R.color.secondary));
            }
        });
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wishlist_suggestion_viewholder, parent, false);

        return new SuggestionViewHolder(view);
    }

    /**
     * A null argument makes addAll throw; selectedPosition is left unchanged.
     */
    public void setSuggestions(ArrayList<String> suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        notifyDataSetChanged();
    }
}
