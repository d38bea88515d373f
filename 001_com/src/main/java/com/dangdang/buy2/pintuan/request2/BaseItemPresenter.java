/*
 * Gives the floor loaders the host listener, context and request key they need, plus the floor
 * item list to load from. bind stores all three and must run before getItems or loadItem, since
 * both read these fields. Subclasses override loadItem to send one request for each floor
 * position.
 */
package com.dangdang.buy2.pintuan.request2;

import android.content.Context;

import com.dangdang.buy2.pintuan.contract.floor.ArchiveDeleteHost;
import com.dangdang.buy2.pintuan.contract.floor.FansLayoutListener;
import com.dangdang.buy2.pintuan.model.FloorInfo;
import com.dangdang.utils.ErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 项目名称：buy2
 * 类名称：BaseItemPresenter
 * 类描述：负责异步加载数据
 */
public class BaseItemPresenter implements ArchiveDeleteHost {
    public static ChangeQuickRedirect patchRedirect;
    public String requestKey;
    public FansLayoutListener presenter;
    protected Context context;

    @Override
    public final void bind(FansLayoutListener presenter, Context context, String requestKey) {
        this.presenter = presenter;
        this.context = context;
        this.requestKey = requestKey;
    }

    /**
     * 获取楼层数据
     */
    public final List<FloorInfo.FloorItem> getItems() {
        // When a patch redirect handles the call, its result takes the place of the method body;
        // the other methods in these files follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21020, new Class[0], List.class);
        if (result.isSupported)
            return (List) result.result;
        // When the host has no floor info, this returns null, and the subclasses then treat the
        // call as having nothing to load.
        if (presenter.getFloorInfo() != null)
            return ((FloorInfo) presenter.getFloorInfo()).getItems();
        return null;
    }

    @Override
    public void loadItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 21021, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The base version sends no request and only reports the class as an error, so each
        // concrete loader must override it.
        ErrorReporter.reportClassError(BaseItemPresenter.class, "Must be covered of request");
    }
}
