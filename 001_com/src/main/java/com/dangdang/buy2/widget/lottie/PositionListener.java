/*
 * Empty marker interface; TextRefreshHeader keeps a field of this type.
 */
package com.dangdang.buy2.widget.lottie;

public interface PositionListener {
}
