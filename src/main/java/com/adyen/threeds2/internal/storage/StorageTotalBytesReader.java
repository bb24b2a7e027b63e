/*
 * Reports the total size in bytes of the file system that holds the data directory, under the key
 * from getKey. read delegates to readTotalBytes, which needs API 18 or newer.
 */
package com.adyen.threeds2.internal.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.adyen.threeds2.internal.device.SdkException;
import com.adyen.threeds2.internal.device.info.ValueProvider;

import encoded.strings.StringDecoder;

import java.io.File;

/**
 * Provide the total size in bytes of the file system holding the data directory
 */
public class StorageTotalBytesReader implements ValueProvider {
    @Override public String getKey() {
        return StringDecoder.decode(482);
    }

    @Override public Object read(Context context) throws SdkException {
        return readTotalBytes(context);
    }

    public Long readTotalBytes(Context context) throws SdkException {
        // StatFs.getTotalBytes was added in API 18, so older releases get NOT_AVAILABLE.
        if (Build.VERSION.SDK_INT < 18) {
            throw new SdkException(SdkException.ErrorCode.NOT_AVAILABLE,null);
        }

        final File dataDir = Environment.getDataDirectory();
        final StatFs stat = new StatFs(dataDir.getPath());

        // This is the size of the whole partition, not its free space, returned as a long and
        // boxed to Long.
        return stat.getTotalBytes();
    }
}
