/*
 * Handles a tap on a first-level category pile. If pile_link_url is non-empty, it dispatches that
 * URL through UrlDispatcher with a tracking string built entirely from the pile's own fields. When
 * a request_id is present, request and model parts are appended. The enter and exit
 * instrumentation calls pair up on every path.
 */
package com.dangdang.buy2.categories.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PileClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Pile captured at construction; the link and every tracking field are read from it.
     */
    final CategoryFirstLevelInfo.Pile pile;
    final CategoryPileVH viewHolder;

    PileClickListener(CategoryPileVH categoryPileVH, CategoryFirstLevelInfo.Pile pile) {
        this.viewHolder = categoryPileVH;
        this.pile = pile;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9335, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (StringUtils.isNotEmpty(this.pile.pile_link_url)) {
            String trackParam;
            // The floor is shifted by one when the pile has a banner, so floor 2 gives
            // "floor=3-02" with a banner and "floor=2-02" without. The source part takes
            // mainTitle.
            String baseTrackParam = "floor=" + (this.pile.hasBanner ? this.pile.floor + 1 : this.pile.floor) + "-02#floorname=" + this.pile.floorname + "#content=" + this.pile.content + "#source=" + this.pile.mainTitle;
            // TextUtils.isEmpty is true for both null and "", and either case leaves the base
            // string unchanged.
            if (!TextUtils.isEmpty(this.pile.request_id)) {
                trackParam = baseTrackParam + "#request_id=" + this.pile.request_id + "#model_name=mb_cate_catalog";
            } else {
                trackParam = baseTrackParam;
            }
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.getContext(), this.pile.pile_link_url).withTrackInfo(trackParam).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
