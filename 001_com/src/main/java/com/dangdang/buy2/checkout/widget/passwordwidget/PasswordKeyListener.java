package com.dangdang.buy2.checkout.widget.passwordwidget;

import android.view.KeyEvent;
import android.view.View;

/**
 * A hardware delete key pressed on the grid empties its last filled cell.
 */
final class PasswordKeyListener implements View.OnKeyListener {
    private final GridPasswordView view;

    PasswordKeyListener(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            view.deleteListener.onDeleteKey();
            return true;
        }
        return false;
    }
}
