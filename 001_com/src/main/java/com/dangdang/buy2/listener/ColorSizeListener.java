/*
 * Reports a chosen color product, a chosen size product with an action code, or a reset.
 */
package com.dangdang.buy2.listener;

import com.dangdang.model.ColorSizeEntity;

public interface ColorSizeListener {

    void onColorSelected(ColorSizeEntity.CSProduct prod, Object extra);

    void onSizeSelected(ColorSizeEntity.CSProduct prod, int action, Object extra);

    void onReset();
}
