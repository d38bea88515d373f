/*
 * Builds and binds the rows of a RecyclerView list of CategorySearchResultModel items, on top of
 * HeaderRecyclerViewAdapter's split into header, item and footer. Each item's model_type is
 * returned as its view type. createItemViewHolder and bindItemViewHolder both switch on the same
 * values 5, 6 and 7, so one type picks both the inflated layout and the holder cast used at bind
 * time. The keyword, condition, source type and tag given to the constructor are kept only to be
 * handed to each type-6 holder's bind. Every overriding method except the empty
 * bindHeaderViewHolder first offers its arguments to PatchProxy with patchRedirect, and returns
 * that result instead of running its own body when it isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.categorysearch.CategorySearchFooterViewHolder;
import com.dangdang.buy2.categorysearch.CategorySearchNullResultViewHolder;
import com.dangdang.buy2.categorysearch.CategorySearchYouLikeTitleViewHolder;
import com.dangdang.buy2.categorysearch.CategorySearchYouLikeViewHolder;
import com.dangdang.buy2.categorysearch.PromotionHeadViewHolder;
import com.dangdang.model.CategorySearchResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategorySearchResultAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, CategorySearchResultModel, String> {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Start empty, are overwritten by the constructor, and reach the holders only through the
     * type-6 branch of bindItemViewHolder.
     */
    private String searchKeyword = "";
    private String filterCondition = "";
    private String sourceTag = "";
    private Context context;
    /**
     * Source view for the header holder; while it is null, createHeaderViewHolder gives back null
     * instead of a holder.
     */
    private View promotionHeadView;
    private int sourceType=0;

    public CategorySearchResultAdapter(Context context, String keyword, String condition, int source, String tag) {
        this.context = context;
        searchKeyword = keyword;
        filterCondition = condition;
        this.sourceType=source;
        this.sourceTag=tag;
    }


    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup promotionHeadViewHolder, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotionHeadViewHolder, viewType}, this, patchRedirect, false, 241, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // With no head view there is nothing to wrap, so no header holder is created.
        if (promotionHeadView == null)
            return null;
        return new PromotionHeadViewHolder(promotionHeadView);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup yourLikeViewHolder, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{yourLikeViewHolder, viewType}, this, patchRedirect, false, 242, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View item;
        RecyclerView.ViewHolder viewHolderlt;
        // Type 5 inflates the title layout, 6 a recommend list item and 7 the empty-result layout.
        // Passing attachToRoot false gives the view the parent's layout params but leaves adding
        // it to RecyclerView.
        switch (viewType) {
            case 5:
                item = LayoutInflater.from(yourLikeViewHolder.getContext()).inflate(
                        R.layout.you_like_title_layout, yourLikeViewHolder, false);
                viewHolderlt = new CategorySearchYouLikeTitleViewHolder(item);
                return viewHolderlt;
            case 6:
                item = LayoutInflater.from(yourLikeViewHolder.getContext()).inflate(R.layout.recommend_list_item,
                        yourLikeViewHolder, false);
                viewHolderlt = new CategorySearchYouLikeViewHolder(item);
                return viewHolderlt;
            case 7:
                item = LayoutInflater.from(yourLikeViewHolder.getContext()).inflate(R.layout.category_search_null_result_layout,
                        yourLikeViewHolder, false);
                viewHolderlt = new CategorySearchNullResultViewHolder(item);
                return viewHolderlt;
            default:
                // Unrecognised types still get a holder, a bare View in ErrorVH, so the row exists
                // but shows nothing; bindItemViewHolder only logs for it.
                item = new View(yourLikeViewHolder.getContext());
                viewHolderlt = new ErrorVH(item);
                return viewHolderlt;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createFooterViewHolder(ViewGroup promotionFooterViewHolder, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotionFooterViewHolder, viewType}, this, patchRedirect, false, 243, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View item = LayoutInflater.from(promotionFooterViewHolder.getContext())
                .inflate(R.layout.item_promotion_list_footer, promotionFooterViewHolder, false);
        // The footer layout is fixed; viewType plays no part in choosing it.
        return new CategorySearchFooterViewHolder(item);
    }

    /**
     * The header holder is built from promotionHeadView as it stands and receives no per-position
     * data.
     */
    @Override
    public final void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 244, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Uses getItemViewType(position), the same value that chose the holder in
        // createItemViewHolder, so each cast matches the holder built for that type. Types 5 and 7
        // bind only the model, while 6 also gets its position and the four search values.
        switch (this.getItemViewType(position)) {
            case 5:
                CategorySearchYouLikeTitleViewHolder categorySearchYouLikeTitleViewHolder = (CategorySearchYouLikeTitleViewHolder) holder;
                categorySearchYouLikeTitleViewHolder.bind(context, getItem(position));
                break;
            case 6:
                CategorySearchYouLikeViewHolder categorySearchYouLikeViewHolder = (CategorySearchYouLikeViewHolder) holder;
                categorySearchYouLikeViewHolder.bind(context, getItem(position), position, searchKeyword, filterCondition,sourceType,sourceTag);
                break;
            case 7:
                CategorySearchNullResultViewHolder categorySearchNullResultViewHolder = (CategorySearchNullResultViewHolder) holder;
                categorySearchNullResultViewHolder.bind(context, getItem(position));
                break;
            default:
                // The holder is left unbound; only the log records the mismatch.
                Log.e("NewProductList", "Error Model to ViewType!!!");
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 245, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The type comes straight from the model at that position, so a null model from getItem
        // throws here, and a model_type other than 5, 6 or 7 ends in ErrorVH.
        CategorySearchResultModel likeModel = getItem(position);
        return likeModel.model_type;
    }

    /**
     * Carries no behaviour of its own; it exists so an unknown view type can still yield a
     * ViewHolder.
     */
    private static class ErrorVH extends RecyclerView.ViewHolder {

        public ErrorVH(View holderView) {
            super(holderView);
        }
    }
}
