/*
 * Maps a group-buy link's actid and tuanid parameters to the activityId and tuanId keys of a
 * Bundle. The class passes 7359 to the BaseMapTransferAction constructor and overrides
 * buildBundleFromMap, which receives a non-null parsed parameter map.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class GroupBuyTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupBuyTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url, 7359);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A supported Robust redirect result replaces the mapping below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 28084,
                new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        // activityId
        bundle.putString("activityId", map.get("actid"));
        // When tuanid or actid is missing, its key is still put, with a null value.
        bundle.putString("tuanId", map.get("tuanid"));
        return bundle;
    }
}
