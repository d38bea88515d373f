/*
 * Declares no methods, so implementing it only marks a class with this type.
 */
package com.dangdang.buy2.listener;

public interface Marker2 {
}
