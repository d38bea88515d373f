/*
 * Click handler for the back button that BaseMineFragment.bindView installs: a click asks the
 * owning fragment to go back through goBack, unless a loaded Robust patch handles the click
 * instead.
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
public final class BackClickListener implements View.OnClickListener {

                    public static ChangeQuickRedirect patchRedirect;

                    /**
                     * Held strongly, so the fragment stays reachable for as long as the button
                     * keeps this listener.
                     */
                    final BaseMineFragment fragment;

                    BackClickListener(BaseMineFragment fragment) {
                        this.fragment = fragment;
                    }

                    @SensorsDataInstrumented
                    @Override
                    public final void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // When a patch takes over, the instrumentation exit and the click tracking
                        // still run before returning, so every onClickEventEnter is paired with an
                        // exit on both paths.
                        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15600, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        fragment.goBack();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
