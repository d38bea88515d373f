/*
 * Turns a tap on a banner in an ECardAdapter carousel into navigation. The tapped item's
 * bannerLinkUrl is resolved through UrlDispatcher against the owner's context and then executed.
 */
package com.dangdang.adapter;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardBannerClickListener implements BannerPagerAdapter.OnBannerClickListener {
        public static ChangeQuickRedirect redirect;

        /**
         * Provides mContext for resolving links. It is set once at construction.
         */
        final ECardAdapter owner;

        ECardBannerClickListener(ECardAdapter owner) {
            this.owner = owner;
        }

        @Override public void onClick(int position, BannerPagerAdapter.BannerItem data) {
            if(PatchProxy.proxy(new Object[]{position, data}, this, redirect, false, 360, new Class[]{Integer.TYPE, BannerPagerAdapter.BannerItem.class}, void.class).isSupported) {
              return;
            }

          // A tap on a null item, or on an item with no link, does nothing.
          if (data != null && data.bannerLinkUrl != null) {
                        UrlDispatcher.getInstance().resolveAction(owner.mContext, data.bannerLinkUrl).execute();
            }
        }
    }
