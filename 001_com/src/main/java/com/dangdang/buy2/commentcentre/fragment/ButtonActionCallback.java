/*
 * Runs once the identity check passes for an item's action button. It builds a tab parameter from
 * the fragment's comment type and dispatches the item's button action URL with that parameter
 * appended. ButtonActionClickListener creates it and supplies the item and fragment.
 */
package com.dangdang.buy2.commentcentre.fragment;

import com.dangdang.buy2.identify.NextActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ButtonActionCallback implements NextActionListener {

	public static ChangeQuickRedirect patchRedirect;

	final ButtonActionClickListener clickListener;

	ButtonActionCallback(ButtonActionClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void doNextAction() {
		// Skips the body when the patch redirect reports that it handled the call.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11622, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		StringBuilder sb = new StringBuilder("tab=");
		// A comment type of 1 selects the first tab label; any other value selects the second.
		if (clickListener.owner.fragment.commentType == 1) {
			sb.append("待评价");
		} else {
			sb.append("待晒图");
		}
		UrlDispatcher.getInstance().resolveAction(clickListener.owner.fragment.getContext(), clickListener.info.buttonAction)
				.appendParams(sb.toString()).dispatch();
	}

}
