/*
 * A fixed-height banner row with a text label and an image on the right, both set by the caller
 * after construction. The constructor sets the height from a dimension resource, pads all four
 * sides equally, and inflates its children into itself.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.databinding.DetailSectionBannerBinding2;

public class DetailSectionBanner extends RelativeLayout {
    private DetailSectionBannerBinding2 binding;

    public DetailSectionBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Gives itself LinearLayoutCompat layout parameters: full width and a fixed section
        // height, so the banner matches the height of the collapsible section headers.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.collapsable_section_height)));
        setPadding(getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                getResources().getDimensionPixelSize(R.dimen.sixteen_padding));

        binding = DetailSectionBannerBinding2.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setIcon(int resourceId) {
        binding.rightImage.setImageResource(resourceId);
    }

    public void setTitle(String title) {
        binding.text.setText(title);
    }
}
