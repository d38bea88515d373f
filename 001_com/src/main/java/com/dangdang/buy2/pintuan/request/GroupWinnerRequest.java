/*
 * Fetches group member information for one activity a page at a time and parses it by hand with
 * org.json instead of Gson. The constructor fixes page index and size, setActivityId supplies the
 * activity, request sends these with fixed c and a values, and getGatewayUrl returns a fixed path.
 * hanler reads tips, pageInfo, tuanMembers and selfInfo from the data object, filling PageParams
 * and TuanMember objects through fillPageInfo and fillMember. The getters return null for any part
 * that was never filled.
 */
package com.dangdang.buy2.pintuan.request;

import android.content.Context;

import com.dangdang.buy2.pintuan.model.PageParams;
import com.dangdang.buy2.pintuan.model.TuanMember;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取团员信息请求.
 *
 */
public final class GroupWinnerRequest extends ApiRequest2 {

    private String activityId;
    private String pageIndex;
    private String pageSize;
    /**
     * Stays null when tuanMembers is missing or empty, so callers must handle null rather than
     * expect an empty list.
     */
    private List<TuanMember> members = null;
    private TuanMember member;
    private TuanMember selfInfo;
    private PageParams pageInfo;
    private String tips;

    /**
     * 构造器.
     *
     * @param context 环境
     * @param pageIndex 页码
     * @param pageSize 分页大小
     */
    public GroupWinnerRequest(Context context, String pageIndex, String pageSize) {
        super(context);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public final void setActivityId(final String activityId) {
        this.activityId = activityId;
    }

    @Override
    public final void request(final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 20996, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("c", "pintuan");
        params.put("a", "user-info");
        // pageIndex and pageSize are passed exactly as given to the constructor, while activityId
        // goes through nullToEmpty.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("activityId", StringUtils.nullToEmpty(activityId));
        super.request(params);
    }

    @Override
    public final void hanler(final JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 20997, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        // Each stage returns early when data is missing: without a data object, tips, pageInfo,
        // members and selfInfo keep their earlier values.
        if (result.has("data") == false) {
            return;
        }

        JSONObject json = result.optJSONObject("data");
        if (null == json) {
            return;
        }

        // has() is checked first, so an absent key leaves tips unchanged instead of setting the
        // empty string that optString would return.
        if (json.has("tips")) {
            tips = json.optString("tips");
        }

        if (json.has("pageInfo")) {
            JSONObject pageJson = json.optJSONObject("pageInfo");
            if (null != pageJson) {
                pageInfo = new PageParams();
                fillPageInfo(pageJson, pageInfo);
            }
        }

        if (json.has("tuanMembers")) {
            JSONArray Array = json.optJSONArray("tuanMembers");
            // An empty array is handled like a missing one; a new list is created only when there
            // is at least one entry, so three entries produce a list of three members.
            if (null != Array && Array.length() > 0) {
                members = new ArrayList<TuanMember>();
                int len = Array.length();
                for (int i = 0; i < len; i++) {
                    member = new TuanMember();
                    fillMember(Array.optJSONObject(i), member);
                    members.add(member);
                }
            }
        }
        // selfInfo is filled by the same fillMember rules as the list entries, in a separate
        // TuanMember.
        if (json.has("selfInfo")) {
            JSONObject selfJson = json.optJSONObject("selfInfo");
            if (null != selfJson) {
                selfInfo = new TuanMember();
                fillMember(selfJson, selfInfo);
            }
        }
    }

    private void fillPageInfo(JSONObject json, PageParams pageParams) {
        if (PatchProxy.proxy(new Object[]{json, pageParams}, this, changeQuickRedirect, false, 20998, new Class[]{JSONObject.class, PageParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only keys that are present are copied, so missing ones keep the PageParams defaults;
        // optInt gives 0 for a value that cannot be read as a number.
        if (json.has("total")) {
            pageParams.total = json.optInt("total");
        }
        if (json.has("pageCount")) {
            pageParams.pageCount = json.optInt("pageCount");
        }
        if (json.has("pageIndex")) {
            pageParams.pageIndex = json.optInt("pageIndex");
        }
        if (json.has("pageSize")) {
            pageParams.pageSize = json.optInt("pageSize");
        }
    }

    private void fillMember(JSONObject json, TuanMember member) {
        if (PatchProxy.proxy(new Object[]{json, member}, this, changeQuickRedirect, false, 20999, new Class[]{JSONObject.class, TuanMember.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each member field is set only when its key exists; invitedNum, invitedNumRed and
        // selfBonusAmount stay strings, while id is read as an int.
        if (json.has("bangLogo")) {
            member.setBangLogo(json.optString("bangLogo"));
        }
        if (json.has("avatar")) {
            member.setAvatar(json.optString("avatar"));
        }
        if (json.has("nickName")) {
            member.setNickName(json.optString("nickName"));
        }
        if (json.has("invitedNum")) {
            member.setInvitedNum(json.optString("invitedNum"));
        }
        if (json.has("invitedNumRed")) {
            member.setInvitedNumRed(json.optString("invitedNumRed"));
        }
        if (json.has("selfBonusAmount")) {
            member.setSelfBonusAmount(json.optString("selfBonusAmount"));
        }
        if (json.has("id")) {
            member.setId(json.optInt("id"));
        }
    }

    public final List<TuanMember> getMembers() {
        return members;
    }

    public final TuanMember getSelfInfo() {
        return selfInfo;
    }

    public final PageParams getPageInfo() {
        return pageInfo;
    }

    public final String getTips() {
        return tips;
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        // The path is fixed and does not depend on params.
        return "/jmapi/pintuan/getWinnerList?";
    }

    @Override
    public final String getTag() {
        // With no replacement registered on changeQuickRedirect, the base tag is used.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21000, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return super.getTag();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
