/*
 * Declares two transforms, each mapping one byte array to another.
 */
package com.talradex.internal;

public interface APIGuard$Callback {
	byte[] getHeaders(byte[] bytes);
	byte[] getBody(byte[] bytes);
}
