package belroria.sdk;

/**
 * The type Error callback.
 */
public interface ErrorCallback extends ReadyCallback {
	/**
	 * On error.
	 *
	 * @param instanceId the instance id
	 * @param message  the error message
	 * @param code  the code
	 */
	void onError(String instanceId, String message, int code);
}
