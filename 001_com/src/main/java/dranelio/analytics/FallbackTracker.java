package dranelio.analytics;

import org.json.JSONObject;

/**
 * The tracker handed out when there is no context to start the SDK with: every call is dropped.
 * DDTracker's other methods already do nothing; these are the ones that would reach the SDK.
 */
public class FallbackTracker extends DDTracker {

    FallbackTracker() {
    }

    @Override
    public void setServerUrl(String serverUrl) {
    }

    @Override
    public void track(String eventName, JSONObject eventProperties) {
    }

    @Override
    public void login(String loginId) {
    }

    @Override
    public void identify(String uniqueId) {
    }
}
