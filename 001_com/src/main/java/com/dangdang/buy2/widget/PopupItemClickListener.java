/*
 * Handles a row tap in a popup list. The row's position selects a CmsInfo from the stored list,
 * its linkUrl is dispatched through UrlDispatcher, and the popup is dismissed.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 弹出框单击事件监听器
 */
public final class PopupItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PopupWindow popupWindow;
    final List items;
    final CmsWebView webView;

    PopupItemClickListener(CmsWebView webView, List list, PopupWindow popupWindow) {
        this.webView = webView;
        this.items = list;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(View view, int viewType, int layoutPosition) {
        if (PatchProxy.proxy(new Object[]{view, viewType, layoutPosition}, this, changeQuickRedirect, false, 24678, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With a null or empty list the tap is ignored and the popup stays open. layoutPosition
        // must be a valid index and each element must be a CmsInfo, or get and the cast throw.
        if (this.items != null && this.items.size() > 0) {
            String linkUrl = ((CmsInfo) this.items.get(layoutPosition)).linkUrl;
            // An empty link or the value "-1" skips navigation but still closes the popup.
            if (!StringUtils.isEmpty(linkUrl) && !"-1".equals(linkUrl)) {
                UrlDispatcher.getInstance().resolveAction(this.webView.getContext(), linkUrl).execute();
            }
            this.popupWindow.dismiss();
        }
    }
}
