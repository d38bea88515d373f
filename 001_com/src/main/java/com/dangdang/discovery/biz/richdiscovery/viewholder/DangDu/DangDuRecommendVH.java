/*
 * Shows a recommendation floor by handing the whole RecommendFloorModel and the root LinearLayout
 * to RichDangduRecommendLogic, which builds the content. This holder only supplies the context and
 * its inherited click listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDangduRecommendLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDangduRecommendLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RecommendFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DangDuRecommendVH extends DDCommonVH<RecommendFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout root;

    private IRichDangduRecommendLogic iRichDangduRecommendLogic;

    public DangDuRecommendVH(Context context, View itemView) {
        super(context, itemView);
        root = (LinearLayout) itemView.findViewById(R.id.root);
    }

    @Override
    public void onBind(int position, RecommendFloorModel recommendFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, recommendFloorModel}, this, changeQuickRedirect, false, 32852, new Class[]{Integer.TYPE, RecommendFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh logic object replaces the previous one on every bind. It is given the listener
        // before addView, so the listener is in place when the content is built.
        iRichDangduRecommendLogic = new RichDangduRecommendLogic(context);
        iRichDangduRecommendLogic.setOnClickListener(onClickListener);
        iRichDangduRecommendLogic.addView(recommendFloorModel, root);
    }
}
