/*
 * Activates a stored-value card during checkout by adding its activation password to the shared
 * checkout parameters and parsing the reply into a base checkout model. The caller sets the
 * password with setVcardPassword before sending, then reads getResult after hanler has run. result
 * stays null when isNullJson reports the reply as empty.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ActivateVcardRequest extends BaseCheckoutRequest {
    private String vcardPassword; //	当当卡激活密码
    private CheckoutBaseModel<CheckoutMainModel> result;

    public ActivateVcardRequest(Context context, @Nullable HashMap<String, String> extraParams) {
        super(context, extraParams);
    }


    @Override
    public final void request(Map<String, String> parames) {
        if (PatchProxy.proxy(new Object[]{parames},this,patchRedirect72,false, 8798,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(parames);
        // The password is put after the base request has filled the map, so it replaces any
        // vcard_pwd entry copied from extraParams. It is null if setVcardPassword was never
        // called.
        parames.put("vcard_pwd", vcardPassword);
    }


    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect72,false,8799,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);

        if (isNullJson(json)) {
            return;
        }
        result = CheckoutMainParser.parseBaseModel(json);
    }


    public final void setVcardPassword(String vcardPassword) {
        this.vcardPassword = vcardPassword;
    }

    public final CheckoutBaseModel<CheckoutMainModel> getResult() {
        return result;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/vcard/active?";
    }


    public static ChangeQuickRedirect patchRedirect72;
}
