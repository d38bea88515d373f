/*
 * Model for one row of the favourites list, filled from a JSON product object and bound to a view
 * holder by type. parseJson copies string fields, turns flags equal to "1" into true, and builds
 * promotion and button lists, skipping null entries. itemType picks the holder: 1 maps to
 * CollectProductVH, 2 to GridCollectProductVH, 3 to EmptyDataVH. bindModel gives the type 3 holder
 * the emptyData object and gives every other type this object.
 */
package com.dangdang.buy2.collect;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.JsonParser;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的收藏：商品信息
 */
public class CollectProduct implements ItemBinder, JsonParser {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 是否失效，默认false
     */
    public boolean hidden;

    /**
     * 是否选中，默认false
     */
    public boolean pinned;

    /**
     * 是否可选择，默认false
     */
    public boolean selectable;

    /**
     * 是否可购买 0-否 1-是
     */
    public boolean buyable;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 商品图片
     */
    public String imageUrl;

    /**
     * 商品价格
     */
    public String salePrice;

    /**
     * 商品原价
     */
    public String originalPrice;

    /**
     * 电子书价格
     */
    public String ebookPrice;

    /**
     * 商品id
     */
    public String productId;


    /**
     * Null when the JSON has no non-empty promoInfo array.
     */
    public List<PromoInfo> promoInfos;
    /**
     * Null when btnList is missing or empty; each parsed entry has type 2.
     */
    public List<ButtonInfo> buttons;

    /**
     * 商品销售状态
     */
    public String stockStr;

    /**
     * 提示文字
     */
    public String downTips;

    /**
     * 是否是电子书 0-否 1-是
     */
    public boolean isEbook;

    /**
     * false屏蔽加入购物车按钮
     */
    public boolean showAddCart;

    /**
     * 是否可以加入购物车
     */
    public boolean enableAddCart;

    /**
     * 页码[默认为1]
     */
    public int pageIndex = 1;

    /**
     * 请求页面结果行数[默认为0]
     */
    public int pageSize = 0;

    /**
     * Read only by bindModel for type 3.
     */
    public EmptyDataVH.EmptyDataModel emptyData;
    public int viewType;

    /**
     * 商品列表布局
     * 1. 单列 （默认）
     * 2. 网格
     */
    public int itemType;

    /**
     * Defaults to type 1, the single-column row.
     */
    public CollectProduct() {
        itemType = 1;
    }

    public CollectProduct(int itemType) {
        this.itemType = itemType;
    }

    public static class PromoInfo {
        public String promoTag;
        public String promoDesc;
        public String promoLink;
        /**
         * Parsed entries keep this default.
         */
        public int type = 2;
    }

    public static class ButtonInfo {
        public String btnName;
        public String btnLink;
        public int type;
    }

    @Override
    public Class<?> bindVHClass(int type) {
        // Any other type returns null, so no view holder class is given.
        switch (type) {
            case 1:
                return CollectProductVH.class;
            case 2:
                return GridCollectProductVH.class;
            case 3:
                return EmptyDataVH.class;
            default:
                return null;
        }
    }

    @Override
    public Object bindModel(int type, Object str) {
        // str must be a CollectProduct or the cast throws; for other types this instance is
        // returned, not the passed object.
        CollectProduct r = (CollectProduct) str;
        if (type == 3) {
            return r.emptyData;
        } else {
            return this;
        }
    }

    @Override
    public int getItemType(int type, Object model) {
        // Ignores both arguments and answers with this object's itemType.
        return itemType;
    }

    @Override
    public Object parser(JSONObject jsonObject) {
        return parseJson(jsonObject);
    }

    public final CollectProduct parseJson(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 9323, new Class[]{JSONObject.class}, CollectProduct.class);
        if (result.isSupported) {
            return (CollectProduct) result.result;
        }
        // Returns null for an absent object, unlike FilterItem, which returns itself.
        if (CommonUtils.isNullJson(json)) {
            return null;
        }
        // hidden, pinned, selectable, pageIndex, pageSize, viewType and emptyData are left
        // untouched here.
        productName = json.optString("productName");
        imageUrl = json.optString("imageUrl");
        salePrice = json.optString("salePrice");
        ebookPrice = json.optString("ebookPrice");
        productId = json.optString("productId");
        originalPrice = json.optString("originalPrice");

        // Only the exact string "1" gives true; missing or other values give false.
        buyable = TextUtils.equals(json.optString("isBuyAble"), "1");
        stockStr = json.optString("stockStr");
        downTips = json.optString("downTips");
        isEbook = TextUtils.equals(json.optString("isEbook"), "1");
        showAddCart = TextUtils.equals(json.optString("showAddCart"), "1");
        enableAddCart = TextUtils.equals(json.optString("enableAddCart"), "1");
        JSONArray j = json.optJSONArray("promoInfo");
        // The list stays null unless the array has content, and null entries are skipped, so the
        // list can be shorter than the array or even empty.
        if (!CommonUtils.isEmptyJsonArray(j)) {
            promoInfos = new ArrayList<>();
            for (int i = 0; i < j.length(); i++) {
                JSONObject object = j.optJSONObject(i);
                if (CommonUtils.isNullJson(object)) {
                    continue;
                }
                PromoInfo promoInfo = new PromoInfo();
                promoInfo.promoTag = object.optString("promoTag");
                promoInfo.promoDesc = object.optString("promoDesc");
                promoInfo.promoLink = object.optString("promoLink");
                promoInfos.add(promoInfo);

            }
        }

        JSONArray btnList = json.optJSONArray("btnList");
        if (!CommonUtils.isEmptyJsonArray(btnList)) {
            buttons = new ArrayList<>();
            for (int i = 0; i < btnList.length(); i++) {
                JSONObject object = btnList.optJSONObject(i);
                if (CommonUtils.isNullJson(object)) {
                    continue;
                }
                ButtonInfo info = new ButtonInfo();
                info.btnName = object.optString("btnName");
                info.btnLink = object.optString("btnLink");
                // The button type is fixed to 2 whatever the JSON holds.
                info.type = 2;
                buttons.add(info);
            }
        }

        return this;
    }

}
