/*
 * Fills a RecyclerView with article rows that show an image and a title. Binding puts three tags
 * on each row and on its image: a fixed marker, a string describing the floor and article, and the
 * article's jump URL. Both views also get one shared click listener supplied from outside.
 * setFloor and setOnClickListener affect only rows bound after they are called.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailRecommendModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDetailRecommendAdpater extends RecyclerView.Adapter<RichDetailRecommendAdpater.RichDetailGuessViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mActivity;
    private String floor;
    private View.OnClickListener onClickListener;
    /**
     * The caller's list is held as given, not copied; a null list means no rows.
     */
    private List<RichDetailRecommendModel> mProductList;

    public class RichDetailGuessViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivRecommend;
        public TextView tvRecommendDes;

        /**
         * Looks up both views once per holder, so binding does not search the layout again.
         */
        public RichDetailGuessViewHolder(View view) {
            super(view);
            this.ivRecommend = (ImageView) view.findViewById(R.id.iv_recommend);
            this.tvRecommendDes = (TextView) view.findViewById(R.id.tv_recommend_des);
        }
    }

    public RichDetailRecommendAdpater(Context context, List<RichDetailRecommendModel> list) {
        this.mActivity = context;
        this.mProductList = list;
    }

    @Override
    public RichDetailGuessViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 31742, new Class[]{ViewGroup.class, Integer.TYPE}, RichDetailGuessViewHolder.class);
        if (result.isSupported) {
            return (RichDetailGuessViewHolder) result.result;
        }
        return new RichDetailGuessViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rich_detail_recommend_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RichDetailGuessViewHolder richDetailGuessViewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{richDetailGuessViewHolder, new Integer(i)}, this, changeQuickRedirect, false, 31743, new Class[]{RichDetailGuessViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions beyond the list are skipped, and the recycled holder keeps its previous
        // content.
        if (this.mProductList != null && this.mProductList.size() > i) {
            RichDetailRecommendModel richDetailRecommendModel = this.mProductList.get(i);
            richDetailGuessViewHolder.tvRecommendDes.setText(richDetailRecommendModel.getArticleTitle());
            ImageLoader.getInstance().load(this.mActivity, richDetailRecommendModel.getArticleImage(), richDetailGuessViewHolder.ivRecommend);
            richDetailGuessViewHolder.itemView.setTag(Integer.valueOf(22));
            // Unlike the product rows of the other adapter, this link tag is the article's jump
            // URL itself, with no prefix added.
            richDetailGuessViewHolder.itemView.setTag(Integer.MIN_VALUE, richDetailRecommendModel.getArticleJumpUrl());
            RecyclerView.ViewHolder viewHolder = richDetailGuessViewHolder;
            // With floor "2", title "T" and id "7", this reads floor=2#title=T#articleId=7. A
            // floor that was never set prints as null.
            viewHolder.itemView.setTag(Integer.MAX_VALUE, "floor=" + this.floor + "#title=" + richDetailRecommendModel.getArticleTitle() + "#articleId=" + richDetailRecommendModel.getArticleId());
            richDetailGuessViewHolder.itemView.setOnClickListener(this.onClickListener);
            // The image carries the same description tag, link tag and listener, but stores the
            // marker under tag_rich_img. A tap on the image reaches the listener with the image
            // view rather than the row.
            richDetailGuessViewHolder.ivRecommend.setTag(R.id.tag_rich_img, Integer.valueOf(22));
            ImageView imageView = richDetailGuessViewHolder.ivRecommend;
            imageView.setTag(Integer.MAX_VALUE, "floor=" + this.floor + "#title=" + richDetailRecommendModel.getArticleTitle() + "#articleId=" + richDetailRecommendModel.getArticleId());
            imageView = richDetailGuessViewHolder.ivRecommend;
            imageView.setTag(Integer.MIN_VALUE, richDetailRecommendModel.getArticleJumpUrl());
            richDetailGuessViewHolder.ivRecommend.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31744, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.mProductList != null ? this.mProductList.size() : 0;
    }

    /**
     * Rows bound before this call keep the listener they were given.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Read only during binding, so rows already bound keep the floor they were tagged with until
     * they are bound again.
     */
    public void setFloor(String str) {
        this.floor = str;
    }
}
