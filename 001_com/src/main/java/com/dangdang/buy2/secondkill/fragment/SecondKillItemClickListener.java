/*
 * Routes taps on seckill list views to product or link pages, choosing the path by the tapped
 * view's id. Each branch reads a SecondKillProductInfo from a view tag and combines it with state
 * held by the owning SecondKillFragment: its app context, tomorrow flag, start status, page id and
 * adapter. Every exit from onClick, including the early returns, closes the NBS click event opened
 * at entry.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondKillItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    SecondKillItemClickListener(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles this click, the body is skipped, but the click event still
        // has to be closed before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18989, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view.getId() == R.id.ll_brand_sec_kill_bg_b) {
            SecondKillProductInfo secondKillProductInfo = (SecondKillProductInfo) view.getTag(R.id.tag_second_kill_item_b);
            // The brand card routes only when its product list has at least one entry, and only
            // the first entry's applink is used.
            if (secondKillProductInfo != null && secondKillProductInfo.list != null && !secondKillProductInfo.list.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_TOMORROW", fragment.tomorrowFlag);
                // The track string is built from the view tags keyed Integer.MIN_VALUE (type) and
                // Integer.MAX_VALUE (position), so "type=2#position=5" results when those tags
                // hold 2 and 5.
                UrlDispatcher.getInstance().route(fragment.appContext, secondKillProductInfo.list.get(0).applink).setTrackInfo("type=" + view.getTag(Integer.MIN_VALUE) + "#position=" + view.getTag(Integer.MAX_VALUE)).setPageId(1407).setExtras(bundle).start();
            }
        } else if (view.getId() == R.id.limitbuy_view) {
            SecondKillProductInfo secondKillProductInfo = (SecondKillProductInfo) view.getTag(R.id.tag_second_kill_item);
            // E-books go straight to productLink and skip the seckill flow; the exit call is
            // repeated here because the return bypasses the shared one at the end.
            if (secondKillProductInfo.isEbook) {
                if (!CommonUtils.isEmptyString(secondKillProductInfo.productLink)) {
                    UrlDispatcher.getInstance().route(fragment.appContext, secondKillProductInfo.productLink).start();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Buying progress matters only when the fragment's isStarting value is 200 or 300; any
            // other value opens the plain product page.
            if (fragment.isStarting == 200 || fragment.isStarting == 300) {
                double progress = secondKillProductInfo.buying_progress2;
                // Progress is clamped to 1.0. A value of 0.6 goes to the adapter's click handling,
                // while 1.0 or 1.3 opens the seckill product page.
                if (!((progress > 1.0d ? 1.0d : progress) >= 1.0d)) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.danping_back);
                    // The MAX_VALUE tag is passed before the MIN_VALUE tag; both tags must hold
                    // Integers or the unboxing fails.
                    fragment.adapter.handleProductClick(secondKillProductInfo, fragment.pageId, imageView, ((Integer) view.getTag(Integer.MAX_VALUE)).intValue(), ((Integer) view.getTag(Integer.MIN_VALUE)).intValue());
                } else {
                    fragment.openSeckillProduct(secondKillProductInfo, fragment.pageId);
                }
            } else {
                fragment.openProduct(secondKillProductInfo);
            }
        } else if (view.getId() == R.id.rl_product_sec_kill_layout) {
            // Here the view id itself is also the tag key.
            SecondKillProductInfo secondKillProductInfo = (SecondKillProductInfo) view.getTag(R.id.rl_product_sec_kill_layout);
            if (secondKillProductInfo != null && secondKillProductInfo.list != null && !secondKillProductInfo.list.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_TOMORROW", fragment.tomorrowFlag);
                // Unlike the brand branch, this route sets no track info or page id.
                UrlDispatcher.getInstance().route(fragment.appContext, secondKillProductInfo.list.get(0).applink).setExtras(bundle).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
