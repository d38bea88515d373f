/*
 * Declares no methods, so implementing it only adds this type.
 */
package com.dangdang.buy2.listener;

public interface EmptyListener {
}
