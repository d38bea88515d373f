/*
 * Shows the user's browse history as a full-screen dialog whose product grid loads in pages of 18,
 * fetching tags for each page from the server. onCreate reads the whole history into allProducts.
 * onViewCreated then gives the adapter the initially empty shownProducts, plays the opening
 * animation and requests tags for the first page. TagsResponseCallback attaches the tags, appends
 * the page to shownProducts and clears loadingMore; scrolling to the bottom of the grid while idle
 * then requests the next page, starting at shownProducts.size(). Closing, from the close button or
 * the blank area, runs the reverse animation and dismisses the dialog when it ends.
 */
package com.dangdang.buy2.legend.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.adapter.FootHistoryAdapter;
import com.dangdang.buy2.legend.request.ProductTagsRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.BrowseHistoryStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 浏览记录
 */
@NBSInstrumented
public class LegendFootHistoryFragment extends DialogFragment implements AbsListView.OnScrollListener {
	// 每页加载的商品数量
	private static final int COUNT_PAGE = 18;
	/**
	 * Host activity cached in onAttach and used as the context for loading history, the adapter,
	 * tag requests, animation loading and event logging.
	 */
	NormalActivity activity;
	private GridView gridView;
	private View rootView;
	private View noDataView;
	private View contentLayout;
	private View blankView;

	/** 总数量 */
	private int totalCount;
	/** 所有浏览记录商品 */
	private List<BaseProductInfo> allProducts;
	/** 当前显示的商品 */
	List<BaseProductInfo> shownProducts = new ArrayList<BaseProductInfo>();
	/** 单页商品 */
	private List<BaseProductInfo> pageProducts = new ArrayList<BaseProductInfo>();

	/**
	 * Created in onViewCreated; TagsResponseCallback notifies it each time it appends a product to
	 * shownProducts.
	 */
	FootHistoryAdapter adapter;
	/**
	 * True from the moment a tag request is sent until TagsResponseCallback processes its
	 * response; while it is true, reaching the bottom of the grid does not start another page.
	 */
	boolean loadingMore;

	public static ChangeQuickRedirect changeQuickRedirect;// 是否被修复的标记

