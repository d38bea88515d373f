/*
 * Binds one third-party account row. It picks a background by the row's position in its group and
 * shows the account title. It shows either the bound nickname or a fixed unbound label. It also
 * stores the model as the nickname view's tag, so the onClickListener inherited from DDCommonVH
 * can recover the row's model from the tapped view.
 */
package com.dangdang.setting.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.setting.R;
import com.dangdang.setting.model.ThirdAccountModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 第三方登录绑定，解绑的vh
 */

public class ThirdAccountVH extends DDCommonVH {

    private final TextView titleView;
    private final EasyTextView nicknameView;

    public ThirdAccountVH(Context context, View root) {
        super(context, root);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        nicknameView = (EasyTextView) root.findViewById(R.id.etv_nickname);
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onBind(int position, Object model) {
        // The model must be a ThirdAccountModel; any other type fails this cast with
        // ClassCastException.
        ThirdAccountModel thirdAccountModel = (ThirdAccountModel) model;
        if(PatchProxy.proxy(new Object[]{position,model}, this, patchRedirect,
                false, 38370,
                new Class[]{int.class, ThirdAccountModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // First wins over last, so a row that is both first and last gets the first-row drawable.
        // Rows that are neither get a plain white background.
        if (thirdAccountModel.isFirst()) {
            root.setBackground(context.getResources().getDrawable(R.drawable.first_account_bg));
        } else if (thirdAccountModel.isLast()) {
            root.setBackground(context.getResources().getDrawable(R.drawable.last_account_bg));
        } else {
            root.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        titleView.setText(thirdAccountModel.getThirdAccountTitle());

        // The nickname is shown only when isBind is true; otherwise the fixed label replaces it,
        // whatever nickname the model holds.
        nicknameView.setMainText(thirdAccountModel.isBind() ?
                thirdAccountModel.getThirdAccountNikeName() : "未绑定");

        // The tag is set on every bind, so a recycled holder always points at its current row's
        // model.
        nicknameView.setTag(thirdAccountModel);
        nicknameView.setOnClickListener(onClickListener);
    }


}
