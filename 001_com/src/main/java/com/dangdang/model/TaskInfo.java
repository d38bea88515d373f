/*
 * Serializable task summary with image, name, reward and id, plus two flags: isSignTask, set from
 * the id, and isSign, set by the caller.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 4167507821893444231L;

    public String img_url = "";
    public String name = "";
    public String reward = "";
    public String tid = "";
    public boolean isSignTask = false;
    /**
     * Changed by setSign or by direct field writes, never by setTid.
     */
    public boolean isSign = false;

    public void setTid(String tid) {
        if (PatchProxy.proxy(new Object[]{tid}, this,
                changeQuickRedirect, false, 36725, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        this.tid = tid;
        // tid must be non-null here. "1" sets isSignTask, and nothing resets it afterwards.
        if (tid.equals("1")) {
            isSignTask = true;
        }
    }

    public String getTid() {
        return tid;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

}
