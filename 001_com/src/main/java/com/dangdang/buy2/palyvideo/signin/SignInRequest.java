/*
 * Calls the sign-in gateway for a video URL and turns the reply into a SignInfo. request adds the
 * videoUrl parameter, and hanler reads data.type to pick which nested object to parse:
 * signInSuccessInfo for type 1, signInSuccessRewardInfo for type 2. For type 2 the parsed info
 * also gets a fixed title and a 提交 button label. getType and getSignInfo hold the result only
 * after hanler has run.
 */
package com.dangdang.buy2.palyvideo.signin;

import android.content.Context;

import com.dangdang.buy2.palyvideo.model.SignInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class SignInRequest extends ApiRequest2 {
    public static ChangeQuickRedirect redirect;

    private String mockJson = "{\n" +
            "\t\"status\": 215634,\n" +
            "\t\"errorCode\": 0,\n" +
            "\t\"errorMsg\": \"Lorem ut\",\n" +
            "\t\"errorMessage\": \"ullamco dolor dolor minim\",\n" +
            "\t\"elasped\": -88083329.60246888,\n" +
            "\t\"data\": {\n" +
            "\t\t\"type\": 2,\n" +
            "\t\t\"signInSuccessInfo\": {\n" +
            "\t\t\t\"content\": \"已累积签到1天\\n请继续加油\",\n" +
            "\t\t\t\"title\": \"签到成功\",\n" +
            "\t\t\t\"buttonContent\": \"查看有奖记录\",\n" +
            "\t\t\t\"jumpLink\": {\n" +
            "\t\t\t\t\"app\": \"hybrid: //type=compositionsign\",\n" +
            "\t\t\t\t\"mina\": \"consequat sed Ut\"\n" +
            "\t\t\t},\n" +
            "\t\t\t\"showed\": true\n" +
            "\t\t},\n" +
            "\t\t\"signInSuccessRewardInfo\": {\n" +
            "\t\t\t\"content\": \"已累积签到22天，恭喜获得畅销书一本恭喜获得畅销书一本恭喜获得畅销书一本恭喜获得畅销书一本，请填写收货地址\",\n" +
            "\t\t\t\"username\": \"张三\",\n" +
            "\t\t\t\"phoneNumber\": \"\",\n" +
            "\t\t\t\"grade\": \"1\",\n" +
            "\t\t\t\"address\": \"\",\n" +
            "\t\t\t\"gradeList\": [{\n" +
            "\t\t\t\t\t\"grade\": 1,\n" +
            "\t\t\t\t\t\"description\": \"一年级\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t{\n" +
            "\t\t\t\t\t\"grade\": 2,\n" +
            "\t\t\t\t\t\"description\": \"二年级\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t{\n" +
            "\t\t\t\t\t\"grade\": 3,\n" +
            "\t\t\t\t\t\"description\": \"三年级\"\n" +
            "\t\t\t\t},\n" +
            "\t\t\t\t{\n" +
            "\t\t\t\t\t\"grade\": 4,\n" +
            "\t\t\t\t\t\"description\": \"四年级\"\n" +
            "\t\t\t\t}\n" +
            "\t\t\t]\n" +
            "\t\t}\n" +
            "\t}\n" +
            "}";
    private String videoUrl;
    /**
     * Holds data.type from the last reply; it is 0 when the reply has no type, since optInt falls
     * back to 0.
     */
    private int type;

    /**
     * Null until hanler parses a reply of type 1 or 2.
     */
    private SignInfo signInfo;

    public SignInRequest(Context context, String videoUrl) {
        super(context);
        this.videoUrl = videoUrl;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 20496, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // videoUrl is added to the same map after super.request has run.
        super.request(params);
        params.put("videoUrl", videoUrl);
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirect, false, 20497, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // The base handler runs first; the SignInfo is only built when the reply and its data
        // object are both present.
        super.hanler(response);
        if (response != null){
            JSONObject data = response.optJSONObject("data");
            if (data != null){
                type = data.optInt("type");
                // Any other type leaves signInfo as it was, so getSignInfo stays null after a
                // first reply of type 0 or 3.
                switch (type){
                    case 1:
                        fillSignInfo(data, "signInSuccessInfo");
                        break;

                    case 2:
                        fillSignInfo(data,"signInSuccessRewardInfo");

                        break;
                }
            }
        }
    }

    /**
     * 填充签到数据
     */
    private void fillSignInfo(JSONObject data, String tag) {
        if (PatchProxy.proxy(new Object[]{data, tag}, this, redirect, false, 20498,
                new Class[]{JSONObject.class, String.class}, void.class).isSupported) {
            return;
        }
        // optJSONObject returns null when tag is absent, and that null is passed to fromJson as
        // is.
        JSONObject data0 = data.optJSONObject(tag);
        this.signInfo = new SignInfo();
        signInfo.fromJson(data0);

        // Reads the field set in hanler just before this call, so a type 2 reward form always
        // shows 签到成功 and a 提交 button, whatever the server sent.
        if (type == 2) {
            signInfo.setTitle("签到成功");
            signInfo.setButtonContent("提交");
        }
    }

    public final SignInfo getSignInfo() {
        return signInfo;
    }

    public final int getType() {
        return type;
    }

    @Override
    public String getGatewayUrl(Map<String, String> urlParams) {
        // Fixed path; urlParams is not used here.
        return "/jcomment/compositionContest/signIn?";
    }
}
