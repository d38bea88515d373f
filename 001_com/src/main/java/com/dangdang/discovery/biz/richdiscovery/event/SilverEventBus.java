/*
 * Plain event holder for a task refresh, carrying a status and task URL, id and button text; init
 * and both constructors leave the three text fields null.
 */
package com.dangdang.discovery.biz.richdiscovery.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SilverEventBus {
    /**
     * Status value 0, which also matches an instance from the no-argument constructor or init,
     * since status defaults to 0.
     */
    public static final int REFRESH_TASK = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public String taskUrl;
    public String taskId;
    public String taskButtonText;

    public static SilverEventBus init(){
        SilverEventBus silverEventBus = null;
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31919, new Class[0], SilverEventBus.class);
        if (redirect.isSupported) {
            return (SilverEventBus) redirect.result;
        }
        silverEventBus = new SilverEventBus();
        return silverEventBus;
    }



    public SilverEventBus(int postStatus) {
        this.status = postStatus;
    }

    public SilverEventBus() {
    }
}
