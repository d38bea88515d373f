/*
 * Shows the text of a RankTipItem in the tv_rank_rules view.
 */
package com.dangdang.discovery.biz.hotBang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.hotBang.model.RankTipItem;

public class BookBangEndTipVH extends DDCommonVH {
    private TextView rulesView;

    public BookBangEndTipVH(Context context, View itemView) {
        super(context, itemView);
        rulesView = itemView.findViewById(R.id.tv_rank_rules);
    }

    @Override
    public void onBind(int position, Object data) {
        // data must be a RankTipItem; a null here would throw at the text lookup.
        RankTipItem tipItem = (RankTipItem) data;
        rulesView.setText(tipItem.text);
    }
}
