/*
 * Loads a user's membership details for one shop into the public member object. request adds the
 * device udid and the shop id to the parameters. hanler fills in the membership flag, background,
 * nickname and current grade, builds one MemberLevel per grade, and reads an optional upgrade
 * block. Benefits sit in a member_benefits array that runs parallel to memberGrade, so grade i
 * takes its benefits from member_benefits[i]. parseTextRanges supplies the highlighted ranges for
 * both the benefits and the upgrade text.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.member.ShopMember;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopMemberRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String shopId;

    /**
     * Created once in the constructor and filled in place by hanler. Its lists are only added to,
     * so a second response appends to the earlier results.
     */
    public ShopMember member;


    public ShopMemberRequest(Context context, String shopId) {
        super(context);
        member = new ShopMember();
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 23473, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // These entries are put after super.request, so they are added to whatever the base class
        // already placed in the map and replace any entries with the same keys.
        params.put("udid", StringUtils.getUdid(mContext));
        params.put("shopId", shopId);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23474, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);

        if (StringUtils.isJsonEmpty(json)) {
            return;
        }

        JSONObject data = json.optJSONObject("data");
        if (isNullJson(data)) {
            return;
        }
        member.isMember = data.optInt("isMember");
        member.background = data.optString("bg_img");
        member.nickName = data.optString("nickName");

        // current_grade defaults to 0 when absent and may be reset to -1 below.
        member.levelIndex = data.optInt("current_grade");

        JSONArray grades = data.optJSONArray("memberGrade");
        // Counts only the grades actually added, not the array length, so null entries lower the
        // count.
        int gradesCount = 0;
        if (!isNullJson(grades)) {
            for (int i = 0; i < grades.length(); i++) {
                JSONObject grade = grades.optJSONObject(i);
                if (isNullJson(grade)) {
                    continue;
                }
                ShopMember.MemberLevel level = new ShopMember.MemberLevel();
                level.name = grade.optString("name");
                level.key = grade.optString("icon");
                // The loop index i, not gradesCount, selects the benefits, so later grades stay
                // aligned with member_benefits even when a null grade is skipped.
                parseMemberBenefits(data, i, level.memberBenefits);

                member.memberLevels.add(level);
                gradesCount++;
            }
        }
        // the current grade lies beyond the parsed grades
        if (gradesCount < member.levelIndex) {
            // For example, with 3 grades parsed, a current_grade of 4 becomes -1, while a
            // current_grade of 3 is kept, because the check is strictly less than.
            member.levelIndex = -1;
        }

        // A user whose isMember is anything other than 1, including a missing key read as 0, gets
        // the first grade's benefits as member.memberBenefits.
        if (member.isMember != 1) {
            parseMemberBenefits(data, 0, member.memberBenefits);
        }

        // Without an upgrade object, the title and its ranges keep their defaults.
        JSONObject upgrade = data.optJSONObject("upgrade");
        if (isNullJson(upgrade)) {
            return;
        }
        member.upgrade.title = upgrade.optString("title");
        parseTextRanges(upgrade, member.upgrade.textRanges);
    }

    /**
     * Appends the benefits of grade index to out. An absent member_benefits array, or an index at
     * or past its length, adds nothing. Any exception during parsing is swallowed, so out keeps
     * whatever benefits were added before the failure.
     */
    private void parseMemberBenefits(JSONObject data, int index, ArrayList<ShopMember.MemberBenefit> out) {
        if (PatchProxy.proxy(new Object[]{data, index, out}, this, changeQuickRedirect, false, 23475, new Class[]{JSONObject.class, int.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray benefits = data.optJSONArray("member_benefits");
        if (isNullJson(benefits)) {
            return;
        }
        if (index >= benefits.length()) {
            return;
        }
        try {
            JSONArray gradeBenefits = benefits.optJSONArray(index);
            if (!isNullJson(gradeBenefits)) {
                for (int j = 0, size = gradeBenefits.length(); j < size; j++) {
                    JSONObject benefit = gradeBenefits.optJSONObject(j);
                    if (isNullJson(benefit)) {
                        continue;
                    }
                    ShopMember.MemberBenefit mb = new ShopMember.MemberBenefit();
                    mb.icon = benefit.optString("benefits_img");
                    mb.title = benefit.optString("benefits_title");
                    mb.desc = benefit.optString("benefits_desc");
                    // Each benefit may carry its own redRange list, which is parsed into that
                    // benefit's textRanges.
                    parseTextRanges(benefit, mb.textRanges);

                    out.add(mb);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Appends one TextRange for each object in data's redRange array, in order, and skips entries
     * that are not objects. A missing array adds nothing.
     */
    private void parseTextRanges(JSONObject data, ArrayList<ShopMember.TextRange> out) {
        if (PatchProxy.proxy(new Object[]{data, out}, this, changeQuickRedirect, false, 23476, new Class[]{JSONObject.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray redRanges = data.optJSONArray("redRange");
        if (isNullJson(redRanges)) {
            return;
        }

        for (int k = 0, size = redRanges.length(); k < size; k++) {
            JSONObject redRange = redRanges.optJSONObject(k);
            if (isNullJson(redRange)) {
                continue;
            }
            out.add(parseTextRange(redRange));
        }
    }

    /**
     * Reads the start, length and color with opt getters, so a missing key yields 0 or an empty
     * string instead of an exception.
     */
    private ShopMember.TextRange parseTextRange(JSONObject data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23477, new Class[]{JSONObject.class}, ShopMember.TextRange.class);
        if (result.isSupported) {
            return (ShopMember.TextRange) result.result;
        }
        ShopMember.TextRange tr = new ShopMember.TextRange();
        tr.startLocation = data.optInt("startLocation");
        tr.length = data.optInt("lenght");
        tr.color = data.optString("color");

        return tr;
    }

    @Override
    public String getGatewayUrl(Map<String, String> parms) {
        return "/shopmember-front-api/shopMemberBase/detail?";
    }
}
