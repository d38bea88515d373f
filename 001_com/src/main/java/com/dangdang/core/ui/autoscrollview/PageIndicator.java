/*
 * Adds no members to ViewPager.OnPageChangeListener; implementers receive page-change callbacks.
 */
package com.dangdang.core.ui.autoscrollview;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
