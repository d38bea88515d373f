/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.dangdang.buy2.mastersearch;

public interface SearchCallback {
}
