/*
 * Hosts a vertical pager of product sub-pages whose fragment list comes from the shared
 * productData. It keeps the detail view, the productInfo header and an analytics log in step as
 * pages change. onCreateContent builds the adapter and registers this fragment as the pager's page
 * listener, and onPageSelected then drives item selection, header progress and the video refresh
 * on the second page. While started, the fragment is registered with the default EventBus for
 * sticky delivery, so a banner event of type 13 or 16 sends the pager back to page 0. currentPage
 * is the state shared by the page listener and the event handler.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.product.R;
import com.dangdang.business.product.fragment.ProductDetailFragment;
import com.dangdang.buy2.magicproduct.adapter.MainProductAdapter;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.magicproduct.widget.MagicMultiTouchVerticalViewPager;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

@NBSInstrumented
public class MagicHomeFragment extends ProductBaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Hot-patch hook read by each PatchProxy check below; when a patch claims a method, that
     * method returns early (or returns the patch's result) instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicHomeFragment newInstance() {
        return new MagicHomeFragment();
    }

    private MagicMultiTouchVerticalViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Last index passed to onPageSelected. It starts at 0, matching the pager's first page, and it
     * is read both to spot a move from page 0 to 1 and to skip needless jumps in the banner
     * handler.
     */
    private int currentPage;

    /**
     * Unlike newInstance, this attaches an empty Bundle as arguments, so getArguments is non-null
     * on the returned page.
     */
    public static MagicHomeFragment loadContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18445, new Class[0], MagicHomeFragment.class);
        if (proxy.isSupported) {
            return (MagicHomeFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        MagicHomeFragment magicHomeFragment = new MagicHomeFragment();
        magicHomeFragment.setArguments(bundle);
        return magicHomeFragment;
    }

    @Override
    public final void onCreateContent(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 18446, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.i("MAGIC_DEBUG", "Home  onCreateView");
        // The cast holds only because getLayoutId's layout defines magic_vertical_vp as this pager
        // class. productData must already be set, or the next line throws a NullPointerException.
        this.viewPager = (MagicMultiTouchVerticalViewPager) view.findViewById(R.id.magic_vertical_vp);
        this.fragments = this.productData.getFragments();
        this.viewPager.setAdapter(new MainProductAdapter(getChildFragmentManager(), this.fragments));
        this.viewPager.populate();
        this.viewPager.addOnPageChangeListener(this);
        // Set last, so the flag is true only once the adapter and page listener are in place.
        this.contentLoaded = true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_fragment_home;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 18447, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // The detail view's selected item follows the pager. Page 0 refreshes the header, and any
        // other page pins the header's progress at 1.0.
        this.productData.getDetailView().selectItem(i);
        if (this.productInfo != null) {
            if (i == 0) {
                this.productInfo.updateView();
            } else {
                this.productInfo.setProgress(1.0f);
            }
        }
        // Logs only a move from page 0 to page 1. For example, 0→1 logs, 1→2 does not, and 2→0
        // followed by 0→1 logs again.
        if (this.currentPage == 0 && i == 1) {
            Context context = this.context;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, null, MagicLogUtils.changeQuickRedirect, true, 19246, new Class[]{Integer.TYPE}, String.class);
            // tab label for the selected page: 0 product, 1 details, 2 recommendations
            AppLogger.logEvent(context, 1010, 4204, "", "", 0, proxy.isSupported ? (String) proxy.result : i != 0 ? i != 1 ? i != 2 ? "" : "tab=推荐" : "tab=详情" : "tab=商品");
        }
        // Updated only after the log check, so that check compares the old page with the new one.
        this.currentPage = i;
        // On return to page 0, the fragment at index 1 refreshes its video items when it is a
        // ProductDetailFragment; the list must then hold at least two fragments or get(1) throws.
        if (i == 0) {
            Fragment fragment = this.fragments.get(1);
            if (fragment instanceof ProductDetailFragment) {
                ((ProductDetailFragment) fragment).refreshVideoItems();
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The guard avoids a second registration, which EventBus rejects. registerSticky also
        // delivers the latest sticky BannerEvent posted while the fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Ignored while the base class reports the fragment inactive. Types 13 and 16 return the pager
     * to page 0, and nothing happens when it is already there or the pager is not built yet.
     */
    public void onEventMainThread(BannerEvent bannerEvent) {
        if (PatchProxy.proxy(new Object[]{bannerEvent}, this, changeQuickRedirect, false, 18450, new Class[]{BannerEvent.class}, Void.TYPE).isSupported || isInactive()) {
            return;
        }
        int i = bannerEvent.type;
        if ((i == 13 || i == 16) && this.viewPager != null && this.currentPage != 0) {
            this.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public final boolean isLazyStub() {
        return false;
    }
}
