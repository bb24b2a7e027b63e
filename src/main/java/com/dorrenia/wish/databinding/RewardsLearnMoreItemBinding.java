/*
 * Gives typed access to the text, description text and root constraint layout of the rewards
 * learn-more item layout. Either inflate overload inflates that layout through the binding
 * library, which builds the concrete subclass and passes the found views to the constructor. The
 * three-argument form supplies the default binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RewardsLearnMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView descriptionText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ThemedTextView text;

    /**
     * The first text view argument becomes text and the last becomes descriptionText, with the
     * root layout between them in argument order.
     */
    protected RewardsLearnMoreItemBinding(Object obj, View view, int i, ThemedTextView themedTextView, AutoReleasableImageView autoReleasableImageView, ConstraintLayout constraintLayout, ThemedTextView themedTextView2) {
        super(obj, view, i);
        this.text = themedTextView;
        this.rootLayout = constraintLayout;
        this.descriptionText = themedTextView2;
    }

    @NonNull
    public static RewardsLearnMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RewardsLearnMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RewardsLearnMoreItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.engagment_rewards_learn_more_item, viewGroup, z, obj);
    }
}
