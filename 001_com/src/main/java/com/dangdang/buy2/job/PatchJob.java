package com.dangdang.buy2.job;

import androidx.annotation.NonNull;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.patch.PatchErrorListener;
import com.dangdang.patch.RobustPatchManipulator;
import com.evernote.android.job.a_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PatchJob extends a_2 {
    public static ChangeQuickRedirect patchRedirect;
    public static int retryCount = 2;
    public static int maxRetryCount = 2;

    @NonNull
    @Override
    public final b_2 a(a_3 params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13642, new Class[]{a_3.class}, b_2.class);
        if (result.isSupported) {
            return (b_2) result.result;
        }
        // Patching runs only when there is a context and a network. start() runs the executor on
        // its own thread, so SUCCESS does not mean a patch was applied.
        if (c() != null && NetworkUtils.isNetworkAvailable(c())) {
            PatchExecutor patchExecutor = new PatchExecutor(c(),new RobustPatchManipulator(c()), new PatchErrorListener(c()));
            patchExecutor.start();
        }
        return b_2.SUCCESS;
    }
}
