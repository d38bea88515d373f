/*
 * Opens the product page for a clicked recommendation. When the product carries an ad id it
 * reports an ad click first. It also attaches a trace string built from the stored request id and
 * the clicked position.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreRecItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductMoreRecFragment fragment;

    MoreRecItemClickListener(MagicProductMoreRecFragment paramMagicProductMoreRecFragment) {
        fragment = paramMagicProductMoreRecFragment;
    }

    @Override
    public final void onItemClick(View paramView, int paramInt1, int paramInt2) {
        if (PatchProxy.proxy(new Object[]{paramView, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)}, this, patchRedirect, false, 18580, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only clicks whose first int argument is 0 are handled; any other value does nothing.
        if (paramInt1 == 0) {
            // A null list or an out-of-range position is ignored.
            if ((fragment.productInfos == null) || (paramInt2 < 0) || (paramInt2 >= fragment.productInfos.size())) {
                return;
            }
            BaseProductInfo info = fragment.productInfos.get(paramInt2);
            if (info == null) {
                return;
            }
            StringBuilder localStringBuilder = new StringBuilder();
            // With request id abc and position 3, this builds
            // requestid=abc#model_name=product_detail_mallreco#position=3.
            localStringBuilder.append("requestid=").append(fragment.requestTag).append("#model_name=").append("product_detail_mallreco").append("#position=").append(paramInt2);
            String url = DeepLinkUrls.buildProductUrl(info.id);
            // Products with an empty or null ad id open without an ad click report.
            if (!TextUtils.isEmpty(info.adv_id)) {
                AdvHelper.reportClick(info.adv_url, info.adv_id);
            }
            // The page id 1010 and the trace string travel with the dispatched product URL.
            UrlDispatcher.getInstance().resolveAction(fragment.context, url).setPageId(1010).setTraceInfo(localStringBuilder.toString()).start();
        }
    }
}
