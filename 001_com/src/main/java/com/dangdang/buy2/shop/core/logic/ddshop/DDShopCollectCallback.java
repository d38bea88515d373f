/*
 * Applies the result of a collect or uncollect request to DDShopMainLogic and shows follow-up
 * feedback. When the context is alive and the response passes, it sets shopInfo.isCollect to the
 * opposite of collectAction, rebinds the view and then reads the JSON body. When errorCode is zero
 * and the type is "bell" or "reward", it builds a PopupBean from the matching nested object and
 * shows it as a dialog on ShopNewActivity. When that payload is missing or rejected, it toasts
 * errorMsg. Other outcomes toast errorMsg or the request's message, each only when it has text.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import android.text.TextUtils;

import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.model.PopupBean;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class DDShopCollectCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopMainLogic logic;
    final CollectShopRequest request;
    /**
     * Holds the collect state as it was when the request was sent. A successful response sets
     * isCollect to its opposite, so true becomes false.
     */
    final boolean collectAction;

    DDShopCollectCallback(DDShopMainLogic logic, CollectShopRequest request, boolean collectAction) {
        this.logic = logic;
        this.request = request;
        this.collectAction = collectAction;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23069, new Class[0], Void.TYPE).isSupported) {
            // The state flips only when checkResponse passes. On failure, shopInfo and the view
            // keep the old state and no toast is shown.
            if (this.logic.isContextAlive() && this.request.checkResponse()) {
                this.logic.shopInfo.isCollect = !this.collectAction;
                if (this.logic.view != null) {
                    this.logic.view.bindShopInfo(this.logic.shopInfo);
                }
                JSONObject response = this.request.getResponse();
                if (response != null) {
                    int errcode = response.optInt("errorCode");
                    response.optInt("is_coupon_bind");
                    // errorMsg is the toast text for most failure paths below, including those
                    // where errorCode is zero but the popup payload can't be used.
                    String toastMsg = response.optString("errorMsg");
                    if (errcode == 0) {
                        // The popup type decides which reward payload the response carries.
                        String collectTip = response.optString("type");
                        int type = -1;
                        // The hashCode case narrows the candidates and equals confirms the exact
                        // string. "bell" maps to 0, "reward" maps to 1, and any other value stays
                        // -1, which falls to the default branch.
                        switch (collectTip.hashCode()) {
                            case -934326481:
                                if (collectTip.equals("reward")) {
                                    type = 1;
                                    break;
                                }
                                break;
                            case 3020035:
                                if (collectTip.equals("bell")) {
                                    type = 0;
                                    break;
                                }
                                break;
                        }
                        PopupBean popupBean;
                        switch (type) {
                            case 0:
                                // The bell path needs receive_bell_result. optString does not
                                // throw for absent keys, so a sparse object still fills every
                                // BellBean field.
                                JSONObject json = response.optJSONObject("receive_bell_result");
                                if (json != null) {
                                    // type keeps the raw type string so the dialog can tell a bell
                                    // popup from a reward popup.
                                    popupBean = new PopupBean();
                                    popupBean.type = collectTip;
                                    popupBean.bell = new PopupBean.BellBean();
                                    popupBean.bell.act_name = json.optString("act_name");
                                    popupBean.bell.start_date = json.optString("start_date");
                                    popupBean.bell.end_date = json.optString("end_date");
                                    popupBean.bell.apply_id = json.optString("apply_id");
                                    popupBean.bell.bell_each_num = json.optString("bell_each_num");
                                    popupBean.bell.memo = json.optString("memo");
                                    // after_collect_txt comes from the top-level response, not
                                    // from the nested bell object.
                                    popupBean.after_collect_txt = response.optString("after_collect_txt");
                                    // The nested errorCode is checked only after the bean is
                                    // built. A non-zero value throws the bean away and toasts the
                                    // outer errorMsg instead.
                                    if (json.optInt("errorCode") != 0) {
                                        ToastManager.getInstance(this.logic.context).show(toastMsg);
                                        return;
                                    } else if (this.logic.context instanceof ShopNewActivity) {
                                        ((ShopNewActivity) this.logic.context).showCollectDialog(popupBean);
                                        return;
                                    } else {
                                        // On any context other than ShopNewActivity, the built
                                        // popup is dropped without feedback, although the collect
                                        // state has already flipped.
                                        return;
                                    }
                                } else {
                                    ToastManager.getInstance(this.logic.context).show(toastMsg);
                                    return;
                                }
                            case 1:
                                // The reward path needs both bind_coupon_result and its data
                                // object. If either is missing, errorMsg is toasted.
                                JSONObject json2 = response.optJSONObject("bind_coupon_result");
                                if (json2 != null) {
                                    popupBean = new PopupBean();
                                    popupBean.type = collectTip;
                                    popupBean.after_collect_txt = response.optString("after_collect_txt");
                                    popupBean.reward = new PopupBean.RewardBean();
                                    JSONObject data = json2.optJSONObject("data");
                                    if (data != null) {
                                        popupBean.reward.custId = data.optString("custId");
                                        popupBean.reward.couponName = data.optString("couponName");
                                        popupBean.reward.applyId = data.optString("applyId");
                                        popupBean.reward.faceValue = data.optString("faceValue");
                                        popupBean.reward.money = data.optString("money");
                                        popupBean.reward.minPrice = data.optString("minPrice");
                                        // couponType and couponApplyMoneyType are read with
                                        // optInt, so a missing or non-numeric value becomes 0.
                                        popupBean.reward.couponType = data.optInt("couponType");
                                        popupBean.reward.mediumScopeId = data.optString("mediumScopeId");
                                        popupBean.reward.mediumScopeIdDesc = data.optString("mediumScopeIdDesc");
                                        popupBean.reward.memo = data.optString("memo");
                                        popupBean.reward.faceValueUnit = data.optString("faceValueUnit");
                                        popupBean.reward.couponApplyMoneyType = data.optInt("couponApplyMoneyType");
                                        popupBean.reward.discountLimit = data.optString("discountLimit");
                                        popupBean.reward.couponMinDiscountDescription = data.optString("couponMinDiscountDescription");
                                        // An empty applyId is handled like a missing payload: the
                                        // filled bean is dropped and errorMsg is toasted.
                                        if (TextUtils.isEmpty(popupBean.reward.applyId)) {
                                            ToastManager.getInstance(this.logic.context).show(toastMsg);
                                            return;
                                        } else if (this.logic.context instanceof ShopNewActivity) {
                                            ((ShopNewActivity) this.logic.context).showCollectDialog(popupBean);
                                            return;
                                        } else {
                                            return;
                                        }
                                    } else {
                                        ToastManager.getInstance(this.logic.context).show(toastMsg);
                                        return;
                                    }
                                } else {
                                    ToastManager.getInstance(this.logic.context).show(toastMsg);
                                    return;
                                }
                            default:
                                // An unknown type toasts request.message only when it is
                                // non-empty.
                                if (!TextUtils.isEmpty(this.request.message)) {
                                    ToastManager.getInstance(this.logic.context).show(this.request.message);
                                    return;
                                }
                                return;
                        }
                    } else if (!TextUtils.isEmpty(toastMsg)) {
                        // A non-zero errorCode toasts errorMsg only when it has text. The collect
                        // state has already flipped by this point.
                        ToastManager.getInstance(this.logic.context).show(toastMsg);
                    }
                } else if (!TextUtils.isEmpty(this.request.message)) {
                    // When there is no JSON body, the request's own message is the fallback toast.
                    ToastManager.getInstance(this.logic.context).show(this.request.message);
                }
            }
        }
    }
}
