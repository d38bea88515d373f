/*
 * Stand-in for the app's API server (see ApiServer): the actions of the buy2-rest-reader part's: the categories tab.
 */
package apistub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class BuyRestHandlers {
    private BuyRestHandlers() {
    }

    static void register(Map<String, Handler> table) {
    }
}
