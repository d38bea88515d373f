/*
 * Applies an unread-message check to the discovery header. With a count string it writes the
 * number into the header text, hides the arrow and posts the positioning task. With no count it
 * hides the text and, if the arrow exists, shows it only when the response flags new messages.
 * Nothing changes when the activity is finishing or the response fails its check.
 */
package com.dangdang.discovery.biz.home.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:未读消息回调
 */
public final class HeaderTextCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	final NewDiscoveryActivity activity;
    final MessageCheckRequest response;

	HeaderTextCallback(NewDiscoveryActivity activity, MessageCheckRequest response) {
		this.activity = activity;
        this.response = response;
    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26573, new Class[0], Void.TYPE).isSupported)
            return;
        if (activity.isFinishing()) {
            return;
        }

        if (response.checkResponse()) {
            if(TextUtils.isEmpty(response.newMessageCount)){
                activity.headerText.setVisibility(View.GONE);
                if (activity.headerArrow != null) {
                    if (response.hasNewMessage) {
                        activity.headerArrow.setVisibility(View.VISIBLE);
                    } else {
                        activity.headerArrow.setVisibility(View.GONE);
                    }
                }
            }
            else {
                activity.headerText.setText(response.newMessageCount);
                // INVISIBLE, unlike GONE, keeps the view in layout so it has a size for the
                // positioning task to read, while it stays hidden until that task shows it.
                if (activity.headerText.getVisibility() != View.VISIBLE) {
                    activity.headerText.setVisibility(View.INVISIBLE);
                }

                activity.headerArrow.setVisibility(View.GONE);
                // The handler is created once and kept on the activity for later callbacks.
                if (activity.uiHandler == null) {
                    activity.uiHandler = new Handler();
                }

                activity.uiHandler.post(new HeaderAnimationTask(this));
            }

        }
	}
}
