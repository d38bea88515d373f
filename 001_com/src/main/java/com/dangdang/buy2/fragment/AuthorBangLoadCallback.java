/*
 * Applies an author ranking response to the fragment. It clears the loading flag and hides the
 * empty and error views, then on success sets the title, page info, rule link and share data, and
 * shows either the items or the empty view. On failure, only load type 1 hides the list and title
 * and shows the error view. Other load types leave the current list on screen.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AuthorBangResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图书作者排行数据回调
 */
public final class AuthorBangLoadCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorBangFragment fragment;
    /**
     * Category path the request was made for; it is passed on to prepareShareData.
     */
    final String key;
    /**
     * Load type from the caller. Refresh and tab switches pass 1, and only that type shows the
     * error view on failure.
     */
    final int loadType;
    final AuthorBangResponse result;

    AuthorBangLoadCallback(AuthorBangFragment fragment, AuthorBangResponse response, String path, int type)
    {
        this.fragment = fragment;
        this.result = response;
        this.key = path;
        this.loadType = type;
    }

    /**
     * Method description: 处理作者榜数据返回
     */
    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12346, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Reset before any branch, so the flag no longer reads as loading whatever the outcome.
        fragment.loading = false;
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.GONE);
        if (result.checkResponse())
        {
            fragment.bangNameView.setText(result.getTitle());
            fragment.currentPage = result.getBangInfo();
            fragment.linkUrl = result.getLinkUrl();
            fragment.prepareShareData(result.getShareModel(), key);
            // An empty item list still counts as success: the list is left as it is and the empty
            // view is shown.
            if (!ListUtils.isEmpty(result.getItems()))
            {
                fragment.showBangList(loadType, result.getItems());
            }
            else
            {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (loadType == 1)
            {
                fragment.bangRecyclerView.setVisibility(View.GONE);
                fragment.bangNameView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
