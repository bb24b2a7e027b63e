/*
 * Base for sheet contents. It holds the construction context and, after attach, the host that
 * getSheet delegates to, so getSheet needs attach to have run first.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.Context;

public abstract class BaseSheetContent implements SheetContent {

    private Context context;
    private SheetHost sheet;

    protected BaseSheetContent(Context context) {
        this.context = context;
    }

    @Override
    public void attach(SheetHost sheet) {
        this.sheet = sheet;
    }

    public WishBottomSheet getSheet() {
        return this.sheet.getSheet();
    }

    public Context getContext() {
        return context;
    }
}
