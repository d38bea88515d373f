/*
 * A dialog for typing a live-chat message or a reply to one message. The constructor inflates the
 * layout and wires the listeners: the editor action and the send button both lead to submitInput,
 * and the toggle button flips bigMapMode through toggleBigMapMode. Which callback fires depends on
 * replyTarget, set by setReplyTarget: a target yields onReply, and no target yields onSend with
 * the current mode. setSubmitListener and setDismissListener must be called before text is
 * submitted or the dialog is dismissed, since both listeners are used without a null check.
 */
package com.dangdang.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.model.TCReplyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyInputDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The message being answered; null means the input is sent as a new message.
     */
    TCIMMsgEntity replyTarget;
    private ReplyDismissListener dismissListener;
    ReplySubmitListener submitListener;
    int state = 0;
    /**
     * Starts true, so the first toggle turns it false and shows the off drawable.
     */
    boolean bigMapMode = true;
    InputMethodManager inputMethodManager;
    private Button submitButton;
    EditText inputField;
    Button toggleButton;
    Context context;
    private RelativeLayout rootLayout;

    public interface ReplyDismissListener {
        void onDismiss();
    }

    public interface ReplySubmitListener {
        void onReply(TCReplyEntity replyEntity);

        void onSend(String text, boolean bigMapMode);
    }

    // Flips the big-map mode and updates the toggle button's background
    static void toggleBigMapMode(ReplyInputDialog dialog, Button button) {
        if (!PatchProxy.proxy(new Object[]{button}, dialog, changeQuickRedirect, false, 30452, new Class[]{Button.class}, Void.TYPE).isSupported) {
            // The flip happens before the drawable is chosen, so the background always shows the
            // new mode.
            dialog.bigMapMode = !dialog.bigMapMode;
            if (dialog.bigMapMode) {
                button.setBackgroundResource(LiveResourceIds.DrawableIds.bigMapModeOn);
            } else {
                button.setBackgroundResource(LiveResourceIds.DrawableIds.bigMapModeOff);
            }
        }
    }

    // Sends the typed text as a reply or a new message, then hides the keyboard and closes the dialog
    static void submitInput(ReplyInputDialog dialog) {
        if (!PatchProxy.proxy(new Object[0], dialog, changeQuickRedirect, false, 30454, new Class[0], Void.TYPE).isSupported) {
            // Trimming first means whitespace-only input counts as empty: it only shows a prompt
            // toast, and the dialog stays open.
            String contentText = dialog.inputField.getText().toString().trim();
            if (TextUtils.isEmpty(contentText)) {
                ToastManager.getInstance(dialog.context).showText("请输入文字");
            } else {
                // With a non-null replyTarget, the text and target are wrapped in a TCReplyEntity
                // for onReply; with null, the text and bigMapMode go to onSend.
                if (dialog.replyTarget != null) {
                    dialog.submitListener.onReply(new TCReplyEntity(contentText, dialog.replyTarget));
                } else {
                    dialog.submitListener.onSend(contentText, dialog.bigMapMode);
                }
                dialog.inputMethodManager.showSoftInput(dialog.inputField, InputMethodManager.SHOW_FORCED);
                // Hides the keyboard using the field's window token before the dialog closes.
                dialog.inputMethodManager.hideSoftInputFromWindow(dialog.inputField.getWindowToken(), 0);
                dialog.inputField.setText("");
                dialog.dismiss();
            }
            // Runs on both branches, so the field is also cleared after the empty-text toast.
            dialog.inputField.setText(null);
        }
    }

    /**
     * Setting a target also changes the hint to name its sender; passing null restores the general
     * hint and new-message mode.
     */
    public final void setReplyTarget(TCIMMsgEntity msgEntity) {
        if (PatchProxy.proxy(new Object[]{msgEntity}, this, changeQuickRedirect, false, 30453, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.replyTarget = msgEntity;
        if (msgEntity != null) {
            this.inputField.setHint("回复:" + msgEntity.getSenderName());
        } else {
            this.inputField.setHint("和大家说点什么吧");
        }
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is notified only after the dialog has closed, and then state goes back to
        // 0.
        super.dismiss();
        this.dismissListener.onDismiss();
        this.state = 0;
    }

    public ReplyInputDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        setContentView(LiveResourceIds.LayoutIds.replyInputDialog);
        this.inputField = (EditText) findViewById(LiveResourceIds.LiveIdRes.replyInputField);
        this.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        // The CLEAR blend mode makes the field's background drawable draw nothing, whatever the
        // color.
        this.inputField.getBackground().setColorFilter(context.getResources().getColor(LiveResourceIds.ColorIds.inputBackgroundColor), PorterDuff.Mode.CLEAR);
        this.inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.toggleButton = (Button) findViewById(LiveResourceIds.LiveIdRes.toggleButton);
        this.toggleButton.setOnClickListener(new ReplyModeClickListener(this));
        this.inputField.setOnEditorActionListener(new ReplyEditorActionListener(this));
        this.submitButton = (Button) findViewById(LiveResourceIds.LiveIdRes.submitButton);
        this.submitButton.setOnClickListener(new ReplySendClickListener(this));
        this.inputField.setOnKeyListener(new KeyDownListener(this));
        this.rootLayout = (RelativeLayout) findViewById(LiveResourceIds.LiveIdRes.rootLayout);
        this.rootLayout.setOnClickListener(new DismissClickListener(this));
        LinearLayout bottomLayout = (LinearLayout) findViewById(LiveResourceIds.LiveIdRes.bottomLayout);
        bottomLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));
        bottomLayout.setOnClickListener(new KeyboardHideClickListener(this));
    }

    public final void setSubmitListener(ReplySubmitListener replySubmitListener) {
        this.submitListener = replySubmitListener;
    }

    public final void setDismissListener(ReplyDismissListener replyDismissListener) {
        this.dismissListener = replyDismissListener;
    }
}
