/*
 * Builds the RSA key pair that RsaCipher uses from two Base64 constants: an X.509-encoded public
 * key and a PKCS#8-encoded private key, each parsed by an RSA KeyFactory. Any failure in decoding
 * or parsing leaves both keys null. The catch clears publicKey, and privateKey is assigned only by
 * the last step that can throw.
 */
package storage.secure;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class RsaKeys {
    public final RSAPublicKey publicKey;
    public final RSAPrivateKey privateKey;

    public RsaKeys() {
        RSAPrivateKey privateKey = null;
        RSAPublicKey publicKey;

        try {
            byte[] publicKeyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuxM3P7CWLStM0N3GRdk1ds5JJxbyf6ssfae6kuamT9Vb4A7mawOjuhUXqk11GJ0VqkeSsH3Hz1eGpFiDb1rxGUnTtqSJw9hW+sVzpXzwjC1Saq6ayY/hTh85O5m6bxoirbU2TtiGyS3iF2A4JuDy+svWuCahpYrOUQk0Fhwhn/QIDAQAB".getBytes("utf-8"), Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

            byte[] privateKeyBytes = Base64.decode("YOUR_RSA_PRIVATE_KEY_PKCS8_BASE64".getBytes("utf-8"), Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec2 = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory2 = KeyFactory.getInstance("RSA");
            privateKey = (RSAPrivateKey) keyFactory2.generatePrivate(keySpec2);
        } catch (Exception e) {
            e.getMessage();
            // Clears the public key even if it parsed, so the pair is either complete or both
            // null; without keys, only RsaCipher's prefixed, unencrypted path works.
            publicKey = null;
        }

        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
