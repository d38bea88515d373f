/*
 * Builds the live-room text input dialog and wires each view to a small listener class that calls
 * back into it. Text leaves through onConfirmButtonClick, which sends either a reply to
 * replyTarget or a plain message with the barrage flag to the SendListener, then hides the
 * keyboard and dismisses. setListener and setDismissListener must be called before use, because
 * both listeners are called without null checks. KeyboardLayoutListener shares keyboardHeight and
 * dismisses the dialog when the keyboard closes.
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
import com.dangdang.live.R;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.model.TCReplyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InputDialog extends Dialog {

	public static ChangeQuickRedirect patchRedirect;
	private RelativeLayout outsideView;
	private Button confirmButton;
	private DismissListener dismissListener;
	SendListener listener;
	Button barrageButton;
	/**
	 * Starts true; each barrage button tap flips it through setBarrage.
	 */
	boolean barrageEnabled = true; // 是否有弹幕
	EditText inputEdit;
	InputMethodManager inputMethodManager;
	Context context;
	/**
	 * Last measured gap between the root view height and the visible frame bottom; a value above 0
	 * means the keyboard was open at the previous layout.
	 */
	int keyboardHeight = 0;


	public InputDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setContentView(R.layout.dialog_input_text);

		// 输入框
		inputEdit = (EditText) findViewById(R.id.et_input_message);
		inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		// The CLEAR color filter wipes the edit text's background drawable, so the field shows no
		// underline.
		inputEdit.getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
		// 输入法管理器
		inputMethodManager = (InputMethodManager) this.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		barrageButton = (Button)findViewById(R.id.barrage_btn);
		barrageButton.setOnClickListener(new BarrageButtonClickListener(this));
		inputEdit.setOnEditorActionListener(new InputEditorActionListener(this));
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		inputEdit.setOnKeyListener(new InputKeyListener(this));
		// 拦截事件
		outsideView = (RelativeLayout) findViewById(R.id.rl_outside_view);
		outsideView.setOnClickListener(new OutsideClickListener(this));
		LinearLayout rlContent = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
		rlContent.addOnLayoutChangeListener(new KeyboardLayoutListener(this));
		rlContent.setOnClickListener(new KeyboardDismissClickListener(this));
	}

	// 切换弹幕开关，并更新按钮背景
	void setBarrage(Button button) {
		if (PatchProxy
				.proxy(new Object[] { button}, this, patchRedirect, false, 35237, new Class[] { Button.class }, Void.TYPE).isSupported) {
			return;
		}

		// The flag is toggled first and the image is chosen from the new value, so on shows
		// ic_danmaku_on.
		barrageEnabled = !barrageEnabled;
		if (barrageEnabled) {
			button.setBackgroundResource(R.mipmap.ic_danmaku_on);
		} else {
			button.setBackgroundResource(R.mipmap.ic_danmaku_off);
		}
	}

	/**
	 * 发送输入框中的消息
	 */
	void onConfirmButtonClick() {
		if (PatchProxy
				.proxy(new Object[] { }, this, patchRedirect, false, 35239, new Class[] {  }, Void.TYPE).isSupported) {
			return;
		}


			// The text is trimmed, so input of only spaces counts as empty and shows a toast
			// instead of sending.
			String message = inputEdit.getText().toString().trim();
			if (TextUtils.isEmpty(message)) {
				ToastManager.getInstance(context).show("请输入文字");
			} else {
				// 如果是回复别人
				if (replyTarget != null) {
					listener.onReplySent(new TCReplyEntity(message, replyTarget));
				} else {
					listener.onMessageSent(message, barrageEnabled);
				}
				inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
				inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				inputEdit.setText(""); // 清空数据
				dismiss();
			}
			inputEdit.setText(null);
	}

	// 设置回复的对象，不设置则不是回复给某人
	public final void setReplyTarget(TCIMMsgEntity entity) {
		if (PatchProxy
				.proxy(new Object[] {entity}, this, patchRedirect, false, 35238, new Class[] { TCIMMsgEntity.class }, Void.TYPE).isSupported) {
			return;
		}

		// Passing null clears the reply target, so the next send is a plain message and the
		// default hint is shown.
		replyTarget = entity;

		// 设置输入框的提示语
		if (entity != null) {
			inputEdit.setHint("回复:" + entity.getSenderName());
		} else {
			inputEdit.setHint("和大家说点什么吧");
		}
	}

	TCIMMsgEntity replyTarget;

	public final void setListener(SendListener listener) {
		this.listener = listener;
	}

	public final void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public interface SendListener {

		void onReplySent(TCReplyEntity replyEntity);

		/**
		 *
		 * @param msg 消息内容
		 * @param isBarrage 是否弹幕
		 */
		void onMessageSent(String msg, boolean isBarrage);
	}

	public interface DismissListener {
		void onDismissed();
	}

	@Override
	public final void dismiss() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35240, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// The window closes before the dismiss listener is told; keyboardHeight returns to 0 so
		// that the first layout of the next showing is not read as a keyboard closing.
		super.dismiss();
		dismissListener.onDismissed();
		keyboardHeight = 0;

	}
}
