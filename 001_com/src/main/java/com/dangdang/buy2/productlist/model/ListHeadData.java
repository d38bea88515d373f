package com.dangdang.buy2.productlist.model;

import com.dangdang.model.CategorySearchResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows shown above the products of the result list (ProductListPresenter.bindHeadData).
 */
public final class ListHeadData {
    public final List<CategorySearchResultModel> rows = new ArrayList<>();
}
