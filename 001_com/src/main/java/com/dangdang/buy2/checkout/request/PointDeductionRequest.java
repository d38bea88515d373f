/*
 * Applies a points deduction amount to the order. setPointAmount supplies the amount, request
 * sends it before the base request runs, and hanler parses the main checkout model into mainModel
 * only when checkResponse passes. getTag defers to the base unless a patch answers.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PointDeductionRequest extends BaseCheckoutRequest {
    private String pointAmount;
    public CheckoutMainModel mainModel;

    public static ChangeQuickRedirect quickRedirect;

    public PointDeductionRequest(Context context, HashMap<String, String> arguments) {
        super(context, arguments);
        // Starts as an empty string, so an unset amount is sent as "" rather than null.
        this.pointAmount = "";
    }


    public final void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8855, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        receiveMap.put("point_deduction_amount", StringUtils.nullToEmpty(this.pointAmount));
        super.request(receiveMap);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8856, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonMap);

        // A failed check returns early, so mainModel keeps its previous value, which is null on
        // the first call.
        if (!checkResponse()) {
            return;
        }

        // Uses parseMainModel rather than parseBaseModel, so the field holds a CheckoutMainModel
        // rather than a wrapping CheckoutBaseModel.
        mainModel = CheckoutMainParser.parseMainModel(jsonMap);
    }

    @Override
    public String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8857, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/point/use_point_new?";
    }


}
