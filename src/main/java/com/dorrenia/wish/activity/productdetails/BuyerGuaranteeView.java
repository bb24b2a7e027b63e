/*
 * Renders a buyer-guarantee section from a BuyerGuaranteeInfo. The inflated binding supplies a
 * title and a description line. bindGuarantee shows or hides the subtitle and inserts one text
 * view per body line just after the first child. It then makes the title open BuyerGuaranteeSheet
 * and logs an impression event.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.BuyerGuaranteeInfo;
import com.dorrenia.wish.databinding.BuyerGuaranteeSectionBinding;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class BuyerGuaranteeView extends LinearLayout {
    private BuyerGuaranteeSectionBinding binding;

    public BuyerGuaranteeView(Context context) {
        this(context, null);
    }

    public BuyerGuaranteeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Because attachToParent is true, the binding's views become direct children of this
        // layout, and setBodyText counts its insertion index from them.
        binding = BuyerGuaranteeSectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Opens the guarantee sheet for the given info, passing null as its third argument.
     */
    private void openGuaranteeDetails(BuyerGuaranteeInfo buyerGuaranteeInfo, View view) {
        BuyerGuaranteeSheet.showBuyerGuarantee(getContext(), buyerGuaranteeInfo, null);
    }

    private void setBodyText(String bodyText) {
        if (bodyText == null) {
            return;
        }

        // String.split drops trailing empty strings, so "A\nB\n" gives two views while "A\n\nB"
        // gives three, the middle one empty.
        String[] paragraphs = bodyText.split("\n");
        for (int pos = 0; pos < paragraphs.length; pos++) {
            ThemedTextView bodyTextView = new ThemedTextView(getContext());
            // The size is applied in raw pixels, because the dimension is already resolved to
            // pixels and would otherwise be scaled a second time.
            bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_body));
            bodyTextView.setText(paragraphs[pos]);
            // Multiplies line height by 1.2 with no extra added spacing.
            bodyTextView.setLineSpacing(0, 1.2f);
            bodyTextView.setTextColor(getResources().getColor(R.color.cool_gray1));

            // Don't add a margin to the last item in the list.
            if (pos < paragraphs.length - 1) {
                // Every paragraph except the last gets a bottom margin of eight_padding.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0,
                        getResources().getDimensionPixelOffset(R.dimen.eight_padding));
                bodyTextView.setLayoutParams(layoutParams);
            }
            // Three paragraphs go to indexes 1, 2 and 3, right after the first child and ahead of
            // any later inflated children.
            addView(bodyTextView, pos + 1);
        }
    }

    /**
     * The argument is dereferenced at once, so it must not be null; each call adds more body views
     * and logs another impression.
     */
    public void bindGuarantee(BuyerGuaranteeInfo buyerGuaranteeInfo) {
        String sectionSubtitle = buyerGuaranteeInfo.getSectionSubtitle();
        if (sectionSubtitle == null) {
            binding.descriptionText.setVisibility(GONE);
        } else {
            binding.descriptionText.setText(sectionSubtitle);
            binding.descriptionText.setVisibility(VISIBLE);
        }

        setBodyText(buyerGuaranteeInfo.getSectionBody());
        // The lambda captures this call's info, so a tap opens the sheet for the most recently
        // bound guarantee.
        binding.titleText.setOnClickListener(v -> openGuaranteeDetails(buyerGuaranteeInfo, v));
        EventTracker.EventName.IMPRESSION_BUYER_GUARANTEE_COLLAPSABLE.log();
    }
}
