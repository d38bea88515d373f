/*
 * Handles the response to a useful-mark request started by CommentActionClickListener. It
 * re-enables the tapped view and, on a checked response, updates the shared ProductItem4 and the
 * action label through the listener's fields. Code 0 adds one to the count; codes 3011 and 3012
 * only set the marked state and colours.
 */
package com.dangdang.buy2.index.block;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLikeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final  CommentActionClickListener owner;
	final  View view;
	final  WhetherUsefulRequest request;

	CommentLikeCallback(CommentActionClickListener owner, View view, WhetherUsefulRequest request) {
		this.owner = owner;
		this.view = view;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13368, new Class[0],
				void.class).isSupported) {
			return;
		}
		// When the listener's context is null nothing runs, so the view stays disabled.
		if (owner.context == null) {
		}else{
			try {
				view.setEnabled(true);
				if (request.checkResponse()) {
					// Code 0 raises the count and sets the flag on the shared ProductItem4, so a
					// later rebind draws the liked state. It returns before the tips toast.
					if(request.code == 0){
						owner.product.usefulCount += 1;
						owner.product.usefulFlag = 1;
						owner.actionView.setTextColor(Color.parseColor("#ff463c"));
						owner.actionView.setLabelText((CharSequence) String.valueOf(owner.product.usefulCount));
						owner.actionView.setIconColor(Color.parseColor("#828282"));
						return;
					}else if(request.code == 3012 || request.code == 3011){ // 设置已赞
						owner.product.usefulFlag = 1;
						owner.actionView.setTextColor(Color.parseColor("#ff463c"));
						owner.actionView.setIconColor(Color.parseColor("#828282"));
					}

					// Tips are shown for any checked response other than code 0, including codes
					// that change no state.
					if(!TextUtils.isEmpty(request.tips)){
						ToastManager.getInstance(owner.context).showText(request.tips);
					}
				}
			} catch (Throwable t) {
			}
		}
	}
}
