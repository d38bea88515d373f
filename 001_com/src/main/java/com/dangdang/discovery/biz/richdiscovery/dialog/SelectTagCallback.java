/*
 * Handles the recommended-interests response for the first-time tag dialog. On error code 0 it
 * appends the returned tags to the fragment's list, records how many came back and redraws the tag
 * view. Otherwise it toasts the server's error message.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.RecommendInterestsRequest;
import com.dangdang.request.ApiRequest;

/**
 * 请求为您推荐标签的回调
 */
public final class SelectTagCallback implements ApiRequest.RequestCallback2 {

    final RichFirstInSelectTagDialogFragment fragment;
    final RecommendInterestsRequest response;

    SelectTagCallback(RichFirstInSelectTagDialogFragment fragment,
                      RecommendInterestsRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (fragment.isContextInvalid()) return;

        if (response.getErrorCode() == 0) {
            // addAll appends, so tags already in the list stay.
            fragment.tags.addAll(response.getRecommendInterests());
            // tagCount holds the size of this response only. For example, 3 existing tags plus 5
            // returned gives a list of 8 and a tagCount of 5.
            fragment.tagCount = ListUtils.size(response.getRecommendInterests());
            fragment.refreshTagsView();
        } else {
            ToastManager.getInstance(fragment.context).showText(response.getErrorMsg());
        }
    }
}
