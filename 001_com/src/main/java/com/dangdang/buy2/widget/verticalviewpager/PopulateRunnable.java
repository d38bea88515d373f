/*
 * Runs VerticalViewPager.access$1500 on the held pager and then calls its populate().
 */
package com.dangdang.buy2.widget.verticalviewpager;

final class PopulateRunnable implements Runnable {
	final VerticalViewPager pager;

	PopulateRunnable(VerticalViewPager p) {
		pager = p;
	}

	public final void run() {
		VerticalViewPager.access$1500(pager);
		pager.populate();
	}
}
