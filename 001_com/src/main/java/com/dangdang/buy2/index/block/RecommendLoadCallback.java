/*
 * Handles completion of the recommendation request that HomeRecoBinder started. With an empty or
 * missing result, it marks the request done and posts a SortKey with index 1. With results, it
 * rebinds the owner and stores each item in recommendsByKey. It also appends one FloorNode per
 * item to the home adapter, may log an event, uploads up to three item ids, posts the ending
 * SortKey and clears the returned list.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.event.SortKey;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DataReportUploader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class RecommendLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirect;
    final Context context;
    final HomeRecoBinder owner;
    final QuerySearchRequest requestor;

    RecommendLoadCallback(HomeRecoBinder owner, QuerySearchRequest requestor, Context context) {
        this.owner = owner;
        this.requestor = requestor;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 13346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        owner.requestDone = true; // 标志异步请求已完成
        // Set to true first and reset to false below when the list is empty. Any bind after this
        // point therefore sees requestDone and hasRecommend already in their final state.
        owner.hasRecommend = true;
        List<RecommendItem> list = this.requestor.getRecommendList();
        if (list == null || list.isEmpty()) { //无数据
            owner.hasRecommend = false;
            SortKey sortKey = new SortKey();
            sortKey.index = 1;
            EventBus.getDefault().post(sortKey); // 通知加载结束
            return;
        }
        // Because both flags are now true, this rebind takes the else branch and shows the title
        // image.
        owner.bindItem(context, owner.holder, owner.floorData); // 请求成功，开始绑定
        List<FloorNode> itemInfos = new ArrayList<FloorNode>();
        for (RecommendItem item : list) {
            item.rankText = "floor=呼啦啦";
            // The key is the item id, '#', then the position: id 123 at position 4 gives '123#4'.
            // The key is stored in the node's imageUrl field, and the same key indexes
            // recommendsByKey.
            String itemKey = item.itemId + "#" + item.position;
            owner.cacheData.recommendsByKey.put(itemKey, item);
            FloorNode itemInfo = new FloorNode();
            itemInfo.imageUrl = itemKey;
            itemInfo.code = "app_guess_like2_";
            itemInfo.name = null;
            itemInfos.add(itemInfo);
        }
        owner.adapter.addNodes(itemInfos);
        // 上报
        if (AppSwitches.isHomeFloorModify()) {
            // Only the first item's rankText and sourceTag go into the logged extend string.
            // rankText was overwritten in the loop above, so it holds the value set there.
            RecommendItem recommendItem = list.get(0);
            String extend = recommendItem.rankText + "#model_name=mb_index_reco#requestid=" + recommendItem.sourceTag;
            DebugLog.logEventDetailed(context, owner.floorIndex, 6403, null, null, 0, extend);
        }
        List<String> keys = new ArrayList<String>(3);
        // Collects the ids of non-null items whose offset is 0, and stops at three. With five
        // qualifying items, only the first three in list order are uploaded.
        for (int num = 0; num < list.size(); ++num) {
            RecommendItem item = list.get(num);
            if (item == null || item.offset != 0)
                continue;

            keys.add(item.itemId);
            if (keys.size() == 3)
                break;
        }
        final DataReportUploader reporter = new DataReportUploader(context.getApplicationContext(), "droid_Index", keys);
        reporter.upload();
        SortKey sortKey = new SortKey();
        sortKey.index = 1;
        EventBus.getDefault().post(sortKey); // 通知加载结束
        // This empties the list object that getRecommendList returned. The items stay reachable
        // through recommendsByKey.
        list.clear();
    }
}
