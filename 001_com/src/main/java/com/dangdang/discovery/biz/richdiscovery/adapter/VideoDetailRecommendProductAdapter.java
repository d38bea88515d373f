/*
 * Shows a horizontal-agnostic list of recommended products for a video detail screen, one row per
 * RecommendProductsEntity, all rows using the same inflated layout and a
 * VideoDetailRecommendProductViewHolder. The caller supplies the product list, the presenter mP
 * and the article id through setters, and none of these setters notifies the RecyclerView, so the
 * caller must refresh the adapter after changing them. Each bind hands the item, presenter and
 * position to the holder, then passes the article id. Every overridden method first asks Robust's
 * PatchProxy whether a patch replaces it.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.IDetailViewHolderBind;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.VideoDetailRecommendProductViewHolder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class VideoDetailRecommendProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static hook read by PatchProxy.proxy; when a patch is installed here and reports
     * isSupported, its result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoDetailFragmentContract.P mP;
    private List<VideoDetialListModel.RecommendProductsEntity> recommendProducts;
    private String articleId;

    public void setmP(VideoDetailFragmentContract.P mP) {
        this.mP = mP;
    }

    /**
     * Stores the caller's list reference as is; positions passed to onBindViewHolder index
     * straight into it.
     */
    public void setRecommendProducts(List<VideoDetialListModel.RecommendProductsEntity> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not consulted; attachToRoot is false because
        // RecyclerView attaches the row itself.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31797,
                new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_detail_recommend_product_layout, parent, false);
        return new VideoDetailRecommendProductViewHolder(inflate);
    }

    /**
     * Binds through two casts, so every holder must be both an IDetailViewHolderBind and a
     * VideoDetailRecommendProductViewHolder, and a null article id is passed through
     * StringUtils.safeString first.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31798,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ((IDetailViewHolderBind) holder).bindView(recommendProducts.get(position),mP,position);
        ((VideoDetailRecommendProductViewHolder) holder).setArticleId(StringUtils.safeString(articleId));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31799, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null or empty list yields 0 rows, so the list can be shown before setRecommendProducts
        // is called.
        return ListUtils.isEmpty(recommendProducts)?0:recommendProducts.size();
    }
}
