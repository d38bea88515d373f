/*
 * Runs on the activity's handler after the settings arrive. It creates a new PushMsgAdapter,
 * attaches it to the callback's ListView, and then adds each PushMsgSetting from the list in
 * order.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PushMsgSetting;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public final class PushMsgSettingUpdateTask implements Runnable {
	public static ChangeQuickRedirect redirectPatch;
	final PushMsgSettingCallback owner;
	final ArrayList list;

	PushMsgSettingUpdateTask(PushMsgSettingCallback parami, ArrayList paramArrayList) {
		this.owner = parami;
		this.list = paramArrayList;
	}

	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2024, new Class[0], Void.TYPE).isSupported) { return; }

		ActivityPushMsgSetting.PushMsgAdapter adapter = this.owner.settingActivity.new PushMsgAdapter(this.owner.settingActivity);
		this.owner.listView.setAdapter(adapter);

		// A patch registered on the adapter under index 2027 can take over the filling. The
		// adapter is already attached at this point, so the early return leaves it set on the
		// ListView but empty.
		if (PatchProxy.proxy(new Object[] { this.list }, adapter,
				ActivityPushMsgSetting.PushMsgAdapter.changeQuickRedirect, false, 2027, new Class[] { ArrayList.class }, Void.TYPE).isSupported) { return; }
		// Holding the list's lock while iterating stops other code that synchronizes on the same
		// list from changing it in the middle of the loop.
		synchronized (this.list) {
			Iterator<PushMsgSetting> iter = this.list.iterator();
			while (iter.hasNext()) {
				PushMsgSetting item = iter.next();
				adapter.add(item);
			}

		}
	}
}
