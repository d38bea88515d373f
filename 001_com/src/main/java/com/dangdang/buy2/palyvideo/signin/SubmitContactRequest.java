/*
 * Posts the winner's contact details to the submit-contact gateway and parses the reply's data
 * object into a SignInfo. The four values are fixed at construction and copied into the parameter
 * map in request. SignDialogFragment reads getSignInfo once the call returns with errorCode 0.
 */
package com.dangdang.buy2.palyvideo.signin;

import android.content.Context;

import com.dangdang.buy2.palyvideo.model.SignInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class SubmitContactRequest extends ApiRequest2 {
    public static ChangeQuickRedirect redirect;

    private String mockJson = "{\n" +
            "\t\"status\": 215634,\n" +
            "\t\"errorCode\": 0,\n" +
            "\t\"errorMsg\": \"Lorem ut\",\n" +
            "\t\"errorMessage\": \"ullamco dolor dolor minim\",\n" +
            "\t\"elasped\": -88083329.60246888,\n" +
            "\t\"data\": {\n" +
            "\t\t\"content\": \"中奖信息填写成功\",\n" +
            "\t\t\"title\": \"填写成功\",\n" +
            "\t\t\"buttonContent\": \"查看有奖签到记录\",\n" +
            "\t\t\"jumpLink\": {\n" +
            "\t\t\t\"app\": \"hybrid: //type=compositionsign\",\n" +
            "\t\t\t\"mina\": \"consequat sed Ut\"\n" +
            "\t\t}\n" +
            "\t}\n" +
            "}";
    /**
     * 获奖手机号
     */
    private String phoneNumber;
    /**
     * 获奖人用户名
     */
    private String username;
    /**
     * 获奖人邮寄地址
     */
    private String address;
    /**
     * 获奖人年级
     */
    private String grade;

    private SignInfo signInfo;

    /**
     * No value is checked here; SignDialogFragment validates them, and grade arrives as the
     * numeric grade value in string form.
     */
    public SubmitContactRequest(Context context, String username, String phoneNumber, String grade, String address) {
        super(context);
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.grade = grade;
        this.address = address;

    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 20494, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The contact fields are put into the map after super.request, so on a key clash these
        // values win.
        super.request(params);
        params.put("username", username);
        params.put("phoneNumber", phoneNumber);
        params.put("grade", grade);
        params.put("address", address);
    }

    @Override
    public void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirect, false, 20495, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(response);
        // A reply without data leaves signInfo null, which SignDialogFragment then passes on to
        // its presenter.
        if (response != null){
            JSONObject data = response.optJSONObject("data");
            if (data != null){
                this.signInfo = new SignInfo();
                this.signInfo.fromJson(data);
            }
        }
    }

    /**
     * Null until hanler has seen a data object.
     */
    public final SignInfo getSignInfo() {
        return signInfo;
    }

    @Override
    public String getGatewayUrl(Map<String, String> urlParams) {
        // Fixed path ending in '?'; urlParams is not used.
        return "/jcomment/compositionContest/submitContact?";
    }
}
