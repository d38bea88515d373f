/*
 * Parses a JSON array of shops into ShopItem objects, each with its promotions as PromoItem
 * entries, and holds three views supplied through setViews. parser walks the array and hands each
 * shop's promo_list to parsePromoList, which appends to that shop's promos. getDependencies lists
 * the navigation, product list and data source view types in the order setViews reads them.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.DataSourceView;
import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.buy2.legend.contract.ProductListView;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopListModel extends BaseModel implements ModelDependent, ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LegendNavigationService header;
    public DataSourceView promotion;
    /**
     * parser appends to this list and never clears it, so each call adds its shops after any
     * earlier ones.
     */
    public List<ShopItem> shops = new ArrayList();
    public ProductListView brand;

    public static class ShopItem {
        public String bannerJumpUrl;
        public String bannerUrl;
        public String focusNumber;
        public boolean isDdShop;
        public boolean isFocused;
        public String logo;
        public String name;
        public List<PromoItem> promos;
        public String shopId;
        public String shopJumpUrl;
        public String type;

        public ShopItem() {
            // promos starts empty, so parsePromoList can add to it without a null check. A shop
            // with no promotions still has an empty list.
            this.promos = new ArrayList();
        }
    }

    public static final class PromoItem {
        public String jumpUrl;
        public String name;
    }

    @Override
    public final Class[] getDependencies() {
        // This order sets the indices in setViews: navigation at 0, product list at 1, data source
        // at 2.
        return new Class[]{LegendNavigationService.class, ProductListView.class, DataSourceView.class};
    }

    @Override
    public final void setViews(List<LegendView> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect, false, 17328, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list needs at least three entries in that order. A shorter list throws
        // IndexOutOfBoundsException, and a wrong type throws ClassCastException.
        this.header = (LegendNavigationService) views.get(0);
        this.brand = (ProductListView) views.get(1);
        this.promotion = (DataSourceView) views.get(2);
    }

    @Override
    public void parser(Object o) {
        JSONArray array = (JSONArray) o;
        int index = 0;
        // A null or empty array adds nothing.
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 17326, new Class[]{JSONArray.class}, Void.TYPE).isSupported || array == null || array.length() <= 0) {
            return;
        }
        // The loop walks the array by index: each pass handles entry i, moves to i + 1, and
        // returns once i reaches the length. A three-entry array runs i = 0, 1 and 2.
        while (true) {
            int i = index;
            if (i >= array.length()) {
                return;
            }
            JSONObject optJSONObject = array.optJSONObject(i);
            // Entries that are not objects give null and are skipped without creating a shop.
            if (optJSONObject != null) {
                ShopItem shopItem = new ShopItem();
                shopItem.type = optJSONObject.optString("shop_type");
                shopItem.logo = optJSONObject.optString("shop_logo");
                shopItem.name = optJSONObject.optString("shop_name");
                // The flag is numeric, and only 1 means true. A 0, a missing key or any other
                // number means false; for example, 2 gives false.
                if (optJSONObject.optInt("is_dd_shop", 0) == 1) {
                    shopItem.isDdShop = true;
                } else {
                    shopItem.isDdShop = false;
                }
                if (optJSONObject.optInt("is_focused", 0) == 1) {
                    shopItem.isFocused = true;
                } else {
                    shopItem.isFocused = false;
                }
                shopItem.focusNumber = optJSONObject.optString("shop_focus_number");
                shopItem.shopId = optJSONObject.optString("shop_id");
                shopItem.bannerUrl = optJSONObject.optString("shop_banner_url");
                shopItem.shopJumpUrl = optJSONObject.optString("shop_jump_url");
                shopItem.bannerJumpUrl = optJSONObject.optString("banner_jump_url");
                // The shop is passed in so promotions go straight into its promos list. A missing
                // promo_list gives null, and the shop keeps an empty list.
                parsePromoList(optJSONObject.optJSONArray("promo_list"), shopItem);
                this.shops.add(shopItem);
            }
            index = i + 1;
        }
    }

    private void parsePromoList(JSONArray promoArray, ShopItem shopItem) {
        // Returns early for a redirect, a null array or an empty one.
        if (PatchProxy.proxy(new Object[]{promoArray, shopItem}, this, changeQuickRedirect, false, 17327, new Class[]{JSONArray.class, ShopItem.class}, Void.TYPE).isSupported || promoArray == null || promoArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < promoArray.length(); i++) {
            JSONObject optJSONObject = promoArray.optJSONObject(i);
            // Non-object entries are skipped, so promos can be shorter than promo_list.
            if (optJSONObject != null) {
                PromoItem promoItem = new PromoItem();
                promoItem.name = optJSONObject.optString("promo_name");
                promoItem.jumpUrl = optJSONObject.optString("promo_jump_url");
                shopItem.promos.add(promoItem);
            }
        }
    }
}
