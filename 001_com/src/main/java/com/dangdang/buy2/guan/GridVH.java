/*
 * Lays out up to five images from a GuanInfo's items in a six-slot grid whose arrangement
 * alternates with info.position. Even positions hide slot 6 and fill slots 1–5 in item order; odd
 * positions hide slot 1 and route items to slots 2, 3, 6, 4, 5. Each filled slot gets the item's
 * image through ImageLoader and a GridClickListener through bindClick.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GridVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView gridImage1;
    private ImageView gridImage2;
    private ImageView gridImage3;
    private ImageView gridImage4;
    private ImageView gridImage5;
    private ImageView gridImage6;

    public GridVH(View itemView) {
        super(itemView);
        gridImage1 = itemView.findViewById(R.id.guan_grid1_iv);
        gridImage2 = itemView.findViewById(R.id.guan_grid2_iv);
        gridImage3 = itemView.findViewById(R.id.guan_grid3_iv);
        gridImage4 = itemView.findViewById(R.id.guan_grid4_iv);
        gridImage5 = itemView.findViewById(R.id.guan_grid5_iv);
        gridImage6 = itemView.findViewById(R.id.guan_grid6_iv);
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11528, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        // Floor tracking runs before the item check, so it happens even when items is null.
        trackFloor(context, info.floorIdentification);

        List<GuanInfo> infoList = info.items;
        // A null item list leaves every slot as it was, visibility included; an empty list still
        // sets visibility but loads nothing.
        if(infoList!=null){
            int currentSize = infoList.size();
            // Even and odd rows mirror the layout: the large image sits at slot 1 or slot 6
            if(info.position%2 == 0){
                gridImage1.setVisibility(View.VISIBLE);
                gridImage6.setVisibility(View.GONE);
                // Here the item index equals the slot number minus one; items at index 5 and
                // beyond match no case, so at most five of the six slots are used.
                for(int i =0; i<currentSize;i++){
                    GuanInfo currentInfo = infoList.get(i);
                    switch (i){
                        case 0:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage1);
                            bindClick(gridImage1,currentInfo);
                            break;
                        case 1:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage2);
                            bindClick(gridImage2,currentInfo);
                            break;
                        case 2:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage3);
                            bindClick(gridImage3,currentInfo);
                            break;
                        case 3:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage4);
                            bindClick(gridImage4,currentInfo);
                            break;
                        case 4:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage5);
                            bindClick(gridImage5,currentInfo);
                            break;
                    }
                }
            }else {
                // Both end slots get their visibility set on every bind, so a recycled holder that
                // switches parity shows the correct one.
                gridImage6.setVisibility(View.VISIBLE);
                gridImage1.setVisibility(View.GONE);
                // Example for position 3: items 0 and 1 go to slots 2 and 3, item 2 goes to slot
                // 6, and items 3 and 4 go to slots 4 and 5.
                for(int i =0; i<currentSize;i++){
                    GuanInfo currentInfo = infoList.get(i);
                    switch (i){
                        case 0:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage2);
                            bindClick(gridImage2,currentInfo);
                            break;
                        case 1:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage3);
                            bindClick(gridImage3,currentInfo);
                            break;
                        case 2:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage6);
                            bindClick(gridImage6,currentInfo);
                            break;
                        case 3:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage4);
                            bindClick(gridImage4,currentInfo);
                            break;
                        case 4:
                            ImageLoader.getInstance().load(context, currentInfo.imgUrl, gridImage5);
                            bindClick(gridImage5,currentInfo);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Each slot gets its own GridClickListener carrying the item, not the parent info; a later
     * bind on the same view replaces it.
     */
    private void bindClick(View view, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{view, info}, this, changeQuickRedirect, false, 11529, new Class[]{View.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setOnClickListener(new GridClickListener(this, info));
    }

}
