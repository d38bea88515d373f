/*
 * Handles the reply to the product detail HTML request that ProductDetailPresenter.openProduct
 * starts. It hides the loading indicator, checks the response and turns the JSON into text. It
 * then parses that text into a ProductDetailBean with a Gson that can read the shop description,
 * and passes the bean to the presenter's view. The callback keeps the request it was registered
 * on, because the response is read from that same object.
 */
package com.dangdang.business.product.detail2;

import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.buy2.magicproduct.request.ProductDetailHtmlRequest;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class DetailResponseCallback implements ApiRequest2.RequestCallback {

    /*===================================================================---- 常量和变量 ----========================================================*/
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the Gson patch slot and the view that receives the parsed bean.
     */
    final ProductDetailPresenter presenter;

    final ProductDetailHtmlRequest request;

    /*===================================================================---- 函数 ----========================================================*/
    DetailResponseCallback(ProductDetailPresenter productDetailPresenter, ProductDetailHtmlRequest productDetailHtmlRequest) {
        this.presenter = productDetailPresenter;
        this.request = productDetailHtmlRequest;
    }

    /*===================================================================---- overriding method ----========================================================*/

    @Override
    public final void callBack() {
        // PatchProxy is the Robust hot-fix hook: when a patch claims this method, isSupported is
        // true and none of the body runs, not even hiding the loading indicator.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2162, new Class[0], Void.TYPE).isSupported) {
            this.request.setShowLoading(false);
            // When the check fails, the view is never told, so onDetailLoaded does not run for
            // this request.
            if (this.request.checkResponseAndShowMsg()) {


                JSONObject response =this.request.getResponse();

                // The regex matches a backslash followed by n in the serialized text, and each
                // such pair becomes a real newline; for example, the four characters a\nb become
                // a, newline, b.
                String replaceAll = (!(response instanceof JSONObject) ? response.toString() : NBSJSONObjectInstrumentation.toString(response)).replaceAll("\\\\n", "\n");

                ProductDetailPresenter productDetailPresenter = this.presenter;
                // Asks the presenter's patch slot 2161 for a Gson; when no patch answers, one is
                // built inline below.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], productDetailPresenter, ProductDetailPresenter.changeQuickRedirect, false, 2161, new Class[0], Gson.class);

                Gson gson;

                if (proxy.isSupported) {
                    gson = (Gson) proxy.result;
                } else {
                    // serializeNulls only affects output, so for parsing the setting that matters
                    // is the ShopDescBean adapter, which falls back to an empty ShopDescBean
                    // instead of failing the whole detail parse.
                    gson=new GsonBuilder().serializeNulls().registerTypeAdapter(ProductDetailBean.DataBean.ShopDescBean.class, new ProductDetailPresenter.ShopDescDeserializer()).create();
                }
                ProductDetailBean fromJson = !(gson instanceof Gson) ? gson.fromJson(replaceAll, ProductDetailBean.class) : NBSGsonInstrumentation.fromJson(gson, replaceAll, ProductDetailBean.class);
                // Hands the bean to the DetailBeanCallback the presenter was built with.
                this.presenter.view.onDetailLoaded(fromJson);
            }
        }
    }
}
