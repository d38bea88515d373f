/*
 * Binds a floor's first five items into five fixed text-navigation slots that the constructor
 * finds once. Each slot is a NavItemBinder over its text, hot mark and layout views, keyed by
 * index in a SparseArray. bindItem passes each BadgeItem to the binder with the same index. Unlike
 * TextNavLineHolder, no slot receives a divider view.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.view.NavItemBinder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * text navigation holder
 */

public final class TextNavHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys 0 to 4 are filled in the constructor, so get(i) is non-null for every index bindItem
     * reaches.
     */
    private final SparseArray<NavItemBinder> navItems = new SparseArray<>();

    public TextNavHolder(Context context, View root) {
        super(context);

        TextView navText0 = (TextView) root.findViewById(R.id.textnavigation_0);
        View navHot0 = root.findViewById(R.id.textnavigation_hot_0);
        View navLayout0 = root.findViewById(R.id.textnavigation_layout_0);

        TextView navText1 = (TextView) root.findViewById(R.id.textnavigation_1);
        View navHot1 = root.findViewById(R.id.textnavigation_hot_1);
        View navLayout1 = root.findViewById(R.id.textnavigation_layout_1);

        TextView navText2 = (TextView) root.findViewById(R.id.textnavigation_2);
        View navHot2 = root.findViewById(R.id.textnavigation_hot_2);
        View navLayout2 = root.findViewById(R.id.textnavigation_layout_2);

        TextView navText3 = (TextView) root.findViewById(R.id.textnavigation_3);
        View navHot3 = root.findViewById(R.id.textnavigation_hot_3);
        View navLayout3 = root.findViewById(R.id.textnavigation_layout_3);

        TextView navText4 = (TextView) root.findViewById(R.id.textnavigation_4);
        View navHot4 = root.findViewById(R.id.textnavigation_hot_4);
        View navLayout4 = root.findViewById(R.id.textnavigation_layout_4);

        // The last argument is null for every slot, so no divider is handed to the binders.
        navItems.put(0, new NavItemBinder(context, navText0, navHot0, navLayout0, null));
        navItems.put(1, new NavItemBinder(context, navText1, navHot1, navLayout1, null));
        navItems.put(2, new NavItemBinder(context, navText2, navHot2, navLayout2, null));
        navItems.put(3, new NavItemBinder(context, navText3, navHot3, navLayout3, null));
        navItems.put(4, new NavItemBinder(context, navText4, navHot4, navLayout4, null));
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, changeQuickRedirect, false, 16260,
                new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // At most five slots exist. For example, seven items bind slots 0 to 4, two items bind
        // only 0 and 1, and slots past count keep whatever an earlier bind put there.
        int count = Math.min(5, ListUtils.size(floorModule.items));
        for (int i = 0; i < count; i++) {
            FloorItem item = floorModule.items.get(i);
            // Items of other FloorItem types are skipped, leaving that slot unchanged.
            if (item instanceof BadgeItem) {
                navItems.get(i).bind((BadgeItem) item);
            }
        }
    }
}
