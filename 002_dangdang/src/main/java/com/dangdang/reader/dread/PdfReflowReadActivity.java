/*
 * Reads a PDF in reflow mode on top of ReadActivity, adding a password step before reading starts.
 * preStartRead registers parserListener with the PdfReflowApp and prepares the book. Handler
 * message 1 runs startAuth, which tries the saved password and otherwise shows a password dialog,
 * and only after a pass calls the parent's startRead; message 2 shows a tip that the book cannot
 * be reflowed, offering continue and give up.
 */
package com.dangdang.reader.dread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.reader.common.EditTextDialog;
import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.format.pdf.PdfDocument;
import com.dangdang.reader.dread.format.pdf.PdfReflowApp;
import com.dangdang.reader.dread.view.TipDialog;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;

import java.lang.ref.WeakReference;

public class PdfReflowReadActivity extends ReadActivity {

    Handler messageHandler;

    /**
     * Hides the keyboard while the field is still attached, closes the dialog and leaves reading
     * through exitRead.
     */
    static void onPasswordCancel(PdfReflowReadActivity activity, EditTextDialog dialog) {
        activity.hideSoftInput(dialog.getEditText());
        dialog.dismiss();
        activity.exitRead();
    }

    @Override
    public void onReadCreateImpl(Bundle savedInstanceState) {
        // The handler is built before the parent's setup runs, so it already exists during that
        // setup.
        messageHandler = new ReflowHandler(this);
        super.onReadCreateImpl(savedInstanceState);
    }

    @Override
    public void onReadDestroyImpl() {
        super.onReadDestroyImpl();

        // Pending messages are dropped so neither the password step nor the tip dialog runs after
        // destroy.
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);
    }

    @Override
    protected final void preStartRead() {
        PdfReflowApp pdfReader = super.getReaderApp();
        // The listener is registered before preStartRead so it is in place while the book is
        // prepared.
        pdfReader.registerParserListener(parserListener);
        pdfReader.preStartRead(getReadInfo());
    }

    @Override
    protected final void initReader() {
        super.initReader();
    }

    /**
     * 开始鉴权
     */
    public void startAuth() {
        // A book without a password starts straight away; otherwise a saved password that passes
        // authPwd also starts it, and only a missing or rejected one opens the dialog.
        if (needPwd()) {
            String pdfPwd = getPdfPwd();
            boolean result = !TextUtils.isEmpty(getPdfPwd()) && authPwd(pdfPwd);
            if (!result) {
                final EditTextDialog pwdDialog = new EditTextDialog(getReadMain(),
                        R.style.dialog_commonbg);
                pwdDialog.setTitleInfo(getString(R.string.need_password));
                pwdDialog.setEditTextInfo("");
                pwdDialog.showEditText();
                pwdDialog.setPasswordEdit();
                pwdDialog.setRightButtonText(getString(R.string.shelf_confirm));
                pwdDialog.setLeftButtonText(getString(R.string.shelf_cancel));

                // 设置按钮监听
                pwdDialog.setOnRightClickListener(
                        new PdfPasswordConfirmListener2(this, pwdDialog));
                pwdDialog.setOnLeftClickListener(
                        new PdfPasswordDismissListener(this, pwdDialog));
                pwdDialog.setOnKeyListener(
                        new PdfPasswordKeyListener2(this, pwdDialog));
                pwdDialog.setCanceledOnTouchOutside(false);
                pwdDialog.show();

                pwdDialog.getEditText().setFocusable(true);
                pwdDialog.getEditText().setFocusableInTouchMode(true);
                pwdDialog.getEditText().requestFocus();

                // The keyboard is requested 500 ms after show, once the dialog's window exists.
                messageHandler.postDelayed(new ShowKeyboardTask(this, pwdDialog), 500);
            } else {
                super.startRead();
            }
        } else {
            super.startRead();
        }
    }

    @Override
    protected final void startRead() {
        super.startRead();
    }

    /**
     * 是否需要密码
     */
    public boolean needPwd() {
        PdfReflowApp pdfReader = super.getReaderApp();
        return pdfReader.needPwd();
    }

    /**
     * Delegates the check to the PdfReflowApp.
     */
    public boolean authPwd(String pwd) {
        PdfReflowApp pdfReader = super.getReaderApp();
        return pdfReader.authPwd(pwd);
    }

    @Override
    public BookInfo getReadInfo() {
        return super.getReadInfo();
    }

    protected final PdfReflowApp getPdfReflowApp() {
        return super.getReaderApp();
    }

    /**
     * 保证要在UI线程中执行
     */
    private static final class ReflowHandler extends Handler {

        /**
         * Weak reference, so a queued message does not keep a closed activity alive.
         */
        private final WeakReference<PdfReflowReadActivity> activityRef;

        ReflowHandler(PdfReflowReadActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            PdfReflowReadActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1: {
                        // Message 1 starts the password step.
                        activity.startAuth();
                        break;
                    }

                    // Message 2 asks whether to go on with a book that cannot be reflowed; the
                    // left and right buttons carry the two choices.
                    case 2: {
                        // 提示对话框，不可重排
                        final TipDialog dialog = new TipDialog(activity.getReadMain());
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setText(activity.getString(R.string.pdf_notreflow_tip));
                        dialog.setSureViewText(activity.getString(R.string.contine));
                        dialog.setCancelViewText(activity.getString(R.string.giveup));
                        dialog.setOnLeftClickListener(new ReflowProcessClickListener(activity));

                        dialog.setOnRightClickListener(new ReflowMenuClickListener(activity));
                        dialog.show();

                        break;
                    }

                    default: {
                        break;
                    }
                }
            } catch (Exception e) {
                // Errors are only logged under the activity's tag.
                LogM.e(activity.TAG, e.toString());
            }
        }
    }

    /**
     * Built with this activity during instance setup and registered in preStartRead.
     */
    final PdfDocument.ParseListener parserListener = new ReflowParserListener(this);

}
