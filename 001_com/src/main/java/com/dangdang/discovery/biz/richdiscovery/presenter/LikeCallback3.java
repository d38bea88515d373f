/*
 * Applies the reply to the SetHelpfulRequest2 that ArticleClickHandler sends for click tag 1.
 * Error codes other than 0 and 123012 show the request's error message. Code 0 or 123012 marks the
 * item praised and has the host redraw and update it. Nothing happens when the handler reports its
 * page unavailable.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.article2.ArticleInfo;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class LikeCallback3 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleClickHandler host;
    final SetHelpfulRequest2 likeRequest;
    final ArticleInfo item;

    LikeCallback3(ArticleClickHandler host, SetHelpfulRequest2 likeRequest, ArticleInfo item) {
        this.host = host;
        this.likeRequest = likeRequest;
        this.item = item;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isUnavailable()) {
            return;
        }
        if (likeRequest.getErrorCode() != 0 && likeRequest.getErrorCode() != 123012) {
            ToastManager.getInstance(host.context).showText(likeRequest.getErrorMsg());
        } else {
            item.praised = true;
            // Only code 0 increments praiseNum, resetting a count that isNumeric rejects to "0"
            // first, so "5" becomes "6" and a rejected value becomes "1". Code 123012 sets praised
            // and shows a toast without changing the count.
            if (likeRequest.getErrorCode() != 123012) {
                if (!CommonUtils.isNumeric(item.praiseNum)) {
                    item.praiseNum = "0";
                }
                item.praiseNum = "" + (Integer.parseInt(item.praiseNum) + 1);
            }
            if (likeRequest.getErrorCode() == 123012) {
                ToastManager.getInstance(host.context).showText("已经收到您的赞了哦");
            }
            host.pageHost.notifyItemChanged(item.sortOrder);
            host.pageHost.updateItem(item);
        }
    }
}
