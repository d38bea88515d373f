package com.dangdang.discovery.biz.booklist.viewholder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Square grid cell for choosing a lead-in book. The constructor sizes the cell to a third of the
 * screen width and the cover slightly smaller. onBind loads the cover, shows the check mark when
 * the model is selected, and installs a listener that toggles selection and forwards the click.
 */
public class LeadinBookProductVH extends DDLayoutVH {
    public LeadinBookProductVH(Context context, View rootView) {
        super(context, rootView);
        this.context = context;
        coverImage = rootView.findViewById(DiscoveryResources.IdRes2.leadinBookCover);
        checkImage = rootView.findViewById(DiscoveryResources.IdRes2.leadinBookCheck);
        contentView = rootView;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        coverParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        // The root view must already have FrameLayout.LayoutParams at construction time; other
        // params throw ClassCastException, and none at all gives a NullPointerException below.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        int cols = 3;
        // Three columns share the screen width minus 20 dp. For example, with a width of 1080 px
        // and 20 dp equal to 60 px, each cell is 1020 / 3 = 340 px square.
        int picWidth = (widthPixels - CommonUtils.dpToPx(context, 20)) / cols;
        contentParams.width = picWidth;
        contentParams.height = picWidth;
        // The cover is 2 dp smaller than the cell on each axis; at 3x density that is 340 − 6 =
        // 334 px, which leaves room around it.
        coverParams.width = coverParams.height = contentParams.height - CommonUtils.dpToPx(context, 2);
        contentView.setLayoutParams(contentParams);
        coverImage.setLayoutParams(coverParams);
    }

    @Override
    public final int layoutId() {
        return DiscoveryResources.LayoutRes2.leadinBookProductItem;
    }

    private Context context;
    private ImageView coverImage;
    private ImageView checkImage;
    View contentView;
    private FrameLayout.LayoutParams contentParams;
    RelativeLayout.LayoutParams coverParams;

    @Override
    public void onBind(int position, Object data) {
        LeadinBookFloorModel model = (LeadinBookFloorModel) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position),model}, this, changeRedirect, false, 26478, new Class[]{int.class, LeadinBookFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model is tolerated only after the cast; productBook must be non-null past this
        // point.
        if (model == null)
            return;
        ImageLoader.getInstance().load(context, model.productBook.imgUrl, coverImage);
        ViewUtils.setVisibility(checkImage,  model.isSelected ?  View.VISIBLE : View.GONE);
        // A new listener is made on each bind so that it captures this bind's model and position.
        contentView.setOnClickListener(new LeadinBookSelectListener(this , model,position));
    }
    public static ChangeQuickRedirect changeRedirect;
}
