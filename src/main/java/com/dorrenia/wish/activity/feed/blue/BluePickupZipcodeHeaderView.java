/*
 * Feed tile that shows a zipcode as a primary and a secondary line of text and reports taps on the
 * primary line. The layout is inflated once at construction. bindZipcode fills both lines and
 * wires the tap, and setSpinnerText can later replace just the primary line.
 */
package com.dorrenia.wish.activity.feed.blue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.model.ZipcodeInfo;
import com.dorrenia.wish.databinding.BluePickupZipcodeHeaderBinding;

public class BluePickupZipcodeHeaderView extends BaseFeedTileView {
    public interface ZipcodeClickListener {
        void onZipcodeClick();
    }

    private BluePickupZipcodeHeaderBinding binding;

    public BluePickupZipcodeHeaderView(Context context) {
        this(context, null);
    }

    public BluePickupZipcodeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBinding();
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true places the layout inside this view, so the tile needs no further
        // setup.
        binding = BluePickupZipcodeHeaderBinding.inflate(inflater, this, true);
    }

    /**
     * Nothing to load or refresh; content arrives only through bindZipcode and setSpinnerText.
     */
    @Override
    public void load() {
    }

    @Override
    public void refresh() {
    }

    /**
     * zipcodeInfo is dereferenced at once and listener on each tap, so neither may be null. A
     * second call replaces the earlier click handler.
     */
    public void bindZipcode(ZipcodeInfo zipcodeInfo, final ZipcodeClickListener listener) {
        binding.secondaryText.setText(zipcodeInfo.getSecondaryText());
        binding.primaryText.setText(zipcodeInfo.getPrimaryText());
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onZipcodeClick();
            }
        });
    }

    //sets text but does not trigger a click listener
    public void setSpinnerText(String text) {
        binding.primaryText.setText(text);
    }

}
