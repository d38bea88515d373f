/*
 * Shows a checkout warning row: a text line plus a close button, both hidden when the model has no
 * warning message. In bind, PatchProxy may handle the call first. Otherwise the base bind runs,
 * then the text and button visibility are set from the model. Last, a WarnClickListener holding
 * this holder and the presenter is attached to the close button.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description: 提醒Item
 */
public class CheckoutWarnViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect84;
    private View rootView;
    private TextView warnText;
    private EasyTextView closeButton;

    public CheckoutWarnViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        warnText = (TextView) itemView.findViewById(R.id.warn_view);
        closeButton = (EasyTextView) itemView.findViewById(R.id.etv_close);
    }

    @Override
    public final void bind(final CheckoutListModel data, final CheckoutContract.Presenter<CheckoutListModel> presenter, final int pos) {
        // When PatchProxy reports the call as supported, bind returns here, skipping the base bind
        // and every view update below.
        if (PatchProxy.proxy(new Object[]{data, presenter, new Integer(pos)}, this, patchRedirect84, false, 9133, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(data, presenter, pos);
        // data is read here with no null check, so it must be non-null. An empty message hides the
        // text and the close button.
        if (StringUtils.isNullOrEmpty(data.getWarnMessage())) {
            warnText.setVisibility(View.GONE);
            ViewUtils.hide(closeButton);
        } else {
            warnText.setVisibility(View.VISIBLE);
            warnText.setText(data.getWarnMessage());
            // The close button needs both a message and the model's permission to close. For
            // example, the message "x" with isWarningMsgCanClose false shows the text but hides
            // the button.
            if (data.isWarningMsgCanClose()) {
                ViewUtils.show(closeButton);
            } else {
                ViewUtils.hide(closeButton);
            }
        }

        // The listener is set on every bind, even when the button is hidden. It replaces the one
        // left from a row this holder showed before.
        closeButton.setOnClickListener(new WarnClickListener(this, presenter));
    }
}
