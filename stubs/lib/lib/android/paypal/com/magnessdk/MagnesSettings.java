/*
 * Stand-in for PayPal's device-data collector (Magnes), whose jar inside the served data-collector AAR
 * the build leaves out: it posts device data to PayPal's risk servers at addresses fixed in it, with
 * no setting to point it elsewhere. Only what the served PayPalDataCollector calls: once set up, it
 * answers a client metadata id (the one the caller gives, else a new one); it collects and sends
 * nothing.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;

/** The collector's settings: where and what it would send; this stand-in sends nothing, so none is kept. */
public final class MagnesSettings {
    private MagnesSettings() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setMagnesSource(MagnesSource source) {
            return this;
        }

        public Builder disableBeacon(boolean disabled) {
            return this;
        }

        public Builder setMagnesEnvironment(Environment environment) {
            return this;
        }

        public Builder setAppGuid(String appGuid) {
            return this;
        }

        public MagnesSettings build() {
            return new MagnesSettings();
        }
    }
}
