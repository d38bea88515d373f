/*
 * Drives the category screen. Each load method builds a request, sets its loading and toast flags,
 * and hands it a callback object that holds this presenter. The callbacks are in the same package
 * and read view and write the pile fields directly. An entry with page id "-1" starts two pile
 * requests whose replies meet in onPileLoaded; any other entry makes one category-page request.
 * detachView() nulls context and view, and every callback checks view before doing anything.
 */
package com.dangdang.buy2.categories.presenter;

import android.content.Context;

import com.dangdang.buy2.categories.loader2.SearchListLoader;
import com.dangdang.buy2.categories.loader2.TagArticleLoader;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.request.CategoryPageRequest;
import com.dangdang.request.CategorySearchRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CategoryPresenterImpl implements CategoryContract.CategoryPresenter {public static ChangeQuickRedirect patchRedirect;
    /**
     * Nulled by detachView(). Callbacks read this field directly and return early when it is null.
     */
    CategoryContract.CategoryView view;
    private Context context;
    /**
     * Piles from the tag-article request, written by SubCategoryResponseCallback. They are placed
     * first in the merged list.
     */
    List<CategoryFirstLevelInfo.Pile> firstLevelPiles;
    /**
     * Piles from the search-list request, written by PageResponseCallback. They are appended after
     * firstLevelPiles.
     */
    List<CategoryFirstLevelInfo.Pile> secondLevelPiles;
    /**
     * Counts pile replies since loadSecondLevelData last reset it; the merge happens when it
     * reaches 2.
     */
    int requestCount = 0;

    public CategoryPresenterImpl(Context context, CategoryContract.CategoryView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 两个pile请求都返回后合并数据并通知界面
     */
    void onPileLoaded(CategoryFirstLevelInfo info, int defaultSelect) {if (PatchProxy.proxy(new Object[]{info, defaultSelect}, this, patchRedirect, false, 7902, new Class[]{CategoryFirstLevelInfo.class, int.class}, void.class).isSupported) {return;}
        // Counts arrivals without checking which request answered, so the merge runs on the second
        // call whichever reply came first. Any further call pushes the count past 2 and does
        // nothing.
        requestCount++;
        if (requestCount == 2) {
            // A fresh list is built with tag piles first and search piles after. An empty side
            // adds nothing, so a reply with no piles does not block the other side's piles.
            List<CategoryFirstLevelInfo.Pile> piles = new ArrayList<>();
            if (!ListUtils.isEmpty(firstLevelPiles)) piles.addAll(firstLevelPiles);
            if (!ListUtils.isEmpty(secondLevelPiles))
                piles.addAll(secondLevelPiles);
            // The merged list is stored on the entry itself and is not passed to the view. The
            // view is only told which position to select.
            if (null != info) info.pileListNew = piles;
            if (view != null) view.setSelectedPosition(defaultSelect);
        }
    }

    @Override
    public void loadFirstLevel(String mid) {if (PatchProxy.proxy(new Object[]{mid}, this, patchRedirect, false, 7895, new Class[]{String.class}, void.class).isSupported) {return;}
        CategorySearchRequest request = new CategorySearchRequest(context, mid);
        request.setFinishEnable(true);
        request.setShowLoading(false);
        request.asyncJsonRequest(new FirstLevelResponseCallback(this, request));
    }

    @Override
    public void loadPileData(CategoryFirstLevelInfo info, int defaultSelect, String activityId) {if (PatchProxy.proxy(new Object[]{info, defaultSelect, activityId}, this, patchRedirect, false, 7896, new Class[]{CategoryFirstLevelInfo.class, int.class, String.class}, void.class).isSupported) {return;}
        if (info == null) return;
        // Only page id "-1" takes the two-request path. Any other value, including null, uses the
        // single category-page request, because "-1".equals(null) is false.
        if ("-1".equals(info.page_id)) {
            loadSecondLevelData(info, defaultSelect, activityId);
        } else {
            loadCategoryPage(info, defaultSelect, activityId);
        }
    }

    @Override
    public void loadTopCategories() {if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7897, new Class[0], void.class).isSupported) {return;}
        MessageCheckRequest request = new MessageCheckRequest(context);
        request.setCacheEnable(false);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new CacheResponseCallback(this, request));
    }

    /**
     * 获取分类页数据
     */
    private void loadCategoryPage(CategoryFirstLevelInfo info, int defaultSelect, String activityId) {if (PatchProxy.proxy(new Object[]{info, defaultSelect, activityId}, this, patchRedirect, false, 7898, new Class[]{CategoryFirstLevelInfo.class, int.class, String.class}, void.class).isSupported) {return;}
        CategoryPageRequest request = new CategoryPageRequest(context, info, defaultSelect, activityId);
        request.setShowToast(false);
        request.setRefreshing();
        request.asyncJsonRequest(new PileResponseCallback(this, request, defaultSelect));
    }

    /**
     * 获取新标签数据
     */
    private void loadSecondLevelData(CategoryFirstLevelInfo info, int defaultSelect, String activityId) {if (PatchProxy.proxy(new Object[]{info, defaultSelect, activityId}, this, patchRedirect, false, 7899, new Class[]{CategoryFirstLevelInfo.class, int.class, String.class}, void.class).isSupported) {return;}
        // The counter and both pile fields are reset before the requests start, so onPileLoaded
        // counts only this pair and does not merge piles left over from an earlier selection.
        requestCount = 0;
        firstLevelPiles = null;
        secondLevelPiles = null;
        // Both requests are started back to back, and each one's callback calls onPileLoaded once.
        loadConcisePileData(info, defaultSelect, activityId);
        loadTagPileData(info, defaultSelect);
    }

    /**
     * 加载列表pile数据
     */
    private void loadConcisePileData(CategoryFirstLevelInfo info, int defaultSelect, String activityId) {if (PatchProxy.proxy(new Object[]{info, defaultSelect, activityId}, this, patchRedirect, false, 7901, new Class[]{CategoryFirstLevelInfo.class, int.class, String.class}, void.class).isSupported) {return;}
        if (null == info) return;
        SearchListLoader loader = new SearchListLoader(context, info.title, info.page_id, activityId);
        loader.setShowLoading(true);
        loader.setShowToast(false);
        loader.asyncJsonRequest(new PageResponseCallback(this, loader, info, defaultSelect));
    }

    /**
     * 加载标签pile数据
     */
    private void loadTagPileData(CategoryFirstLevelInfo info, int defaultSelect) {if (PatchProxy.proxy(new Object[]{info, defaultSelect}, this, patchRedirect, false, 7900, new Class[]{CategoryFirstLevelInfo.class, int.class}, void.class).isSupported) {return;}
        if (null == info) return;
        TagArticleLoader loader = new TagArticleLoader(context);
        loader.setMainTitle(info.title);
        loader.setShowLoading(true);
        loader.setShowToast(false);
        loader.asyncJsonRequest(new SubCategoryResponseCallback(this, loader, info, defaultSelect));
    }

    @Override
    public void detachView() {
        // Replies that arrive after this point return before writing pile fields or calling the
        // view, because each callback tests view first.
        context = null;
        view = null;
    }
}
