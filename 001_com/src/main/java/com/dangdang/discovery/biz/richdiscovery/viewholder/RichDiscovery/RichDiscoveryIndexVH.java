/*
 * Holds an inflated row with nothing to bind: onBind ignores position and data, so the row shows
 * only what its layout defines.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class RichDiscoveryIndexVH extends DDCommonVH<Object> {

    public RichDiscoveryIndexVH(Context context, View inflateView) {
        super(context, inflateView);
    }

    @Override
    public void onBind(int position, Object data) {

    }

}