	/**
	 * Creates the dialog with no arguments; when a patch is installed and supported, it may supply
	 * the instance instead.
	 */
	public static LegendFootHistoryFragment newInstance() {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[0];
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14005, argTypes, LegendFootHistoryFragment.class);
	        if(proxyResult.isSupported){
	            return (LegendFootHistoryFragment)proxyResult.result;
	        }
	    }
		LegendFootHistoryFragment f = new LegendFootHistoryFragment();
		return f;
	}

	@Override
	public void onAttach(Context context) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{Context.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14006, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		super.onAttach(context);
		// The host must be a NormalActivity, because the context is cast without a check and any
		// other host fails here with ClassCastException.
		activity = (NormalActivity) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{Bundle.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14007, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	            return;
	        }
	    }
		super.onCreate(savedInstanceState);
		// No-frame style on a light no-title theme; onCreateView then adjusts the window further.
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
		// The whole history is loaded once here, and totalCount fixes the paging limit for the
		// rest of this fragment's life.
		allProducts = BrowseHistoryStore.loadBrowseHistory(activity);
		totalCount = allProducts.size();
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment", container);
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14008, argTypes, View.class);
	        if(proxyResult.isSupported){
	            View _result = (View)proxyResult.result;
	            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment");
	            return _result;
	        }
	    }
		// 获取Dialog
		Window window = getDialog().getWindow();
		// 去掉Dialog默认的背景和padding
		window.setBackgroundDrawable(new ColorDrawable(0));
		// Clearing the decor view padding, together with MATCH_PARENT width and height, lets the
		// layout cover the whole screen.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		// 设置宽高为全屏
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		/*
		 * 设置Dialog以外状态栏 背景色
		 */
		StatusBarUtils2.setStatusBarColor(getDialog().getWindow(), 0xffffffff);
		// Inflated with a null parent, so the root element's layout params are not resolved
		// against a container.
		View view = inflater.inflate(R.layout.legend_foot_history_layout, null);
		rootView = view;
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment");
		return view;
	};

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{View.class, Bundle.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14009, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		super.onViewCreated(view, savedInstanceState);
		// closeListener is a field initialised at construction, so it already exists here.
		view.findViewById(R.id.tv_close).setOnClickListener(closeListener);
		noDataView = view.findViewById(R.id.rl_no_data);
		contentLayout = view.findViewById(R.id.ll_content_layout);
		blankView = view.findViewById(R.id.view_blank);
		blankView.setOnClickListener(new BlankClickListener(this));
		gridView = (GridView) view.findViewById(R.id.gv_foot_print);
		gridView.setOnScrollListener(this);
		adapter = new FootHistoryAdapter(activity);
		// shownProducts starts empty; TagsResponseCallback appends each loaded page to it and then
		// notifies this adapter.
		adapter.setProducts(shownProducts);
		gridView.setAdapter(adapter);
		// With no history, the empty-state view replaces the grid. The opening animation still
		// runs, and getPageProducts(0) returns null because 0 >= totalCount of 0.
		if (ListUtils.isEmpty(allProducts)) {
			noDataView.setVisibility(View.VISIBLE);
			ViewUtils.setVisibility(gridView, View.GONE);
		} else {
			noDataView.setVisibility(View.GONE);
		}
		// The panel animates in before the first page is requested; that page covers positions 0
		// to 17, or fewer when the history is shorter.
		animateContent(true);

		// 加载第一页
		requestProductTags(getPageProducts(0));
	}

	/**
	 * Built when the fragment is constructed, so the listener holds this fragment for its whole
	 * life.
	 */
	private View.OnClickListener closeListener = new CloseClickListener(this);

	/**
	 * 获取商品的标签
	 */
	private void requestProductTags(final List<BaseProductInfo> products) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{List.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 14010, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		// An empty page sends no request, so loadingMore is not set.
		if (ListUtils.isEmpty(products)) {
			return;
		}
		// Ids of non-null products are joined with commas and the trailing comma removed; for
		// example, ids a, null, b give "a,b".
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < products.size(); i++) {
			BaseProductInfo product = products.get(i);
			if (product == null) {
				continue;
			}
			ids.append(product.id + ",");
		}
		if (ids.length() > 0) {
			ids.deleteCharAt(ids.length() - 1);
		}
		ProductTagsRequest request = new ProductTagsRequest(activity, String.valueOf(ids));
		request.setShowLoading(true);
		request.setShowToast(false);
		// Set before the asynchronous call so that reaching the bottom while the request is in
		// flight cannot start a second page; the callback clears it.
		loadingMore = true;
		// The callback keeps this page list. Because getPageProducts refills one shared buffer,
		// the list must not be refetched until this response is handled, which loadingMore ensures
		// for scroll-triggered loads.
		request.asyncJsonRequest(new TagsResponseCallback(this, request, products));
	}

	/**
	 * 将返回的标签按商品id设置到对应商品上
	 */
	void setProductTags(List<BaseProductInfo> products, JSONObject response) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{List.class, JSONObject.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{products, response}, this, changeQuickRedirect, false, 14011, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		// The response maps each product id to an array of tag objects with a name and a type; for
		// example, an id key holding [{"name":"x","type":1}] gives that product one tag named x of
		// type 1.
		if (response == null) {
			return;
		}
		for (int i = 0; i < products.size(); i++) {
			BaseProductInfo product = products.get(i);
			if (product == null) {
				continue;
			}
			JSONArray tagArray = response.optJSONArray(product.id);
			// Products with no entry, or with an empty array, keep whatever productTags they
			// already had. A non-empty array replaces them entirely, skipping any entries that are
			// not objects.
			if (tagArray == null || tagArray.length() <= 0) {
				continue;
			}
			ArrayList<ProductTag> tags = new ArrayList<ProductTag>();
			for (int j = 0; j < tagArray.length(); j++) {
				JSONObject tagObject = tagArray.optJSONObject(j);
				if (tagObject == null) {
					continue;
				}
				ProductTag tag = new ProductTag();
				tag.name = tagObject.optString("name");
				tag.type = tagObject.optInt("type");
				tags.add(tag);
			}
			product.productTags = tags;
		}
	}

	/**
	 * 动画效果
	 * 
	 * @param isOpen
	 *            true 为弹出， false 为收回
	 */
	private void animateContent(boolean isOpen) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{boolean.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{isOpen?(byte)1:(byte)0}, this, changeQuickRedirect, false, 14012, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		// Opening fades the blank area in from transparent over 300 ms while the content slides
		// in; fill-after keeps the blank area fully opaque afterwards.
		if (isOpen) {
			Animation animationLeft = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in);
			AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
			alphaAnim.setDuration(300);
			alphaAnim.setFillAfter(true);
			alphaAnim.setFillEnabled(true);
			blankView.startAnimation(alphaAnim);
			contentLayout.startAnimation(animationLeft);
		} else {
			// Closing reverses both animations. Only the content animation carries the end
			// listener, so the dialog is dismissed when the slide-out ends.
			Animation animationRight = AnimationUtils.loadAnimation(activity, R.anim.push_top_out);
			AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
			alphaAnim.setDuration(300);
			alphaAnim.setFillAfter(true);
			alphaAnim.setFillEnabled(true);
			animationRight.setAnimationListener(new AnimationEndListener(this));
			blankView.startAnimation(alphaAnim);
			contentLayout.startAnimation(animationRight);
		}
	}

	/**
	 * 收回内容，动画结束后关闭弹窗
	 */
	void closeWithAnimation() {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[0];
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14014, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		// Both close listeners call this; dismissal waits for AnimationEndListener.
		animateContent(false);
	}

	/**
	 * 每页取数据
	 */
	private List<BaseProductInfo> getPageProducts(int position) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{int.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14013, argTypes, List.class);
	        if(proxyResult.isSupported){
	            return (List<BaseProductInfo>)proxyResult.result;
	        }
	    }
		// An out-of-range start position yields null rather than an empty list.
		if (position < 0 || position >= totalCount) {
			return null;
		}
		// The same pageProducts list is cleared and refilled on every call, so a returned page is
		// valid only until the next call.
		pageProducts.clear();
		int tempPos = position;
		// Copies at most COUNT_PAGE items starting at position and stops at totalCount; with 40
		// items, position 36 gives items 36 to 39 and position 18 gives 18 to 35.
		int position2 = position + COUNT_PAGE;
		while (tempPos < position2) {
			if (tempPos >= totalCount) {
				break;
			}
			pageProducts.add(allProducts.get(tempPos));
			tempPos++;
		}
		return pageProducts;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (changeQuickRedirect != null){
	        Class[] argTypes = new Class[]{AbsListView.class, int.class};
	        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 14015, argTypes, Void.TYPE);
	        if(proxyResult.isSupported){
	            return;
	        }
	    }
		switch (scrollState) {
		case SCROLL_STATE_FLING:
			break;
		case SCROLL_STATE_IDLE:
			// The last item is in view only when the last visible position equals count - 1; with
			// 18 items shown, that is position 17.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// Nothing loads once every history item is shown or a request is still pending.
				// Otherwise the next page starts at shownProducts.size(); for example, 18 shown of
				// 40 loads positions 18 to 35.
				if (shownProducts.size() >= totalCount || loadingMore) {
					// 加载完毕或正在加载, 不处理
					return;
				}
				// 加载下一页
				requestProductTags(getPageProducts(shownProducts.size()));
			}
			break;
		case SCROLL_STATE_TOUCH_SCROLL: {
			break;
		}
		}
	}

	@Override
	public void onPause() {
		// Instrumentation session hooks bracket the super calls here and in onResume and onStart.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment");
	}
}
