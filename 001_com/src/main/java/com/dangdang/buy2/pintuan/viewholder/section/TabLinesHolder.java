/*
 * Builds icon-and-title items for two rows of tab shortcuts. bindViews finds the one_line and
 * two_line layouts, hides the second, and turns each child of each layout into an IconTitleItem
 * whose views are looked up inside that child, so item i matches child i. The item lists are
 * exposed as public fields.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class TabLinesHolder extends BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    private ConstraintLayout oneLineLayout;
    private ConstraintLayout twoLineLayout;

    public List<IconTitleItem> oneLineItems;
    public List<IconTitleItem> twoLineItems;

    @Override
    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17717, clsArr, Void.TYPE).isSupported) {
            return;
        }

        super.bindViews(viewGroup);
        oneLineLayout = findView(R.id.one_line);
        twoLineLayout = findView(R.id.two_line);
        // The second row is hidden on every bind, but its items are still built from its children.
        twoLineLayout.setVisibility(View.GONE);

        oneLineItems = buildItems(oneLineLayout);
        twoLineItems = buildItems(twoLineLayout);
    }

    private List<IconTitleItem> buildItems(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17718, clsArr, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }

        // 5 is only the starting capacity; the list grows to match the child count.
        List<IconTitleItem> items = new ArrayList(5);
        // Every child must be a ViewGroup or the cast fails. Example: a row with four child
        // layouts gives four items, indexed 0 through 3.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            IconTitleItem item = new IconTitleItem();
            item.bindViews((ViewGroup) viewGroup.getChildAt(i));
            items.add(item);
        }
        return items;
    }

    public static final class IconTitleItem {
        public static ChangeQuickRedirect patchRedirect;

        public ImageView iconView;
        public TextView titleView;
        public View rootView;
        public IconTitleItem() {
        }

        /**
         * icon_image and title are searched within this child only, so the same ids repeated in
         * sibling children do not clash.
         */
        public final void bindViews(ViewGroup viewGroup) {
            Class[] clsArr = {ViewGroup.class};
            if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17719, clsArr, Void.TYPE).isSupported) {
                return;
            }

            this.iconView = viewGroup.findViewById(R.id.icon_image);
            this.titleView = viewGroup.findViewById(R.id.title);
            this.rootView = viewGroup;
        }
    }
}
