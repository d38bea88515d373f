/*
 * Item click handler for the card list that opens a product page. For rows of view type 1 it reads
 * the ECardEntity wrapped at that position and, if its pid is not -1, resolves a product deep link
 * through UrlDispatcher and navigates to it.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.ECardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.adapter.OnItemClickListener;

/**
 * 电子卡列表 item 点击事件 - ECardItemClickListener.
 */
public final class ECardItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardItemClickListener(ECardFragment ecf) {
        this.fragment = ecf;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 12636, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only view type 1 is handled, and its showObject is cast to ECardEntity.
        if (viewType == 1) {
            ECardEntity entity = (ECardEntity) ((ECardInfoWrapper) fragment.cardAdapter
                    .getData().get(position)).showObject;
            // A pid of -1 skips navigation; for example, pid 123 becomes the product URL built
            // from "123".
            if (entity.pid != -1) {
                String uri = DeepLinkUrls.buildProductUrl(String
                        .valueOf(entity.pid));
                UrlDispatcher.getInstance().resolveAction(fragment.mContext, uri).navigate();
            }
        }
    }
}
