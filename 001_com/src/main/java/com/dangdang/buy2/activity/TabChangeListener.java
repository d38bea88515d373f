/*
 * Runs each time the TabHost in ActivityMainTab switches tab. It dismisses the business widget,
 * updates the tab animation, works out which tab the user came from, and pushes the previous tab's
 * embedded activity down through reflection on LocalActivityManager. Only then does it store the
 * new tab id, so every step before that still sees the old currentTabId. It ends by logging the
 * switch, posting a CMS push event, sending an Umeng event and tracking the tab in Sensors.
 */
package com.dangdang.buy2.activity;

import android.app.LocalActivityManager;
import com.umeng.analytics.MobclickAgent;
import android.widget.TabHost;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    TabChangeListener(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override // android.widget.TabHost.OnTabChangeListener
    @SensorsDataInstrumented
    public final void onTabChanged(String tabId) {
        if (PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 7054, new Class[]{String.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackTabHost(tabId);
            return;
        }
        this.mainTab.dismissBusinessWidget();
        this.mainTab.updateTabAnimation(tabId);
        // fromOtherTab is a one-shot flag: when set, sourceTab becomes "others" and the flag is
        // cleared. Otherwise sourceTab is the tab being left, so switching from tab A to tab B
        // gives sourceTab A.
        if (this.mainTab.fromOtherTab) {
            this.mainTab.sourceTab = "others";
            this.mainTab.fromOtherTab = false;
        } else {
            this.mainTab.sourceTab = this.mainTab.currentTabId;
        }
        ActivityMainTab activity = this.mainTab;
        String previousTag = this.mainTab.currentTabId;
        // Moves the previous tab's embedded activity back to the CREATED state through LocalActivityManager internals
        if (!PatchProxy.proxy(new Object[]{previousTag}, activity, ActivityMainTab.patchRedirect, false, 7010, new Class[]{String.class}, Void.TYPE).isSupported) {
            LocalActivityManager localActivityManager = activity.getLocalActivityManager();
            if (localActivityManager != null) {
                try {
                    // mActivities is a private map in LocalActivityManager, here looked up by the
                    // previous tab's tag, and a record is used only when its class is exactly
                    // LocalActivityRecord. Any reflection failure, such as a missing field or
                    // method, is caught and printed so the tab switch carries on.
                    Field declaredField = LocalActivityManager.class.getDeclaredField("mActivities");
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        Map map = (Map) declaredField.get(localActivityManager);
                        if (map != null) {
                            Object record = map.get(previousTag);
                            if (record != null && record.getClass()
                                    .equals(Class.forName("android.app.LocalActivityManager$LocalActivityRecord"))) {
                                Method declaredMethod = LocalActivityManager.class
                                        .getDeclaredMethod("moveToState",
                                        Class.forName("android.app.LocalActivityManager$LocalActivityRecord"),
                                        int.class);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(localActivityManager, record, 2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        this.mainTab.currentTabId = tabId;
        this.mainTab.logTabSwitch();
        this.mainTab.postCmsPushEvent(tabId);
        MobclickAgent.onEvent(this.mainTab, this.mainTab.getTabClickEvent(tabId));
        SensorsDataAutoTrackHelper.trackTabHost(tabId);
    }
}
