/*
 * Binds popular-product entries into item views. Each view shows an image, title, review count,
 * formatted current price and a single-line row of product tags. It uses the same opt-in
 * recommendation click wiring as the book variant, driven by enableRecommendTags and
 * setClickListener. The adapter is built with a null item list. The FlowLayout from getView is
 * used directly, so the item layout must contain index_view_hulala_flowlayout.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MainPopularProductAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    /**
     * This is never reset once enableRecommendTags sets it.
     */
    private boolean recommendTagsEnabled;

    public MainPopularProductAdapter(Context context, int layoutRes) {
        super(context, null, layoutRes);
    }

    @Override
    public void onBind(Object holder, int viewType, final int position, Object data) {
        SuperViewHolder vh = (SuperViewHolder) holder;
        DiscoveryFloorEntity.ListEntity mainProduct = (DiscoveryFloorEntity.ListEntity) data;
        // When PatchProxy reports the call as supported, binding ends here.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, mainProduct}, this, patchRedirect, false, 31122, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener, product id and position are attached to the container only when enabled.
        // The id and position tags let the listener identify the tapped item.
        if (recommendTagsEnabled) {
            vh.setOnClickListener(R.id.rl_popular_product_container, clickListener);
            vh.setTag(R.id.rl_popular_product_container, R.id.tag_recommend_id, mainProduct.product_id);
            vh.setTag(R.id.rl_popular_product_container, R.id.tag_recommend_position, Integer.valueOf(position));
        }
        vh.setText(R.id.tv_popular_product_title, StringUtils.isEmpty(mainProduct.name) ? "" : mainProduct.name);
        ImageLoader.getInstance().load(mContext, mainProduct.picture, (ImageView) vh.getView(R.id.iv_popular_product_img));
        // For example, reviewCnt "5" becomes 评论(5人); an empty value blanks the view.
        vh.setText(R.id.tv_popular_product_comments, StringUtils.isEmpty(mainProduct.reviewCnt) ? "" : "评论" + "(" + mainProduct.reviewCnt + "人" + ")");
        vh.setText(R.id.tv_popular_product_price, DiscoveryMainAdapter.formatPrice(mainProduct.realPrice, mContext));
        FlowLayout flowLayout = (FlowLayout) vh.getView(R.id.index_view_hulala_flowlayout);
        flowLayout.setSingleLine(true);
        // Tag views left from a previous item bound to this holder are removed before the new tags
        // are added.
        flowLayout.removeAllViews();
        List<ProductTag> tags = mainProduct.productTags;
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                ProductTag tag = tags.get(i);
                // Nameless tags are dropped. If every tag is nameless, the row is still visible
                // but empty.
                if (!TextUtils.isEmpty(tag.name)) {
                    TextView view;
                    if (tag.type == 0) {  // 空心标签
                        view = (TextView) View.inflate(mContext, R.layout.product_tag_stroke, null);
                    } else {  // 实心标签
                        view = (TextView) View.inflate(mContext, R.layout.product_tag_fill, null);
                    }
                    view.setText(tag.name);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each tag gets a right margin from dd_dimen_6px to space it from the next
                    // tag.
                    layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_6px);
                    flowLayout.addView(view, layoutParams);
                }
            }
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            // With no tags, the row is hidden with INVISIBLE, which keeps its layout space.
            flowLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void enableRecommendTags() {
        recommendTagsEnabled = true;
    }


}
