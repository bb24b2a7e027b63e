/*
 * Enters a card in the cart's billing section, saves it, and follows the checkout until the 3-D
 * Secure SDK throws while the app collects device data. The test asserts that the exception
 * escapes app.waitFor, then reads the server's call counts and store to show the card was saved
 * and order/place called once, but no device data was sent and no order recorded.
 */
package com.dorrenia.wish.jobs;

import static com.dorrenia.wish.jobs.PlaceOrderJobsTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Up to the step that stops it: a card enrolled in 3-D Secure, entered in
 * the cart's billing section, is saved and the checkout goes on; the stand-in answers order/place
 * with the device step (identify_shopper, the directory server's id and key), and
 * AdyenThreeDsHelper.startIdentifyShopper asks the 3-D Secure SDK for the device data, whose
 * encryption for the directory server needs the key algorithm's name, a hidden string: the SDK
 * throws there and nothing of the app catches it, so no device data is sent and no order placed.
 * In a separate class: the exception is left on the app's main thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThreeDSecureJobTest extends ShopServerJob {
    private static final int CARD_TAB = 0;

    @Test
    public void enrolledCardStopsAtTheHiddenStrings() throws Exception {
        AppDriver app = PlaceOrderJobsTest.signedIn();
        PlaceOrderJobsTest.fillCart();
        // Recorded before checkout so the final check can show the order count unchanged.
        int ordersBefore = server.store.orders("u-sam").size();
        PlaceOrderJobsTest.billingTab(app, CARD_TAB);
        Activity cart = app.shown();
        ((CreditCardFormCreditCardField) cart.findViewById(R.id.payment_credit_card_number)).setText("4000000000003220");
        ((EditText) cart.findViewById(R.id.payment_expiry_date)).setText("1230");
        ((EditText) cart.findViewById(R.id.payment_security_code)).setText("123");
        PaymentMethodsJobTest.fillBillingAddress(cart);
        app.screenshot(new File("target/cart-billing-card.png"));
        AppDriver.click(root(app), app.shown().getString(R.string.save_info));

        // The SDK exception surfaces through waitFor on the main thread; assertThrows catches it,
        // and the waited condition is never met.
        SDKRuntimeException stop = assertThrows(SDKRuntimeException.class, () -> app.waitFor("the device data",
                () -> server.callCount("payment/adyen/add-device-info") > 0));
        assertTrue(stop.getMessage(), stop.getMessage().startsWith("encoded.strings#"));
        assertEquals(1, server.callCount("billing-info/braintree/add-or-update"));
        // The saved default card ends in the last four digits of the number typed above,
        // 4000000000003220 giving 3220.
        assertEquals("3220", server.store.defaultCardEnding("sam@shop.example"));
        assertEquals(1, server.callCount("order/place"));
        // Zero device-data calls and an unchanged order count show the checkout stopped right
        // after order/place.
        assertEquals(0, server.callCount("payment/adyen/add-device-info"));
        assertEquals(ordersBefore, server.store.orders("u-sam").size());
    }
}
