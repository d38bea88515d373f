/*
 * ViewHolder for one message-center menu cell. It shows a PictureMessageItem's icon, title and
 * unread count, and passes clicks to the listener inherited from DDCommonVH. The constructor
 * caches the views and converts the paddings to pixels once, and onBind only reuses them.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.PictureMessageItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 消息中心的菜单ViewHolder
 */
public class MessageMeunItemVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;
	private ImageView iconView;
	private Context hostContext;
	private View rootView;
	private TextView titleView;
	private TextView messageNumView;
	private int paddingTop;
	private int paddingBottom;

	@Override
	public void onBind(int position, Object data) {

		PictureMessageItem pictureMessageItem = (PictureMessageItem) data;
		if (PatchProxy.proxy(new Object[]{position, pictureMessageItem}, this, patchRedirect, false, 17033, new Class[]{int.class, PictureMessageItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (pictureMessageItem == null)
			return;

		// Positions 0 to 3 get 20dp top padding as well as the 30dp bottom padding, and later
		// positions get only the bottom padding. For example, position 3 is padded on top and
		// position 4 is not.
		if (position < 4) {
			rootView.setPadding(0, paddingTop, 0, paddingBottom);
		} else {
			rootView.setPadding(0, 0, 0, paddingBottom);
		}

		ImageLoader.getInstance().load(hostContext, pictureMessageItem.picUrl, iconView);
		titleView.setText(pictureMessageItem.title);

		// The badge is hidden when the count is null, empty or the string "0", so a zero count is
		// never shown.
		if (CommonUtils.isEmptyOrNull(pictureMessageItem.number) || pictureMessageItem.number.equals("0")) {
			ViewUtils.hide(messageNumView);
		} else {
			ViewUtils.show(messageNumView);
			messageNumView.setText(pictureMessageItem.number);
		}

		// Code 1 as the plain tag and the item under key Integer.MIN_VALUE let a click handler
		// that reads the view's tags tell the cell kind and its data.
		rootView.setTag(1);
		rootView.setTag(Integer.MIN_VALUE, pictureMessageItem);
		rootView.setOnClickListener(onClickListener);
	}

	public MessageMeunItemVH(Context context, View view) {
		super(context, view);
		hostContext = context;
		rootView = view;
		iconView = view.findViewById(R.id.iv_meun_icon);
		titleView = view.findViewById(R.id.iv_meun_title);
		messageNumView = view.findViewById(R.id.iv_meun_message_num);
		paddingTop = CommonUtils.dpToPx(hostContext, 20);
		paddingBottom = CommonUtils.dpToPx(hostContext, 30);
	}
}
