/*
 * A SignatureSpi that forwards verification to a platform RSASSA-PSS Signature configured once in
 * the constructor, and that refuses every signing or string-parameter call by throwing. Callers
 * initialise for verify, feed the data through update, then call verify. The delegate goes back to
 * its initialised state after each verify, so the engine can check further signatures with the
 * same key.
 */
package vendor.security.jca.provider.service.engine.spi;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

/**
 * The SDK provider's signature engine: RSASSA-PSS with SHA-256 and MGF1-SHA-256 (JWS PS256),
 * verification only.
 */
public final class ServiceEngine extends SignatureSpi {

    private final Signature delegate;

    public ServiceEngine() throws GeneralSecurityException {
        // Throws NoSuchAlgorithmException out of the constructor when no installed provider offers
        // RSASSA-PSS.
        delegate = Signature.getInstance("RSASSA-PSS");
        // A salt length of 32 equals the SHA-256 digest size, and trailer field 1 is the standard
        // 0xBC trailer; the parameters are set before any key is given.
        delegate.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        delegate.initVerify(publicKey);
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        throw new InvalidKeyException();
    }

    @Override
    protected void engineUpdate(byte b) throws SignatureException {
        delegate.update(b);
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
        delegate.update(b, off, len);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        throw new SignatureException();
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        // Returns false for a signature that does not match; the delegate may instead throw
        // SignatureException for one that is badly formed.
        return delegate.verify(sigBytes);
    }

    @Override
    @Deprecated
    protected void engineSetParameter(String param, Object value) {
        throw new InvalidParameterException();
    }

    @Override
    @Deprecated
    protected Object engineGetParameter(String param) {
        throw new InvalidParameterException();
    }
}
