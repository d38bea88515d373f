package com.dangdang.buy2.activities;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import com.dangdang.adapter.CategorySearchAdapter;
import com.dangdang.adapter.ProductAdapter2;
import com.dangdang.adapter.SearchResultAdapter;
import com.dangdang.adapter.ShopListAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.ProductListRequest2;
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.List;

@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener, View.OnClickListener, ColorSizeCallback, RefreshCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	LinearLayout headView1;
	LinearLayout bottomSuggestPanel;
	LinearLayout headView3;
	ListView productListView;
	ListView shopListView;
	StaggeredGridView staggeredGridView;
	SearchResultAdapter listAdapter;
	CategorySearchAdapter categoryAdapter;
	ProductAdapter2 gridAdapter;
	ShopListAdapter searchRequestAdapter;
	ProductListRequest2 categoryDataSource;
	public boolean changed;
	boolean isSearchMode;
	View noMoreDataView;
	String searchQuery;
	RadioButton floatRankSales;
	// 从哪种搜索过来
	String filterFrom;
	CategoryFloatInfoList categoryFloatInfo;
	BaseProductInfo.RecommendWord recommendWord;
	FlowLayout flowLayout2;
	private FrameLayout filterContainer;
	CenterDrawableRadioButton allSortButton;
	CenterDrawableRadioButton allPriceButton;
	CenterDrawableRadioButton allTagButton;
	RadioButton head1RankSales;
	RadioButton head2RankSales;
	private final int pageSize;
	String searchType;
	String categoryId;
	String sortType;
	boolean hasFilterState;
	boolean hasStickyHeader;
	// 是否已在瀑布流底部添加了"没有更多"视图
	boolean noMoreDataShown;
	private String referPage;
	SelectFilter selectFilter;
	String keyword;
	String publisher;
	private String promotionId;
	String categoryName;
	boolean isProductAuthorMore;
	private boolean hasCategoryId;
	boolean isFirstLoad;
	private boolean needAdv;
	boolean hasPromotion;
	CategoryFloatItem categoryFloatItem;
	private String filterConditions;
	SmallCartView.SkuSelectListener cartListener;
	ProductActionHelper.InnovationCallback dataCallback;

	@Override
	public void onNewIntent(Intent intent) {
		// When a hot patch reports this method as supported, the patch has already run and none of
		// the code below executes.
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 4124, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		// Reset everything the previous intent set, so a reused activity keeps no query, category
		// or recommend word from the last search.
		this.categoryName = "";
		this.categoryId = "";
		this.searchQuery = "";
		this.recommendWord = null;
		this.filterFrom = null;
		this.hasStickyHeader = false;
		this.isFirstLoad = true;
		// The footer is added only once. Clearing the flag lets the next result set add it again.
		if (this.noMoreDataShown) {
			if (this.staggeredGridView.getFooterViewsCount() > 0) {
				this.staggeredGridView.removeFooterView(this.noMoreDataView);
			}
			this.noMoreDataShown = false;
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// Any exception here is only printed and the remaining extras are skipped. The mode,
			// radio and view reset below still runs with the defaults set above.
			try {
				this.isProductAuthorMore = extras.getBoolean("is_prouduct_author_more", false);
				this.searchType = extras.getString("action");
				this.referPage = extras.getString("refer_page");
				this.recommendWord = (BaseProductInfo.RecommendWord) extras.getSerializable("recommendword");
				this.filterFrom = extras.getString("filter_from");
				if ("all_search".equals(this.searchType)) {
					this.searchQuery = extras.getString("query");
					setPageId(1038);
					this.categoryId = extras.getString("cid");
					if (TextUtils.isEmpty(this.categoryId)) {
						this.categoryId = "";
					}
				} else {
					this.categoryName = extras.getString("category_name");
					setPageId(1083);
					this.categoryId = extras.getString("cid");
					if (TextUtils.isEmpty(this.categoryId)) {
						this.categoryId = "";
					}
				}
				this.categoryFloatItem.catname = extras.getString("cid_name");
				this.categoryFloatItem.ci.key = extras.getString("cid");
				this.categoryFloatItem.ci.name = extras.getString("cid_name");
				this.keyword = extras.getString("keyword");
				this.promotionId = extras.getString("promotion_id");
				if (!TextUtils.isEmpty(this.promotionId)) {
					this.selectFilter.getFilter().put("promotion_id", this.promotionId);
					this.selectFilter.getFilter_text().put("promotion_id", this.promotionId);
					this.hasPromotion = true;
				} else {
					this.hasPromotion = false;
				}
				this.needAdv = extras.getBoolean("isNeedADV", true);
				this.publisher = extras.getString("publisher");
				this.sortType = extras.getString("sort_type");
				if (TextUtils.isEmpty(this.sortType)) {
					// An absent or empty sort type falls back to "default_0". When extras exist,
					// the empty checks at the radio buttons below therefore never take their else
					// branch.
					this.sortType = "default_0";
				}
				if (extras.getSerializable("FILTER") != null) {
					this.selectFilter = (SelectFilter) extras.getSerializable("FILTER");
				} else {
					this.selectFilter.getFilter().clear();
					this.selectFilter.getFilter_text().clear();
				}
				if (this.recommendWord != null) {
					if (this.recommendWord.pos_type.equals("brand") && !TextUtils.isEmpty(this.recommendWord.brand_id)) {
						String brandId = this.recommendWord.brand_id;
						String brandName = this.recommendWord.brand_name;
						// Brand recommendations become a "brandid" filter. The id is the value and
						// the brand name is the display text.
						if (!PatchProxy.proxy(new Object[]{brandId, brandName}, this, changeQuickRedirect, false, 4178, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
							putFilterValue("brandid", brandId);
							putFilterText("brandid", brandName);
						}
					} else if (this.recommendWord.pos_type.equals("attrib") && !TextUtils.isEmpty(this.recommendWord.main_attrib_id) && !TextUtils.isEmpty(this.recommendWord.sub_attrib_id)) {
						String mainAttribId = this.recommendWord.main_attrib_id;
						String subAttribId = this.recommendWord.sub_attrib_id;
						String attribName = this.recommendWord.attrib_name;
						if (!PatchProxy.proxy(new Object[]{mainAttribId, subAttribId, attribName}, this, changeQuickRedirect, false, 4185, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
							// Attribute filters are keyed per main attribute, so one value is kept
							// per main id. Example: main "12", sub "34" gives key "att[]_12" with
							// value "12:34".
							putFilterValue("att[]_" + mainAttribId, mainAttribId + ":" + subAttribId);
							putFilterText("att[]_" + mainAttribId, attribName);
						}
					}
				}
				// While the filter state is on, every new intent keeps the in-stock filter set to
				// "1" in both the value and text maps.
				if (this.hasFilterState) {
					this.selectFilter.getFilter().put("is_stock", "1");
					this.selectFilter.getFilter_text().put("is_stock", "1");
				}
				this.filterConditions = extras.getString("filter_conditions");
				parseFilterConditions(this.filterConditions);
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
		// Any action other than "list_category" counts as search mode, including a missing action.
		this.hasCategoryId = false;
		if ("list_category".equals(this.searchType)) {
			this.isSearchMode = false;
		} else {
			this.isSearchMode = true;
		}
		if ("list_category".equals(this.searchType)) {
			if (!TextUtils.isEmpty(this.sortType)) {
				checkSortRadios(this.sortType);
			} else {
				this.head1RankSales.setChecked(true);
				this.head2RankSales.setChecked(true);
				this.floatRankSales.setChecked(true);
			}
		} else if ("all_search".equals(this.searchType)) {
			if (!TextUtils.isEmpty(this.sortType)) {
				checkSortRadios(this.sortType);
			} else {
				this.allSortButton.setChecked(true);
				this.allPriceButton.setChecked(true);
				this.allTagButton.setChecked(true);
			}
		}
		// Headers are removed before the adapters are dropped, so the view setup that follows can
		// add them again without duplicates.
		if (this.headView1 != null && this.productListView.getHeaderViewsCount() > 0) {
			this.productListView.removeHeaderView(this.headView1);
		}
		if (this.bottomSuggestPanel != null && this.staggeredGridView.getHeaderViewsCount() > 0) {
			this.staggeredGridView.removeHeaderView(this.bottomSuggestPanel);
		}
		if (this.headView3 != null && this.shopListView.getHeaderViewsCount() > 0) {
			this.shopListView.removeHeaderView(this.headView3);
		}
		// 8 is View.GONE. All three lists are hidden and detached until the data for the new
		// intent decides which one to show.
		this.productListView.setVisibility(8);
		this.productListView.setAdapter(null);
		this.listAdapter = null;
		this.categoryAdapter = null;
		this.staggeredGridView.setVisibility(8);
		this.staggeredGridView.setAdapter(null);
		this.gridAdapter = null;
		this.shopListView.setVisibility(8);
		this.shopListView.setAdapter(null);
		this.searchRequestAdapter = null;
		initViews();
		initViews2();
	}

	/**
	 * Parses "key=value" pairs joined by "&". Only the listed keys are copied, and only into the
	 * filter values, never into the filter text. Example: "lowp=10&highp=50&color" sets lowp 10
	 * and highp 50, and "color" is ignored because it has no "=".
	 */
	private void parseFilterConditions(String filterConditions) {
		if (PatchProxy.proxy(new Object[]{filterConditions}, this, changeQuickRedirect, false, 4125, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(filterConditions)) {
			return;
		}
		String[] conditionArray = filterConditions.split("&");
		if (conditionArray != null && conditionArray.length > 0) {
			for (int i = 0; i < conditionArray.length; i++) {
				// Each pair also goes through the patch check, so a patch can take over single
				// entries.
				if (!PatchProxy.proxy(new Object[]{conditionArray[i]}, this, changeQuickRedirect, false, 4126, new Class[]{String.class}, Void.TYPE).isSupported && conditionArray[i].contains("=")) {
					String[] keyValueArray = conditionArray[i].split("=");
					// "key=" splits into one element and is skipped. In "lowp=10=20" only "10" is
					// kept.
					if (keyValueArray != null && keyValueArray.length > 1) {
						String key = keyValueArray[0];
						String value = keyValueArray[1];
						if (!TextUtils.isEmpty(value)) {
							if (key.equals("lowp")) {
								this.selectFilter.getFilter().put("lowp", value);
							} else if (key.equals("highp")) {
								this.selectFilter.getFilter().put("highp", value);
							} else if (key.contains("att[]")) {
								this.selectFilter.getFilter().put(key, value);
							} else if (key.equals("is_dangdangsale")) {
								this.selectFilter.getFilter().put("is_dangdangsale", value);
							} else if (key.equals("gift_card")) {
								this.selectFilter.getFilter().put("gift_card", value);
							} else if (key.equals("is_outlets")) {
								this.selectFilter.getFilter().put("is_outlets", value);
							} else if (key.equals("is_presale")) {
								this.selectFilter.getFilter().put("is_presale", value);
							} else if (key.equals("is_overseas")) {
								this.selectFilter.getFilter().put("is_overseas", value);
							} else if (key.equals("is_promo")) {
								this.selectFilter.getFilter().put("is_promo", value);
							} else if (key.equals("is_stock")) {
								this.selectFilter.getFilter().put("is_stock", value);
							} else if (key.equals("mobile_exclusive")) {
								this.selectFilter.getFilter().put("mobile_exclusive", value);
							} else if (key.equals("brandid")) {
								this.selectFilter.getFilter().put("brandid", value);
							} else if (key.equals("city")) {
								this.selectFilter.getFilter().put("city", value);
							} else if (key.equals("is_special_sale")) {
								this.selectFilter.getFilter().put("is_special_sale", value);
							} else if (key.equals("is_shop_product")) {
								this.selectFilter.getFilter().put("is_shop_product", value);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the float list data on every call from the current data source. With no data source
	 * it falls back to the category id and keyword fields.
	 */
	final void prepareCategoryFloatList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The category counts as having children only when the data source returns a non-empty
		// category list.
		boolean hasChild = this.categoryDataSource != null && this.categoryDataSource.getCategoryList() != null && this.categoryDataSource.getCategoryList().size() > 0;
		this.categoryFloatInfo = new CategoryFloatInfoList();
		if (hasChild) {
			CategoryInfo currCategoryInfo = this.categoryDataSource.getCurrentCategory();
			List<CategoryInfo> cateList = this.categoryDataSource.getCategoryList();
			this.categoryFloatInfo.currentCategory = currCategoryInfo;
			this.categoryFloatInfo.categoryInfoList = cateList;
			if (currCategoryInfo != null) {
				this.categoryFloatItem.catname = currCategoryInfo.name;
				this.categoryFloatItem.ci = currCategoryInfo;
			}
		} else {
			// Without children, a stub holding only the category id is stored in currCategoryInfo,
			// not currentCategory.
			CategoryInfo currentCategoryInfo = new CategoryInfo();
			currentCategoryInfo.key = this.categoryId;
			this.categoryFloatInfo.currCategoryInfo = currentCategoryInfo;
			if (this.categoryDataSource != null) {
				CategoryInfo currCategoryInfo2 = this.categoryDataSource.getCurrentCategory();
				// The float item changes only when the source reports a current category.
				// Otherwise it keeps the name and key taken from the intent extras.
				if (currCategoryInfo2 != null) {
					this.categoryFloatItem.catname = currCategoryInfo2.name;
					this.categoryFloatItem.ci = currCategoryInfo2;
				}
			}
		}
		this.categoryFloatInfo.cid = this.categoryId;
		this.categoryFloatInfo.mKeyWord = this.keyword;
		this.categoryFloatInfo.isHasChild = hasChild;
	}
}
