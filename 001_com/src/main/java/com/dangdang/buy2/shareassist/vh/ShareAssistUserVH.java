/*
 * Binds one entry of the horizontal helper list. A null entry hides the row. Otherwise padding is
 * chosen from the position and isLast, and the avatar comes from a local resource for placeholder
 * entries or from a URL for the rest. A name is shown grey for placeholders and dark otherwise.
 * Views are looked up once in the constructor.
 */
package com.dangdang.buy2.shareassist.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.model.ShareAssistUser;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 助力活动 首页参与助力名单列表项
 */
public class ShareAssistUserVH extends DDLayoutVH {
	public static ChangeQuickRedirect patchRedirect;

	public ShareAssistUserVH(Context context, View contentView) {
		super(context, contentView);
		avatarView = (ImageView) contentView.findViewById(R.id.iv_user_avatar);
		nameView = (TextView) contentView.findViewById(R.id.tv_user_name);	
	}

  @Override
	public final int layoutId() {
		return R.layout.assister_item_layout;
	}

  @Override
	public void onBind(int position, Object data) {
		ShareAssistUser detailData = (ShareAssistUser) data;
		if (PatchProxy.proxy(new Object[]{position, detailData}, this, patchRedirect, false, 19258, new Class[]{int.class, ShareAssistUser.class}, void.class).isSupported) {
			return;
		}
		if (detailData == null) {
			ViewUtils.hide(root);
			return;
		}
		ViewUtils.show(root);
		
		// 首尾项留出更大的边距
		if (position == 0) {
			root.setPadding(CommonUtils.dpToPx(context, 15), 0, CommonUtils.dpToPx(context, 10), 0);
		} else if (detailData.isLast) {
			root.setPadding(CommonUtils.dpToPx(context, 10), 0, CommonUtils.dpToPx(context, 15), 0);
		} else {
			root.setPadding(CommonUtils.dpToPx(context, 10), 0, CommonUtils.dpToPx(context, 10), 0);
		}

		// Placeholder entries show the empty-avatar drawable instead of a user's picture.
		if (detailData.placeholder) {
			ImageLoader.getInstance().loadResource(context, detailData.avatarResId, avatarView);
		} else {
			ImageLoader.getInstance().load(context, detailData.avatarUrl,avatarView);
		}
		// An empty name hides the name view completely. The colour is set on every bind that has a
		// name, so it never carries over from a previous entry.
		if (!CommonUtils.isEmptyString(detailData.name)) {
			ViewUtils.show(nameView);

			//如果是邀请函，需要将名字颜色 由 #333333 改为 #999999
			if (detailData.placeholder) {
				nameView.setTextColor(Color.parseColor("#999999"));
			} else {
				nameView.setTextColor(Color.parseColor("#333333"));
			}
			nameView.setText(detailData.name);
		} else {
			ViewUtils.hide(nameView);
		}
	}

	private ImageView avatarView;	// 用户头像
	private TextView nameView;	// 用户名
}
