package com.dangdang.buy2.checkout.widget.passwordwidget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The first cell is the input itself. A character typed after it goes into the first empty cell,
 * and the input is set back to the first cell's character; a full grid reports its password.
 */
final class PasswordTextWatcher implements TextWatcher {
    private final GridPasswordView view;

    PasswordTextWatcher(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        if (text.length() == 1) {
            view.passwordArr[0] = text;
            view.notifyPasswordComplete();
        } else if (text.length() > 1) {
            String typed = text.substring(text.length() - 1);
            for (int i = 0; i < view.passwordArr.length; i++) {
                if (view.passwordArr[i] == null) {
                    view.passwordArr[i] = typed;
                    view.textViews[i].setText(typed);
                    break;
                }
            }
            view.inputView.removeTextChangedListener(this);
            view.inputView.setText(view.passwordArr[0]);
            view.inputView.setSelection(view.inputView.getText().length());
            view.inputView.addTextChangedListener(this);
            view.notifyPasswordComplete();
        }
    }
}
