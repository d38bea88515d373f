/*
 * Holds one group-buy team parsed from JSON: its id, status, leader flag, member list and a
 * countdown. parser casts its argument and hands it to parseJson. parseJson records the local time
 * next to the server's timeLeft, so getRemainingTime can later subtract the time that has passed.
 * Members are built only from a present, non-empty array; otherwise members keeps its earlier
 * value, which is null on a fresh object.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupBuyInfo implements ResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 团id
     */
    public String tuanId;
    /**
     * 一团的状态及值
     */
    public int status;
    /**
     * 参团人列表
     */
    private List<TuanMember> members;
    /**
     * 剩余时间
     */
    private long timeLeft;
    /**
     * 获取数据的时间
     */
    private long fetchTime;
    /**
     * 是否是团长
     */
    public boolean leader;

    @Override
    public final void parser(Object o) {
        // A non-JSONObject argument throws ClassCastException here.
        parseJson((JSONObject) o);
    }

    /**
     * 剩余时间
     */
    public final long getRemainingTime() {
        // When the patch redirect supports this call, the proxy's result is returned instead of
        // the calculation below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9972, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // Example: timeLeft 60000 and fetchTime T, read at T+15000, gives 60000 - 15000 = 45000.
        // The value goes negative once the countdown has passed.
        return this.timeLeft - (System.currentTimeMillis() - this.fetchTime);
    }

    /**
     * 组团人列表
     */
    public final List<TuanMember> getMembers() {
        return this.members;
    }

    /**
     * 解析json数据
     */
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, changeQuickRedirect, false, 9973, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.tuanId = jsonObj.optString("tuanId");
            this.status = jsonObj.optInt("status");
            this.timeLeft = jsonObj.optLong("timeLeft");
            // Stamped at parse time, so the countdown is measured from when the data arrived, not
            // from when it is read.
            this.fetchTime = System.currentTimeMillis();
            this.leader = jsonObj.optBoolean("leader");
            JSONArray membersJsonArray = jsonObj.optJSONArray("members");
            // A null or empty array skips this block, so getMembers can return null.
            if (!PatchProxy.proxy(new Object[]{membersJsonArray}, this, changeQuickRedirect, false, 9974, new Class[]{JSONArray.class}, Void.TYPE).isSupported && membersJsonArray != null && membersJsonArray.length() != 0) {
                this.members = new ArrayList();
                int length = membersJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject obj = membersJsonArray.optJSONObject(i);
                    // optJSONObject yields null for non-object entries, and JSONObject.NULL equals
                    // null, so such entries are skipped and the list can be shorter than the
                    // array.
                    if (!JSONObject.NULL.equals(obj)) {
                        TuanMember bean = new TuanMember();
                        bean.parseFields(obj);
                        this.members.add(bean);
                    }
                }
            }
        }
    }
}
