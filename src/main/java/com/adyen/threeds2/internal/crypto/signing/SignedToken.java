/*
 * Splits a signed token into certificate chain, header and signature segments, then checks it.
 * verify first validates the chain against a trusted certificate. It then checks the signature
 * over the chain and header segments joined, using the chain's algorithm and the first
 * certificate's public key. verifyAgainstAny tries several trusted certificates in turn.
 */
package com.adyen.threeds2.internal.crypto.signing;

import com.adyen.threeds2.exception.SDKRuntimeException;
import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.jwe.signature.SignatureVerifier;
import com.adyen.threeds2.internal.crypto.CertificateUtil;
import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

import d.a.a$g;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class SignedToken {

    private final CertificateChain chain;
    private final TokenHeader header;
    private final TokenSignature signature;

    static {
        a$g.a(727);
    }

    private SignedToken(final CertificateChain chain,
                        final TokenHeader header,
                        final TokenSignature signature) {
        this.chain = chain;
        this.header = header;
        this.signature = signature;
    }

    public static SignedToken parse(final String rawString) {
        // String.split drops trailing empty strings, so a token that ends in the separator yields
        // fewer than three parts and is rejected.
        final String[] parts = rawString.split(a$g.a(725));
        if (parts.length != 3) {
            throw ExceptionFactory.create();
        }
        final String certificateChain = parts[0];
        // Building the chain here means a bad chain header or certificate fails in parse, before
        // any verify call.
        final CertificateChain chain = new CertificateChain(certificateChain);

        final String header = parts[1];
        final String signature = parts[2];

        final TokenHeader tokenHeader = new TokenHeader(header);
        final TokenSignature tokenSignature = new TokenSignature(signature);

        return new SignedToken(chain, tokenHeader, tokenSignature);
    }

    private static byte[] signingInput(final String chain,
                                       final String header) {

        // The chain and header encodings are joined by a separator and encoded as UTF-8, giving
        // the exact bytes the signature covers.
        return (chain + a$g.a(726) + header).getBytes(Charsets.UTF_8);
    }

    public TokenHeader getHeader() {
        return header;
    }

    public void verify(final X509Certificate trustedCertificate) {
        // Path validation comes first, so the chain is checked against the trusted certificate
        // before its first key is used.
        CertificateUtil.validateCertPath(trustedCertificate, chain.getCertificates());

        // The input is rebuilt from the parsed parts' encode results, not from the raw token
        // string.
        final byte[] signingInput = signingInput(chain.encode(), header.encode());
        final SignatureVerifier algorithm = chain.getAlgorithm();
        try {
            // The first certificate of the chain holds the signing key
            final boolean verified = algorithm.verify(signature.getBytes(),
                    signingInput,
                    chain.getCertificates().get(0).getPublicKey());

            // A false result and a GeneralSecurityException both end in an exception.
            if (!verified) {
                throw ExceptionFactory.create();
            }
        } catch (final GeneralSecurityException e) {
            throw ExceptionFactory.wrap(e);
        }
    }

    public void verifyAgainstAny(final List<X509Certificate> trustedCertificates) {
        // Returns on the first trusted certificate that verifies, and an SDKRuntimeException moves
        // on to the next one. An empty list, or one where all certificates fail, ends in the final
        // throw.
        for (final X509Certificate trustedCertificate : trustedCertificates) {
            try {
                verify(trustedCertificate);
                return;
            } catch (final SDKRuntimeException ignore) {
            }
        }
        throw ExceptionFactory.create();
    }
}
