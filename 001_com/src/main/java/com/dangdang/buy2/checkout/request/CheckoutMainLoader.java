/*
 * Loads the main checkout data from the norder/get gateway path and turns the JSON reply into
 * models that callers read from the public fields. reHandleCommonParameter records the start time
 * and adds union_id, request adds the coupon flag, and hanler parses the reply through
 * CheckoutMainParser. hanler then logs the elapsed time, tagged with the current HTTPS flag.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.util.Log;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KvStore;
import com.dangdang.utils.HttpSchemeHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CheckoutMainLoader extends BaseCheckoutRequest {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String getGatewayUrl(Map<String, String> paramMap) {
        return "/mservice-api/norder/get?";
    }

    private Context context;

    /**
     * Epoch millis recorded when the parameters are built; it stays 0 until
     * reHandleCommonParameter runs, and hanler subtracts it to get the logged duration.
     */
    private long requestStartTime = 0L;

    public CheckoutMainLoader(Context context, HashMap<String, String> hashMap) {
        super(context, hashMap);
        this.context = context;
        setRequestPost(false);
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void reHandleCommonParameter(Map<String, String> hashMap) {
        // When the PatchProxy call reports isSupported, the patch has already handled the call and
        // the body below is skipped; every method in these loaders follows this pattern.
        if (PatchProxy.proxy(new Object[]{hashMap}, this, patchRedirect, false, 8811, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before the base parameters are built, so the duration hanler logs is measured
        // from here.
        this.requestStartTime = System.currentTimeMillis();
        super.reHandleCommonParameter(hashMap);
        try {
            // Put after the base parameters, so it replaces any union_id already in the map. A
            // null alliance id becomes an empty string, and any exception leaves the key out
            // without failing the request.
            hashMap.put("union_id", StringUtils.nullToEmpty(getAllianceId()));
        } catch (Exception e) {
        }
    }

    @Override
    public final void request(Map<String, String> hashMap) {
        if (PatchProxy.proxy(new Object[]{hashMap}, this, patchRedirect, false, 8812, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Written into the caller's map before the base request reads it.
        hashMap.put("isSupportDiscountCoupon", "1");
        super.request(hashMap);
    }

    @Override
    public final String getTag() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8814, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return super.getTag();
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 8813, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs even for a null reply; only the parsing below is skipped.
        super.hanler(jSONObject);
        if (jSONObject == null) {
            return;
        }

        baseModel = CheckoutMainParser.parseBaseModel(jSONObject);
        // Null when the reply had no data object, while baseModel still carries errorCode,
        // errorMsg and popup.
        mainModel = baseModel.getData();
        Log.d("", "hanler: ");

        try {
            // Any exception from the flag lookup or the logging is swallowed, so handling never
            // fails at this step.
            boolean httpStatus = KvStore.getInstance().getBoolean("FLAG_NEW_HTTP_TO_HTTPS");
            if (httpStatus) {
                // Elapsed millis are cast to int: a start recorded at 1000 and a reply handled at
                // 1450 logs 450.
                DebugLog.logEventDetailed(context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - this.requestStartTime), "#https=1");
                return;
            } else {
                DebugLog.logEventDetailed(context, 2200, 6004, "", "", (int) (System.currentTimeMillis() - this.requestStartTime), "#https=0");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both stay null until a non-null reply is handled.
     */
    public CheckoutMainModel mainModel;
    public CheckoutBaseModel<CheckoutMainModel> baseModel;

}
