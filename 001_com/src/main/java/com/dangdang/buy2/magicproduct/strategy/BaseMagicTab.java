/*
 * Default MagicTab base that reports every tab as visible; subclasses may override this.
 */
package com.dangdang.buy2.magicproduct.strategy;

public abstract class BaseMagicTab implements MagicTab {

    @Override
    public boolean isTabVisible() {
        return true;
    }
}
