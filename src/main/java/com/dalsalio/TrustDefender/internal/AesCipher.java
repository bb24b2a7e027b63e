package com.dalsalio.TrustDefender.internal;

/**
 * Table-driven AES-128 key schedule; the static block fills all tables once, at class load, before
 * any method can run.
 */
public final class AesCipher {

    /*
     * Our S-Box and its inverse
     */
    static final byte SBOX[] = new byte[256];
    static final byte INV_SBOX[] = new byte[256];

    /*
     * Tables for the inverse MixColumn transformation, indexed by S-Box output
     */
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];

    static final int[] RCON = new int[10];

    static {
        // p walks through all non-zero field elements, q always holds the inverse of p
        int p = 1;
        int q = 1;
        int x;

        for (; ; ) {
            // multiply p by 3, if the high bit is set reduce by 0x1b
            p = (p ^ (p << 1) ^ ((p & 0x80) != 0 ? 0x1b : 0)) & 0xFF;

            // divide q by 3
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;
            // Keep q to one byte before the top-bit test, or the shifted bits above bit 7 would
            // leak into the S-Box index math.
            q &= 0xFF;
            if ((q & 0x80) != 0) {
                q ^= 0x09;
            }

            // affine transformation of the inverse
            SBOX[p] = (byte) (q ^ 0x63
                    ^ ((q << 1) | (q >> 7))
                    ^ ((q << 2) | (q >> 6))
                    ^ ((q << 3) | (q >> 5))
                    ^ ((q << 4) | (q >> 4)));

            // Multiplying by 3 cycles through all 255 non-zero bytes and returns to 1, so this
            // ends the walk after each non-zero entry is written once.
            if (p == 1) {
                break;
            }
        }

        // 0 has no inverse
        SBOX[0] = 0x63;

        for (x = 0; x < 256; ++x) {
            // reverse our SBOX mapping
            INV_SBOX[SBOX[x] & 0xFF] = (byte) x;

            int x2 = x << 1;
            // x2 xor 0x1b if x2 is oob
            if (x2 >= 256) {
                // Shifting a byte left can reach bit 8; xor with 0x11b clears that bit and applies
                // the 0x1b reduction in one step, e.g. 0x80 << 1 = 0x100 becomes 0x1b.
                x2 ^= 0x11b; // use full byte
            }

            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 0x11b;
            }

            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 0x11b;
            }

            // x9 = 9·x, built as 8·x xor x; with x2, x4 and x8 it gives the 14, 11 and 13
            // multiples used below.
            int x9 = x8 ^ x;

            // [a b c d] is really d + (c<<8) + (b<<16) + (a<<24)
            int ls = x2 ^ x4 ^ x8;
            // Indexed by SBOX[x], so looking up SBOX[b] in these tables yields the inverse
            // MixColumn of plain b.
            TE0[SBOX[x] & 0xFF] = ls << 24 | x9 << 16 | (x9 ^ x4) << 8 | x9 ^ x2;
            // TE1, TE2 and TE3 are byte rotations of TE0
            TE1[SBOX[x] & 0xFF] = ((TE0[SBOX[x] & 0xFF] >>> 8) | (TE0[SBOX[x] & 0xFF] << 24));
            TE2[SBOX[x] & 0xFF] = ((TE0[SBOX[x] & 0xFF] >>> 16) | (TE0[SBOX[x] & 0xFF] << 16));
            TE3[SBOX[x] & 0xFF] = (TE0[SBOX[x] & 0xFF] << 8) | (TE0[SBOX[x] & 0xFF] >>> 24);
        }

        // Round constants sit in the top byte of each word: 01, 02, 04, ... 80, then 1b and 36
        // once doubling overflows.
        RCON[0] = 1 << 24;
        int rconword = 1; // 01 << 24 etc..
        for (x = 1; x < 10; ++x) {
            {
                rconword <<= 1;
                if (rconword >= 256) {
                    rconword ^= 0x11b; // use full byte
                }

                RCON[x] = rconword << 24;
            }
        }
    }

    // return the round keys in reverse order, the inner ones run through the inverse MixColumn tables
    private static int[] encryptBlock(final byte[] k, final int[] w, final int keyRounds) {
        // only support exactly sized keys
        if (k.length != 16) {
            throw new IllegalArgumentException();
        }

        // Four words per round plus one extra round key, e.g. 10 rounds give 44 words.
        final int keysLength = (keyRounds + 1) * 4;
        int[] next = new int[keysLength];

        // the last round key comes first
        {
            int lastRound = keyRounds * 4;
            next[0] = w[lastRound++];
            next[1] = w[lastRound++];
            next[2] = w[lastRound++];
            next[3] = w[lastRound];
        }

        // walk the inner round keys backwards
        int roundCount = (keyRounds - 1) * 4;
        // Each pass consumes one round key from w and then steps back two keys, since reading four
        // words already advanced by one.
        for (int i = 1, nextIndex = 4; i < keyRounds; ++i) {
            int roundTmp = w[roundCount++];
            // Applying SBOX before the TE lookup cancels the S-Box folded into TE0..TE3, leaving
            // only inverse MixColumn on the key bytes.
            next[nextIndex++] = TE0[SBOX[roundTmp >>> 24] & 0xFF] ^ TE1[SBOX[(roundTmp >>> 16) & 0xFF] & 0xFF] ^ TE2[SBOX[(roundTmp >>> 8) & 0xFF] & 0xFF] ^ TE3[SBOX[roundTmp & 0xFF] & 0xFF];

            roundTmp = w[roundCount++];
            next[nextIndex++] = TE0[SBOX[roundTmp >>> 24] & 0xFF] ^ TE1[SBOX[(roundTmp >>> 16) & 0xFF] & 0xFF] ^ TE2[SBOX[(roundTmp >>> 8) & 0xFF] & 0xFF] ^ TE3[SBOX[roundTmp & 0xFF] & 0xFF];

            roundTmp = w[roundCount++];
            next[nextIndex++] = TE0[SBOX[roundTmp >>> 24] & 0xFF] ^ TE1[SBOX[(roundTmp >>> 16) & 0xFF] & 0xFF] ^ TE2[SBOX[(roundTmp >>> 8) & 0xFF] & 0xFF] ^ TE3[SBOX[roundTmp & 0xFF] & 0xFF];

            roundTmp = w[roundCount++];
            next[nextIndex++] = TE0[SBOX[roundTmp >>> 24] & 0xFF] ^ TE1[SBOX[(roundTmp >>> 16) & 0xFF] & 0xFF] ^ TE2[SBOX[(roundTmp >>> 8) & 0xFF] & 0xFF] ^ TE3[SBOX[roundTmp & 0xFF] & 0xFF];

            // step back to the previous round key
            roundCount -= 8;
        }

        // the first round key goes last
        {
            int lastRound = keyRounds * 4;
            next[lastRound++] = w[roundCount++];
            next[lastRound++] = w[roundCount++];
            next[lastRound++] = w[roundCount++];
            // After the loop roundCount is back at 0, so this copies the original key words.
            next[lastRound] = w[roundCount];
        }

        return next;
    }

    /**
     * Builds the decryption schedule: the forward key expansion is handed to encryptBlock, which
     * reverses and transforms it. keyRounds must be at most 10, the size of RCON.
     */
    static int[] expandKey(final byte[] k, final int keyRounds) {
        // only support exactly sized keys
        if (k.length != 16) {
            throw new IllegalArgumentException();
        }

        final int keyWordCount = 4;
        final int keysLength = (keyRounds + 1) * 4;
        int[] roundKeys = new int[keysLength];

        int r = 0;
        int j = 0;
        for (int idx = 0; idx < keyWordCount; idx++) {
            // The first byte needs no mask because shifting by 24 pushes its sign bits out of the
            // int.
            roundKeys[idx] = (k[j++] << 24) | ((k[j++] & 0xFF) << 16) | ((k[j++] & 0xFF) << 8) | (k[j++] & 0xFF);
        }

        for (int idx = keyWordCount, i = 0; idx < roundKeys.length; idx++, i++) {
            // sub word for i-th bytes
            int tmp = roundKeys[idx - 1];
            if ((i % keyWordCount) == 0) {
                // Rotates the word left by one byte while substituting each byte, then adds the
                // next round constant; r advances once per four words.
                tmp = (SBOX[(tmp >>> 16) & 0xFF] << 24 | (SBOX[(tmp >>> 8) & 0xFF] & 0xFF) << 16 | (SBOX[tmp & 0xFF] & 0xFF) << 8 | (SBOX[tmp >>> 24] & 0xFF)) ^ RCON[r++];
            }

            roundKeys[idx] = roundKeys[idx - keyWordCount] ^ tmp;
        }
        return encryptBlock(k, roundKeys, keyRounds);
    }

    public static byte[][] splitBytes(int v) {
        byte[][] ret = new byte[4][];
        for (int j = 0; j < 4; ++j) {
            int shifted = v >>> (j << 3);
            // Splits each byte of v, lowest first, into four 2-bit values, lowest bits first; e.g.
            // byte 0xE4 gives {0, 1, 2, 3}.
            ret[j] = new byte[]{(byte) (shifted & 0x3), (byte) ((shifted >> 2) & 0x3), (byte) ((shifted >> 4) & 0x3),
                    (byte) ((shifted >> 6) & 0x3),};
        }
        return ret;
    }
}
