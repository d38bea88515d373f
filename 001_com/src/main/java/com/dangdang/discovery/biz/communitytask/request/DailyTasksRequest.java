/*
 * Fetches the daily task list for one task type and turns the JSON reply into a
 * BaseResponse<CommunityTaskListInfo> with Gson. request adds a=daily-tasks, task_type and
 * result_format=1 to the map, and getAction supplies "task". parseResponse builds its target type
 * from DailyTasksTypeToken so Gson keeps the generic element type.
 */
package com.dangdang.discovery.biz.communitytask.request;

import android.content.Context;

import com.dangdang.business.model.CommunityTaskListInfo;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * @Description: 每日任务列表
 */
@NBSInstrumented
public final class DailyTasksRequest extends BasicOperate<CommunityTaskListInfo> {
    private String extra;
    /**
     * Sent as "task_type".
     */
    private String taskType;

    public DailyTasksRequest(Context context, String extra, String taskType) {
        super(context);
        this.extra = extra;
        this.taskType = taskType;
    }

    @Override
    public void request(Map<String, String> mHeaderMap) {
        if (PatchProxy.proxy(new Object[]{mHeaderMap}, this, changeQuickRedirect, false, 26521, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(mHeaderMap);
        mHeaderMap.put("a", "daily-tasks");
        mHeaderMap.put("task_type", taskType);
        mHeaderMap.put("result_format", "1");
    }

    /**
     * Returns "task", the same value the ApiRequest-based requests in this package put under "c"
     * themselves.
     */
    @Override
    public String getAction() {
        return "task";
    }

    @Override
    public BaseResponse<CommunityTaskListInfo> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26522, new Class[]{String.class}, BaseResponse.class);
        // When PatchProxy reports the call as supported, its result is returned as the response
        // and the Gson parse below is skipped.
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // A plain BaseResponse.class would drop the type argument and leave the nested data as
        // generic maps; the token keeps CommunityTaskListInfo as the element type.
        Type type = new DailyTasksTypeToken(this).getType();
        // Called in place of gson.fromJson with the same gson, json and type; malformed JSON
        // surfaces as Gson's parse exception.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, type);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
