/*
 * Holds the data of the check-in page, which parse fills from its answer along with an optional
 * reward detail and a list of RewardItem entries. A parse with data overwrites every plain field.
 * The reward detail and the item list are replaced only when the answer has them, so absent ones
 * keep their earlier values.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import java.util.List;

public class SignInPage {
    public static ChangeQuickRedirect redirect;
    public static final class SignInDay {
        public String image, label, link, title, date;
        public boolean precious, unlocked, hasBanner, needReport;
    }
    public String title, subtitle, buttonText;
    public boolean hasBonus, hasRule, canRemind, rewardEnabled, reminderSet, canSign;
    /**
     * Built from the rewardDetail object, and left as it was when that object is empty.
     */
    public SignInDay rewardDetail;
    public List<RewardItem> rewardItems;
    /**
     * Starts at 1, and parse falls back to 1 when pageSize is absent, while the other ints fall
     * back to 0.
     */
    public int pageSize = 1;
    public int days;
    /**
     * useLink is a boolean here, unlike the String useLink in BaseModel.
     */
    public boolean signedToday, useLink, taskAward;
    public int signAction;

    /** Fills this page from the check-in answer's data object; an empty answer leaves it as it is. */
    public void parse(JSONObject json) {
        // A null json and a json without data both return before any field is touched.
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return;
        }
        title = data.optString("title");
        subtitle = data.optString("subtitle");
        buttonText = data.optString("buttonText");
        hasBonus = data.optBoolean("hasBonus");
        hasRule = data.optBoolean("hasRule");
        canRemind = data.optBoolean("canRemind");
        rewardEnabled = data.optBoolean("rewardEnabled");
        reminderSet = data.optBoolean("reminderSet");
        canSign = data.optBoolean("canSign");
        pageSize = data.optInt("pageSize", 1);
        days = data.optInt("days");
        signedToday = data.optBoolean("signedToday");
        useLink = data.optBoolean("useLink");
        signAction = data.optInt("signAction");
        taskAward = data.optBoolean("taskAward");
        JSONObject detail = data.optJSONObject("rewardDetail");
        if (!CommonUtils.isNullJson(detail)) {
            rewardDetail = new SignInDay();
            rewardDetail.image = detail.optString("image");
            rewardDetail.label = detail.optString("label");
            rewardDetail.link = detail.optString("link");
            rewardDetail.title = detail.optString("title");
            rewardDetail.date = detail.optString("date");
            rewardDetail.precious = detail.optBoolean("precious");
            rewardDetail.unlocked = detail.optBoolean("unlocked");
            rewardDetail.hasBanner = detail.optBoolean("hasBanner");
            rewardDetail.needReport = detail.optBoolean("needReport");
        }
        JSONArray items = data.optJSONArray("rewardItems");
        if (!CommonUtils.isEmptyJsonArray(items)) {
            rewardItems = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemJson = items.optJSONObject(i);
                RewardItem item = new RewardItem();
                // pit, type and value fall back to 0 when missing or not numeric.
                item.pit = itemJson.optInt("pit");
                item.type = itemJson.optInt("type");
                item.value = itemJson.optInt("value");
                item.valueText = itemJson.optString("valueText");
                item.isChosen = itemJson.optBoolean("isChosen");
                item.chosen = itemJson.optBoolean("chosen");
                // state is derived, not read: it is 3 when isChosen is true and 1 otherwise, and
                // chosen, read separately, has no part in it.
                item.state = item.isChosen ? 3 : 1;
                rewardItems.add(item);
            }
        }
    }
}
