/*
 * Maps a chat link's query parameters to a customer id and a customer name in a Bundle. The
 * constructor passes 6981 and true to BaseMapTransferAction, unlike the two-value form the other
 * map actions use.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ChatCustomerAction
        extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    ChatCustomerAction(PagerTransferAction pagerTransferAction, Context context, String url) {
        super(context, url, 6981, true);
        this.pagerTransferAction = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> originUrlMap) {
        // A supported hotfix patch returns its own Bundle and the renaming below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originUrlMap}, this, changeQuickRedirect, false, 27986, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        // The short URL keys are renamed, so tocustid becomes toCustomerId and tocustname becomes
        // toCustomerName. A missing key stores null.
        bundle.putString("toCustomerId", originUrlMap.get("tocustid"));
        bundle.putString("toCustomerName", originUrlMap.get("tocustname"));
        return bundle;
    }
}
