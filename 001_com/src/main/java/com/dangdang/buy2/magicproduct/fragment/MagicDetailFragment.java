/*
 * Product fragment whose content setup only logs, behind a hot-patch check that can replace that
 * step.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Detail page whose onCreateContent only writes a log line under the MAGIC_DEBUG tag.
 */
public class MagicDetailFragment extends ProductBaseFragment {
    /**
     * Robust fills this in when a patch loads; otherwise calls run the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onCreateContent(View contentView, Bundle savedInstanceState) {
        // A true isSupported means the patch already handled the call, so the log is skipped.
        if (PatchProxy.proxy(new Object[]{contentView, savedInstanceState}, this, changeQuickRedirect, false, 15455,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("MAGIC_DEBUG", "Detail  onCreateView");
    }
}
