/*
 * PushMsgSettingLoadCallback posts this task to the activity's handler. It builds a fresh
 * PushMsgAdapter for the push settings list and fills it with the loaded PushMsgSetting entries.
 * The adapter is attached to the list view before any items are added.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PushMsgSetting;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PushMsgAdapterFillRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PushMsgSettingLoadCallback owner;
    final ArrayList list;

    PushMsgAdapterFillRunnable(PushMsgSettingLoadCallback owner1, ArrayList arrayList) {
        owner = owner1;
        list = arrayList;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityPushMsgSetting.PushMsgAdapter mAdapter = owner.activity.new PushMsgAdapter(
                owner.activity);
        owner.listView.setAdapter(mAdapter);
        // A second proxy check, keyed 3152 on PushMsgAdapter, lets a patch replace the fill loop.
        // Otherwise each setting is added in list order.
        if (!PatchProxy.proxy(new Object[]{list}, mAdapter, ActivityPushMsgSetting.PushMsgAdapter.changeQuickRedirect,
                false, 3152, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            // Locking the list stops other code that syncs on the same list from changing it while
            // the entries are copied.
            synchronized (list) {
                for (PushMsgSetting setting : (ArrayList<PushMsgSetting>) list) {
                    mAdapter.add(setting);
                }
            }
        }
    }
}
