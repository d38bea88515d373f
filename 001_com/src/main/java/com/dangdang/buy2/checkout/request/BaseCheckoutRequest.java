/*
 * Shared base for the checkout API calls: it fills the common order-flow parameters, adds the
 * session token, exposes the popup text of the last response and routes to login on the error code
 * handled in hanler. Subclasses override request to add keys around super.request, override hanler
 * to parse after super.hanler, and return a fixed gateway path. Every method except setExtraParams
 * first asks PatchProxy whether a hot patch takes the call, and returns early if so.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCheckoutRequest extends ApiRequest {

    /**
     * Assigned by casting the constructor's context, so that context must be a NormalActivity or
     * construction throws ClassCastException. request passes it to the pay-channel lookup.
     */
    public NormalActivity activity;
    /**
     * Optional extras copied into every request map; null means none.
     */
    private HashMap<String, String> extraParams;

    public BaseCheckoutRequest(Context context, @Nullable HashMap<String, String> extraParams) {
        super(context);
        this.extraParams = extraParams;
        activity = (NormalActivity) context;
    }

    public final void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public void reHandleCommonParameter(Map<String, String> parames) {
        if (PatchProxy.proxy(new Object[]{parames},this,patchRedirect,false, 8792,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.reHandleCommonParameter(parames);
        // Put after the base common parameters, so the session id replaces any token already in
        // the map.
        parames.put("token", CommonUtils.getSessionId(mContext));
    }

    public final String getAllianceId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect,false,8793,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        String id = "";
        long time = new Date().getTime();
        long pre_time = CommonPrefs.getInstance(mContext).getLong("alliance_id_init_time");
        // One day in milliseconds is 24*60*60*1000 = 86,400,000. An id saved 10 hours ago
        // (36,000,000 ms) is reused, while one saved 30 hours ago is ignored.
        long day = 24 * 60 * 60 * 1000;
        if ((time - pre_time) < day) {
            id = CommonPrefs.getInstance(mContext).getString("alliance_id");
        }
        // This covers both an expired and an empty stored id. TextUtils.isEmpty also treats null
        // as empty, so the device key is the fallback.
        if (TextUtils.isEmpty(id)) {
            id = CommonUtils.getDeviceKey(mContext);
        }
        return id;
    }


    @Override
    public void request(Map<String, String> parames) {
        if (PatchProxy.proxy(new Object[]{parames},this,patchRedirect,false, 8794,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }

        parames.put("action", "get_order_flow");
        parames.put("has_weixin", "1");
        // When the tag is 0, the receive flag is added along with the stored time, written as the
        // decimal text of the long.
        if (FirstProPreferences.getFirstProTag() == 0) {
            long firstProTime = FirstProPreferences.getFirstProTime();
            parames.put("is_received", "1");
            parames.put("received_date", String.valueOf(firstProTime));
        }
        //需要通知webserver，App是否安装有招行的一网通支付app
        String payChennelCode = PayUrlBuilder.getPayChannelCode(activity);
        if (cmbapi.CMBApiFactory.createCMBAPI(activity, payChennelCode).isCMBAppInstalled()) {
            parames.put("hasYwtApp", "1");
        } else {
            parames.put("hasYwtApp", "0");
        }

        // Extras are copied after the fixed keys above, so an extra with the same name, such as
        // action, overrides them.
        if (extraParams != null) {
            parames.putAll(extraParams);
        }

        // Put after the extras, so no extra can change this value.
        parames.put("ddv_card_switch", "1");
        setTimeOut(20 * 1000);
        super.request(parames);
    }


    public final String getPopupContent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect,false,8795,new Class[0],String.class);
        if (proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Returns an empty string, never null, when there is no response, no popup object or no
        // content field.
        if (isNullJSONObject(getResponse())) {
            return "";
        }
        if (isNullJSONObject(getResponse().optJSONObject("popup"))) {
            return "";
        }
        return getResponse().optJSONObject("popup").optString("content", "");
    }


    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect,false,8796,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        super.hanler(json);
        // getInt throws JSONException when errorCode is missing or not numeric. That exception is
        // only logged, so no redirect happens and the subclass handling still runs afterwards.
        try {
            if (json.getInt("errorCode") == -1024) {//处理未登录错误码
                UrlDispatcher.getInstance().route(mContext, "login://").dispatch();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checked by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
}
