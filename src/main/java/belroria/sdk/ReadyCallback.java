package belroria.sdk;

/**
 * Receives AppConfig.instanceId once ErrorTracker reports that initialization finished.
 */
public interface ReadyCallback {
    /**
     * On initialized.
     *
     * @param instanceId the instance id
     */
    void onReady(String instanceId);
}
