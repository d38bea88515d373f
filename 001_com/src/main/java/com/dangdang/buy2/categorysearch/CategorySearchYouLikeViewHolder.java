/*
 * Binds one row of the no-result recommendation list, showing two products side by side from the
 * model's left and right entries. For each product it builds an event-parameter string from the
 * request id, the page kind, the product id, a 1-based position and the search word. It passes
 * that string with the product to RecommendItemView.bindItem, then loads the product image.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.model.CategorySearchYouLike;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategorySearchYouLikeViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    private RecommendItemView leftItem;
    private RecommendItemView rightItem;

    public CategorySearchYouLikeViewHolder(View itemView) {
        super(itemView);
        leftItem = (RecommendItemView) itemView.findViewById(R.id.riv_left);
        rightItem = (RecommendItemView) itemView.findViewById(R.id.riv_right);
    }

    public final void bind(Context context, CategorySearchResultModel model, int position, String searchWord, String requestId, int page, String page_id) {
        if (!PatchProxy.proxy(new Object[]{context, model, new Integer(position), searchWord, requestId, new Integer(page), page_id}, this, patchRedirect, false, 7979,
                new Class[]{Context.class, CategorySearchResultModel.class, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            if (model == null) {
                return;
            }
            CategorySearchYouLike youLikeLeft = model.mCSYouLikeLeft;
            CategorySearchYouLike youLikeRight = model.mCSYouLikeRight;
            String commonBaseEventParam;
            // Only page_id "all_search" selects the mb_search_no_result model name; any other
            // value, including null, selects mb_catesearch_no_result.
            if ("all_search".equals(page_id)) {
                commonBaseEventParam = "requestid=" + requestId + "#model_name=mb_search_no_result#pid=";
            } else {
                commonBaseEventParam = "requestid=" + requestId + "#model_name=mb_catesearch_no_result#pid=";
            }
            // position is stored 0-based and written 1-based. E.g. requestId "r1", all_search,
            // product_id "p9", position 0 and searchWord "book" give
            // requestid=r1#model_name=mb_search_no_result#pid=p9#position=1#search_key=book. Both
            // entries must be non-null here.
            String keyCommonBaseEventParamSearchKeyLeft = "#position=" + (model.mCSYouLikeLeft.position + 1) + "#search_key=" + searchWord;
            String keyCommonBaseEventParamSearchKeyRight = "#position=" + (model.mCSYouLikeRight.position + 1) + "#search_key=" + searchWord;
            // Both items get the page number, not the row position argument.
            leftItem.setPosition(page);
            rightItem.setPosition(page);
            leftItem.bindItem(youLikeLeft, commonBaseEventParam + youLikeLeft.product_id + keyCommonBaseEventParamSearchKeyLeft);
            rightItem.bindItem(youLikeRight, commonBaseEventParam + youLikeRight.product_id + keyCommonBaseEventParamSearchKeyRight);
            leftItem.loadImage(youLikeLeft.image_url);
            rightItem.loadImage(youLikeRight.image_url);
        }
    }
}
