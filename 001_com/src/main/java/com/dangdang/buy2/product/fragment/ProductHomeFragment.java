/*
 * Hosts the product screen as a three-page vertical pager: the main product fragment at 0, the
 * detail fragment at 1 and the more-recommendations fragment at 2. The main page is stored in the
 * host activity's mainFragment field, so onAttach must have set the activity before onCreateView
 * runs. Page selections trigger loadData on the detail or recommendation page and report other
 * positions to the activity. scrollToTop returns the pager to the first page.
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
import android.widget.ScrollView;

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
public class ProductHomeFragment extends NormalFragment implements ViewPager.OnPageChangeListener {

    private Product product;
    private Fragment detailFragment;
    private MultiTouchVerticalViewPager viewPager;
    private ActivityProduct activity;
    private Fragment moreRecFragment;

    public static ProductHomeFragment newInstance(Product product) {
        ProductHomeFragment productHomeFragment = new ProductHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        productHomeFragment.setArguments(bundle);
        return productHomeFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws a ClassCastException unless the host is an ActivityProduct; onCreateView
        // and onPageSelected both use this reference.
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

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

        // Written to the activity so it can reach the main page directly; this needs the activity
        // from onAttach and the product from onCreate.
        activity.mainFragment = ProductMainFragment.newInstance(product, product.productCategory);
        fragmentList.add(activity.mainFragment);

        detailFragment = ProductDetailFragment.newInstance(product);
        fragmentList.add(detailFragment);

        moreRecFragment = ProductMoreRecFragment.newInstance(product);
        fragmentList.add(moreRecFragment);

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
        // Position 1 loads the detail page.
        if (detailFragment != null && position == 1) {
            if (detailFragment instanceof ActivityProduct.Refreshable) {
                ((ActivityProduct.Refreshable) detailFragment).loadData();
            }
        }
        // Position 2 loads the recommendation page when it implements Refreshable. Every other
        // position, and position 2 when getItem returns null, is passed to onMainPageSelected. For
        // example, position 1 first triggers the detail load above and then also reaches the
        // activity as onMainPageSelected(1).
        if (position == 2 && ((FragmentPagerAdapter)viewPager.getAdapter()).getItem(position) != null) {
            if (((FragmentPagerAdapter)viewPager.getAdapter()).getItem(position) instanceof ActivityProduct.Refreshable) {
                ((ActivityProduct.Refreshable) ((FragmentPagerAdapter)viewPager.getAdapter()).getItem(position)).loadData();
            }
        } else {
            activity.onMainPageSelected(position);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void scrollToTop() {
        if (viewPager != null) {
            // Moves to page 0, then resets the scroll offset of the pager's first child view.
            viewPager.setCurrentItem(0);
            try {
                ScrollView scrollView = (ScrollView) viewPager.getChildAt(0);
                scrollView.scrollTo(0, 0);
            } catch (Throwable exception) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference taken in onAttach.
        activity = null;
        super.onDestroy();
    }

}
