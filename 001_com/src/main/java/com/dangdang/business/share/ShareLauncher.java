/*
 * Runnable that waits briefly, then checks the JSON request. If it holds an accepted response with
 * a share model, it gathers the activity, platform string, confirm flag, page id, callback and
 * params from its ShareStatusCallback and posts a ShareDisplayTask to the activity's UI thread.
 * Nothing is shown when the response fails the check or has no model.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.model.PolymorphismShareModel;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareLauncher implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareStatusCallback source;

    ShareLauncher(ShareStatusCallback statusCallback) {
        this.source = statusCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // A fixed 100 ms pause before the response is read; an interrupt only prints the stack
            // trace, and the run continues.
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if ((this.source.jsonRequest.checkResponse()) && (this.source.jsonRequest.shareModel != null)) {
            NormalActivity activity = this.source.activity;
            String str = (String) this.source.shareData.getValue();
            boolean confirmOnExit = this.source.params.ready;
            int pageId = this.source.pageId;
            PolymorphismShareModel model = this.source.jsonRequest.shareModel;
            ResultCallback2 callback = this.source.params.resultCallback;
            ProductSpec productSpec = this.source.params.shareInfo;
            ShareParams shareParams = this.source.dataParams;
            Object[] args = new Object[8];
            args[0] = activity;
            args[1] = str;
            args[2] = Byte.valueOf((byte) (confirmOnExit ? 1 : 0));
            args[3] = Integer.valueOf(pageId);
            args[4] = model;
            args[5] = callback;
            args[6] = productSpec;
            args[7] = shareParams;
            Class[] paramTypes = new Class[8];
            paramTypes[0] = NormalActivity.class;
            paramTypes[1] = String.class;
            paramTypes[2] = Boolean.TYPE;
            paramTypes[3] = Integer.TYPE;
            paramTypes[4] = PolymorphismShareModel.class;
            paramTypes[5] = ResultCallback2.class;
            paramTypes[6] = ProductSpec.class;
            paramTypes[7] = ShareParams.class;
            // The hook is asked on ShareDataHelper's slot with the eight arguments and types built
            // above; the display task is posted only when the hook does not handle the call.
            if (!PatchProxy.proxy(args, null, ShareDataHelper.changeQuickRedirect, true, 1471, paramTypes, Void.TYPE).isSupported) {
                // runOnUiThread makes the task's view work happen on the UI thread.
                activity.runOnUiThread(new ShareDisplayTask(model, pageId, str, activity, confirmOnExit, shareParams, productSpec, callback));
            }
        }
    }
}
