/*
 * Scroll listener for the product grid of CouponProductActivity, which works directly on that
 * activity's package-visible fields. During scrolling it shows the back-to-top view once the last
 * visible position passes 8 and keeps the "n/total" position label current. When the last adapter
 * item comes into view while no load is running and not everything is loaded, it marks a load as
 * running and posts a CouponProductRetryRunnable 400 ms later. When scrolling stops, or the label
 * has no text, the label is hidden.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class  CouponProductActivity$9 extends RecyclerView.OnScrollListener {

	public static ChangeQuickRedirect patchRedirect;
		   final CouponProductActivity activity;
	 
	
	CouponProductActivity$9(CouponProductActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState){
			if(PatchProxy.proxy(new  Object[]{recyclerView,newState},this,patchRedirect,false,2967,new  Class[]{RecyclerView.class, int.class},Void.TYPE).isSupported) {
			return;
			}
 			super.onScrollStateChanged(recyclerView, newState);
			// The position label is visible only while the grid is moving and the label already
			// has text.
			if (newState == RecyclerView.SCROLL_STATE_IDLE || TextUtils.isEmpty(activity.positionView.getText())) {// 无数据的时候就不显示悬浮的标签
				activity.positionView.setVisibility(View.GONE);
			} else {
				activity.positionView.setVisibility(View.VISIBLE);
			}
			}
	    @Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy){
			if(PatchProxy.proxy(new  Object[]{recyclerView,dx,dy},this,patchRedirect,false,2968,new  Class[]{RecyclerView.class, int.class, int.class, },Void.TYPE).isSupported) {
			return;
			}
			super.onScrolled(recyclerView, dx, dy);
			// Assumes the grid's layout manager is a GridLayoutManager.
			GridLayoutManager layoutManager = ((GridLayoutManager)recyclerView.getLayoutManager());
			int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
			
			// 根据最后可见的位置，设置回顶部按钮的是否显示
			if (lastVisibleItemPosition > 8) {
			activity.backTopView.setVisibility(View.VISIBLE);
			} else {
			activity.backTopView.setVisibility(View.GONE);
			}
			
			// 全部商品数大于0时才更新位置标签
			if (activity.totalCount > 0) {
			// Position 0 and items whose itemPosition is 0 or less are skipped; for an item at 12
			// out of 40 the label reads "12/40".
			if (lastVisibleItemPosition > 0) {
			if( lastVisibleItemPosition<activity.productAdapter.getItemCount()){
			BaseProductInfo model = (BaseProductInfo) activity.productAdapter.getItem(lastVisibleItemPosition);
			if (model != null && model.itemPosition> 0) {
			activity.positionView.setText(model.itemPosition + "/" + activity.totalCount);
			      }
			        }
			   }
			}
			
			// 滚动到最后一个Item时加载更多
			if (activity.isAllLoaded == false && activity.isLoadingMore == false && lastVisibleItemPosition > 0
			&& lastVisibleItemPosition == activity.productAdapter.getItemCount() - 1) {
			
			// The flag is set before the delayed post, so further onScrolled calls during the 400
			// ms wait do not queue a second load.
			activity.isLoadingMore = true;
			
			
			// Stops the fling before the delayed load is posted.
			recyclerView.stopScroll();
			recyclerView.postDelayed(new   CouponProductRetryRunnable(this), 400);
			                 }
    }
}
