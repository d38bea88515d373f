/*
 * Shows either a progress bar with the more text or only the no-more text, chosen by a global flag
 * each time the row is bound.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.business.feed.SquareState;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;

public class RichDiscoveryMoreVH extends DDCommonVH<RichBaseFloorModel> {

    private View view;
    private ProgressBar pbIndicator;
    private TextView tvMore,tvNoMore;
    public RichDiscoveryMoreVH(Context context, View inflateView) {
        super(context, inflateView);
        this.view = inflateView;
        pbIndicator = (ProgressBar) view.findViewById(R.id.pb_indicator);
        tvMore = (TextView) view.findViewById(R.id.tv_more);
        tvNoMore = (TextView) view.findViewById(R.id.tv_no_more);
    }

    @Override
    public void onBind(int position, RichBaseFloorModel data) {
        // The state comes only from the static SquareState.enabled flag read at bind time;
        // position and data are unused, so the row changes only when the list rebinds it.
        if (SquareState.enabled){
            pbIndicator.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);
            tvNoMore.setVisibility(View.GONE);
        }else{
            // Hides the progress bar and the more text so that only the no-more text remains.
            pbIndicator.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            tvNoMore.setVisibility(View.VISIBLE);
        }

    }

}
