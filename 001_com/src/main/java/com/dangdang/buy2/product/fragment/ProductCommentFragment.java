/*
 * Hosts the product's comment pages in a ViewPager. A short-comment page is always present; a
 * long-comment page and the visible tab bar are added only when the product's category_path starts
 * with "01". Tab clicks and page changes go through listener objects that hold this fragment, and
 * selectTab keeps the tab colours, an analytics event and the pager position in step. Visibility
 * hints go to the current child page, and activity results go to every child.
 */
package com.dangdang.buy2.product.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.adapter.BaseViewpagerAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentFragment extends NormalFragment {
    ImageView bannerImage;
    Product product;
    /**
     * Built in onCreateView: index 0 is always the short-comment page, and index 1 the
     * long-comment page when it exists; page indexes in selectTab follow this order.
     */
    private List<Fragment> fragments;
    private ViewPager viewPager;
    private TextView shortTab;
    private TextView longTab;

    public static ProductCommentFragment newInstance(Product product) {
        ProductCommentFragment productCommentFragment = new ProductCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        productCommentFragment.setArguments(bundle);
        return productCommentFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.product = (Product) getArguments().getSerializable("product");
        this.context = getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.contentView = inflater.inflate(R.layout.fragment_product_comment, null);
        this.viewPager = (ViewPager) this.contentView.findViewById(R.id.vp_score);
        this.shortTab = (TextView) this.contentView.findViewById(R.id.tv_tab_short);
        this.longTab = (TextView) this.contentView.findViewById(R.id.tv_tab_long);
        this.bannerImage = (ImageView) this.contentView.findViewById(R.id.product_banner_img);
        Fragment productShortCommentFragment = ProductShortCommentFragment.newInstance(this
                .product);
        this.fragments = new ArrayList();
        this.fragments.add(productShortCommentFragment);
        // A missing path or any prefix other than "01" leaves a single page and hides the tab bar
        // (8 is GONE).
        if (TextUtils.isEmpty(this.product.category_path) || !this.product.category_path
                .startsWith("01")) {
            this.contentView.findViewById(R.id.product_comment_top).setVisibility(8);
        } else {
            this.fragments.add(ProductLongCommentFragment.newInstance(this.product));
            this.contentView.findViewById(R.id.product_comment_top).setVisibility(0);
        }
        this.viewPager.setAdapter(new BaseViewpagerAdapter(getChildFragmentManager(), this.fragments));
        selectTab(0);
        this.viewPager.addOnPageChangeListener(new CommentPageChangeListener(this));
        this.shortTab.setOnClickListener(new ShortCommentTabClickListener(this));
        this.longTab.setOnClickListener(new LongCommentTabClickListener(this));
        if (!TextUtils.isEmpty(this.product.bannerImage)) {
            this.bannerImage.setOnClickListener(new CommentBannerClickListener(this));
            ImageLoader.getInstance().loadImage(this.context, this.product.bannerImage, this.bannerImage, new CommentBannerLoadListener(this));
        }
        return this.contentView;
    }

    /**
     * Before onCreateView, viewPager is still null and the hint is not forwarded; afterwards only
     * the current page receives it.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.viewPager != null) {
            int currentItem = this.viewPager.getCurrentItem();
            if (this.fragments != null && currentItem < this.fragments.size()) {
                this.fragments.get(currentItem).setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    /**
     * Every child receives the result whatever the request code, so each child page must ignore
     * codes it did not start.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.fragments != null && this.fragments.size() > 0) {
            for (Fragment fragment : this.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * An index beyond the page count, such as 1 when only the short page exists, jumps to page 0
     * without logging or recolouring. Indexes 0 and 1 log event 6881 with the tab label, colour
     * the chosen tab red and the other grey, then move the pager.
     */
    public final void selectTab(int index) {
        if (this.fragments != null) {
            if (index >= this.fragments.size()) {
                this.viewPager.setCurrentItem(0);
                return;
            }
            switch (index) {
                case 0:
                    AppLogger.onEvent(this.context, 1010, 6881, "", "", 0, "tab=短评-0");
                    this.shortTab.setTextColor(getResources().getColor(R.color
                            .comment_book_label_red));
                    this.longTab.setTextColor(Color.parseColor("#a3a3a3"));
                    break;
                case 1:
                    AppLogger.onEvent(this.context, 1010, 6881, "", "", 0, "tab=长评-1");
                    this.longTab.setTextColor(getResources().getColor(R.color
                            .comment_book_label_red));
                    this.shortTab.setTextColor(Color.parseColor("#a3a3a3"));
                    break;
                default:
                    break;
            }
            this.viewPager.setCurrentItem(index);
        }
    }

    /**
     * Requires onCreateView to have run, because fragments is read directly here. It switches to
     * the short page first, then passes the keyword on if page 0 is a ProductShortCommentFragment.
     */
    public final void setShortCommentKeyword(String keyword) {
        selectTab(0);
        Fragment fragment = (Fragment) this.fragments.get(0);
        if (fragment instanceof ProductShortCommentFragment) {
            ((ProductShortCommentFragment) fragment).selectTabByName(keyword);
        }
    }
}
