/*
 * Single-method contract for anything that can rerun its loading.
 */
package com.dangdang.buy2.agilemydang.main;

public interface Reloadable {
    void reload();
}
