package com.dangdang.buy2.colorsize;

import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.model.ColorSizeEntity;

/**
 * Selection callback for ColorSizeFragment that reports a confirmed choice with its count and the
 * closing of the panel. A confirm arrives as onSizeSelected with the chosen count; every close of
 * the panel ends with onReset.
 */
public abstract class ColorSizeSelectCallback implements ColorSizeListener {

    public abstract void onConfirm(ColorSizeEntity.CSProduct product, int count, Object extra);

    public abstract void onDismiss();

    @Override
    public void onColorSelected(ColorSizeEntity.CSProduct prod, Object extra) {
    }

    @Override
    public void onSizeSelected(ColorSizeEntity.CSProduct prod, int count, Object extra) {
        onConfirm(prod, count, extra);
    }

    @Override
    public void onReset() {
        onDismiss();
    }
}
