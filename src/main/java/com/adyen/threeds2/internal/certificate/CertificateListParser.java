/*
 * Turns a system name into the X.509 certificates registered for it. parse takes the name from the
 * explicit string, or from the bundle's SYSTEM_NAME entry when that string is null or empty. Both
 * paths end in parseCertificates, which resolves the name through CertificateAliasMap and parses
 * each alias with CertificateUtil.
 */
package com.adyen.threeds2.internal.certificate;

import com.adyen.threeds2.internal.crypto.CertificateUtil;
import com.adyen.threeds2.internal.error.SdkErrors;
import com.adyen.threeds2.internal.errors.common.Exceptions;
import com.adyen.threeds2.internal.util.Validation;

import config.source.bundle.arguments.ArgumentBundle;
import config.source.bundle.keys.BundleKeys;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to parse a list of {@link X509Certificate} from a string or a set of resources.
 */
public final class CertificateListParser {
    private static List<X509Certificate> parseFromBundle(ArgumentBundle bundle) {
        Validation.requireNonNull(bundle, SdkErrors.INVALID_BUNDLE);
        return parseCertificates(BundleKeys.getString(bundle, BundleKeys.SYSTEM_NAME));
    }

    private static List<X509Certificate> parseFromString(String certificatesAlias) {
        Validation.requireNotEmpty(certificatesAlias, SdkErrors.INVALID_SYSTEM_NAME);
        return parseCertificates(certificatesAlias);
    }

    /**
     * For example, parse("", bundle) reads the name from the bundle, while parse("x", null)
     * ignores the bundle and never checks it for null.
     */
    public static List<X509Certificate> parse(String system, ArgumentBundle bundle) {
        return system == null || system.isEmpty() ? parseFromBundle(bundle) : parseFromString(system);
    }

    /**
     * The certificates keep the order of the alias list. The first CertificateException aborts the
     * whole parse, so a partial list is never returned. An unknown name fails earlier, inside
     * findAliases.
     */
    private static List<X509Certificate> parseCertificates(String certificatesAlias) {
        List<X509Certificate> x509Certificates = new ArrayList<>();
        List<String> certificateAliases = CertificateAliasMap.findAliases(certificatesAlias);
        for (String alias : certificateAliases) {
            try {
                X509Certificate x509Certificate = CertificateUtil.parseCertificate(alias);
                x509Certificates.add(x509Certificate);
            } catch (CertificateException e) {
                throw Exceptions.fromCause(e);
            }
        }
        return x509Certificates;
    }
}
