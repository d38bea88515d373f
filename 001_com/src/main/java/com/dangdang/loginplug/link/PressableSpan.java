package com.dangdang.loginplug.link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Link span drawn in one colour normally and another while the finger is down on it.
 * SpanMovementMethod sets the pressed state; subclasses handle the click.
 */
public abstract class PressableSpan extends ClickableSpan {
    private final int normalColor;
    private final int pressedColor;
    private boolean pressed;

    public PressableSpan(int normalColor, int pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(pressed ? pressedColor : normalColor);
        textPaint.setUnderlineText(false);
    }
}
