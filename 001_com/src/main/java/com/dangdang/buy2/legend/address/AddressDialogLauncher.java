/*
 * Opens the address picker as a dialog: it builds a LegendAddressFragment from the city id,
 * location id and extra bundle, attaches the caller's AddressMapCallback as its result listener
 * and shows it under the tag "address".
 */
package com.dangdang.buy2.legend.address;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.legend.address.callback.AddressMapCallback;
import com.dangdang.buy2.legend.address.fragment.LegendAddressFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressDialogLauncher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static int requestType;

    public static int defaultType = 1;

    public static void show(FragmentManager fm, String cityId, String elocationId, Bundle params, AddressMapCallback callback) {
        // When PatchProxy reports the call as supported, the body is skipped. With a null
        // FragmentManager nothing is shown and the callback is never attached.
        if (PatchProxy.proxy(new Object[]{fm, cityId, elocationId, params, callback}, null, changeQuickRedirect, true, 13699, new Class[]{FragmentManager.class, String.class, String.class, Bundle.class, AddressMapCallback.class}, Void.TYPE).isSupported) return;
        if (null != fm) {
            LegendAddressFragment dialogFragment = LegendAddressFragment.newInstance(cityId, elocationId, params);
            dialogFragment.setResultListener(callback);
            dialogFragment.show(fm, "address");
        }
    }
}
