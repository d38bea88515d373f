/*
 * Binds one ReviewImages entry into a rounded image cell. The image is loaded from imageSrc, and a
 * video icon shows only when isVideo is set. isStartImg and isEndImg mark an entry as the first,
 * last or only image, and they decide which corners are rounded.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ReviewImages;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论图片
 */
public class CommentPicItemVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private RoundImageView imageView;
    private Context holderContext;
    private ImageView videoIconView;
    /**
     * 4dp in pixels, e.g. 12px at density 3, computed once at construction.
     */
    private int cornerRadius;

    public CommentPicItemVH(Context context, View itemView) {
        super(context, itemView);
        holderContext = context;
        imageView = (RoundImageView) itemView.findViewById(R.id.img_comment);
        videoIconView = (ImageView) itemView.findViewById(R.id.img_comment_video);
        cornerRadius = DensityUtils.dipToPx(context, 4);
    }

    @Override
    public final void bind(int position, Object o) {
        ReviewImages reviewImages = (ReviewImages) o;
        if (PatchProxy.proxy(new Object[]{position, reviewImages}, this,
                patchRedirect, false, 19517,
                new Class[]{Integer.TYPE, ReviewImages.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry returns early and leaves the cell as an earlier bind left it.
        if (reviewImages == null) {
            return;
        }

        // A lone image, both start and end, gets all corners rounded.
        if (reviewImages.isStartImg && reviewImages.isEndImg) {
            imageView.setCornerRadius(cornerRadius);
        } else {
            // Cleared first so a reused view drops earlier rounding; a middle image stays square,
            // a start image gets the radius in the first and fourth positions, and an end image in
            // the second and third.
            imageView.setCornerRadii(0, 0, 0, 0);
            if (reviewImages.isStartImg) {
                imageView.setCornerRadii(cornerRadius, 0, 0, cornerRadius);
            }
            if (reviewImages.isEndImg) {
                imageView.setCornerRadii(0, cornerRadius, cornerRadius, 0);
            }
        }

        ImageLoader.getInstance().load(holderContext,
                reviewImages.imageSrc, imageView);
        if (reviewImages.isVideo) {
            videoIconView.setVisibility(View.VISIBLE);
        } else {
            videoIconView.setVisibility(View.GONE);
        }
    }
}
