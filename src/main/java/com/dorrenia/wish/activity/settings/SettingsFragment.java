/*
 * Builds a settings form in code: a vertical FormContainer holding a hidden ProgressBar, a
 * ScrollView with the subclass's inflated layout that takes the spare height, and a disabled save
 * button under it. onCreateView builds this tree and only then calls initializeLayout, so the
 * subclass can find its views and enable the button through setSubmitButtonEnabled. A tap on the
 * button calls handleSubmit. The base class's pause, resume, image-release and image-restore hooks
 * all map to the releaseResources and restoreResources pair, which do nothing unless a subclass
 * overrides them.
 */
package com.dorrenia.wish.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.ui.button.ThemedButton;

/**
 * A settings form: the subclass's layout scrolls above a submit button that stays disabled until
 * the subclass enables it; a tap on the button hands the form to handleSubmit.
 */
public abstract class SettingsFragment<A extends BaseActivity> extends BaseMainFragment<A> {
    private FormContainer container;
    private ThemedButton submitButton;
    private ProgressBar loadingView;

    /**
     * The layout inflated into the scroll area; getLayoutId returns it as well.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Called once per onCreateView with the inflated layout's root, after the button exists, so
     * enabling the button from here takes effect.
     */
    protected abstract void initializeLayout(View view);

    /**
     * Runs on the save button's tap; the button starts disabled, so this can only fire after the
     * subclass has called setSubmitButtonEnabled(true).
     */
    protected abstract void handleSubmit();

    /**
     * Default no-op; pauseLoading and releaseImages both lead here.
     */
    public void releaseResources() {
    }

    /**
     * Default no-op; resumeLoading and restoreImages both lead here.
     */
    public void restoreResources() {
    }

    @Override
    protected int getLayoutId() {
        return getLayoutResourceId();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        container = new FormContainer(layoutInflater.getContext());
        loadingView = new ProgressBar(layoutInflater.getContext());
        loadingView.setVisibility(View.GONE);
        container.addView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(layoutInflater.getContext());
        // The ScrollView is passed as parent only so the layout's own layout params are resolved;
        // attachToRoot is false because the view is added on the next line.
        View content = layoutInflater.inflate(getLayoutResourceId(), scrollView, false);
        scrollView.addView(content);
        // A height of 0 with weight 1 lets the scroll area take all height left after the spinner
        // and button, which keeps the button pinned at the bottom.
        container.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        submitButton = new ThemedButton(layoutInflater.getContext());
        submitButton.setText(R.string.save);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> handleSubmit());
        container.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Called last, after the button and spinner are in the tree.
        initializeLayout(content);
        return container;
    }

    protected ViewDataBinding setupBinding(View root) {
        return DataBindingUtil.bind(root);
    }

    protected void setSubmitButtonEnabled(boolean enabled) {
        // Before onCreateView the button does not exist yet, and the call does nothing.
        if (submitButton != null) {
            submitButton.setEnabled(enabled);
        }
    }

    /**
     * A spinner above the form for content the form still waits for; hidden unless shown.
     */
    public View getLoadingView() {
        return loadingView;
    }

    public FormContainer getContainer() {
        return container;
    }

    @Override
    protected void onActivate() {
    }

    @Override
    public void pauseLoading() {
        releaseResources();
    }

    @Override
    public void resumeLoading() {
        restoreResources();
    }

    @Override
    public void restoreImages() {
        restoreResources();
    }

    @Override
    public void releaseImages() {
        releaseResources();
    }

    /**
     * The form with its button; refreshLayout measures it again once fields were shown or hidden.
     */
    public static class FormContainer extends LinearLayout {
        public FormContainer(android.content.Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        /**
         * requestLayout has the form measured and laid out again, and invalidate has it drawn
         * again.
         */
        public void refreshLayout() {
            requestLayout();
            invalidate();
        }
    }
}
