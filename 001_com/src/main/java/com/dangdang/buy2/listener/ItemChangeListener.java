/*
 * Callback that receives an int action code and an untyped extra value.
 */
package com.dangdang.buy2.listener;

public interface ItemChangeListener {
    void onItemChanged(int action, Object extra);
}
