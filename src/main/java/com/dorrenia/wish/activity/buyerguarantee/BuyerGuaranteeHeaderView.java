/*
 * Header view that inflates its binding directly into itself and exposes setters for the image,
 * the texts and a text color. setSubTitle, setSubTitleColor and applyBottomPadding all act on
 * headerTitle, while setTitle writes headerSubtitle.
 */
package com.dorrenia.wish.activity.buyerguarantee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.databinding.BuyerGuaranteeHeaderBinding;

public class BuyerGuaranteeHeaderView extends RelativeLayout {
    private BuyerGuaranteeHeaderBinding binding;

    public BuyerGuaranteeHeaderView(final Context context) {
        this(context, null);
    }

    public BuyerGuaranteeHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The view gives itself full-width, wrap-content params before inflating its layout.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing attachToParent as true adds the inflated layout into this RelativeLayout as its
        // children.
        binding = com.dorrenia.wish.databinding.BuyerGuaranteeHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void applyBottomPadding() {
        int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.four_padding);
        // setPadding replaces all four sides, so any left, top or right padding on headerTitle
        // becomes 0.
        binding.headerTitle.setPadding(0, 0, 0, bottomPadding);
    }

    public void setHeaderImageUrl(String url) {
        binding.networkImage.setUseDynamicScaling(true);
        binding.networkImage.setImageUrl(url);
    }

    public void setSubTitle(String text) {
        binding.headerTitle.setText(text);
    }

    public void setSubTitleColor(int color) {
        binding.headerTitle.setTextColor(color);
    }

    public void setTitle(String text) {
        binding.headerSubtitle.setText(text);
    }
}
