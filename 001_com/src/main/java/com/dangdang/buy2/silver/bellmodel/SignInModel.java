/*
 * Parses the sign-in block response. It reads the header, today's sign-in state, the reminder
 * setting, the bell count, the streak text, the check-in button text and bonus flag, the check-in
 * rule lines and the day-by-day sign-in process. Everything except the header comes from the
 * signInfo part of the data object. SignInBinder is the binder handed to the base class.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.binder.SignInBinder;
import com.dangdang.buy2.silver.host.SilverHost;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 签到模块
 */
public class SignInModel extends BaseSilverModel {
    public boolean signed;//今天是否签到
    public boolean remindSet;//次日签到通知
    public String bellNum;//银铃数量
    public String signDoc;//连续签到文案
    public List<SignProcessItem> signProcess;//签到流程
    public HeaderInfo header;

    public String checkinButtonText;//签到按钮文字
    public boolean checkedInToday;//今天已签到？
    public boolean extraBonus;//是否有额外奖励
    public List<String> checkinRules;//签到规则

    @Override
    public SignInModel parser(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if(StringUtils.isEmpty(dataJson) == false){
            JSONObject headerJson = dataJson.optJSONObject("header");
            if(StringUtils.isEmpty(headerJson) == false){
                header = new HeaderInfo();
                header.mainTitle = headerJson.optString("main_title");
                header.mainTitleLink = headerJson.optString("main_title_link");
                header.mainTitlePic = headerJson.optString("main_title_pic");
                header.subtitle = headerJson.optString("subtitle");
                header.subtitleLink = headerJson.optString("subtitle_link");
            }
            JSONObject signInfo = dataJson.optJSONObject("signInfo");
            if (StringUtils.isEmpty(signInfo) == false) {
                // signed and checkedInToday are read from two different keys and are not
                // reconciled. A missing key gives false for each.
                signed = signInfo.optBoolean("isHaveSign");
                remindSet = signInfo.optBoolean("isSetRemind");
                bellNum = signInfo.optString("silverBellNum");
                signDoc = signInfo.optString("continuousSignDoc");
                checkedInToday = signInfo.optBoolean("today_has_checked_in");
                extraBonus = signInfo.optBoolean("has_extra_bonus");
                checkinButtonText = signInfo.optString("chekin_button_text");

                JSONArray rulesJson = signInfo.optJSONArray("chekin_rule");
                if (StringUtils.isEmpty(rulesJson) == false) {
                    // Each array entry is taken as text, in order. The list is replaced only when
                    // StringUtils.isEmpty reports the rule array as non-empty.
                    checkinRules = new ArrayList<String>();
                    for (int i = 0; i < rulesJson.length(); i++) {
                        checkinRules.add(rulesJson.optString(i));
                    }
                }

                JSONArray processJson = signInfo.optJSONArray("signProcess");
                if (StringUtils.isEmpty(processJson) == false) {
                    // Builds one SignProcessItem per array entry, in array order, so the list
                    // matches the array entry for entry.
                    signProcess = new ArrayList<SignProcessItem>();
                    for (int i = 0; i < processJson.length(); i++) {
                        JSONObject processItemJson = processJson.optJSONObject(i);
                        SignProcessItem item = new SignProcessItem();
                        item.isSign = processItemJson.optBoolean("isSign");
                        item.signDate = processItemJson.optString("signDate");
                        item.isPrecious = processItemJson.optBoolean("isPrecious");
                        signProcess.add(item);
                    }
                }
            }
        }
        return this;
    }

    public SignInModel(SilverHost host) {
        super(host);
    }

    @Override
    public final ModuleBinder createBinder() {
        return new SignInBinder();
    }


    /**
     * One day of the sign-in process: its date text, whether it was signed and whether it is
     * marked precious.
     */
    public static final class SignProcessItem{
        public String signDate;
        public boolean isSign;
        public boolean isPrecious;
    }
}
