/*
 * Builds the paged activity-calendar request and turns its response into PreActivityModel entries.
 * A caller picks the page with setPage, and request adds that page and a fixed page size of 10 to
 * the parameters. Later hanler fills activities and hasNextPage, which the two getters expose.
 * Each entry is marked as started by comparing its start time with the device clock, corrected by
 * the stored server time offset.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.PreActivityModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityCalendarRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<PreActivityModel> activities;
    private int page;
    private boolean hasNextPage;

    public ActivityCalendarRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36759, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 36760, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        // If the data object or activityList is empty, hanler returns early. activities and
        // hasNextPage then keep their values from the last response, which are null and false on a
        // fresh instance.
        if (StringUtils.isEmptyJsonObject(data)) {
            return;
        }
        JSONArray jsonArray = data.optJSONArray("activityList");
        if (StringUtils.isEmptyJsonArray(jsonArray)) {
            return;
        }
        // A missing isLastPage flag reads as false, so hasNextPage becomes true.
        hasNextPage = !data.optBoolean("isLastPage");
        activities = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            if (!StringUtils.isEmptyJsonObject(jsonObject1)) {
                PreActivityModel activityModel = new PreActivityModel();
                activityModel.parser(jsonObject1);
                long startTime = activityModel.startTime;
                // 按服务器时间差校正后判断活动是否已开始
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(startTime), mContext}, this, changeQuickRedirect, false, 36761, new Class[]{Long.TYPE, Context.class}, Long.TYPE);
                // The start time minus the corrected current time, both in seconds, is scaled to
                // milliseconds, and a negative result means the activity has started. Example: a
                // start of 1000, a current time of 1100 and an offset of 50 give 1000 - 1050 =
                // -50, times 1000 = -50000, so hasStart is true. An installed patch may supply the
                // millisecond value instead.
                activityModel.hasStart = (result.isSupported ? ((Long) result.result).longValue() : (startTime - (System.currentTimeMillis() / 1000 - StringUtils.getServerTimeOffset(mContext))) * 1000) < 0;
                activities.add(activityModel);
            }
        }
    }

    public final boolean hasNextPage() {
        return hasNextPage;
    }

    public final List<PreActivityModel> getActivities() {
        return activities;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mixfront/mobile/activity_calendar?";
    }
}
