// Stand-in for the Robust hot-fix SDK: the app's hooks that list, fetch and check patches.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {
    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean ensurePatchExist(Patch patch);

    protected abstract boolean verifyPatch(Context context, Patch patch);
}
