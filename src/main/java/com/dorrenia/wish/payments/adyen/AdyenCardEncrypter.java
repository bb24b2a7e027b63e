package com.dorrenia.wish.payments.adyen;

import android.util.Base64;

import com.dorrenia.wish.data.config.AppConfig2;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Client-side encryption of the card data sent with an Adyen order: the data and its generation
 * time are sealed with a fresh AES key, which is wrapped with the payment provider's RSA public
 * key from the app config ("exponentHex|modulusHex").
 */
public class AdyenCardEncrypter {
    private static final String PREFIX = "adyenan0_1_1$";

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
        payload.put("cvc", cardData);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        payload.put("generationtime", format.format(generationTime != null ? generationTime : new Date()));

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256);
        SecretKey aesKey = keyGenerator.generateKey();
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, nonce));
        byte[] sealed = aes.doFinal(payload.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        byte[] body = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, body, 0, nonce.length);
        System.arraycopy(sealed, 0, body, nonce.length, sealed.length);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, getPublicKey());
        byte[] wrappedKey = rsa.doFinal(aesKey.getEncoded());

        return PREFIX + Base64.encodeToString(wrappedKey, Base64.NO_WRAP) + "$" + Base64.encodeToString(body, Base64.NO_WRAP);
    }

    private static PublicKey getPublicKey() throws GeneralSecurityException {
        String key = AppConfig2.getInstance().getAdyenPublicKey();
        if (key == null || !key.contains("|")) {
            throw new GeneralSecurityException("No Adyen public key in the app config");
        }
        String[] parts = key.split("\\|");
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16));
        return KeyFactory.getInstance("RSA").generatePublic(spec);
    }
}
