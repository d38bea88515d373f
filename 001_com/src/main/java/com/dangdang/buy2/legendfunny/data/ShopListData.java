/*
 * Parses a JSON array of shops into ShopInfo2 entries, each with its own list of PromoInfo links,
 * and also receives three collaborators through the ItemsCallback contract. getItemClasses()
 * declares which types are wanted and in what order. onItemsLoaded() receives the matching
 * instances and stores them by position, so the two methods must keep the same order. Parsing
 * accumulates into shops; entries that are not JSON objects are skipped at both the shop and promo
 * level.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.ModelProvider;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopListData extends BaseModel implements ItemsCallback, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public Presenter feedHandler;
    public ModelProvider followHandler;
    public PopupCallback promoHandler;
    public List<ShopInfo2> shops = new ArrayList();

    public static class ShopInfo2 {
        public String bannerJumpUrl;
        public String bannerUrl;
        public String focusCount;
        public boolean focused;
        public boolean isDdShop;
        public String logoUrl;
        public String shopId;
        public String shopJumpUrl;
        public String shopName;
        public String shopType;
        public List<PromoInfo> promos = new ArrayList();
    }

    public static final class PromoInfo {
        public String jumpUrl;
        public String name;
    }

    @Override // com.dangdang.utils.ResultParser
    public void parser(Object obj) {
        // The argument must be a JSONArray or null; other types throw ClassCastException at this
        // cast.
        JSONArray shopArray = (JSONArray) obj;
        // A null or empty array returns early and leaves shops unchanged.
        if (PatchProxy.proxy(new Object[]{shopArray}, this, patchRedirect, false, 14598, new Class[]{JSONArray.class}, Void.TYPE).isSupported || shopArray == null || shopArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < shopArray.length(); i++) {
            // optJSONObject returns null for entries that are not objects, and those shops are
            // skipped.
            JSONObject shopObject = shopArray.optJSONObject(i);
            if (shopObject != null) {
                ShopInfo2 shopInfo2 = new ShopInfo2();
                shopInfo2.shopType = shopObject.optString("shop_type");
                shopInfo2.logoUrl = shopObject.optString("shop_logo");
                shopInfo2.shopName = shopObject.optString("shop_name");
                // Only the integer 1 counts as true: "is_dd_shop": 1 gives true, while 0, 2 or a
                // missing key give false. org.json also coerces a numeric string such as "1" to 1.
                if (shopObject.optInt("is_dd_shop", 0) == 1) {
                    shopInfo2.isDdShop = true;
                } else {
                    shopInfo2.isDdShop = false;
                }
                // Same rule as is_dd_shop: is_focused must equal 1 for the shop to start out as
                // followed.
                if (shopObject.optInt("is_focused", 0) == 1) {
                    shopInfo2.focused = true;
                } else {
                    shopInfo2.focused = false;
                }
                shopInfo2.focusCount = shopObject.optString("shop_focus_number");
                shopInfo2.shopId = shopObject.optString("shop_id");
                shopInfo2.bannerUrl = shopObject.optString("shop_banner_url");
                shopInfo2.shopJumpUrl = shopObject.optString("shop_jump_url");
                shopInfo2.bannerJumpUrl = shopObject.optString("banner_jump_url");
                JSONArray promoArray = shopObject.optJSONArray("promo_list");
                // Promo parsing has its own patch id, so a patch can take over this step for each
                // shop; the shop is still added below in that case, with no promos from this loop.
                if (!PatchProxy.proxy(new Object[]{promoArray, shopInfo2}, this, patchRedirect, false, 14599, new Class[]{JSONArray.class, ShopInfo2.class}, Void.TYPE).isSupported && promoArray != null && promoArray.length() > 0) {
                    for (int j = 0; j < promoArray.length(); j++) {
                        JSONObject promoObject = promoArray.optJSONObject(j);
                        // Promo entries that are not objects are skipped, so promos may hold fewer
                        // items than promo_list.
                        if (promoObject != null) {
                            PromoInfo promoInfo = new PromoInfo();
                            promoInfo.name = promoObject.optString("promo_name");
                            promoInfo.jumpUrl = promoObject.optString("promo_jump_url");
                            shopInfo2.promos.add(promoInfo);
                        }
                    }
                }
                // A shop is added even when promo_list is missing or empty; its promos list then
                // stays empty.
                this.shops.add(shopInfo2);
            }
        }
    }

    @Override // com.dangdang.buy2.legendfunny.contracts.ItemsCallback
    public final Class[] getItemClasses() {
        // The order here, popup, presenter, then model provider, must match the indexes read in
        // onItemsLoaded.
        return new Class[]{PopupCallback.class, Presenter.class, ModelProvider.class};
    }

    @Override // com.dangdang.buy2.legendfunny.contracts.ItemsCallback
    public final void onItemsLoaded(List<Tag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14600, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list needs at least three items in getItemClasses() order. A shorter list throws
        // IndexOutOfBoundsException, and a misordered one fails these casts.
        this.promoHandler = (PopupCallback) list.get(0);
        this.feedHandler = (Presenter) list.get(1);
        this.followHandler = (ModelProvider) list.get(2);
    }
}
