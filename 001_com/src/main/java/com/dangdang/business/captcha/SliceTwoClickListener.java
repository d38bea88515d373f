/*
 * Cycles the third image column through its four rows. Each click advances owner.part, crops that
 * cell of owner.fullBitmap starting two column widths from the left, and shows it in slice3View.
 * SubmitClickListener reads part as the third index.
 */
package com.dangdang.business.captcha;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SliceTwoClickListener extends Object
        implements android.view.View.OnClickListener
{
    SliceTwoClickListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, redirect, false, 1133, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            if(owner.fullBitmap != null)
            {
                // step this column to the next of the four rows of the image
                owner.part = owner.part + 1;
                // part modulo 4 picks the row, so when part goes from 3 to 4 the column wraps back
                // to the top row.
                int j = owner.part % 4;
                int i = owner.fullBitmap.getWidth() / 4;
                int k = owner.fullBitmap.getHeight() / 4;
                // For a 200x160 image the crop is 50x40 at (100, 40*j); with no image loaded, this
                // code is never reached.
                Bitmap bitmap = Bitmap.createBitmap(owner.fullBitmap, i * 2, j * k, i, k);
                owner.slice3View.setImageBitmap(bitmap);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
