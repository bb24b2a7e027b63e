/*
 * Verifies ECDSA signatures over an input with a public key. JWS signatures arrive as raw R and S
 * values placed back to back, while a JCA Signature expects DER. verify therefore converts a
 * 64-byte signature before checking it and passes signatures of any other length through
 * unchanged.
 */
package com.adyen.threeds2.internal.jwe.signature;

import text.encoded.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;

final class Es256Verifier extends SignatureVerifier {
    static {
        StringDecoder.decode(676);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(673);
    }

    private Signature newSignature() throws NoSuchAlgorithmException {
        return Signature.getInstance(StringDecoder.decode(674));
    }

    @Override
    public boolean verify(final byte[] signature,
                          final byte[] input,
                          final PublicKey verificationKey)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        final Signature sign = this.newSignature();
        // A fresh Signature for each call keeps verifications from sharing state.
        sign.initVerify(verificationKey);
        sign.update(input);
        return sign.verify(this.encodeEcdsaSignature(signature));
    }

    /**
     * A JWS ECDSA signature is the concatenation of the two numbers R and S.
     * A 64-byte signature is split into its halves and re-encoded as a DER
     * sequence of two integers; any other length is returned unchanged.
     */
    private byte[] encodeEcdsaSignature(final byte[] rawBytes) throws SignatureException {
        if (rawBytes.length == 64) {
            // For the 64-byte case, each half is 32 bytes.
            final byte[] rBytes = Arrays.copyOfRange(rawBytes, 0, rawBytes.length / 2);
            final byte[] sBytes = Arrays.copyOfRange(rawBytes, rawBytes.length / 2, rawBytes.length);

            // Signum 1 reads each half as an unsigned big-endian number, so a leading byte of 0x80
            // or above does not turn the value negative.
            final BigInteger r = new BigInteger(1, rBytes);
            final BigInteger s = new BigInteger(1, sBytes);

            final ASN1EncodableVector v = new ASN1EncodableVector();
            // ASN1Integer uses the minimal signed encoding, so the DER output length depends on
            // the values rather than staying at 64.
            v.add(new ASN1Integer(r));
            v.add(new ASN1Integer(s));

            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            final ASN1OutputStream encoder = ASN1OutputStream.create(stream, ASN1Encoding.DER);

            try {
                encoder.writeObject(new DERSequence(v));
            } catch (final IOException e) {
                // An encoding failure is reported as a SignatureException, which verify already
                // declares.
                throw new SignatureException(StringDecoder.decode(675), e);
            }

            return stream.toByteArray();
        } else {
            return rawBytes;
        }
    }
}
