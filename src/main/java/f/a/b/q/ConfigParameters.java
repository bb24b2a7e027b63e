/*
 * Non-instantiable holder of a Builder that writes the directory server id and key into a fresh
 * ArgumentBundle under SYSTEM_NAME and KEY_CONFIG. The resulting bundle is what
 * ThreeDS2Service.initialize takes.
 */
package f.a.b.q;

import config.source.bundle.arguments.ArgumentBundle;
import config.source.bundle.keys.BundleKeys;

/**
 * Configuration of the 3DS2 service.
 */
public final class ConfigParameters {

    private ConfigParameters() {}

    /**
     * Builds the configuration from the directory server's id and public key (a JWK,
     * Base64URL-encoded).
     */
    public static final class Builder {

        private final ArgumentBundle bundle = new ArgumentBundle();

        public Builder(String directoryServerId, String directoryServerPublicKey) {
            bundle.put(BundleKeys.SYSTEM_NAME, directoryServerId);
            bundle.put(BundleKeys.KEY_CONFIG, directoryServerPublicKey);
        }

        public ArgumentBundle build() {
            // Returns the builder's own bundle, so every build call gives the same instance.
            return bundle;
        }
    }
}
