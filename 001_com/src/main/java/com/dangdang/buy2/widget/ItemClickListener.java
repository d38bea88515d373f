/*
 * Item-click handler for a DDChildViewPager: it reads the pageId of the entry at the clicked
 * position and opens it either as a page id or as a URL. The entries list must hold
 * EntryView.EntryViewImage objects, since each one is cast before use.
 */
package com.dangdang.buy2.widget;

import android.graphics.PointF;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**父控件内image点击事件处理监听器
 */
public final class ItemClickListener implements DDChildViewPager.OnItemClickListener {
    final IndexViewCustomFZG fzg;
    final ArrayList entries;
    ItemClickListener(IndexViewCustomFZG index, ArrayList entries) {
        super();
        this.fzg = index;
        this.entries = entries;
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(int position, PointF pf) {
        if (PatchProxy.proxy(new Object[] { new Integer(position), pf }, this, changeQuickRedirect, false, 21299, new Class[] { Integer.TYPE, PointF.class }, Void.TYPE).isSupported) {
            return;
        }
        String key = ((EntryView.EntryViewImage) this.entries.get(position)).pageId;
        //判断是否是页面链接
        if (TextUtils.isDigitsOnly(key)) {
            if (UrlRouter.isSpecialPage(key)) {
                UrlRouter.openSpecialPage(this.fzg.context, key);
            } else {
                UrlDispatcher.getInstance().route(this.fzg.context, "cms://page_id="+key).start();
            }
        } else {
            UrlRouter.openUrl(this.fzg.context, key);
        }
    }
}
