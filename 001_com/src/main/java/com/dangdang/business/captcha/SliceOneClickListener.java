/*
 * Cycles the second of four image columns through its four rows. Each click advances the shared
 * counter owner.slot, crops that cell from owner.fullBitmap and shows it in slice2View.
 * SubmitClickListener later reads the same counter to report this column's choice.
 */
package com.dangdang.business.captcha;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SliceOneClickListener extends Object
        implements android.view.View.OnClickListener
{
    SliceOneClickListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(!PatchProxy.proxy(new Object[] {
                v
        }, this, redirect, false, 1132, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            // Until an image is loaded, clicks change nothing, not even the counter.
            if(owner.fullBitmap != null)
            {
                // step this column to the next of the four rows of the image
                owner.slot = owner.slot + 1;
                int j = owner.slot % 4;
                int i = owner.fullBitmap.getWidth() / 4;
                int k = owner.fullBitmap.getHeight() / 4;
                // For a 200x160 image, i=50 and k=40; if slot becomes 6, row j=2 and the crop
                // starts at (50,80) with size 50x40. Integer division drops any leftover pixels at
                // the right and bottom edges.
                Bitmap bitmap = Bitmap.createBitmap(owner.fullBitmap, i, j * k, i, k);
                owner.slice2View.setImageBitmap(bitmap);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
