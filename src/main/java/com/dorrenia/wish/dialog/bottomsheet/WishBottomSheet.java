/*
 * A general bottom sheet with a header (either a title or a custom view), a close button, a body
 * (either one view or a list) and extra content added below. Setters configure it and return this
 * for chaining. show then applies the close button placement, the optional expanded state and the
 * optional height cap. The sheet acts as its own SheetHost, so added contents reach it through
 * getSheet.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.core.widget.NestedScrollView;

import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stripe.android.R;

public class WishBottomSheet extends BottomSheetDialog implements SheetHost {

    protected AutoReleasableImageView closeButton;
    protected FrameLayout titleContainer;
    private LinearLayout headerContainer;
    private LinearLayout bodyContainer;
    private LinearLayout rootLayout;
    private NestedScrollView bodyScrollView;
    private ThemedTextView titleView;
    /**
     * The close button's own layout params, kept so the header setters can change its gravity; the
     * change takes effect in updateLayout when the sheet is shown.
     */
    private FrameLayout.LayoutParams closeButtonParams;
    private WishBottomSheetListView listView;
    private boolean expanded;
    /**
     * Upper bound on the root height in pixels; 0, the default, means no cap.
     */
    private int maxHeight;
    protected View titleBorder;

    protected WishBottomSheet(Context context) {
        super(context);
        initViews();
    }

    private void updateLayout() {
        // Setting the params again makes the button lay out with whatever gravity the header
        // setters left.
        closeButton.setLayoutParams(closeButtonParams);
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        // Expanded sheets skip the collapsed state, so they open fully and are not held at peek
        // height.
        if (expanded) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        if (maxHeight != 0) {
            // Posted so the height is read after layout. With maxHeight 800, a root measured at
            // 1200 is cut to 800, while one measured at 500 stays at 500 and is fixed at that
            // size.
            rootLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
                    layoutParams.height = Math.min(maxHeight, rootLayout.getHeight());
                    rootLayout.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public static WishBottomSheet create(Context context) {
        return new WishBottomSheet(context);
    }

    private void initViews() {
        setContentView(com.dorrenia.home.R.layout.wish_bottom_sheet);
        rootLayout = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_layout);
        headerContainer = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_header_container);
        bodyContainer = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_body_container);
        listView = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_list_view);
        titleView = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_title);
        closeButton = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_close_button);
        titleBorder = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_title_border);
        titleContainer = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_title_container);
        // This is the same params object the button uses, so later gravity changes are written
        // straight into it.
        closeButtonParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        bodyScrollView = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_body_container_scrollview);
        findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_button_container);
        ThemedTextView bodyButton = findViewById(com.dorrenia.home.R.id.wish_bottom_sheet_button);
    }

    public WishBottomSheet setHeaderWithStyle(TextSpec textSpec) {
        View header = new ThemedTextView(getContext());
        // setHeaderView moves the close button to end and top; the lines below move it back to the
        // vertical centre and place the header at the start, with twelve_padding above and below.
        setHeaderView(header);
        TextSpec.applyTo((ThemedTextView) header, textSpec);

        closeButtonParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // The cast requires the header container's layout params to be FrameLayout params.
        FrameLayout.LayoutParams headerContainerLayoutParams = (FrameLayout.LayoutParams) headerContainer.getLayoutParams();
        headerContainerLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        headerContainerLayoutParams.topMargin = getContext().getResources().getDimensionPixelSize(com.dorrenia.home.R.dimen.twelve_padding);
        headerContainerLayoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(com.dorrenia.home.R.dimen.twelve_padding);
        return this;
    }


    public WishBottomSheet setTitleText(String text) {
        // A title and a custom header are exclusive: this hides the header container, while
        // setHeaderView hides the title.
        headerContainer.setVisibility(View.GONE);
        closeButtonParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        titleView.setText(text);
        return this;
    }

    public WishBottomSheet setHeaderCentered(TextSpec textSpec){
        setHeaderWithStyle(textSpec);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerContainer.getLayoutParams();
        // Overrides the start gravity just set by setHeaderWithStyle.
        layoutParams.gravity = Gravity.CENTER;
        return this;
    }

    public WishBottomSheet addContent(SheetContent content) {
        // attach runs before the view is added, so the content can reach the sheet as soon as its
        // view is placed.
        content.attach(this);
        rootLayout.addView(content.getView(), content.getInsertIndex());
        return this;
    }

    public WishBottomSheet setBodyPadding(int left, int top, int right, int bottom) {
        bodyContainer.setPadding(left, top, right, bottom);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show. If design_bottom_sheet isn't found, only the close button params
        // are applied.
        updateLayout();
    }

    public WishBottomSheet setBodyView(View view) {
        if (view == null) {
            return this;
        }
        // The body view and the list adapter are exclusive: whichever is set later is the one
        // shown, and a null argument changes nothing.
        listView.setVisibility(View.GONE);
        bodyContainer.setVisibility(View.VISIBLE);
        bodyContainer.removeAllViews();
        bodyContainer.addView(view);
        return this;
    }

    public WishBottomSheet setBodyMargins(int startMargin, int topMargin, int endMargin, int bottomMargin) {
        // New params replace the scroll view's existing ones, with full width and wrapped height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(startMargin, topMargin, endMargin, bottomMargin);
        bodyScrollView.setLayoutParams(layoutParams);
        return this;
    }

    public WishBottomSheet setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public WishBottomSheet setHeaderView(View view) {
        if (view == null) {
            return this;
        }
        titleView.setVisibility(View.GONE);
        closeButtonParams.gravity = Gravity.END | Gravity.TOP;
        headerContainer.removeAllViews();
        headerContainer.addView(view);
        return this;
    }

    public WishBottomSheet setListAdapter(ListAdapter adapter) {
        if (adapter == null) {
            return this;
        }
        bodyContainer.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        // List sheets also dismiss when dragged to hidden.
        BottomSheetUtils.bindDismissOnHide(this);
        return this;
    }

    public WishBottomSheet setMaxHeight(int height) {
        if (height < 0) {
            // Zero is allowed and turns the cap off.
            throw new IllegalArgumentException("Height must be non-negative");
        }

        this.maxHeight = height;
        return this;
    }

    @Override
    public WishBottomSheet getSheet() {
        return this;
    }

    public WishBottomSheet setBodyVerticalPadding(int topPadding, int bottomPadding) {
        // Horizontal padding is reset to zero.
        bodyContainer.setPadding(0, topPadding, 0, bottomPadding);
        return this;
    }
}
