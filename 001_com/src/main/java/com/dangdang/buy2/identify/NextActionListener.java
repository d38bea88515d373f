/*
 * Callback that CertificationCallback runs when no certification is needed.
 */
package com.dangdang.buy2.identify;

public interface NextActionListener {
    void doNextAction();
}
