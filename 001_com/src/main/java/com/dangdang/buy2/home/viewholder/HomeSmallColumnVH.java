/*
 * Fills a two-column floor: the first floor item builds the left column and the second builds the
 * right. Each item must be a PitStyleGroup. Its style picks a one-pit or a two-pit view, which is
 * created fresh, given the group's cards and sized to fill its column.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitStyleGroup;
import com.dangdang.buy2.home.view.HomeColumn1PitView;
import com.dangdang.buy2.home.view.HomeColumn2PitsView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 主页商城楼层双列视图
 *
 */
public class HomeSmallColumnVH extends BaseComponentVH {
    public static ChangeQuickRedirect changeRedirect;
    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;

    public HomeSmallColumnVH(Context context, @NonNull View view) {
        super(context, view);
        leftLayout = view.findViewById(R.id.left_ll);
        rightLayout = view.findViewById(R.id.right_ll);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeRedirect, false, 14853, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loop is capped at two, so items past index 1 are ignored; with a single item only
        // the left column is rebuilt.
        int size = Math.min(2, ListUtils.size(floor.getItems()));
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    bindColumn(leftLayout, floor.getItems().get(i));
                    break;
                case 1:
                    bindColumn(rightLayout, floor.getItems().get(i));
                    break;
            }
        }
    }

    private void bindColumn(LinearLayout container, BaseHomeItem item) {
        if (PatchProxy.proxy(new Object[]{container, item}, this, changeRedirect, false, 14854, new Class[]{LinearLayout.class, BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // An item of any other type leaves the column as it was, because this returns before the
        // old views are removed.
        if (!(item instanceof PitStyleGroup)) {
            return;
        }
        // Old views are removed first, so a rebound column holds exactly one column view.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        PitStyleGroup group = (PitStyleGroup) item;
        // Style 1 gives the single-pit view; every other value, including 0, gives the two-pit
        // view.
        if (group.style == 1) {
            container.addView(buildColumn1(group.items));
        } else {
            container.addView(buildColumn2(group.items));
        }
    }

    private HomeColumn1PitView buildColumn1(List<SeckillCard> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 14855, new Class[]{List.class}, HomeColumn1PitView.class);
        if (result.isSupported) {
            return (HomeColumn1PitView) result.result;
        }
        // A new view is built on every bind rather than reused, and MATCH_PARENT in both
        // directions makes it fill the column.
        HomeColumn1PitView view = new HomeColumn1PitView(getContext2());
        view.bindData(items);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    private HomeColumn2PitsView buildColumn2(List<SeckillCard> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 14856, new Class[]{List.class}, HomeColumn2PitsView.class);
        if (result.isSupported) {
            return (HomeColumn2PitsView) result.result;
        }
        HomeColumn2PitsView view = new HomeColumn2PitsView(getContext2());
        view.bindData(items);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}
