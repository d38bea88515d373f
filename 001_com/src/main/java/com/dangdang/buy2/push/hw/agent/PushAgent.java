/*
 * Holds only patch redirect hooks for the agent and its nested Holder class.
 */
package com.dangdang.buy2.push.hw.agent;

import com.meituan.robust.ChangeQuickRedirect;

public final class PushAgent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
