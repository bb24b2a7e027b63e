/*
 * Shows a dialog listing the user's wishlists, loaded page by page, and returns the one the user
 * picks. createContentView builds the view, wires the clicks and the scroll paging, resets the
 * paging state and asks for the first page through loadNextPage. The presenter passes each page
 * back through showWishlists, which appends it and switches between list and empty state. A row
 * tap dismisses with the chosen Wishlist in a Bundle, and the add button dismisses with result
 * code 2000.
 */
package com.dorrenia.wish.activity.profile.wishlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartServiceFragment;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

public class SelectWishlistDialogFragment extends BaseDialogFragment {
    private View dialogView;
    private ImageView cancelButton;
    private ThemedTextView addButtonText;
    private View addButton;
    private View emptyMessage;
    private View bottomDivider;
    private ListView listView;
    private View progressBar;
    private WishlistAdapter adapter;

    /**
     * Every wishlist received so far, in arrival order; showWishlists appends each page and hands
     * the whole list to the adapter.
     */
    private ArrayList<Wishlist> items;
    /**
     * Offset for the next page request, taken from the most recent showWishlists call; 0 before
     * the first page.
     */
    private int nextOffset;
    private boolean isLastPage;
    /**
     * Value of firstVisibleItem + visibleItemCount at the last scroll that hit the paging
     * threshold, so the same position cannot request twice; starts at 0.
     */
    private int lastScrollPosition;

    /**
     * Shows the spinner, then dismisses with the adapter item at position stored under the key
     * "ResultWishlist".
     */
    private void selectWishlist(int position) {
        showLoading();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ResultWishlist", adapter.getItem(position));
        dismissWithData(bundle);
    }

    /**
     * Dismisses with result code 2000 and no data; whoever receives that code decides what to do
     * next.
     */
    private void startCreateWishlist() {
        dismissWithResultCode(2000);
    }

    private void loadNextPage() {
        if (isLastPage) {
            return;
        }
        // The request goes to whichever presenter the activity provides: a MainPagePresenter gets
        // loadWishlistFollowers and a CartServiceFragment gets loadWishlists, both with
        // nextOffset; any other presenter type sends nothing.
        runWithActivityState(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
                    @Override
                    public void onMainFragmentReady(BaseActivity baseActivity, MainPresenter mainPresenter) {
                        if (mainPresenter instanceof MainPagePresenter) {
                            ((MainPagePresenter) mainPresenter).loadWishlistFollowers(nextOffset);
                            return;
                        } else if (mainPresenter instanceof CartServiceFragment) {
                            ((CartServiceFragment) mainPresenter).loadWishlists(nextOffset);
                            return;
                        }
                    }
                });
    }

    /**
     * Its only caller is showWishlists, when no items exist and the last page has arrived: it
     * hides the list and divider, shows the empty message and centers the add button.
     */
    private void showEmptyState() {
        showList();
        dialogView.setVisibility(View.VISIBLE);
        emptyMessage.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addButton.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        addButton.setLayoutParams(layoutParams);

        listView.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
    }

    private void showList() {
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while the spinner shows.
     */
    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
    }


    /**
     * Pages accumulate because items is appended to, never replaced. The empty state needs both
     * zero items in total and isLastPage true; an empty page that is not the last still takes the
     * list branch.
     */
    public void showWishlists(final ArrayList<Wishlist> wishlists, final int nextOffset, final boolean isLastPage) {
        items.addAll(wishlists);
        this.nextOffset = nextOffset;
        this.isLastPage = isLastPage;
        if (items.size() <= 0 && this.isLastPage) {
            showEmptyState();
        } else {
            dialogView.setVisibility(View.VISIBLE);
            adapter.setWishlists(items);
            showList();


            // After the list lays out, this checks whether the add button's text line ends below
            // the screen. Example: text top at y 1900, line height 50, screen 1920 gives 1950 >
            // 1920, so the list is capped at the select_wishlist_bottom_sheet_listview_height
            // dimension. The listener removes itself after its first run, so each call checks
            // once.
            ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // If the add button is out of the screen,then shorten the list
                    int[] location = new int[2];
                    addButtonText.getLocationInWindow(location);
                    if (location[1] + addButtonText.getLineHeight()
                            > ScreenUtil.getScreenHeight(getContext())) {

                        ViewGroup.LayoutParams listParams = listView.getLayoutParams();
                        listParams.height = getResources().getDimensionPixelSize(R.dimen.select_wishlist_bottom_sheet_listview_height);
                        listView.setLayoutParams(listParams);

                    }
                    listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            });

        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sectionHeader = inflater.inflate(R.layout.select_wishlist_dialog_fragment, container, false);
        dialogView = sectionHeader.findViewById(R.id.select_wishlist_dialog_view);
        cancelButton = sectionHeader.findViewById(R.id.select_wishlist_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        addButtonText = sectionHeader.findViewById(R.id.select_wishlist_add_button_text);
        addButton = sectionHeader.findViewById(R.id.select_wishlist_add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCreateWishlist();
            }
        });
        emptyMessage = sectionHeader.findViewById(R.id.select_wishlist_empty_message);
        bottomDivider = sectionHeader.findViewById(R.id.select_wishlist_bottom_divider);
        listView = sectionHeader.findViewById(R.id.select_wishlist_listview);
        adapter = new WishlistAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectWishlist(position);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging fires two rows before the end. Example: 20 items, first visible 12, 6
                // visible gives 18 == 20 - 2, so the next page is requested. With fewer than 2
                // items the target is the total itself.
                int methodLastScrollPosition = firstVisibleItem + visibleItemCount;
                if (methodLastScrollPosition ==
                        (totalItemCount >= 2 ? (totalItemCount - 2) : totalItemCount)) {
                    // Avoids called twice
                    if (lastScrollPosition != methodLastScrollPosition) {
                        if (!isLastPage) {
                            loadNextPage();
                        }
                        lastScrollPosition = methodLastScrollPosition;
                    }
                }
            }
        });
        progressBar = sectionHeader.findViewById(R.id.select_wishlist_progress_bar);

        // Paging state is reset each time the content view is built, so the first request always
        // uses offset 0.
        items = new ArrayList<>();
        nextOffset = 0;
        isLastPage = false;

        showLoading();
        loadNextPage();

        return sectionHeader;
    }

}
