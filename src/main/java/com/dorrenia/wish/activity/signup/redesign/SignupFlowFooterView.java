/*
 * Footer for signup pages that shows a title, a body and a button from one ContentPage. It
 * inflates its own layout when constructed, and a FooterManager receives button clicks.
 */
package com.dorrenia.wish.activity.signup.redesign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.ContentPage;

public class SignupFlowFooterView extends LinearLayout {

    public interface FooterManager {
        public void onFooterClick();
    }

    private TextView titleView;
    private TextView bodyView;
    private TextView buttonView;

    public SignupFlowFooterView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public SignupFlowFooterView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // Inflating in the constructor ensures the three text views exist before setup or
        // setFooterManager runs.
        inflateViews();
    }

    public void inflateViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.signup_flow_footer, this);

        titleView = findViewById(R.id.signup_flow_footer_title);
        bodyView = findViewById(R.id.signup_flow_footer_body);
        buttonView = findViewById(R.id.signup_flow_footer_button);
    }

    public TextView getButton() {
        return buttonView;
    }

    /**
     * Each call replaces the button's click listener, so only the latest manager is notified; a
     * null manager makes clicks do nothing.
     */
    public void setFooterManager(FooterManager footerManager) {
        buttonView.setOnClickListener(theView -> {
            if (footerManager != null) {
                footerManager.onFooterClick();
            }
        });
    }

    /**
     * The page must be non-null, since its getters are called directly; each call overwrites all
     * three texts.
     */
    public void setup(ContentPage contentPage) {
        titleView.setText(contentPage.getTitle());
        bodyView.setText(contentPage.getBody());
        buttonView.setText(contentPage.getButton());
    }
}
