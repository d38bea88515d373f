/*
 * Contract for copying one source model's fields into a ColorSizeBuilder through fill.
 */
package com.dangdang.buy2.colorsize;

public interface ColorSizeFiller {
	void fill(ColorSizeBuilder builder);
}
