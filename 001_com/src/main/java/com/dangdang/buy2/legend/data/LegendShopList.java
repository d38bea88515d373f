/*
 * Parses a JSON array of shops into ShopItem records, each with its own PromoItem list, and
 * separately receives three display modules through submitItems. parser walks the array once,
 * skips entries that are not objects, and appends each shop after its promos are filled. shops is
 * never cleared, so repeated calls accumulate. submitItems relies on the list order matching
 * getSupportedClasses: filter, binder, then header.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.HeaderProvider;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LegendShopList extends BaseInfo implements ItemListProvider, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These three are set only by submitItems, from positions 0, 1 and 2 in turn.
     */
    public FilterListener titleModule;
    public LegendItemBinder bannerModule;
    public HeaderProvider listModule;

    //店铺列表数据
    public List<ShopItem> shops = new ArrayList<>();

    public static class ShopItem {
        public String shopType; //店铺类型
        public String shopLogo; //店铺logo
        public String shopName; //店铺名称
        public boolean isDdShop;
        public boolean isFocused; //是否已关注
        public String followNumber; //关注数量
        public String shopId; //店铺id
        public String shopBannerUrl; //店铺banner图片
        public String shopJumpUrl; //店铺店头链接
        public String bannerJumpUrl; //店铺banner链接
        /**
         * Filled during parser from promo_list, and stays empty when that array is missing or
         * empty.
         */
        public List<PromoItem> promos = new ArrayList<>();
    }

    public static final class PromoItem {
        public String promoName;
        public String promoJumpUrl;
    }

    public LegendShopList() {

    }

    @Override
    public void parser(Object result) {
        JSONArray array = (JSONArray) result;
        // A null or empty array returns without touching shops, and input that is not a JSONArray
        // has already thrown ClassCastException at the cast above.
        if (PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 14148, new Class[]{JSONArray.class}, Void.TYPE).isSupported || array == null || array.length() <= 0) {
            return;
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);

            if (obj != null) {
                ShopItem shop = new ShopItem();
                shop.shopType = obj.optString("shop_type");
                shop.shopLogo = obj.optString("shop_logo");
                shop.shopName = obj.optString("shop_name");
                // The flags arrive as integers here: only 1 gives true, a missing key defaults to
                // 0, and any other number is false.
                if (obj.optInt("is_dd_shop", 0) == 1) {
                    shop.isDdShop = true;
                } else {
                    shop.isDdShop = false;
                }

                if (obj.optInt("is_focused", 0) == 1) {
                    shop.isFocused = true;
                } else {
                    shop.isFocused = false;
                }

                shop.followNumber = obj.optString("shop_focus_number");
                shop.shopId = obj.optString("shop_id");
                shop.shopBannerUrl = obj.optString("shop_banner_url");
                shop.shopJumpUrl = obj.optString("shop_jump_url");
                shop.bannerJumpUrl = obj.optString("banner_jump_url");

                JSONArray promoArray = obj.optJSONArray("promo_list");
                // A second patch check guards only the promo loop: if it reports supported, promos
                // are skipped but the shop is still added below.
                if (!PatchProxy.proxy(new Object[]{promoArray, shop}, this, patchRedirect, false, 14149, new Class[]{JSONArray.class, ShopItem.class}, Void.TYPE).isSupported && promoArray != null && promoArray.length() > 0) {
                    for (int j = 0; j < promoArray.length(); j++) {
                        JSONObject promoObj = promoArray.optJSONObject(j);
                        // Promo entries that are not objects are dropped, so promos may be shorter
                        // than promo_list.
                        if (promoObj != null) {
                            PromoItem promoItem = new PromoItem();
                            promoItem.promoName = promoObj.optString("promo_name");
                            promoItem.promoJumpUrl = promoObj.optString("promo_jump_url");
                            shop.promos.add(promoItem);
                        }
                    }
                }
                shops.add(shop);
            }
        }
    }

    @Override
    public final Class[] getSupportedClasses() {
        return new Class[]{FilterListener.class, LegendItemBinder.class, HeaderProvider.class};
    }

    @Override
    public final void submitItems(List<LegendItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 14150, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        titleModule = (FilterListener) items.get(0);
        bannerModule = (LegendItemBinder) items.get(1);
        // Needs at least three items in this order; fewer throw IndexOutOfBoundsException, and a
        // mismatched type throws ClassCastException.
        listModule = (HeaderProvider) items.get(2);
    }
}
