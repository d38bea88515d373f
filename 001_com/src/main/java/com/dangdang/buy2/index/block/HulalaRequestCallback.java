/*
 * Receives the result of the header's RecommendRequest and turns it into grid rows. It marks the
 * header as loaded and posts an IndexValue of 1 on both the empty and the filled path. For a
 * filled response it rebinds the header, stores each item in recommendMap by itemId and appends
 * one FloorNode per item to the adapter. It then logs a page view when the home-floor switch is on
 * and uploads up to three product ids as exposure.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import com.dangdang.buy2.index.event.IndexValue;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.RecommendRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DataReportUploader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层请求的回调实现
 */
public final class HulalaRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HulalaHeaderBinder header;
    final RecommendRequest request;
    final Context context;

    HulalaRequestCallback(HulalaHeaderBinder header, RecommendRequest request, Context context) {
        this.header = header;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13318, new Class[0], Void.TYPE).isSupported) return;
        // Both flags are set before the empty check, and an empty or null list then clears
        // dataReady so the header stays hidden.
        header.dataLoaded = true;
        header.dataReady = true;
        List<RecommendItem> items = request.items;
        if (null == items || items.isEmpty()) {
            header.dataReady = false;
            IndexValue event = new IndexValue();
            event.value = 1;
            EventBus.getDefault().post(event);
            return;
        }

        //创建列表，告知列表需要渲染的模版
        header.bindItem(context, header.holder, header.item);
        List<FloorNode> list = new ArrayList<FloorNode>();
        for (RecommendItem item : items) {
            // Every item inherits the header's extraUrl as rankText, which the click listeners put
            // at the front of their tracking strings.
            if (header.item.header != null) {
                item.rankText = header.item.header.extraUrl;
            }
            header.dataSource.recommendMap.put(item.itemId, item);
            FloorNode floorNode = new FloorNode(); //呼啦啦TAG
            // The node carries the item id in imageUrl, which is the same key the item was stored
            // under in recommendMap.
            floorNode.imageUrl = item.itemId;
            floorNode.code = "519_";
            floorNode.name = null;
            list.add(floorNode);
        }
        header.adapter.addAll(list);

        //上报PV,
        if (AppSwitches.isHomeFloorModify()) { //home页楼层改造上报
            RecommendItem item_MB = items.get(0); //楼层对应的pid第一条的值
            String extra = item_MB.rankText + "#model_name=mb_index_reco#requestid=" + item_MB.itemTrace;
            DebugLog.logEvent(context, 2002, 6403, null, null, 0, extra);
        }

        //上报曝光
        List<String> productList = new ArrayList<>(3);
        for (int i = 0; i < items.size(); i++) {
            RecommendItem item = items.get(i);
            if (item != null && item.offset == 0) {
                productList.add(item.itemId);
                if (productList.size() == 3)
                    break;
            }
        }
        DataReportUploader uploader = new DataReportUploader(context.getApplicationContext(), "droid_Index", productList);
        uploader.upload();

        //加载完成
        IndexValue event = new IndexValue();
        event.value = 1;
        EventBus.getDefault().post(event);
        // The response list is emptied last, after the rows and reports are built, and the items
        // themselves stay reachable through recommendMap.
        items.clear();
    }
}
