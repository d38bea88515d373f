/*
 * Cycles the fourth image column through its four rows. Each click advances owner.position, crops
 * that cell of owner.fullBitmap starting three column widths from the left, and shows it in
 * slice4View. SubmitClickListener reads position as the fourth index.
 */
package com.dangdang.business.captcha;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SliceThreeClickListener extends Object
        implements android.view.View.OnClickListener
{
    SliceThreeClickListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(!PatchProxy.proxy(new Object[] {
                v
        }, this, redirect, false, 1134, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            if(owner.fullBitmap != null)
            {
                // step this column to the next of the four rows of the image
                owner.position = 1 + owner.position;
                // position modulo 4 picks the row, so the values 3, 7 and 11 all select the bottom
                // row.
                int j = owner.position % 4;
                int i = owner.fullBitmap.getWidth() / 4;
                int k = owner.fullBitmap.getHeight() / 4;
                // For a 200x160 image the crop is 50x40 at (150, 40*j), the rightmost cell of row
                // j.
                Bitmap bitmap = Bitmap.createBitmap(owner.fullBitmap, i * 3, j * k, i, k);
                owner.slice4View.setImageBitmap(bitmap);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
