/*
 * Packs the presenter's current category, keyword and selected filter into a Bundle and an Intent
 * for opening a filter page. putFilterExtras writes a CategoryFloatItem under "CFI", calls
 * putCategoryInfoList to add "category_info_list", and puts the select filter into the Intent as
 * "FILTER". It never puts the bundle into the intent, so the caller has to attach it. The category
 * id and name come from the state that ModelFactory fills when it parses a category section.
 */
package com.dangdang.buy2.legendfunny.config;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.legendfunny.data.CategoryItem;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 处理filter启动页面的数据
 */
public class FilterIntentHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FunnyLegendPresenter filterController;

    public FilterIntentHelper(FunnyLegendPresenter filterController) {
        this.filterController = filterController;
    }

    /***
     * 下沉筛选扩展
     */
    public final void putFilterExtras(Intent intent, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{intent, bundle}, this, changeQuickRedirect, false, 14460,
                new Class[]{Intent.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        CategoryState state = filterController.getModel();
        CategoryFloatItem requestCat = new CategoryFloatItem();
        //下沉筛选未级分类id
        requestCat.ci.key = state.getCategoryId();
        // When no category id is set, both names are blanked rather than taken from the state, so
        // a name is never sent without its id.
        if (CommonUtils.isEmptyString(state.getCategoryId())) {
            //下沉筛选级级分类名称
            requestCat.catname = "";
            requestCat.ci.name = "";
        } else {
            //下沉筛选级级分类名称
            requestCat.catname = state.getCategoryName();
            requestCat.ci.name = state.getCategoryName();
        }
        bundle.putSerializable("CFI", requestCat);
        putCategoryInfoList(bundle);
        intent.putExtra("FILTER", state.filterState.getSelectFilter());
    }

    /**
     * 写入当前分类信息列表
     */
    public final void putCategoryInfoList(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14461,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        CategoryState state = filterController.getModel();
        CategoryFloatInfoList info = new CategoryFloatInfoList();
        info.cid = state.getCategoryId();
        info.mKeyWord = state.keyword;
        // categoryModel exists only after a category section was parsed. Without it an empty
        // CategoryInfo is sent, so currentCategory is never null.
        if (state.categoryModel != null) {
            info.currentCategory = new CategoryInfo();
            info.currentCategory = toCategoryInfo(state.categoryModel.currentCat);
        } else {
            info.currentCategory = new CategoryInfo();
        }
        bundle.putSerializable("category_info_list", info);
    }

    private CategoryInfo toCategoryInfo(CategoryItem item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14462,
                new Class[]{CategoryItem.class}, CategoryInfo.class);
        if (proxyResult.isSupported) {
            return (CategoryInfo) proxyResult.result;
        }
        // A null item, such as a category model whose currentCat was not filled in, gives an empty
        // CategoryInfo instead of null.
        if (item == null) return new CategoryInfo();
        CategoryInfo categoryInfo = new CategoryInfo();
        categoryInfo.key = item.cId;
        categoryInfo.name = item.cName;
        categoryInfo.catPath = item.cPath;
        return categoryInfo;
    }
}
