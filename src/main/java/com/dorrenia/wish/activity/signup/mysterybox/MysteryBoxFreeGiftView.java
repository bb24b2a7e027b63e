/*
 * Abstract base for checkout-style sections. Its final bindView inflates a shared layout and fills
 * the header text from subclass hooks. It wires the primary, secondary and back clicks to abstract
 * actions, shows the first cart item's image and price text, and places the subclass's content
 * view in the container. Lifecycle calls go only to the product image. Subclasses that own more
 * views, like MysteryBoxBillingView, extend these methods.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrenia.wish.activity.signup.freegift.FreeGiftBaseFragment;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.signup.freegift.FreeGiftSection;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.databinding.MysteryBoxCheckoutBinding;
import com.dorrenia.wish.ui.text.TextStyleSpan;

public abstract class MysteryBoxFreeGiftView extends FreeGiftSection {

    private MysteryBoxCheckoutBinding binding;

    public MysteryBoxFreeGiftView(FreeGiftBaseFragment freeGiftFragment) {
        super(freeGiftFragment, freeGiftFragment.verificationApiService(), null);
    }

    /**
     * These hooks are called once each from bindView. getContentView is called last.
     */
    protected abstract boolean shouldShowBackButton();

    protected abstract CharSequence getButtonText();

    protected abstract CharSequence getTitleText();

    protected abstract View getContentView();

    protected abstract void onPrimaryAction();

    protected abstract void onSecondaryAction();

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {
        if (binding != null && binding.productImage != null) {
            binding.productImage.onPause();
        }
    }

    @Override
    public void onResume() {
        if (binding != null && binding.productImage != null) {
            binding.productImage.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (binding != null && binding.productImage != null) {
            // On destroy the image is paused and then cleared with a null image.
            binding.productImage.onPause();
            binding.productImage.setImage(null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // False means not consumed, so MysteryBoxFragment.onBackPressed goes on to navigate one
        // step back.
        return false;
    }

    @Override
    protected final void bindView(Bundle savedInstanceState) {
        binding = MysteryBoxCheckoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClaimMysteryBoxResponse cart = getFreeGiftFragment().getFreeGiftCart();

        // The title hook fills the priceText view and the button hook fills titleText, which acts
        // as the primary button.
        binding.priceText.setText(getTitleText());

        binding.titleText.setText(getButtonText());
        binding.titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrimaryAction();
            }
        });

        // subtitleText is the secondary action, which MysteryBoxBillingView uses for no-thanks.
        binding.subtitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondaryAction();
            }
        });

        // When the subclass declines a back button, the image is hidden entirely rather than left
        // without a listener.
        if (shouldShowBackButton()) {
            binding.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFreeGiftFragment().onBackPressed();
                }
            });
        } else {
            binding.imageView.setVisibility(GONE);
        }

        // Assumes the cart and its gift line are present. Callers check the cart through
        // ensureCartAvailable before creating a section.
        CartItem mainItem = cart.getCart().getFirstItem();
        binding.productImage.setImageUrl(mainItem.getImageUrl());

        CharSequence priceText = buildPriceText(mainItem);
        binding.detailText.setText(priceText);

        // Cleared first so the container holds only this section's content.
        binding.container.removeAllViews();
        binding.container.addView(getContentView());
    }

    private CharSequence buildPriceText(CartItem cartItem) {
        AuctionPrice priceData = cartItem.getPrice();
        AuctionPrice originalPriceData = cartItem.getOriginalPrice();
        // A price of zero or less shows the free string instead of a formatted amount.
        final String priceText = priceData.getAmount() > 0 ? priceData
                .toFormattedString() : getContext().getString(R.string.free);
        String originalPriceText;
        // The original price is shown only when it is positive and above the current price. For
        // example, original 15 and price 0 gives the formatted 15, a space and the free string.
        // Original 10 and price 10 gives just the formatted 10.
        if (originalPriceData.getAmount() > 0
                && originalPriceData.getAmount() > priceData.getAmount()) {
            originalPriceText = originalPriceData.toFormattedString();
        } else {
            originalPriceText = "";
        }

        if (TextUtils.isEmpty(originalPriceText)) {
            return priceText;
        }

        SpannableString finalText = new SpannableString(originalPriceText + " " + priceText);
        // Both spans cover only the original-price part, from 0 to its length, so that part is
        // struck through and the current price after the space stays plain.
        int start = 0;
        int end = originalPriceText.length();
        finalText.setSpan(new TextStyleSpan(Typeface.NORMAL), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        finalText.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return finalText;
    }
}
