/*
 * Implements the callback with a random 32-byte key per instance: getHeaders hands the data and
 * key to the helper's getMethod, getBody hands them to its getUrl, and each returns the helper's
 * result.
 */
package com.talradex.internal;

import java.security.SecureRandom;
import java.util.Random;

public final class APIGuard$InitializationCallback implements APIGuard$Callback {
	private updateKernel AGRequest = new parseResponse();
	/**
	 * One SecureRandom shared by every instance supplies the keys.
	 */
	private static Random getUrl = new SecureRandom();
	private final byte[] getMethod = new byte[32]; // 256 bit key
	private static int getHeaders = 0;
	private static int getBody = 1;

	static {
		int i = getHeaders + 67;
		getBody = i % 128;
		if ((i % 2 == 0 ? 79 : 56) == 79) {
			try {
				((APIGuard$InitializationCallback) null).baseHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public APIGuard$InitializationCallback() {
		// The key is filled once here and never changed, so every call on this instance uses the
		// same key, while separate instances draw independent random keys.
		getUrl.nextBytes(getMethod);
	}

	@Override
	public final byte[] getHeaders(byte[] plainData) {
		int i = getHeaders + 31;
		getBody = i % 128;
		int parity = i % 2;
		byte[] method = this.AGRequest.getMethod(plainData, getMethod);
		int next = getBody + 67;
		getHeaders = next % 128;
		int nextParity = next % 2;
		return method;
	}

	@Override
	public final byte[] getBody(byte[] encryptedData) {
		int i = getBody + 47;
		getHeaders = i % 128;
		int parity = i % 2;
		byte[] request = this.AGRequest.getUrl(encryptedData, getMethod);
		int next = getBody + 9;
		getHeaders = next % 128;
		if ((next % 2 != 0 ? 80 : 39) != 39) {
			try {
				int unused = 92 / 0;
				return request;
			} catch (Throwable e) {
				throw e;
			}
		}
		return request;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
