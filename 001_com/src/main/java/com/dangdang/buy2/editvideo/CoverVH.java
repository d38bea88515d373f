/*
 * Binds one video-frame thumbnail into a horizontal strip sized so ten thumbnails span the screen
 * width less 58 dp. A selected frame shows a slightly larger card behind the image and rounds the
 * image corners. The model is stored on the image under a tag key, and the inherited
 * onClickListener receives the image view.
 */
package com.dangdang.buy2.editvideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CoverVH extends DDCommonVH<CoverModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CardView cvSelect;
    private final RoundedImageView rivCover;

    public CoverVH(Context activity, View view) {
        super(activity, view);
        cvSelect = view.findViewById(R.id.cv_select);
        rivCover = view.findViewById(R.id.riv_cover);
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams r = (FrameLayout.LayoutParams) rivCover.getLayoutParams();
        r.height = StringUtils.dpToPx(activity, 56);
        // Example on a 1080 px wide screen at density 3: 58 dp is 174 px, so each thumbnail is
        // (1080 − 174) / 10 = 90 px wide and 168 px tall.
        r.width = (w - StringUtils.dpToPx(activity, 58)) / 10;
        rivCover.setLayoutParams(r);
        FrameLayout.LayoutParams r1 = (FrameLayout.LayoutParams) cvSelect.getLayoutParams();
        r1.height = StringUtils.dpToPx(activity, 60);
        // The frame is 4 dp wider and 4 dp taller than the thumbnail, which leaves 2 dp on each
        // side. In the example above it is 102 by 180 px.
        r1.width = (w - StringUtils.dpToPx(activity, 58)) / 10 + StringUtils.dpToPx(activity, 4);
        cvSelect.setLayoutParams(r1);
    }

    @Override
    public void onBind(int position, CoverModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 12178, new Class[]{int.class, CoverModel.class}, Void.TYPE).isSupported) {
            return;
        }
        cvSelect.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
        // Corners are rounded by 4 dp only while selected and reset to 0 otherwise, so a recycled
        // view does not keep a previous rounding.
        rivCover.setCornerRadius(model.isSelected() ? StringUtils.dpToPx(context, 4) : 0.0F);
        rivCover.setImageBitmap(model.getBitmap());
        // Stored under the key Integer.MIN_VALUE, so the click listener must read the model back
        // with that same key.
        rivCover.setTag(Integer.MIN_VALUE, model);
        rivCover.setOnClickListener(onClickListener);
    }
}
