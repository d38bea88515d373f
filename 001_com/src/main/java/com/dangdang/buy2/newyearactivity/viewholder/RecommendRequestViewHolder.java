/*
 * View holder for a recommendation request floor that binds no views itself. Each bind hands the
 * FloorHolder and its adapter position to the presenter's loadRecommendFloor, so every rebind
 * issues the call again.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.ActivityContract.ActivityPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecommendRequestViewHolder extends BaseViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public RecommendRequestViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(Object item, Object callback, int position) {
        FloorHolder tmp = (FloorHolder) item;
        ActivityPresenter presenter = (ActivityPresenter) callback;
        // If the redirect hook handles the bind, no load is requested.
        if(PatchProxy.proxy(new Object[]{tmp, presenter, new Integer(position)}, this, patchRedirect, false, 17203, new Class[]{FloorHolder.class, ActivityPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        presenter.loadRecommendFloor(tmp, position);

    }

}
