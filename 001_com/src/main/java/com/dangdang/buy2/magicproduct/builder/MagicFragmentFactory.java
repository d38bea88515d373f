/*
 * Builds the fragment lists for the magic product page, wiring each new fragment to the same
 * MagicPageView as its data source. getFragments() creates three new fragments in this order:
 * product page, detail page and more-recommendations page. getChildFragments() creates only the
 * last two. A boolean read from KvStore under "android_product_detail_ab" is read on every call,
 * so both builders follow the flag as it stands at that moment. getFragments(int) instead copies
 * the fragments the page view's scroll listener already holds. release() drops the page view,
 * after which getFragments(int) returns null.
 */
package com.dangdang.buy2.magicproduct.builder;

import androidx.fragment.app.Fragment;

import com.dangdang.business.product.fragment.ProductDetailFragment;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductDetailFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductMoreRecFragment;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class MagicFragmentFactory implements MagicPresenterHost, AnimationReleasable {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by the constructor and cleared only by release(); all three builder methods read it.
     */
    private MagicPageView pageView;

    public MagicFragmentFactory(MagicPageView pageView) {
        this.pageView = pageView;
    }


    @Override
    public final List<Fragment> getFragments(int i) {
        // Each method first offers the call to the patch proxy under quickRedirect; when that
        // reports isSupported, its result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18406, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (this.pageView == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            // The int argument is ignored. The result is a fresh ArrayList filled from the scroll
            // listener, so adding to or removing from it leaves the listener's own list unchanged.
            arrayList.addAll(this.pageView.getScrollListener().getFragments());
            return arrayList;
        }
    }


    @Override
    public final List<Fragment> getFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18407, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList arrayList = new ArrayList();
        MagicProductFragment newInstance = MagicProductFragment.newInstance();
        newInstance.setProductData(this.pageView);
        // True gives ProductDetailFragment and false gives MagicProductDetailFragment; the
        // instanceof checks below then apply the setup that matches the chosen type.
        NormalFragment newInstance2 = KvStore.getInstance().getBoolean("android_product_detail_ab") ? ProductDetailFragment.newInstance() : MagicProductDetailFragment.newInstance();
        if (newInstance2 instanceof ProductDetailFragment) {
            ProductDetailFragment productDetailFragment = (ProductDetailFragment) newInstance2;
            // Only this method marks the detail fragment refresh-pending.
            // getChildFragments does not.
            productDetailFragment.markRefreshPending();
            productDetailFragment.setDataSource(this.pageView);
        } else if (newInstance2 instanceof MagicProductDetailFragment) {
            MagicProductDetailFragment magicProductDetailFragment = (MagicProductDetailFragment) newInstance2;
            // This is the reload mark for the other detail type; getChildFragments skips it as
            // well.
            magicProductDetailFragment.markNeedsReload();
            magicProductDetailFragment.setProductData(this.pageView);
        }
        MagicProductMoreRecFragment newInstance3 = MagicProductMoreRecFragment.newInstance();
        newInstance3.setProductData(this.pageView);
        // Insertion order fixes the positions: 0 is the product fragment, 1 is the detail fragment
        // and 2 is the more-recommendations fragment.
        arrayList.add(newInstance);
        arrayList.add(newInstance2);
        arrayList.add(newInstance3);
        return arrayList;
    }


    @Override
    public final List<Fragment> getChildFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18408, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList arrayList = new ArrayList();
        NormalFragment newInstance = KvStore.getInstance().getBoolean("android_product_detail_ab") ? ProductDetailFragment.newInstance() : MagicProductDetailFragment.newInstance();
        if (newInstance instanceof ProductDetailFragment) {
            ((ProductDetailFragment) newInstance).setDataSource(this.pageView);
        } else if (newInstance instanceof MagicProductDetailFragment) {
            ((MagicProductDetailFragment) newInstance).setProductData(this.pageView);
        }
        MagicProductMoreRecFragment newInstance2 = MagicProductMoreRecFragment.newInstance();
        newInstance2.setProductData(this.pageView);
        // Positions here are 0 for detail and 1 for more recommendations, one lower than in
        // getFragments().
        arrayList.add(newInstance);
        arrayList.add(newInstance2);
        return arrayList;
    }


    @Override
    public final void release() {
        // Only this reference is dropped; fragments built earlier are not touched here.
        this.pageView = null;
    }
}
