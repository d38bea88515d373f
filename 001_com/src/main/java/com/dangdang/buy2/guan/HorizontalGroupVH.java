/*
 * Binds a group block of a small top image, a larger ad image and up to six book views from a
 * GuanInfo. bind reports the floor and loads info.imgUrl and info.adUrl into the two images, each
 * with its own click listener. It then shows one book view per item and hands item i to book view
 * i+1.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanBookView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HorizontalGroupVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView smallImage;
    private ImageView largerImage;
    private GuanBookView bookView1;
    private GuanBookView bookView2;
    private GuanBookView bookView3;
    private GuanBookView bookView4;
    private GuanBookView bookView5;
    private GuanBookView bookView6;

    public HorizontalGroupVH(View itemView) {
        super(itemView);
        smallImage = itemView.findViewById(R.id.top_small_img);
        largerImage = itemView.findViewById(R.id.top_larger_img);
        bookView1 = itemView.findViewById(R.id.guan_book_view1);
        bookView2 = itemView.findViewById(R.id.guan_book_view2);
        bookView3 = itemView.findViewById(R.id.guan_book_view3);
        bookView4 = itemView.findViewById(R.id.guan_book_view4);
        bookView5 = itemView.findViewById(R.id.guan_book_view5);
        bookView6 = itemView.findViewById(R.id.guan_book_view6);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11531, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (info == null) {
            return;
        }

        trackFloor(context, info.floorIdentification);

        ImageLoader.getInstance().load(context, info.imgUrl, smallImage);
        // The larger image reads adUrl rather than imgUrl; both images get a new listener on every
        // bind that passes the null check, even when a URL is empty.
        ImageLoader.getInstance().load(context, info.adUrl, largerImage);
        smallImage.setOnClickListener(new HorizontalGroupClickListener(this, info));
        largerImage.setOnClickListener(new HorizontalGroupAdClickListener(this, info));

        List<GuanInfo> infoList = info.items;
        // boundSize treats a null list as zero, so all six book views become INVISIBLE instead of
        // failing.
        int boundSize = infoList == null ? 0 : infoList.size();
        // Visibility is set before binding. With four items, views 1–4 are VISIBLE and 5–6 are
        // INVISIBLE, keeping their space so the book area keeps its layout.
        bookView1.setVisibility(boundSize > 0 ? View.VISIBLE : View.INVISIBLE);
        bookView2.setVisibility(boundSize > 1 ? View.VISIBLE : View.INVISIBLE);
        bookView3.setVisibility(boundSize > 2 ? View.VISIBLE : View.INVISIBLE);
        bookView4.setVisibility(boundSize > 3 ? View.VISIBLE : View.INVISIBLE);
        bookView5.setVisibility(boundSize > 4 ? View.VISIBLE : View.INVISIBLE);
        bookView6.setVisibility(boundSize > 5 ? View.VISIBLE : View.INVISIBLE);
        if (infoList != null && infoList.size() > 0) {
            int currentSize = infoList.size();
            for (int i = 0; i < currentSize; i++) {
                // Index i goes to bookView(i+1). Items past the sixth match no case and are
                // ignored, yet their count still makes all six views visible.
                switch (i) {
                    case 0:
                        bookView1.bind(infoList.get(i));
                        break;
                    case 1:
                        bookView2.bind(infoList.get(i));
                        break;
                    case 2:
                        bookView3.bind(infoList.get(i));
                        break;
                    case 3:
                        bookView4.bind(infoList.get(i));
                        break;
                    case 4:
                        bookView5.bind(infoList.get(i));
                        break;
                    case 5:
                        bookView6.bind(infoList.get(i));
                        break;
                }
            }
        }
    }
}
