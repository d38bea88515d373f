/*
 * Holds the presenter and context shared by the pintuan floor tasks and reads the floor list from
 * the presenter's state. open must be called first, because getItems and the subclass selectTab
 * implementations dereference presenter and context. Subclasses override selectTab to load one
 * floor, while this base version only reports a class error through ErrorReporter.
 */
package com.dangdang.buy2.pintuan.task;

import android.content.Context;

import com.dangdang.buy2.pintuan.a.ViewHost;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.utils.ErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 按 tab 位置加载楼层数据的基础任务, 子类覆盖 selectTab 发起请求.
 */
public class PintuanBaseTask implements ViewHost.Navigator {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewHost.ViewStateHost presenter;
    protected Context context;

    @Override
    public final void open(ViewHost.ViewStateHost presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    public final List<FloorListResponse.FloorItem> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17685, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The state is cast to FloorListResponse. With no state yet, null is returned, and the
        // subclasses treat that as nothing to load.
        if (presenter.getState() != null) {
            return ((FloorListResponse) presenter.getState()).getFloorTypes();
        }
        return null;
    }

    @Override
    public void selectTab(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17686, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ErrorReporter.reportClassError(PintuanBaseTask.class, "Must be covered of request");
    }
}
