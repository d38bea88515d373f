/*
 * Asks the user to confirm clearing the cache, and runs the caller's callback only after
 * confirmation and a storage-permission grant. The cancel button goes to CancelDialogListener. The
 * confirm button goes to ClearConfirmListener, which requests permission and hands the grant to
 * ClearPermissionListener.
 */
package com.dangdang.setting.verify;

import android.content.Context;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 缓存清理工具类 对话框提示
 *
 */
public final class CacheClearHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 确认清理后的回调
     */
    public interface ClearCallback {
        /**
         * 回调
         */
        void callBack();
    }

    /**
     * 显示清除缓存提醒
     *
     * @param context  上下文
     * @param callback 确认清除并获得权限后的回调
     */
    public static void showClearCacheDialog(Context context, ClearCallback callback) {

        // Static method, so the Robust hook receives null as its receiver.
        if (PatchProxy.proxy(new Object[]{context, callback}, null, changeQuickRedirect, true, 38351, new Class[]{Context.class, ClearCallback.class}, Void.TYPE).isSupported) {
            return;
        }

        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(context);
        builder.setCancelable(true);
        builder.setMessage(R.string.dd_set_delete_cache_sure);

        builder.setNegativeButton(R.string.cancel, new CancelDialogListener());
        // The context must be a NormalActivity, because the confirm listener casts it when
        // requesting permissions.
        builder.setPositiveButton(R.string.sure, new ClearConfirmListener(callback, context));
        builder.show();
    }
}
