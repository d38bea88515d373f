/*
 * Binds a book extraction code to the current checkout. setExtractionCodePwd supplies the code,
 * request adds it under book_extraction_code_pwd, and hanler parses the reply into result as a
 * checkout model.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BookExtractionCodeBindRequest extends BaseCheckoutRequest {
    private String extractionCodePwd;
    public CheckoutBaseModel<CheckoutMainModel> result;


    public static ChangeQuickRedirect quickRedirect;

    public BookExtractionCodeBindRequest(Context context, HashMap<String, String> arguments) {
        super(context, arguments);

    }

    /**
     * Call before request; an unset code is sent as null.
     */
    public final void setExtractionCodePwd(String extractionCodePwd) {
        this.extractionCodePwd = extractionCodePwd;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8765, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        receiveMap.put("book_extraction_code_pwd", this.extractionCodePwd);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8766, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first, even for a null reply; only after it does a null reply stop
        // the method, leaving result unchanged.
        super.hanler(jsonMap);
        if (jsonMap == null) {
            return;
        }
        // Same parser as the back-to-cart reply, so both requests yield
        // CheckoutBaseModel<CheckoutMainModel>.
        this.result = CheckoutMainParser.parseBaseModel(jsonMap);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/mbook_extraction_code/bind_use?";
    }

}
