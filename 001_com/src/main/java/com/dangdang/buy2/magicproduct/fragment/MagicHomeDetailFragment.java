/*
 * Hosts a vertical pager of child pages taken from the inherited productData, with the product
 * detail page at index 0 and the more-recommendations page at index 1. onCreateContent builds the
 * pager from productData's fragment list and product and then sets contentLoaded. After that,
 * visibility hints are passed down to the detail page, and each page change stores its position in
 * the magic product's detailPos and loads that page's content. Between onStart and onStop the
 * fragment is a sticky EventBus subscriber, and a BannerEvent of type 13 moves the pager from the
 * recommendations page back to the detail page.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.widget.MagicMultiTouchVerticalViewPager;
import com.dangdang.buy2.product.adapter.ProductMainAdapter;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 魔力主页的详情页主页面
 */
@NBSInstrumented
public class MagicHomeDetailFragment extends ProductBaseFragment implements ViewPager.OnPageChangeListener{
	public static ChangeQuickRedirect patchRedirect;

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicHomeDetailFragment newInstance() {
        return new MagicHomeDetailFragment();
    }




	private MagicMultiTouchVerticalViewPager viewPager;
	/**
	 * 当前页码
	 */
	private int currentPosition;

	/**
	 * 模块集合
	 */
	private List<Fragment> fragments;
    private Product product;

    /**
     * Gives the same result as newInstance, but as a static method it passes a null target and
     * true to PatchProxy so that a redirect can supply the instance.
     */
    public static MagicHomeDetailFragment loadContent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 18438, new java.lang.Class[0], MagicHomeDetailFragment.class);
        if (proxyResult.isSupported) {
            return (MagicHomeDetailFragment) proxyResult.result;
        }
        return new MagicHomeDetailFragment();
    }

    @Override
    public final void onCreateContent(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 18439, new java.lang.Class[]{View.class, Bundle.class}, Void.TYPE).isSupported)
            return;
        // productData is dereferenced at once, so it must be set before the content view is
        // created.
        fragments = productData.getFragments();
        product = productData.getProduct();
        viewPager = (MagicMultiTouchVerticalViewPager) view.findViewById(R.id.activity_product_viewpager);
        // Positions reported by this pager are used directly as indexes into fragments in
        // onPageSelected.
        viewPager.setAdapter(new ProductMainAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);
        // Set only after the pager is ready; setUserVisibleHint reads it to choose between the
        // base class and the detail page.
        contentLoaded = true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_fragment_product_home;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 18440, new java.lang.Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // Before the content exists a visible hint goes to the base class, and a hidden hint in
        // that state is dropped.
        if (isVisibleToUser && !contentLoaded) {
            super.setUserVisibleHint(isVisibleToUser);
            return;
        }
        // Once the content is loaded the hint is not passed to super, only to the first
        // MagicProductDetailFragment in the list; both branches stop at that first match.
        if (isVisibleToUser && contentLoaded) {

            if (fragments != null && fragments.size() > 0) {

                for (int i = 0; i < fragments.size(); i++) {

                    if (fragments.get(i) instanceof MagicProductDetailFragment) {

                        fragments.get(i).setUserVisibleHint(isVisibleToUser);

                        return;
                    }

                }

            }

        }
        else if (!isVisibleToUser && contentLoaded) {

            if (fragments != null && fragments.size() > 0) {

                for (int i = 0; i < fragments.size(); i++) {

                    if (fragments.get(i) instanceof MagicProductDetailFragment) {

                        fragments.get(i).setUserVisibleHint(isVisibleToUser);

                        return;
                    }

                }

            }

        }

    }

	@Override
	public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position,this);
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 18441, new java.lang.Class[]{int.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
//        当前界面
		currentPosition = position;

		//判断数据是否丢失
		if (isDataMissing()) {
            NBSActionInstrumentation.onPageSelectedExit();
			return;
		}
		//保存配置信息
		productData.getMagicProduct().detailPos = currentPosition;

        // On page 0 the detail page loads its product data unless its own redirect handles
        // loadProductData, and the recommendations page is marked as not shown.
        if(fragments != null && position == 0 && fragments.get(position) != null){
            if (fragments.get(position) instanceof MagicProductDetailFragment) {
                MagicProductDetailFragment detailFragment = (MagicProductDetailFragment) fragments.get(position);
                if (!PatchProxy.proxy(new Object[0], detailFragment, MagicProductDetailFragment.changeQuickRedirect, false, 18534, new java.lang.Class[0], Void.TYPE).isSupported) {
                    detailFragment.loadProductData();
                }
            }
            productData.getMagicProduct().setMoreRecShown(false);
        }
		// Page 1 is cast to MagicProductMoreRecFragment without a check and given the product read
		// in onCreateContent; it is then marked both shown and visited, and nothing here clears
		// the visited flag.
		if (fragments != null && position==1  && fragments.get(position) != null){
			//手动添加数据
			((com.dangdang.buy2.magicproduct.fragment.MagicProductMoreRecFragment)fragments.get(position)).loadRecommend(product);

			productData.getMagicProduct().setMoreRecShown(true);

            productData.getMagicProduct().setMoreRecVisited(true);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18442, new java.lang.Class[0], Void.TYPE).isSupported)
            return;
		// registerSticky delivers the latest sticky event of each subscribed type as soon as the
		// fragment subscribes, and the isRegistered check keeps a repeated onStart from
		// registering twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().registerSticky(this);
		}
		super.onStart();
	}

	@Override
	public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18443, new java.lang.Class[0], Void.TYPE).isSupported)
            return;
		// While stopped, events are not received here, apart from sticky ones, which arrive at the
		// next onStart.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onStop();
	}

    /**
     * EventBus calls this on the main thread for each BannerEvent; it is ignored while isInactive
     * reports true.
     */
    public void onEventMainThread(BannerEvent event) {

        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 18444, new java.lang.Class[]{BannerEvent.class}, Void.TYPE).isSupported)
            return;
		if (isInactive())
			return;

		// Only type 13 is handled; any other type has no effect.
		switch (event.type) {
			case 13:
			{

				//跳转到图文详情页
				if(viewPager == null){
					break;
				}


				// Returns to the detail page only from page 1; on page 0 the event changes
				// nothing.
				if (currentPosition == 1)
					viewPager.setCurrentItem(0);
			}
		}
	}
}
