package com.dangdang.buy2.index.bindview;

/**
 * A binder that takes the page's flag from HomeDataManager.updateFlags.
 */
public interface FlagSettable {
    void setFlag(boolean flag);
}
