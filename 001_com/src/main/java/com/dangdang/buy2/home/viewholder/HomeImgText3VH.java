/*
 * Shows a three-column image-text floor in which each column is a HomeSectionBinder. Each binder
 * holds a big image, small image, title, subtitle and a ConstraintLayout Group. Binding runs the
 * base image-text bind, then hands each column the whole floor plus its own item, in column order.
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
 * 三列图文卡片
 */
public class HomeImgText3VH extends BaseImgTextVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HomeSectionBinder firstBinder;
    private final HomeSectionBinder secondBinder;
    private final HomeSectionBinder thirdBinder;

    public HomeImgText3VH(Context context,@NonNull View itemView) {
        super(context,itemView);

        ImageView bigImg1View = itemView.findViewById(R.id.bigImg1);
        ImageView smallImg1View = itemView.findViewById(R.id.smallImg1);
        TextView title1View = itemView.findViewById(R.id.title1);
        TextView subTitle1View = itemView.findViewById(R.id.subtitle1);
        Group group1 = itemView.findViewById(R.id.group1);
        // Column one uses the views whose ids end in 1; the second and third binders follow the
        // same pattern with ids ending in 2 and 3.
        firstBinder = new HomeSectionBinder(context,bigImg1View,smallImg1View,title1View,subTitle1View,group1);

        ImageView bigImg2View = itemView.findViewById(R.id.bigImg2);
        ImageView smallImg2View = itemView.findViewById(R.id.smallImg2);
        TextView title2View = itemView.findViewById(R.id.title2);
        TextView subTitle2View = itemView.findViewById(R.id.subtitle2);
        Group group2 = itemView.findViewById(R.id.group2);
        secondBinder = new HomeSectionBinder(context,bigImg2View,smallImg2View,title2View,subTitle2View,group2);

        ImageView bigImg3View = itemView.findViewById(R.id.bigImg3);
        ImageView smallImg3View = itemView.findViewById(R.id.smallImg3);
        TextView title3View = itemView.findViewById(R.id.title3);
        TextView subTitle3View = itemView.findViewById(R.id.subtitle3);
        Group group3 = itemView.findViewById(R.id.group3);
        thirdBinder = new HomeSectionBinder(context,bigImg3View,smallImg3View,title3View,subTitle3View,group3);
    }

    @Override
    public final void bindImgText(BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14788, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base image-text bind runs before any column is filled.
        super.bindImgText(model);
        
        // At most three items are bound. With five items, items 3 and 4 are dropped. With two
        // items, the third binder is not called and its views keep whatever they showed before.
        int size = Math.min(3,ListUtils.size(model.getItems()));
        for (int index = 0; index < size; index++) {
            switch (index) {
                case 0:
                    firstBinder.bind(model, model.getItems().get(index));
                    break;
                case 1:
                    secondBinder.bind(model, model.getItems().get(index));
                    break;
                case 2:
                    thirdBinder.bind(model, model.getItems().get(index));
                    break;
            }
        }
    }
}
