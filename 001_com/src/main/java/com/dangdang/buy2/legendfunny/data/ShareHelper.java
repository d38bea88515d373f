/*
 * Runs the share action of a category or search page. It logs the tap, builds a copy of the
 * state's ShareContent, sends a ShareRequest marked as search or category, and shows a share popup
 * at the bottom of the window. The request uses the copy, while the popup is built from the
 * state's own ShareContent.
 */
package com.dangdang.buy2.legendfunny.data;

import android.content.Context;
import android.view.Gravity;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.helper.ActionHandler;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareHelper implements ActionHandler {
    public static ChangeQuickRedirect patchRedirect;
    SharePopupWindow shareDialog;

    @Override
    public final void handle(Context context, CategoryState state) {
        if (PatchProxy.proxy(new Object[]{context, state}, this, patchRedirect, false, 14594, new Class[]{Context.class, CategoryState.class}, Void.TYPE).isSupported) {
            return;
        }
        // context must be a NormalActivity. Any other Context throws a ClassCastException.
        NormalActivity activity = (NormalActivity) context;
        DebugLog.logEventDetailed(activity, activity.getPageID(), 6304, "share://", "", 0, "");
        ShareContent content = state.getShareContent();
        // The copy is made without images, and its image is then loaded from content.imageUrl. The
        // wxMini fields are set afterwards because this call passes only the title, image URL,
        // text, share URL and a type code.
        ShareContent tmpShareContent = ShareContent.fromFieldsWithoutImages(content.title, content.imageUrl, content.text, content.shareUrl, 1010);
        tmpShareContent.wxMiniUserName = content.wxMiniUserName;
        tmpShareContent.wxMiniPath = content.wxMiniPath;
        tmpShareContent.loadImage(context, content.imageUrl);
        ShareRequest shareRequest = new ShareRequest(tmpShareContent, context);
        shareRequest.setPersonalized(true).setSourceType(state.isSearch() ? "search" : "category");
        shareRequest.getShareResult();
        // A new popup is made on every call and replaces the one held from an earlier call.
        this.shareDialog = new SharePopupWindow(activity, state.getShareContent());
        shareRequest.setListener(new ShareListener(this));
        // The popup is shown only if it is not already showing and the activity is not finishing.
        // Showing a window over a finishing activity can fail with a bad window token.
        if (this.shareDialog != null && !this.shareDialog.isShowing() && !activity.isFinishing()) {
            this.shareDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
