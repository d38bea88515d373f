/*
 * Opens the product list for a clicked ranking entry. It packs the entry's name and id into an
 * "args" list, attaches the entry's second-level list when there is one, logs the click, and
 * starts BaseProductListActivity through PageNavigator.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.adapter.BangListAdapter;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BangEntityClickListener implements BangListAdapter.BangItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BangActivity activity;

    BangEntityClickListener(BangActivity bangactivity) {
        activity = bangactivity;
    }

    @Override
    public final void onItemClick(BangListItemEntity banglistitementity) {
        if (!PatchProxy.proxy(new Object[] {
                banglistitementity
            }, this, changeQuickRedirect, false, 2247, new Class[] {
                com.dangdang.model.BangListItemEntity.class
            }, Void.TYPE).isSupported) {
            // args holds three strings in a fixed order: the constant "list_bang_2nd", then the
            // name, then the id; for an entry named A with id 7 it is [list_bang_2nd, A, 7].
            ArrayList<String> arraylist = new ArrayList<>();
            arraylist.add("list_bang_2nd");
            arraylist.add(banglistitementity.getName());
            arraylist.add(banglistitementity.getId());
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("args", arraylist);
            Intent intent = new Intent();
            intent.setClass(activity, BaseProductListActivity.class);
            intent.putExtras(bundle);
            // The "list" extra is only added when getSecList is non-null, so the receiving
            // activity may find it absent.
            if (banglistitementity.getSecList() != null) {
                intent.putExtra("list", banglistitementity.getSecList());
            }
            String s = (new StringBuilder("bang://")).append("bangid=").append(banglistitementity.getId()).toString();
            // Writes name and id joined by four asterisks, for example "A****7".
            DebugLog.error((new StringBuilder()).append(banglistitementity.getName()).append("****").append(banglistitementity.getId()).toString());
            DebugLog.logEventDetailed(activity, 1400, 5127, s, null, 0, "");
            PageNavigator.startActivityWithSource(activity, intent);
            return;
        }
    }
}
