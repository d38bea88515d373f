/*
 * Reacts to a debug switch being toggled in the DebugToolsPanel. The switch's tag carries the
 * DebugItemFactory.DebugItem it stands for, and the item's kind picks the action. Kind 1 stores
 * the checked state under the item's flag in KvStore. Kind 2 turns PerformanceSwitch on with the
 * application instance or off with null. Kind 3 toggles a time-measuring class that is found by
 * name through reflection. A confirmation toast follows for every tagged switch, including unknown
 * kinds.
 */
package com.dangdang.shakedebug.activity;

import com.dangdang.core.utils.KvStore;
import com.dangdang.helper.DDApplication;
import com.dangdang.shakedebug.DebugItemFactory;
import com.dangdang.utils.PerformanceSwitch;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

import java.lang.reflect.InvocationTargetException;

public final class SwitchCheckedListener implements SwitchButton.OnCheckedChangeListener {
    final DebugToolsPanel panel;

    SwitchCheckedListener(DebugToolsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{switchButton, isChecked ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 33123, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Untagged switches are ignored and show no toast; a tag that is not a DebugItem would
        // fail the cast below.
        if (switchButton.getTag() == null) {
            return;
        }
        Object object = switchButton.getTag();
        DebugItemFactory.DebugItem debugItem = (DebugItemFactory.DebugItem) object;

        switch (debugItem.kind){
            //开关
            case 1:
                KvStore.getInstance().putBoolean(debugItem.flag, isChecked);
                break;
            case 2:
                if (isChecked) {
                    PerformanceSwitch.setEnabled(true, DDApplication.getInstance());
                } else {
                    PerformanceSwitch.setEnabled(false, null);
                }
                break;
            case 3:
                //耗时
                if (!PatchProxy.proxy(new Object[]{isChecked ? (byte) 1 : (byte) 0}, null, PerformanceSwitch.patchRedirect, true, 33707, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    try {
                        // The class and method are looked up at run time, so the build does not
                        // need the time checker. A missing class or method is printed and the
                        // toast still shows. The lookup matches only a parameter declared as the
                        // boxed Boolean type.
                        Class.forName("com.dangdang.test.bindtimechecker.TimeChecker").getDeclaredMethod("switchMeasure",Boolean.class).invoke(null, isChecked);
                    } catch (ClassNotFoundException classNotFoundException) {
                        classNotFoundException.printStackTrace();
                    } catch (NoSuchMethodException noSuchMethodException) {
                        noSuchMethodException.printStackTrace();
                    } catch (IllegalAccessException illegalAccessException) {
                        illegalAccessException.printStackTrace();
                    } catch (InvocationTargetException invocationTargetException) {
                        invocationTargetException.printStackTrace();
                    }
                }
                break;
            default:
                break;

        }
        ToastManager.getInstance(this.panel.context).showText("切换成功！");
    }

    public static ChangeQuickRedirect patchRedirect;
}
