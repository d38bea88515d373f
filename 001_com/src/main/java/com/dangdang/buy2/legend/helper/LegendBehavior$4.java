/*
 * Accessibility action that moves a LegendBehavior to a fixed state. The target state is captured
 * when the command is built, and perform ignores the view and arguments and passes that state to
 * setState.
 */
package com.dangdang.buy2.legend.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @ClassName com.dangdang.buy2.legend.helper.LegendBehavior$4.java
 */
    public class LegendBehavior$4 implements AccessibilityViewCommand {
        public static ChangeQuickRedirect patchRedirect;
        final LegendBehavior outerBehavior;
        final int targetState;

        LegendBehavior$4(LegendBehavior behavior, int targetState) {
            this.outerBehavior = behavior;
            this.targetState = targetState;
        }

        @Override
        public boolean perform(@NonNull View view, @Nullable CommandArguments arguments) {
            // A supported PatchProxy result replaces the method, including its return value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, arguments}, this, patchRedirect, false, 17143, new Class[]{View.class, CommandArguments.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return (boolean) proxy.result;
            }
            outerBehavior.setState(targetState);
            // Unless the hook intervenes, the action always reports success, whatever setState
            // does.
            return true;
        }
    }
