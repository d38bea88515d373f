/*
 * Handles a click on a ranking title. It marks that entry as selected, scrolls the list to it,
 * then opens the product list for the entry the same way an entry click does. Last, it refreshes
 * the title adapter so the new selection is drawn.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.adapter.BangListAdapter2;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BangTitleClickListener implements BangListAdapter2.OnTitleClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BangActivity activity;

    BangTitleClickListener(BangActivity bangactivity) {
        activity = bangactivity;
    }

    @Override
    public final void onTitleClick(int i, View view) {
        if (!PatchProxy.proxy(new Object[] {
                Integer.valueOf(i), view
            }, this, changeQuickRedirect, false, 2246, new Class[] {
                Integer.TYPE, android.view.View.class
            }, Void.TYPE).isSupported) {
            // i indexes gridItems; an index outside its range throws before any state changes.
            BangListItemEntity banglistitementity = activity.gridItems.get(i);
            // selectedIndex comes from the entry's own position, not from i, and is set before the
            // scroll below uses it.
            activity.selectedIndex = banglistitementity.getPosition();
            BangActivity.allowTagSync(activity);
            // Header views are added so the entry's row, not a header, lands at the top; with one
            // header and position 3 the list selects row 4.
            i = activity.selectedIndex + activity.listView.getHeaderViewsCount();
            activity.listView.setSelectionFromTop(i, 0);
            ArrayList<String> arraylist = new ArrayList<>();
            arraylist.add("list_bang_2nd");
            arraylist.add(banglistitementity.getName());
            arraylist.add(banglistitementity.getId());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", arraylist);
            Intent intent = new Intent();
            intent.setClass(activity, BaseProductListActivity.class);
            intent.putExtras(bundle);
            if (banglistitementity.getSecList() != null) {
                intent.putExtra("list", banglistitementity.getSecList());
            }
            String s = (new StringBuilder("sub_bang://")).append("bangid=").append(banglistitementity.getId()).toString();
            DebugLog.logEventDetailed(activity, 1400, 5127, s, null, 0, "");
            PageNavigator.startActivityWithSource(activity, intent);
            // Runs after the new activity is started, so the title list is redrawn once the
            // selection has changed.
            activity.titleAdapter.notifyDataSetChanged();
            return;
        }
    }
}
