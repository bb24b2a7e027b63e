/*
 * Shows a dialog for reporting a product, built from the arguments that the static factory packs.
 * These are a product id, an optional image URL and a prompt spec, which supplies the title, the
 * button text, the list of reasons and whether a comment box appears. Each reason becomes a radio
 * button whose view id is the reason's id, so the checked id is the chosen reason. Submitting
 * returns that id and the typed comment in a result bundle through the base class.
 */
package com.dorrenia.wish.reportproduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.model.CommentPrompt;
import com.dorrenia.wish.databinding.ReportProductDialogFragmentBinding;
import com.dorrenia.wish.dialog.BaseDialogFragment;

public class ReportProductDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    private ReportProductDialogFragmentBinding binding;

    /**
     * Returns the fragment typed as the base dialog, so callers choose the host activity type
     * through T; the spec must be Parcelable to fit in the arguments bundle.
     */
    public static <T extends BaseActivity> BaseDialogFragment<T> newInstance(final String productId,
                                                                             final String productImageUrl,
                                                                             final CommentPrompt spec) {
        ReportProductDialogFragment<T> fragment = new ReportProductDialogFragment<>();
        Bundle args = new Bundle();
        args.putString("ArgProductId", productId);
        args.putString("ArgProductImageUrl", productImageUrl);
        args.putParcelable("ArgSpec", spec);
        fragment.setArguments(args);
        return fragment;
    }

    private void submitReport() {
        Bundle result = new Bundle();
        // Submit stays disabled until a reason is checked, so this holds one of the option ids set
        // on the radio buttons rather than the id for no selection.
        result.putInt("ResultOptionId", binding.reasonGroup.getCheckedRadioButtonId());
        result.putString("ResultComment", binding.reasonInput.getText());
        dismissWithData(result);
    }

    @Override
    protected boolean shouldAdjustForKeyboard() {
        return true;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String productId = getArguments().getString("ArgProductId");
        String productImageUrl = getArguments().getString("ArgProductImageUrl");
        CommentPrompt spec = getArguments().getParcelable("ArgSpec");
        // When the product id or the spec is missing, the problem is reported and null is returned
        // in place of a content view, rather than throwing.
        if (TextUtils.isEmpty(productId)) {
            CrashReporter.INSTANCE.reportException(new Exception("Error creating ReportProductDialogFragment! Missing Product ID"));
            return null;
        }
        if (spec == null) {
            CrashReporter.INSTANCE.reportException(new Exception("Error creating ReportProductDialogFragment! Missing spec"));
            return null;
        }

        binding = ReportProductDialogFragmentBinding.inflate(inflater);

        if (!TextUtils.isEmpty(productImageUrl)) {
            binding.productImage.setImageUrl(productImageUrl);
            binding.productImage.setVisibility(View.VISIBLE);
        } else {
            binding.productImage.setVisibility(View.GONE);
        }
        binding.submitText.setText(spec.getTitle());
        binding.reasonInput.setVisibility(spec.canAddComment() ? View.VISIBLE : View.GONE);
        // titleText holds the spec's button text and acts as the submit control below.
        binding.titleText.setText(spec.getButtonText());

        for (CommentPrompt.CommentOption option : spec.getOptions()) {
            AppCompatRadioButton radioButton = new AppCompatRadioButton(requireContext());
            radioButton.setId(option.getId());
            radioButton.setText(option.getDescription());
            binding.reasonGroup.addView(radioButton);
        }

        // The listener is one-shot. A radio group cannot be unchecked by tapping, so after the
        // first choice submit stays enabled and the listener removes itself.
        binding.titleText.setEnabled(false);
        binding.reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.titleText.setEnabled(true);
                group.setOnCheckedChangeListener(null);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });

        return binding.getRoot();
    }
}
