/*
 * Item click handler for a popup list of CmsInfo entries. It routes the tapped entry's linkUrl
 * through UrlDispatcher, using the web view's context, and then dismisses the popup.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

import java.util.List;

//当创建的列表中的某一条item的点击事件
public final class CmsPopupItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CmsWebView cmsView;
    final PopupWindow popup;
    final List list;

    CmsPopupItemClickListener(CmsWebView webView, List cmsInfoList, PopupWindow popupWindow) {
        cmsView = webView;
        list = cmsInfoList;
        popup = popupWindow;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        // When PatchProxy handles the call, or the list is null or empty, nothing happens and the
        // popup also stays open. position is used directly as the list index.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 20737, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && list != null && list.size() > 0) {
            String linkUrl = ((CmsInfo) list.get(position)).linkUrl;
            // An empty link or the literal "-1" is not routed, but the popup is still dismissed
            // below.
            if (!CommonUtils.isEmptyString(linkUrl) && !"-1".equals(linkUrl)) {
                UrlDispatcher.getInstance().route(cmsView.getContext(), linkUrl).start();
            }
            popup.dismiss();
        }

    }
}
