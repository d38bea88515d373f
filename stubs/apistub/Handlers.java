/*
 * Stand-in for the app's API server (see ApiServer): the one table of handlers. Each part of the
 * app registers its actions from its own file.
 */
package apistub;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class Handlers {
    static final Map<String, Handler> TABLE = new HashMap<>();

    static {
        HomeIndexHandlers.register(TABLE);
        ActivitiesNzHandlers.register(TABLE);
        ProductHandlers.register(TABLE);
        CheckoutCartPayHandlers.register(TABLE);
        LoginSettingSdksHandlers.register(TABLE);
        ShopMydangLegendHandlers.register(TABLE);
        BuyRestHandlers.register(TABLE);
        CommentImPintuanHandlers.register(TABLE);
        TABLE.put("feedlist/comment-list-floor", ActivitiesNzHandlers::commentListFloor);
        ActivitiesAmHandlers.register(TABLE);
        DiscoveryHandlers.register(TABLE);
        BusinessLiveHandlers.register(TABLE);
        RequestModelAdapterHandlers.register(TABLE);
        PayPasswordHandlers.register(TABLE);
        ActivitiesAmReviewHandlers.register(TABLE);
        ActivitiesAmBangHandlers.register(TABLE);
        HomeIndexHandlers.registerGiftCardHall(TABLE);
        BuyRestHandlers.registerMasterSearch(TABLE);
        BuyRestCollectHandlers.register(TABLE);
        HomeIndexHandlers.registerSearchRotation(TABLE);
        ActivitiesAmAccountHandlers.register(TABLE);
        ActivitiesNzOrderHandlers.register(TABLE);
        ActivitiesNzSaleSupportHandlers.register(TABLE);
        ActivitiesNzLimitBuyHandlers.register(TABLE);
        BuyRestLocationHandlers.register(TABLE);
        // home floors, discovery, live, shop, share and activities
        RequestModelAdapterHandlers.registerSharesAndGuanAds(TABLE);
        ShopMydangLegendHandlers.registerShopCoupons(TABLE);
        ActivitiesNzHandlers.registerWorthAwait(TABLE);
        HomeIndexHandlers.registerNewCustomer(TABLE);
        // the home tab's book-tabs floor
        HomeIndexHandlers.registerBookTabs(TABLE);
        DiscoveryHandlers.registerExpertRemoval(TABLE);
        BusinessLiveHandlers.registerReminders(TABLE);
        DiscoveryHandlers.registerFloorClose(TABLE);
        DiscoveryHandlers.registerDiscoveryTabs(TABLE);
        ShopMydangLegendHandlers.registerShopTabProducts(TABLE);
        HomeIndexHandlers.registerHomeSuggestions(TABLE);
        HomeIndexHandlers.registerMixTopSalesAndLive(TABLE);
        DiscoveryHandlers.registerShareCount(TABLE);
        ShopMydangLegendHandlers.registerCloudReading(TABLE);
        RequestModelAdapterHandlers.registerAuctions(TABLE);
        // requests keyed by their paths: the dd shop's rank and activities tabs, the SMS tab's number
        ShopMydangLegendHandlers.registerShopRankAndActivities(TABLE);
        LoginSettingSdksHandlers.registerVerifyPhone(TABLE);
    }

    private Handlers() {
    }

    static JSONObject answer(Call call) {
        String key = call.key();
        // a path's last two segments name the handler where its last one stands for several (minipinquan/create)
        String lastTwo = call.path.replaceFirst("^.*/([^/]+/[^/]+)$", "$1");
        if (lastTwo.endsWith("/" + key) && TABLE.containsKey(lastTwo)) {
            key = lastTwo;
        }
        Handler handler = TABLE.get(key);
        try {
            if (handler == null) {
                ApiServer.log("no handler for " + key + " (" + call.path + ")");
                return Call.error(404, "no handler for " + key);
            }
            return handler.handle(call);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
