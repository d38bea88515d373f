// Stand-in for the Robust hot-fix SDK: on its own thread it lists, fetches and verifies the
// patches through the app's PatchManipulate, but loads none of them.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    protected final Context context;
    protected final PatchManipulate patchManipulate;
    protected final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext();
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                if (patchManipulate.ensurePatchExist(patch)) {
                    patchManipulate.verifyPatch(context, patch);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
