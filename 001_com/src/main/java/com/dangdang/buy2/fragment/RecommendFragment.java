/*
 * Shows a title and a block of text on a full-page layer over the product page. Both the back
 * button and slide-out leave through the activity's back handling. The five-argument constructor
 * takes the texts and the product fragment. When the fragment is built without arguments, the
 * context falls back to the hosting activity and the texts stay empty. Leaving the page while
 * hosted by an ActivityProduct logs an event and resets the Countly session time.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.model.Product;

/**
 * Full-page text view with a title and body, shown over the product page. The context must be a
 * NormalActivity for the back and slide-out handlers.
 */
public class RecommendFragment extends Fragment {
	Context context;
	private Product product;
	private String recommendText = "";
	private String title = "";
	private String subTitle = "";
	FragmentProduct productFragment;

	/**
	 * productFragment must not be null, because its product is read here.
	 */
	public RecommendFragment(FragmentProduct productFragment, final Context context, final String subTitle,
			final String recommendText, final String title) {
		this.productFragment = productFragment;
		product = productFragment.getProduct();
		this.recommendText = recommendText;
		this.title = title;
		this.subTitle = subTitle;
		this.context = context;
	}


	public RecommendFragment() {
		super();
	}

	/**
	 * Sliding the layer out acts like the back key; a cancelled slide does nothing.
	 */
	private DragableView.OnSlideOutListener dragListener = new DragableView.OnSlideOutListener() {
		@Override
		public void onCancelled() {

		}

		@Override
		public void onSlideOut() {
			((NormalActivity) context).onBackPressed();
		}
	};
	private View rootView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Covers the no-argument constructor, where no context was passed in.
		if (context == null) {
			context = getActivity();
		}
		rootView = inflater.inflate(R.layout.fragment_recommend, null);
		// Consuming every touch keeps taps from reaching the product page beneath this layer.
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				return true;
			}
		});
		TextView productEditRecommendTitle = (TextView) rootView.findViewById(R.id.product_edit_recommend_title);
		TextView productEditRecommend = (TextView) rootView.findViewById(R.id.product_edit_recommend);
		productEditRecommendTitle.setText(title);
		if(!TextUtils.isEmpty(title)){
			//如果是作者简介
			if(title.equals(context.getString(R.string.product_author_info)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				productEditRecommend.setTransformationMethod(HideReturnsTransformationMethod.getInstance());   
				productEditRecommend.setTextIsSelectable(true);
				recommendText = recommendText.trim();
			}
		}
		productEditRecommend.setText(recommendText);

		rootView.findViewById(R.id.normal_title_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				((NormalActivity) context).onBackPressed();
			}
		});

		TextView normalTitle = (TextView) rootView.findViewById(R.id.normal_title_name);
		normalTitle.setText(title);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Empties the parent container so the root view can be attached again later; any sibling
		// views are removed too.
		if (rootView != null) {
			ViewGroup baseView = (ViewGroup) rootView.getParent();
			if (baseView != null) {
				baseView.removeAllViews();
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Logs only when hosted by ActivityProduct.
		if (context instanceof ActivityProduct) {
			AppLogger.logEventFull(context, 1010, 6000, "", "", 0, "");
			Countly.resetSessionTime();
		}
	}

}
