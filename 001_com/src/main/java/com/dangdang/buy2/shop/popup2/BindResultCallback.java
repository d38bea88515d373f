/*
 * Handles the reply to the collect-shop request that ShopPopupPresenter.showConfirm sends. It
 * parses the JSON into a BaseResponse to get the top-level error code and message, then reads the
 * "type" field to choose which nested result object to check. On top-level success it first
 * dismisses the popup through the presenter's shared listener. It then shows a toast, and it also
 * closes the popup when the nested result reports success. On top-level failure it only shows the
 * server's message.
 */
package com.dangdang.buy2.shop.popup2;

import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class BindResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ShopPopupPresenter presenter;

    final CollectShopRequest request;

    BindResultCallback(ShopPopupPresenter presenter, CollectShopRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Robust hot-patch hook: when a loaded patch reports that it handled this method, the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JSONObject jsonObject = this.request.getResponse();
        // A null response ends the callback silently, with no toast and no listener call.
        if (jsonObject == null) {
            return;
        }
        Gson gson = new Gson();
        // The instanceof test is true for any non-null value of this static type, so either branch
        // yields the object's JSON text, which Gson maps onto BaseResponse.
        BaseResponse baseResponse = NBSGsonInstrumentation.fromJson(gson, jsonObject instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString(), BaseResponse.class);
        if (baseResponse.getErrorCode() == 0) {
            // onDismiss runs before the type is examined, so it fires on every top-level success.
            // That includes a type that matches neither case, which then falls out of the switch
            // with no toast.
            this.presenter.listener.onDismiss();
            String type = jsonObject.optString("type");
            switch (type) {
                case "bell":
                    JSONObject receiveBellResult = jsonObject.optJSONObject("receive_bell_result");
                    if (receiveBellResult != null) {
                        // optInt returns 0 for a missing key, so a nested object without
                        // "errorCode" counts as success.
                        if (receiveBellResult.optInt("errorCode") == 0) {
                            String errorMsg = receiveBellResult.optString("errorMsg");
                            // On bell success the toast text comes from the nested object's
                            // errorMsg, not from the top-level message.
                            ToastManager.getInstance(DDApplication.getInstance()).show(errorMsg, 2000, 17);
                            this.presenter.listener.onClose();
                            return;
                        }
                        // Nested failure falls back to the top-level errorMsg and skips onClose,
                        // so only the earlier onDismiss has run.
                        this.presenter.showToast(baseResponse.getErrorMsg());
                        return;
                    }
                    this.presenter.showToast(baseResponse.getErrorMsg());
                    return;
                case "reward":
                    JSONObject bindCouponResult = jsonObject.optJSONObject("bind_coupon_result");
                    if (bindCouponResult != null) {
                        JSONObject resultData = bindCouponResult.optJSONObject("data");
                        // Unlike the bell case, no nested errorCode is checked: any present "data"
                        // object counts as success, and its errorMsg is shown before onClose.
                        if (resultData != null) {
                            String errorMsg = resultData.optString("errorMsg");
                            this.presenter.showToast(errorMsg);
                            this.presenter.listener.onClose();
                            return;
                        }
                        this.presenter.showToast(baseResponse.getErrorMsg());
                        return;
                    }
                    this.presenter.showToast(baseResponse.getErrorMsg());
                    return;
            }
        } else {
            // Top-level failure: only the message is shown, and neither onDismiss nor onClose
            // runs.
            this.presenter.showToast(baseResponse.getErrorMsg());
        }
    }
}
