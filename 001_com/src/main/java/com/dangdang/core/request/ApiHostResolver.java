/*
 * Picks the API host name for a request from its environment (production, st, test, dmt), its
 * domain and its action. Actions map to host prefixes in actionPrefixes, which the static block
 * fills and registerPrefix or registerServicePrefix later extend when DomainConfigRequest handles
 * the server's list requested by fetchDomains. getApiHost and getStApiHost prepend the prefix on
 * non-SSL requests. The api.host system property, when set, overrides getProductionHost and
 * getApiHost for every action. Most methods first ask PatchProxy and return its result when it
 * reports the call as handled.
 */
package com.dangdang.core.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public final class ApiHostResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the action-based lookups, this ignores the action table; only the api.host setting
     * can change the result.
     */
    public static String getProductionHost() {
        String setting = hostSetting();
        return setting != null ? setting : "api.shop.example";
    }

    /**
     * The run's setting "api.host" (a system property, host[:port]) stands for every API host, so
     * that a run can point the app at this machine; null when it is not set.
     */
    static String hostSetting() {
        String host = System.getProperty("api.host");
        return TextUtils.isEmpty(host) ? null : host;
    }

    /**
     * The flag only picks between the hyphenated and the dotted form of the st host.
     */
    public static String getStHost(boolean z) {
        return z ? "st-api.shop.example" : "st.api.shop.example";
    }

    /**
     * Same choice as getStHost, for the test environment.
     */
    public static String getTestApiHost(boolean z) {
        return z ? "test-api.shop.example" : "test.api.shop.example";
    }

    /**
     * Keys are either a bare action name or c and a joined as "c,a" by joinKey. Values are host
     * prefixes that end in a dot, or null when a registration passed null. A later put for the
     * same key replaces the earlier one, so server registrations override the static defaults.
     */
    protected static ArrayMap<String, String> actionPrefixes;
    public static HashMap<String, String> prefixCache;

    static {
        actionPrefixes = new ArrayMap<>();
        prefixCache = new HashMap<>();
        // Default prefixes known before any server answer arrives; an action absent from the table
        // gets the bare host.
        actionPrefixes.put("list_cms", "cms.");
        actionPrefixes.put("list_cms_info", "cms.");
        // Stored under the joined key "cms,list-cms", the same form that normalizeAction gives c/a
        // requests.
        joinAndPutKeyPrefix(actionPrefixes, "list-cms", "cms", "cms.");
        actionPrefixes.put("get_product", "product.");
        actionPrefixes.put("get_product_reviews", "product.");
        actionPrefixes.put("get_product_html", "product.");
        actionPrefixes.put("get_send_time", "product.");
        actionPrefixes.put("get_product_alsobuy_and_adlist", "product.");
        actionPrefixes.put("get_product_alsobuy_and_adlist_v2", "product.");
        actionPrefixes.put("get_see_and_see_or_sale_ranking_of_shop", "product.");
        actionPrefixes.put("get_shop_dsr", "product.");
        actionPrefixes.put("get_promo_by_id", "product.");
        actionPrefixes.put("get_product_book_html", "product.");
        actionPrefixes.put("get_general_recommend_and_adlist", "product.");
        // 没有货的信息推荐
        actionPrefixes.put("out_of_stock_recommend", "product.");
        // 评论列表
        actionPrefixes.put("get_product_comment_list", "product.");
        // 评论快捷标签
        actionPrefixes.put("get_comment_quick_label", "product.");
        // 获取捆绑商品数据接口
        actionPrefixes.put("get_product_virtual_bind", "product.");

        /**
         * 购物车服务
         */
        actionPrefixes.put("one_click_buy_new", "cart.");
        actionPrefixes.put("cart_append_products", "cart.");
        actionPrefixes.put("cart_append_products_v3", "cart.");
        actionPrefixes.put("cart_ad_and_recommend", "cart.");
        actionPrefixes.put("cart_balance_cart", "cart.");
        actionPrefixes.put("cart_change_sku", "cart.");
        actionPrefixes.put("cart_check_item", "cart.");
        actionPrefixes.put("cart_get_changed_product", "cart.");
        actionPrefixes.put("cart_list_product", "cart.");
        actionPrefixes.put("cart_list_products_v3", "cart.");
        actionPrefixes.put("cart_page_head_tail", "cart.");
        actionPrefixes.put("cart_product_total", "cart.");
        actionPrefixes.put("cart_recommand", "cart.");
        actionPrefixes.put("cart_remove_gift", "cart.");
        actionPrefixes.put("cart_remove_item", "cart.");
        actionPrefixes.put("cart_sync", "cart.");
        actionPrefixes.put("cart_sync_html5", "cart.");
        actionPrefixes.put("cart_uncheck_item", "cart.");
        actionPrefixes.put("cart_update_gift", "cart.");
        actionPrefixes.put("cart_update_gift_multiple", "cart.");
        actionPrefixes.put("cart_update_item_count", "cart.");
        actionPrefixes.put("one_click_buying_new", "cart.");
        actionPrefixes.put("cart_recommend_v2", "cart.");


        /**
         * 搜索服务
         */
        actionPrefixes.put("all_search", "search.");
        actionPrefixes.put("list_search_filter", "search.");
        actionPrefixes.put("suggest", "search.");
        actionPrefixes.put("list_category_1st", "search.");
        actionPrefixes.put("list_category_2st", "search.");
        actionPrefixes.put("list_category", "search.");
        actionPrefixes.put("list_filter", "search.");
        actionPrefixes.put("shop_search", "search.");
        actionPrefixes.put("dd_shop_search", "search.");

        /**
         * 用户服务
         */

        actionPrefixes.put("logout_user", "user.");
        actionPrefixes.put("check_vcode", "user.");
        actionPrefixes.put("reg_in_quickly", "user.");
        actionPrefixes.put("reg_in_quickly_v2", "user.");
        actionPrefixes.put("login_user_v2", "user.");
        actionPrefixes.put("login_user", "user.");
        actionPrefixes.put("reg1", "user.");
        actionPrefixes.put("reg2", "user.");
        actionPrefixes.put("reg_email", "user.");
        actionPrefixes.put("get_captcha_v2", "user.");
        actionPrefixes.put("account_reset_password_v2", "user.");
    }

    public static String getApiHost(String action, String domain, boolean useSSL) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, domain, Byte.valueOf(useSSL ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24041, new Class[]{String.class, String.class, Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When api.host is set it wins for every action, domain and SSL flag, so all traffic goes
        // to that one host:port.
        if (hostSetting() != null) {
            return hostSetting();
        }
        // Worked case: action "cart_sync" with an empty domain gives "cart." plus the mapi host
        // without SSL, and the bare mapi host with SSL. Domain "mapi7" follows the same rule over
        // the mapi7 host. An action missing from the table or mapped to null gets the bare host of
        // its branch, and any other domain always gets the bare mapi host.
        String prefix = actionPrefixes.get(action);
        if (TextUtils.isEmpty(domain)) {
            if (!TextUtils.isEmpty(prefix)) {
                return useSSL ? "mapi.shop.example" : prefix + "mapi.shop.example";
            }
            return "mapi.shop.example";
        } else if ("mapi7".equals(domain)) {
            if (!TextUtils.isEmpty(prefix)) {
                return useSSL ? "mapi7.shop.example" : prefix + "mapi7.shop.example";
            }
            return "mapi7.shop.example";
        }
        return "mapi.shop.example";
    }

    public static String getStApiHost(String action, String domain, boolean useSSL) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, domain, Byte.valueOf(useSSL ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24042, new Class[]{String.class, String.class, Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same selection as getApiHost over the st hosts, but the api.host setting is not
        // consulted here.
        String prefix = actionPrefixes.get(action);
        if (TextUtils.isEmpty(domain)) {
            if (!TextUtils.isEmpty(prefix)) {
                return useSSL ? "stmapi.shop.example" : prefix + "stmapi.shop.example";
            }
            return "stmapi.shop.example";
        } else if ("mapi7".equals(domain)) {
            if (!TextUtils.isEmpty(prefix)) {
                return useSSL ? "stmapi7.shop.example" : prefix + "stmapi7.shop.example";
            }
            return "stmapi7.shop.example";
        }
        return "stmapi.shop.example";
    }

    public static String getTestHost(String action, String domain) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, domain}, null, changeQuickRedirect, true, 24043, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only domain "mapi7" selects the 7 host; null, empty or any other domain gives the plain
        // test host, and the action does not affect the result.
        if (TextUtils.isEmpty(domain) || !"mapi7".equals(domain)) {
            return "mtest.shop.example";
        }
        return "m7test.shop.example";
    }

    public static String getDmtHost(String action, String domain, boolean useSSL) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action, domain, Byte.valueOf(useSSL ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 24044, new Class[]{String.class, String.class, Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same rule as getTestHost, for the dmt hosts.
        if (TextUtils.isEmpty(domain) || !"mapi7".equals(domain)) {
            return "dmt.shop.example";
        }
        return "dmt7.shop.example";
    }

    public static void registerPrefix(String action, String domain) {
        if (PatchProxy.proxy(new Object[]{action, domain}, null, changeQuickRedirect, true, 24045, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String newDomain = null;
        // Makes the prefix end in a dot: "product" becomes "product.", "product." stays as it is,
        // and null is stored as null, which lookups treat like having no prefix.
        if (domain != null && !domain.endsWith(".")) {
            newDomain = domain + ".";
        } else if (domain != null) {
            newDomain = domain;
        }
        actionPrefixes.put(action, newDomain);
    }

    public static void registerServicePrefix(String action, String c, String domain) {
        if (PatchProxy.proxy(new Object[]{action, c, domain}, null, changeQuickRedirect, true, 24046, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The key is "c,a" with c first, so registerServicePrefix("list", "order", "cart") maps
        // "order,list" to "cart.". A null c or action yields a null key.
        String key = joinKey(c, action);
        String newDomain = null;
        if (domain != null && !domain.endsWith(".")) {
            newDomain = domain + ".";
        } else if (domain != null) {
            newDomain = domain;
        }
        actionPrefixes.put(key, newDomain);
    }

    private static void joinAndPutKeyPrefix(Map<String, String> maps, String sa_a, String sa_c, String domain) {
        if (PatchProxy.proxy(new Object[]{maps, sa_a, sa_c, domain}, null, changeQuickRedirect, true, 24047, new Class[]{Map.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Lets the static block store a "c,a" key. The domain is stored unchanged, so it must
        // already end in a dot.
        maps.put(joinKey(sa_c, sa_a), domain);
    }

    private static String joinKey(String key1, String key2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, key2}, null, changeQuickRedirect, true, 24048, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null in either part gives null rather than a string containing "null".
        if (key1 == null || key2 == null) {
            return null;
        }
        return key1 + "," + key2;
    }

    public static void normalizeAction(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 24049, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A request with an explicit action keeps it as droid_action and gets no droid_domain. One
        // with c and a gets "c,a" as droid_action and "mapi7" as droid_domain, which matches the
        // keys written by registerServicePrefix. With neither, params is left as it was.
        if (params.get("action") != null) {
            params.put("droid_action", params.get("action"));
        } else if (params.get("c") != null && params.get("a") != null) {
            params.put("droid_action", joinKey(params.get("c"), params.get("a")));
            params.put("droid_domain", "mapi7");
        }
    }

    public static void fetchDomains(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24050, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the domain list request quietly, with no toast or loading indicator, and ignores
        // its completion. The table changes only when DomainConfigRequest handles the response, so
        // lookups made before then use the static defaults.
        if (context == null) {
            return;
        }
        DomainConfigRequest domainConfigRequest = new DomainConfigRequest(context);
        domainConfigRequest.setShowToast(false);
        domainConfigRequest.setShowLoading(false);
        domainConfigRequest.asyncRequest(new EmptyCallback());
    }
}
