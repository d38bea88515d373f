/*
 * Binds a floor whose items are tabs, one tab per child GuanInfo, labeled with its categoryName.
 * Tabs are rebuilt only when a different floor arrives, and the first selection is posted to run
 * after bind returns. For some component ids, the first tab is posted over EventBus while it has
 * no items. A FloorTabListener with the floor, tabs and layout position handles later selections.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BangTabVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    private View bottomDivider;
    TabLayout tabLayout;
    private GuanInfo boundInfo;

    public BangTabVH(View itemView) {
        super(itemView);
        bottomDivider = itemView.findViewById(R.id.tab_bottom_divider_view);
        tabLayout = (TabLayout) itemView.findViewById(R.id.guan_tab_layout);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(final Context ctx, final GuanInfo floor) {
        if (PatchProxy.proxy(new Object[]{ctx, floor}, this, patchRedirect, false, 11505, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor == null) {
            return;
        }

        trackFloor(ctx, floor.floorIdentification);

        // Both are made visible first because a reused holder may have hidden them under the
        // fewer-than-two-tabs rule below.
        tabLayout.setVisibility(View.VISIBLE);
        bottomDivider.setVisibility(View.VISIBLE);

        final List<GuanInfo> tabs = floor.items;
        // Layout position as of this bind, captured for the FloorTabListener.
        final int position = getLayoutPosition();

        if (tabs != null && !tabs.isEmpty()) {
            // Old listeners come off before tabs are removed or added, so rebuilding the tabs does
            // not fire the previous row's listener.
            tabLayout.clearOnTabSelectedListeners();

            // 同一份数据重新绑定时不重建Tab
            if (!floor.equals(boundInfo)) {
                boundInfo = floor;
                tabLayout.removeAllTabs();
                for (GuanInfo tab : tabs) {
                    tabLayout.addTab(tabLayout.newTab().setText(tab.categoryName));
                }
            }

            // post runs after this bind returns on the UI thread, so BangTabSelectRunnable acts
            // only after the FloorTabListener below is attached.
            tabLayout.post(new BangTabSelectRunnable(this, floor));

            // For "482" the first tab itself is posted; for "493" or "494" with modelName
            // "index-sanheyi" a GuanEvent for index 0 is posted instead. Either happens only while
            // that tab has no items.
            if ("482".equals(floor.componentId)) {
                GuanInfo cur = tabs.get(0);
                if (cur.items == null || cur.items.isEmpty()) {
                    EventBus.getDefault().post(cur);
                }
            }  else if (("493".equals(floor.componentId) || "494".equals(floor.componentId))&& "index-sanheyi".equals(floor.modelName)){
                GuanInfo cur = tabs.get(0);
                if (cur.items == null || cur.items.isEmpty()) {
                    EventBus.getDefault().post(new GuanEvent(cur,0,false));
                }
            }

            // 493/494 组件的 Tab 少于 2 个时隐藏
            if (("493".equals(floor.componentId) || "494".equals(floor.componentId)) && tabs.size() < 2) {
                tabLayout.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
            }

            tabLayout.addOnTabSelectedListener(new FloorTabListener(this, tabs, floor, ctx, position));
        }
    }
}
