/*
 * Supplies the Fragment lists for the product page tabs, all bound to one host view.
 * getFragmentsByType ignores its index and copies the scroll listener's current fragments into a
 * new list; it returns null once release has cleared the host. getAllFragments and
 * getPreloadFragments build new fragment instances on every call. The full list holds the main,
 * detail and more-recommendation fragments, while the preload list holds only the latter two.
 * release drops the host, and later full or preload builds then pass a null host to setHost.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.magicproduct.fragment.MagicProductDetailFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductMoreRecFragment;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentProvider implements FragmentProvider, Releasable {
    public static ChangeQuickRedirect patchRedirect;
    private MagicProductView host;

    public TabFragmentProvider(MagicProductView host) {
        this.host = host;
    }

    @Override
    public final List<Fragment> getFragmentsByType(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 15422, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (this.host == null) {
            return null;
        }
        // Copying into a new ArrayList means callers can add to or remove from the result without
        // changing the listener's own list object.
        List<Fragment> list = new ArrayList<>();
        list.addAll(this.host.getScrollListener().getFragments());
        return list;
    }

    /**
     * 获取全部的fragment列表
     */
    @Override
    public final List<Fragment> getAllFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15423, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<Fragment> list = new ArrayList<>();
        MagicProductFragment magicProductFragment = MagicProductFragment.newInstance();
        magicProductFragment.setHost(this.host);
        MagicProductDetailFragment detailFragment = MagicProductDetailFragment.newInstance();
        // Only the detail fragment built for the full list is marked for reload; the one from
        // getPreloadFragments is not.
        detailFragment.markNeedsReload();
        detailFragment.setHost(this.host);
        MagicProductMoreRecFragment moreRecFragment = MagicProductMoreRecFragment.newInstance();
        moreRecFragment.setHost(this.host);
        // Insertion order fixes positions: main at 0, detail at 1, more-recommendation at 2.
        list.add(magicProductFragment);
        list.add(detailFragment);
        list.add(moreRecFragment);
        return list;
    }

    @Override
    public final List<Fragment> getPreloadFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15424, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<Fragment> list = new ArrayList<>();
        MagicProductDetailFragment detailFragment = MagicProductDetailFragment.newInstance();
        detailFragment.setHost(this.host);
        MagicProductMoreRecFragment moreRecFragment = MagicProductMoreRecFragment.newInstance();
        moreRecFragment.setHost(this.host);
        // Same order as the last two entries of getAllFragments: detail at 0, more-recommendation
        // at 1.
        list.add(detailFragment);
        list.add(moreRecFragment);
        return list;
    }

    @Override
    public final void release() {
        this.host = null;
    }
}
