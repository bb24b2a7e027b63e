package com.adyen.threeds2.internal.crypto;

import android.os.Build;

import androidx.annotation.NonNull;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import encoded.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.CertPathValidator;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.X509Certificate;
import java.util.EnumSet;
import java.util.List;

/**
 * Utility for certificate parsing and validation.
 *
 * @suppress
 */
public final class CertificateUtil {

    /**
     * The factory is created once when the class loads. If the certificate type is unavailable,
     * the wrapped exception makes class initialisation fail.
     */
    @NonNull
    private static final CertificateFactory certificateFactory;
    static {
        StringDecoder.decode(783);
        try {
            certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(784));
        }
        catch (final CertificateException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }

    /**
     * Read a certificate off of an {@code InputStream}
     *
     * @param stream {@code InputStream} containing certificate data
     * @return Parsed certificate
     * @throws CertificateException on parse error.
     */
    @NonNull
    private static X509Certificate readCertificate(@NonNull final InputStream stream) throws CertificateException {
        final Certificate certificate = certificateFactory.generateCertificate(stream);

        // The factory could return a non-X.509 type, and callers rely on X509Certificate methods,
        // so any other type is rejected.
        if (!(certificate instanceof X509Certificate)) {
            throw new CertificateException(StringDecoder.decode(782));
        }

        return (X509Certificate)certificate;
    }

    /**
     * Create an {@code X509Certificate} from encoded certificate data.
     *
     * @param encodedCertificate Encoded certificate data, inserted into the certificate template
     * @return Corresponding {@code X509Certificate} instance.
     * @throws CertificateException on parse error.
     */
    @NonNull
    public static X509Certificate parseCertificate(@NonNull final String encodedCertificate) throws CertificateException {
        // Only the encoded body is supplied; the format string wraps it into the form the factory
        // parses.
        final byte[] pemBytes = String.format(StringDecoder.decode(778), encodedCertificate).getBytes(Charsets.CHARSET);
        return readCertificate(new ByteArrayInputStream(pemBytes));
    }

    /**
     * Validate a certificate chain.
     *
     * @param rootCertificate Certificate used as the only trust anchor
     * @param certificateChain Certificates forming the path to validate.
     */
    public static void validateCertPath(@NonNull final X509Certificate rootCertificate,
                                        @NonNull final List<X509Certificate> certificateChain) {

        try {
            // Set up an in-memory KeyStore that holds the root certificate as the only trust anchor.
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty, in-memory key store without touching disk or
            // needing a password.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(StringDecoder.decode(779), rootCertificate);

            // PKIXParameters takes every trusted certificate entry in the store, so the root here
            // is the only trust anchor.
            final PKIXParameters params = new PKIXParameters(keyStore);

            final CertPathValidator certPathValidator = CertPathValidator.getInstance(StringDecoder.decode(780));

            // PKIXRevocationChecker and getRevocationChecker exist only from API 24.
            if (Build.VERSION.SDK_INT >= 24) {
                final PKIXRevocationChecker revocationChecker = (PKIXRevocationChecker)certPathValidator.getRevocationChecker();

                // Revocation is checked only if an OCSP responder or the named security property
                // is configured. SOFT_FAIL lets validation pass when the revocation status cannot
                // be determined.
                if (revocationChecker.getOcspResponder() != null || Security.getProperty(StringDecoder.decode(781)) != null) {
                    revocationChecker.setOptions(EnumSet.of(PKIXRevocationChecker.Option.SOFT_FAIL));
                    params.addCertPathChecker(revocationChecker);
                }
                else {
                    // Perform no revocation checks if we have no means by which we can check.
                    params.setRevocationEnabled(false);
                }
            }
            else {
                // Revocation checks are disabled below API 24.
                params.setRevocationEnabled(false);
            }

            //noinspection ConstantConditions
            if (certPathValidator.validate(certificateFactory.generateCertPath(certificateChain), params) == null) {
                // validate either returns a result or throws, so a null result is treated as an
                // unexpected state.
                throw ExceptionFactory.unexpectedNull();
            }
        }
        catch (final GeneralSecurityException | IOException ex) {
            throw ExceptionFactory.wrap(ex);
        }
    }
}
