/*
 * Binds a coupon section: an optional header plus a horizontal RecyclerView of CouponInfo items.
 * The constructor builds a DDCommonAdapter whose model binder is a SilverCouponAdapter holding
 * this holder. onBind feeds the adapter the coupon list and passes it the holder's shared click
 * listener. Header views get link and tracking tags for that listener, in the same pattern as the
 * other section holders.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.CouponInfo;
import com.dangdang.buy2.silver.model.CouponModel;
import com.dangdang.buy2.silver.model.ModelHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverCouponVH extends DDCommonVH {

	public static ChangeQuickRedirect patchRedirect;
	private View itemView;
	private View headView;                            // 标题
	private TextView headTitleView;                    // 标题
	private EasyTextView moreView;
	private EasyTextView goView;
	private RecyclerView couponList;
	private DDCommonAdapter<CouponInfo> couponAdapter;

	@Override
	public void onBind(int position, Object item) {
		CouponModel couponModel = (CouponModel) item;
		// When the proxy reports the call as supported, binding is skipped entirely.
		if (PatchProxy.proxy(new Object[]{position, couponModel}, this, patchRedirect, false, 20180, new Class[]{int.class, CouponModel.class}, Void.TYPE).isSupported) {
			return;
		}

		if (couponModel == null) {
			return;
		}

		// titleStyle must be non-null here because equals is called on it. The header shows only
		// for style "2" with a non-empty title; otherwise the whole header view is hidden.
		if (couponModel.titleStyle.equals("2") && couponModel.header != null && !TextUtils.isEmpty(couponModel.header.title)) {

			ModelHeader header = couponModel.header;

			ViewUtils.show(headView);
			headTitleView.setText(header.title);
			headTitleView.setTag(Integer.valueOf(1));
			// Title and "more" share the tracking string "floor=<bgStyle>#position=title". For
			// example, bgStyle "1" gives "floor=1#position=title".
			headTitleView.setTag(Integer.MAX_VALUE, "floor=" + couponModel.bgStyle + "#position=title");
			headTitleView.setTag(Integer.MIN_VALUE, header.titleLink);
			headTitleView.setOnClickListener(onClickListener);

			// goView's visibility depends on subtitleLink, while moreView depends on subtitle. The
			// more view carries subtitleLink as its click target.
			ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.subtitleLink) ? View.GONE : View.VISIBLE);
			ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.subtitle) ? View.GONE : View.VISIBLE);
			if (!TextUtils.isEmpty(header.subtitle)) {
				moreView.setCenterText((CharSequence) header.subtitle);
				ViewUtils.show(moreView);
				moreView.setTag(Integer.valueOf(1));
				moreView.setTag(Integer.MAX_VALUE, "floor=" + couponModel.bgStyle + "#position=title");
				moreView.setTag(Integer.MIN_VALUE, header.subtitleLink);
				moreView.setOnClickListener(onClickListener);
			} else {
				ViewUtils.hide(moreView);
			}

		} else {
			ViewUtils.hide(headView);
		}

		// An empty or null list only hides the RecyclerView; the adapter keeps its previous data.
		if (couponModel.coupons != null && couponModel.coupons.size() > 0) {
			couponAdapter.setData(couponModel.coupons);
			ViewUtils.show(couponList);
		} else {
			ViewUtils.hide(couponList);
		}
		// Runs on every bind, even when the list is hidden, so the adapter always has this
		// holder's current listener.
		couponAdapter.injectCallback(onClickListener);
	}

	public SilverCouponVH(Context context, View itemView) {
		super(context, itemView);
		this.itemView = itemView;
		headView = itemView.findViewById(R.id.il_head_view);
		// The header's child views are searched inside headView, not the whole item.
		headTitleView = (TextView) headView.findViewById(R.id.tv_head_title);
		moreView = (EasyTextView) headView.findViewById(R.id.etv_more);
		couponList = (RecyclerView) itemView.findViewById(R.id.rv_coupon);
		goView = (EasyTextView) headView.findViewById(R.id.etv_go);
		couponAdapter = new DDCommonAdapter<>(context);
		couponAdapter.setModelBinder(new SilverCouponAdapter(this));
		// Coupons scroll horizontally; setHasFixedSize lets the RecyclerView skip relayout of
		// itself when only item contents change.
		couponList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		couponList.setHasFixedSize(true);
		couponList.setAdapter(couponAdapter);
	}

}
