package com.adyen.threeds2.internal.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.Button;
import android.widget.EditText;

import com.dorrenia.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import f.a.b.o.a_2;
import f.a.b.o.d_2;
import f.a.b.o.i_2;

/**
 * Each challenge-screen view takes the look of its own part of the UI customization, chosen by
 * the style the layout gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplierTest {

    private static AttributeSet attributesOf(Context context, String tag) throws Exception {
        final XmlResourceParser parser = context.getResources().getLayout(R.layout.adyen_challenge_activity);
        while (!(parser.next() == XmlPullParser.START_TAG && tag.equals(parser.getName()))) {
            // skip to the element
        }
        return Xml.asAttributeSet(parser);
    }

    @Test
    public void viewsAreStyledByTheirOwnCustomization() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final a_2 verify = new a_2();
        verify.h("#00FF00");
        final a_2 cancel = new a_2();
        cancel.h("#FF0000");
        final d_2 textBox = new d_2();
        textBox.h("#0000FF");
        final i_2 ui = new i_2();
        ui.k(verify, i_2.a_2.VERIFY);
        ui.k(cancel, i_2.a_2.CANCEL);
        ui.m(textBox);
        final ThemeApplier applier = new ThemeApplier(ui);

        final AttributeSet buttonAttributes = attributesOf(context, "Button");
        final Button button = new Button(context, buttonAttributes);
        applier.applyStyle(button, buttonAttributes);
        final AttributeSet entryAttributes = attributesOf(context, "EditText");
        final EditText entry = new EditText(context, entryAttributes);
        applier.applyStyle(entry, entryAttributes);

        assertEquals(Color.GREEN, button.getCurrentTextColor());
        assertEquals(Color.BLUE, entry.getCurrentTextColor());
    }
}
