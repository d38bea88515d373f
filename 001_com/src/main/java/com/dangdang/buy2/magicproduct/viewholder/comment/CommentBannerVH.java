/*
 * Binds the banner floor of the product comment section. The constructor sizes one image to the
 * full screen width at a 375:110 ratio. bind loads the banner entity's image into it and tags it
 * for a click listener supplied from outside. setClickListener has to be called before bind,
 * because bind attaches whichever listener is stored at that moment.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductCommentBannerEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentBannerVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * mContext
     */
    private Context itemContext;

    /**
     * 广告图片模块
     */
    private ImageView bannerImage;

    /** 广告图片数据模型*/
    private ProductCommentBannerEntity bannerEntity;

    private View.OnClickListener clickListener;

    @Override
    public final void bind(int position, Object o) {
        // If the patch hook reports the call as handled, none of the binding below runs.
        if (PatchProxy.proxy(new Object[]{new Integer(position), o}, this, changeQuickRedirect, false, 19481, new Class[]{Integer.TYPE, ProductCommentTypeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCommentTypeModel model = (ProductCommentTypeModel) o;
        // A null model, or one without banner data, returns early, so the image keeps whatever an
        // earlier bind put on it.
        if (model == null || model.getProductCommentBannerEntity() == null) {
            return;
        }

        bannerEntity = model.getProductCommentBannerEntity();

        //广告图片加载
        ImageLoader.getInstance().load(itemContext, bannerEntity.getImgUrl(), bannerImage);
        // The value 1 under R.id.tag_magic_img_carry and the banner link under Integer.MIN_VALUE
        // are stored on the view itself, because a View.OnClickListener receives only the clicked
        // view.
        bannerImage.setTag(R.id.tag_magic_img_carry, Integer.valueOf(1));
        bannerImage.setTag(Integer.MIN_VALUE, bannerEntity.getBannerLink());
        bannerImage.setOnClickListener(clickListener);
    }

    /**
     * @param itemContext context
     * @param view        view
     */
    public CommentBannerVH(Context itemContext, View view) {
        super(itemContext, view);

        this.itemContext = itemContext;

        bannerImage = (ImageView) view.findViewById(R.id.product_banner_img);

        ViewGroup.LayoutParams lp = bannerImage.getLayoutParams();
        int width = this.itemContext.getResources().getDisplayMetrics().widthPixels;
        // Integer math truncates: a 1080 px wide screen gives 1080 * 110 / 375 = 316 px (316.8
        // rounded down).
        int height = width * 110 / 375;
        lp.width = width;
        lp.height = height;
        bannerImage.setLayoutParams(lp);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
