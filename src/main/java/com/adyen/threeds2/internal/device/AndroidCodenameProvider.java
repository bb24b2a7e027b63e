package com.adyen.threeds2.internal.device;

import android.content.Context;
import android.os.Build;

import app.device.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

public final class AndroidCodenameProvider implements ValueProvider {
    static {
        // decoded when the class loads; the result is not kept
        StringDecoder.decode(438);
    }

    @Override
    public Object getValue(final Context context) throws SdkException {
        return getVersionCodename(context);
    }

    public String getVersionCodename(final Context context) throws SdkException {
        // getFields returns the public fields in no particular order; of these the static ones are
        // the constants, and the first one whose value equals SDK_INT supplies the codename.
        final Field[] fields = Build.VERSION_CODES.class.getFields();
        for (final Field field : fields) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // getInt(null) reads the static field's value; no instance is needed.
                int fieldValue = field.getInt(null);

                if (fieldValue == Build.VERSION.SDK_INT) {
                    return String.format(Locale.US, StringDecoder.decode(437),
                            field.getName(), Build.VERSION.RELEASE, fieldValue);
                }
            } catch (final IllegalAccessException e) {
                // should be unused since we are introspecting the build version codes
                continue;
            }
        }

        // Thrown when no constant matches the running SDK level.
        throw new SdkException(SdkException.ErrorCode.UNAVAILABLE, null);
    }

    @Override
    public String getKey() {
        return StringDecoder.decode(436);
    }
}
