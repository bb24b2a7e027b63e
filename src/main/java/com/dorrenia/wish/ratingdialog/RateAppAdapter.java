/*
 * Feeds a list of rating choices into a RecyclerView as tappable text rows for the rate dialog.
 * Each row is inflated from a fixed layout and bound to one choice. A tap reports that choice to
 * the supplied listener and then dismisses the owning dialog, so a single selection closes the
 * sheet.
 */
package com.dorrenia.wish.ratingdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.RatingChoice;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.List;

public class RateAppAdapter extends RecyclerView.Adapter<com.dorrenia.wish.ratingdialog.RateAppAdapter.OptionViewHolder> {
    /**
     * Callback for the choice a user taps; it runs before the dialog is dismissed.
     */
    public interface OptionListener {
        void onOptionSelected(RatingChoice option);
    }

    private final List<RatingChoice> options;
    private final RateAppDialog dialog;
    private final RateAppAdapter.OptionListener listener;

    public RateAppAdapter(RateAppDialog dialog, List<RatingChoice> options, RateAppAdapter.OptionListener listener) {
        this.dialog = dialog;
        this.options = options;
        this.listener = listener;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        private ThemedTextView titleView;

        public OptionViewHolder(@NonNull View itemview) {
            super(itemview);
            titleView = itemview.findViewById(R.id.app_rating_option_text);
        }

        /**
         * The click handler is replaced on each rebind, so a recycled holder never reports the
         * choice it showed before.
         */
        protected void bind(RatingChoice option, View.OnClickListener clickListener) {
            titleView.setText(option.getText());
            titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RateAppAdapter.OptionViewHolder holder, int position) {
        RatingChoice option = options.get(position);
        holder.bind(option, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder that is being removed or is not yet laid out reports NO_POSITION; its
                // taps are ignored so a stale row is never selected.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onOptionSelected(option);
                dialog.dismiss();
            }
        });
    }

    @NonNull
    @Override
    public  RateAppAdapter.OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_app_view_holder, parent, false);
        return new RateAppAdapter.OptionViewHolder(view);
        }
    }
