/*
 * Shows the mystery-box-added dialog once an activity is available. It builds a cart button with
 * id 1 and a text-only shop button with id 2 from the spec, adds the product's image when a
 * product was given, logs an impression and shows the dialog. MysteryBoxAddedListener maps those
 * ids back to the cart and shop links.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.model.MysteryBoxAddedSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

class MysteryBoxAddedHandler implements BaseWishFragment.WishCallback {
    final MysteryBoxAddedSpec info;
    final Product product;

    MysteryBoxAddedHandler(MainPresenter presenter, MysteryBoxAddedSpec info, Product product) {
        this.info = info;
        this.product = product;
    }

    @Override
    public void onReady(BaseActivity baseActivity) {
        ArrayList<ButtonSpec> arrayList = new ArrayList<>();
        // Ids 1 and 2 must match the checks in MysteryBoxAddedListener.onResult.
        arrayList.add(new ButtonSpec(1, this.info.getCartButtonText(), R.color.white, R.drawable.secondary_button_selector, ButtonSpec.ButtonIconType.DRAWABLE, ButtonSpec.ButtonStyle.DEFAULT));
        arrayList.add(new ButtonSpec(2, this.info.getShopButtonText(), R.color.secondary, 0, ButtonSpec.ButtonIconType.NONE, ButtonSpec.ButtonStyle.TEXT_ONLY));
        // With a null product, the dialog is built with a null image source.
        ImageSource imageSource = null;
        Product currentProduct = this.product;
        if (currentProduct != null) {
            imageSource = currentProduct.getImage();
        }
        DialogFactory<BaseActivity> createDialog = DialogFactory.create(this.info.getTitle(), this.info.getMessage(), 0, 0, true, true, arrayList, null, imageSource, false);
        EventTracker.EventName.IMPRESSION_MYSTERY_BOX_ADDED_TO_CART_MODAL.log();
        baseActivity.showDialog(createDialog, new MysteryBoxAddedListener(this, baseActivity));
    }
}
