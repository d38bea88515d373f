/*
 * Shows up to three images side by side, each opening its own child item when tapped. Bind tracks
 * the floor and sets the row height from the component id. It then loads the first three child
 * items' images into the left, middle and right views in list order and gives each view a click
 * listener for that child. Children after the third are ignored.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ThreeImgVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout imgLayout;
    private ImageView leftImageView, middleImageView, rightImageView;

    public ThreeImgVH(View itemView) {
        super(itemView);
        imgLayout = itemView.findViewById(R.id.guan_three_img_layout);
        leftImageView = itemView.findViewById(R.id.guan_left_img_iv);
        middleImageView = itemView.findViewById(R.id.guan_middle_img_iv);
        rightImageView = itemView.findViewById(R.id.guan_right_img_iv);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, changeQuickRedirect, false, 13573, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }

        trackFloor(context, guanInfo.floorIdentification);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imgLayout.getLayoutParams();
        // For component 463 the row is a third of the screen width; for example, 1080 px wide
        // gives 360 px. Every other id uses a fixed dimension resource.
        if ("463".equals(guanInfo.componentId)) {
            layoutParams.height = StringUtils.getScreenWidth(context) / 3;
        } else {
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_330px);
        }
        imgLayout.setLayoutParams(layoutParams);

        List<GuanInfo> imgList = guanInfo.items;
        // Views that have no matching child are not touched by this loop.
        if (imgList != null && imgList.size() > 0) {
            int itemSize = imgList.size();
            // The loop index picks the target view: index 0 is left, 1 is middle, 2 is right, and
            // anything higher falls to the default case.
            for (int i = 0; i < itemSize; i++) {
                GuanInfo imgInfo = imgList.get(i);
                switch (i) {
                    case 0:
                        ImageLoader.getInstance().load(context, imgInfo.imgUrl, leftImageView);
                        bindItemClick(leftImageView, imgInfo);
                        break;
                    case 1:
                        ImageLoader.getInstance().load(context, imgInfo.imgUrl, middleImageView);
                        bindItemClick(middleImageView, imgInfo);
                        break;
                    case 2:
                        ImageLoader.getInstance().load(context, imgInfo.imgUrl, rightImageView);
                        bindItemClick(rightImageView, imgInfo);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A new listener is built on each bind and replaces the view's previous one, so a tap always
     * opens the item bound last.
     */
    private void bindItemClick(View itemView, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{itemView, guanInfo}, this, changeQuickRedirect, false, 13574, new Class[]{View.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        itemView.setOnClickListener(new ThreeImgClickListener(this, guanInfo));
    }

    @Override
    public final void recycle() {

    }
}
