package com.dangdang.buy2.guan.listener;

/**
 * Redraws of the list a floor holder sits in, after the holder changed its own item's state.
 * GuanAdapter hands it to every holder.
 */
public interface ExposeListener {

    void onDataChanged();

    void onItemChanged(int position);
}
