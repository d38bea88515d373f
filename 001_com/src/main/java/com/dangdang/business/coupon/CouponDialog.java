/*
 * Shows a coupon-claim dialog whose four image tiles are cut from one Base64 image treated as a
 * 4x4 grid, and a separate dialog for an SMS code. showCouponDialog decodes the image, puts the
 * top row into the four tiles and wires click listeners that read this object's fields at click
 * time. sourceBitmap and the four offsets decide which row each tile shows. listener receives the
 * switch, submit, resend and cancel actions. refreshTiles and setBitmap swap in a new image and
 * zero the offsets, onPause and onResume hide and re-show the coupon dialog, and reset drops the
 * dialog, the image and the context.
 */
package com.dangdang.business.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 领券优惠模块弹窗<br>
 *
 */

@NBSInstrumented
public final class CouponDialog implements ActivityLoader {

    /**
     * Handed to each PatchProxy.proxy call below; when the proxy reports the call as supported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static boolean debugFlag;

    /**
     * Set only by the constructor and cleared by reset, so after reset both show methods return
     * without showing anything.
     */
    Context context;
    /**
     * Holds only the coupon dialog; the SMS dialog is local to showSmsDialog, so dismiss, onPause
     * and reset never reach it.
     */
    Dialog dialog;
    /**
     * May be null; each listener class here that calls it checks for null first.
     */
    CouponActionListener listener;

    /**
     * Filled by showCouponDialog; refreshTiles and the tile click listeners write into these
     * views, so they need an earlier showCouponDialog call.
     */
    ImageView tileOne;
    ImageView tileTwo;
    ImageView tileThree;
    ImageView tileFour;
    /**
     * Tap counts per tile column; a tile shows grid row count % 4, so 0 matches the top row shown
     * at first.
     */
    int offsetOne;
    int offsetTwo;
    int offsetThree;
    int offsetFour;
    /**
     * Image the tiles are cut from; while it is null the tile click listeners return without
     * changing anything.
     */
    Bitmap sourceBitmap = null;
    /** The dialog was open when onPause hid it. */
    boolean hiddenOnPause;

    public CouponDialog(Context context) {
        this.context = context;
    }

