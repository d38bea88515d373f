/*
 * Handles a click on a sub-tab in an expanded category floor. It logs the click, removes the rows
 * of the previously shown sub-tab and collapses the panel to 44 dp. It then reorders the shared
 * info list, updates the parent info's position and expanded flag, refreshes the holder's row, and
 * shows the chosen sub-tab's rows. Cached rows are inserted under the holder; otherwise a
 * GuanEvent is posted on the default EventBus.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

@NBSInstrumented
public final class CategoryTabSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SubTabVH vh;
    final GuanInfo parentInfo;
    final GuanInfo subInfo;
    final Context context;
    final List infoList;
    final String tabName;

    CategoryTabSelectListener(SubTabVH vh, GuanInfo parentInfo, GuanInfo subInfo, Context context, List infoList, String title) {
        this.vh = vh;
        this.parentInfo = parentInfo;
        this.subInfo = subInfo;
        this.context = context;
        this.infoList = infoList;
        this.tabName = title;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11575, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (parentInfo.parentInfo != null) {
            // Logging happens only when the parent has its own parent, and indexes are reported
            // 1-based. For example, a grandparent at position 0 and a sub-tab at position 2 give
            // "tab=<name>-1#subTab=<name>-3".
            String subLogUrl = "floor=" + parentInfo.floorIdentification + "#tab=" + parentInfo.categoryName + "-" + (parentInfo.parentInfo.position + 1) + "#subTab=" + subInfo.categoryName + "-" + (subInfo.position + 1);
            DebugLog.logEvent(context, vh.getPageId(), 6881, "", "", 0, subLogUrl);
        }

        // parentInfo.position still indexes the sub-tab shown before this click, so those rows are
        // removed. It must be read before the reorder below overwrites it.
        GuanInfo tab = (GuanInfo) infoList.get(parentInfo.position);
        if (tab.items != null && vh.secondaryListener != null) {
            vh.secondaryListener.removeItems(tab.items);
        }

        // The arrow is animated with no delay, and the flex layout height is forced to 44 dp,
        // converted to pixels for the screen density.
        vh.animateArrow(vh.downArrowImage, false, 0L);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) vh.flexLayout.getLayoutParams();
        p.height = CommonUtils.dpToPx(v.getContext(), 44);
        vh.flexLayout.setLayoutParams(p);

        // move the selected sub tab to the front of the list
        if (subInfo.position == 0) {
            // A sub-tab whose stored position is 0 is left where it is, with no reordering.
            parentInfo.position = 0;
        } else {
            // When the list has one entry, nothing moves. When tabName is empty, the chosen
            // sub-tab goes to index 1, keeping index 0 in place; otherwise it goes to index 0. For
            // example, moving index 3 to 0 shifts old indexes 0–2 to 1–3.
            if (infoList.size() > 1) {
                if ("".equals(tabName)||"".equals(tabName)) {
                    infoList.remove(subInfo);
                    infoList.add(1, subInfo);

                    parentInfo.position = 1;
                } else {
                    infoList.remove(subInfo);
                    infoList.add(0, subInfo);

                    parentInfo.position = 0;
                }
            } else {
                parentInfo.position = 0;
            }
        }

        parentInfo.expanded = false;

        if (vh.primaryListener != null) {
            vh.primaryListener.refreshItem(vh.getLayoutPosition());
        }

        // When the cached rows are null or empty, nothing is inserted; a GuanEvent carrying the
        // sub-tab, 1 and true is posted instead.
        if (subInfo.items != null && !subInfo.items.isEmpty()) {
            if (vh.secondaryListener != null) {
                vh.secondaryListener.insertItems(vh.getLayoutPosition() + 1, subInfo.items);
            }
        } else {
            EventBus.getDefault().post(new GuanEvent(subInfo, 1, true));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
