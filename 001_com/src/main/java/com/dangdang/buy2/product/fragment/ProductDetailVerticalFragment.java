/*
 * Hosts a vertical pager with two child pages built from the product passed to newInstance: the
 * detail fragment at position 0 and the more-recommendations fragment at position 1. Selecting a
 * page asks that page's fragment to load through the Refreshable interface. This fragment's own
 * loadData forwards to the detail page, so the host can start the detail fetch without a page
 * change.
 */
package com.dangdang.buy2.product.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.product.adapter.ProductMainAdapter;
import com.dangdang.core.ui.verticalviewpager.MultiTouchVerticalViewPager;
import com.dangdang.model.Product;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class ProductDetailVerticalFragment extends NormalFragment implements ViewPager.OnPageChangeListener, ActivityProduct.Refreshable {

    private Product product;
    private Fragment detailFragment;
    private MultiTouchVerticalViewPager viewPager;
    private ActivityProduct activity;
    private Fragment moreRecFragment;

    public static ProductDetailVerticalFragment newInstance(Product product) {
        ProductDetailVerticalFragment productHomeFragment = new ProductDetailVerticalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        productHomeFragment.setArguments(bundle);
        return productHomeFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws a ClassCastException unless the host activity is an ActivityProduct; the
        // reference is cleared again in onDestroy.
        this.activity = (ActivityProduct) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = (Product) getArguments().getSerializable("product");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_home, null);
        viewPager = (MultiTouchVerticalViewPager) rootView.findViewById(R.id.activity_product_viewpager);

        // The order of the list sets the positions that onPageSelected checks: detail is 0 and
        // more recommendations is 1.
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

        detailFragment = ProductDetailFragment.newInstance(product);
        fragmentList.add(detailFragment);

        moreRecFragment = ProductMoreRecFragment.newInstance(product);
        fragmentList.add(moreRecFragment);

        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        ProductMainAdapter viewPagerAdapter = new ProductMainAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.setOnPageChangeListener(this);
        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // Page 0 loads through the kept detailFragment reference. Page 1 is taken from the
        // adapter's getItem and is loaded only when it implements Refreshable.
        if (detailFragment != null && position == 0) {
            if (detailFragment instanceof ActivityProduct.Refreshable) {
                ((ActivityProduct.Refreshable) detailFragment).loadData();
            }
        }
        if (position == 1) {
            if (((FragmentPagerAdapter)viewPager.getAdapter()).getItem(position) != null) {
                if (((FragmentPagerAdapter)viewPager.getAdapter()).getItem(position) instanceof ActivityProduct.Refreshable) {
                    ((ActivityProduct.Refreshable) ((FragmentPagerAdapter)viewPager.getAdapter()).getItem(position)).loadData();
                }
            }
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        activity = null;
        super.onDestroy();
    }


    @Override
    public final void loadData() {

        // Forwards only to the detail page, and does nothing before onCreateView has created it.
        if (detailFragment != null && detailFragment instanceof ActivityProduct.Refreshable) {
            ((ActivityProduct.Refreshable) detailFragment).loadData();
        }
    }
}
