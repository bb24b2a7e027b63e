/*
 * Turns text into a storable string and back. With encryption on, the text is split into chunks
 * that each fit one RSA PKCS#1 block. Each chunk is encrypted with the public key, Base64 encoded
 * and stored in a JSON array, and decrypt reverses this with the private key and joins the
 * plaintexts. With encryption off, the text only gets a marker prefix, and decrypt checks for that
 * prefix before any RSA work, so one instance reads both forms.
 */
package storage.secure;

import android.util.Base64;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;

public class RsaCipher {
    public RsaKeys keys;
    /**
     * Read on every encrypt call, so changing it affects only later writes; decrypt does not
     * consult it.
     */
    public boolean encryptEnabled;

    public RsaCipher(final RsaKeys keys, boolean shouldEncrypt) {
        this.keys = keys;
        this.encryptEnabled = shouldEncrypt;
    }

    public String decrypt(String text) {
        // The prefix counts only at index 0; the remainder is returned unchanged.
        if (text.indexOf("non-encrypted-prefix") == 0) {
            return text.substring("non-encrypted-prefix".length());
        }
        RsaKeys rsaKeys = this.keys;
        RSAPrivateKey privateKey = rsaKeys.privateKey;
        try {
            JSONArray chunks = new JSONArray(text);
            StringBuilder result = new StringBuilder();

            for(int i = 0; i < chunks.length(); ++i) {
                // Newlines are stripped before decoding with flag 2 (NO_WRAP), the same flag
                // encrypt uses.
                byte[] encrypted = Base64.decode(chunks.getString(i).replace("\n", "").getBytes(), 2);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, privateKey);
                byte[] decrypted = cipher.doFinal(encrypted);
                String chunk = new String(decrypted, "UTF-8");
                result.append(chunk);
            }

            return result.toString();
        } catch (JSONException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        // Reached when the text is not a JSON array or any chunk fails to decrypt, so callers get
        // null instead of an exception.
        return null;
    }

    public String encrypt(String text) {
        if (encryptEnabled) {
            RsaKeys rsaKeys = this.keys;
            int bitLength = rsaKeys.publicKey.getModulus().bitLength();
            // Half the key size in bytes, so every chunk fits the RSA block
            int chunkSize = (bitLength + 7 >> 3) / 2;
            // A 300-character text then makes ceil(300 / 128) = 3 chunks; the loop cuts 128 and
            // 128, and the last slot takes the remaining 44.
            int chunkCount = (int)Math.ceil((double)text.length() / (double)chunkSize);
            String[] chunks = new String[chunkCount];
            int lastIndex = chunkCount - 1;
            int index = 0;
            int offset = 0;

            while(index < lastIndex) {
                int end = offset + chunkSize;
                chunks[index] = text.substring(offset, end);
                ++index;
                offset = end;
            }

            chunks[lastIndex] = text.substring(offset);
            JSONArray encryptedChunks = new JSONArray();

            for(int i = 0; i < chunkCount; ++i) {
                String chunk = chunks[i];

                try {
                    RSAPublicKey publicKey = rsaKeys.publicKey;
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // Mode 1 is Cipher.ENCRYPT_MODE.
                    cipher.init(1, publicKey);
                    encryptedChunks.put(Base64.encodeToString(cipher.doFinal(chunk.getBytes()), 2));
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            return encryptedChunks.toString();
        } else {
            // Stored form when encryption is off; decrypt strips this same prefix.
            return "non-encrypted-prefix" + text;
        }
    }
}
