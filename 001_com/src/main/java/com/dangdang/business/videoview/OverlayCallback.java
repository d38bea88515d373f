/*
 * Empty interface declaring no methods or constants.
 */
package com.dangdang.business.videoview;

public interface OverlayCallback {
}
