/*
 * Cycles the first captcha slice through the rows of the owner dialog's full bitmap. Each click on
 * slice1View advances the shared frameIndex and shows column 0 of the next row.
 */
package com.dangdang.business.captcha;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CaptchaImageSwitchListener implements View.OnClickListener {
    final VerifyCodeDialog owner;

    CaptchaImageSwitchListener(VerifyCodeDialog owner) {
        this.owner = owner;
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the body is skipped, but onClickEventExit still
        // runs so that each onClickEventEnter stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1125, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // fullBitmap is set by showError, showMessage or showImage and cleared by dismiss; until
        // then a click does nothing.
        if (owner.fullBitmap != null) {
            owner.frameIndex += 1;
            // The modulo keeps the row in 0..3. With a 400x400 bitmap both parts are 100, so the
            // third click (frameIndex 3) cuts the 100x100 square at (0, 300), and the fourth click
            // wraps back to row 0.
            int part = owner.frameIndex % 4;
            int partWidth = owner.fullBitmap.getWidth() / 4;
            int partHeight = owner.fullBitmap.getHeight() / 4;
            Bitmap bit = Bitmap.createBitmap(owner.fullBitmap, 0, part * partHeight, partWidth, partHeight);
            owner.slice1View.setImageBitmap(bit);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
