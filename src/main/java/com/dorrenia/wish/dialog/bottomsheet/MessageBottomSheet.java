/*
 * A bottom sheet message with an image, title, body and one button, configured by chained setters
 * after create. Both the button and hiding the sheet end in dismiss, which then opens the browse
 * screen when redirect is enabled.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.databinding.AppealStatusUpdateBottomSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MessageBottomSheet extends BottomSheetDialog {

    /**
     * Private, so instances come from create, which also wires dismiss-on-hide. binding is set
     * here, so the setters can be called right away.
     */
    private MessageBottomSheet(Context context) {
        super(context);
        initViews();
    }

    /**
     * False by default; once set, every dismiss starts BrowseActivity after the sheet closes.
     */
    private boolean redirectOnDismiss;

    public static MessageBottomSheet create(Context context) {
        MessageBottomSheet sheet = new MessageBottomSheet(context);
        BottomSheetUtils.bindDismissOnHide(sheet);
        return sheet;
    }

    private void openBrowse() {
        Intent intent = new Intent(getContext(), BrowseActivity.class);
        getContext().startActivity(intent);
    }

    private AppealStatusUpdateBottomSheetBinding binding;

    private void initViews() {
        binding = AppealStatusUpdateBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (redirectOnDismiss) {
            openBrowse();
        }
    }

    public MessageBottomSheet setButtonText(CharSequence text) {
        binding.button.setText(text);
        return this;
    }

    public MessageBottomSheet setTitleText(CharSequence text) {
        binding.title.setText(text);
        return this;
    }

    public MessageBottomSheet enableRedirectOnDismiss() {
        // Back presses and outside taps no longer close the sheet, so it goes away only through
        // dismiss, from the button or from hiding, and each of these ends in the redirect.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        redirectOnDismiss = true;
        return this;
    }

    public MessageBottomSheet setImageResource(int drawResId) {
        binding.image.setImageResource(drawResId);
        return this;
    }

    public MessageBottomSheet setBodyText(CharSequence text) {
        binding.body.setText(text);
        return this;
    }
}
