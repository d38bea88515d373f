/*
 * Contract for models that derive their own state from a whole MagicProduct, as
 * MagicColorPanelFloor does.
 */
package com.dangdang.buy2.magicproduct.model;

public interface IMagicHandler {
    void handler(MagicProduct product);
}
