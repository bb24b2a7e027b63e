/*
 * Base for numeric card-entry fields. It styles itself with a transparent background, hint-colored
 * text, a number keypad and no full-screen extract UI, and registers itself as its own text
 * watcher and click listener. It also holds a validity flag that callers set. Subclasses supply
 * beforeTextChanged and afterTextChanged; onTextChanged is empty here.
 */
package com.dorrenia.wish.activity.cart.billing.creditcardform;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.util2.AssertUtil;

public abstract class CreditCardBaseEditText extends ThemedEditText implements TextWatcher, View.OnClickListener {
    /**
     * Stays false until setValid is called; subclasses that override isValid may ignore it.
     */
    private boolean valid = false;

    public CreditCardBaseEditText(Context context) {
        super(context);

        initView();
    }

    public CreditCardBaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Public and called from both constructors, so a subclass override runs during superclass
     * construction, before the subclass's field initializers.
     */
    public void initView() {
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.setBackgroundColor(WishApplication.getInstance()
                .getResources().getColor(R.color.transparent));
        this.setHintTextColor(WishApplication.getInstance().getResources()
                .getColor(R.color.text_hint));
        this.setTextColor(WishApplication.getInstance().getResources()
                .getColor(R.color.text_hint));
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field watches its own edits, so a subclass's afterTextChanged also sees its own
        // setText calls unless it removes the listener first.
        this.addTextChangedListener(this);
        this.setOnClickListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public void onClick(View view) {
        // A tap opens the keyboard and moves the caret to the end; for example, 7 characters of
        // text put it at index 7.
        AssertUtil.showKeyboard(this);
        this.setSelection((this.getText().toString().length()));
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
