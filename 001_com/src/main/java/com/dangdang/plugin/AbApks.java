/*
 * Base for plugin list sources: the constructor stores the context and then calls read(), which
 * subclasses implement to fill apkList. Because read() runs inside the superclass constructor,
 * subclass field initializers have not run yet when it executes, and getApkList returns null if
 * read adds nothing.
 */
package com.dangdang.plugin;

import android.content.Context;

import com.dangdang.model.ApkInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public abstract class AbApks {

    public static ChangeQuickRedirect changeQuickRedirect;
    List<ApkInfo> apkList = null;// 所有插件列表
    Context mContext;

    public AbApks(Context context) {
        this.mContext = context;
        read();
    }

    public abstract void read();

    public List<ApkInfo> getApkList() {
        return apkList;
    }
}
