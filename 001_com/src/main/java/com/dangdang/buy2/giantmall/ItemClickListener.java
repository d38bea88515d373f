/*
 * Opens a product's detail page when its row in the list is tapped. It checks the position against
 * the adapter, builds a deep link from the product id, and starts the link through UrlDispatcher
 * with the product's trace id attached and a transition animation that starts from the row's
 * image.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;

    ItemClickListener(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 13410,
                new Class[]{View.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // A position that is negative or past the end of the adapter is ignored, so getItem is
        // never called out of range.
        if (position < 0 || position >= activity.adapter.getItemCount()) {
            return;
        }
        final BaseProductInfo productInfo = (BaseProductInfo) activity.adapter.getItem(position);
        String url = DeepLinkUrls.buildUrl(productInfo.id);
        // The view with id imageView in the tapped row is the source of the transition animation,
        // paired with the product's image URL.
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        UrlDispatcher.getInstance().resolveAction(activity, url)
                .setTraceParam(TraceReporter.toHashTag(productInfo.traceId))
                .setTraceId(productInfo.traceId)
                .setAnimation(ViewAnimationHelper.create(imageView, productInfo.image_url)).start();
    }

}
