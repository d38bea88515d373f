/*
 * Applies a debug panel toggle to the setting it controls, using the DebugItem stored as the
 * switch's tag. Type 1 saves the state in KvStore under the item's key, type 2 turns
 * PerformanceSwitch on or off, and type 3 calls a timing switch by reflection. A switch with no
 * tag is ignored; every tagged one ends with a success toast.
 */
package com.dangdang.shakedebug.activity;

import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.shakedebug.DebugItemProvider;
import com.dangdang.utils.PerformanceSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

import java.lang.reflect.InvocationTargetException;

import dranelio.analytics.DDTracker;

public final class SwitchChangeListener implements SwitchButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect patchRedirect;
    final DebugToolsPanel panel;

    SwitchChangeListener(final DebugToolsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // A supported patch takes over the whole toggle; the boolean is passed as a Byte, 1 for on
        // and 0 for off.
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 38422, new Class[]{SwitchButton.class, boolean.class}, Void.TYPE).isSupported)
            return;
        if (view.getTag() == null) {
            return;
        }
        DebugItemProvider.DebugItem item = (DebugItemProvider.DebugItem) view.getTag();
        // The item is changed in place, so any list holding the same DebugItem sees the new
        // enabled state.
        item.enabled = isChecked;
        if (!TextUtils.isEmpty(item.key)) {
            // Turning all_track_ab on also saves it and starts the tracker SDK with the
            // application context right away. Turning it off does nothing here beyond the type
            // handling below.
            if (item.key.equals("all_track_ab") && isChecked) {
                // 全量埋点A/B开关
                KvStore.getInstance().putBoolean("all_track_ab", true);
                DDTracker.startSdk(panel.context.getApplicationContext());
            }
        }
        switch (item.type) {
            case 1:
                KvStore.getInstance().putBoolean(item.key, isChecked);
                break;
            case 2:
                if (isChecked) {
                    // Enabling passes the application instance, while disabling passes null.
                    PerformanceSwitch.setEnabled(true, DDApplication.getInstance());
                } else {
                    PerformanceSwitch.setEnabled(false, null);
                }
                break;
            case 3:
                if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, null, PerformanceSwitch.patchRedirect, true, 39124, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    // 反射调用测试模块的耗时检测开关
                    try {
                        // The class is looked up by name at run time; if it or its method is
                        // absent, the exception is printed and the success toast still shows.
                        Class.forName("com.dangdang.test.bindtimechecker.TimeChecker")
                                .getDeclaredMethod("switchMeasure", Boolean.class).invoke(null, isChecked);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;

        }
        ToastManager.getInstance(panel.context).show("切换成功！");
    }
}
