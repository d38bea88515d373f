/*
 * Parses the commenter header of a detail page from one JSON object: avatar, name, grade, jump
 * link, release time, follow and official flags, check-in total and certification data.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailCommenterModel extends BaseDetailFloorModel implements ResponseParser<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String avaterUrl;      //----用户头像
    public String userName;       //用户名
    public String userGradeUrl;    //用户等级
    public String userJumpUrl;
    public String releaseTime;   //发布时间
    public CertifiedInfoModel certifiedModel; // 认证数据

    public String userId;
    public boolean isFollow;
    public boolean isOfficialCommentator;
    public String clockTotal; //打卡总数



    @Override
    public void parser(JSONObject jsonObject) {
        // Skipped when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32657, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The object is used without a null check, so the caller must pass a non-null one.
        floorType = jsonObject.optString("floorType");
        avaterUrl = jsonObject.optString("avaterUrl");
        userName = jsonObject.optString("userName");
        userGradeUrl = jsonObject.optString("userGradeUrl");
        userJumpUrl = jsonObject.optString("userJumpUrl");
        // The field releaseTime is read from the key "releaseTimeStr".
        releaseTime = jsonObject.optString("releaseTimeStr");

        userId = jsonObject.optString("userId");

        isFollow = jsonObject.optBoolean("isFollow",false);

        // The key is spelled "isofficialCommentator" with a lower-case o, and a missing key gives
        // false.
        isOfficialCommentator = jsonObject.optBoolean("isofficialCommentator",false);

        clockTotal = jsonObject.optString("clockTotal");

        certifiedModel = new CertifiedInfoModel();
        certifiedModel.parser(jsonObject);
    }

}
