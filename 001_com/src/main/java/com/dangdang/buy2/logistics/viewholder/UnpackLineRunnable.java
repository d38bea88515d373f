/*
 * Puts a line drawable under the package title as its bottom compound drawable, stretched to the
 * title's width. The width is read when the runnable runs, so it has to run after the title has
 * been laid out; before layout the width is zero.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnpackLineRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PackageTitleVH titleVh;

    UnpackLineRunnable(PackageTitleVH titleVh) {
        this.titleVh = titleVh;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17757, new Class[0], Void.TYPE).isSupported) {
            Drawable drawable = this.titleVh.context.getResources().getDrawable(R.drawable.logistics_unpack_line);
            // setCompoundDrawables needs the bounds set beforehand. The width comes from the title
            // and the height is the drawable's minimum height.
            drawable.setBounds(0, 0, this.titleVh.titleView.getWidth(), drawable.getMinimumHeight());
            this.titleVh.titleView.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
