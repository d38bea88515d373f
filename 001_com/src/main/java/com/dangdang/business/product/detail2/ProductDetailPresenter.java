/*
 * Drives the product detail data. openProduct picks which product id to request and fires an async
 * ProductDetailHtmlRequest, whose DetailResponseCallback parses the reply and calls back into
 * view. buildMenu creates the quick-navigation menu from the reply's menu beans. findMenuIndex
 * maps a list position to a menu entry through the anchor_mark of the nearest title floor at or
 * before it. ShopDescDeserializer is the Gson adapter the callback registers, so a bad shop_desc
 * value does not sink the detail parse.
 */
package com.dangdang.business.product.detail2;

import android.content.Context;

import com.dangdang.business.product.detail.ProductDetailCallbacks;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.buy2.magicproduct.request.ProductDetailHtmlRequest;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ProductDetailPresenter implements ProductDetailCallbacks.DetailMenuCallback {

    /*===================================================================---- 常量和变量 ----========================================================*/
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-visible so DetailResponseCallback can deliver the parsed bean; set once in the
     * constructor.
     */
    ProductDetailCallbacks.DetailBeanCallback view;

    /*===================================================================---- 函数 ----========================================================*/
    public ProductDetailPresenter(ProductDetailCallbacks.DetailBeanCallback view) {
        this.view = view;
    }

    /*===================================================================---- overriding method ----========================================================*/

    @Override
    public final void openProduct(Context context, Product product, String costomerServiceType) {
        // Patch slot 2158; when a Robust patch handles the call, no request is sent here.
        if (!PatchProxy.proxy(new Object[]{context, product, costomerServiceType}, this, changeQuickRedirect, false, 2158, new Class[]{Context.class, Product.class, String.class}, Void.TYPE).isSupported) {
            String productId = "";
            // A main_product_id is used only when it is non-empty and parses to a positive number;
            // for example, "0" falls back to product.id.
            if (!StringUtils.isEmpty(product.main_product_id) && NumberParser.parseInt(product.main_product_id) > 0) {

                productId = product.main_product_id;
            } else {

                productId = product.id;
            }
            String pod_product_id = "";
            // pod_product_id is sent only for pod-type products; otherwise an empty string goes
            // out.
            if (product.pod_type) {

                pod_product_id = product.pod_product_id;
            }
            ProductDetailHtmlRequest productDetailHtmlRequest = new ProductDetailHtmlRequest(context, productId, costomerServiceType, pod_product_id);
            // The loading indicator shows now and is hidden by the callback when the reply
            // arrives; toasts are suppressed.
            productDetailHtmlRequest.setShowToast(false);
            productDetailHtmlRequest.setShowLoading(true);
            // The callback keeps this request so it can read the response from the same object.
            productDetailHtmlRequest.asyncRequest(new DetailResponseCallback(this, productDetailHtmlRequest));
        }
    }

    @Override
    public final DetailMenu buildMenu(DetailMenu menu, List<ProductDetailBean.MenuBean> menuBeans) {
        DetailMenu detailMenu;
        // Patch slot 2159 may supply the whole result.
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{menu, menuBeans}, this,changeQuickRedirect, false, 2159, new Class[]{DetailMenu.class, List.class}, DetailMenu.class);
        if ( proxy.isSupported) {
            detailMenu=(DetailMenu)proxy.result;
        } else {

            detailMenu = menu;
            // An existing menu is returned as is, so menuBeans only shape the menu while the
            // caller's menu is still null.
            if (detailMenu != null) {
                detailMenu = menu;
            } else {
                DetailMenu detailMenu2;

                detailMenu2 = new DetailMenu();
                detailMenu2.title = "快速导航";
                detailMenu2.items = new ArrayList();
                // One item per menu bean in list order, with pos recording that order; an empty
                // list yields a titled menu with no items.
                for (int i=0; i < menuBeans.size(); i++) {
                    DetailMenu.MenuItem item = new DetailMenu.MenuItem();
                    item.name = menuBeans.get(i).name;
                    item.index = menuBeans.get(i).index;
                    item.pos = i;
                    detailMenu2.items.add(item);
                }
                detailMenu = detailMenu2;
            }
        }
        return detailMenu;
    }

    @Override
    public final int findMenuIndex(List<BaseProductDetailBean> baseProductDetailBeans, int size, List<DetailMenu.MenuItem> items) {
        int intValue;
        String str;
        // Patch slot 2160 may supply the index.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseProductDetailBeans, Integer.valueOf(size), items}, this, changeQuickRedirect, false, 2160, new Class[]{List.class, Integer.TYPE, List.class}, Integer.TYPE);
        if (proxy.isSupported) {
            intValue = ((Integer) proxy.result).intValue();
        } else {

            String str2 = "";
            // Walks backward from position size down to 0 to find the nearest detail_title floor
            // at or above it. A size of -1, which findLastCompletelyVisibleItemPosition gives when
            // no row is fully shown, ends the loop at once with an empty anchor.
            int i = size;
            while (true) {
                size = i;
                if (size < 0) {
                    str = str2;
                    break;
                }

                int previous = size - 1;
                BaseProductDetailBean bean2 = baseProductDetailBeans.get(size);
                i = previous;
                if ("detail_title".equals(bean2.floor_type)) {
                    // Title floors are taken to be DetailBean instances, whose anchor_mark ties
                    // the floor to a menu item's index.
                    str = ((ProductDetailBean.DetailBean)bean2).anchor_mark;
                    break;
                }
            }
            // Returns the first item whose index equals the anchor, else 0. Example: position 4 is
            // detail_title with anchor "intro" and position 5 is detail_image; size 5 finds
            // "intro" at 4, and items [top, intro] give 1.
            intValue = 0;
            for (int j=0; j < items.size(); j++) {
                if (items.get(j).index.equals(str)) {
                    intValue = j;
                    break;
                }
            }
        }

        return intValue;
    }

    @NBSInstrumented
    static final class ShopDescDeserializer implements JsonDeserializer {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShopDescDeserializer() {
        }

        @Override
        public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            return parseShopDesc(jsonElement, type, jsonDeserializationContext);
        }

        private ProductDetailBean.DataBean.ShopDescBean parseShopDesc(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, 2163, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, ProductDetailBean.DataBean.ShopDescBean.class);
            ProductDetailBean.DataBean.ShopDescBean shopDescBean = null;
            if (proxy.isSupported) {
                shopDescBean = (ProductDetailBean.DataBean.ShopDescBean) proxy.result;
            } else {
                try {
                    // Throws IllegalStateException when the element is not a JSON object, which
                    // lands in the outer catch.
                    JsonObject asJsonObject =json.getAsJsonObject();
                    try {
                        // This is a probe only; the result is unused. A JsonParseException or
                        // ClassCastException here removes shop_desc from the incoming tree
                        // before the full parse.
                        asJsonObject.getAsJsonObject("shop_desc");
                    } catch (JsonParseException | ClassCastException e)
                    {
                        // An absent shop_desc returns null without throwing, so the tree changes
                        // only when the member exists with a non-object value such as a string or
                        // array.
                        asJsonObject.remove("shop_desc");
                    }
                    // A plain Gson, without this adapter or serializeNulls, parses the repaired
                    // tree.
                    shopDescBean=NBSGsonInstrumentation.fromJson(new Gson(), (JsonElement) asJsonObject, ProductDetailBean.DataBean.ShopDescBean.class);
                } catch (Exception e2) {
                    // The fallback is a default-constructed bean, so callers get an empty shop
                    // description instead of null.
                    e2.printStackTrace();
                    shopDescBean = new ProductDetailBean.DataBean.ShopDescBean();
                }
            }
            return shopDescBean;
        }
    }
}
