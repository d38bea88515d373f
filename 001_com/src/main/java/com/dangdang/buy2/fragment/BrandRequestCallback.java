/*
 * Applies one page of the brand request to BrandFragment. With refresh false, the response
 * replaces the brands and header banners, and on the first response it also builds the category
 * list. With refresh true, the new products are only appended. After either path the adapter gets
 * the list, the footer follows pageNumber against the server's page count, and pageNumber advances
 * only when the page had products.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.model.WorthCategory;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeserveProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BrandRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final BrandFragment fragment;
    final DeserveProductsRequest result;
    final boolean refresh;

    BrandRequestCallback(BrandFragment fragment, DeserveProductsRequest result, boolean refresh) {
        this.refresh = refresh;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns before any field or view is touched when the fragment is detached.
        if (fragment.isDetached()) {
            return;
        }
        fragment.isLoading = false;
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadingProgressBar.setVisibility(View.INVISIBLE);
        fragment.totalPages = result.getMaxPage();
        List<BaseModel> products = result.getProductItems();
        List<BaseModel> banners = result.getBannerItems();
        List<WorthCategory> categoryArray = result.getWorthCategories();
        // refresh false means replace. refresh true appends products and leaves banners and
        // categories as they are.
        if (!refresh) {
            fragment.brands.clear();
            fragment.headerBanners.clear();
            // Categories are filled only while the fragment's list is still empty. Later replace
            // responses keep the existing list and selection.
            if (fragment.categories.isEmpty()) {
                if (categoryArray == null || categoryArray.size() <= 0) {
                    fragment.sortLayout.setVisibility(View.GONE);
                } else {
                    fragment.sortLayout.setVisibility(View.VISIBLE);
                    // A leading entry with only its name set is added first and selected, so the
                    // server's categories start at position 1 in both the grid and the sort list.
                    WorthCategory cat = new WorthCategory();
                    cat.name = "全部";
                    fragment.selectedCategory = cat;
                    fragment.categories.add(cat);
                    fragment.gridAdapter.setSelectedCategory(fragment.selectedCategory);
                    fragment.categories.addAll(categoryArray);
                    fragment.gridAdapter.notifyDataSetChanged();
                    fragment.sortAdapter.clear();
                    fragment.sortAdapter.setSelectedCategory(fragment.selectedCategory);
                    fragment.sortAdapter.addAll(fragment.categories);
                }
            }
            if (banners != null && banners.size() > 0) {
                fragment.headerBanners.addAll(banners);
            }
            if (products != null && products.size() > 0) {
                // The banner header is set only when this page also has products. A page with
                // banners alone leaves the header unset.
                if (!fragment.headerBanners.isEmpty()) {
                    fragment.brandAdapter.setHeader(fragment.headerBanners);
                }
                fragment.brands.addAll(products);
            }
            if (fragment.brands.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else if (products != null && products.size() > 0) {
            fragment.brands.addAll(products);
        }
        fragment.brandAdapter.setData(fragment.brands);
        // This check runs before pageNumber advances. With totalPages 3, the first page
        // (pageNumber 1) shows the footer and then moves pageNumber to 2. At pageNumber 3 the
        // footer is hidden.
        if (fragment.pageNumber < fragment.totalPages) {
            fragment.brandAdapter.showFooter();
        } else {
            fragment.brandAdapter.hideFooter();
        }
        fragment.brandAdapter.notifyDataSetChanged();
        // A null or empty product list leaves pageNumber unchanged.
        if (products != null && products.size() > 0) {
            fragment.pageNumber++;
        }
    }
}
