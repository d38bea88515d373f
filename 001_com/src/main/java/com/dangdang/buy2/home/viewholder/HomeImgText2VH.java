/*
 * Shows a two-card image-text floor, with each half driven by a HomeSectionBinder. Each binder
 * holds its big image, small image, title, subtitle and a ConstraintLayout Group. Binding runs the
 * base image-text bind first, then gives each binder the whole floor together with its own item.
 * The class adds no recycle step.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.binder.HomeSectionBinder;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 双列图文卡片
 */
public class HomeImgText2VH extends BaseImgTextVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final HomeSectionBinder leftBinder;
    private final HomeSectionBinder rightBinder;

    public HomeImgText2VH(Context context, @NonNull View itemView) {
        super(context, itemView);
        Group leftGroup = itemView.findViewById(R.id.left_group);
        ImageView leftBigIv = itemView.findViewById(R.id.left_big_iv);
        ImageView leftSmallIv = itemView.findViewById(R.id.left_small_iv);
        TextView leftTitleTv = itemView.findViewById(R.id.left_title_tv);
        TextView leftDesTv = itemView.findViewById(R.id.left_subtitle_tv);
        // The left half reads its subtitle from left_subtitle_tv; the Group passed last is also
        // handed to the binder.
        leftBinder = new HomeSectionBinder(context, leftBigIv, leftSmallIv, leftTitleTv, leftDesTv, leftGroup);

        Group rightGroup = itemView.findViewById(R.id.right_group);
        ImageView rightBigIv = itemView.findViewById(R.id.right_big_iv);
        ImageView rightSmallIv = itemView.findViewById(R.id.right_small_iv);
        TextView rightTitleTv = itemView.findViewById(R.id.right_title_tv);
        TextView rightDesTv = itemView.findViewById(R.id.right_subtitle_tv);
        rightBinder = new HomeSectionBinder(context, rightBigIv, rightSmallIv, rightTitleTv, rightDesTv, rightGroup);
    }

    @Override
    public final void bindImgText(BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14787, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base image-text bind runs before either half is filled.
        super.bindImgText(model);
        // Only indices 0 and 1 are bound. A lone item leaves the right binder uncalled, and items
        // past the second are dropped.
        int size = Math.min(2, ListUtils.size(model.getItems()));
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    leftBinder.bind(model, model.getItems().get(i));
                    break;
                case 1:
                    rightBinder.bind(model, model.getItems().get(i));
                    break;
            }
        }
    }
}
