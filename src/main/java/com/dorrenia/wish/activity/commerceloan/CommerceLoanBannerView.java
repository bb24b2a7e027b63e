/*
 * Renders a commerce loan promotion inside the cart. bind fills the inflated banner's title,
 * description, background image and button text from a CommerceLoanBanner, and tints the container
 * and the try-it button with the banner's color. A tap on the banner or on its button logs the
 * same analytics event and asks the CartFragment to open the billing view in commerce loan mode.
 * Child views are looked up once at construction, so bind can run again later and just overwrites
 * text, image and listeners.
 */
package com.dorrenia.wish.activity.commerceloan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.CommerceLoanBanner;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CommerceLoanBannerView extends FrameLayout {
    // Child indices of the try-it button's state list background
    private static int DEFAULT_STATE_INDEX = 0;
    private static int PRESSED_STATE_INDEX = 1;
    private static int DISABLED_STATE_INDEX = 2;
    private ThemedTextView titleView;
    private FrameLayout bannerContainer;
    private ThemedTextView descriptionView;
    private ThemedButton tryItButton;
    private NetworkImageView backgroundImage;

    /**
     * There is no Context-only constructor, so creating this view needs an AttributeSet, as layout
     * inflation supplies; the default style attribute passed on is 0.
     */
    public CommerceLoanBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommerceLoanBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as root attaches the layout's views to this FrameLayout, and the
        // findViewById lookups below depend on that.
        inflater.inflate(R.layout.commerce_loan_banner_view, this);
        bannerContainer = findViewById(R.id.commerce_loan_banner_container);
        titleView = findViewById(R.id.commerce_loan_banner_title);
        descriptionView = findViewById(R.id.commerce_loan_banner_description);
        tryItButton = findViewById(R.id.commerce_loan_try_it_button);
        backgroundImage = findViewById(R.id.commerce_loan_banner_background_image);
    }

    // Multiplies each RGB channel by the factor, keeping alpha
    private int scaleColor(int color, float factor) {
        // Example: 0xFF3366CC with factor 0.8 gives red 51→41, green 102→82 and blue 204→163 after
        // rounding, and alpha stays 255; the 255 cap only matters for factors above 1.
        int A = Color.alpha(color);
        int R = Math.round(Color.red(color) * factor);
        int G = Math.round(Color.green(color) * factor);
        int B = Math.round(Color.blue(color) * factor);
        return Color.argb(A, Math.min(R, 255), Math.min(G, 255), Math.min(B, 255));
    }

    /**
     * Requires the try-it button's background to be a StateListDrawable whose children at indices
     * 0 to 2 are GradientDrawables, or a cast throws ClassCastException. The default state gets
     * the banner color, and the pressed and disabled states both get it darkened to 80%.
     */
    private void setupButtonBackground(int backgroundColor) {
        StateListDrawable stateListDrawable = (StateListDrawable) tryItButton.getBackground();
        DrawableContainer.DrawableContainerState drawableState = (DrawableContainer.DrawableContainerState) stateListDrawable
                .getConstantState();
        Drawable[] drawables = drawableState.getChildren();
        GradientDrawable gradientDrawable = (GradientDrawable) drawables[DEFAULT_STATE_INDEX];
        gradientDrawable.setColor(backgroundColor);

        gradientDrawable = (GradientDrawable) drawables[PRESSED_STATE_INDEX];
        gradientDrawable.setColor(scaleColor(backgroundColor, .8f));

        gradientDrawable = (GradientDrawable) drawables[DISABLED_STATE_INDEX];
        gradientDrawable.setColor(scaleColor(backgroundColor, .8f));
    }

    public void bind(CommerceLoanBanner commerceLoanBanner, final CartFragment cartFragment) {
        // A null banner leaves the view untouched, keeping what was bound before or the layout
        // defaults.
        if (commerceLoanBanner == null) {
            return;
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
        // happens before any child view is changed.
        int backgroundColor = Color.parseColor(commerceLoanBanner.getBackgroundColor());
        bannerContainer.setBackgroundColor(backgroundColor);
        titleView.setText(commerceLoanBanner.getTitle());
        descriptionView.setText(commerceLoanBanner.getDescription());
        backgroundImage.setImage(new ImageSource(commerceLoanBanner.getBackgroundImageUrl()));
        tryItButton.setText(commerceLoanBanner.getButtonText());

        // The banner and the button get identical listeners, so the event logged and the billing
        // mode requested do not depend on where the tap lands.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_COMMERCE_LOAN_BANNER);
                cartFragment.showBillingView(false, PaymentMode.CartBillingEvent.COMMERCE_LOAN);
            }
        });

        this.tryItButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_COMMERCE_LOAN_BANNER);
                cartFragment.showBillingView(false, PaymentMode.CartBillingEvent.COMMERCE_LOAN);
            }
        });
        // Runs last and reuses the parsed color, so the button's states match the container
        // background.
        setupButtonBackground(backgroundColor);
    }
}
