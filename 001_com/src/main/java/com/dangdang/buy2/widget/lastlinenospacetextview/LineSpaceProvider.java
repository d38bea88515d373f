/*
 * Reports the pixels of trailing spacing a container trims from this view's measured height.
 */
package com.dangdang.buy2.widget.lastlinenospacetextview;

public interface LineSpaceProvider {

    int getExtraSpace();
}
