/*
 * Builds a vertical white card with a title, an optional image, a horizontal product list and an
 * optional bottom divider. Callers fill an OrderConfirmedItemViewBuilder and call build(), which
 * constructs the view, inflates its layout and applies the builder's values through bind(). The
 * caller then attaches an adapter to the list view that getListView returns. The builder is read
 * only during build, so changing it afterwards does not affect a card that is already built.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class OrderConfirmedItemView extends LinearLayout {
    private NetworkImageView imageView;
    private ThemedTextView titleView;
    private HorizontalListView listView;
    private View divider;


    /**
     * Holds the options for one card. The setters return the builder so calls can be chained, and
     * unset options stay null or false.
     */
    public static class OrderConfirmedItemViewBuilder {
        private Context context;
        private String title;
        private ImageSource image;
        private boolean noPadding;
        private boolean showDivider;

        public OrderConfirmedItemViewBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new view, so one builder can produce several identical cards.
         */
        public OrderConfirmedItemView build() {
            OrderConfirmedItemView view = new OrderConfirmedItemView(context);
            view.bind(this);
            return view;
        }

        public String getTitle() {
            return title;
        }

        public ImageSource getImage() {
            return image;
        }

        public boolean isNoPadding() {
            return noPadding;
        }

        public OrderConfirmedItemViewBuilder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public OrderConfirmedItemViewBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OrderConfirmedItemViewBuilder setImage(ImageSource image) {
            this.image = image;
            return this;
        }

        public OrderConfirmedItemViewBuilder setNoPadding(boolean noPadding) {
            this.noPadding = noPadding;
            return this;
        }

        public boolean isShowDivider() {
            return showDivider;
        }
    }

    protected OrderConfirmedItemView(Context context) {
        this(context, (AttributeSet)null);
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout and
        // returns this view, so the layout params set next apply to the card itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_confirmed_view, this);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        setOrientation(VERTICAL);
        // Default top and bottom padding comes from the sixteen_padding dimension; bind can reset
        // it to zero.
        setPadding(0, getResources().getDimensionPixelOffset(R.dimen.sixteen_padding),
                0,
                getResources().getDimensionPixelOffset(R.dimen.sixteen_padding));
        imageView = view.findViewById(R.id.order_confirmed_view_image);
        titleView = view.findViewById(R.id.order_confirmed_view_title);
        listView = view.findViewById(R.id.order_confirmed_view_scroller_list_view);
        divider = view.findViewById(R.id.bottom_divider);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * Relies on initViews having looked up the child views, which the constructor does before any
     * builder can call bind.
     */
    protected void bind(OrderConfirmedItemViewBuilder builder) {
        titleView.setText(builder.getTitle());

        // A null image sets the image view to GONE so it takes no space. When an image is given,
        // the view's visibility is left unchanged.
        if (builder.getImage() != null) {
            imageView.setImage(builder.getImage());
        } else {
            imageView.setVisibility(GONE);
        }

        // noPadding clears all four sides, removing the vertical padding from initViews; false
        // keeps that padding.
        if (builder.isNoPadding()) {
            setPadding(0, 0, 0, 0);
        }

        // The divider is hidden unless the builder asks for it, since showDivider defaults to
        // false.
        divider.setVisibility(builder.isShowDivider() ? VISIBLE : GONE);
    }

    public HorizontalListView getListView() {
        return listView;
    }

    public void setAdapter(ProductRowAdapter adapter) {
        listView.bindAdapter(adapter, true);
    }


    /**
     * Every constructor path ends here, so the children are inflated and found before bind runs.
     */
    private OrderConfirmedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
}
