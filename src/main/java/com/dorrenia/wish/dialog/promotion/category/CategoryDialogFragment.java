/*
 * Shows a dialog where the user picks promotion categories for alerts. createContentView inflates
 * the layout, logs an impression, binds views and asks the MainPresenter for the popup data while
 * showing progress. showPromoData fills the texts and list and only then attaches button
 * listeners, while onLoadFailed and a null promo close the dialog. The action button sends the
 * adapter's selected ids back through the presenter with progress shown again, and the two close
 * controls log which one was used before dismissing.
 */
package com.dorrenia.wish.dialog.promotion.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.ProductTagGroup;
import com.dorrenia.wish.model.RotatingPromo;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class CategoryDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    private TextView titleView;
    private TextView messageView;
    private Button actionButton;
    private View closeButton;
    private TextView closeTextView;
    private ListView categoryList;

    private CategoryAdapter categoryAdapter;

    private void bindViews(View view) {
        titleView = view.findViewById(R.id.promo_rotating_noti_dialog_fragment_title);
        messageView = view.findViewById(R.id.promo_rotating_noti_dialog_fragment_message);
        actionButton = view.findViewById(R.id.promotion_rotating_noti_dialog_fragment_action_button);
        closeButton = view.findViewById(R.id.promotion_rotating_noti_dialog_fragment_x);
        closeTextView = view.findViewById(R.id.promotion_rotating_noti_dialog_fragment_close_text);
        categoryList = view.findViewById(R.id.promotion_rotating_noti_dialog_fragment_list);
    }

    /**
     * The factory fixes the activity type to BaseActivity.
     */
    public static CategoryDialogFragment<BaseActivity> newInstance() {
        return new CategoryDialogFragment<>();
    }

    private void loadDialogData() {
        // Progress and the popup request both run inside the callback, alongside the activity and
        // presenter it receives.
        runWithActivityState(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, MainPresenter presenter) {
                showProgress();

                presenter.requestPromotionPopup();
            }
        });
    }

    private void showCategories(ArrayList<ProductTagGroup> selectedCategories, ArrayList<ProductTagGroup> allCategories) {
        // A new adapter is built on each call, replacing any earlier one that
        // submitSelectedCategories would read.
        categoryAdapter = new CategoryAdapter(getContext(), selectedCategories, allCategories);
        View selectAllRow = categoryAdapter.createSelectAllRow();
        if (selectAllRow != null) {
            // The header is added before setAdapter, which ListView requires on older Android
            // versions.
            categoryList.addHeaderView(selectAllRow);
        }
        categoryList.setAdapter(categoryAdapter);
        categoryList.setDivider(null);
    }

    private void bindClickListeners() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelectedCategories();
                EventTracker.logEvent(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_CREATE_ALERT);
            }
        });

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_NOT_RIGHT_NOW);
                dismissDialog();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_X_CLOSE);
                dismissDialog();
            }
        });
    }

    private void submitSelectedCategories() {
        // Nothing is sent if no promo data has been shown yet, since the adapter is only created
        // in showCategories.
        if (categoryAdapter == null) return;
        runWithActivityState(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, MainPresenter presenter) {
                showProgress();

                // getSelectedIds returns a copy, so later checkbox changes do not alter the ids in
                // this request.
                presenter.requestPromotionList(categoryAdapter.getSelectedIds());
            }
        });
    }

    public void showError(final String errorMessage) {
        runWithActivity(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // The message is shown in a separate error dialog from DialogFactory, and this
                // method does not dismiss the fragment itself.
                activity.showDialog(DialogFactory.createErrorDialog(errorMessage));
            }
        });
    }

    public void showPromoData(RotatingPromo promo) {
        // showContent runs before the null check so the progress state from loadDialogData ends
        // even when the dialog is then dismissed.
        showContent();
        if (promo == null || promo.getCategories() == null) {
            dismissDialog();
            return;
        }

        // Each text is set only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(promo.getTitle())) {
            titleView.setText(promo.getTitle());
        }
        if (!TextUtils.isEmpty(promo.getMessage())) {
            messageView.setText(promo.getMessage());
        }
        if (!TextUtils.isEmpty(promo.getActionText())) {
            actionButton.setText(promo.getActionText());
        }
        if (!TextUtils.isEmpty(promo.getCloseText())) {
            closeTextView.setText(promo.getCloseText());
        }

        showCategories(promo.getSelectedCategories(), promo.getCategories());
        // Listeners are bound only here, so the buttons do nothing until data has arrived, and a
        // dismissed load never binds them.
        bindClickListeners();
    }

    public void onLoadFailed() {
        showContent();
        dismissDialog();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promo_rotating_noti_category_dialog_fragment, container);

        // The impression is logged each time the content view is created, before any data loads.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_ROTATING_PROMO_NOTI_DIALOG);
        bindViews(view);
        loadDialogData();

        return view;
    }
}
