/*
 * Page-change listener that keeps BaseMineFragment.currentFragment in step with the selected page
 * by looking up the tab at the new position; scroll callbacks are ignored.
 */
package com.dangdang.buy2.im.ui.mine.base;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PageSelectedListener implements ViewPager.OnPageChangeListener {

            public static ChangeQuickRedirect patchRedirect;
            final BaseMineFragment fragment;

            PageSelectedListener(BaseMineFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit calls bracket both the patched path and the normal path.
                NBSActionInstrumentation.onPageSelectedEnter(position,this);
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 15601, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // The position indexes the fragment's tabs list, the same list the pager adapter
                // counts, so a position reported by the pager matches a tab.
                fragment.currentFragment = (BaseIMListFragment) ((BaseMineFragment.Tab) fragment.tabs.get(position)).getFragment();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }
