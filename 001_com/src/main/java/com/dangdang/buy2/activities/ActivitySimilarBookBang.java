/*
 * Shows a grid of recommended books in one of two modes, chosen by the BOOK_BANG_FLAG intent
 * extra. Mode 1 shows a book list passed in the intent, capped at 30 entries. Mode 2 requests a
 * bestseller list for the catPath category, and its listener fills the grid. The catPath extra
 * also sets the subject id and goes with page id 1500 when a product is opened.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.dangdang.adapter.RecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.DoneCallback;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.request.BestsellRequest2;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.List;

public class ActivitySimilarBookBang extends NormalActivity {

	/**
	 * Routes to the product's detail action, tagged with page 1500 and the launching intent's
	 * catPath.
	 */
	static void openProduct(ActivitySimilarBookBang activity, BaseProductInfo info) {
		UrlRouter.openUrlWithPage(activity, generateProductAction(info.getId()), 1500,
				activity.getIntent().getStringExtra("catPath"), "");
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_product_also_buy);

		this.setPageId(1500);
		this.setSubjectId(getIntent().getStringExtra("catPath"));

		DDApplication app = (DDApplication) getApplication();
		// Registers productsListener with the application under this class's name.
		app.putRequest(ActivitySimilarBookBang.class.getName(), productsListener);
		bangFlag = getIntent().getIntExtra("BOOK_BANG_FLAG", -1);
		gridView = (GridView) findViewById(R.id.alsobuy_list);
		if (bangFlag == 1) {
			Intent intent = getIntent();
			if (null != getIntent() && null != getIntent().getExtras().get("BOOK_BANG")) {
				List<BaseProductInfo> productList = ((Product.BookBang) intent.getSerializableExtra("BOOK_BANG"))
						.getBook_Bang();
				// For example, a list of 45 books is cut to its first 30, and the grid shows only
				// those.
				if (productList.size() > 30) {
					productList = productList.subList(0, 30);
				}
				adapter = new RecommendAdapter(productList, ActivitySimilarBookBang.this);
				adapter.setRankMode(false);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new SimilarBookBangListClickListener(this, productList));
			}

		} else if (bangFlag == 2) {
			// No request is sent for an empty category path, which leaves the grid empty.
			if (!getIntent().getStringExtra("catPath").equals("")) {
				BestsellRequest2 bestsell2Request = new BestsellRequest2(this, getIntent().getStringExtra("catPath"));
				bestsell2Request.setShowLoading(true);
				bestsell2Request.execute(new SimilarBookBangDataListener(this, bestsell2Request), false);
			}
		}

		if (bangFlag == 1)
			setTitleInfo(getString(R.string.book_bang_text));
		else if (bangFlag == 2) {
			// The title for mode 2 places the TITLE extra between two string resources.
			setTitleInfo(this.getString(R.string.book_rank_dd) + getIntent().getStringExtra("TITLE")
					+ this.getString(R.string.book_rank_bang));
		}
	}

	GridView gridView;
    RecommendAdapter adapter;
	private DoneCallback productsListener = new SimilarBookBangCloseListener(this);
	/**
	 * Stays -1 when the extra is absent, so no list is loaded and no title is set.
	 */
	private int bangFlag = -1;

	@Override
	public void setTitleOperate(TitleOperateSide side) {

	}

}
