package com.talradex.internal;

/**
 * Stand-in for the obfuscator's hidden class table: it decodes nothing and returns a token naming
 * the requested index, so the reflective calls that use it fail.
 */
final class getBody {
    private getBody() {
    }

    static Object getUrl(int index, char tag, int offset) {
        return "getBody#" + index + "/" + (int) tag + "/" + offset;
    }
}
