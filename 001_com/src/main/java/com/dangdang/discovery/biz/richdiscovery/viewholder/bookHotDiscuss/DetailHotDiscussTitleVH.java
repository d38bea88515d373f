/*
 * Shows the title image that heads a hot-discussion group. Its fixed size and margins are set once
 * in the constructor, and the image is chosen on each bind from the item's isAttention flag.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.DetailHotDiscussItemModel;
import com.dangdang.utils.DensityUtils;

public class DetailHotDiscussTitleVH extends DDCommonVH<DetailHotDiscussItemModel> {
    private ImageView ivTitle;

    RecyclerView.LayoutParams mRootParams;

    public DetailHotDiscussTitleVH(Context context, View itemView) {
        super(context, itemView);
        // The item view must itself be the ImageView; any other view type makes this cast throw
        // ClassCastException.
        ivTitle = (ImageView) itemView;

        // The image is 80x20dp, with 18dp above it, 15dp below it and 12dp to its left; these
        // params are assigned once here, so every bind reuses them.
        mRootParams = new RecyclerView.LayoutParams(DensityUtils.dp2px(context, 80), DensityUtils.dp2px(context, 20));
        mRootParams.topMargin = DensityUtils.dp2px(context, 18);
        mRootParams.bottomMargin = DensityUtils.dp2px(context, 15);
        mRootParams.leftMargin = DensityUtils.dp2px(context, 12);
        ivTitle.setLayoutParams(mRootParams);

    }


    @Override
    public void onBind(int position, DetailHotDiscussItemModel itemModel) {
        if (itemModel == null) {
            return;
        }

        // A true isAttention picks topic_my_focusd, otherwise topic_more; a null item keeps
        // whichever image was set before.
        if(itemModel.isAttention){
            ivTitle.setImageResource(R.mipmap.topic_my_focusd);
        } else {
            ivTitle.setImageResource(R.mipmap.topic_more);
        }

    }




}
