/*
 * Implements CaptchaView with two Android dialogs. showError decodes its argument as a Base64
 * image, shows four slices of it and wires the slice and button listeners; showHint builds a
 * code-entry dialog with a countdown timer and send, confirm and cancel listeners. The decoded
 * bitmap, the dialog, the context and the counters frameIndex, position, part and slot live in
 * fields that the listener classes read through the VerifyCodeDialog they are given. showMessage
 * and showImage swap in a new image and reset the counters. dismiss closes the dialog and clears
 * the bitmap, context and counters, after which showError and showHint return without doing
 * anything.
 */
package com.dangdang.business.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.business.ResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VerifyCodeDialog implements CaptchaView {

    // image views that show the four slices of the captcha image
    ImageView slice1View;
    /**
     * slice1View is filled by showError and reused by showMessage and CaptchaImageSwitchListener,
     * so showError must run before either of them.
     */
    ImageView slice2View;
    ImageView slice3View;
    ImageView slice4View;

    /**
     * Set only in the constructor and nulled by dismiss; both dialog builders and
     * DialogCancelClickListener read it.
     */
    Context context;
    /**
     * Set by setListener and may stay null, which SendCodeClickListener checks before calling it.
     */
    CaptchaListener listener;
    /**
     * The whole decoded image, kept so that CaptchaImageSwitchListener can cut further slices from
     * it; it stays null until a decode succeeds.
     */
    Bitmap fullBitmap = null;
    // slice rotation counters, reset whenever a new image is set
    int frameIndex;
    /**
     * Holds the showError dialog; showLoading hides it and dismiss closes and clears it.
     */
    Dialog dialog;

    /**
     * These are reset to 0 together with frameIndex on each new image and on dismiss.
     */
    int position = 0;
    int part = 0;
    int slot = 0;

    public VerifyCodeDialog(Context context) {
        this.context = context;
    }


    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled;

    @Override
    public void showError(String errorMessage) {
        // A Robust patch result replaces the whole method.
        if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 1119, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // After dismiss, context is null, so this returns before any dialog is built.
        if (context == null || errorMessage == null) {
            return;
        }

        // Android can reject a dialog window whose activity is finishing, so none is shown then.
        if (context instanceof NormalActivity && ((NormalActivity) context).isFinishing()) {
            return;
        }


        // Each call builds a fresh dialog and overwrites the field; an earlier dialog that is
        // still showing is not dismissed here.
        dialog = new Dialog(context, ResourceIds.StyleRes2.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogContent = inflater.inflate(ResourceIds.LayoutRes2.dialog_image_verify, null);
        TextView btn_changeIcon = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.btn_change_icon);
        TextView btn_Cancel = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.btn_cancel);
        TextView btn_CommitImage = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.btn_commit_image);
        slice1View = (ImageView) dialogContent.findViewById(ResourceIds.IdRes2.iv_slice1);
        slice2View = (ImageView) dialogContent.findViewById(ResourceIds.IdRes2.iv_slice2);
        slice3View = (ImageView) dialogContent.findViewById(ResourceIds.IdRes2.iv_slice3);
        slice4View = (ImageView) dialogContent.findViewById(ResourceIds.IdRes2.iv_slice4);
        // A failed decode leaves the slices empty and fullBitmap unchanged, but the listeners are
        // still attached and the dialog is still shown.
        Bitmap bitmap = loadImage(errorMessage);
        if (bitmap != null) {
            // The slices are the top row of a 4x4 grid. For a 400x200 bitmap, partWidth is 100 and
            // partHeight is 50, so bit1 to bit4 start at x = 0, 100, 200 and 300 with y = 0, each
            // 100x50.
            int partHeight = bitmap.getHeight() / 4;
            int partWidth = bitmap.getWidth() / 4;
            // cut the bitmap in 4 parts
            Bitmap bit1 = Bitmap.createBitmap(bitmap, 0, 0, partWidth, partHeight);
            Bitmap bit2 = Bitmap.createBitmap(bitmap, partWidth, 0, partWidth, partHeight);
            Bitmap bit3 = Bitmap.createBitmap(bitmap, partWidth * 2, 0, partWidth, partHeight);
            Bitmap bit4 = Bitmap.createBitmap(bitmap, partWidth * 3, 0, partWidth, partHeight);
            slice1View.setImageBitmap(bit1);
            slice2View.setImageBitmap(bit2);
            slice3View.setImageBitmap(bit3);
            slice4View.setImageBitmap(bit4);
            fullBitmap = bitmap;
            position = 0;
            part = 0;
            slot = 0;
            // With frameIndex reset, the first slice1 click shows row 1 of this image rather than
            // continuing a count from an earlier image.
            frameIndex = 0;
        }
        // Every listener gets this object, so they all share its fields.
        slice1View.setOnClickListener(new CaptchaImageSwitchListener(this));
        slice2View.setOnClickListener(new SliceOneClickListener(this));
        slice3View.setOnClickListener(new SliceTwoClickListener(this));
        slice4View.setOnClickListener(new SliceThreeClickListener(this));
        btn_changeIcon.setOnClickListener(new RefreshClickListener(this));
        btn_Cancel.setOnClickListener(new CancelTimerClickListener(this));
        // The cancel listener fires on a back press or Dialog.cancel(); the next lines turn off
        // cancelling by an outside touch.
        dialog.setOnCancelListener(new DismissCancelListener(this));

        btn_CommitImage.setOnClickListener(new SubmitClickListener(this));
        dialog.setContentView(dialogContent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1120, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the image inside an existing dialog; it builds none itself, so the slice views
        // must already be set by showError.
        Bitmap bitmap = loadImage(message);
        if (bitmap != null) {
            int partHeight = bitmap.getHeight() / 4;
            int partWidth = bitmap.getWidth() / 4;
            // cut the bitmap in 4 parts
            Bitmap bit1 = Bitmap.createBitmap(bitmap, 0, 0, partWidth, partHeight);
            Bitmap bit2 = Bitmap.createBitmap(bitmap, partWidth, 0, partWidth, partHeight);
            Bitmap bit3 = Bitmap.createBitmap(bitmap, partWidth * 2, 0, partWidth, partHeight);
            Bitmap bit4 = Bitmap.createBitmap(bitmap, partWidth * 3, 0, partWidth, partHeight);
            slice1View.setImageBitmap(bit1);
            slice2View.setImageBitmap(bit2);
            slice3View.setImageBitmap(bit3);
            slice4View.setImageBitmap(bit4);
            // showImage stores the new bitmap and resets the counters; on a failed decode the old
            // bitmap and counters stay.
            showImage(bitmap);

        }
    }

    @Override
    public Bitmap loadImage(String imageBase64) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageBase64}, this, changeQuickRedirect, false, 1121, new Class[]{String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else {
            try {
                // Any exception thrown while decoding, such as malformed Base64, becomes a null
                // return, so callers test for null instead of catching.
                byte img[] = Base64.decode(imageBase64,
                        Base64.DEFAULT);
                return NBSBitmapFactoryInstrumentation.decodeByteArray(img, 0, img.length);
            } catch (Exception ex) {
                return null;
            }
        }
    }

    @Override
    public void setListener(CaptchaListener listener) {
        // Read only when the send-code text is clicked, so this may be called before or after
        // showHint.
        this.listener = listener;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only hides the image dialog; unlike dismiss, it keeps the dialog field, bitmap, context
        // and counters.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // With the dialog and context nulled below, later showError and showHint calls return
            // early; context is set only by the constructor.
            dialog = null;
        }
        if (fullBitmap != null) {
            fullBitmap = null;
        }
        if (context != null) {
            context = null;
        }
        position = 0;
        part = 0;
        slot = 0;
        frameIndex = 0;
    }

    @Override
    public void showImage(Bitmap image) {
        // There is no null check: a null image clears fullBitmap, which turns slice1 clicks into
        // no-ops.
        fullBitmap = image;
        position = 0;
        part = 0;
        slot = 0;
        frameIndex = 0;
    }

    @Override
    public void showHint(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 1124, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }

        if (context instanceof NormalActivity && ((NormalActivity) context).isFinishing()) {
            return;
        }

        // This local shadows the dialog field, so showLoading and dismiss never reach this dialog;
        // it closes through its own buttons and listeners.
        Dialog dialog = new Dialog(context, ResourceIds.StyleRes2.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogContent = inflater.inflate(ResourceIds.LayoutRes2.dialog_sms_verify, null);
        TextView tv_msg = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.tv_msg);
        TextView btn_Cancel = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.btn_sms_cancel);
        TextView btn_Yes = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.btn_yes);
        TextView tv_getCode = (TextView) dialogContent.findViewById(ResourceIds.IdRes2.tv_get_code);
        EditText editText = (EditText) dialogContent.findViewById(ResourceIds.IdRes2.et_code);
        // sms_code_hint is a format string that is filled with phone.
        tv_msg.setText(context.getString(ResourceIds.StringRes.sms_code_hint, phone));
        editText.addTextChangedListener(new InputEnableWatcher(this, btn_Yes));
        btn_Cancel.setOnClickListener(new DialogCancelClickListener(this, editText, dialog));
        // One timer is made per dialog and handed to the send-code listener; it is not started
        // here.
        SmsCountdownTimer ctimer = new SmsCountdownTimer(this, tv_getCode);
        tv_getCode.setOnClickListener(new SendCodeClickListener(this, dialog, tv_getCode, ctimer));
        btn_Yes.setOnClickListener(new ConfirmClickListener(this, editText, dialog));
        dialog.setOnCancelListener(new CancelCodeListener(this));

        dialog.setContentView(dialogContent);
        // An outside touch does not close the dialog, but a back press still cancels it and
        // reaches CancelCodeListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
