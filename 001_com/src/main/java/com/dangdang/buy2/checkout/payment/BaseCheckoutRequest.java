/*
 * Holds the shared parameters and response handling for the checkout API calls that every other
 * request class in this package extends. Each subclass names its endpoint in getGatewayUrl and may
 * put its own keys in request. It then calls this request, which adds the order-flow action,
 * app-presence flags, the caller's extras and a timeout before handing off to ApiRequest2. After a
 * reply, hanler sends the user to login on error code -1024, and subclasses then parse their own
 * models. Most methods first ask Robust's PatchProxy whether a hot patch replaces them, and return
 * its result when it does.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCheckoutRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caller-supplied keys merged into every request; may be null, in which case nothing is
     * merged.
     */
    private HashMap<String, String> extraParams;
    /**
     * The same object as the constructor's context, kept as a NormalActivity because the
     * pay-channel lookup and the cmbapi check in request take an activity.
     */
    public NormalActivity activity;

    /**
     * The context must be a NormalActivity, since the cast throws a ClassCastException for any
     * other Context.
     */
    public BaseCheckoutRequest(Context context, @Nullable HashMap<String, String> extraParams) {
        super(context);
        this.extraParams = extraParams;
        this.activity = (NormalActivity) context;
    }

    /**
     * Replaces the extras used by the next call to request; passing null stops any extras from
     * being merged.
     */
    public final void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public void reHandleCommonParameter(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10237, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.reHandleCommonParameter(params);
        params.put("token", StringUtils.getToken(this.mContext));
    }

    /**
     * Returns the stored alliance id while it is under a day old, otherwise the default from
     * StringUtils.
     */
    public final String getAllianceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10238, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String allianceId = "";
        // Example: if the id was stored 10 hours ago, now - timeStamp is 36,000,000 ms, which is
        // under 86,400,000, so the stored id is read; at 25 hours the stored id is ignored.
        long now = new Date().getTime();
        long timeStamp = KvStore.getInstance().getLong("alliance_id_init_time");
        // the stored alliance id is only valid for one day
        if (now - timeStamp < 86400000L) {
            allianceId = KvStore.getInstance().getString("alliance_id");
        }
        // An expired entry and a stored empty string are handled the same way: both fall back to
        // the default id.
        if (TextUtils.isEmpty(allianceId)) {
            return StringUtils.getDefaultAllianceId(this.mContext);
        }
        return allianceId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10239, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These fixed keys are put before the extras, so an extras entry with the same key
        // replaces them.
        params.put("action", "get_order_flow");
        params.put("has_weixin", "1");
        // A first-pro tag of 0 reports the stored first-pro time as received_date, together with
        // is_received=1.
        if (FirstProPreferences.getFirstProTag() == 0) {
            long firstProTime = FirstProPreferences.getFirstProTime();
            params.put("is_received", "1");
            params.put("received_date", String.valueOf(firstProTime));
        }
        String payCenterPath = PayUrlBuilder.getPayChannelCode(this.activity);
        // hasYwtApp is "1" or "0" depending on whether the cmbapi SDK, created for the activity's
        // pay channel code, reports its app as installed.
        if (cmbapi.CMBApiFactory.createCMBAPI(this.activity, payCenterPath).isCMBAppInstalled()) {
            params.put("hasYwtApp", "1");
        } else {
            params.put("hasYwtApp", "0");
        }
        // Extras are merged after the fixed keys and after any keys a subclass put before calling
        // here, so on a key clash the extras win.
        if (this.extraParams != null) {
            params.putAll(this.extraParams);
        }
        // Put after the extras, so this key always goes out as "1" whatever the caller passed.
        params.put("ddv_card_switch", "1");
        setTimeOut(20000);
        super.request(params);
    }

    /**
     * Reads popup.content from the last response and returns "" when there is no response, no
     * popup object, or no content field.
     */
    public final String getPopupContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10240, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (isNullJSONObject(getResponse())) {
            return "";
        } else {
            if (isNullJSONObject(getResponse().optJSONObject("popup"))) {
                return "";
            }
            return getResponse().optJSONObject("popup").optString("content", "");
        }
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10241, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        try {
            if (response.getInt("errorCode") == -1024) {
                UrlDispatcher.getInstance().resolveAction(this.mContext, "login://").execute();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
