/*
 * A horizontal row for one return policy paragraph. Indented rows start with a bullet. The text is
 * a format template filled with the segment texts in order. Each segment's text in the result is
 * then made bold or turned into a tappable link.
 */
package com.dorrenia.wish.activity.returnpolicy;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.ReturnPolicyTextSegment;
import com.dorrenia.wish.http.HttpAuthCredentials;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.SpanClickListener;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.List;

public class ReturnPolicyRowView extends LinearLayout {
    private Context context;
    private int indentLevel;

    public ReturnPolicyRowView(Context context, int indentLevel) {
        super(context);
        this.context = context;
        this.indentLevel = indentLevel;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.TOP);
    }

    public void setContent(String text, List<ReturnPolicyTextSegment> styledSegments) {
        // Level 0 rows get no bullet. Every deeper level gets one.
        if (indentLevel > 0) {
            ThemedTextView bullet = new ThemedTextView(context);
            addView(bullet);
            bullet.setText("\u2022");
            // Left padding grows by one text_size_sixteen per level beyond the first. Level 1 gets
            // no left padding, and level 3 gets twice that dimension.
            bullet.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.text_size_sixteen) * (indentLevel - 1),
                    0,
                    getResources().getDimensionPixelOffset(R.dimen.text_size_eight),
                    0);
        }
        ThemedTextView paragraph = new ThemedTextView(context);
        addView(paragraph);
        // Bulleted rows use the smaller bottom gap, eight_padding, and top-level rows use
        // sixteen_padding.
        paragraph.setPadding(
                0,
                0,
                0,
                indentLevel > 0
                        ? getResources().getDimensionPixelOffset(R.dimen.eight_padding)
                        : getResources().getDimensionPixelOffset(R.dimen.sixteen_padding)
        );

        // The segment texts become format arguments in list order. The template's placeholders
        // must therefore match them, or String.format throws for a missing argument.
        Object[] textArgs = new Object[styledSegments.size()];
        for (int i = 0; i < styledSegments.size(); i++) {
            textArgs[i] = styledSegments.get(i).getText();
        }
        SpannableString returnPolicySpannable = new SpannableString(String.format(text, textArgs));
        // Spans are placed by finding each segment's text inside the formatted string. Types other
        // than BOLD and LINK stay unstyled.
        for (ReturnPolicyTextSegment segment : styledSegments) {
            switch (segment.getType()) {
                case BOLD:
                    SpanUtils.applySpanFrom(returnPolicySpannable, segment.getText(), 0);
                    break;
                case LINK:
                    // The segment's URL is resolved through HttpAuthCredentials before it is
                    // attached to the link span.
                    String url = HttpAuthCredentials.getInstance().resolveUrl(segment.getUrl());
                    SpanUtils.applyLinkSpan(returnPolicySpannable, segment.getText(), url, context, new SpanClickListener());
                    // Without LinkMovementMethod, link spans in a TextView do not respond to taps.
                    paragraph.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
            }
        }
        paragraph.setText(returnPolicySpannable);
    }
}
