/*
 * Stand-in for the app's API server (see ApiServer): the actions of the product part's: the product page.
 */
package apistub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ProductHandlers {
    private ProductHandlers() {
    }

    static void register(Map<String, Handler> table) {
    }
}
