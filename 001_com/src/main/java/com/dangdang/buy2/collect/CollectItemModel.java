/*
 * Holds one row of the favourites list and tells a multi-type list which view holder and model to
 * use for it. parseJson copies product fields from JSON, turns flag strings into booleans and
 * collects promo entries and action buttons. bindVHClass, getItemType and bindModel then use
 * itemType to pick the holder class and the object it binds. Rows built with type 3 carry an
 * EmptyDataConfig in place of product data.
 */
package com.dangdang.buy2.collect;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.business.vh.common.IMultiTypeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏商品每项数据
 *
 */

public class CollectItemModel implements IMultiTypeModel, IParser {
    public static ChangeQuickRedirect patchRedirect;
    public String productName;
    public String imageUrl;
    public String salePrice;
    public String ebookPrice;
    public String productId;
    public String originalPrice;
    public boolean buyable;
    public String stockText;
    public String downTips;
    public boolean ebook;
    public boolean showAddCart;
    public boolean enableAddCart;
    public List<PromoInfo> promoInfos;
    public List<ActionButton> buttons;
    public EmptyDataVH.EmptyDataConfig emptyData;
    public boolean checked;
    public boolean editable;
    public boolean expanded;
    public int count;

    public static class PromoInfo {
        /**
         * Every parsed promo keeps this default style of 2, since parseJson never reads a style.
         */
        public int style = 2;
        public String tag;
        public String desc;
        public String link;
    }

    public static class ActionButton {
        public String name;
        public String link;
        /** 2按钮 */
        public int type;
    }

    public int viewStyle = 1;
    public int state = 0;

    public CollectItemModel() {
        // The no-argument constructor makes a type 1 list-style product row.
        this.itemType = 1;
    }

    /**
     * 条目类型 1:列表商品 2:网格商品 3:空数据视图
     */
    public CollectItemModel(int itemType) {
        this.itemType = itemType;
    }

    public int itemType;

    @Override
    public Object parser(JSONObject jsonObject) {
        return parseJson(jsonObject);
    }

    public final CollectItemModel parseJson(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 10744, new Class[]{JSONObject.class}, CollectItemModel.class);
        if (result.isSupported) {
            return (CollectItemModel) result.result;
        }

        // Unlike the other parsers here, empty input returns null rather than this, so callers
        // must check the result.
        if (StringUtils.isEmpty(jsonObject)) {
            return null;
        }

        this.productName = jsonObject.optString("productName");
        this.imageUrl = jsonObject.optString("imageUrl");
        this.salePrice = jsonObject.optString("salePrice");
        this.ebookPrice = jsonObject.optString("ebookPrice");
        this.productId = jsonObject.optString("productId");
        this.originalPrice = jsonObject.optString("originalPrice");
        // A flag is true only for the exact string "1". Values such as "0" or "true", and a
        // missing key (empty string), all give false.
        this.buyable = TextUtils.equals(jsonObject.optString("isBuyAble"), "1");
        this.stockText = jsonObject.optString("stockStr");
        this.downTips = jsonObject.optString("downTips");
        this.ebook = TextUtils.equals(jsonObject.optString("isEbook"), "1");
        this.showAddCart = TextUtils.equals(jsonObject.optString("showAddCart"), "1");
        this.enableAddCart = TextUtils.equals(jsonObject.optString("enableAddCart"), "1");

        // When its array is missing, each list keeps its previous value, which is null on a new
        // object. Empty entries inside an array are skipped.
        JSONArray jsonArray = jsonObject.optJSONArray("promoInfo");
        if (!StringUtils.isEmpty(jsonArray)) {
            this.promoInfos = new ArrayList<PromoInfo>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                if (StringUtils.isEmpty(object)) {
                    continue;
                }
                PromoInfo promoInfo = new PromoInfo();
                promoInfo.tag = object.optString("promoTag");
                promoInfo.desc = object.optString("promoDesc");
                promoInfo.link = object.optString("promoLink");

                promoInfos.add(promoInfo);
            }
        }

        JSONArray btnArray = jsonObject.optJSONArray("btnList");
        if (!StringUtils.isEmpty(btnArray)) {
            this.buttons = new ArrayList<ActionButton>();
            for (int i = 0; i < btnArray.length(); i++) {
                JSONObject object = btnArray.optJSONObject(i);
                if (StringUtils.isEmpty(object)) {
                    continue;
                }

                ActionButton actionButton = new ActionButton();
                actionButton.name = object.optString("btnName");
                actionButton.link = object.optString("btnLink");
                // Every parsed button gets type 2, the button style, whatever the JSON holds.
                actionButton.type = 2;

                buttons.add(actionButton);
            }
        }

        return this;
    }

    @Override
    public Class<?> bindVHClass(int viewType) {
        // Any view type other than 1, 2 or 3 returns null, so no holder class is provided for it.
        switch (viewType) {
            case 1:
                return CollectProductVH.class;
            case 2:
                return GridCollectProductVH.class;
            case 3:
                return EmptyDataVH.class;
        }
        return null;
    }

    @Override
    public int getItemType(int position, Object data) {
        // The type comes from the row itself; position and data are not used.
        return itemType;
    }

    @Override
    public Object bindModel(int viewType, Object data) {
        CollectItemModel item = (CollectItemModel) data;
        // The empty-data holder gets only the config taken from the data argument. Other view
        // types get this instance as their model.
        if (viewType == 3) {
            return item.emptyData;
        }
        return this;
    }

}
