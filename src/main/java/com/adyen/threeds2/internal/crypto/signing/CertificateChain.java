/*
 * Parses the first token segment as a JSON header that names a signature algorithm and lists
 * encoded certificates. It keeps the matching verifier and the parsed X509 certificates in array
 * order for SignedToken to check.
 */
package com.adyen.threeds2.internal.crypto.signing;

import com.adyen.threeds2.internal.jwe.signature.SignatureVerifier;
import com.adyen.threeds2.internal.jwe.signature.SignatureVerifiers;
import com.adyen.threeds2.internal.crypto.CertificateUtil;
import com.adyen.threeds2.internal.crypto.EncodedPayload;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import d.a.a$g;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CertificateChain extends EncodedPayload {

    private final SignatureVerifier algorithm;
    private final List<X509Certificate> certificates;

    CertificateChain(final String encodedString) {
        super(encodedString);
        try {
            final JSONObject header = toJson();

            // The algorithm id picks the verifier that SignedToken.verify later runs.
            algorithm = SignatureVerifiers.byAlgorithmId(header.getString(a$g.a(723)));
            certificates = new ArrayList<>();

            final JSONArray der = header.getJSONArray(a$g.a(724));
            // Array order is kept, and SignedToken takes the first entry as the signing
            // certificate.
            for (int index = 0; index < der.length(); index++) {
                final String cert = der.getString(index);
                final X509Certificate certificate = CertificateUtil.parseCertificate(cert);
                certificates.add(certificate);
            }
        } catch (final JSONException | CertificateException e) {
            // JSON and certificate errors are rethrown wrapped, so the constructor declares no
            // checked exception and a bad segment fails at parse time.
            throw ExceptionFactory.wrap(e);
        }
    }

    public SignatureVerifier getAlgorithm() {
        return algorithm;
    }

    public List<X509Certificate> getCertificates() {
        // Returns a copy so callers can't change the stored list.
        return new ArrayList<>(certificates);
    }
}
