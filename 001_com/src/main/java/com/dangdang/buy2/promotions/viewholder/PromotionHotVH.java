/*
 * Binds one hot-promotion row. The constructor looks up the title view, the date view and three
 * image views, and sizes the image strip once. bind fills the text, passes the tag URLs to
 * loadImages and installs a fresh click listener that opens the item's link. loadImages hides the
 * strip when there are no URLs and shows it otherwise.
 */
package com.dangdang.buy2.promotions.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.promotions.model.PromotionItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 限时活动列表项绑定
 */
public class PromotionHotVH extends BasePromotionVH<PromotionItem>
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView dateView;

    private View imageLayout;
    private ImageView leftImageView;
    private ImageView midImageView;
    private ImageView rightImageView;

    @Override
    public final void bind(PromotionItem promotion)
    {
        if (PatchProxy.proxy(new Object[]{promotion}, this, changeQuickRedirect, false, 18361, new Class[]{PromotionItem.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // The title view shows the item's id field, which PromotionHotRequest fills from the
        // response's "title" key.
        titleView.setText(promotion.id);
        dateView.setText("活动时间：" + promotion.getActivityTime());

        // tags holds the image URLs parsed from img_url; a null or empty list hides the strip.
        loadImages(promotion.tags);

        // 设置点击事件
        itemView.setOnClickListener(new PromotionClickListener(PromotionHotVH.this, promotion));
    }

    public PromotionHotVH(Context context, @NonNull View itemView)
    {
        super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.title_tv);
        dateView = (TextView) itemView.findViewById(R.id.date_tv);
        leftImageView = (ImageView) itemView.findViewById(R.id.left_iv);
        midImageView = (ImageView) itemView.findViewById(R.id.mid_iv);
        rightImageView = (ImageView) itemView.findViewById(R.id.right_iv);
        imageLayout = itemView.findViewById(R.id.img_layout);

        // 图片区域高度为可用宽度的三分之一
        int imageLayoutWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 66);
        // Worked example: on a 1080 px wide screen where dpToPx(66) gives 198, the width is 882
        // px, so the strip is 294 px tall. Integer division drops any remainder.
        ViewGroup.LayoutParams params = imageLayout.getLayoutParams();
        params.height = imageLayoutWidth / 3;
        // Setting the params back is what applies the new height.
        imageLayout.setLayoutParams(params);
    }

    private void loadImages(List<String> imageUrls)
    {
        if (PatchProxy.proxy(new Object[]{imageUrls}, this, changeQuickRedirect, false, 18362, new Class[]{List.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // Holders are recycled, so a strip shown for an earlier item must be hidden explicitly
        // here.
        if (ListUtils.isEmpty(imageUrls))
        {
            ViewUtils.hide(imageLayout);
            return;
        }

        // Shown explicitly, since this holder may have hidden it while bound to an earlier item.
        ViewUtils.show(imageLayout);
        // 从左至右依次加载图片
        int imageCount = imageUrls.size();
        // Only indices 0 to 2 reach an image view, so a fourth or later URL is ignored. With two
        // URLs, only the left and middle views are loaded and the right view is left untouched.
        for (int i = 0; i < imageCount; i++)
        {
            switch (i)
            {
                case 0:
                    ImageLoader.getInstance().load(getContext(), imageUrls.get(i), leftImageView);
                    break;
                case 1:
                    ImageLoader.getInstance().load(getContext(), imageUrls.get(i), midImageView);
                    break;
                case 2:
                    ImageLoader.getInstance().load(getContext(), imageUrls.get(i), rightImageView);
                    break;
            }
        }
    }
}
