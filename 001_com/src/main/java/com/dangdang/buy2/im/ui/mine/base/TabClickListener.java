/*
 * Click handler for one tab title in the strip. It switches the fragment's ViewPager to the tab's
 * index, which makes the pager report the new selection to its page listeners, and those update
 * the current fragment.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {

                    public static ChangeQuickRedirect patchRedirect;
                    /**
                     * Fixed when getTitleView builds the listener, one listener per tab position.
                     */
                    final int index;
                    final BaseMineFragment.TabNavigatorAdapter navAdapter;

                    TabClickListener(BaseMineFragment.TabNavigatorAdapter adapter, int i) {
                        navAdapter = adapter;
                        index = i;
                    }

                    @SensorsDataInstrumented
                    @Override
                    public final void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // On the patched path the instrumentation exit and the click tracking
                        // still run, so every enter has its exit.
                        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15607, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The pager is reached through the navigator's outerFragment field, which
                        // points at the enclosing BaseMineFragment.
                        navAdapter.outerFragment.viewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
