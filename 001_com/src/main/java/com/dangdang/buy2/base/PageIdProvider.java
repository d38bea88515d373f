/*
 * Contract for types that expose an int page ID through getPageID().
 */
package com.dangdang.buy2.base;

public interface PageIdProvider {

    public int getPageID();
}
