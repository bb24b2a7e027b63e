/*
 * An Activity that hosts the challenge UI of the current Transaction. onCreate installs a theming
 * inflater factory before super.onCreate, inflates the layout, applies the text box's hint color,
 * wires up cancel and verify, and then hands itself to transaction.start. The transaction then
 * calls show with each ACS screen, which hides the progress view and fills in the texts. Verify
 * shows progress again and submits the entry, while both back and the toolbar's cancel call
 * transaction.cancel.
 */
package com.adyen.threeds2.internal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.adyen.threeds2.internal.message.ProtocolMessage;
import com.adyen.threeds2.internal.message.ThreeDsMessageWithFields;
import com.adyen.threeds2.internal.theme.ThemeApplier;
import com.adyen.threeds2.internal.theme.ThemeLayoutInflaterFactory;
import com.dorrenia.home.R;

import f.a.b.Transaction;
import f.a.b.o.TextBoxCustomization;
import sdk.threeds.ui.customization.StyleUtils;

/**
 * The challenge screen, styled by the service's UI customization: a progress view while the ACS
 * answers, then the ACS's texts, a text box and a verify button. Back and the toolbar's cancel
 * button cancel the challenge.
 */
public final class ChallengeActivity extends Activity {

    private Transaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read once, at creation. Null means no challenge is running, and the activity then closes
        // at once.
        transaction = Transaction.current();
        if (transaction != null) {
            // The factory must be set before super.onCreate and setContentView. A LayoutInflater
            // accepts a factory only once, and only views inflated after that are styled.
            getLayoutInflater().setFactory2(new ThemeLayoutInflaterFactory(getWindow(),
                    new ThemeApplier(transaction.getUiCustomization())));
        }
        super.onCreate(savedInstanceState);
        // super.onCreate must still run before finish, or Android raises SuperNotCalledException.
        if (transaction == null) {
            finish();
            return;
        }
        setContentView(R.layout.adyen_challenge_activity);
        final EditText entry = findViewById(R.id.threeds_entry);
        if (transaction.getUiCustomization() != null
                && transaction.getUiCustomization().getInputConfig() instanceof TextBoxCustomization) {
            // A null result leaves the layout's own hint color in place.
            final Integer hintColor = StyleUtils.parseColor(
                    ((TextBoxCustomization) transaction.getUiCustomization().getInputConfig()).getHintColor());
            if (hintColor != null) {
                entry.setHintTextColor(hintColor);
            }
        }
        findViewById(R.id.threeds_toolbar_cancel).setOnClickListener(v -> transaction.cancel());
        findViewById(R.id.threeds_verify).setOnClickListener(v -> {
            // The progress view stays visible until the next show call hides it.
            findViewById(R.id.threeds_progress).setVisibility(View.VISIBLE);
            transaction.submit(entry.getText().toString());
        });
        // Started last, once every view and listener exists, so the transaction can call show at
        // once.
        transaction.start(this);
    }

    /**
     * Shows one challenge screen from the ACS.
     */
    public void show(ProtocolMessage content) {
        findViewById(R.id.threeds_progress).setVisibility(View.GONE);
        findViewById(R.id.threeds_challenge).setVisibility(View.VISIBLE);
        // Any other message type only swaps the progress view for the challenge view and leaves
        // the earlier texts in place.
        if (content instanceof ThreeDsMessageWithFields) {
            final ThreeDsMessageWithFields fields = (ThreeDsMessageWithFields) content;
            ((TextView) findViewById(R.id.threeds_header)).setText(fields.getFirstValue());
            ((TextView) findViewById(R.id.threeds_info)).setText(fields.getSecondValue());
            ((EditText) findViewById(R.id.threeds_entry)).setHint(fields.getThirdValue());
            ((Button) findViewById(R.id.threeds_verify)).setText(fields.getFourthValue());
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so pressing back cancels the challenge but does not itself finish
        // the activity.
        transaction.cancel();
    }
}
