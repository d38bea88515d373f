/*
 * Binds one tile of a three-column grid of review images and videos. The image URL comes from
 * whichever entity subclass the model is, and the play icon shows only for video. The card is
 * sized to a third of the screen width less 48dp. Only tiles on the grid's outer corners get
 * rounded corners, using the model's pitNum as the item count. The position is stored as a view
 * tag before the inherited onClickListener is attached.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.BaseCommentImageModel;
import com.dangdang.buy2.magicproduct.model.ProductCommenVideoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.buy2.magicproduct.widget.RadiusCardView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 晒单视频/图片 item
 */
public class ImageVH extends DDCommonVH {

    public static ChangeQuickRedirect patchRedirect;
    private final RadiusCardView cardView;
    private final ImageView imageView;
    private final ImageView playIcon;
    private final int cornerRadius;
    private final int screenWidth;

    @Override
    public void onBind(int position, Object data) {
        BaseCommentImageModel imageModel = (BaseCommentImageModel) data;
        if (PatchProxy.proxy(new Object[]{position, imageModel}, this, patchRedirect, false, 11424, new Class[]{int.class, BaseCommentImageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A model of neither subclass keeps the image and play-icon state left by this holder's
        // previous bind.
        if (imageModel instanceof ProductCommenVideoEntity) {
            playIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, ((ProductCommenVideoEntity) imageModel).getBigImg(), imageView);
        } else if (imageModel instanceof ProductCommentImageEntity) {
            playIcon.setVisibility(View.GONE);
            ImageLoader.getInstance().load(context, ((ProductCommentImageEntity) imageModel).getBigImgUrl(), imageView);
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardView.getLayoutParams();
        params.setMargins(0, 0, StringUtils.dpToPx(context, 4), StringUtils.dpToPx(context, 4));
        // Example: if dpToPx gives 144px for 48dp on a 1080px screen, each tile is (1080 - 144) /
        // 3 = 312px square; integer division drops any remainder.
        params.width = (screenWidth - StringUtils.dpToPx(context, 48)) / 3;
        params.height = (screenWidth - StringUtils.dpToPx(context, 48)) / 3;
        cardView.setLayoutParams(params);
        int pitNum = imageModel.getPitNum();
        // 是否为末行的首项，首项仅在共三项时计入
        boolean isLastRowStart;
        // Examples: pitNum 7 has remainder 1, so index 6 alone starts the last row; pitNum 8 gives
        // index 6; pitNum 6 gives index 3. For pitNum 1 or 2 the else branch would flag position
        // 0, which this branch prevents.
        if (position == 0) {
            isLastRowStart = pitNum == 3;
        } else {
            int remainder = pitNum % 3;
            isLastRowStart = remainder == 0 ? position == pitNum - 3 : remainder == 1 ? position == pitNum - 1 : remainder == 2 && position == pitNum - 2;
        }
        // Each radius is 8dp or 0. With pitNum 2 there is no position 2, so only the first radius
        // (position 0) and the third (position 1, the last item) are set.
        cardView.setRadii(
                position == 0 ? cornerRadius : 0,
                position == 2 ? cornerRadius : 0,
                position == imageModel.getPitNum() - 1 ? cornerRadius : 0,
                isLastRowStart ? cornerRadius : 0);
        // Any reader of the position must use this same key, Integer.MIN_VALUE.
        cardView.setTag(Integer.MIN_VALUE, position);
        cardView.setOnClickListener(onClickListener);
    }

    public ImageVH(Context context, View rootView) {
        super(context, rootView);
        cardView = rootView.findViewById(R.id.rcv_root);
        imageView = rootView.findViewById(R.id.iv_image);
        playIcon = rootView.findViewById(R.id.iv_play);
        cornerRadius = StringUtils.dpToPx(context, 8);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
