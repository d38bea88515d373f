/*
 * Lists the push channels passed to selectEngine when choosing a vendor engine.
 */
package com.dangdang.buy2.push.common;

import com.meituan.robust.ChangeQuickRedirect;

public enum PushChannel {
    NONE,
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO;
    
    public static ChangeQuickRedirect redirect;
}
