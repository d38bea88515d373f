/*
 * Describes one slot in the helper row and binds itself: every instance uses ShareAssistUserVH,
 * item type 0, and returns itself as the bound model. createEmpty makes a placeholder slot, marked
 * empty, with a fixed waiting status text and the default empty avatar.
 */
package com.dangdang.buy2.shareassist.model;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.vh.ShareAssistUserVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShareAssistUserModel implements ItemBinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	public static ShareAssistUserModel createEmpty() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22816, new Class[0], ShareAssistUserModel.class);
		if (result.isSupported) {
			return (ShareAssistUserModel) result.result;
		}
		ShareAssistUserModel model = new ShareAssistUserModel();
		model.empty = true;
		model.statusText = "待助力";
		return model;
	}
	/**
	 * Every slot starts with the empty avatar until a caller sets another resource.
	 */
	public int avatarRes = R.drawable.assist_empty_avatar_pic;
	public boolean checked;
	public boolean empty;
	public String name;
	public String statusText;

	@Override
	public Class<?> bindVHClass(int itemType) {
		return ShareAssistUserVH.class;
	}

	@Override
	public Object bindModel(int itemType, Object dataItem) {
		return this;
	}

	@Override
	public int getItemType(int position, Object dataItem) {
		return 0;
	}
}
