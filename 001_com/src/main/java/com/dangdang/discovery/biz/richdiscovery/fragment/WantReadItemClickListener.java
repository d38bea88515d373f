/*
 * Handles a tap on a want-read row. Out-of-range positions are ignored. Otherwise the tap either
 * clears an existing selection or, when dataLoaded is false, opens a product page for the tapped
 * article. The mode argument is never read.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final  class WantReadItemClickListener implements com.dangdang.discovery.biz.richdiscovery.adapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichWantReadFragment fragment;

    WantReadItemClickListener(RichWantReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int mode, int position) {
        // Both bounds use the adapter's current data, so a stale position from after the list
        // shrank is dropped.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(mode), Integer.valueOf(position)}, this, patchRedirect, false, 27703, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || position < 0 || position >= fragment.adapter.getData().size()) {
            return;
        }
        // While an item is selected, a tap only clears the selection.
        if (fragment.selectedPosition >= 0 && fragment.selectedPosition < fragment.adapter.getData().size()) {
            RichWantReadFragment.clearSelection(fragment);
        } else if (!fragment.dataLoaded) {
            ArticleDetail article = (ArticleDetail) fragment.adapter.getData().get(position);
            if (article != null && !CommonUtils.isEmptyString(article.summary)) {
                UrlDispatcher.getInstance().route(fragment.activityRef.get(), "product://pid=" + article.cover).setRequestCode(2109).navigate();
            }
        }
    }
}
