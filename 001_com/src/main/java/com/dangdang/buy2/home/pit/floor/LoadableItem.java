package com.dangdang.buy2.home.pit.floor;

/**
 * A floor item whose content waits for two requests: the first-order check (secondary) and the
 * new-customer check (primary). The presenter ends the loading and hands each result on.
 */
public interface LoadableItem {
    void finishLoading();

    void setPrimaryResult(boolean success);

    void setSecondaryResult(boolean success);
}
