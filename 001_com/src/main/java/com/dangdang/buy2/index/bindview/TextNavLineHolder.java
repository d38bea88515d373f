/*
 * Binds the first five BadgeItems of a floor into five text-navigation slots, like TextNavHolder,
 * but also holds the layout's divider line and second row and keeps them hidden. Only slot 0's
 * binder also receives the vertical divider view. The constructor finds all views once. bindItem
 * hides the extra row again and hands each BadgeItem to the NavItemBinder at its index.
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
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * text navigation holder
 */
public final class TextNavLineHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SparseArray<NavItemBinder> navItems = new SparseArray<>();
    /**
     * Divider line view. It is hidden in the constructor and on every bind, and this class never
     * shows it.
     */
    private final View lineView;
    /**
     * Second row container, handled the same way as lineView.
     */
    private final View secondView;

    public TextNavLineHolder(Context context, View root) {
        super(context);

        lineView = root.findViewById(R.id.textnavigation_line);
        secondView = root.findViewById(R.id.textnavigation_secondview);

        TextView navText0 = (TextView) root.findViewById(R.id.textnavigation_0);
        View navHot0 = root.findViewById(R.id.textnavigation_hot_0);
        View navLayout0 = root.findViewById(R.id.textnavigation_layout_0);
        View vView = root.findViewById(R.id.textnavigation_vertialline_0);//分隔柱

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

        // Only slot 0 receives vView; the other four get null.
        navItems.put(0, new NavItemBinder(context, navText0, navHot0, navLayout0, vView));
        navItems.put(1, new NavItemBinder(context, navText1, navHot1, navLayout1, null));
        navItems.put(2, new NavItemBinder(context, navText2, navHot2, navLayout2, null));
        navItems.put(3, new NavItemBinder(context, navText3, navHot3, navLayout3, null));
        navItems.put(4, new NavItemBinder(context, navText4, navHot4, navLayout4, null));

        ViewUtils.hide(lineView);
        ViewUtils.hide(secondView);
    }

    @Override
    public final void bindItem(@NonNull FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{floorModule}, this, changeQuickRedirect, false, 16266, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Re-hidden on each bind, so the row stays hidden even if something changed it after
        // construction.
        ViewUtils.hide(lineView);
        ViewUtils.hide(secondView);
        // Capped at five. For example, ten items still bind only slots 0 to 4, and an empty list
        // touches no slot.
        int count = Math.min(5, ListUtils.size(floorModule.items));
        for (int i = 0; i < count; i++) {
            FloorItem item = floorModule.items.get(i);
            // Non-BadgeItem entries are skipped, and their slot keeps its previous content.
            if (item instanceof BadgeItem) {
                navItems.get(i).bind((BadgeItem) item);
            }
        }
    }
}
