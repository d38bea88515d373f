/*
 * Shows a product's book details as up to five tabs, where each tab displays one detail entry as
 * plain text, as HTML in a web view, or as a list of name and content rows. onCreate reads the
 * serialized product back from the arguments and fixes the title text size. onCreateView gathers
 * five tab views and four divider views and passes them to setupTabs, which sizes each tab from
 * its measured title, spreads the leftover screen width as margins, and clicks the first tab.
 * onClick underlines the clicked tab, clears the others, and calls showDetailItem with the tab's
 * index tag. showDetailItem replaces the content and then calls loadRecommend, which adds
 * recommendations for index 0 only.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.adapter.ProductDetailAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.widget.verticalviewpager.ExtendedWebView;
import com.dangdang.buy2.widget.verticalviewpager.ScrollViewForBottom;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.request.ShopRankingRequest;

import java.util.ArrayList;

public class ProductBookDetaiFragment extends Fragment implements
		View.OnClickListener {
	private DDApplication app;
	Context context;
	private View rootView;
	LinearLayout contentContainer;
	private LinearLayout titleContainer;
	/**
	 * Holds only the tabs actually shown, in detail-index order; setupTabs refills it and onClick
	 * walks it to move the underline.
	 */
	private ArrayList<TextView> titleViews = new ArrayList<TextView>();
	/**
	 * Pixel size set in onCreate and used for every title width measurement; it stays 0 until
	 * then.
	 */
	private int titleTextSize = 0;
	Handler handler = new Handler();
	Product product;
	/**
	 * While this is null, loadRecommend sends a ranking request instead of showing the grid.
	 */
	ArrayList<BaseProductInfo> recommendList;
	/**
	 * Inflated once by loadRecommend and reused on later visits to the first tab.
	 */
	View recommendView;
	GridView recommendGridView;
	private View recommendTitleView;

	/**
	 * Returns the sum of the trimmed widths of the first five titles at titleTextSize, plus 4 px.
	 * A null or empty bookDetail gives 4.
	 */
	private float measureTitlesWidth() {
		float width = 0f;
		ArrayList<Product.BookDetail> bookDetail = product.bookDetail;
		if (bookDetail != null && bookDetail.size() > 0) {
			for (int i = 0; i < bookDetail.size() && i < 5; i++) {
				String title = bookDetail.get(i).title.trim();
				width += measureTextWidth(title, titleTextSize);
			}
		}
		width += 4;
		return width;
	}

	/**
	 * A new TextPaint with only the size set measures the text, so the result ignores the tab's
	 * own typeface; both the total width and each tab's width come from here, which keeps them
	 * consistent.
	 */
	private static float measureTextWidth(String content, float textSize) {
		// 计算当前的文字
		TextPaint paint = new TextPaint();
		paint.setTextSize(textSize);
		float textWidth = paint.measureText(content);
		return textWidth;
	}

	/**
	 * onCreate reads the product back under the same "product" key.
	 */
	public static ProductBookDetaiFragment newInstance(Product product) {
		ProductBookDetaiFragment detailFragment = new ProductBookDetaiFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		detailFragment.setArguments(bundle);
		return detailFragment;
	}

	/** 显示商详文字 */
	private void showDetailItem(int position) {

		// Each of the three known formats clears contentContainer before adding its own views; any
		// other format returns early, leaving the old content and skipping recommendations.
		Product.BookDetail detail = product.bookDetail.get(position);
		if ("text".equals(detail.format)) {
			String text = detail.content;
			View view = LayoutInflater.from(context)
					.inflate(R.layout.product_detail_for_book__text_layout,
							null);
			TextView contentTv = (TextView) view
					.findViewById(R.id.product_detail_book_text_tv);
			if (!TextUtils.isEmpty(text)) {
				// Trimming happens only on API 11 and above with non-empty text, so older devices
				// show the text untrimmed.
				if (Build.VERSION.SDK_INT >= 11) {
					contentTv
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					contentTv.setTextIsSelectable(true);
					text = text.trim();
				}
			}
			contentTv.setText(text);
			contentContainer.removeAllViews();
			contentContainer.addView(view);
		} else if ("h5".equals(detail.format)) {
			String text = detail.content;
			contentContainer.removeAllViews();
			// With contentContainer as root, the layout is attached to it and inflate returns the
			// container itself, so the web view is looked up inside the container.
			View headerWebView = LayoutInflater.from(
					context).inflate(R.layout.product_detail_for_book__h5_layout,
					contentContainer);
			ExtendedWebView webView = (ExtendedWebView) headerWebView
					.findViewById(R.id.product_detail_book_web);
			webView.init();
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setUseWideViewPort(true);
			// The content is loaded as an HTML string with an empty base URL.
			webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
		} else if ("publisinfo".equals(detail.format)) {

			// The item list must be non-null, because its size is read directly.
			final ArrayList<Product.BookDetailBase> list = detail.item;
			contentContainer.removeAllViews();
			int size = list.size();
			for (int i = 0; i < size; i++) {
				View view = LayoutInflater.from(
						context).inflate(
						R.layout.product_detail_publishinfo_item_layout, null);

				View vi = view.findViewById(R.id.line_betweent);
				// The divider shows only above the first row, and the last row hides its bottom
				// line; with three rows, row 0 shows its top line and row 2 drops its bottom line.
				if (i == 0) {
					vi.setVisibility(View.VISIBLE);
				}

				TextView name = (TextView) view
						.findViewById(R.id.product_detail_book_publishinfo_name);
				TextView content = (TextView) view
						.findViewById(R.id.product_detail_book_publishinfo_content);
				if (i == size - 1) {
					view.findViewById(
							R.id.product_detail_book_publishinfo_line)
							.setVisibility(View.GONE);
				}
				Product.BookDetailBase item = list.get(i);
				String contentStr = item.content;
				if (!TextUtils.isEmpty(contentStr)) {
					if (Build.VERSION.SDK_INT >= 11) {
						name.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
						name.setTextIsSelectable(true);
					}
				}
				content.setText(contentStr);

				String nameStr = item.name;
				if (!TextUtils.isEmpty(nameStr)) {
					if (Build.VERSION.SDK_INT >= 11) {
						name.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
						name.setTextIsSelectable(true);
					}
				}
				// The name is trimmed even when it is empty, so item.name must not be null.
				name.setText(item.name.trim());

				String str = item.content;
				if (!TextUtils.isEmpty(str)) {
					if (Build.VERSION.SDK_INT >= 11) {
						content.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
						content.setTextIsSelectable(true);
					}
				}
				content.setText(item.content);
				contentContainer.addView(view);
			}

		} else {
			return;
		}
		// Only reached for the three known formats.
		loadRecommend(position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		product = (Product) getArguments().getSerializable("product");
		context = getActivity();
		app = (DDApplication) context.getApplicationContext();

		// The dimension is truncated to whole pixels.
		titleTextSize = (int) context.getResources().getDimension(
				R.dimen.dd_dimen_32px);

	}

	/** TAB和内容关联起来 */
	private void setupTabs(int addTabNum, ArrayList<TextView> titleViews,
			ArrayList<View> lineViews) {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		((ActivityProduct) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels; // 屏幕宽度（像素）
		// Only five tab views exist, so the count is capped at five.
		addTabNum = Math.min(addTabNum, 5);
		float tabWidth = screenWidth - measureTitlesWidth();
		// Each tab is its title width plus 10 and has two equal margins, so the margin is (free
		// width minus 10 per tab) divided by twice the tab count. Example: screen 1080, titles 400
		// plus 4 gives 676 free; with 4 tabs, (676 - 40) / 8 = 79.5, which becomes 79 px on each
		// side.
		float tabsLeftMargin = (tabWidth - addTabNum * 10)
				/ (addTabNum + addTabNum);
		int linesCount = lineViews.size();
		// Only five tab views exist, so details past the fifth get no tab. measureTitlesWidth
		// counts only the first five titles.
		this.titleViews.clear();
		for (int i = 0; i < 5; i++) {
			// This parameter shadows the field and must hold at least five views.
			TextView tab = titleViews.get(i);
			tab.setVisibility(i < addTabNum ? View.VISIBLE : View.GONE);
			if (i < addTabNum) {
				Product.BookDetail detail = product.bookDetail.get(i);
				String title = detail.title.trim();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) (measureTextWidth(title, titleTextSize) + 10),
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.leftMargin = (int) tabsLeftMargin;
				params.rightMargin = (int) tabsLeftMargin;
				tab.setText(product.bookDetail.get(i).title.trim());
				tab.setLayoutParams(params);
				tab.setTag(i);
				this.titleViews.add(tab);
				tab.setOnClickListener(this);
			}
			if (i < linesCount) {
				View line = lineViews.get(i);
				line.setVisibility(i < addTabNum - 1 ? View.VISIBLE : View.GONE);
			}
		}
		// A single tab hides the whole title bar, but it is still clicked below so its content
		// appears.
		if (this.titleViews.size() == 1) {
			titleContainer.setVisibility(View.GONE);
		}
		if (this.titleViews.size() > 0) {
			// performClick goes through onClick, which shows detail 0 and therefore starts loading
			// recommendations.
			this.titleViews.get(0).performClick();
		}
	}

	private void loadRecommend(int position) {

		// Recommendations belong to the first detail only; other positions add nothing.
		if (position == 0) {
			if (recommendView == null) {
				recommendView = LayoutInflater.from(context).inflate(
						R.layout.product_detail_for_book_recommend_layout, null);
				recommendGridView = (GridView) recommendView
						.findViewById(R.id.product_detail_for_book_recommend_gv);
				recommendTitleView = recommendView
						.findViewById(R.id.product_book_detail_recommend_title);
			}
			if (recommendList == null) {
				// The callback gets this fragment and the request, so the result is handled
				// outside this method.
				ShopRankingRequest request = new ShopRankingRequest(context, product.getId(), context.getResources().getString(R.string.product_detail_book_recommend));
				request.execute(
						new ProductBookDetailCallback(this, request), false);
			} else {
				int size = recommendList.size();
				// An empty list adds no recommendation view.
				if (size > 0) {
					recommendGridView.setAdapter(new ProductDetailAdapter(
							context, recommendList));
					// A reused view may still have a parent, and adding a view that already has
					// one throws, so it is detached first.
					if (recommendView.getParent() != null) {
						((ViewGroup) recommendView.getParent()).removeView(recommendView);
					}
					contentContainer.addView(recommendView);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.product_detail_for_book_layout,
				null);
		((ScrollViewForBottom) rootView.findViewById(R.id.detail_for_book_content_scrollviewforbottom))
				.init();
		contentContainer = (LinearLayout) rootView
				.findViewById(R.id.detail_for_book_content_container);
		titleContainer = (LinearLayout) rootView
				.findViewById(R.id.product_detail_for_book_title);
		// A null bookDetail counts as zero entries and leads to the no-data branch.
		int bookDetailTabSize = 0;
		if (product.bookDetail != null) {
			bookDetailTabSize = product.bookDetail.size();
		}
		if (bookDetailTabSize > 0) {
			TextView cb1TV = (TextView) rootView
					.findViewById(R.id.product_detail_for_book_cb_tv1);
			View line1 = rootView
					.findViewById(R.id.product_detail_for_book_line1);
			TextView cb2TV = (TextView) rootView
					.findViewById(R.id.product_detail_for_book_cb_tv2);
			View line2 = rootView
					.findViewById(R.id.product_detail_for_book_line2);
			TextView cb3TV = (TextView) rootView
					.findViewById(R.id.product_detail_for_book_cb_tv3);
			View line3 = rootView
					.findViewById(R.id.product_detail_for_book_line3);
			TextView cb4TV = (TextView) rootView
					.findViewById(R.id.product_detail_for_book_cb_tv4);
			View line4 = rootView
					.findViewById(R.id.product_detail_for_book_line4);
			TextView cb5TV = (TextView) rootView
					.findViewById(R.id.product_detail_for_book_cb_tv5);
			ArrayList<TextView> titlesViews = new ArrayList<TextView>();
			titlesViews.add(cb1TV);
			titlesViews.add(cb2TV);
			titlesViews.add(cb3TV);
			titlesViews.add(cb4TV);
			titlesViews.add(cb5TV);
			ArrayList<View> linesViews = new ArrayList<View>();
			linesViews.add(line1);
			linesViews.add(line2);
			linesViews.add(line3);
			linesViews.add(line4);
			setupTabs(bookDetailTabSize, titlesViews, linesViews);
		} else {
			titleContainer.setVisibility(View.GONE);
			View view = LayoutInflater.from(context).inflate(
					R.layout.view_no_data_product_detail, null);
			contentContainer.removeAllViews();
			contentContainer.addView(view);
			// With no tabs, nothing calls showDetailItem, so recommendations are requested
			// directly.
			loadRecommend(0);
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {

		// Only tabs registered in setupTabs use this listener, so the cast holds.
		TextView textView = (TextView) v;
		// Logs the tab click with the product id and the tab's text.
		AppLogger.logEventFull(context, 1010, 6404, "",product.getId(),0, "tab=" + textView.getText().toString());
		Drawable[] drawable = textView.getCompoundDrawables();
		boolean cliackable = true;
		if (drawable != null) {
			cliackable = true;
		} else {
			cliackable = false;
		}
		// The clicked tab gets the underline and its content is redrawn, even if it was already
		// selected; every other shown tab loses its bottom drawable.
		for (TextView tv : titleViews) {
			if (v == tv) {
				if (cliackable) {
					tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							context.getResources().getDrawable(
									R.drawable.product_detail_title_shape));
					// 显示不同内容
					int position = (Integer) tv.getTag();
					showDetailItem(position);
				}

			} else {
				// 未选中的 tab 清除底部图形
				tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
						null);
			}

		}

	}

}
