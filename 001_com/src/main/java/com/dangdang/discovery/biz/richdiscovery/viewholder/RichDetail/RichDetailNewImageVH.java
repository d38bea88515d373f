/*
 * Binds an image floor of a rich detail page. It loads the first URL in the context model's book
 * image list into a single ImageView and makes that image clickable through the injected listener.
 * The view carries the number 32 under R.id.tag_rich_img and the whole context model under the
 * Integer.MIN_VALUE tag. A shared listener can therefore read the model itself from the clicked
 * view.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailNewImageVH
        extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private ImageView ivBookImage;
    private RichDetailContextModel richDetailContextModel;
    private View.OnClickListener onClickListener;

    @Override
    public void injectCallback(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RichDetailNewImageVH(Context context, View view) {
        super(context, view);
        this.view = view;
        ivBookImage = (ImageView) this.view.findViewById(R.id.iv_book_image);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        // When a Robust patch supports this method, the patch does the binding and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{position, richDetailFloorModel}, this, changeQuickRedirect, false, 32895,
                new Class[]{int.class, RichDetailFloorModel.class}, void.class).isSupported) {
            return;
        }
        // A null floor returns before any tag or listener is set, so the values from the previous
        // bind stay on the view.
        if (richDetailFloorModel == null) {
            return;
        }
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        // Nothing is loaded when the model is null or its list is null or empty, so the view keeps
        // any earlier image. The tags and listener below are still set in these cases.
        if (richDetailContextModel != null && richDetailContextModel.bookImageUrlList != null
                && richDetailContextModel.bookImageUrlList.size() > 0)
            ImageLoader.getInstance().load(mContext, richDetailContextModel.bookImageUrlList.get(0), ivBookImage);
        ivBookImage.setTag(R.id.tag_rich_img, 32);
        ivBookImage.setTag(Integer.MIN_VALUE, richDetailContextModel);
        // If injectCallback has not been called, this sets a null listener and taps do nothing.
        ivBookImage.setOnClickListener(onClickListener);
    }
}
