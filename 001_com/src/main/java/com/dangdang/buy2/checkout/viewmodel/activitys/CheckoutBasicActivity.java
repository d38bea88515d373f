/*
 * Base checkout activity: it records in a private flag that onDestroy has run, and it supplies the
 * red-dot layout as the default custom loading view, which CheckoutActivity falls back to when not
 * paying.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutBasicActivity extends NormalActivity {
    public static ChangeQuickRedirect changeRedirect;

    private boolean destroyed = false;

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 8931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public int getCustomLoadingView() {
        return R.layout.loading_red_dot_view;
    }

}
