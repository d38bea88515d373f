/*
 * Builds a request that carries the floor content id given at construction, together with fixed a
 * and c parameters.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 记录分享操作
 */
public class RecordShareCountOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mFloorContentId;

    public RecordShareCountOperate(Context c, String floorContentId) {
        super(c);
        mFloorContentId = floorContentId;
    }

    @Override
    public void request(Map<String, String> requestParams) {
        if (PatchProxy.proxy(new Object[] { requestParams }, this, changeQuickRedirect, false, 32699, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        // The parameters are put before super.request is called, so the id and the fixed values
        // are already in the map when the base request runs.
        requestParams.put("floorContentId", mFloorContentId);
        requestParams.put("a", "checkout-show-tag");
        requestParams.put("c", "faxian");
        super.request(requestParams);
    }
}
