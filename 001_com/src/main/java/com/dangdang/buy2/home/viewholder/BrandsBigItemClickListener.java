/*
 * Handles a tap on the background of a large brands floor. It reports the header's linkUrl when
 * that is non-empty. Otherwise it falls back to the link of the floor's first item, but only when
 * that item is an ImageItem2. The track key is the title with "-back" appended on both paths. When
 * neither source gives a link, the tap reports nothing.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageItem2;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BrandsBigItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandsBigVH viewHolder;
    final FloorHeader item;
    /**
     * Floor whose items supply the fallback link; only the first item is ever examined.
     */
    final BaseFloor itemList;
    final String title;

    /**
     * The title comes before the item list in the argument order, which differs from the order the
     * fields are declared in.
     */
    BrandsBigItemClickListener(HomeBrandsBigVH viewHolder, FloorHeader item, String title,
                               BaseFloor itemList) {
        super();
        this.viewHolder = viewHolder;
        this.item = item;
        this.title = title;
        this.itemList = itemList;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch redirect takes over, the reporting logic is bypassed and only
        // instrumentation runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14639, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Prefer the header's own link; otherwise fall back to the first image item of the floor.
        if (!StringUtils.isEmpty(this.item.linkUrl)) {
            this.viewHolder.reportEvent(this.item.linkUrl, this.title + "-back");
        } else if (!ListUtils.isEmpty(this.itemList.getItems())) {
            BaseHomeItem baseHomeItem = this.itemList.getItems().get(0);
            // A first item of any other type is ignored, and later items are not searched.
            if (baseHomeItem instanceof ImageItem2) {
                this.viewHolder.reportEvent(((ImageItem2) baseHomeItem).linkUrl, this.title + "-back");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
