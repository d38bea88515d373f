/*
 * Click listener for nine-grid image cells. It reads the clicked view's tag and, when the tag is a
 * NineImageItem, opens that item's linkUrl through PageNavigator.openPageFull with the
 * CmsWebView's context. Any other tag, or none, is ignored.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 九宫格图片的点击事件，打开图片对应的链接
 */
@NBSInstrumented
public final class NineImageLinkClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CmsWebView webView;// 持有对象

    NineImageLinkClickListener2(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClick(View v) {
        // The instrumentation enter call is matched by an exit call on both return paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20739, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Object o = v.getTag();
        EntryView.ElementNineImage.NineImageItem link;
        // instanceof is false for null, so this also covers views without a tag.
        if (o != null && o instanceof EntryView.ElementNineImage.NineImageItem) {
            link = (EntryView.ElementNineImage.NineImageItem) v.getTag();
            if (link != null) {
                PageNavigator.openPageFull(webView.context, link.linkUrl, 1036, "", "");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
