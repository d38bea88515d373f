/*
 * A one-method hook for anything that can reload on request.
 */
package com.dangdang.buy2.legend.contract;

public interface Reloadable {
    void reload();
}
