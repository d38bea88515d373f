/*
 * Default base for page modes; it reports every mode as active unless a subclass overrides
 * isActive.
 */
package com.dangdang.buy2.magicproduct.mode;

public abstract class BaseMagicMode implements MagicMode {
    @Override
    public boolean isActive() {
        return true;
    }
}
