/*
 * Stand-in for PayPal's device-data collector (Magnes), whose jar inside the served data-collector AAR
 * the build leaves out: it posts device data to PayPal's risk servers at addresses fixed in it, with
 * no setting to point it elsewhere. Only what the served PayPalDataCollector calls: it keeps the
 * settings and answers a client metadata id (the one the caller gives, else one it makes for this
 * app install); it collects and sends nothing.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public final class MagnesSettings {
    final MagnesSource source;
    final Environment environment;
    final String appGuid;
    final boolean beaconDisabled;

    private MagnesSettings(Builder builder) {
        source = builder.source;
        environment = builder.environment;
        appGuid = builder.appGuid;
        beaconDisabled = builder.beaconDisabled;
    }

    public static final class Builder {
        private MagnesSource source;
        private Environment environment;
        private String appGuid;
        private boolean beaconDisabled;

        public Builder(Context context) {
        }

        public Builder setMagnesSource(MagnesSource source) {
            this.source = source;
            return this;
        }

        public Builder disableBeacon(boolean disabled) {
            beaconDisabled = disabled;
            return this;
        }

        public Builder setMagnesEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Builder setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public MagnesSettings build() {
            return new MagnesSettings(this);
        }
    }
}
