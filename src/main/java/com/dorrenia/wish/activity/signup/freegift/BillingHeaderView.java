/*
 * Payment-method header that maps each CartBillingEvent to a credit-card or PayPal button and
 * implements PaymentMode's queries through that button's selected and visibility flags. setupViews
 * inflates the layout, finds the buttons and routes clicks to the inherited onButtonClicked.
 * onSectionClicked either just marks a button or updates the payment type and forwards the section
 * to the SignupFreeGiftFragment. The button container is shown only while more than one payment
 * method is active, and it is recounted on every visibility change.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;

public class BillingHeaderView extends PaymentMode {

    private FreeGiftBaseFragment freeGiftFragment;
    private View headerButtonsContainer;
    private View creditCardButton;
    private View paypalButton;

    public BillingHeaderView(Context context) {
        super(context);

        setupViews();
    }

    public BillingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupViews();
    }

    /**
     * Only PAYPAL and CREDIT_CARD have buttons. Null and every other value give null, so the
     * callers answer false or do nothing for them.
     */
    private View getSectionButton(CartBillingEvent section) {
        if (section != null){
            switch (section) {
                case PAYPAL:
                    return this.paypalButton;
                case CREDIT_CARD:
                    return this.creditCardButton;
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public boolean isSelected(CartBillingEvent section) {
        View sectionButton = getSectionButton(section);
        return sectionButton != null && sectionButton.isSelected();
    }

    @Override
    public boolean isVisible(CartBillingEvent section) {
        View sectionButton = getSectionButton(section);
        return sectionButton != null && sectionButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setSectionSelected(CartBillingEvent section, boolean select) {
        View sectionButton = getSectionButton(section);
        if (sectionButton != null) {
            sectionButton.setSelected(select);
        }
    }

    @Override
    public CartBillingEvent getSelectedSection() {
        return super.getSelectedSection();
    }

    @Override
    public void onSectionClicked(final CartBillingEvent section, boolean notifyPaymentModeChanged) {
        // Clicks on hidden sections are ignored.
        if (!isVisible(section)) {
            return;
        }
        // Without notification, only the buttons change. With notification, the payment type is
        // set for a COMMERCE_GOODS cart and the main fragment reloads billing details once it is
        // ready. That path needs freeGiftFragment to have been set through
        // setSignupFreeGiftFragment.
        if (!notifyPaymentModeChanged){
            selectSection(section, notifyPaymentModeChanged);
        } else {
            updatePaymentType(section, CartContext.CartType.COMMERCE_GOODS);
            this.freeGiftFragment.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, SignupFreeGiftFragment>() {
                @Override
                public void onMainFragmentReady(BaseActivity activity, SignupFreeGiftFragment fragment) {
                    fragment.updateBillingDetails(section);
                }
            });
        }
    }

    public void selectSection(CartBillingEvent section, boolean notify) {
        // Read before clearSelection so that the previous section can still be handed to
        // notifySectionChanged.
        PaymentMode.CartBillingEvent lastSelectedSection = this.getSelectedSection();
        // Clearing every button first keeps at most one section selected.
        clearSelection();
        View sectionButton = getSectionButton(section);
        if (sectionButton != null) {
            sectionButton.setSelected(true);
        }
        if (notify) {
            notifySectionChanged(section, lastSelectedSection);
        }
    }

    public void clearSelection() {
        CartBillingEvent[] sections = CartBillingEvent.values();
        for (CartBillingEvent section : sections) {
            View sectionButton = getSectionButton(section);
            if (sectionButton != null) {
                sectionButton.setSelected(false);
            }
        }
    }

    protected void setupViews() {
        // Inflating with this as the root attaches the layout to this view. getLayoutId may be
        // overridden, but that layout must contain the three ids looked up below. This runs from
        // the constructors, so an override runs before subclass fields are initialised.
        View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutId(), this);
        setOrientation(LinearLayout.VERTICAL);

        this.headerButtonsContainer = view.findViewById(R.id.signup_billing_header_buttons_container);
        this.creditCardButton = view.findViewById(R.id.signup_billing_header_credit_card_button);
        this.creditCardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(CartBillingEvent.CREDIT_CARD);
            }
        });

        this.paypalButton = view.findViewById(R.id.signup_billing_header_paypal_button);
        this.paypalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(CartBillingEvent.PAYPAL);
            }
        });

        // This runs last because it needs headerButtonsContainer to be assigned already.
        updateHeaderVisibility();
    }

    public void setSectionVisible(CartBillingEvent section, boolean visible) {
        View sectionButton = getSectionButton(section);
        if (sectionButton != null) {
            sectionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        updateHeaderVisibility();
    }

    /**
     * The section's summary line from the config; null means the cart does not take that payment
     * mode, so its button is hidden.
     */
    public void setSectionInfo(CartBillingEvent section, String summary) {
        setSectionVisible(section, summary != null);
    }

    protected void updateHeaderVisibility() {
        // The count comes from PaymentMode. With one active method the row is GONE, because a
        // single choice needs no toggle. With two it is VISIBLE.
        this.headerButtonsContainer.setVisibility(getNumActivePaymentMethods() > 1 ? View.VISIBLE : View.GONE);
    }

    public void setSignupFreeGiftFragment(FreeGiftBaseFragment fragment) {
        this.freeGiftFragment = fragment;
    }

    public int getLayoutId() {
        return R.layout.signup_billing_header;
    }
}
