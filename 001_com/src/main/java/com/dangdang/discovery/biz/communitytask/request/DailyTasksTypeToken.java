/*
 * Gson type token whose getType yields BaseResponse<CommunityTaskListInfo>;
 * DailyTasksRequest.parseResponse creates one per parse and passes itself as owner.
 */
package com.dangdang.discovery.biz.communitytask.request;

import com.dangdang.business.model.CommunityTaskListInfo;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class DailyTasksTypeToken extends TypeToken<BaseResponse<CommunityTaskListInfo>> {

    DailyTasksTypeToken(DailyTasksRequest dailyTasksRequest) {
        this.owner = dailyTasksRequest;
    }

    final DailyTasksRequest owner;
}
