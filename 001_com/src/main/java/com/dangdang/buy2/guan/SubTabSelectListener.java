/*
 * Handles choosing a sub-tab in an expandable sub-tab row. It logs the floor, parent tab and
 * chosen sub-tab, then removes the previously shown items and collapses the row. It moves the
 * chosen tab toward the front of infos and records its new index in info.position. It then inserts
 * the chosen tab's items, or requests them via EventBus when it has none. infos is reordered in
 * place, and info.position indexes it both before and after the click, so the old items are looked
 * up before the position is overwritten.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 次级Tab点击事件
 */
@NBSInstrumented
public final class SubTabSelectListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SubTabVH holder;
    final GuanInfo info;
    /**
     * The tab being selected; info describes the row and its current selection.
     */
    final GuanInfo nextInfo;
    final Context context;
    /**
     * Raw list of GuanInfo tabs shared with the row and reordered in place on selection; elements
     * are cast on read.
     */
    final List infos;
    final String mode;

    SubTabSelectListener(SubTabVH holder, GuanInfo info, GuanInfo nextInfo, Context context,
                         List infos, String mode) {
        this.holder = holder;
        this.info = info;
        this.nextInfo = nextInfo;
        this.context = context;
        this.infos = infos;
        this.mode = mode;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13568, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Tracking runs only when the row has a parent tab; e.g. floor "F2", category "Tea",
        // parent position 0 and next "Green" at position 2 give
        // "floor=F2#tab=Tea-1#subTab=Green-3".
        if (info.parentInfo != null) {
            String floor = "floor=" + info.floorIdentification;
            String firstTab = "tab=" + info.categoryName + "-" + (info.parentInfo.position +
                    1);

            String tab = nextInfo.categoryName + "-" + (nextInfo.position + 1);
            String secondTab = "subTab=" + tab;
            AppLogger.track(context, holder.getPageId(), 6881, "", "", 0, floor + "#" +
                    firstTab + "#" + secondTab);
        }

        // Reads info.position before it is reassigned below, so it finds the previously selected
        // tab, whose items are currently in the list.
        GuanInfo parent = (GuanInfo) infos.get(info.position);
        if (parent.items != null && holder.clickListener != null) {
            holder.clickListener.removeItems(parent.items);
        }

        // Arrow back to 0 degrees and height back to 44dp restore the collapsed single-line state,
        // the same height SubTabToggleListener uses when collapsing.
        holder.rotateArrow(holder.downArrowImageView, false, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flexBoxLayout.getLayoutParams();
        params.height = StringUtils.dip2px(v.getContext(), 44);
        holder.flexBoxLayout.setLayoutParams(params);
        // A tab already at index 0, or a list with only one tab, is left in place and the
        // selection resets to 0.
        if (nextInfo.position != 0 && infos.size() > 1) {

            // 把选中的项目移动到列表前面
            if ("".equals(mode) || "".equals(mode)) {
                // Remove then re-insert moves the tab: with [A,B,C] and C chosen, this gives
                // [A,C,B] with position 1, while the other branch gives [C,A,B] with position 0.
                infos.remove(nextInfo);
                infos.add(1, nextInfo);
                info.position = 1;
            } else {
                infos.remove(nextInfo);
                infos.add(0, nextInfo);
                info.position = 0;
            }
        } else {
            info.position = 0;
        }

        // Keeps the flag in step with the collapsed height set above, so the next toggle expands
        // the row.
        info.expanded = false;
        // Lets the expose listener re-report this row after its selection changed.
        if (holder.exposeListener != null) {
            holder.exposeListener.onItemChanged(holder.getLayoutPosition());
        }

        // 添加列表内容
        if (nextInfo.items == null || nextInfo.items.isEmpty()) {
            // A tab with null or empty items requests them through a GuanEvent on the default
            // EventBus instead of inserting anything now.
            EventBus.getDefault().post(new GuanEvent(nextInfo, 1, true));
        } else if (holder.clickListener != null) {
            // Existing items go directly below this row.
            holder.clickListener.insertItems(holder.getLayoutPosition() + 1, nextInfo.items);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
