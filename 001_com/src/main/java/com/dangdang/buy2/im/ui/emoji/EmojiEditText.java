/*
 * Lets an EditText hand backspace presses to an outside listener instead of deleting text itself.
 * onCreateInputConnection wraps the platform input connection in DeleteKeyInputConnection. That
 * wrapper catches delete-key down events and single-character deleteSurroundingText calls. When an
 * OnDeleteListener has been set through setOnKeyDeleteListener, it calls onDelete and consumes the
 * event. With no listener set, every call passes through to the wrapped connection unchanged.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EmojiEditText extends EditText {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Stays null until setOnKeyDeleteListener is called; while it is null, delete keys fall
	 * through to normal editing.
	 */
	private OnDeleteListener keyDeleteListener;

	public static interface OnDeleteListener {
		public void onDelete();
	}

	private final class DeleteKeyInputConnection extends InputConnectionWrapper {
		public static ChangeQuickRedirect patchRedirect;

		public DeleteKeyInputConnection(InputConnection target) {
			// The true flag makes the wrapper mutable, so its target may later be replaced through
			// setTarget.
			super(target, true);
		}

		public final boolean sendKeyEvent(KeyEvent keyEvent) {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{keyEvent}, this, patchRedirect, false, 12694, new Class[]{KeyEvent.class}, Boolean.TYPE);
			if (patchProxyResult.isSupported) {
				return ((Boolean) patchProxyResult.result);
			}
			// Only the down half of a delete press is consumed here; the matching up event does
			// not match and goes on to the wrapped connection.
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL && EmojiEditText.this.keyDeleteListener != null) {
				EmojiEditText.this.keyDeleteListener.onDelete();
				return true;
			} else {
				return super.sendKeyEvent(keyEvent);
			}
		}

		public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{beforeLength, afterLength}, this, patchRedirect, false, 12695, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
			if (patchProxyResult.isSupported) {
				return ((Boolean) patchProxyResult.result);
			}
			// A one-character backspace is replayed as a delete key down and up pair through this
			// wrapper's own sendKeyEvent, so it reaches the listener by the same path as a key
			// press; because of the &&, the up event is sent only if the down returned true.
			if (beforeLength == 1 && afterLength == 0) {
				return sendKeyEvent(new KeyEvent(0, 67)) && sendKeyEvent(new KeyEvent(1, 67));
			}
			return super.deleteSurroundingText(beforeLength, afterLength);
		}

	}

	public EmojiEditText(Context context) {
		super(context);
	}

	public EmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{outAttrs}, this, patchRedirect, false, 12693, new Class[]{EditorInfo.class}, InputConnection.class);
		if (patchProxyResult.isSupported) {
			return ((InputConnection) patchProxyResult.result);
		}
		InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
		return new DeleteKeyInputConnection(inputConnection);
	}

	public final void setOnKeyDeleteListener(OnDeleteListener onDeleteListener) {
		this.keyDeleteListener = onDeleteListener;
	}

}
