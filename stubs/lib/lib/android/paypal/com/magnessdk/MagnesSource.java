/*
 * Stand-in for PayPal's device-data collector (Magnes), whose jar inside the served data-collector AAR
 * the build leaves out: it posts device data to PayPal's risk servers at addresses fixed in it, with
 * no setting to point it elsewhere. Only what the served PayPalDataCollector calls: once set up, it
 * answers a client metadata id (the one the caller gives, else a new one); it collects and sends
 * nothing.
 */
package lib.android.paypal.com.magnessdk;

public enum MagnesSource {
    BRAINTREE
}
