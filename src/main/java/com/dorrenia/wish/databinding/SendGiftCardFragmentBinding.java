/*
 * Holds the views of the send gift card screen. These are a submit button, two radio buttons and a
 * TableLayout, email and recipient inputs of type LoginFormEditText, a message ThemedEditText, a
 * ViewPager with its ViewPagerIndicator, and several labels. inflate builds
 * send_gift_card_fragment and returns its binding; the three-argument overload supplies the
 * default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.login.LoginFormEditText;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

public abstract class SendGiftCardFragmentBinding extends ViewDataBinding {

    public final ThemedButton submitButton;
    /**
     * The two AppCompatRadioButtons are separate fields and nothing here links them. Any
     * one-checked-at-a-time behaviour has to come from the layout or from calling code.
     */
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;
    public final TableLayout optionsTable;
    public final ThemedTextView sendGiftCardFragmentEmail;
    public final LoginFormEditText sendGiftCardFragmentEmailInput;
    /**
     * A ViewPager shows pages only once a PagerAdapter is set; the binding just holds the
     * reference.
     */
    public final ViewPager sendGiftCardFragmentHeaderPager;
    public final ViewPagerIndicator pagerIndicator;
    public final ThemedTextView sendGiftCardFragmentHeaderPagerLabel;
    public final ThemedEditText sendGiftCardFragmentMessageInput;
    public final ThemedTextView sendGiftCardFragmentMessageLabel;
    public final LoginFormEditText sendGiftCardFragmentRecipientInput;
    public final ThemedTextView sendGiftCardFragmentRecipientLabel;
    public final ThemedTextView sendGiftCardFragmentTitle;

    /**
     * The wiring is positional: headerText fills sendGiftCardFragmentEmail, pager fills
     * sendGiftCardFragmentHeaderPager, pagerTitle fills sendGiftCardFragmentHeaderPagerLabel and
     * footerText fills sendGiftCardFragmentTitle. Many ThemedTextView parameters sit side by side,
     * so a swapped pair compiles and wires the wrong label.
     */
    protected SendGiftCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ThemedButton submitButton, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio,
        TableLayout optionsTable, ThemedTextView optionsTitle, ThemedTextView headerText,
        LoginFormEditText emailInput, ThemedTextView optionsNote, ThemedTextView optionsFooter,
        ViewPager pager, ViewPagerIndicator pagerIndicator, ThemedTextView pagerTitle,
        ThemedEditText messageInput, ThemedTextView messageLabel, LoginFormEditText recipientInput,
        ThemedTextView recipientLabel, ThemedTextView footerText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.submitButton = submitButton;
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
      this.optionsTable = optionsTable;
      this.sendGiftCardFragmentEmail = headerText;
      this.sendGiftCardFragmentEmailInput = emailInput;
      this.sendGiftCardFragmentHeaderPager = pager;
      this.pagerIndicator = pagerIndicator;
      this.sendGiftCardFragmentHeaderPagerLabel = pagerTitle;
      this.sendGiftCardFragmentMessageInput = messageInput;
      this.sendGiftCardFragmentMessageLabel = messageLabel;
      this.sendGiftCardFragmentRecipientInput = recipientInput;
      this.sendGiftCardFragmentRecipientLabel = recipientLabel;
      this.sendGiftCardFragmentTitle = footerText;
    }

    @NonNull
    public static SendGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SendGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, the returned binding's root is not yet in root; getRoot() gives
      // the view to add or return.
      return ViewDataBinding.inflateInternal(inflater, R.layout.send_gift_card_fragment, root, attachToRoot, component);
    }

}
