/*
 * Fills each grid cell of a SuperAdapter list with the image of a ViewerCoverLinkEntity, loaded
 * through the shared ImageLoader into iv_recommend_img.
 */
package com.dangdang.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.ViewerCoverLinkEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RecommendGridViewAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageLoader imageLoader;

    @Override
    public void onBind(Object viewHolder, int viewType, int layoutPosition, Object o) {
        SuperViewHolder superViewHolder = (SuperViewHolder) viewHolder;
        ViewerCoverLinkEntity couponsEntity = (ViewerCoverLinkEntity) o;
        // An empty or null image URL skips the load, so a recycled cell keeps whatever image it
        // showed last. When the Robust redirect reports isSupported, the load is skipped as well.
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), couponsEntity}, this, changeQuickRedirect, false, 35075, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ViewerCoverLinkEntity.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(couponsEntity.getImg_url())) {
            this.imageLoader.load(getContext(), couponsEntity.getImg_url(), (ImageView) superViewHolder.getView(R.id.iv_recommend_img));
        }
    }

    public RecommendGridViewAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // The ImageLoader instance is fetched once here and reused for every bind.
        this.imageLoader = ImageLoader.getInstance();
    }
}
