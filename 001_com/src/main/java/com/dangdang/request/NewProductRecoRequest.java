/*
 * Requests new-product recommendations from the personalized reco gateway and parses the reply
 * into menus of products. request adds the method, ref and udid keys, then merges any map given
 * through setExtraParams. hanler reads floor_identification and turns each object in reco_menu
 * into a NewProductFirstStartEntity whose product list comes from parseProducts, which attaches
 * promo tags through parsePromoTags. Each product is stamped with the floor identification and its
 * menu title. The request and parsing methods first let PatchProxy take over the call when a patch
 * handles it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.NewProductFirstStartEntity;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName: NewProductRecoRequest
 */
public final class NewProductRecoRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until hanler receives an accepted reco_menu array; getRecoMenus returns it as is,
     * so callers must handle null.
     */
    private List<NewProductFirstStartEntity> recoMenus;
    /**
     * Optional; it is merged into params last, so its entries replace the fixed keys of the same
     * name.
     */
    private Map<String, String> extraParams;
    /**
     * Read in hanler before the products are parsed, because parseProducts copies it into each
     * product's logger_for_product.
     */
    private String floorIdentification;

    public NewProductRecoRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32729, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fixed keys are put after super.request returns, so the superclass call does not see
        // them in params.
        super.request(params);
        params.put("method", "new_products_reco");
        params.put("ref", "new_product_list");
        params.put("udid", "id");
        // putAll runs last, so an extra entry such as ref=x replaces new_product_list.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32730, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONArray menuJson = jsonObject.optJSONArray("reco_menu");
        // When reco_menu is rejected, the method returns before recoMenus or floorIdentification
        // is set, so both keep their earlier values.
        if (isNullJSONArray(menuJson)) {
            return;
        }

        recoMenus = new ArrayList<NewProductFirstStartEntity>();
        int size = menuJson.length();
        floorIdentification = jsonObject.optString("floor_identification");
        for (int i = 0; i < size; i++) {
            JSONObject json = menuJson.optJSONObject(i);
            // Menu entries that are not objects are skipped, so recoMenus can be shorter than
            // reco_menu.
            if (isNullJSONObject(json)) {
                continue;
            }
            NewProductFirstStartEntity entity = new NewProductFirstStartEntity();
            entity.title = json.optString("menu");
            JSONArray products = json.optJSONArray("items");
            // parseProducts returns null when items is rejected, so an entity's productList may be
            // null.
            entity.productList = parseProducts(products, entity.title);
            recoMenus.add(entity);
        }
    }

    public final List<NewProductFirstStartEntity> getRecoMenus() {
        return recoMenus;
    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Maps each object in the array to a BaseProductInfo in order, skipping non-objects; mainTitle
     * is the menu title written into every product.
     */
    private List<BaseProductInfo> parseProducts(JSONArray json, String mainTitle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json, mainTitle}, this, changeQuickRedirect, false, 32731, new Class[]{JSONArray.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<BaseProductInfo>) proxyResult.result;
        }
        if (isNullJSONArray(json)) {
            return null;
        }
        List<BaseProductInfo> products = new ArrayList<BaseProductInfo>();
        int size = json.length();
        for (int i = 0; i < size; i++) {
            JSONObject object = json.optJSONObject(i);
            if (isNullJSONObject(object)) {
                continue;
            }
            BaseProductInfo info2 = new BaseProductInfo();
            info2.id = object.optString("product_id");
            info2.image_url = object.optString("img");
            info2.name = object.optString("product_name");
            info2.price = object.optString("sale_price_str");
            info2.authorname = object.optString("author_name");
            info2.pubtime = object.optString("pubtime_cn");
            info2.pubname = object.optString("pubname");
            info2.subtitle = object.optString("sub_title");
            info2.shop_name = object.optString("shop_name");
            info2.logger_for_product = floorIdentification;
            info2.mainTitle = mainTitle;
            parsePromoTags(info2, object);
            products.add(info2);
        }
        return products;
    }

    private void parsePromoTags(BaseProductInfo baseProductInfo, JSONObject object) {
        if (PatchProxy.proxy(new Object[]{baseProductInfo, object}, this, changeQuickRedirect, false, 32732, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        JSONArray promo_tags = object.optJSONArray("promo_label");
        // productTags is only created when promo_label is an array; otherwise it is not assigned
        // here.
        if (promo_tags != null && !JSONObject.NULL.equals(promo_tags)) {
            baseProductInfo.productTags = new ArrayList<ProductTag>();
            for (int i = 0; i < promo_tags.length(); i++) {
                JSONObject tagItem = promo_tags.optJSONObject(i);
                if (isNullJSONObject(tagItem)) {
                    continue;
                }
                ProductTag tag = new ProductTag();
                tag.name = tagItem.optString("Label_name");
                tag.type = tagItem.optInt("Tag_type");
                baseProductInfo.productTags.add(tag);
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/reco/personalized/recobymethod?";
    }
}
