/*
 * Builds a bottom sheet asking the user to rate the app. Its views are inflated once in the
 * constructor, and callers then configure it through chained setters that each return the same
 * dialog. The rate button opens the store page and the later text just closes the sheet, and each
 * logs its own event. An optional list of choices can be shown through RateAppAdapter, whose taps
 * also dismiss the sheet. A cancel event supplied by the caller is logged only on cancel paths,
 * not on the plain dismissals the buttons use.
 */
package com.dorrenia.wish.ratingdialog;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.RatingChoice;
import com.dorrenia.wish.databinding.RateAppBottomSheetBinding;
import com.dorrenia.wish.util2.StoreLinks;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class RateAppDialog extends BottomSheetDialog {
    private RateAppBottomSheetBinding binding;
    private EventTracker.EventName cancelEvent;
    private BaseActivity activity;

    /**
     * The views are ready as soon as construction ends, so the setters may be called before
     * show().
     */
    protected RateAppDialog(@NonNull BaseActivity context) {
        super(context);
        activity = context;
        setupViews();
    }

    public static RateAppDialog create(@NonNull BaseActivity context) {
        return new RateAppDialog(context);
    }

    private void setupViews() {
        binding = RateAppBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        binding.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_RATE_APP_RATE_ON_APP_STORE_RATE_BUTTON);
                StoreLinks.openStorePage(activity);
                dismiss();
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_RATE_APP_RATE_ON_APP_STORE_LATER_BUTTON);
                dismiss();
            }
        });
    }

    /**
     * Wrap, row direction and centered content lay the choices out like chips that flow onto new
     * lines; each call installs a fresh adapter that replaces any earlier one.
     */
    private void setupOptionList(List<RatingChoice> options, RateAppAdapter.OptionListener optionListener) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(2);
        com.dorrenia.wish.ratingdialog.RateAppAdapter optionsAdapter = new com.dorrenia.wish.ratingdialog.RateAppAdapter(this,
                options, optionListener);
        binding.ratingList.setLayoutManager(flexboxLayoutManager);
        binding.ratingList.setAdapter(optionsAdapter);
    }

    @Override
    public void cancel() {
        if (cancelEvent != null) {
            EventTracker.logEvent(cancelEvent);
        }
        super.cancel();
    }

    public RateAppDialog showOptions(List<RatingChoice> options, com.dorrenia.wish.ratingdialog.RateAppAdapter.OptionListener listener) {
        binding.ratingList.setVisibility(View.VISIBLE);
        setupOptionList(options, listener);
        return this;
    }

    public RateAppDialog setTitle(String title) {
        binding.titleText.setText(title);
        return this;
    }

    public RateAppDialog setAutoDismissDelay(long delay) {
        // The delay counts from this call, not from show(); with 3000 the sheet closes three
        // seconds after the setter runs. The Handler is bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delay);
        return this;
    }

    public RateAppDialog setIcon(int resId) {
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.iconImage.setImageResource(resId);

        // Only the top padding changes, to make room for the icon; the other three sides keep
        // their current values.
        binding.headerLayout.setPadding(binding.headerLayout.getPaddingLeft(),
                WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.thirty_two_padding),
                binding.headerLayout.getPaddingRight(),
                binding.headerLayout.getPaddingBottom());
        return this;
    }

    public RateAppDialog setCancelEvent(EventTracker.EventName event) {
        this.cancelEvent = event;
        return this;
    }

    public RateAppDialog setDescription(String description) {
        binding.footerText.setText(description);
        return this;
    }
}
