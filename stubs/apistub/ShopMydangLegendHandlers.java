/*
 * Stand-in for the app's API server (see ApiServer): the actions of the shop-mydang-legend part's
 * screens: the user tab's (MyDDActivity) info of the signed-in user.
 */
package apistub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ShopMydangLegendHandlers {
    private ShopMydangLegendHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("my-dang-dang/user-info", ShopMydangLegendHandlers::userInfo);
    }

    /** agilemydang UserInfoRequest: "data" with the signed-in user's fields; an error when signed out. */
    static JSONObject userInfo(Call call) throws JSONException {
        String name = call.user();
        JSONObject user = name == null ? null : LoginSettingSdksHandlers.findUser(call, name);
        if (user == null) {
            return Call.error(1, "Not signed in");
        }
        return Call.ok().put("data", LoginSettingSdksHandlers.userInfo(call, user));
    }
}
