/*
 * Screen for turning individual push message types on and off. onCreate sets the title and sends a
 * MessageSettingsRequest, whose callback receives the ListView. PushMsgAdapter draws each
 * PushMsgSetting as a name with a checkbox that reflects typeSwitch, and attaches a checked-change
 * listener built for that row's item. changePushSwitch is a static entry that forwards to
 * updatePushSwitch. updatePushSwitch sends a PushSwitchRequest with the new state and hands the
 * button and the requested state to its callback.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.PushMsgSetting;
import com.dangdang.request.MessageSettingsRequest;
import com.dangdang.request.PushSwitchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class ActivityPushMsgSetting extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	Handler handler = new WeakActivityHandler(this);

	/**
	 * Static entry for other classes in the package; it passes its arguments straight to
	 * updatePushSwitch.
	 */
	static void changePushSwitch(ActivityPushMsgSetting activity, CompoundButton button, boolean isChecked, String type) {
		activity.updatePushSwitch(button, isChecked, type);
	}

	// Sends the new switch state ("1" on, "0" off) of the given push type
	void updatePushSwitch(CompoundButton button, boolean isChecked, String type) {
		// The boolean goes to the patch proxy as a byte, 1 for true and 0 for false, to fill the
		// Boolean.TYPE slot.
		if (!PatchProxy.proxy(new Object[]{button, isChecked ? (byte) 1 : (byte) 0, type}, this, changeQuickRedirect, false, 3147,
				new Class[]{CompoundButton.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
			PushSwitchRequest request = new PushSwitchRequest(this);
			request.setSwitch(type, isChecked ? "1" : "0");
			request.setFinishEnable(true);
			request.asyncRequest(new PushSwitchCallback(this, button, request, isChecked), false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3145, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_push_msg_setting);
		// Setup sits behind its own patch check, so the settings request is sent only when a patch
		// does not take over.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3146, new Class[0], Void.TYPE).isSupported) {
			setTitleInfo("消息提醒设置");
			ListView listView = (ListView) findViewById(R.id.push_list);
			MessageSettingsRequest request = new MessageSettingsRequest(this);
			request.setFinishEnable(true);
			// The ListView is handed to the callback; no adapter is set on it here.
			request.asyncRequest(new PushMsgSettingLoadCallback(this, request, listView), false);
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
	}

	final class WeakActivityHandler extends Handler {
		public static ChangeQuickRedirect changeQuickRedirect;
		private WeakReference<Activity> activityRef;

		public WeakActivityHandler(Activity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public final void handleMessage(Message msg) {
			if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3155, new Class[]{Message.class}, Void.TYPE).isSupported)
				if (activityRef.get() == null)
					return;
		}
	}

	final class PushMsgAdapter extends ArrayAdapter<PushMsgSetting> {
		final ActivityPushMsgSetting activity = ActivityPushMsgSetting.this;
		public static ChangeQuickRedirect changeQuickRedirect;

		public PushMsgAdapter(Context context) {
			super(context, -1);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PushMsgSetting item;
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent},
					this, changeQuickRedirect, false, 3153, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
			if (proxyResult.isSupported) {
				return (View) proxyResult.result;
			}

			item = getItem(position);
			View itemView = convertView;
			// Recycled rows keep their ViewHolder in the tag. Only a new row is inflated, with no
			// parent, and given a holder.
			if (itemView == null) {
				itemView = LayoutInflater.from(ActivityPushMsgSetting.this).inflate(R.layout.push_msg_item, null);
				ViewHolder newHolder = new ViewHolder();
				newHolder.nameView = (TextView) itemView.findViewById(R.id.push_s_t);
				newHolder.checkBox = (CheckBox) itemView.findViewById(R.id.push_s_c);
				itemView.setTag(newHolder);
			}

			ViewHolder holder = (ViewHolder) itemView.getTag();

			if (holder != null) {
				holder.nameView.setText(item.typeName);
				// The old listener is removed before setChecked. Otherwise, setting the state of a
				// recycled row would fire the listener of the item it showed before and send a
				// switch request for that item.
				holder.checkBox.setOnCheckedChangeListener(null);
				// Only the string "1" counts as on, and any other value shows unchecked. A null
				// typeSwitch throws here.
				holder.checkBox.setChecked(item.typeSwitch.equals("1"));
				// A new listener bound to this row's item is attached only after the state is set.
				holder.checkBox.setOnCheckedChangeListener(new PushMsgCheckedChangeListener(this, item));
			}


			return itemView;
		}

		/**
		 * Stored in each row's tag so that recycled rows skip findViewById.
		 */
		final class ViewHolder {
			TextView nameView;
			CheckBox checkBox;
		}
	}
}
