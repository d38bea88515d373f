/*
 * Submits the final order. Each setter stores one value in a SubmitInput object. request
 * serializes that object with Gson into a single inputJson parameter, adds payAppType, and the map
 * is sent as POST. reHandleCommonParameter adds device and referral fields to the common
 * parameters, and hanler parses the reply into checkoutResult. The setters must run before
 * request, because the input is serialized only there.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.core.controller.CheckoutUrlResolver;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 结算完成提交
 */
@NBSInstrumented
public final class SubmitCheckoutRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One input object per request instance, so values set for an earlier submission from the same
     * instance stay in it.
     */
    private SubmitInput inputJson = new SubmitInput();
    /**
     * Null until hanler receives a non-null reply.
     */
    public CheckoutBaseModel<CheckoutMainModel> checkoutResult;

    public final void setPayPassword(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8825, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setPayPassword(str);
    }

    public final void setLackProductIds(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8826, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setLackProductIds(str);
    }

    public final void setPresaleMobile(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8827, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setPresaleMobile(str);
    }

    public final void setMobileCaptcha(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8828, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setMobileCaptcha(str);
    }

    public final void setBootLink(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8829, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setBootLink(str);
    }

    /**
     * Stored as an int and always serialized, so it goes out as 0 when never set.
     */
    public final void setGetPasswordWay(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 8830, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setGetPasswordWay(i);
    }

    public final void setCaptchaMobile(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8831, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputJson.setCaptchaMobile(str);
    }

    public SubmitCheckoutRequest(Context context, HashMap<String, String> map) {
        super(context, map);
        setRequestPost(true);
    }

    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 8832, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new Gson();
        // The instrumented toJson wrapper does the serializing. Gson by default leaves out null
        // fields, so an unset string value is absent from the JSON rather than sent as null.
        map.put("inputJson", NBSGsonInstrumentation.toJson(gson, this.inputJson));
        // 1 when the new-checkout flag is on for this context, otherwise 0.
        map.put("payAppType", CheckoutUrlResolver.isNewCheckoutEnabled(this.mContext) ? "1" : "0");
        // 提交参数含支付密码和验证码，不写入日志
        DebugLog.debug("CheckoutOperate", "request");
        super.request(map);
    }

    public final void reHandleCommonParameter(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 8833, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base common parameters are filled first; the keys below are added on top and replace
        // any entry with the same name.
        super.reHandleCommonParameter(map);
        // Any exception in this block is swallowed, and it also stops the remaining keys. For
        // example, if reading the device id throws, union_id is already present but imei and every
        // key after it are missing.
        try {
            map.put("union_id", StringUtils.nullToEmpty(getAllianceId()));
            map.put("imei", CommonUtils.getDeviceId());
            map.put("imsi", CommonUtils.getSubscriberId());
            String oaid = CommonUtils.getOaid(this.mContext);
            // oaid is sent only when non-empty. The other ids are always put, with a null union_id
            // or macaddress turned into "".
            if (!CommonUtils.isEmptyString(oaid)) {
                map.put("oaid", oaid);
            }
            map.put("macaddress", StringUtils.nullToEmpty(CommonUtils.getUniqueId()));
            // A referral source stored under key ads in the private ads preferences file. When it
            // is set, it is sent after the fixed source tag and a | separator.
            String string = this.mContext.getSharedPreferences("ads", Context.MODE_PRIVATE).getString("ads", "");
            if (!TextUtils.isEmpty(string)) {
                map.put("order_follow_source", "ddapp_android|" + StringUtils.nullToEmpty(string));
            }
        } catch (Exception ignored) {
        }
    }

    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 8834, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(jsonObject);

        // super.hanler still receives a null reply; only the parsing here is skipped.
        if (jsonObject == null) {
            return;
        }

        this.checkoutResult = CheckoutMainParser.parseBaseModel(jsonObject);
        DebugLog.debug("CheckoutOperate", "结算数据完成");
    }

    public final String getTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8835, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getTag();
    }

    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-api/norder/submit?";
    }

    /**
     * Gson payload for inputJson. The SerializedName values fix the JSON keys, so renaming the
     * Java fields does not change what is sent.
     */
    public static final class SubmitInput {
        @SerializedName("payPassword")
        private String payPassword;
        @SerializedName("lackProductIds")
        private String lackProductIds;
        @SerializedName("presaleMobile")
        private String presaleMobile;
        @SerializedName("mobileCaptcha")
        private String mobileCaptcha;
        @SerializedName("bootLink")
        private String bootLink;
        @SerializedName("getPasswordWay")
        private int getPasswordWay;
        @SerializedName("captchaMobile")
        private String captchaMobile;

        public final void setBootLink(String str) {
            this.bootLink = str;
        }

        public final void setPayPassword(String str) {
            this.payPassword = str;
        }

        public final void setLackProductIds(String str) {
            this.lackProductIds = str;
        }

        public final void setPresaleMobile(String str) {
            this.presaleMobile = str;
        }

        public final void setMobileCaptcha(String str) {
            this.mobileCaptcha = str;
        }

        public final void setGetPasswordWay(int i) {
            this.getPasswordWay = i;
        }

        public final void setCaptchaMobile(String str) {
            this.captchaMobile = str;
        }
    }
}
