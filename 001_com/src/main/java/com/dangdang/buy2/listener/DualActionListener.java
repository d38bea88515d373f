/*
 * A pair of callbacks, confirm and cancel, both without arguments.
 */
package com.dangdang.buy2.listener;

public interface DualActionListener {
    void onConfirm();
    void onCancel();
}
