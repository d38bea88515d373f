/*
 * Fills a row of four icon slots, each an image with a caption, from the items of a GuanInfo. The
 * four image views and four title views are found once in the constructor. bind reports the floor,
 * then routes entry i to slot i+1: it loads the entry's imgUrl, sets its showWord and, through
 * bindClick, gives that image its own FourIconClickListener.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FourIconVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView iconImage1;
    private ImageView iconImage2;
    private ImageView iconImage3;
    private ImageView iconImage4;

    private TextView iconTitle1;
    private TextView iconTitle2;
    private TextView iconTitle3;
    private TextView iconTitle4;

    public FourIconVH(View itemView) {
        super(itemView);
        iconImage1 = itemView.findViewById(R.id.icon_img1);
        iconImage2 = itemView.findViewById(R.id.icon_img2);
        iconImage3 = itemView.findViewById(R.id.icon_img3);
        iconImage4 = itemView.findViewById(R.id.icon_img4);

        iconTitle1 = itemView.findViewById(R.id.icon_title1);
        iconTitle2 = itemView.findViewById(R.id.icon_title2);
        iconTitle3 = itemView.findViewById(R.id.icon_title3);
        iconTitle4 = itemView.findViewById(R.id.icon_title4);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11523, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        trackFloor(context, info.floorIdentification);

        List<GuanInfo> infoList = info.items;

        // A null or empty list skips all slots; with fewer than four items, this bind does not
        // touch the trailing slots.
        if(infoList!=null && infoList.size() > 0){
            int currentSize = infoList.size();
            for(int i =0; i<currentSize;i++){
                GuanInfo currentInfo = infoList.get(i);
                // Entries past index 3 fall through every case and are dropped, so at most four
                // icons show. For example, five items fill slots 1–4 and the fifth is ignored.
                switch (i){
                    case 0:
                        ImageLoader.getInstance().load(context, currentInfo.imgUrl, iconImage1);
                        iconTitle1.setText(currentInfo.showWord);
                        // Only the image receives a listener; this code attaches none to the
                        // caption.
                        bindClick(iconImage1, currentInfo);
                        break;
                    case 1:
                        ImageLoader.getInstance().load(context, currentInfo.imgUrl, iconImage2);
                        iconTitle2.setText(currentInfo.showWord);
                        bindClick(iconImage2, currentInfo);
                        break;
                    case 2:
                        ImageLoader.getInstance().load(context, currentInfo.imgUrl, iconImage3);
                        iconTitle3.setText(currentInfo.showWord);
                        bindClick(iconImage3, currentInfo);
                        break;
                    case 3:
                        ImageLoader.getInstance().load(context, currentInfo.imgUrl, iconImage4);
                        iconTitle4.setText(currentInfo.showWord);
                        bindClick(iconImage4, currentInfo);
                        break;
                }
            }
        }
    }

    /**
     * Gives each icon image a separate listener bound to its own item rather than the parent info.
     * Calling this again on the same view replaces the earlier listener.
     */
    private void bindClick(View view, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{view, info}, this, changeQuickRedirect, false, 11524, new Class[]{View.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setOnClickListener(new FourIconClickListener(this, info));
    }

}
