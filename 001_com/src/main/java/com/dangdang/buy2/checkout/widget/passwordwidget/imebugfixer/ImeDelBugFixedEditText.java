/*
 * EditText whose input connection turns the delete key into a callback. onCreateInputConnection
 * wraps the platform connection in DelInputConnection. When a DeleteKeyListener is set, a DEL
 * key-down reaching sendKeyEvent calls onDeleteKey and is consumed, so the press goes to the
 * listener instead of editing the text. deleteSurroundingText(1, 0), a one-character backspace a
 * keyboard may send as a text command, is rewritten as a DEL down/up pair so it takes the same
 * path.
 */
package com.dangdang.buy2.checkout.widget.passwordwidget.imebugfixer;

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

public class ImeDelBugFixedEditText extends EditText {
    /**
     * Robust patch hook: when PatchProxy reports isSupported, its result is returned in place of
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * While null, nothing is intercepted and DEL events go to the wrapped connection.
     */
    private DeleteKeyListener deleteListener;

    public interface DeleteKeyListener {
        void onDeleteKey();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editorInfo}, this, changeQuickRedirect, false, 9279, new Class[]{EditorInfo.class}, InputConnection.class);
        if (proxy.isSupported) {
            return (InputConnection) proxy.result;
        }
        // Each connection the framework creates for a keyboard is wrapped here, so interception
        // covers every new keyboard session.
        return new DelInputConnection(super.onCreateInputConnection(editorInfo));
    }

    public final void setDeleteListener(DeleteKeyListener listener) {
        this.deleteListener = listener;
    }

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private final class DelInputConnection extends InputConnectionWrapper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DelInputConnection(InputConnection target) {
            super(target, true);
        }

        @Override
        public final boolean sendKeyEvent(KeyEvent event) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9280, new Class[]{KeyEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && ImeDelBugFixedEditText.this.deleteListener != null) {
                ImeDelBugFixedEditText.this.deleteListener.onDeleteKey();
                // Returning true consumes the key-down; the target connection never sees it.
                return true;
            } else {
                return super.sendKeyEvent(event);
            }
        }

        @Override
        public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(beforeLength), Integer.valueOf(afterLength)}, this, changeQuickRedirect, false, 9281, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Only exactly one character before the cursor and none after is converted; for
            // example (2, 0) or (1, 1) go straight to super.
            if (beforeLength == 1 && afterLength == 0) {
                // The && short-circuits: if the key-down returns false, the key-up is not sent.
                // With a listener set, the key-down calls it and returns true, and the key-up is
                // passed on to the target.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
