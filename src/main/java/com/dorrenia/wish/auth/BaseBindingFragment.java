/*
 * Inflates a data-binding layout as the fragment's view, ties the binding to the view's lifecycle
 * and hands it to the subclass once the view exists. onCreateView stores the binding in a field
 * and onViewCreated reads it back from there, so setBinding between the two changes what the
 * subclass receives. The image hooks do nothing here.
 */
package com.dorrenia.wish.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A main fragment whose layout is a data-binding layout: the binding is inflated with the view and
 * handed to onBindingCreated.
 */
public abstract class BaseBindingFragment<A extends BaseActivity, B extends ViewDataBinding> extends BaseMainFragment<A> {
    private B binding;

    protected abstract void onBindingCreated(B binding);

    public B getBinding() {
        return binding;
    }

    protected void setBinding(B binding) {
        this.binding = binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout id comes from getLayoutId; attachToParent is false because the framework adds
        // the returned root to the container itself.
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        // Using the view lifecycle owner instead of the fragment stops LiveData bound in the
        // layout from updating after the view is destroyed, even while the fragment stays in the
        // back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the subclass works on a fully created view.
        onBindingCreated(binding);
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
