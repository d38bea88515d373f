package com.dangdang.patch;

import android.content.Context;

import com.meituan.robust.RobustCallBack;

/**
 * The callback handed to the hot-fix executor together with the patch manipulator.
 */
public final class PatchErrorListener implements RobustCallBack {

    public PatchErrorListener(Context context) {
    }
}
