/*
 * Serializable task entry with display text, reward and action fields, a sign-status object, and a
 * flag marking the sign task.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class TaskDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -339233927889553574L;

    public String img_url = "";
    public String name = "";
    public String reward = "";
    public boolean isSignTask = false;
    public String action = "";
    public String taskDesc = "";
    public String tid = "";

    /**
     * Starts as a fresh TaskSignStatus, so getStatus is non-null until setTaskSignStatus stores
     * null.
     */
    public TaskSignStatus status = new TaskSignStatus();

    public void setTid(String tid) {
        if (PatchProxy.proxy(new Object[]{tid}, this,
                changeQuickRedirect, false, 36724, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        this.tid = tid;
        // tid must be non-null because equals is called on it. Only "1" sets isSignTask, and no
        // other value clears it, so a later tid of "2" leaves the flag true.
        if (tid.equals("1")) {
            isSignTask = true;
        }
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public boolean isSignTask() {
        return isSignTask;
    }

    public String getAction() {
        return action;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public TaskSignStatus getStatus() {
        return status;
    }

    public void setTaskSignStatus(TaskSignStatus status) {
        this.status = status;
    }
}
