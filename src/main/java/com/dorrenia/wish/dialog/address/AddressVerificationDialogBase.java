/*
 * Shared base for the address verification dialogs. It builds a message in which chosen parts
 * carry a highlight background, and it provides factories that create either the edit or the
 * review dialog with the verification response placed in the arguments under one key.
 */
package com.dorrenia.wish.dialog.address;

import android.os.Bundle;
import android.text.style.BackgroundColorSpan;

import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.util2.SpannableBuilder;

import java.util.List;

public abstract class AddressVerificationDialogBase extends BaseDialogFragment {

    /**
     * A null list gives null and an empty list gives an empty result. For example, "Ship to ",
     * then a highlighted "12 Elm St", then "?" puts the background only on "12 Elm St".
     */
    public CharSequence buildHighlightedMessage(List<AddressVerificationInfoResponse.AddressVerificationStringBuilderElement> components) {
        if (components == null) {
            return null;
        }

        SpannableBuilder builder = new SpannableBuilder();
        for (AddressVerificationInfoResponse.AddressVerificationStringBuilderElement component : components) {
            if (component.isHighlighted()) {
                // The span is pushed just before the highlighted value and popped just after it,
                // so the highlight never spills into the next component.
                builder.pushSpan(new BackgroundColorSpan(getResources().getColor(R.color.address_verification_highlight)));
            }
            builder.append(component.getValue());
            if (component.isHighlighted()) {
                builder.popSpan();
            }
        }
        return builder.build();
    }

    public static AddressVerificationFragment newEditAddressDialog(AddressVerificationInfoResponse verificationInfoResponse,
                                                                   AddressEditView listener) {
        // A null response returns no dialog, so callers must check for null before showing one.
        if (verificationInfoResponse == null) {
            return null;
        }

        AddressVerificationFragment fragment = new AddressVerificationFragment();
        Bundle args = new Bundle();
        // ReviewAddressPopupFragment.createContentView reads the response back under this same
        // key.
        args.putParcelable("address_verification_response", verificationInfoResponse);
        fragment.setArguments(args);
        return fragment;
    }

    public static ReviewAddressPopupFragment newReviewAddressDialog(AddressVerificationInfoResponse verificationInfoResponse,
                                                                    AddressEditView listener) {
        if (verificationInfoResponse == null) {
            return null;
        }

        ReviewAddressPopupFragment fragment = new ReviewAddressPopupFragment();
        Bundle args = new Bundle();
        args.putParcelable("address_verification_response", verificationInfoResponse);
        fragment.setArguments(args);
        return fragment;
    }
}
