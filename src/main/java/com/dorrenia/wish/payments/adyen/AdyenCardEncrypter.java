/*
 * Builds the encrypted card token by hand: encrypt() puts the card data and a UTC timestamp into
 * JSON, seals it with a new AES key, wraps that key with RSA-OAEP, and joins the three parts. The
 * setters must be called before encrypt(); a missing time falls back to now. The public key is
 * read from AppConfig2 on every call, and a missing key fails with GeneralSecurityException.
 */
package com.dorrenia.wish.payments.adyen;

import android.util.Base64;

import com.dorrenia.wish.data.config.AppConfig2;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts the card text sent with an Adyen order, so that only the server can read it: the card
 * data and the time it was generated are sealed with a fresh AES-GCM key, and that key is wrapped
 * with the server's RSA public key from the app config (Base64 X.509). The result is
 * "wrappedKey.iv.cipherText", each part URL-safe Base64.
 */
public class AdyenCardEncrypter {
    /**
     * URL-safe letters, no line breaks and no '=' padding, so the three parts can be joined with
     * dots without escaping.
     */
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private String cardData;
    private Date generationTime;

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public void setGenerationTime(Date generationTime) {
        this.generationTime = generationTime;
    }

    public String encrypt() throws GeneralSecurityException, JSONException {
        JSONObject payload = new JSONObject();
        payload.put("card_data", cardData);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A format is made per call because SimpleDateFormat is not thread-safe; setting UTC makes
        // the literal Z in the pattern true, and a null time means now.
        payload.put("generation_time", format.format(generationTime != null ? generationTime : new Date()));

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256);
        SecretKey contentKey = keyGenerator.generateKey();
        // GCM takes a 12-byte IV; a new random IV with a new key on every call means no key and IV
        // pair is ever reused.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the tag length in bits; doFinal appends the tag to the cipher text, so the third
        // part carries it.
        aes.init(Cipher.ENCRYPT_MODE, contentKey, new GCMParameterSpec(128, iv));
        byte[] cipherText = aes.doFinal(payload.toString().getBytes(StandardCharsets.UTF_8));

        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, getPublicKey());
        // Only the raw 32-byte AES key is RSA-encrypted, never the payload, which keeps the RSA
        // input small whatever the card data's length.
        byte[] wrappedKey = rsa.doFinal(contentKey.getEncoded());

        return Base64.encodeToString(wrappedKey, BASE64_FLAGS) + "." + Base64.encodeToString(iv, BASE64_FLAGS)
                + "." + Base64.encodeToString(cipherText, BASE64_FLAGS);
    }

    private static PublicKey getPublicKey() throws GeneralSecurityException {
        String key = AppConfig2.getInstance().getAdyenPublicKey();
        if (key == null || key.isEmpty()) {
            throw new GeneralSecurityException("No Adyen public key in the app config");
        }
        // The config key is plain Base64 (DEFAULT flags), unlike the URL-safe output.
        byte[] encoded = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
