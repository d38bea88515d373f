/*
 * Handles the reply to the bonus-bind request that ShopPopupPresenter.showConfirmWithCode sends.
 * After a top-level success it dismisses the popup, parses the "bonus" object into a BonusBean and
 * scans its coupon bind details. The mode value chooses which messages appear: mode 1 shows the
 * first matching detail's message, or the top-level message when neither count is positive, while
 * mode 0 shows only the top-level message after the scan. The whole body sits inside a try that
 * catches Throwable, so any failure while reading the reply ends as a toast of the exception
 * message.
 */
package com.dangdang.buy2.shop.popup2;

import com.dangdang.buy2.shop.model.BonusBean;
import com.dangdang.buy2.shop.floorjson.ShopBonusRequest;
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
public final class BonusBindCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ShopPopupPresenter presenter;

    final ShopBonusRequest request;

    /**
     * With mode 1 per-coupon messages are shown, and with mode 0 only the top-level message is
     * shown. Any other value shows no toast on success, although onConfirm can still fire.
     */
    final int mode;

    BonusBindCallback(ShopPopupPresenter presenter, ShopBonusRequest request, int mode) {
        this.presenter = presenter;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public final void callBack() {
        // Robust hot-patch hook: when a patch handles this method, the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JSONObject o = this.request.getResponse();
        if (o == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // Only the top-level errorCode and errorMsg are needed from this parse; the bonus
            // details are parsed separately below with the same Gson instance.
            BaseResponse baseResponse = NBSGsonInstrumentation.fromJson(gson, o instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(o) : o.toString(), BaseResponse.class);
            if (baseResponse.getErrorCode() == 0) {
                this.presenter.listener.onDismiss();
                JSONObject bonusObj = o.optJSONObject("bonus");
                BonusBean bean = NBSGsonInstrumentation.fromJson(gson, bonusObj instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(bonusObj) : bonusObj.toString(), BonusBean.class);
                // Success takes priority: when succNum > 0 the failure branch is not checked, even
                // if failNum is also positive.
                if (bean != null && bean.coupons_bind_result != null && bean.coupons_bind_result.succNum > 0) {
                    for (int i = 0; i < bean.coupons_bind_result.detail.size(); i++) {
                        BonusBean.CouponsBindResultBean.DetailBean detail = bean.coupons_bind_result.detail.get(i);
                        // Only the first detail with errorCode 0 is used, and the break means
                        // onConfirm fires at most once. If no detail has errorCode 0 despite
                        // succNum > 0, onConfirm is not called.
                        if (detail.errorCode == 0) {
                            if (this.mode == 1) {
                                this.presenter.showToast(detail.errorMessage);
                            }
                            this.presenter.listener.onConfirm();
                            break;
                        }
                    }
                } else if (bean != null && bean.coupons_bind_result != null && bean.coupons_bind_result.failNum > 0) {
                    for (int j = 0; j < bean.coupons_bind_result.detail.size(); j++) {
                        BonusBean.CouponsBindResultBean.DetailBean detail2 = bean.coupons_bind_result.detail.get(j);
                        // Only the first failing detail's message is shown. onConfirm is never
                        // called on this path, but the popup has already been dismissed.
                        if (detail2.errorCode != 0) {
                            if (this.mode == 1) {
                                this.presenter.showToast(detail2.errorMessage);
                            }
                            break;
                        }
                    }
                } else if (this.mode == 1) {
                    this.presenter.showToast(baseResponse.getErrorMsg());
                }
                // Example: mode 0 with succNum 1 runs onConfirm from the first loop, shows nothing
                // there, then reaches this toast of the top-level message.
                if (this.mode == 0) {
                    this.presenter.showToast(baseResponse.getErrorMsg());
                    return;
                }
                return;
            }
            // Nonzero top-level code: the message is shown whatever the mode, and onDismiss is not
            // called.
            this.presenter.showToast(baseResponse.getErrorMsg());
        } catch (Throwable ex) {
            // Any Throwable, including a parse error, is reported to the user as a toast of its
            // message.
            this.presenter.showToast(ex.getMessage());
        }
    }
}
