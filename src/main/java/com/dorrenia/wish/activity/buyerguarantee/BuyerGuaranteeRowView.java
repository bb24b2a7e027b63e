/*
 * A single buyer guarantee list row. It inflates its layout, then setup fills the subtitle, image
 * and body from a PageItemHolder. The body gets a link span over the linked substring only when
 * the body, the linked text and the destination are all non-empty and the body contains the linked
 * text. Image release and restore are forwarded to the row's NetworkImageView.
 */
package com.dorrenia.wish.activity.buyerguarantee;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.PageItemHolder;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.SpanClickListener;
import com.dorrenia.wish.util2.SpanUtils;

public class BuyerGuaranteeRowView extends LinearLayout implements ImageLifecycle {
    private ThemedTextView subtitleView;
    private ThemedTextView bodyView;
    private NetworkImageView imageView;

    public BuyerGuaranteeRowView(final Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        final LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this is passed as the root, the layout's children attach to this LinearLayout,
        // and the returned view is this.
        final View view = inflater.inflate(R.layout.buyer_guarantee_item_row_view, this);

        subtitleView = view.findViewById(R.id.buyer_guarantee_row_subtitle);
        bodyView = view.findViewById(R.id.buyer_guarantee_row_body);
        imageView = view.findViewById(R.id.buyer_guarantee_row_image);
    }

    public void setup(final PageItemHolder pageItemHolder) {
        // A null holder leaves whatever content the row showed before.
        if (pageItemHolder == null) {
            return;
        }

        subtitleView.setText(pageItemHolder.getPageItemSubtitle());
        imageView.setImageUrl(pageItemHolder.getPageItemImg());
        setupBodyText(pageItemHolder);
    }

    private void setupBodyText(final PageItemHolder pageItemHolder) {
        final String body = pageItemHolder.getPageItemBody();
        final String linkedString = pageItemHolder.getPageItemBodyLinkedText();
        final String linkDest = pageItemHolder.getPageItemBodyLinkDest();
        final boolean shouldHandleAsSchema = pageItemHolder.isPageItemBodyDeeplink();

        // The plain body is set first, so the text still shows when the link conditions fail.
        bodyView.setText(body);

        // Example: body "Read our policy" with linked text "policy" and a non-empty destination
        // gets a link. Linked text "Policy" gets none, because contains is case-sensitive.
        if (!TextUtils.isEmpty(linkDest) && !TextUtils.isEmpty(linkedString) && !TextUtils.isEmpty(body) && body.contains(linkedString)) {
            final SpannableString spannableString = new SpannableString(body);
            SpanUtils.applyLinkSpan(spannableString, linkedString, linkDest, shouldHandleAsSchema, this.getContext(), new SpanClickListener());
            bodyView.setText(spannableString);
            // Without LinkMovementMethod, the text view does not pass touches to the span, so the
            // link could not be clicked.
            bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    @Override
    public void releaseImages() {
        // The null checks cover the case where the image view was not found in the layout.
        if (imageView != null) {
            imageView.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (imageView != null) {
            imageView.restoreImages();
        }
    }
}
