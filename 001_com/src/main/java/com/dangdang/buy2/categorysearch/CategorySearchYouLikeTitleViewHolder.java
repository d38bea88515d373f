/*
 * Binds the you-like header row, setting its title text and a type-dependent icon from the search
 * result model.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.model.CategorySearchResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategorySearchYouLikeTitleViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView titleImage;
    private TextView titleText;

    public CategorySearchYouLikeTitleViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.tv_you_like_title);
        titleImage = (ImageView) itemView.findViewById(R.id.iv_title_image);
    }

    public final void bind(Context context, CategorySearchResultModel model) {
        // A null model returns without touching the views, so a recycled row keeps its previous
        // title and icon.
        if (!PatchProxy.proxy(new Object[]{context, model}, this, patchRedirect, false, 7978, new Class[]{Context.class, CategorySearchResultModel.class}, Void.TYPE).isSupported && model != null) {
            if (!TextUtils.isEmpty(model.youLikeTitle)) {
                titleText.setText(model.youLikeTitle);
            } else {
                // An empty or null title is cleared explicitly so a recycled row does not show an
                // earlier title.
                titleText.setText("");
            }
            // Type 2 selects one drawable; every other value, including 0, selects the other. The
            // drawable is set as the background, not as the image source.
            if (model.youLikeTitleType == 2) {
                titleImage.setBackgroundResource(R.drawable.recommend_neighbor_img);
            } else {
                titleImage.setBackgroundResource(R.drawable.ic_recommend_label);
            }
        }
    }
}
