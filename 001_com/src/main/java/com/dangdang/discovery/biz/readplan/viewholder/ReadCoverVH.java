/*
 * Shows one cover in a reading-plan cover list with rounded corners. Position 0 uses a local
 * drawable; later positions load the model's cover URL, with etvSelected visible only for a
 * selected model. Each bind tags the image with its position and attaches the inherited
 * onClickListener.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.ReadPlanCoverModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReadCoverVH extends DDCommonVH<ReadPlanCoverModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RoundedImageView ivBook;
    private EasyTextView etvSelected;

    public ReadCoverVH(Context context, View view) {
        super(context, view);
        ivBook = (RoundedImageView) view.findViewById(R.id.iv_book);
        etvSelected = (EasyTextView) view.findViewById(R.id.etv_selected);
        // The 8 dp radius is converted to pixels once here, because the same image view is reused
        // across binds.
        ivBook.setCornerRadius(StringUtils.dp2px(context, 8));
    }

    @Override
    public void onBind(int i, ReadPlanCoverModel item) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), item}, this, changeQuickRedirect, false, 31438, new Class[]{Integer.TYPE, ReadPlanCoverModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 ignores the item's cover and hides etvSelected.
        if (i == 0) {
            ImageLoader.getInstance().loadResource(context, R.drawable.read_upload, ivBook);
            ViewUtils.setVisibility(etvSelected, View.GONE);
        } else {
            ImageLoader.getInstance().load(context, item.getCoverUrl(), ivBook);
            ViewUtils.setVisibility(etvSelected, item.isSelected() ? View.VISIBLE : View.GONE);
        }
        // The position is rewritten on every bind under the key Integer.MIN_VALUE, so a recycled
        // image view carries its current position when it is clicked.
        ivBook.setTag(Integer.MIN_VALUE, i);
        ivBook.setOnClickListener(onClickListener);
    }
}
