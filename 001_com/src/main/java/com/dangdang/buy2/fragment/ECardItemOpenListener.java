/*
 * Opens a product page when an e-card list item of view type 1 is tapped. It builds a product deep
 * link from the card's pid and runs it through UrlDispatcher. Taps on other view types, or on
 * cards whose pid is -1, do nothing.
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

public final class ECardItemOpenListener implements OnItemClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardItemOpenListener(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View v, int viewType, int position) {
        String url;
        // The view-type check sits in the same condition as the proxy check, so a redirected call
        // and a tap on any type other than 1 both skip the body.
        if (!PatchProxy.proxy(new Object[]{v, Integer.valueOf(viewType), Integer.valueOf(position)}, this, quickRedirect, false, 12709, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && viewType == 1) {
            ECardEntity groupbean = (ECardEntity) ((ECardInfoWrapper) fragment.cardAdapter.getData().get(position)).showObject;
            // A pid of -1 is excluded here, the same value the item click listener treats
            // separately as "-1".
            if (groupbean.pid != -1) {
                url = DeepLinkUrls.getProductUrl(String.valueOf(groupbean.pid));
                UrlDispatcher.getInstance().resolveAction(fragment.mContext, url).execute();
            }
        }
    }
}
