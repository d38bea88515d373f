/*
 * Dispatches clicks on three kinds of seckill item views, reading the product model each view
 * carries as a tag. Brand items and product-layout items open the applink of the model's first
 * list entry, with an IS_TOMORROW extra taken from the fragment. Limit-buy items open an ebook
 * link, or follow a progress rule when startingFlag is 200 or 300, or otherwise open the product.
 * Every path, including the ebook early return, ends with the two click-instrumentation exit
 * hooks.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecondKillClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies the context, tomorrowFlag, startingFlag, pageId and listAdapter used by every
     * branch.
     */
    final SecondKillFragment fragment;

    SecondKillClickListener(SecondKillFragment secondKillFragment) {
        this.fragment = secondKillFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        Bundle bundle;
        // This enter hook pairs with onClickEventExit, which must run on every return path. That
        // is why the exit calls are repeated before the ebook return.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, every branch is skipped but the exit hooks at the end
        // still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22544, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view.getId() == R.id.ll_brand_sec_kill_bg_b) {
                SecondKillProductInfo secondKillProductInfo = (SecondKillProductInfo) view.getTag(R.id.tag_second_kill_item_b);
                // Items without a list entry are ignored. The target is the applink of the first list
                // element.
                if (!(secondKillProductInfo == null || secondKillProductInfo.list == null || secondKillProductInfo.list.isEmpty())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("IS_TOMORROW", this.fragment.tomorrowFlag);
                    // The trace joins two view tags. For example, a type tag of 2 and a position
                    // tag of 5 give "type=2#position=5". The source page id is set to 1407.
                    UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), secondKillProductInfo.list.get(0).applink).setTrace("type=" + view.getTag(Integer.MIN_VALUE) + "#position=" + view.getTag(Integer.MAX_VALUE)).setFromPageId(1407).setExtras(bundle2).start();
                }
            } else if (view.getId() == R.id.limitbuy_view) {
                // The model is dereferenced without a null check, so every limitbuy view must be
                // tagged with tag_second_kill_item.
                SecondKillProductInfo secondKillProductInfo2 = (SecondKillProductInfo) view.getTag(R.id.tag_second_kill_item);
                // Ebooks bypass the startingFlag logic. An empty productLink leads to no
                // navigation, but the exit hooks still run.
                if (secondKillProductInfo2.isEbook) {
                    if (!StringUtils.isEmpty(secondKillProductInfo2.productLink)) {
                        UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), secondKillProductInfo2.productLink).setTrace(secondKillProductInfo2.trace).start();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // For 200 or 300, clamped progress of at least 1.0 opens the seckill product.
                // Otherwise the click is tracked with the danping_back image, passing the Integer
                // tags at MAX_VALUE and MIN_VALUE as the position and view-type arguments. Any
                // other flag opens the product page.
                switch (this.fragment.startingFlag) {
                    case 200:
                    case 300:
                        if ((secondKillProductInfo2.buying_progress2 > 1.0d ? 1.0d : secondKillProductInfo2.buying_progress2) >= 1.0d) {
                            this.fragment.openSeckillProduct(secondKillProductInfo2, this.fragment.pageId);
                            break;
                        } else {
                            // Unboxing these tags requires both to be set as Integer on the view;
                            // a missing tag throws NullPointerException.
                            this.fragment.listAdapter.trackProductClick(secondKillProductInfo2, this.fragment.pageId, (ImageView) view.findViewById(R.id.danping_back), ((Integer) view.getTag(Integer.MAX_VALUE)).intValue(), ((Integer) view.getTag(Integer.MIN_VALUE)).intValue());
                            break;
                        }
                    default:
                        this.fragment.openProduct(secondKillProductInfo2);
                        break;
                }
            } else if (view.getId() == R.id.rl_product_sec_kill_layout) {
                SecondKillProductInfo secondKillProductInfo3 = (SecondKillProductInfo) view.getTag(R.id.rl_product_sec_kill_layout);
                // Follows the same first-list-entry rule as the brand item, but sets no trace and
                // no source page id.
                if (!(secondKillProductInfo3 == null || secondKillProductInfo3.list == null || secondKillProductInfo3.list.isEmpty())) {
                    bundle = new Bundle();
                    bundle.putBoolean("IS_TOMORROW", this.fragment.tomorrowFlag);
                    UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), secondKillProductInfo3.list.get(0).applink).setExtras(bundle).start();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
