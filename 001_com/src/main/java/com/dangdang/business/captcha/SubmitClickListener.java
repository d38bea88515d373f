/*
 * Builds the answer for the sliced-image captcha from the four row counters shared with the slice
 * click listeners. When a listener is set, it hands that answer, the owner's dialog and the four
 * slice views in column order to CaptchaListener.onSubmit.
 */
package com.dangdang.business.captcha;

import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubmitClickListener extends Object
        implements android.view.View.OnClickListener
{
    SubmitClickListener(VerifyCodeDialog verifycodedialog)
    {
        owner = verifycodedialog;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[] {
                view
        }, this, redirect, false, 1138, (new Class[] {
                android.view.View.class
        }), Void.TYPE).isSupported)
        {
            // selected row of each of the four columns
            int i = owner.frameIndex % 4;
            int j = owner.slot % 4;
            int k = owner.part % 4;
            int l = owner.position % 4;
            // With frameIndex 5, slot 2, part 7 and position 0, the answer is "1,2,3,0": one row
            // index per column, from left to right.
            String s = i + "," + j + "," + k + "," + l;
            // The array order matches the column order in the answer string, with slice1View
            // first.
            ImageView views[] = {
                owner.slice1View, owner.slice2View, owner.slice3View, owner.slice4View
            };
            if(owner.listener != null)
                owner.listener.onSubmit(s, owner.dialog, views);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect redirect;
    final VerifyCodeDialog owner;
}
