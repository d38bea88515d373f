/*
 * Builds share content from the current selection and starts sharing along one of two paths. The
 * title uses the user's nickname, and the text and image come from the selected items. When the
 * new-share switch is on, the result goes to ShareCallbackListener, which opens a share fragment.
 * Otherwise the request result feeds a SharePopupWindow shown over the window's decor view, which
 * PopupShareCallback later fills with content.
 */
package com.dangdang.buy2.cart;

import android.view.View;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 分享按钮点击监听器，启动分享操作。
 *
 * @see CartShareActivity
 */
@NBSInstrumented
public final class ShareButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CartShareActivity activity;

    ShareButtonClickListener(CartShareActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Every exit, including the early return after the patch check, closes this
        // instrumentation event.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7116, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 统计
        DebugLog.logEventDetailed(this.activity, 1023, 8816, "", "", 0, ShareRequest.getSharePageParam(this.activity.mContext));

        ShareContent shareContent = new ShareContent();
        // For example, a nickname "Amy" produces the title "来自Amy的购物清单".
        shareContent.title = "来自" + AppPreferences.getUserNickname(this.activity.mContext) + "的购物清单";
        shareContent.text = this.activity.adapter.getSelectedSummary();
        // Only the first selected item's image is used.
        shareContent.imageUrl = this.activity.adapter.getFirstSelectedImage();
        // 判断是否使用新版分享
        if (AppSwitches.isNewShare()) {
            ShareRequest request = new ShareRequest(shareContent, this.activity.mContext, new ShareCallbackListener(this));
            // The selected product ids are sent as the product code. The outcome arrives through
            // ShareCallbackListener, not through this statement.
            request.setPersonalized(true).setSourceType("cart").setProductId("cart").setProductCode(this.activity.adapter.getSelectedProductIds()).getShareResult();
        } else {
            ShareRequest request = new ShareRequest(shareContent, this.activity.mContext, new PopupShareCallback(this));
            // The popup is stored on the activity so PopupShareCallback can set its share info
            // later.
            this.activity.sharePopup = new SharePopupWindow(this.activity, request.setPersonalized(true).setSourceType("cart").setProductId("cart").setProductCode(this.activity.adapter.getSelectedProductIds()).getShareResult());
            // The popup is shown only if it is not already showing and the activity is not
            // finishing.
            if (!activity.sharePopup.isShowing() && !activity.isFinishing()) {
                this.activity.sharePopup.showAtLocation(this.activity.getWindow().getDecorView(), 80, 0, 0);
            }
        }


        NBSActionInstrumentation.onClickEventExit();
    }
}
