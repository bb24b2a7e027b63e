/*
 * Shows a two-page help dialog and lets the user switch between the pages. createContentView
 * inflates the layout and looks up every view. It wires the close button to dismissDialog and the
 * left and right arrows to set pageIndex. It then calls updatePage, which all three page changes
 * go through. updatePage shows the matching page and arrow and writes the page counter.
 */
package com.dorrenia.wish.dealdash.education;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.BaseDialogFragment;

public class BlitzBuyTutorialFragment extends BaseDialogFragment {
    private View firstPage;
    private View secondPage;
    private TextView pageText;
    private ImageView closeButton;
    private ImageView leftButton;
    private ImageView rightButton;
    /**
     * Current page, 1 or 2. updatePage treats any value other than 1 as the second page.
     */
    private int pageIndex;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.deal_dash_help_dialog_fragment, container, false);

        this.closeButton = rootView.findViewById(R.id.deal_dash_educational_modal_cancel_button);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlitzBuyTutorialFragment.this.dismissDialog();
            }
        });

        this.firstPage = rootView.findViewById(R.id.deal_dash_educational_modal_1);
        this.secondPage = rootView.findViewById(R.id.deal_dash_educational_modal_2);

        this.leftButton = rootView.findViewById(R.id.deal_dash_educational_modal_left_button);
        this.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow is visible only while pageIndex is not 1, so it always leads back
                // to page one.
                pageIndex = 1;
                updatePage();
            }
        });

        this.rightButton = rootView.findViewById(R.id.deal_dash_educational_modal_right_button);
        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 2;
                updatePage();
            }
        });

        this.pageText = rootView.findViewById(R.id.deal_dash_educational_modal_page_text);

        // This must run after every lookup above, because updatePage uses all of those views. It
        // starts the dialog on page one with the left arrow hidden.
        this.pageIndex = 1;
        updatePage();

        return rootView;
    }

    private void updatePage() {
        if (this.pageIndex == 1) {
            this.leftButton.setVisibility(View.GONE);
            this.rightButton.setVisibility(View.VISIBLE);
            this.firstPage.setVisibility(View.VISIBLE);
            this.secondPage.setVisibility(View.GONE);
        } else {
            this.leftButton.setVisibility(View.VISIBLE);
            this.rightButton.setVisibility(View.GONE);
            this.firstPage.setVisibility(View.GONE);
            this.secondPage.setVisibility(View.VISIBLE);
        }

        // Fills the counter string with the current page and a fixed total of 2. For example, page
        // two passes the arguments 2 and 2.
        this.pageText.setText(String.format(requireContext().getString(R.string.add_to_cart_modal_item_number), this.pageIndex, 2));
    }
}
