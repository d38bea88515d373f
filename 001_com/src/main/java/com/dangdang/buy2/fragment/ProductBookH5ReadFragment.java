/*
 * Shows one HTML string full screen in a WebView under a title, with buttons that zoom in and out.
 * The argument constructor stores the title, content, context and owning FragmentProduct only in
 * fields, so the no-argument constructor leaves them null. Back and touch events go to separate
 * listener classes that receive this fragment.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.core.log.AppLogger;

public class ProductBookH5ReadFragment extends Fragment implements
		View.OnClickListener {

	Context context;
	private String title;
	private String content;
	private View rootView;
	private WebView webView;
	private FragmentProduct productFragment;

	public ProductBookH5ReadFragment() {
		super();
	}

	/**
	 * Nothing here is put in the arguments bundle, so these values exist only on this instance.
	 */
	public ProductBookH5ReadFragment(String title, String content,
			Context context, FragmentProduct fragment) {
		super();
		this.content = content;
		this.title = title;
		this.context = context;
		this.productFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Each button id maps to one zoom step; any other view is ignored.
		switch (v.getId()) {
		case R.id.danping_fangda:
			webView.zoomIn();
			break;
		case R.id.danping_suoxiao:
			webView.zoomOut();
			break;

		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates using the inflater argument, not the context given to the constructor.
		rootView = inflater.inflate(
				R.layout.product_book__h5_read, null);
		TextView titleTV = (TextView) rootView
				.findViewById(R.id.product_book_h5_read_title);

		rootView.findViewById(R.id.danping_fangda).setOnClickListener(this);
		rootView.findViewById(R.id.danping_suoxiao).setOnClickListener(this);

		titleTV.setText(title);

		webView = (WebView) rootView.findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		// A 30 percent initial scale makes a wide page start zoomed out.
		webView.setInitialScale(30);
		// The content is loaded as HTML with an empty base URL.
		webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

		rootView.findViewById(R.id.normal_title_back).setOnClickListener(
				new ProductBookH5ReadBackListener(this));
		TextView mTitle = (TextView) rootView
				.findViewById(R.id.normal_title_name);
		mTitle.setText(title);
		rootView.setOnTouchListener(new ProductBookH5ReadTouchListener(this));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			// This removes every child of the root's parent, not just the root.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeAllViews();
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Logs and resets the session time only when the constructor's context is an
		// ActivityProduct; with the no-argument constructor, context is null and this is skipped.
		if (context instanceof ActivityProduct) {
			AppLogger.logEventFull(context, 1010, 6000, "", "",0, "");
			com.dangdang.core.log.Countly.resetSessionTime();
		}
	}
}
