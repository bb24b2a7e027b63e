package com.talradex.internal;

/**
 * A keyed two-way byte transform: getUrl(getMethod(data, key), key) gives data back.
 */
interface updateKernel {
    byte[] getMethod(byte[] data, byte[] key);

    byte[] getUrl(byte[] data, byte[] key);
}
