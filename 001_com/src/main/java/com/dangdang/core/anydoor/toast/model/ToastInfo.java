package com.dangdang.core.anydoor.toast.model;

import android.view.Gravity;

/**
 * The text of a plain toast and where it sits on the screen.
 */
public final class ToastInfo {
    private CharSequence text;
    private int gravity = Gravity.CENTER;

    public static ToastInfo newInstance() {
        return new ToastInfo();
    }

    public ToastInfo setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public ToastInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getGravity() {
        return gravity;
    }
}
