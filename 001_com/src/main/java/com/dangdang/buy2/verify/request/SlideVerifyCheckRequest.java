/*
 * POST request that sends a finished slide to the check endpoint and parses the reply. It sends
 * the drag points, the time taken, the situation and the puzzle token. Whatever the outcome, a
 * data object in the reply becomes a new SlideVerifyInfo that includes the check code. On success
 * the fragment reads that code as the verify key, and on failure it can use the info as a
 * replacement puzzle.
 */
package com.dangdang.buy2.verify.request;

import android.content.Context;

import com.dangdang.buy2.verify.SlideVerifyInfo;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SlideVerifyCheckRequest extends ApiRequest2 {
    public static ChangeQuickRedirect redirect;
    public SlideVerifyInfo info;
    private String needNewVerifyData;
    private String pointJson;
    private String slideCostTime;
    private String situation;
    private String verifyToken;

    public SlideVerifyCheckRequest(Context context, String pointJson, String slideCostTime, String situation, String verifyToken) {
        super(context);
        setRequestPost(true);
        this.pointJson = pointJson;
        this.slideCostTime = slideCostTime;
        this.situation = situation;
        this.verifyToken = verifyToken;
    }

    /**
     * Must be called before the request parameters are built for the value to be sent; otherwise
     * need_new_verifydata is put with a null value.
     */
    public final void setNeedNewVerifyData(String needNewVerifyData) {
        this.needNewVerifyData = needNewVerifyData;
    }

    @Override
    public final void request(Map<String, String> args) {
        if (PatchProxy.proxy(new Object[]{args}, this, redirect, false, 24247, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base parameters go in first and the five check fields after, so a key the base also sets
        // is overwritten by these.
        super.request(args);
        args.put("point_json", this.pointJson);
        args.put("slide_cost_time", this.slideCostTime);
        args.put("situation", this.situation);
        args.put("verifyToken", this.verifyToken);
        args.put("need_new_verifydata", this.needNewVerifyData);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/slidingVerify/checkSlidingVerifyCode?";
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 24248, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Unlike the code request, this parse does not depend on checkResponse, so info is also
        // filled for failed checks; with no data object, info is left as it was.
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                this.info = new SlideVerifyInfo();
                this.info.token = data.optString("token");
                this.info.bgImgUrl = data.optString("bgImg");
                this.info.slideImgUrl = data.optString("slideImg");
                this.info.encryptKey = data.optString("encryptKey");
                this.info.yPosition = NumberParser.parseFloat(data.optString("y"));
                this.info.heightRatio = NumberParser.parseFloat(data.optString("heightRatio"));
                this.info.checkCode = data.optString("checkCode");
            }
        }
    }
}
