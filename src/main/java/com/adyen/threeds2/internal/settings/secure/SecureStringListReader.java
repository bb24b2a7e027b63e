/*
 * Turns one Settings.Secure string into a JSON array of its parts, reported under the key from
 * getKey.
 */
package com.adyen.threeds2.internal.settings.secure;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

import org.json.JSONArray;

/**
 * Reads a secure string setting and splits it into a list
 */
public class SecureStringListReader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(475);
    }

    @Override public Object read(Context context) {

        // The array is created first, so a missing or empty setting still produces an empty array
        // instead of null.
        final JSONArray array = new JSONArray();

        String s = Settings.Secure.getString(context.getContentResolver(),
            StringDecoder.decode(476));

        if (!TextUtils.isEmpty(s)) {
            final String delimiter = StringDecoder.decode(477);
            // split treats the decoded delimiter as a regular expression and drops trailing empty
            // pieces. A string without the delimiter gives a one-element array.
            for (String value : s.split(delimiter)) {
                array.put(value);
            }
        }

        return array;
    }
}
