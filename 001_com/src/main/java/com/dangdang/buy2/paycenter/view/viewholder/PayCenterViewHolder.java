/*
 * Binds one pay-type option row: it shows the bank logo and pay name, a selection mark when the
 * presenter's selected index matches this row, a recommend badge, and the first activity's text.
 * Each bind sets every visibility again from the given config, so a recycled holder keeps none of
 * its previous item's state. Each bind also installs a fresh click listener carrying the presenter
 * and the row index.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayCenterContract;
import com.dangdang.buy2.paycenter.model.PrePayResult;
import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayCenterViewHolder extends RecyclerView.ViewHolder implements ItemClickable<PrePayResult.PayTypeConfig, PayCenterContract.Presenter> {
    private ImageView icon;
    private TextView title;
    private TextView explain;
    public TextView recommendPay;
    private LinearLayout payFlag;
    private EasyTextView selectFlag;
    private View root;

    public PayCenterViewHolder(@NonNull View itemView) {
        super(itemView);
        this.root = itemView;
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.explain = (TextView) itemView.findViewById(R.id.explain);
        this.recommendPay = (TextView) itemView.findViewById(R.id.recommendPay);
        this.payFlag = (LinearLayout) itemView.findViewById(R.id.payFlag);
        this.selectFlag = (EasyTextView) itemView.findViewById(R.id.selectFlag);
    }

    /**
     * Robust patch slot shared by all instances; when a patch registered here handles bind,
     * PatchProxy reports isSupported and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void bind(PrePayResult.PayTypeConfig payTypeConfig, PayCenterContract.Presenter presenter, int index) {
        if (!PatchProxy.proxy(new Object[]{payTypeConfig, presenter, index}, this, patchRedirect, false, 17436,
                new Class[]{PrePayResult.PayTypeConfig.class, PayCenterContract.Presenter.class, int.class}, void.class).isSupported) {
            // The -1 guard means no row is selected; e.g. selected index 2 shows the mark only on
            // row 2, while -1 hides it on every row, even one indexed -1.
            if (presenter.getSelectedIndex() != -1 && presenter.getSelectedIndex() == index) {
                selectFlag.setVisibility(View.VISIBLE);
            } else {
                selectFlag.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().load(itemView.getContext(),payTypeConfig.getBankLogo(),icon);
            title.setText(payTypeConfig.getPayName());
            // nullToEmpty turns a missing recommend flag into an empty string, so only the exact
            // value "1" shows the badge and null never throws here.
            if (StringUtils.nullToEmpty(payTypeConfig.getRecommend()).equals("1")) {
                recommendPay.setVisibility(View.VISIBLE);
            } else {
                recommendPay.setVisibility(View.GONE);
            }
            if (ListUtils.isEmpty(payTypeConfig.getPayTypeActivities())) {
                explain.setVisibility(View.GONE);
            } else {
                // Only the first activity's info is used; an empty or missing info hides the line
                // rather than showing a blank row.
                if (StringUtils.isNullOrEmpty(payTypeConfig.getPayTypeActivities().get(0).getActivityInfo())) {
                    explain.setVisibility(View.GONE);
                } else {
                    explain.setVisibility(View.VISIBLE);
                    explain.setText(StringUtils.nullToEmpty(payTypeConfig.getPayTypeActivities().get(0).getActivityInfo()));
                }
            }
            // Replaced on every bind so a click reports this bind's index and presenter, not those
            // of an earlier item.
            root.setOnClickListener(new PayItemClickListener(this, presenter, index));
        }
    }
}
