/*
 * Stand-in for the app's API server (see ApiServer): one request as a handler sees it, with the
 * answer shapes the app's requests read ("errorCode" 0 for success, else a code and "errorMsg").
 */
package apistub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class Call {
    public final ApiData data;
    public final String path;
    public final Map<String, String> params;
    private final String base;

    Call(ApiData data, String path, Map<String, String> params, String base) {
        this.data = data;
        this.path = path;
        this.params = params;
        this.base = base;
    }

    /** The handler key: the action, else "c/a", else the value the request sends with no name, else the path's last segment. */
    String key() {
        String action = param("action");
        if (!action.isEmpty()) {
            return action;
        }
        if (!param("c").isEmpty()) {
            return param("c") + "/" + param("a");
        }
        if (!param("").isEmpty()) {
            return param("");
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The signed-in user's name: by the session token the request carries, else by its device; null when signed out. */
    public String user() {
        for (String key : new String[]{"token", "token_id", "session_id"}) {
            String user = data.sessions.get(param(key));
            if (user != null) {
                return user;
            }
        }
        return data.devices.get(param("udid"));
    }

    /** Whose cart this is: the user's, or the device's while signed out. */
    public String owner() {
        String user = user();
        return user != null ? user : "device:" + param("udid");
    }

    /** The URL of a placeholder picture that the stand-in serves. */
    public String image(String name) {
        return base + "/img/" + name + ".png";
    }

    public static JSONObject ok() throws JSONException {
        return new JSONObject().put("errorCode", 0).put("errorMsg", "");
    }

    /** An answer that is a bare JSON array, for a request that parses the whole response as one. */
    public static JSONObject array(org.json.JSONArray items) {
        return new JSONObject() {
            @Override
            public String toString() {
                return items.toString();
            }
        };
    }

    public static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("errorCode", code).put("errorMsg", message);
    }
}
