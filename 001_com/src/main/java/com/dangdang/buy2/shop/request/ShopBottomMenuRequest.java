/*
 * Fetches a shop's custom bottom menu and builds it as a tree of ShopBottomMenu items. request
 * sends the controller, the action and the shop id, and getGatewayUrl returns the fixed path.
 * hanler takes the menu array and hands it to parseMenuArray, which converts each non-null entry
 * through parseMenu. parseMenu copies the string fields and recurses into second_lever_menu, so
 * each item carries its own sub-items. The finished tree is read from menus.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.bottom.ShopBottomMenu;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺底部自定义菜单获取
 */
public final class ShopBottomMenuRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private String shopId;

    /**
     * Holds only top-level items, in server order; their children sit in each item's
     * secondLeverMenu list.
     */
    public ArrayList<ShopBottomMenu> menus = new ArrayList<>();

    public ShopBottomMenuRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23458, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "bottom-menu");
        params.put("c", "shop");
        // The same shop id is sent under both key spellings.
        params.put("shopId", shopId);
        params.put("shop_id", shopId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 23459, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(root);
        if (isNullJSONObject(root)) {
            return;
        }

        JSONArray menuArray = root.optJSONArray("menu");
        // A missing menu array leaves menus empty.
        if (isNullJSONArray(menuArray)) {
            return;
        }

        parseMenuArray(menuArray);
    }

    private void parseMenuArray(JSONArray arrays) {
        if (PatchProxy.proxy(new Object[]{arrays}, this, patchRedirect, false, 23460, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int length = arrays.length();
        for (int i = 0; i < length; i++) {
            JSONObject json = arrays.optJSONObject(i);
            // Null entries are skipped, so menus can be shorter than the array.
            if (!isNullJSONObject(json)) {
                menus.add(parseMenu(json));
            }
        }
    }

    private ShopBottomMenu parseMenu(JSONObject json) {
        // When a patch answers, its object stands in for the whole item, including the sub-items
        // that would otherwise be built by recursion.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23461, new Class[]{JSONObject.class}, ShopBottomMenu.class);
        if (result.isSupported) {
            return (ShopBottomMenu) result.result;
        }
        ShopBottomMenu menu = new ShopBottomMenu();
        menu.shopId = json.optString("shop_id");
        menu.menuName = json.optString("menu_name");
        menu.menuType = json.optString("menu_type");
        menu.activityType = json.optString("activity_type");
        menu.activityValue = json.optString("activity_value");
        menu.orderNum = json.optString("order_num");
        menu.highlight = json.optString("highlight");
        menu.menuId = json.optString("menu_id");
        menu.menuPid = json.optString("menu_pid");
        menu.creationUser = json.optString("creation_user");
        menu.creationDate = json.optString("creation_date");
        // Every field is read with optString, so a missing key yields an empty string rather than
        // null.
        menu.lastChangedDate = json.optString("last_changed_date");

        // Children are parsed by the same method, so nesting goes as deep as the JSON does. For
        // example, one item with two children that each have one child gives a secondLeverMenu of
        // size 2, and each child's own list has size 1.
        JSONArray secondLeverMenu = json.optJSONArray("second_lever_menu");
        if (!isNullJSONArray(secondLeverMenu)) {
            int length = secondLeverMenu.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject second = secondLeverMenu.optJSONObject(i);
                    if (!isNullJSONObject(second)) {
                        ShopBottomMenu secondMenu = parseMenu(second);
                        menu.secondLeverMenu.add(secondMenu);
                    }
                }
            }
        }
        return menu;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/mapi7/shop/index.php?";
    }
}
