/*
 * A vertical view that turns a tree of policy paragraphs into rows, visiting each parent before
 * its children. The depth of each paragraph becomes the row's indent level.
 */
package com.dorrenia.wish.activity.returnpolicy;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrenia.wish.model.ReturnPolicyParagraph;

public class ReturnPolicySectionView extends LinearLayout {
    private Context context;

    public ReturnPolicySectionView(Context context) {
        super(context);
        this.context = context;
    }

    public void setup(ReturnPolicyParagraph paragraph) {
        setOrientation(LinearLayout.VERTICAL);
        addSection(paragraph, 0);
    }

    /**
     * The top paragraph is level 0, its children level 1, and so on. A paragraph with null text
     * adds no row, but its children are still rendered one level deeper.
     */
    private void addSection(ReturnPolicyParagraph paragraph, int indentLevel) {
        if (paragraph.getText() != null) {
            ReturnPolicyRowView paragraphView = new ReturnPolicyRowView(context, indentLevel);
            paragraphView.setContent(paragraph.getText(), paragraph.getTextSegments());
            addView(paragraphView);
        }
        // getSubParagraphs must return a list, possibly empty. A null list would fail here.
        for (ReturnPolicyParagraph section : paragraph.getSubParagraphs()) {
            addSection(section, indentLevel + 1);
        }
    }
}
