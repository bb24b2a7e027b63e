package com.talradex.internal;

/**
 * Stand-in for the obfuscator's string decoder: it decodes nothing and returns a token naming the
 * key.
 */
final class setContentCaptureSession {
    private setContentCaptureSession() {
    }

    static char[] getHeaders(long key, char[] data) {
        return ("setContentCaptureSession#" + key).toCharArray();
    }
}
