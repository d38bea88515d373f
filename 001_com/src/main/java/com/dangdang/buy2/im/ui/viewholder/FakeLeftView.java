/*
 * Shows a left-side tip message built only from the item's extras ("content", "action",
 * "action_type", "action_enable"), not from a message body. bind clears the action's listener,
 * returns when the content is empty, and loads the avatar and tip text. When an action label is
 * present, bind shows it with its split line, sets its enabled state and color, and binds a click
 * carrying the action type. Otherwise it hides both views.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FakeLeftView extends BaseIMVH {
	public static ChangeQuickRedirect redirect;
	private ImageView userIcon;
	private TextView robotTips;
	private TextView robotAction;
	private View robotSplitLine;

	public FakeLeftView(Context context, View itemView) {
		super(context, itemView);
		userIcon = itemView.findViewById(R.id.item_user_icon);
		robotTips = itemView.findViewById(R.id.item_robot_tips);
		robotAction = itemView.findViewById(R.id.item_robot_action);
		robotSplitLine = itemView.findViewById(R.id.item_robot_split_line);
	}

	@Override
	public final void bind(int position, MessageItem<DDMessage> message) {
		if (PatchProxy.proxy(new Object[]{position, message}, this, redirect, false,
				15749, new Class[]{int.class, MessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		super.bind(position, message);

		// Cleared before the content check, so an early return leaves no click from a recycled
		// item.
		clearListeners(robotAction);
		// Empty or missing content returns before any view is changed.
		if (message == null || TextUtils.isEmpty((CharSequence) message.getExtra("content"))) {
			return;
		}

		String content = (String) message.getExtra("content");
		String action = (String) message.getExtra("action");

		// Defaults to 0: a missing extra fails when null is unboxed to int, and a value of another
		// type fails at the cast; the catch swallows both and keeps 0.
		int actionType = 0;
		try {
			actionType = (int) message.getExtra("action_type");
		} catch (Exception ee) {

		}

		// Defaults to true for the same reason: a missing or non-boolean extra throws and is
		// caught.
		boolean enable = true;
		try {
			enable = (boolean) message.getExtra("action_enable");
		} catch (Exception ee) {

		}

		// loadAvatar is inherited from BaseIMVH and fills the user icon.
		loadAvatar(userIcon);
		robotTips.setText(content);
		// An empty or null action hides both the split line and the action, so only the tip text
		// shows.
		if (!TextUtils.isEmpty(action)) {
			robotSplitLine.setVisibility(View.VISIBLE);
			robotAction.setVisibility(View.VISIBLE);
			robotAction.setText(action);
			robotAction.setEnabled(enable);
			// Enabled actions get the first color and disabled ones the second; a disabled view
			// also does not deliver clicks to its listener.
			robotAction.setTextColor(enable ? Color.parseColor("#2FB2FF") : Color.parseColor("#828282"));
			// actionType is used as the click code, so a missing "action_type" binds the click
			// with code 0.
			bindClick(robotAction, actionType, message.getMessage());
		} else {
			robotSplitLine.setVisibility(View.GONE);
			robotAction.setVisibility(View.GONE);
		}
	}

	/**
	 * Only adds a PatchProxy check before the BaseIMVH call.
	 */
	@Override
	public final void clearItemListeners() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false,
				15750, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.clearItemListeners();
	}
}
