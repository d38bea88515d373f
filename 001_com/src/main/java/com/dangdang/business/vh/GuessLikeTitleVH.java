/*
 * Title row view holder that binds a RecommendTitleModel. It loads a local drawable resource into
 * the title ImageView and sets that view's margins: 10dp on both sides, 16dp at the bottom and a
 * top margin in dp taken from the model. A null model leaves the row as it was.
 */
package com.dangdang.business.vh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuessLikeTitleVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView iconView;

    public GuessLikeTitleVH(Context context, View itemView) {
        super(context, itemView);

        iconView = (ImageView)itemView.findViewById(R.id.iv_title);
    }

    @Override
    public void onBind(int position, Object item) {
        RecommendTitleModel model = (RecommendTitleModel) item;
        if (!(PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 2509, new Class[]{int.class, RecommendTitleModel.class}, Void.TYPE).isSupported) && model != null) {
            ImageLoader.getInstance().loadResource(context, model.iconResId,iconView);
            // The cast requires the icon's parent to be a FrameLayout. The params are changed in
            // place, with no setLayoutParams or requestLayout call here, so the new margins apply
            // when the view is next laid out.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            params.setMargins(StringUtils.dpToPx(context, 10), StringUtils.dpToPx(context, model.topMargin), StringUtils.dpToPx(context, 10), StringUtils.dpToPx(context, 16));
        }
    }
}
