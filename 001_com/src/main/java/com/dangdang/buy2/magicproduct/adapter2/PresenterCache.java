/*
 * Gives indexed access to presenter objects held in an array fetched from the host's scroll
 * listener. clearHolders must run first: until it does, presenters is null, so getHolder returns
 * null and getHolders returns null. getHolder creates a ColorSizeSelector on demand for index 4
 * only. release calls release on every stored presenter, then empties the array and drops it.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.detail.ColorSizeSelector;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PresenterCache implements ComponentRegistry, Releasable {
    public static ChangeQuickRedirect patchRedirect;
    private SparseArray<BasePresenter> presenters;
    private MagicProductView host;

    public PresenterCache(MagicProductView detailsView) {
        this.host = detailsView;
    }

    @Override
    public final void clearHolders() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Takes the array from the host's scroll listener and keeps that reference. This is the
        // only place presenters becomes non-null, so lookups only work after this call.
        this.presenters = this.host.getScrollListener().getPresenters();
    }

    @Override
    public final BasePresenter getHolder(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 15426, new Class[]{Integer.TYPE}, BasePresenter.class);
        if (result.isSupported) {
            return (BasePresenter) result.result;
        }
        if (this.presenters == null) {
            return null;
        }
        BasePresenter presenter = this.presenters.get(index);
        // An existing presenter is returned as is. For any other missing index, for example 7,
        // null is returned, because only index 4 is built on demand.
        if (presenter != null || index != 4) {
            return presenter;
        }
        // type 4 is created lazily on first access
        ColorSizeSelector sizeSelector = new ColorSizeSelector(this.host);
        // The new selector is stored only when the redirect does not handle this step and the
        // array still exists. Either way it is returned, so an unstored selector is rebuilt on the
        // next call.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), sizeSelector}, this, patchRedirect, false, 15427, new Class[]{Integer.TYPE, BasePresenter.class}, BasePresenter.class).isSupported && this.presenters != null) {
            this.presenters.put(index, sizeSelector);
        }
        return sizeSelector;
    }

    @Override
    public final SparseArray<BasePresenter> getHolders() {
        return this.presenters;
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.presenters != null) {
            // Each presenter is released before the array is cleared, so each gets its own release
            // call while it is still reachable.
            for (int i = 0; i < this.presenters.size(); i++) {
                this.presenters.valueAt(i).release();
            }
            this.presenters.clear();
        }
        this.presenters = null;
    }
}
