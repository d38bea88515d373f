/*
 * Fills rows of a dialog list in three layouts chosen by the model's type. onBind reads the
 * model's type and copies text from the matching sub-model: service icon, icon color, name and
 * description for type 6, a VIP price rule for type 7, and a presell rule for type 8. Any other
 * type leaves the row's views as they were. The multi-type chooser passed to the constructor picks
 * each row's layout, so the view ids used for a type must exist in the layout chosen for that
 * type.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

public class MagicCommonDialogAdapter extends SuperAdapter<MagicDialogModel> {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    private Context context;

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public MagicCommonDialogAdapter(Context context, IMulItemViewType<MagicDialogModel> multiItemViewType) {
        super(context, null, multiItemViewType);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, MagicDialogModel magicDialogModel) {
        // When PatchProxy reports the call as supported, its replacement has already run and the
        // body is skipped; each case below has the same guard under its own id.
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), magicDialogModel}, this, patchRedirect, false, 17992, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, MagicDialogModel.class}, Void.TYPE).isSupported) {
            switch (magicDialogModel.getType()) {
                case 6:
                    if (!PatchProxy.proxy(new Object[]{superViewHolder, magicDialogModel}, this, patchRedirect, false, 17995, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                        EasyTextView easyTextView = (EasyTextView) superViewHolder.getView(R.id.tv_magic_service_logo);
                        // The icon text is parsed as HTML, so markup in productServiceIcon is
                        // shown as styled text, not as raw tags.
                        easyTextView.setText(Html.fromHtml(magicDialogModel.getProductServiceModel().productServiceIcon));
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so productServiceIconColor must be a color such as #FF3300.
                        easyTextView.setTextColor(Color.parseColor(magicDialogModel.getProductServiceModel().productServiceIconColor));
                        superViewHolder.setText(R.id.tv_magic_service_name, magicDialogModel.getProductServiceModel().productServiceTitle);
                        superViewHolder.setText(R.id.tv_magic_service_des, magicDialogModel.getProductServiceModel().productServiceDes);
                        return;
                    }
                    return;
                case 7:
                    if (!PatchProxy.proxy(new Object[]{superViewHolder, magicDialogModel}, this, patchRedirect, false, 17994, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                        // Types 7 and 8 write to the same tv_rule view and differ only in which
                        // sub-model supplies the text.
                        superViewHolder.setText(R.id.tv_rule, magicDialogModel.getProductVipPriceModel().vipPriceRuleDes);
                        return;
                    }
                    return;
                case 8:
                    if (!PatchProxy.proxy(new Object[]{superViewHolder, magicDialogModel}, this, patchRedirect, false, 17993, new Class[]{SuperViewHolder.class, MagicDialogModel.class}, Void.TYPE).isSupported) {
                        superViewHolder.setText(R.id.tv_rule, magicDialogModel.getProductPresellModel().presellRuleDes);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
