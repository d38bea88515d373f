/*
 * Shows a cancelable confirm dialog for clearing the cache. Cancel gets a NoOpClickListener. Sure
 * hands the listener and context to ClearCacheClickListener, which requests storage permissions
 * with a callback.
 */
package com.dangdang.utils;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CacheDialogs {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * context must be a NormalActivity, because the positive button casts it to one when clicked.
     */
    public static void showClearCacheDialog(Context context, ConfirmListener confirmListener) {
        if (!PatchProxy.proxy(new Object[]{context, confirmListener}, null, changeQuickRedirect, true, 33294, new Class[]{Context.class, ConfirmListener.class}, Void.TYPE).isSupported) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(context);
            builder.setCancelable(true);
            builder.setTitleResource(R.string.dd_set_delete_cache_sure);
            builder.setNegativeButton(R.string.cancel, new NoOpClickListener());
            builder.setPositiveButton(R.string.sure, new ClearCacheClickListener(confirmListener, context));
            builder.show();
        }
    }
}
