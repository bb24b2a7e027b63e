package com.talradex.internal;

/**
 * Stand-in for the obfuscator's block decoder: it decodes nothing and leaves the block as given.
 */
final class setImportantForAutofill {
    private setImportantForAutofill() {
    }

    static void AGRequest(char[] block, int[] key, boolean decrypt) {
    }
}