    @Override
    public void showCouponDialog(final String encodeStr) {

        if (PatchProxy.proxy(new Object[]{encodeStr}, this, patchRedirect, false, 1247, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no string there is nothing to decode, and with no context there is nothing to
        // inflate the layout into.
        if (null == context || null == encodeStr) {
            return;
        }

        // A finishing activity gets no new dialog; other context types skip this check.
        if (context instanceof NormalActivity) {
            if (((NormalActivity) context).isFinishing()) {
                return;
            }
        }

        dialog = new Dialog(context, R.style.dialog_base_cms);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_get_coupon, null);
        TextView switchTv = (TextView) dialogView.findViewById(R.id.switch_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        TextView confirmTv = (TextView) dialogView.findViewById(R.id.confirm_tv);
        tileOne = (ImageView) dialogView.findViewById(R.id.one_iv);
        tileTwo = (ImageView) dialogView.findViewById(R.id.two_iv);
        tileThree = (ImageView) dialogView.findViewById(R.id.three_iv);
        tileFour = (ImageView) dialogView.findViewById(R.id.four_iv);

        // If decoding fails the dialog still opens, with its tiles left empty.
        final Bitmap bitmap = decodeBitmap(encodeStr);
        if (null != bitmap) {

            /**
             * ①将图片按宽高各切割为4等份<br>
             * ②取第一行的4个切片加载到ImageView中进行展示<br>
             */
            int width = bitmap.getWidth() / 4;
            // Integer division drops remainders: a 403x202 image gives 100x50 slices, and the top
            // row is taken at x 0, 100, 200 and 300 with y 0. An image under 4 pixels on either
            // side gives zero-sized slices, which Bitmap.createBitmap rejects with an exception.
            int height = bitmap.getHeight() / 4;
            Bitmap one = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            Bitmap two = Bitmap.createBitmap(bitmap, width, 0, width, height);
            Bitmap three = Bitmap.createBitmap(bitmap, 2 * width, 0, width, height);
            Bitmap four = Bitmap.createBitmap(bitmap, 3 * width, 0, width, height);
            tileOne.setImageBitmap(one);
            tileTwo.setImageBitmap(two);
            tileThree.setImageBitmap(three);
            tileFour.setImageBitmap(four);

            // Offsets start at 0 to match the top row shown now, so the first tap on a tile moves
            // it to row 1.
            sourceBitmap = bitmap;
            offsetOne = 0;
            offsetTwo = 0;
            offsetThree = 0;
            offsetFour = 0;
        }

        // Each tile listener keeps this object and reads its fields only when tapped, so later
        // refreshTiles or setBitmap calls take effect without rewiring.
        tileOne.setOnClickListener(new TileOneClickListener(this));
        tileTwo.setOnClickListener(new TileTwoClickListener(this));
        tileThree.setOnClickListener(new TileThreeClickListener(this));
        tileFour.setOnClickListener(new TileFourClickListener(this));
        switchTv.setOnClickListener(new SwitchClickListener(this));
        cancelTv.setOnClickListener(new DismissClickListener(this));
        dialog.setOnCancelListener(new DialogCancelListener2(this));
        confirmTv.setOnClickListener(new SubmitClickListener(this));

        dialog.setContentView(dialogView);
        // A touch outside does not close the dialog, but the back key still cancels it and runs
        // the cancel listener set above.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Needs an earlier showCouponDialog call because it writes into the tile views created there;
     * a string that fails to decode leaves the tiles and offsets unchanged.
     */
    @Override
    public void refreshTiles(String encodeStr) {

        if (PatchProxy.proxy(new Object[]{encodeStr}, this, patchRedirect, false, 1248, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        final Bitmap bitmap = decodeBitmap(encodeStr);
        if (null != bitmap) {
            int width = bitmap.getWidth() / 4;
            int height = bitmap.getHeight() / 4;
            Bitmap one = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            Bitmap two = Bitmap.createBitmap(bitmap, width, 0, width, height);
            Bitmap three = Bitmap.createBitmap(bitmap, 2 * width, 0, width, height);
            Bitmap four = Bitmap.createBitmap(bitmap, 3 * width, 0, width, height);
            tileOne.setImageBitmap(one);
            tileTwo.setImageBitmap(two);
            tileThree.setImageBitmap(three);
            tileFour.setImageBitmap(four);

            // Stores the new image and zeroes the offsets, so taps step through the rows from the
            // top again.
            setBitmap(bitmap);
        }
    }

    /**
     * Base64 text (default flags) becomes bytes and then a Bitmap. A failed image decode, or any
     * exception such as malformed Base64 or a null string, gives null.
     */
    @Override
    public Bitmap decodeBitmap(String encodeStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encodeStr}, this, patchRedirect, false, 1249, new Class[]{String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        try {
            byte[] imgDate = Base64.decode(encodeStr, Base64.DEFAULT);
            return NBSBitmapFactoryInstrumentation.decodeByteArray(imgDate, 0, imgDate.length);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setListener(CouponActionListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the coupon dialog but keeps the instance, so onResume can show the same dialog again.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 1250, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the dialog again only if onPause found it showing, then clears the flag so a later
     * resume does not show it again.
     */
    @Override
    public void onResume() {
        if (hiddenOnPause && null != dialog) {
            dialog.show();
        }
        hiddenOnPause = false;
    }

    @Override
    public void onPause() {
        // Must be read before dismiss below, because dismiss makes isShowing false.
        hiddenOnPause = null != dialog && dialog.isShowing();
        dismiss();
    }

    /**
     * Besides closing the dialog, drops the image and the context and zeroes the offsets. The
     * context is set only in the constructor, so this object cannot show dialogs afterwards.
     */
    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 1251, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (null != sourceBitmap) {
            sourceBitmap = null;
        }
        if (context != null) {
            context = null;
        }
        offsetOne = 0;
        offsetTwo = 0;
        offsetThree = 0;
        offsetFour = 0;
    }

    /**
     * Replaces the image and zeroes all four offsets without touching the tile views; refreshTiles
     * updates the tiles before calling this.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        offsetOne = 0;
        offsetTwo = 0;
        offsetThree = 0;
        offsetFour = 0;
    }

    /**
     * Each call builds a new dialog and a new 120-second timer. mobile is formatted into the
     * message text asking for the code.
     */
    @Override
    public void showSmsDialog(String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, patchRedirect, false, 1252, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }

        if (context instanceof NormalActivity) {
            if (((NormalActivity) context).isFinishing()) {
                return;
            }
        }
        final Dialog dialog = new Dialog(context, R.style.dialog_base_cms);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_get_coupon_sms, null);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_submit);
        TextView tvCode = (TextView) dialogView.findViewById(R.id.tv_code);
        final EditText etCode = (EditText) dialogView.findViewById(R.id.et_input_code);

        tvContent.setText(context.getString(R.string.coupon_dialog_message_phone, mobile));
        // EnableOnTextWatcher is given the confirm view and watches the code input.
        etCode.addTextChangedListener(new EnableOnTextWatcher(this, tvConfirm));
        tvCancel.setOnClickListener(new SmsCancelClickListener(this, etCode, dialog));
        //倒计时
        final ResendCountDownTimer timer = new ResendCountDownTimer(this, tvCode);
        // The timer is created here but not started; the resend listener passes it on to
        // listener.onResend.
        tvCode.setOnClickListener(new ResendClickListener(this, dialog, tvCode, timer));
        tvConfirm.setOnClickListener(new SmsConfirmClickListener(this, etCode, dialog));
        dialog.setOnCancelListener(new DialogCancelListener(this));
        // Stops the countdown whenever this dialog goes away, whether by dismiss or by cancel, so
        // onTick no longer writes to the dialog's view.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                timer.cancel();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
