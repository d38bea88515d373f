/*
 * Parses the check-in floor's answer into a header, today's check-in state, a list of rule strings
 * and one entry per day of the check-in run, and pairs the floor with a section loader.
 * createPresenter and parser first try the Robust PatchProxy. parser narrows its return type to
 * SignInModel, so callers get the concrete type. When data or signInfo is empty, the matching
 * fields are left as they were.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.loader.SilverSectionLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到模型
 */
public class SignInModel extends BaseModel {
    public static ChangeQuickRedirect redirect16;
    /**
     * signedToday and checkedInToday come from two different keys, isHaveSign and
     * today_has_checked_in, and are stored apart.
     */
    public boolean signedToday, remindSet, checkedInToday, hasExtraBonus;
    public String silverBellNum, continuousDoc, checkInButtonText;
    public static final class SignProcessDay {
        public boolean signed, precious;
        public String date;
    }
    /**
     * One entry per element of signProcess, kept in the order of the answer.
     */
    public List<SignProcessDay> signProcess;
    public List<String> rules;
    public ModelHeader header;

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect16, false, 20143, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverSectionLoader();
    }

    @Override
    public SignInModel parser(JSONObject toJson) {
        // The proxy is asked for a SignInModel result, so a patch must return that type for the
        // cast to succeed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toJson}, this, redirect16, false, 20144, new Class[]{JSONObject.class}, SignInModel.class);
        if (result.isSupported) {
            return (SignInModel) result.result;
        }
        if (toJson == null) {
            // A null answer gives null, while an answer without data returns this model unchanged.
            return null;
        }
        JSONObject data = toJson.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return this;
        }
        JSONObject optJSONObject = data.optJSONObject("header");
        if (!CommonUtils.isNullJson(optJSONObject)) {
            header = new ModelHeader();
            header.title = optJSONObject.optString("main_title");
            header.titleLink = optJSONObject.optString("main_title_link");
            header.titlePic = optJSONObject.optString("main_title_pic");
            header.subtitle = optJSONObject.optString("subtitle");
            header.subtitleLink = optJSONObject.optString("subtitle_link");
        }
        JSONObject signJson = data.optJSONObject("signInfo");
        if (!CommonUtils.isNullJson(signJson)) {
            // 今日是否已签到
            signedToday = signJson.optBoolean("isHaveSign");
            // 是否已设置提醒
            remindSet = signJson.optBoolean("isSetRemind");
            // 银豆数量
            silverBellNum = signJson.optString("silverBellNum");
            // 连续签到规则
            continuousDoc = signJson.optString("continuousSignDoc");
            // These keys are snake_case, unlike the camelCase keys above, and both kinds are read
            // from the same signInfo object.
            checkedInToday = signJson.optBoolean("today_has_checked_in");
            hasExtraBonus = signJson.optBoolean("has_extra_bonus");
            // Key names must match the answer exactly, because a missing key gives an empty
            // string.
            checkInButtonText = signJson.optString("chekin_button_text");
            JSONArray jsonArray = signJson.optJSONArray("chekin_rule");
            if (!CommonUtils.isEmptyJsonArray(jsonArray)) {
                // A new list replaces the old one, and elements are kept in order, with optString
                // turning numbers into their text.
                rules = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    rules.add(jsonArray.optString(i));
                }
            }
            JSONArray signDays = signJson.optJSONArray("signProcess");
            if (!CommonUtils.isEmptyJsonArray(signDays)) {
                signProcess = new ArrayList<SignProcessDay>();
                for (int i = 0; i < signDays.length(); i++) {
                    JSONObject day = signDays.optJSONObject(i);
                    SignProcessDay d = new SignProcessDay();
                    // A day counts as signed only when isSign is true; a missing value gives
                    // false.
                    d.signed = day.optBoolean("isSign");
                    d.date = day.optString("signDate");
                    // precious is read the same way and is false when isPrecious is missing.
                    d.precious = day.optBoolean("isPrecious");
                    signProcess.add(d);
                }
            }
        }
        return this;
    }

    public SignInModel(FloorContext context) {
        super(context);
    }
}
