/* Stand-in for the app's API server (see ApiServer): answers one action. */
package apistub;

import org.json.JSONException;
import org.json.JSONObject;

public interface Handler {
    JSONObject handle(Call call) throws JSONException;
}
