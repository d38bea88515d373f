/*
 * Builds the main section of a product page from the Product in the fragment arguments, stacking
 * sections into one vertical container; category "1" gets a book-specific order and every other
 * category a general one. Many sections start hidden and are filled once an asynchronous request
 * reports to a listener object, through static helpers and public update methods that rebind views
 * by id. resetPromoFlags derives promotion flags from promList, and setPriceInfo re-derives them
 * for another item price. The host ActivityProduct receives address ids and stock status and opens
 * the comment, detail and address screens. Binding looks views up in scrollView, so onCreateView
 * must run first.
 */
package com.dangdang.buy2.product.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.AuthorListAdapter;
import com.dangdang.adapter.ProductBookForMallAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.model.ProductScore;
import com.dangdang.buy2.model.StepEntity;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.product.activity.MoreBussinessActivity;
import com.dangdang.buy2.product.adapter.ProductGuessAdapter;
import com.dangdang.buy2.product.request.BookAlsoBuyRequest;
import com.dangdang.buy2.product.request.BookGuessRequest;
import com.dangdang.buy2.product.request.CommentListRequest;
import com.dangdang.buy2.product.request.GuessAdRequest;
import com.dangdang.buy2.product.request.GuessRequest;
import com.dangdang.buy2.product.request.LongCommentRequest;
import com.dangdang.buy2.product.request.ProductBookListRequest;
import com.dangdang.buy2.product.request.ProductScoreRequest;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.ProductPromoView;
import com.dangdang.buy2.widget.PromotionView;
import com.dangdang.buy2.widget.StepsView;
import com.dangdang.buy2.widget.ViewPageLastView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.download.DownloadManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.verticalviewpager.PullScrollView;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.SwitchConfig;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.helper.PromotionTypeHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.model.PromInfo;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.request.CountDownRequest;
import com.dangdang.request.ProductForMallRequest;
import com.dangdang.request.ProductStockRequest;
import com.dangdang.request.ShopDsrRequest;
import com.dangdang.utils.DateUtils;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.PriceSpanBuilder;
import com.dangdang.utils.ProductCountDownTimer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 商品操作fragment 实现底层商品详情   主要是首图区域    促销详情区域
 * 优惠券区域     pod_type区域     颜色尺码区域   配送至 区域  更多商家销售   评论区域   商家介绍区域
 */
public class ProductMainFragment extends NormalFragment implements View.OnClickListener {
	/** 商品位置索引 */
	public static int sCurrentPosition = -1, sLastPosition = -1;
	/**
	 * Set only by addColorSizeSection, so it stays null whenever no colour-size or package row was
	 * built; updateColorSize checks for that before writing to it.
	 */
	private TextView colorSizeTextView;
	private ImageView colorSizeImageView;
	/** 商品规格控件 */
	private View colorSizeLayout;
	/**
	 * The extra page shown after the last product image. ImagePagerAdapter creates it lazily the
	 * first time that position is instantiated and reuses the same instance afterwards, attaching
	 * pageChangeListener to it once.
	 */
	ViewPageLastView lastPageView;
	private View overseasArrow;
	/**
	 * Both arrows are loaded once in onCreate and swapped by setBottomText, so that method does no
	 * resource lookups of its own.
	 */
	private Drawable arrowUpDrawable;
	private Drawable arrowDownDrawable;
	ActivityProduct activity;
	/**
	 * Prebuilt once in onCreate from HTML with non-breaking spaces around the label;
	 * bindEbookButton and onDownloadStatus show it when the user already has access (hasauth == 1)
	 * and widen the horizontal padding to match.
	 */
	private Spanned readLabel;
	/**
	 * 8dp converted to pixels once in onCreate. The read label uses one and a half times this
	 * horizontally, so at a density of 2 the padding is 16px top and bottom and 24px at the sides.
	 */
	private int readPadding;
	/**
	 * One colour span built in onCreate and applied by highlightPrefix to grey out the leading
	 * characters of the ebook and merchant texts.
	 */
	private ForegroundColorSpan grayColorSpan;
	/** 是否是图书商品 */
	private boolean isBookCategory;
	/**
	 * Created only in the general (non-"1") layout branch, so it is null for book pages;
	 * updatePromotions null-checks it before toggling it together with the promotion block.
	 */
	private View promoLine;
	/** 图书评分分割线 */
	View scoreLine;
	/** 推荐商品控件 */
	RecyclerView bookGuessRecycler, bookAdRecycler;
	/** 推荐商品数据 */
	ArrayList<BaseProductInfo> alsoBuyList;
	/** 默认配送地区 */
	TextView sendtoAreaTextView;
	/** 运费 */
	TextView freightTextView;
	/** 预计到达时间 */
	TextView sendtoTimeTextView;
	/** 配送控件 */
	View sendtoLayout;
	/** 地址帮助类 */
	private LocationPrefs addressHelper;
	/** 预售规则 */
	Dialog presaleRuleDialog;
	/** 下载管理类 */
	private DownloadManager downloadManager;
	/** 标签类型 */
	private int tagType;
	/**
	 * Exists only when the product is an overseas one; it starts hidden and holds the law text
	 * parsed from HTML, with link clicks enabled through LinkMovementMethod.
	 */
	TextView overseasLawTextView;
	/**
	 * Created on the first click on the overseas row and reused for every later arrow animation,
	 * so only one listener instance is ever attached.
	 */
	private Animator.AnimatorListener overseasAnimatorListener;
	/**
	 * Looked up in loadServiceSection and hidden there; addServeItem appends one TextView per
	 * service name into it.
	 */
	FlowLayout serveFlowLayout;
	/** 商品活动列表 */
	List<PromInfo> promList;
	/**
	 * Assigned by bindEbookButton only for categories "1" and "4"; onDownloadStatus writes to it
	 * directly, so download callbacks assume a book page.
	 */
	public TextView prereadTextView;
	/** 图书评分 */
	public ProductScore productScore;
	/** 倒计时数据 */
	CountDownRequest countDownRequest;
	/** 商品 */
	Product product;
	int lastScrollPosition;
	/**
	 * hasFullPromo, hasSecondPromo and hasLimitPromo, like the other promotion flags below, are
	 * written only by resetPromoFlags and read by updatePromotions and addCouponSection.
	 */
	private boolean hasFullPromo;
	private boolean hasSecondPromo;
	private boolean hasLimitPromo;
	/** 当前商品分类 */
	private String productCategory;
	/**
	 * Root view returned by onCreateView; nearly every binding method finds its views through it,
	 * so calls before onCreateView find nothing.
	 */
	PullScrollView scrollView;
	/**
	 * Assigned in initImagePager and handed to lastPageView when ImagePagerAdapter first creates
	 * that page.
	 */
	private ViewPageLastView.PageLastListener pageChangeListener;
	/**
	 * Created with the fragment, so it posts to the looper of the thread that constructed it;
	 * setMainText uses it to defer a delivery refresh.
	 */
	Handler uiHandler = new Handler();
	private boolean hasNormalPromo = false;
	/** 一般活动的展示数 */
	private int normalPromoCount = 0;
	private boolean hasDiscountPromo = false;
	/**
	 * Number of distinct discount subtypes present, so it ranges from 0 to 2: one for the
	 * subtype-1 entry and one for the subtype-2 entry, however many of each appear.
	 */
	private int promoCount = 0;
	/** 是否有店铺活动 */
	private boolean hasShopPromo = false;
	/**
	 * Holds the parsed loveCount from the last bindShopDsr call; it decides whether the count is
	 * shown raw or scaled to units of ten thousand.
	 */
	private int commentCount = 0;
	/** 倒计时类型 **/
	String countDownName = "";
	/** 店铺logo */
	com.nostra13.universalimageloader.core.DisplayImageOptions shopLogoOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.shop_logo_default)
			.showImageForEmptyUri(R.drawable.shop_logo_default).showImageOnFail(R.drawable.shop_logo_default).cacheInMemory(false).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * Retry counter that resetRetryCount sets back to zero.
	 */
	int retryCount = 0;
	/**
	 * At most one timer runs at a time: it is cancelled before a new one is created and again in
	 * onDestroyView.
	 */
	ProductCountDownTimer countDownTimer = null;
	com.nostra13.universalimageloader.core.DisplayImageOptions defaultImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon)
			.showImageOnFail(R.drawable.default_icon).cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * Chooses the direction of the overseas arrow animation in onClick: when true the arrow
	 * rotates back to 0 degrees, otherwise it rotates to 90.
	 */
	boolean overseasExpanded = false;

	/**
	 * Static entry point that lets code holding only a fragment reference reach the private
	 * startCountDownTimer with the layout, end time and name it needs.
	 */
	static void startCountDownTimerFor(ProductMainFragment fragment, View view, String countDownTime,
			String countName) {
		fragment.startCountDownTimer(view, countDownTime, countName);
	}

	static void showBookForMall(ProductMainFragment fragment, View view, ArrayList list) {
		// Reveals the mall book strip and sets it up as a horizontal, non-focusable list whose
		// adapter and item clicks both share the given list.
		view.findViewById(R.id.ll_product_book_for_bh).setVisibility(View.VISIBLE);
		RecyclerView bookForMallRecycler = (RecyclerView) view.findViewById(R.id.product_book_for_bh);
		LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext(),
				LinearLayoutManager.HORIZONTAL, false);
		bookForMallRecycler.setFocusable(false);
		bookForMallRecycler.setLayoutManager(manager);
		bookForMallRecycler.setHasFixedSize(true);
		bookForMallRecycler.addOnScrollListener(new BookForMallScrollListener(fragment, manager, list));
		ProductBookForMallAdapter adapter = new ProductBookForMallAdapter(fragment.mActivity, list);
		((org.byteam.superadapter.RecyclerSupportAdapter) adapter).a(new BookForMallItemClickListener(fragment, list));
		bookForMallRecycler.setAdapter(adapter);
	}

	/**
	 * Applies a stock and delivery response to the sendto views and to the host activity. The
	 * product-level status wins when it is 0 and the product is not presale: for example a
	 * response status of 3 reaches the activity as 0 in that case and as 3 otherwise.
	 */
	static void bindStockResult(ProductMainFragment fragment, ProductStockRequest stockRequest) {
		int stockStatus = stockRequest.stockStatus;
		if (fragment.product.stock_status == 0 && !fragment.product.isPreSale) {
			((ActivityProduct) fragment.mActivity).setStockStatus(0);
		} else {
			((ActivityProduct) fragment.mActivity).setStockStatus(stockStatus);
		}
		boolean inStock = stockRequest.stockStatus != 0;
		String freightText = stockRequest.freightText;
		String sendTimeText = stockRequest.sendTimeText;
		// For presale modes 2 and 4 the delivery time comes from different places: the self-run
		// shop id "0" keeps the server text coloured, other shops use presale_send_date, and
		// without that date the time is blanked so nothing is shown.
		if (fragment.product.is_presale == 2 || fragment.product.is_presale == 4) {
			if ("0".equals(fragment.product.shop_id)) {
				if (!CommonUtils.isEmpty(sendTimeText)) {
					sendTimeText = "<font color='#ff8161'>" + sendTimeText + "</font>";
				}
			} else if (!CommonUtils.isEmpty(fragment.product.presale_send_date)) {
				sendTimeText = "<font color='#ff8161'>" + fragment.product.presale_send_date + "</font>";
			} else {
				sendTimeText = "";
			}
		}
		// A non-zero response status counts as in stock; only then are the send time and freight
		// shown, each only when its text is non-empty.
		if (inStock) {
			if (!CommonUtils.isEmpty(sendTimeText)) {
				String html = "<font color='#ff8161'>" + sendTimeText + "</font>";
				fragment.sendtoTimeTextView.setVisibility(View.VISIBLE);
				fragment.sendtoTimeTextView.setText(Html.fromHtml(html));
			}
			if (!CommonUtils.isEmpty(freightText)) {
				fragment.freightTextView.setVisibility(View.VISIBLE);
				fragment.freightTextView.setText(freightText);
			}
		} else if (!fragment.sendtoAreaTextView.getText().toString().contains(" > 市 > 区")
				&& fragment.product.presale_activity_status != 0 && fragment.product.presale_activity_status != 1) {
			fragment.freightTextView.setVisibility(View.VISIBLE);
			fragment.freightTextView.setText(Html.fromHtml("<font color='#ff8161'>此地址该商品无货</font>"));
		}
	}

	/**
	 * Fills the three book service scores only when the response holds a real object (not
	 * JSONObject.NULL) and the service block exists in the inflated layouts.
	 */
	static void bindBookService(ProductMainFragment fragment, ShopDsrRequest shopDsr) {
		View bookServiceView = fragment.scrollView.findViewById(R.id.ll_book_service);
		if (!JSONObject.NULL.equals(shopDsr.shopDsr) && bookServiceView != null) {
			bookServiceView.setVisibility(View.VISIBLE);
			TextView packScoreView = (TextView) fragment.scrollView.findViewById(R.id.tv_pack_score);
			TextView deliverySpeedView = (TextView) fragment.scrollView.findViewById(R.id.tv_deliveryspeed_score);
			TextView deliveryManView = (TextView) fragment.scrollView.findViewById(R.id.tv_deliveryman_score);
			packScoreView.setText(shopDsr.packScore);
			deliverySpeedView.setText(shopDsr.deliverySpeedScore);
			deliveryManView.setText(shopDsr.deliveryManScore);
		}
	}

	/**
	 * Opens the search screen through the URL dispatcher, the same way searchAuthor does, but
	 * sends the name under the "publisher" key instead of "keyword".
	 */
	static void searchPublisher(ProductMainFragment fragment, String publisher) {
		Bundle bundle = new Bundle();
		bundle.putString("action", "all_search");
		bundle.putString("publisher", publisher);
		bundle.putBoolean("is_prouduct_author_more", true);
		UrlDispatcher.getInstance().build(fragment.mActivity, "search://").navigateWithBundle(bundle);
	}

	static void loadProductsForMall(ProductMainFragment fragment, List list) {
		ProductForMallRequest request = new ProductForMallRequest(fragment.mActivity);
		// Prefers main_product_id when it is non-empty and not "0"; for example main "0" and id
		// "123" request "123". The category path goes along either way.
		request.setProductParams(!TextUtils.isEmpty(fragment.product.main_product_id)
				&& !"0".equals(fragment.product.main_product_id)
				? fragment.product.main_product_id : fragment.product.id, fragment.product.category_path);
		request.setShowLoading(false);
		request.setShowToast(false);
		// Empty list handed to the listener together with the caller's list, so results can be
		// collected while the caller's list is kept.
		ArrayList resultList = new ArrayList<>();
		request.request(new ProductForMallListener(fragment, request, list, resultList));
	}

	static int resetRetryCount(ProductMainFragment fragment) {
		fragment.retryCount = 0;
		return 0;
	}

	/**
	 * Inflates against serveFlowLayout so the item gets layout parameters for that parent without
	 * being attached, then adds the TextView with id item to the flow layout.
	 */
	static void addServeItem(ProductMainFragment fragment, String serveName) {
		TextView itemView = (TextView) LayoutInflater.from(fragment.mActivity)
				.inflate(R.layout.product_sendto_serve_item, fragment.serveFlowLayout, false)
				.findViewById(R.id.item);
		itemView.setText(serveName);
		fragment.serveFlowLayout.addView(itemView);
	}

	static void showPresaleRuleDialog(ProductMainFragment fragment, String title) {
		// The dialog is built only once and then cached, so the title and rule text from the first
		// call are shown on every later call, whatever title is passed.
		if (fragment.presaleRuleDialog == null) {
			fragment.presaleRuleDialog = new Dialog(fragment.mActivity, R.style.dialog_base_cms);
			View contentView = LayoutInflater.from(fragment.mActivity).inflate(R.layout.dialog_presale_rule, null);
			TextView titleView = (TextView) contentView.findViewById(R.id.tv_title);
			TextView ruleView = (TextView) contentView.findViewById(R.id.tv_content);
			titleView.setText(title);
			// The rule string is formatted with presale_rule_time boxed into an Integer for the
			// format argument.
			ruleView.setText(String.format(fragment.getString(R.string.presale_rule),
					Integer.valueOf(fragment.product.presale_rule_time)));
			contentView.findViewById(R.id.tv_submit).setOnClickListener(new PresaleRuleSubmitListener(fragment));
			Window window = fragment.presaleRuleDialog.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			// Fixed 280dp width with content height, centred, and dismissed by a touch outside.
			attributes.width = CommonUtils.dip2px(fragment.mActivity, 280);
			attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(attributes);
			fragment.presaleRuleDialog.setContentView(contentView);
			fragment.presaleRuleDialog.setCanceledOnTouchOutside(true);
		}
		fragment.presaleRuleDialog.show();
	}

	static void searchAuthorFor(ProductMainFragment fragment, String authorName) {
		fragment.searchAuthor(authorName);
	}

	static void openLongComments(ProductMainFragment fragment) {
		// Position 1 opens the long comments and position 0 the short ones; openComments passes
		// the position to the activity unchanged.
		fragment.openComments(1);
	}

	static void openShortComments(ProductMainFragment fragment) {
		fragment.openComments(0);
	}

	/**
	 * 创建商品操作fragment实例
	 * 
	 * @return 返回商品操作fragment实例
	 */
	public static ProductMainFragment newInstance(Product product, String category) {
		// Packs the product as a Serializable and the category string into the arguments, which
		// onCreate reads back; the Product class must therefore be serializable.
		ProductMainFragment fragment = new ProductMainFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		bundle.putString("productCategory", category);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast ties this fragment to ActivityProduct; attaching it to any other activity
		// throws ClassCastException.
		this.activity = (ActivityProduct) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Arguments are required here: onCreate dereferences the bundle and the product without
		// null checks.
		product = (Product) bundle.getSerializable("product");
		productCategory = bundle.getString("productCategory");
		// 设置颜色尺码商品的促销信息到基础促销信息对象上
		if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null) {
			setPriceInfo(product.colorSizeItem.priceInfo);
		}
		// Product price info overrides product.proList when both exist, and setPriceInfo also
		// copies its list back into product.proList.
		if(promList == null) {
		    promList = product.proList;
		    if(product.priceInfo != null) {
		        promList = product.priceInfo.proList;
		        setPriceInfo(product.priceInfo);
		    }
		}
		// The download manager is borrowed from the host activity; bindEbookButton only offers the
		// ebook read button when it is non-null.
		downloadManager = ((ActivityProduct)mActivity).downloadManager;
		// Categories "1" and "4" count as books; this flag changes the image pager height and page
		// padding.
		isBookCategory = "1".equals(productCategory) || "4".equals(productCategory);
		
		// Recomputes the promotion flags for the path where promList came straight from
		// product.proList without setPriceInfo, which would otherwise leave them all false.
		resetPromoFlags();
		
		arrowUpDrawable = getResources().getDrawable(R.drawable.icon_list_arrow_up);
		arrowDownDrawable = getResources().getDrawable(R.drawable.icon_list_arrow_down);
		grayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.product_text_gray));
		readLabel = Html.fromHtml("&nbsp&nbsp<font>阅 读</font>&nbsp&nbsp");
		readPadding = CommonUtils.dip2px(getContext(), 8);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the returned PullScrollView is the fragment's root and every
		// later findViewById goes through it.
		scrollView = (PullScrollView) inflater.inflate(R.layout.product_main_fragment_layout,
		        null);
		// Pull-to-bottom events go to a listener that keeps a reference to this fragment.
		scrollView.setOnScrollToBottomListener(new ScrollBottomListener(this));
		// Only category "1" takes this book order; category "4" uses the general branch, though
		// other methods still treat it as a book through isBookCategory.
		if ("1".equals(productCategory)) {
			/**
			 * 父容器
			 */
			LinearLayout containerView = (LinearLayout) scrollView.findViewById(R.id.product_main_fragment_container);
			// Sections are appended to the container in the order of these calls, so moving a call
			// moves that section on screen.
			inflateLayout(containerView, R.layout.product_component_top_layout);
			addBookDownloadBanner(containerView);
			inflateLayout(containerView, R.layout.product_component_image_layout);
			// Must follow the image layout inflation, since it finds the pager and indicator by id
			// in scrollView.
			initImagePager();
			addTopBanner(containerView);
			// The vip_price_ab flag picks the info layout; bindProductInfo and the methods it
			// calls then look up ids in whichever layout was added.
			bindProductInfo(inflateLayout(containerView, LoginHelper.isEnabled(mActivity, "vip_price_ab")
							? R.layout.product_component_info_layout : R.layout.product_component_book_maininfo_layout));
			addPromoBottomBanner(containerView);
			
			// For presale modes 2 and 4 the score section moves below the ebook entry instead of
			// sitting here, so it is added exactly once either way.
			if (product.is_presale != 2 && product.is_presale != 4) {
				addBookScoreSection(containerView);
			}
			/* 促销区 */
			if ((hasDiscountPromo || hasNormalPromo || hasShopPromo || hasLimitPromo) && product.isShowPromo) {
				inflateLayout(containerView, R.layout.product_line_layout);
				inflateLayout(containerView, R.layout.product_component_promotion_layout);
				updatePromotions();
			}
			addCouponSection(containerView);
			inflateLayout(containerView, R.layout.product_line_layout);
			addVirtualBindSection(containerView);
			addEbookSection(containerView); // 电子书
			if (product.is_presale == 2 || product.is_presale == 4) {
				addBookScoreSection(containerView);
			}

			/*作者 出版 排名 分类*/
			boolean hasAuthor = !CommonUtils.isEmpty(product.publicInfo.author_name)
			        && product.author_arr.size() > 0;
			View authorView = addPublishInfoItem(containerView, "作者", hasAuthor, hasAuthor);
			bindAuthor(authorView);
			// 出版社
			if (!TextUtils.isEmpty(product.publisher.trim())) {
				View publishView = addPublishInfoItem(containerView, "出版", true, true);
				TextView publishTime = (TextView) publishView.findViewById(R.id.product_book_publishinfo_content);
				String content = product.publisher.trim();
				if (!TextUtils.isEmpty(product.publish_date)) {
					// A date with one hyphen, like "x-y", splits into two parts formatted through
					// the publsh_date string; other shapes are appended unchanged. The result is
					// written back into product.publish_date.
					if (product.publish_date.contains("-")) {
						String[] datasFormat = product.publish_date.split("-");
						if (datasFormat != null && datasFormat.length == 2) {
							product.publish_date = String.format(getResources().getString(R.string.publsh_date), datasFormat[0], datasFormat[1]);
						}
					}
					content += "，" + product.publish_date;
				}
				publishTime.setText(content);
				publishView.setOnClickListener(new PublisherClickListener(this));
			}
			// 排行
			View bangView = addPublishInfoItem(containerView, "排名", true, true);
			((TextView) bangView.findViewById(R.id.product_book_publishinfo_click)).setText("查看榜单");
			bangView.setVisibility(View.GONE);
			bindBang(bangView);

			if (!TextUtils.isEmpty(product.book_detail_category)) {
				// 分类
				View catView = addPublishInfoItem(containerView, "分类", false, true);
				((TextView) catView.findViewById(R.id.product_book_publishinfo_content))
				        .setText(product.book_detail_category);
				catView.setOnClickListener(new CategoryClickListener(this));
			}

			inflateLayout(containerView, R.layout.product_line_layout);
			addPodSection(containerView);

			// View.inflate attached to the container returns the container, so bindSendtoSection
			// searches the whole container for its ids.
			bindSendtoSection(inflateLayout(containerView, R.layout.product_component_sendto_layout));

			inflateLayout(containerView, R.layout.product_line_layout);
			addMerchantMoreSection(containerView);
			// 相关系列
			if (LoginHelper.isEnabled(mActivity, "app_book_product_choose_ab")) {
				addRelatedSeries(containerView);
			}
			// Category paths starting with "01" get separate short and long comment sections, both
			// hidden until their cached requests report; other paths get the single generic
			// comment section.
			if (!TextUtils.isEmpty(product.category_path) && product.category_path.startsWith("01")) {
				// 短评
				View commentLayout = inflateLayout(containerView, R.layout.product_component_book_comment_layout).findViewById(R.id.product_component_comment_layout_id);
				commentLayout.setVisibility(View.GONE);
				CommentListRequest commentListRequest = new CommentListRequest(mActivity);
				commentListRequest.setShowLoading(false);
				// Same request type as the generic comment section, but the third mode argument is
				// "2" here and "3" there.
				commentListRequest.setCommentParams(product.id, product.main_product_id, product.product_medium, "2", "1",
						"2", "");
				commentListRequest.setShowToast(false);
				commentListRequest.requestWithCache(new ShortCommentListener(this, commentListRequest, commentLayout));
				
				inflateLayout(containerView, R.layout.product_line_layout);
				// 长评
				View fLayout = inflateLayout(containerView, R.layout.product_component_book_long_comment_layout);
				View longCommentLayout = fLayout.findViewById(R.id.product_component_book_long_comment_layout_id);
				longCommentLayout.setVisibility(View.GONE);
				// The divider below long comments is created hidden so it can appear together with
				// the long comment block when that has content.
				View line = View.inflate(mActivity, R.layout.product_line_layout, null);
				containerView.addView(line);
				line.setVisibility(View.GONE);
				LongCommentRequest longCommentRequest = new LongCommentRequest(mActivity, product.id,
						product.main_product_id, product.product_medium, "1");
				longCommentRequest.setPageType("2");
				longCommentRequest.setShowLoading(false);
				longCommentRequest.setShowToast(false);
				longCommentRequest.requestWithCache(new LongCommentListener(this, longCommentRequest, longCommentLayout, line));
			} else {
				addCommentSection(containerView);
			}

			// The banner flag decides whether the banner goes before the shop section or after the
			// book list, so it is added once either way.
			boolean product_book_position = LoginHelper.isEnabled(mActivity, "book_product_banner_position");
			if (product_book_position) {
				addBannerImage(containerView);
			}
			
			// A shop id other than "0" uses the shop layouts (type "6" gets the plain one, any
			// other type the all-products one); id "0" uses the self-run layouts. shop_type must
			// be non-null because equals is called on it.
			String shopId = product.shop_id;
			String shop_type = product.shop_type;
			if (!CommonUtils.isEmpty(shopId) && !CommonUtils.isEmpty(product.shop_name)) {
				if (!shopId.equals("0")) {
					if (!shop_type.equals("6")) {
						bindShop(inflateLayout(containerView, R.layout.product_component_shop_all_product_layout));
					} else {
						bindShop(inflateLayout(containerView, R.layout.product_component_shop_layout));
					}

				} else if (shopId.equals("0")) {
					if (!shop_type.equals("0") && !CommonUtils.isEmpty(shop_type)) {
						bindSelfShop(inflateLayout(containerView, R.layout.product_component_self_book_shop_all_product_layout));
					} else {
						bindSelfShop(inflateLayout(containerView, R.layout.product_component_self_book_shop_layout));
					}
				}
				
				inflateLayout(containerView, R.layout.product_line_layout);
			}
			
			// Runs after the sendto and shop layouts are attached because it looks up sendto_line
			// and the service layout by id in scrollView and its result handler binds shop views
			// the same way.
			loadServiceSection();
			
			if(!LoginHelper.isEnabled(mActivity, "app_book_product_choose_ab")) {
				addRelatedSeries(containerView);
			}

			bindRecommend(inflateLayout(containerView, R.layout.product_detail_for_book_recommend_layout));
			if ("1".equals(productCategory)
					|| "4".equals(productCategory)) {
				/* 图书列表 */
				View bookListView = scrollView.findViewById(R.id.product_book_list);
				bookListView.setVisibility(View.GONE);
				// The book list section is hidden until its request reports through the listener
				// holding the list view.
				ProductBookListRequest listRequest = new ProductBookListRequest(mActivity, product.id);
				listRequest.setShowLoading(false);
				listRequest.setShowToast(false);
				listRequest.request(new BookListListener(this, listRequest, bookListView));
			}
			
			if(!product_book_position) {
				addBannerImage(containerView);
			}
			
			inflateLayout(containerView, R.layout.product_component_tail_layout);
			inflateLayout(containerView, R.layout.product_bottom_layout);
			// Called last so the price view from the info layout already exists; it only does
			// anything in debug builds.
			bindPriceClick();
		} 
		else {
			//拼装商品页
			LinearLayout containerView = (LinearLayout) scrollView.findViewById(R.id.product_main_fragment_container);
			/* 图片 区 */
			inflateLayout(containerView, R.layout.product_component_top_layout);
			
			addBookDownloadBanner(containerView);
			inflateLayout(containerView, R.layout.product_component_image_layout);
			initImagePager();
			addTopBanner(containerView);
			bindProductInfo(inflateLayout(containerView, LoginHelper.isEnabled(mActivity,
							"vip_price_ab") ? R.layout.product_component_info_layout
							: R.layout.product_component_maininfo_layout));
			addPromoBottomBanner(containerView);
			/* 促销区 */
			promoLine = View.inflate(mActivity, R.layout.product_line_layout, null);
			containerView.addView(promoLine);
			inflateLayout(containerView, R.layout.product_component_promotion_layout);
			if ((hasDiscountPromo || hasNormalPromo || hasShopPromo || hasLimitPromo) && product.isShowPromo) {
				updatePromotions();
			}
			addCouponSection(containerView);
			inflateLayout(containerView, R.layout.product_line_layout);
			addVirtualBindSection(containerView);
			
			addEbookSection(containerView);
		    addPodSection(containerView);

			// Colour and size selection exists only in the general branch; addColorSizeSection
			// itself also returns early for book categories.
			addColorSizeSection(containerView);
			bindSendtoSection(inflateLayout(containerView, R.layout.product_component_sendto_layout));
			inflateLayout(containerView, R.layout.product_line_layout);
			addMerchantMoreSection(containerView);
			addCommentSection(containerView);
			
			String shopId = product.shop_id;
			String shop_type = product.shop_type;

			if (!CommonUtils.isEmpty(shopId) && !CommonUtils.isEmpty(product.shop_name)) {

				if (!shopId.equals("0")) {
					if (!shop_type.equals("6")) {
						bindShop(inflateLayout(containerView,
								R.layout.product_component_shop_all_product_layout));
					} else {
						bindShop(inflateLayout(containerView,
								R.layout.product_component_shop_layout));
					}

				} else if (shopId.equals("0")) {
					// A self-run shop section is added only when dd_shop_id is present; shop_type
					// "0" or empty picks the plain layout.
					if (!CommonUtils.isEmpty(product.dd_shop_id)) {
						if (!shop_type.equals("0") && !shop_type.equals("")) {

							bindSelfShopView(inflateLayout(containerView,
									R.layout.product_component_self_book_shop_all_product_layout));
						} else {
							bindSelfShopView(inflateLayout(containerView,
									R.layout.product_component_selfshop_layout));

						}

					}

				}
				
				// The divider is added for any product with a shop id and name, even when the
				// self-run branch skipped its layout.
				inflateLayout(containerView, R.layout.product_line_layout);
			}
			
			loadServiceSection();
			bindRecommend(inflateLayout(containerView, R.layout.product_detail_for_book_recommend_layout));
			addBannerImage(containerView);
			inflateLayout(containerView, R.layout.product_component_tail_layout);
			inflateLayout(containerView, R.layout.product_bottom_layout);
			bindPriceClick();
		}

		return scrollView;
	}

	private void addBookDownloadBanner(LinearLayout containerView) {
		// Both switches must be open for the banner to be built; refreshBookDownloadBanner later
		// consults only the second one.
		if (!SwitchConfig.getInstance(mActivity).isOpen("showbookdownload") || !SwitchConfig.getInstance(mActivity).isOpen("switchbookdownload")) {
			return;
		}
		if ("1".equals(productCategory) || "4".equals(productCategory)) {
			// The exposure event is logged before the banner is inflated, whether or not the
			// reader icon later loads.
			AppLogger.onEvent(mActivity, 1010, 6403, "", "pid=" + product.id, 0, "floor=显示书友读书banner");
			inflateLayout(containerView, R.layout.product_component_book_banner_layout);

			View bookDownloadBanner = scrollView.findViewById(R.id.book_download_banner);
			ImageView readerIcon = (ImageView) scrollView.findViewById(R.id.iv_book_download_reader);
			readerIcon.setOnClickListener(new ReaderIconClickListener(this));
			// The banner and icon are handed to the loading listener so they can be shown or
			// hidden once the image result is known.
			ImageLoader.getInstance().displayWithListener(mActivity, product.ddreader_download_url, readerIcon,
					new BookBannerLoadingListener(this, bookDownloadBanner, readerIcon));
			scrollView.findViewById(R.id.v_book_download_close).setOnClickListener(new BookBannerCloseListener(this, bookDownloadBanner));
		}
	}

	/**
	 * Toggles an already built download banner when the second switch changes; it does nothing if
	 * the banner was never added or the view is gone.
	 */
	public final void refreshBookDownloadBanner() {
		if (scrollView != null && mActivity != null) {
			View bookDownloadBanner = scrollView.findViewById(R.id.book_download_banner);
			if (bookDownloadBanner != null) {
				boolean showBookDownload = SwitchConfig.getInstance(mActivity).isOpen("switchbookdownload");
				bookDownloadBanner.setVisibility(showBookDownload ? View.VISIBLE : View.GONE);
			}
		}
	}

	private void bindSelfShop(View fview) {
		ImageView logoView = (ImageView) fview.findViewById(R.id.product_component_selfshop_logo);
		TextView tv = (TextView) fview.findViewById(R.id.product_component_selfshop_name);
		ImageLoader.getInstance().display(this.mActivity, this.product.shopLogoUrl, logoView);
		tv.setText(this.product.shop_name);
		// Without a shop URL the name loses its compound drawable and no click listener is set, so
		// the row does nothing when tapped.
		if (TextUtils.isEmpty(this.product.app_shop_url)) {
			tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			fview.findViewById(R.id.product_component_selfshop).setOnClickListener(new SelfShopClickListener(this));
		}
		// The book service block is revealed only for the self-run shop with type "0" or empty;
		// shop_id and shop_type must be non-null.
		if (this.product.shop_id.equals("0") && (this.product.shop_type.equals("0") || this.product.shop_type.equals(""))) {
			fview.findViewById(R.id.ll_book_service).setVisibility(View.VISIBLE);
		}
	}

    private void addBookScoreSection(LinearLayout containerView) {
		if (!TextUtils.isEmpty(product.category_path) && product.category_path.startsWith("01")) {
			int lay = R.layout.product_component_book_score_layout;
			// The A/B flag chooses the score layout variant; only the enabled variant gets a
			// divider above it.
			if (!LoginHelper.isEnabled(mActivity, "app_book_product_score_ab")) {
				lay = R.layout.product_component_book_score_b_layout;
			}
            if (LoginHelper.isEnabled(mActivity, "app_book_product_score_ab")) {
                scoreLine = View.inflate(mActivity.getApplicationContext(), R.layout.product_line_layout, null);
                containerView.addView(scoreLine);
            }
            // 图书评分 默认隐藏
			inflateLayout(containerView, lay);
			// The score block and its divider start hidden and are expected to be revealed when
			// loadBookScore's result arrives.
			scrollView.findViewById(R.id.product_component_book_score_root)
			        .setVisibility(View.GONE);
			if (null != scoreLine) {
				scoreLine.setVisibility(View.GONE);
			}
			loadBookScore();
		}
	}

    /** 加载图书评分 */
	public final void loadBookScore() {
		// Only category "1" requests a score, so for category "4" the section stays hidden even
		// though it was inflated.
		if ("1".equals(productCategory)) {
			ProductScoreRequest request = new ProductScoreRequest(mActivity, product.id,
			        product.main_product_id);
			request.setShowLoading(false);
			request.setShowToast(false);
			request.request(new BookScoreListener(this, request));
		}
	}

	/** 评论详情评价按钮和数量 */
	public final void setScore(ProductScore productScore) {
        // The score is stored so other code can read it; this method requires that the score
        // layout was inflated.
        this.productScore = productScore;
        TextView checkBtn = (TextView) scrollView.findViewById(R.id.product_component_book_score_for_user_tv);
        TextView numTv = (TextView) scrollView .findViewById(R.id.product_component_book_score_num);
        // Counts of 10000 or more are shown in units of ten thousand through formatScore: 12345
        // gives 1.2345 and then "1.2万". 9999 is shown as "9999".
        numTv.setText((productScore.total_comment_num >= 10000 ? formatScore(
                productScore.total_comment_num / 10000d) + "万" : "" + productScore.total_comment_num
                ) + "人评论");
        // A score of 0 shows the write-a-comment prompt; any other score is cast to int, so 4.8
        // shows as 4.
        checkBtn.setText(productScore.score == 0 ? "我要写评论" : "我对本书的评分：" + (int) productScore.score + "分");
	}

	private void addPodSection(LinearLayout containerView) {
		// A pod product gets its block followed by a divider; otherwise nothing is added.
		if (product.pod_type) {
			inflateLayout(containerView, R.layout.product_component_pod_layout);
			inflateLayout(containerView, R.layout.product_line_layout);
		}
	}

	/** 加载虚拟捆绑组件 */
	private void addVirtualBindSection(LinearLayout containerView) {
		if(product.is_virtual_bind_product) {
			// The sub-product block and its divider are added hidden; the request's listener
			// receives both plus the list so it can reveal them when there are items.
			View guessLayout = View.inflate(mActivity, R.layout.view_product_guess, null);
			containerView.addView(guessLayout);
			guessLayout.setVisibility(View.GONE);
			View line = View.inflate(mActivity, R.layout.product_line_layout, null);
			containerView.addView(line);
			line.setVisibility(View.GONE);
			((TextView) scrollView.findViewById(R.id.tv_guess_title)).setText("本套餐包含以下子商品");
			scrollView.findViewById(R.id.tv_guess_more).setVisibility(View.GONE);
			RecyclerView guessHs = (RecyclerView) scrollView.findViewById(R.id.rcv_guess);
			guessHs.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
			guessHs.setHasFixedSize(true);
			guessHs.setFocusable(false);
			GuessRequest guessRequest = new GuessRequest(mActivity, product.id);
			guessRequest.setShowLoading(false);
			guessRequest.setShowToast(false);
			guessRequest.request(new VirtualBindListener(this, guessRequest, guessLayout, line, guessHs));
		}
	}

    /** 优惠券 */
    private void addCouponSection(LinearLayout containerView) {
		if (product.mCoupons != null && product.mCoupons.size() > 0) {
			// A thin separator follows an earlier promotion section (limit-only promotions do not
			// count); otherwise a full divider is used.
			if (hasDiscountPromo || hasNormalPromo || hasShopPromo) {
				inflateLayout(containerView, R.layout.product_small_line_layout);
			} else
			{
				inflateLayout(containerView, R.layout.product_line_layout);
			}
			inflateLayout(containerView, R.layout.danpin_coupon_item);
			scrollView.findViewById(R.id.product_coupon).setOnClickListener(new CouponClickListener(this));
			CommentFlowLayout fl = (CommentFlowLayout) scrollView.findViewById(R.id.danpin_coupon_fl);
			// The coupon chips are limited to one line in the flow layout.
			fl.setMaxLines(1);
			fl.setAdapter(new CouponFlowAdapter(this, product.mCoupons));
		}
	}

	private void addTopBanner(LinearLayout containerView) {

		if (!TextUtils.isEmpty(product.banner_image)) {
			// View.inflate with a root attaches the banner and returns the root container, so the
			// lookup below searches the whole container.
			View bannerPromoView = View.inflate(mActivity,
					R.layout.product_component_promo_banner_layout, containerView);
			ImageView adIv = (ImageView) bannerPromoView.findViewById(R.id.product_banner_promo_top_img);
			// The image starts hidden; the loading listener receives the view so it can be shown
			// once the image loads.
			adIv.setVisibility(View.GONE);
			ImageLoader.getInstance().displayWithListener(mActivity, product.banner_image, adIv, new TopBannerLoadingListener(this, adIv));
		}
	}

	private void addPromoBottomBanner(LinearLayout containerView) {
		// Both an image and a word are required; if either is missing the bottom banner and its
		// divider are not added.
		if (!TextUtils.isEmpty(product.promotion_image)
		        && !TextUtils.isEmpty(product.promotion_word)) {
			inflateLayout(containerView, R.layout.product_line_layout);
			View tempLayout = View.inflate(mActivity,
			        R.layout.product_component_promo_bot_banner_layout, containerView);
			ImageView promoBottomImage = (ImageView)tempLayout.findViewById(R.id.product_promo_bot_img);
			TextView promoBottomTextView = (TextView)tempLayout.findViewById(R.id.product_promo_bot_text);
			
			promoBottomTextView.setText(product.promotion_word);

			promoBottomImage.setOnClickListener(new PromoBannerClickListener(this));

			ImageLoader.getInstance().display(mActivity, product.promotion_image, promoBottomImage);

		}
	}
	
	private void addRelatedSeries(LinearLayout containerView) {
		if(product.relationproducts != null && product.relationproducts.size() > 0) {
			// Inflated without a parent and added by hand, so view is the section itself and its
			// lookups stay inside it.
			View view = View.inflate(mActivity, R.layout.product_component_guess, null);
			containerView.addView(view);
			AppLogger.onEvent(mActivity, 1010, 6403, "", "pid="+product.id , 0, "main_pid="+product.id+"#model_name=mb_product_relate_buy");
			// The second exposure event names the last related product and uses the list size as
			// its position.
			AppLogger.onEvent(mActivity, 1010, 6547, "", "pid="+product.id , 0, "main_pid="+product.id+"#pid="+product.relationproducts.get(product.relationproducts.size()-1).id+"#position="+product.relationproducts.size()+"#model_name=mb_product_relate_buy");
			view.findViewById(R.id.producu_guess);
			((TextView) view.findViewById(R.id.product_guess_title)).setText("相关系列好书");
			RecyclerView guessHs = (RecyclerView) view.findViewById(R.id.product_guess_hs);
			// A one-row horizontal grid, so the related products scroll sideways in a single line.
			guessHs.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
			guessHs.setFocusable(false);
			guessHs.setHasFixedSize(true);
			ProductGuessAdapter adapter = new ProductGuessAdapter(mActivity, product.relationproducts, "", true);
			adapter.setModelName("相关系列好书");
			adapter.setMainProductId(product.id);
			guessHs.setAdapter(adapter);
			inflateLayout(containerView, R.layout.product_line_layout);
		}
	}

	/** 电子书入口 */
	private void addEbookSection(LinearLayout containerView) {
		// 是否有电子书
		boolean hasEbook = product.has_ebook && product.is_support_buy_ebook
		        && !CommonUtils.isEmpty(product.ebook_pid);
		double ebookPrice = 0.0;
		// A missing or unparseable price leaves 0.0, which counts as free below. A null string
		// throws NullPointerException rather than NumberFormatException.
		try {
			ebookPrice = Double.parseDouble(product.ebook_price);
		} catch (NumberFormatException e) {
		}
		boolean free = ebookPrice <= 0.0;

		TextView ebookTextView = null;
		View ebookLinearLayoutView = null;

		// In the new template the container and the price text are separate views. In the old
		// template the text view doubles as the click target, except for presale modes 2 and 4,
		// which hide it and add a separate ebook row.
		if(LoginHelper.isEnabled(mActivity,"vip_price_ab")){//新模板
			ebookLinearLayoutView = scrollView.findViewById(R.id.product_component_buy_ebook);
			ebookTextView = (TextView) scrollView.findViewById(R.id.product_component_buy_ebook_tv);
			ebookLinearLayoutView.setVisibility(hasEbook ? View.VISIBLE : View.GONE);
		}else{//旧模板
			ebookTextView = (TextView) scrollView.findViewById(R.id.product_component_buy_ebook);
			// The old template uses INVISIBLE rather than GONE, so the hidden entry still takes up
			// its space.
			ebookTextView.setVisibility(hasEbook ? View.VISIBLE : View.INVISIBLE);

			if (hasEbook) {
				if (product.is_presale != 2 && product.is_presale != 4) {
					ebookLinearLayoutView = ebookTextView;
				} else {
					ebookTextView.setVisibility(View.GONE);
					inflateLayout(containerView, R.layout.product_ebook_item);
					inflateLayout(containerView, R.layout.product_line_layout);
					ebookTextView = (TextView) scrollView.findViewById(R.id.product_ebook_price);
					ebookLinearLayoutView = scrollView.findViewById(R.id.product_ebook);
				}
			}
		}
		if(ebookTextView != null){
			
			// The text is "电子书" followed by the free label or a yen sign and the formatted price;
			// it is set even when the entry is hidden.
			CharSequence sb = new StringBuilder("电子书").append(free ? mActivity.getResources()
                    .getString(R.string.product_buy_ebook_free) : "¥"
                    + CommonUtils.formatPrice(product.ebook_price));
            CharSequence index = null;
			if (product.is_presale != 2 && product.is_presale != 4) {
				// Outside presale the first four characters shrink to 80 percent, or the whole
				// text when free, so the price digits stay full size.
				index = new SpannableString(sb);
				 ((SpannableString) index).setSpan(new RelativeSizeSpan(0.8f), 0, free ? sb.length() : 4,
						 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else{
				 // For presale the three-character label is greyed instead of shrunk.
				 index = highlightPrefix(3,sb);
			}
			ebookTextView.setText(index);
		}
		if(ebookLinearLayoutView != null){
			ebookLinearLayoutView.setOnClickListener(new EbookClickListener(this));
		}
	}

	/** 加载更多商家销售组件 */
	private void addMerchantMoreSection(LinearLayout containerView) {
		// Both spuNum and spuId must be present for the more-merchants row.
		boolean hasMoreMerchat = (!CommonUtils.isEmpty(product.spuNum))
				&& (!CommonUtils.isEmpty(product.spuId)) ? true : false;
		if (hasMoreMerchat) {
			View moreMerchatView = inflateLayout(containerView, R.layout.product_component_more_merchat_layout);
			TextView productMoreMerchat = (TextView) moreMerchatView.findViewById(R.id.product_component_more_merchat);
			// The HTML joins the front and back strings around the coloured count, with
			// non-breaking spaces as a gap.
			Spanned text = Html.fromHtml(mActivity.getResources().getString(R.string.product_more_merchat_front)+ "&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp" + "<font color='#ff8161'>"
					+ product.spuNum + "</font>" + mActivity.getResources().getString( R.string.product_more_merchat_back));
			// The first four characters are greyed; the text must have at least four characters or
			// setSpan throws.
			SpannableStringBuilder ssBuilder = highlightPrefix(4, text);
			productMoreMerchat.setText(ssBuilder);
			productMoreMerchat.setOnClickListener(ProductMainFragment.this);

			inflateLayout(containerView, R.layout.product_line_layout);
		}
	}

	/** 作者 出版 分类等信息条目 */
	private View addPublishInfoItem(ViewGroup container, String name,
			boolean showClick, boolean showArrow) {
		// Inflated with the container for layout parameters but not attached, then added
		// explicitly, so the returned view is the row itself.
		View publishInfoItemView = LayoutInflater.from(mActivity).inflate(
				R.layout.product_book_publish_info_item, container, false);
		container.addView(publishInfoItemView);

		View clickView = (View) publishInfoItemView
				.findViewById(R.id.product_book_publishinfo_click);
		clickView.setVisibility(showClick ? View.VISIBLE : View.GONE);
		View arrowView = (View) publishInfoItemView
				.findViewById(R.id.product_book_publishinfo_arraw);
		arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);

		TextView nameTextView = (TextView) publishInfoItemView
				.findViewById(R.id.product_book_publishinfo_name);
		nameTextView.setText(name);
		return publishInfoItemView;
	}

	private View inflateLayout(LinearLayout container,int resource){
		// Uses the application context and attaches to the container, which makes View.inflate
		// return the container rather than the new layout; callers that search the result
		// therefore search the whole container and get the first matching id.
		return View.inflate(mActivity.getApplicationContext(),resource, container);
	}

	private void bindRecommend(View v) {
		// The hot block starts hidden; each request listener below receives it so it can be
		// revealed when results come in.
		View hotView = v.findViewById(R.id.book_hot);
		hotView.setVisibility(View.GONE);
		View moreView = v.findViewById(R.id.product_book_detail_recommend_title_right_more);
		View arrowView = v.findViewById(R.id.product_book_detail_recommend_title_right_arrow);
		// A two-row horizontal grid for the guess list; its scroll listener gets the same layout
		// manager.
		GridLayoutManager guessLayoutManager = new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
		/*猜你喜欢区域*/
		bookGuessRecycler = (RecyclerView) v.findViewById(R.id.product_book_guess_reco);
		bookGuessRecycler.setLayoutManager(guessLayoutManager);
		bookGuessRecycler.setFocusable(false);
		bookGuessRecycler.setHasFixedSize(true);
		bookGuessRecycler.addOnScrollListener(new GuessScrollListener(this, guessLayoutManager));
		LinearLayoutManager adGuessLayoutManager = new LinearLayoutManager(getContext(),
		        LinearLayoutManager.HORIZONTAL, false);
		bookAdRecycler = (RecyclerView) v.findViewById(R.id.product_book_guess_ad);
		bookAdRecycler.setLayoutManager(adGuessLayoutManager);
		bookAdRecycler.setFocusable(false);
		bookAdRecycler.setHasFixedSize(true);

		// 图书商品
		if ("1".equals(product.productCategory) || "4".equals(product.productCategory)) {
			moreView.setVisibility(View.VISIBLE);
			arrowView.setVisibility(View.VISIBLE);
			
			// 猜你喜欢灰度用户
			boolean hasUserPro = LoginHelper.isEnabled(mActivity, "product_gray_user");
			// Only gray-flagged users get the also-buy request; the flag is also passed to the ad
			// request so that request knows which group the user is in.
			if (hasUserPro) {
				BookAlsoBuyRequest buyRequest = new BookAlsoBuyRequest(
				        mActivity, product.id);
				buyRequest.setShowLoading(false);
				buyRequest.setShowToast(false);
				buyRequest.request(new AlsoBuyListener(this, buyRequest, hotView));
			}

			GuessAdRequest guessAdRequest = new GuessAdRequest(mActivity, product.id, product.category_id);
			guessAdRequest.setGrayUser(hasUserPro);
			guessAdRequest.setShowLoading(false);
			guessAdRequest.setShowToast(false);
			guessAdRequest.request(new GuessAdListener(this, guessAdRequest, hotView));
		} else { // 泛商品
			// Non-book products hide the more link and arrow and use a single guess request
			// instead.
			moreView.setVisibility(View.GONE);
			arrowView.setVisibility(View.GONE);
			BookGuessRequest bookGuessRequest = new BookGuessRequest(
			        mActivity, product.id, product.category_id);
			bookGuessRequest.setShowToast(false);
			bookGuessRequest.setShowLoading(false);
			bookGuessRequest.request(new BookGuessListener(this, bookGuessRequest, hotView));
		}  
	}

	private void addBannerImage(LinearLayout containerView) {
		if (!TextUtils.isEmpty(product.bannerImage)) {
			// View.inflate with a root returns the container, so the banner image found is the
			// first view with that id in the container.
			View bannerView = View.inflate(mActivity, R.layout.product_component_banner_layout,containerView);
			ImageView bannerImage = (ImageView) ((View) bannerView).findViewById(R.id.product_banner_img);
			// This fragment handles the click, and onClick opens bannerLink for that id.
			bannerImage.setOnClickListener(this);
			ImageLoader.getInstance().displayWithListener(mActivity, product.bannerImage, bannerImage, new BannerLoadingListener(this, bannerImage));
			inflateLayout(containerView, R.layout.product_line_layout);
		}
	}

	private void addCommentSection(LinearLayout containerView) {
		
		// The comment block is hidden until its listener decides to show it; the divider is added
		// after the request starts.
		View commentLayout = inflateLayout(containerView, R.layout.product_component_comment_layout).findViewById(R.id.product_component_comment_layout_id);
		commentLayout.setVisibility(View.GONE);
		CommentListRequest commentRequest = new CommentListRequest(mActivity);
		commentRequest.setShowLoading(false);
		commentRequest.setCommentParams(product.id, product.main_product_id, product.product_medium, "2", "1", "3", "");
		commentRequest.setShowToast(false);
		commentRequest.request(new CommentListener(this, commentRequest, commentLayout));
		inflateLayout(containerView, R.layout.product_line_layout);
	}

    /**
	 * 格式化评分显示
	 */
	public static String formatScore(double score) {
		// Rounds twice: first to two decimals with String.format, then to one with HALF_UP. 1.2345
		// gives "1.23" and then "1.2"; 1.249 gives "1.25" and then "1.3". String.format uses the
		// US locale. Any text BigDecimal cannot parse, or any other failure, yields an empty
		// string.
		String result = "";
		try {
			BigDecimal b = new BigDecimal(String.format(Locale.US, "%.2f", score));
			result = b.setScale(1, BigDecimal.ROUND_HALF_UP) + "";
		} catch (Throwable e) {
		}
		return result;
	}

	/** 颜色尺码 */
	private void addColorSizeSection(LinearLayout containerView) {
		/*先判定是否是套餐*/
		if(product.relationproducts != null && product.relationproducts.size() > 0) {
			/**
			 *  item => 套餐
			 */
			View view = inflateLayout(containerView, R.layout.product_component_color_size_layout);
			// A non-empty relationproducts list turns the row into a package chooser: its label is
			// the related entry whose id matches this product, and its image is the first small
			// image, so smallImages must be non-empty.
			colorSizeLayout = (View)view.findViewById(R.id.product_cs_layout);
			colorSizeTextView = (TextView) view .findViewById(R.id.product_component_cs_tv);
			colorSizeImageView = (ImageView) view .findViewById(R.id.product_component_cs_civ);
			for(BaseProductInfo info : product.relationproducts){
				if(product.id.equals(info.id)){
					colorSizeTextView.setText(info.name);
					break;
				}
			}
			colorSizeImageView.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().display(mActivity, product.smallImages.get(0), colorSizeImageView);
			colorSizeTextView.setOnClickListener(new PackageClickListener(this));
			inflateLayout(containerView, R.layout.product_line_layout);
		}
		else if(((ActivityProduct)mActivity).hideColorSize || "1".equals(productCategory) || "4".equals(productCategory) || product == null || product.productItems.isEmpty()){
			return;
		}else {
			/**
			 * item => 颜色尺码
			 */
			View thisView = inflateLayout(containerView, R.layout.product_component_color_size_layout);
			colorSizeLayout = thisView.findViewById(R.id.product_cs_layout);
			colorSizeTextView = (TextView) thisView.findViewById(R.id.product_component_cs_tv);
			colorSizeImageView = (ImageView) thisView.findViewById(R.id.product_component_cs_civ);
			String colorName = "";
			String sizeName = "";
			// Each part needs both an attribute name and a value; for example colour "Red" and
			// size "L" give the text `   "Red" , "L"`, and size alone gives `   "L"`.
			if(!CommonUtils.isEmpty(product.cs_attr1_name) && !CommonUtils.isEmpty(product.colorSizeItem.color)){
				colorName = "\"" + product.colorSizeItem.color + "\"";
			}
			if(!CommonUtils.isEmpty(product.cs_attr2_name) && !CommonUtils.isEmpty(product.colorSizeItem.size)){
				sizeName = "\"" + product.colorSizeItem.size + "\"";
			} 
			StringBuilder sb = new StringBuilder("");
			if (!TextUtils.isEmpty(colorName)) {
				sb.append("   "+colorName);
			}
			if(!TextUtils.isEmpty(sizeName)){
				if(!TextUtils.isEmpty(colorName)){
					sb.append(" , " + sizeName);
				
				}else{
					sb.append("   " + sizeName);
				}
			}
			colorSizeTextView.setText(sb.toString());
			ImageLoader.getInstance().display(mActivity, product.colorSizeItem.itemImgUrl, colorSizeImageView);
			// The item image shows only when the first attribute name is exactly "颜色".
			if ("颜色".equals(product.cs_attr1_name)) {
				colorSizeImageView.setVisibility(View.VISIBLE);
			} else {
				colorSizeImageView.setVisibility(View.GONE);
			}
			colorSizeLayout.setOnClickListener(new ColorSizeClickListener(this));
			inflateLayout(containerView, R.layout.product_line_layout);
		}
	}

	private void bindShop(View fView) {
		TextView selfTextView = (TextView) fView
				.findViewById(R.id.product_component_shop_name);
		selfTextView.setText(product.shop_name);
		ImageView selfImageView = (ImageView) fView
				.findViewById(R.id.product_component_shop_logo);
		View selfImageViewClick =  (View) fView
				.findViewById(R.id.product_component_shop_gotoshop);
		// Several shop views share this fragment as click listener; onClick sends all of their ids
		// to openShop.
		selfImageViewClick.setOnClickListener(this);
		// An empty logo URL shows the default shop logo instead of loading.
		if (CommonUtils.isEmpty(product.shopLogoUrl)) {
			selfImageView.setImageResource(R.drawable.shop_logo_default);
		} else {
			ImageLoader.getInstance().display(mActivity, product.shopLogoUrl, selfImageView);
		}
		View selfArea =  (View) fView
				.findViewById(R.id.product_component_shop_name_area);
		selfArea.setOnClickListener(this);
		selfImageView.setOnClickListener(this);
		selfTextView.setOnClickListener(this);
	}

	/**
     * 加载自营商家组件
     * 
     * @param fView
     *            商家组件view
     */
	private void bindSelfShopView(View fView) {
		ImageView selfImageView = (ImageView) fView
				.findViewById(R.id.product_component_selfshop_logo);
		TextView selfTextView = (TextView) fView
				.findViewById(R.id.product_component_selfshop_name);
		
		// Unlike bindShop, this loads the logo even when the URL is empty and always makes the row
		// clickable.
		ImageLoader.getInstance().display(mActivity, product.shopLogoUrl, selfImageView);
		selfTextView.setText(product.shop_name);

		fView.findViewById(R.id.product_component_selfshop).setOnClickListener(
				new SelfShopViewClickListener(this));

	}

	/** 加载商家dsr评分组件 */
	private void loadServiceSection() {
		serveFlowLayout =(FlowLayout)scrollView.findViewById(R.id.pruduct_serve);
		// The services and their divider start hidden and are expected to be shown when the dsr
		// response arrives.
		serveFlowLayout.setVisibility(View.GONE);
		View sendToLineView = (View) scrollView.findViewById(R.id.sendto_line);
		sendToLineView.setVisibility(View.GONE);
		ShopDsrRequest shopDsrRequest = new ShopDsrRequest(mActivity, product);
		shopDsrRequest.setShowLoading(false);
		shopDsrRequest.setShowToast(false);
		shopDsrRequest.request(new ShopDsrListener(this, shopDsrRequest));
	}

	/** 处理dsr组件UI */
	public final void bindShopDsr(ShopDsrRequest shopDsr) {
		TextView shopLoveView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_love);
		View shopDsrline = scrollView.findViewById(R.id.product_component_shop_line);
		View shopDsrView = scrollView.findViewById(R.id.product_component_shop_dsr);
		// A response holding JSONObject.NULL, or a layout without the dsr views, leaves the
		// section untouched.
		if (JSONObject.NULL.equals(shopDsr.shopDsr) || shopDsrline == null || shopDsrView == null) {
			return;
		}
		if(shopLoveView == null) return;
		shopDsrView.setOnClickListener(ProductMainFragment.this);
		shopDsrline.setVisibility(View.VISIBLE);
		shopDsrView.setVisibility(View.VISIBLE);
		TextView desTextView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_des_score);
		TextView serverTextView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_serve_score);
		TextView deliverTextView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_deliver_score);
		// shopStyle must be non-null. Style "3" hides the dsr block, style "1" fills the three
		// scores and the all-products link, and style "4" relabels the rows as packaging, delivery
		// speed and courier scores and hides the comparison tags.
		if (shopDsr.shopStyle.equals("3")) {
			shopDsrView.setVisibility(View.GONE);
		}
		if (shopDsr.shopStyle.equals("1")) {
			TextView shopGoods = (TextView) scrollView
					.findViewById(R.id.product_component_shop_dsr_all_products);
			LinearLayout goodLayout = (LinearLayout) scrollView
					.findViewById(R.id.ll_all_products);
			shopGoods.setText(shopDsr.allProductsText);
			goodLayout.setOnClickListener(new AllProductsClickListener(this));
			desTextView.setText(shopDsr.descriptionScore);
			serverTextView.setText(shopDsr.serviceScore);
			deliverTextView.setText(shopDsr.deliveryScore);
		}

		TextView deleteTextView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_des_tag);
		TextView serveTextView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_serve_tag);
		TextView delieverTextView = (TextView) scrollView
				.findViewById(R.id.product_component_shop_dsr_deliver_tag);
		if (shopDsr.shopStyle.equals("4")) {
			deleteTextView.setVisibility(View.GONE);
			serveTextView.setVisibility(View.GONE);
			delieverTextView.setVisibility(View.GONE);
			TextView shopGoods = (TextView) scrollView
					.findViewById(R.id.product_component_shop_dsr_all_products);
			LinearLayout goodLayout = (LinearLayout) scrollView
					.findViewById(R.id.ll_all_products);
			shopGoods.setText(shopDsr.allProductsText);
			goodLayout.setOnClickListener(new BookAllProductsClickListener(this));

			TextView desTextView2 = (TextView) scrollView
					.findViewById(R.id.product_component_shop_dsr_des);
			TextView serveTextView2 = (TextView) scrollView
					.findViewById(R.id.product_component_shop_dsr_serve);
			TextView delieverTextView2 = (TextView) scrollView
					.findViewById(R.id.product_component_shop_dsr_deliver);
			delieverTextView2.setText("快递员满意度");
			serveTextView2.setText("物流速度");
			desTextView2.setText("商品包装");

			desTextView.setText(shopDsr.packScore);
			serverTextView.setText(shopDsr.deliverySpeedScore);
			deliverTextView.setText(shopDsr.deliveryManScore);

		}
		// 保留小数点后一位
		DecimalFormat decimalFormat = new DecimalFormat("0.0");
		// Counts over 10000 are scaled with one decimal: 12345 becomes "1.2万". Exactly 10000 is
		// shown as the raw text.
		commentCount = NumberParser.parseInt(shopDsr.loveCount);
		if (commentCount > 10000) {
			shopLoveView.setText(decimalFormat.format(commentCount / 10000f)
					+ "万");
		} else {
			shopLoveView.setText(shopDsr.loveCount);
		}

		Drawable drawableMedium = mActivity.getResources().getDrawable(
				R.drawable.product_shop_dsr_medium_shape);
		String mediumStr = mActivity.getResources().getString(
				R.string.product_shop_dsr_medium);
		Drawable drawableLow = mActivity.getResources().getDrawable(
				R.drawable.product_shop_dsr_low_shape);
		String LowStr = mActivity.getResources().getString(
				R.string.product_shop_dsr_low);

		// Each comparison below zero gets the low tag and exactly zero gets the medium tag; a
		// positive value leaves the tag as the layout defines it.
		if (shopDsr.descriptionCompare < 0) {
			deleteTextView.setText(LowStr);
			deleteTextView.setBackgroundDrawable(drawableLow);

		} else if (shopDsr.descriptionCompare == 0) {
			deleteTextView.setText(mediumStr);
			deleteTextView.setBackgroundDrawable(drawableMedium);
		}

		if (shopDsr.deliveryCompare < 0) {
			delieverTextView.setText(LowStr);
			delieverTextView.setBackgroundDrawable(drawableLow);
		} else if (shopDsr.deliveryCompare == 0) {
			delieverTextView.setText(mediumStr);
			delieverTextView.setBackgroundDrawable(drawableMedium);
		}

		if (shopDsr.serviceCompare < 0) {
			serveTextView.setText(LowStr);
			serveTextView.setBackgroundDrawable(drawableLow);

		} else if (shopDsr.serviceCompare == 0) {
			serveTextView.setText(mediumStr);
			serveTextView.setBackgroundDrawable(drawableMedium);
		}
	}

	private void bindSendtoSection(View fview) {
		// The overseas block is revealed and wired only for overseas products; its law text starts
		// hidden and is expanded from onClick.
		if (product.is_overseas) {
			//海外购区域
			fview.findViewById(R.id.product_overseas).setVisibility(View.VISIBLE);
			fview.findViewById(R.id.product_overseas).setOnClickListener(this);
			overseasArrow = fview.findViewById(R.id.detail_arrow);
			((TextView) fview.findViewById(R.id.product_overseas_detail_tv2)).setText(product.tax_fee);
			overseasLawTextView = (TextView) fview.findViewById(R.id.product_overseas_detail_tv3);
			overseasLawTextView.setText(Html.fromHtml(product.law_info));
			overseasLawTextView.setMovementMethod(LinkMovementMethod.getInstance());
			overseasLawTextView.setVisibility(View.GONE);
		}
		// Refreshes the regional hint here because the sendto layout that holds the hint view was
		// just added.
		updateRegionalHint();
		
		sendtoAreaTextView = (TextView) fview.findViewById(R.id.product_component_sendto_area_tv);
		sendtoTimeTextView = (TextView) fview.findViewById(R.id.product_component_sendto_time_tv);
		freightTextView = (TextView) fview.findViewById(R.id.product_component_sendto_freigt_tv);
		sendtoLayout = fview.findViewById(R.id.product_component_sendto_layout);
		addressHelper = new LocationPrefs(mActivity);
		// Category "4" hides delivery and services completely and never calls updateSendto, so no
		// stock request is made for it here.
		if("4".equals(this.productCategory)) {
			fview.findViewById(R.id.product_component_sendto_serve_layoutid).setVisibility(View.GONE);
			sendtoLayout.setVisibility(View.GONE);
			fview.findViewById(R.id.sendto_line).setVisibility(View.GONE);
		} else {
			updateSendto(false);
		}
	}

	/**
	 * Priority is the selected item's price info, then the product's price info, then the product
	 * field; a higher source that exists but lacks "1" leaves the hint hidden without checking
	 * lower ones.
	 */
	public final void updateRegionalHint() {
		if (scrollView != null) {
			View hint = scrollView.findViewById(R.id.tv_regional_promotion_hint);
			if (hint != null) {
				hint.setVisibility(View.GONE);
                if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null) {
                    if ("1".equals(product.colorSizeItem.priceInfo.is_have_dimesion)) {
                        hint.setVisibility(View.VISIBLE);
                    }
                } else if (product.priceInfo != null && "1".equals(product.priceInfo.is_have_dimesion)) {
                    hint.setVisibility(View.VISIBLE);
                } else if ("1".equals(product.is_have_dimesion)) {
                    hint.setVisibility(View.VISIBLE);
                }

			}
		}
	}

	/** 配送组件 */
	public final void refreshSendto() {
		updateSendto(false);
	}

	private void updateSendto(boolean isNotShowLoading) {
		// Nothing happens until bindSendtoSection has set the views.
		if(sendtoAreaTextView == null) return;

		// Clears the old results and detaches the click listener so stale freight or time never
		// stays visible while the new stock request is pending.
		sendtoAreaTextView.setText("");
		freightTextView.setText("");
		sendtoTimeTextView.setText("");
		freightTextView.setVisibility(View.GONE);
		sendtoTimeTextView.setVisibility(View.GONE);
		sendtoLayout.setVisibility(View.VISIBLE);
		sendtoLayout.setOnClickListener(null);

		// The saved address is displayed and its four level ids are pushed to the activity for
		// later requests.
		String address = addressHelper.getFullAddress();
		sendtoAreaTextView.setText(address);

		String addressP = addressHelper.getProvinceId();
		String addressK = addressHelper.getCityId();
		String addressL = addressHelper.getTownId();
		String addressM = addressHelper.getStreetId();
		((ActivityProduct) mActivity).provinceId = addressP;
		((ActivityProduct) mActivity).cityId = addressK;
		((ActivityProduct) mActivity).areaId = addressL;
		((ActivityProduct) mActivity).townId = addressM;

		// Picks the most specific id by falling back from street to town to city to province.
		// Province "1", city "2", with empty town and street gives "2"; if street is set but town
		// is empty, the city id replaces it.
		String regionId = TextUtils.isEmpty(addressM) ? addressL : addressM;
		regionId = TextUtils.isEmpty(addressL) ? addressK : regionId;
		regionId = TextUtils.isEmpty(addressK) ? addressP : regionId;
		// Regional prices are requested only on the refreshSendtoInStock path, which passes true,
		// and only when a province id exists.
		if ((!TextUtils.isEmpty(addressP)) && (isNotShowLoading) && (!TextUtils.isEmpty(addressP))) {
            if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null) {
                if ("1".equals(product.colorSizeItem.priceInfo.is_have_dimesion)) {
                    ((ActivityProduct) mActivity).requestAreaPrice(product.colorSizeItem.itemId, addressP);
                }
            } else if (product.priceInfo != null) {
                if ("1".equals(product.is_have_dimesion)) {
                    ((ActivityProduct) mActivity).requestAreaPrice(product.id, addressP);
                }
            } else if ("1".equals(product.is_have_dimesion)) {
                if (product.colorSizeItem != null) {
                    ((ActivityProduct) mActivity).requestAreaPrice(product.colorSizeItem.itemId, addressP);
                } else {
                    ((ActivityProduct) mActivity).requestAreaPrice(product.id, addressP);
                }
            }
		}
		
		// A stock request is made only when neither the product nor the selected item reports
		// status 0.
		boolean flag = product.stock_status != 0
				&& (product.colorSizeItem == null || product.colorSizeItem.stock_status != 0);

		if (flag) {
            if (TextUtils.isEmpty(addressM)) {
                // Without a street id both region arguments are the fallback region id; otherwise
                // town and street ids go separately.
                startBuy(isNotShowLoading, regionId, regionId);
            } else {
                startBuy(isNotShowLoading, addressL, addressM);
            }
		} else {
			// Out of stock, the layout gets this fragment as click listener, and onClick opens the
			// address picker for that id.
			sendtoLayout.setOnClickListener(this);

		}

	}

	/** 请求商品库存及配送信息 */
	private void startBuy(boolean isNotShowLoading, String addressL, String addressM) {
		ProductStockRequest productStockRequest = new ProductStockRequest(mActivity);
		// The selected colour-size item id takes precedence over the product id.
		String itemId = product.colorSizeItem != null ? product.colorSizeItem.itemId : product.id;
		// The parameter named addressM is passed first and addressL second, matching
		// setStockParams' order.
		productStockRequest.setStockParams(itemId, addressM, addressL, "" + product.pre_sale,
		        product.shop_id, product.templete_id, product.pod_type);
		productStockRequest.setShowToast(false);
		productStockRequest.setShowLoading(isNotShowLoading);
		productStockRequest.request(new StockListener(this, productStockRequest));
	}

	/**
	 * The only path that requests regional prices and shows loading during the stock request.
	 */
	public final void refreshSendtoInStock() {
		updateSendto(true);
	}

	/** 显示促销数据组件 不包含优惠券 */
	public final void updatePromotions() {
		if(scrollView != null) {
			LinearLayout proLayout = (LinearLayout) scrollView.findViewById(R.id.product_component_promo_layout_id);
			if(proLayout!= null) {
				// The block is always cleared first, so each call rebuilds the promotion views
				// from the current flags; without the block it returns.
				proLayout.setVisibility(View.GONE);
				proLayout.removeAllViews();
			} else {
				return;
			}
			if (null != promoLine) {
				promoLine.setVisibility(View.GONE);
			}
			if ((hasDiscountPromo || hasNormalPromo || hasShopPromo || hasLimitPromo) && product.isShowPromo) {
				proLayout.setVisibility(View.VISIBLE);
				if (null != promoLine) {
					promoLine.setVisibility(View.VISIBLE);
				}
				// The first "102" entry in promList becomes the top row; its last argument is true
				// when any other promotion row follows.
				if(hasLimitPromo && mActivity != null){
					PromInfo limitProInfo = null;
					if(promList != null){
						for (PromInfo proInfo : promList) {
	                        if ("102".equals(proInfo.promotion_type)) {
	                        	limitProInfo = proInfo;
	                            break;
	                        } 
						}
						if(limitProInfo != null){
							proLayout.addView(new PromotionView(mActivity, limitProInfo, true, hasNormalPromo || hasShopPromo || hasDiscountPromo));
						}
					}
                } 
				
				// The second-type discount view comes before the full-type one; its trailing flag
				// also counts promoCount > 1, which is true when the full view follows.
				if (hasDiscountPromo && promoCount > 0 && mActivity != null) {
                    if (hasSecondPromo) {
                    	proLayout.addView(new ProductPromoView(mActivity, product, false, hasNormalPromo || hasShopPromo || promoCount > 1));
                    }
                    if (hasFullPromo) {
                    	proLayout.addView(new ProductPromoView(mActivity, product, true, hasNormalPromo || hasShopPromo));
                    }
                }

				if(hasShopPromo && mActivity !=null ){
					PromInfo shopProInfo = product.shopPromo;
					// The shop promotion row needs a non-empty promotion_id, the same rule
					// resetPromoFlags uses for hasShopPromo.
					if(shopProInfo != null && !TextUtils.isEmpty(shopProInfo.promotion_id)){
	                	proLayout.addView(new PromotionView(mActivity, shopProInfo, false, hasNormalPromo));
	                }
				}

				if (hasNormalPromo && mActivity != null) {
					int normalPromoIndex = 0;
                    if(promList != null){
                    	for (PromInfo promInfo : promList) {
                            String promotionType = promInfo.promotion_type;
                            // This filter matches the normal count in resetPromoFlags, so the last
                            // flag is true for all but the last row: with three normal entries it
                            // is true, true, false.
                            if (!TextUtils.isEmpty(promotionType)
                                    && (PromotionTypeHelper.getGroup(promotionType) != 2 && !"102"
                                            .equals(promotionType) && !"101".equals(promotionType) && !"228"
                                            .equals(promotionType) && !"230".equals(promotionType))) {
                                normalPromoIndex++;
                                proLayout.addView(new PromotionView(mActivity, promInfo, true, normalPromoIndex < normalPromoCount));
                            }
                        }
                    }
                }
			}
		}
	}

	/** 修改商品的促销信息 */
	public final void setPriceInfo(ProductPriceInfo priceInfo) {
		// A null price info clears the promotions and hides them; otherwise the list and shop
		// promotion are taken and copied onto the product.
		if(product != null) {
			if(priceInfo == null) {
				promList = null;
				product.shopPromo = null;
                product.isShowPromo = false;
                
                resetPromoFlags();	
			} else {
				promList = priceInfo.proList;
				product.proList = promList;
				product.shopPromo = priceInfo.shopPromo;
				// Promotions show whenever the list is non-null, even if it is empty, or a shop
				// promotion exists. Callers must call updatePromotions to redraw.
				if(promList != null) {
					product.isShowPromo = true;
				} else if(product.shopPromo != null) {
					product.isShowPromo = true;
				} else {
					product.isShowPromo = false;
				}
				resetPromoFlags();	
			}
		}
	}

	private void resetPromoFlags() {
	    // All flags and counts are reset first, so stale values from an earlier price info never
	    // stay set.
	    hasNormalPromo = false;
        normalPromoCount = 0;
        hasDiscountPromo = false;
        hasFullPromo = false;
        hasSecondPromo = false;
        hasLimitPromo = false;
        promoCount = 0;
        hasShopPromo = false;
        
        if (promList != null) {
            for (PromInfo promInfo : promList) {
                String promotionType = promInfo.promotion_type;

                // Group 2 types are discounts; subtypes 1 and 2 are counted once each. Two
                // subtype-1 entries and one subtype-2 entry give promoCount 2 with both flags set.
                if (!TextUtils.isEmpty(promotionType) && PromotionTypeHelper.getGroup(promotionType) == 2) {
                    hasDiscountPromo = true;
                    if (PromotionTypeHelper.getSubType(promotionType) == 1) {
                        if (!hasSecondPromo) {
                            promoCount++;
                        }
                        hasSecondPromo = true;
                    }
                    if (PromotionTypeHelper.getSubType(promotionType) == 2) {
                        if (!hasFullPromo) {
                            promoCount++;
                        }
                        hasFullPromo = true;
                    }
                } else if (!TextUtils.isEmpty(promotionType)
                        && (PromotionTypeHelper.getGroup(promotionType) != 2 && !"101".equals(promotionType)
                                && !"228".equals(promotionType) && !"230".equals(promotionType))) {
                    if("102".equals(promotionType)){
                        hasLimitPromo = true;
                    }else{
                        hasNormalPromo = true;
                        normalPromoCount++;
                    }
                }
            }
        }
        // product must be non-null here, since its shopPromo is read without a check.
        Product mProduct = product;
        PromInfo shopPromo = mProduct.shopPromo;
        if(shopPromo != null && !TextUtils.isEmpty(shopPromo.promotion_id)){
            hasShopPromo = true;
        }
	}

	private void bindProductInfo(View fview){
		// bindTags runs before startCountDown because it sets tagType, which startCountDown uses
		// when no price info exists.
		bindEbookButton();
		bindTitle();
		bindPrice();
		bindTags();

		bindAuthor(fview);
		bindBang(fview);
		//显示商品倒计时
		startCountDown();
		
	    View boughtView = this.scrollView.findViewById(R.id.product_bought_tag_id);
	    boughtView.setVisibility(product.is_bought ? View.VISIBLE : View.GONE);
	    // Presale modes 2 and 4 reveal the presale block; mode 2 shows one date range and mode 4
	    // shows deposit and balance ranges plus a step progress bar.
	    if(product.is_presale == 2 || product.is_presale == 4){
	    	
	    	View containerView = scrollView.findViewById(R.id.product_presale);
	    	StepsView rankStepView = (StepsView) containerView.findViewById(R.id.product_presale_strpsview);
			TextView rankLabelView = (TextView) containerView.findViewById(R.id.product_presale_text);
			TextView depositTimeView = (TextView) containerView.findViewById(R.id.product_presale_pay_deposit);
			TextView retainageView = (TextView) containerView.findViewById(R.id.product_presale_pay_retainage);
			TextView ruleView = (TextView)containerView.findViewById(R.id.product_presale_presale_rule);
	    	
			containerView.setVisibility(View.VISIBLE);
			if(!CommonUtils.isEmpty(product.presale_text)){
				rankLabelView.setVisibility(View.VISIBLE);
				rankLabelView.setText(product.presale_text);
			}else{
				rankLabelView.setVisibility(View.GONE);
			}
			if (product.is_presale == 2) {
				String depositTime = "预售 " + DateUtils.format(product.presale_start_date) + "-" + DateUtils.format(product.presale_end_date);
				depositTimeView.setText(depositTime);
				depositTimeView.setVisibility(View.VISIBLE);
			}
			
			if (product.is_presale == 4) {
				String depositTime = "付定金 " + DateUtils.format(product.presale_start_date) + "-" + DateUtils.format(product.presale_end_date);
				depositTimeView.setText(depositTime);
				String retainageTime ="付尾款 " + DateUtils.format(product.pay_begin_date) + "-" + DateUtils.format(product.pay_end_date);
				retainageView.setText(retainageTime);
				depositTimeView.setVisibility(View.VISIBLE);
				retainageView.setVisibility(View.VISIBLE);
				//设置预售进度条
				if(product.presale_rank_num != 1){
					rankStepView.setVisibility(View.VISIBLE);
					ArrayList<StepEntity> stepEntries = new ArrayList<StepEntity>();
					for (int i = 0; i < product.rank_list.size(); i++) {
						stepEntries.add(new StepEntity(product.rank_list.get(i).label, product.rank_list.get(i).rank_price, (i + 1) * 5));
					}
					int width4Progress = 0;
					// Two ranks give width 9 once the order count reaches the second step,
					// otherwise 4. Three or more give 4 below the second step, 7 up to the third
					// step and 14 from it. For steps 0, 100 and 500 with 250 orders the width is
					// 7.
					if(product.rank_list.size() == 2){
						if(product.presale_order_count != 0 && product.presale_order_count >= product.rank_list.get(1).step){
							width4Progress = 9;
							stepEntries.get(0).isCompleted = true;
							stepEntries.get(1).isCompleted = true;
						}else{
							width4Progress = 4;
							stepEntries.get(0).isCompleted = true;
						}
					}else{
						if(product.presale_order_count != 0 && product.presale_order_count >= product.rank_list.get(1).step){
							if(product.presale_order_count < product.rank_list.get(2).step){
								width4Progress = 7;
								stepEntries.get(0).isCompleted = true;
								stepEntries.get(1).isCompleted = true;
							}else if(product.presale_order_count >= product.rank_list.get(2).step){
								width4Progress = 14;
								stepEntries.get(0).isCompleted = true;
								stepEntries.get(1).isCompleted = true;
								stepEntries.get(2).isCompleted = true;
							}
						}else{
							width4Progress = 4;
							stepEntries.get(0).isCompleted = true;
						}
					}
					
					rankStepView.setCompletedWidth(width4Progress).setSteps(stepEntries).setUncompletedColor(getContext().getResources().getColor(android.R.color.darker_gray)).prepare()
					.setCompletedColor(getContext().getResources().getColor(R.color.product_color_red))
					.setCompletedTextColor(getContext().getResources().getColor(R.color.product_color_red))
					.setOrderCount(product.presale_order_count).draw();
				}
				
				
			}
			
			// Either date missing hides the row, even if it was made visible above.
			if(CommonUtils.isEmpty(product.presale_start_date) || CommonUtils.isEmpty(product.presale_end_date)){
				depositTimeView.setVisibility(View.GONE);
			}
			if(CommonUtils.isEmpty(product.pay_begin_date) || CommonUtils.isEmpty(product.pay_end_date)){
				retainageView.setVisibility(View.GONE);
			}
			
			
			SpannableString sp = new SpannableString("预售规则");
			// The whole label carries a clickable span, made active by LinkMovementMethod below.
			sp.setSpan(new PresaleRuleSpan(this, "预售规则"), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			ruleView.setText(sp);
			ruleView.setMovementMethod(LinkMovementMethod.getInstance());
	    }
		
		if (!TextUtils.isEmpty(product.app_word)) {
			TextView descriptionTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_pretext);
			descriptionTextView.setVisibility(View.VISIBLE);
		    SpannableStringBuilder ssBuilder = new SpannableStringBuilder(product.app_word);
		    // The span covers the full word; links are enabled only when app_url is non-empty, so
		    // otherwise the span is not clickable.
		    ssBuilder.setSpan(new AppWordSpan(this), 0, product.app_word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			descriptionTextView.setText(ssBuilder);
			if (!CommonUtils.isEmpty(product.app_url)) {
				descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
	}

    @Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public final void bindEbookButton() {
        // Only book categories have a preread button; if neither H5 reading nor an extract exists,
        // its visibility stays as the layout defines it.
        if("1".equals(productCategory) || "4".equals(productCategory)) {
        	View prereadLayout = scrollView.findViewById(R.id.product_com_maininfo_preread);
            prereadTextView = (TextView) prereadLayout.findViewById(R.id.tv_preread);
            prereadTextView.setText("免费在线读 ");
            prereadTextView.setPadding(readPadding, readPadding, readPadding, readPadding);
            if (product.read_ebook_at_h5 || !CommonUtils.isEmpty(product.extract)) {
                // The read or free-read button is chosen only when the plugin system loads, H5
                // reading is on, an ebook id exists and the download manager is available; both
                // paths return early.
                if (DDPluginHelper.loadPluginSystem()) {
                    prereadLayout.setVisibility(View.VISIBLE);
                    if(product.read_ebook_at_h5 && !TextUtils.isEmpty(product.ebook_pid) && downloadManager != null){
                        if (product.hasauth == 1){
                            prereadTextView.setText(readLabel);
                            prereadTextView.setPadding(readPadding * 3 / 2, readPadding, readPadding * 3 / 2, readPadding);
                            prereadLayout.setOnClickListener(new ReadClickListener(this));
                            return;
                        }
                        prereadTextView.setText("免费在线读 ");
                        prereadTextView.setPadding(readPadding, readPadding, readPadding, readPadding);
                        prereadLayout.setOnClickListener(new FreeReadClickListener(this));
                        return;
                    }
                }
                // Otherwise a non-empty extract makes the button open it, and without one the
                // button is hidden.
                if (!CommonUtils.isEmpty(product.extract)) {
                    prereadLayout.setVisibility(View.VISIBLE);
                    String extract = product.extract;
                    prereadLayout.setOnClickListener(new ExtractClickListener(this, extract));
                } else {
                    prereadLayout.setVisibility(View.GONE);
                }
            }
        }
    }

	public final void onDownloadStatus(long taskId, int downLoadStatu){
		switch (downLoadStatu)
	    {
	        // Codes 2 and 4 show the downloading state, but only for a positive task id; code 8
	        // restores the read or free-read label from hasauth, and code 16 only shows a toast.
	        case 2:
	        case 4:
	        	if(taskId > 0l) {
	        		prereadTextView.setTextColor(getResources().getColor(R.color.product_color_red));
	        		prereadTextView.setBackgroundResource(R.drawable.product_ebook_bg_drawable);
	        		prereadTextView.setText("下载中");
	        		prereadTextView.setPadding(readPadding*3/2, readPadding, readPadding*3/2, readPadding);
	        	}
	        	break;
	        case 8:
	        	ToastManager.getInstance(mActivity).show("下载成功");
	        	prereadTextView.setTextColor(getResources().getColor(R.color.white));
	        	prereadTextView.setBackgroundResource(R.drawable.product_preread_bg_drawable);
	        	if (product.hasauth == 1) {
					prereadTextView.setText(readLabel);
					prereadTextView.setPadding(readPadding*3/2, readPadding, readPadding*3/2, readPadding);
				} else {
					prereadTextView.setText("免费在线读 ");
					prereadTextView.setPadding(readPadding, readPadding, readPadding, readPadding);
				}
	        	break;
	        case 16:
	        	ToastManager.getInstance(mActivity).show("下载失败");
	        	break;
	        default:
	        	break;
	    }
	}

	/** 展示商品标签 */
	public final void bindTags() {
        if (scrollView == null || mActivity == null) {
            return;
        }
        //动态设置标签内容显示栏
        if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null ||
                product.priceInfo != null) {
            String tagOne = "";
            String tagTwo = "";
            String tagThree = "";

            if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null) {
                tagOne = product.colorSizeItem.priceInfo.product_tag_one;
                tagTwo = product.colorSizeItem.priceInfo.product_tag_two;
                tagThree = product.colorSizeItem.priceInfo.product_tag_three;
            }

            if (product.priceInfo != null) {
                tagOne = product.priceInfo.product_tag_one;
                tagTwo = product.priceInfo.product_tag_two;
                tagThree = product.priceInfo.product_tag_three;
            }

            TextView productTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout_one);
            TextView productTextView2 = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout_promotag);
            TextView productTextView3 = (TextView) scrollView.findViewById(R.id.product_tag_layout_activity_tag);

            if (TextUtils.isEmpty(tagOne)) {
                productTextView.setVisibility(View.GONE);
            } else {
                // The shared tag container is shown as soon as any tag has text; it is never
                // hidden here.
                scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout).setVisibility(View.VISIBLE);
                productTextView.setVisibility(View.VISIBLE);
                productTextView.setText(tagOne);
            }

            if (TextUtils.isEmpty(tagTwo)) {
                productTextView2.setVisibility(View.GONE);
            } else {
                scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout).setVisibility(View.VISIBLE);
                productTextView2.setVisibility(View.VISIBLE);
                productTextView2.setText(tagTwo);
            }

            if (TextUtils.isEmpty(tagThree)) {
                productTextView3.setVisibility(View.GONE);
            } else {
                scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout).setVisibility(View.VISIBLE);
                productTextView3.setVisibility(View.VISIBLE);
                productTextView3.setText(tagThree);
            }
        } else {
            TextView productTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout_one);
            if (TextUtils.isEmpty(product.product_tag_one)) {
                productTextView.setVisibility(View.GONE);
            } else {
                scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout).setVisibility(View.VISIBLE);
                productTextView.setVisibility(View.VISIBLE);
                productTextView.setText(product.product_tag_one);
            }
            TextView productTextView2 = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout_promotag);
            productTextView2.setVisibility(View.GONE);
            // Resets tagType, then the labelled block picks the first matching promotion tag:
            // presale, VIP, the "230" flash sale, outlets, optimum, scan results, then the
            // fallbacks.
            tagType = 0;
            tagBlock:
            {
                if (product.is_presale == 2 || product.is_presale == 4) {
                    showTag("定金预售");
                    break tagBlock;
                }
                if (!TextUtils.isEmpty(product.vip_name)) {
                    showTag("VIP价");
                    tagType = 0;
                    break tagBlock;
                }
                // 未找到秒杀活动时继续判断后面的标签
                if ("bd_promo_price".equals(product.price1_name) && product.proList!=null && product.proList.size()>0) {
                    for(PromInfo proInfo : product.proList){
                        if("230".equals(proInfo.promotion_type)){
                            showTag("秒杀");
                            tagType = 1;
                            break tagBlock;
                        }
                    }
                }
                if ("vpinhui".equals(product.price1_name)) {
                    tagType = 2;
                    showTag(mActivity.getResources().getString(R.string.only_outlets));
                } else if("optimum".equals(product.price1_name)){
                    tagType = 3;
                    showTag("最值当");
                } else {
                    if ("bd_promo_price".equals(product.price1_name)) {
                        List<PromInfo> proList = product.proList;
                        if (proList != null && proList.size() > 0) {
                            // Entries are scanned in list order, checking "102", "101" and then
                            // "228" per entry, so the first entry that matches any of them decides
                            // the tag.
                            for (PromInfo proInfo : proList) {
                                if ("102".equals(proInfo.promotion_type)) {
                                    tagType = 4;
                                    showTag(mActivity.getResources().getString(R.string.limit_time_buy));
                                    break tagBlock;
                                }
                                if ("101".equals(proInfo.promotion_type)) {
                                    tagType = 5;
                                    showTag(mActivity.getResources().getString(R.string.zhijian));
                                    break tagBlock;
                                }
                                if ("228".equals(proInfo.promotion_type)
                                        && (product != null && !product.productItems.isEmpty() && product.colorSizeItem != null ? "1".equals(product.colorSizeItem.is_show_dimesion) : "1".equals(product.is_show_dimesion))) {
                                    tagType = 6;
                                    showTag(mActivity.getResources().getString(R.string.cuxiao_dimensions));
                                    break tagBlock;
                                }
                            }
                        }
                    }
                    // These run only when the scan found nothing; tagType stays 0 for the mobile
                    // price and activity tags.
                    if ("dimensions".equals(product.price1_name)) {
                        tagType = 6;
                        showTag(mActivity.getResources().getString(R.string.cuxiao_dimensions));
                    } else if ("89".equals(product.product_type)) {
                        tagType = 7;
                        showTag("新品闪购");
                    } else if("item_mobile_exclusive_price".equals(product.price1_name)){
                        showTag("手机专享价");
                    }
                    // 52 无线首发标签
                    else if ("52".equals(product.activity_type)) {
                        showTag(
                        mActivity.getResources().getString(R.string.product_wuxianshoufa));
                    }
                }
            }
            TextView productTextView3 = (TextView) scrollView.findViewById(R.id.product_tag_layout_activity_tag);
            // The third tag is the manual label, independent of the promotion tag chosen above.
            if (!TextUtils.isEmpty(product.product_manual_label)) {
                scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout).setVisibility(View.VISIBLE);
                productTextView3.setVisibility(View.VISIBLE);
                productTextView3.setText(product.product_manual_label);
            } else {
                productTextView3.setVisibility(View.GONE);
            }
        }
    }

	private void showTag(String s) {
		// Shows the shared tag container and writes the text into the promotion tag view.
		scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout).setVisibility(View.VISIBLE);
		TextView productTextView2 = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_tag_layout_promotag);
		productTextView2.setVisibility(View.VISIBLE);
		productTextView2.setText(s);
	}

	/** 设置商品标题显示 */
	public final void bindTitle() {
        if (scrollView == null || mActivity == null || product == null) {
            return;
        }

        // The selected item's name replaces the product name when an item is selected.
        if (product.colorSizeItem != null) {
            bindTitleName(product.colorSizeItem.product_name);
        } else {
            bindTitleName(product.name);
        }
    	TextView productSubnameTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_pdes);
    	if(productSubnameTextView != null) {
            if (!TextUtils.isEmpty(product.subname)) {
            	// Category "1" or the vip flag allows up to three lines for the subname; otherwise
            	// it is cut to one line.
            	if("1".equals(productCategory)||LoginHelper.isEnabled(mActivity, "vip_price_ab")){
					productSubnameTextView.setSingleLine(false);
					productSubnameTextView.setMaxLines(3);
				}else{
					productSubnameTextView.setMaxLines(1);
					productSubnameTextView.setSingleLine(true);
				}
                productSubnameTextView.setText(product.subname);
                
                productSubnameTextView.setOnClickListener(new SubnameClickListener(this));
                
                productSubnameTextView.setVisibility(View.VISIBLE);
            } else {
            	productSubnameTextView.setVisibility(View.GONE);
            }
    	}
    }

	private void bindTitleName(String name) {
		TextView productNameTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_pname);//商品名字
        productNameTextView.setOnClickListener(new NameClickListener(this));
        // The self-run badge takes precedence; the overseas badge applies only when that flag is
        // off.
        if (product.showDangdangSale) {
            try {
                // 自营标识
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder(name);
                // The character "1" is inserted as a placeholder and covered by the badge image
                // span, so the badge replaces it at the start.
                ssBuilder.insert(0, "1");
                ssBuilder.setSpan(new ImageSpan(getContext(), R.drawable.icon_product_zy), 0, 1,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTextView.setText(ssBuilder);
            } catch (Throwable e) {
                productNameTextView.setText(name);
            }
        } else if (product.is_overseas) {
            // 说明是海外购......
            try {
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder(name);
                ssBuilder.insert(0, "1");
                ssBuilder.setSpan(new ImageSpan(getContext(), R.drawable.icon_product_hwg), 0, 1,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTextView.setText(ssBuilder);
            } catch (Throwable e) {
                productNameTextView.setText(name);
            }

        } else  {
        	// 不是自营，也不是海外购
        	productNameTextView.setText(name);
        }
    }

	/** 商品页价格及优惠价处理 */
	public final void bindPrice() {
        if (scrollView == null || mActivity == null) return;

        TextView shadowPriceTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_min_price);
        TextView minPriceTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_max_price);
        // The original price is always struck through; it is hidden or shown further down.
        minPriceTextView.getPaint().setFlags(minPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView discountTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_discount_price);
        TextView fixPricetextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_fix_price);

		/*书籍类商品显示定价*/
        if ("1".equals(productCategory) || "4".equals(productCategory)) {
        	fixPricetextView.setText("定价");
        } else if ("3".equals(productCategory)) {
        	fixPricetextView.setText("吊牌价");
        }

        String price1 = product.price_1;
        String price2 = product.price_2;

        // A range like "a~b" stores only its lower bound a; the stored value always comes from the
        // product price, not the selected item.
        if (!TextUtils.isEmpty(price1) && price1.contains("~")) {
            String[] mul1 = price1.split("~");
            PriceFormatter.savePrice(mActivity, product, mul1 [0]);
        } else {
            PriceFormatter.savePrice(mActivity, product, price1);
        }

        // Price sources fall back in order: the item price, then the item's price info, and
        // otherwise the product's price info.
        if (product.colorSizeItem != null) {
            price1 = product.colorSizeItem.price;//售价
            if (product.colorSizeItem.priceInfo != null) {
                price1 = product.colorSizeItem.priceInfo.price_1;
                price2 = product.colorSizeItem.priceInfo.price_2;//原价

            }
        } else if (product.priceInfo != null) {
            price1 = product.priceInfo.price_1;
            price2 = product.priceInfo.price_2;


        }

		SpannableString sp = PriceSpanBuilder.build(price1);
		// Presale prices use a larger size and a presale span built from the first rank price and
		// deposit; mode 4 with one rank passes 3 as the mode, so rank_list must be non-empty.
		if (product.is_presale == 2 || product.is_presale == 4)
        {
            shadowPriceTextView.setTextSize(0,
                    mActivity.getResources().getDimension(R.dimen.dd_dimen_48px));
            if (product.is_presale == 2)
            {

                sp = PriceSpanBuilder.buildPresale(product.is_presale,
                        product.rank_list.get(0).rank_price, product.deposit_amount);
            }
            else if (product.is_presale == 4)
            {
                if (product.presale_rank_num == 1)
                {

                    sp = PriceSpanBuilder.buildPresale(
                            3, product.rank_list.get(0).rank_price, product.deposit_amount);
                }
                else
                {
                    sp = PriceSpanBuilder.buildPresale(
                            product.is_presale, product.rank_list.get(0).rank_price, product.deposit_amount);
                }
            }
            else
            {
                sp = null;
            }
        }else{
        	 shadowPriceTextView.setTextSize(0,
                     mActivity.getResources().getDimension(R.dimen.dd_dimen_42px));
        }
        shadowPriceTextView.setText(sp);

        // An empty original price hides the struck-through price and its label; otherwise it is
        // shown with a yen sign.
        if (TextUtils.isEmpty(price2)) {
        	minPriceTextView.setVisibility(View.GONE);
			if (null != fixPricetextView) {
				fixPricetextView.setVisibility(View.GONE);
			}
        } else {
			if (null != fixPricetextView) {
				fixPricetextView.setVisibility(View.VISIBLE);
			}
        	minPriceTextView.setVisibility(View.VISIBLE);
        	minPriceTextView.setText("\u00a5" + price2);
        }
        // A discount needs both prices and is hidden when they are equal, when the applicable
        // is_show_discount is not "1", or for presale.
        if (!TextUtils.isEmpty(price1) && !TextUtils.isEmpty(price2)) {
        	discountTextView.setVisibility(View.VISIBLE);
        	discountTextView.setText("(" + CommonUtils.getDiscount(price1, price2) + "折)");
        } else {
        	discountTextView.setVisibility(View.GONE);
        }
        if(TextUtils.equals(price1, price2)){
        	discountTextView.setVisibility(View.GONE);
        }
        if (product.colorSizeItem != null) {
			if (product.colorSizeItem.priceInfo != null) {
				if (!"1".equals(product.colorSizeItem.priceInfo.is_show_discount)) {
					discountTextView.setVisibility(View.GONE);
				}
			}
		}
        else if (product.priceInfo != null) {
			if (!"1".equals(product.priceInfo.is_show_discount)) {
				discountTextView.setVisibility(View.GONE);
			}
		} else if (!"1".equals(product.is_show_discount)) {
			discountTextView.setVisibility(View.GONE);
		}
        //价格类型名称
        if (product.colorSizeItem != null) {
			if (product.colorSizeItem.priceInfo != null) {
				fixPricetextView.setText(product.colorSizeItem.priceInfo.price_type_name);
				if (!"1".equals(product.colorSizeItem.priceInfo.is_show_discount)) {
					discountTextView.setVisibility(View.GONE);
				}
			}
		} else if (product.priceInfo != null) {
			fixPricetextView.setText(product.priceInfo.price_type_name);
			if (!"1".equals(product.priceInfo.is_show_discount)) {
				discountTextView.setVisibility(View.GONE);
			}
		}
		//最终处理，折扣显示为0.0折
		String discountPrice = discountTextView.getText().toString().trim();
		// A computed discount of "(0.0折)", "(0折)" or "(0.00折)" is hidden, as are presale
		// discounts.
		if ((!TextUtils.isEmpty(discountPrice) && discountPrice.equals("(0.0折)"))
				|| (!TextUtils.isEmpty(discountPrice) && discountPrice.equals("(0折)"))
				|| (!TextUtils.isEmpty(discountPrice) && discountPrice.equals("(0.00折)"))
				|| product.is_presale == 2 || product.is_presale == 4) {
			discountTextView.setVisibility(View.GONE);
		}
        //价格为零处理
        if("0.00".equals(price2)){
        	discountTextView.setVisibility(View.GONE);
			minPriceTextView.setVisibility(View.GONE);
			if (null != fixPricetextView) {
				fixPricetextView.setVisibility(View.GONE);
			}
        }
        if (LoginHelper.isEnabled(mActivity, "vip_price_ab")) {//vip处理
        	//vip标签
        	TextView vipTv = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_price_vip_tag);
        	// The VIP name follows the same precedence as prices: the item's price info, then the
        	// product's price info, then the product field.
        	String vip_name = product.vip_name;
        	if(product.priceInfo != null) vip_name = product.priceInfo.vip_name;
        	if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null) vip_name = product.colorSizeItem.priceInfo.vip_name;
        	if(TextUtils.isEmpty(vip_name)){
    			vipTv.setVisibility(View.GONE);
    		}else{
    			vipTv.setVisibility(View.VISIBLE);
    			vipTv.setText(vip_name);
    			// The background is chosen by the first matching word; a name with none of them
    			// keeps the layout's background.
    			if(vip_name.contains("钻石")){
    				vipTv.setBackgroundResource(R.drawable.shape_bg_zuanshi);
    			}else if(vip_name.contains("金卡")){
    				vipTv.setBackgroundResource(R.drawable.shape_bg_jinka);
    			}else if(vip_name.contains("银卡")){
    				vipTv.setBackgroundResource(R.drawable.shape_bg_yinka);
    			}else if(vip_name.contains("店铺")){
    				vipTv.setBackgroundResource(R.drawable.shape_bg_shop);
    			}
    		}
        	// 处理登录看到的价格
        	View price3view = scrollView.findViewById(R.id.product_component_price_3);
			// price3 and its name use the same precedence, with the item's own fields considered
			// before its price info.
			String price3 = product.price_3;
			String price3Name = product.price3_name;
			if(product.colorSizeItem != null){
				price3 = product.colorSizeItem.price_3;
				price3Name = product.colorSizeItem.price_name_3;
				if(product.colorSizeItem.priceInfo != null){
					price3 = product.colorSizeItem.priceInfo.price_3;
					price3Name = product.colorSizeItem.priceInfo.price3_name;
				}
			}else if(product.priceInfo != null){
				price3 = product.priceInfo.price_3;
				price3Name = product.priceInfo.price3_name;
			}
        	// The price3 row needs both a price and a name.
        	if(!CommonUtils.isEmpty(price3)&&!CommonUtils.isEmpty(price3Name)){
        		price3view.setVisibility(View.VISIBLE);
        		TextView price3textView = (TextView) scrollView.findViewById(R.id.product_component_price_3_show);
        		TextView price3NoteView = (TextView) scrollView.findViewById(R.id.product_component_price_3_note);
        		View price3Question = scrollView.findViewById(R.id.product_component_price_3_question);
        		price3textView.setText(price3Name+"\u00a5"+price3);
        		if(price3Name.contains("钻石")){
        			price3textView.setTextColor(mActivity.getResources().getColor(R.color.zuanshi_vip_color));
    			}else if(price3Name.contains("金卡")){
    				price3textView.setTextColor(mActivity.getResources().getColor(R.color.jinka_vip_color));
    			}else if(price3Name.contains("银卡")){
    				price3textView.setTextColor(mActivity.getResources().getColor(R.color.yinka_vip_color));
    			}else if(price3Name.contains("店铺")){
    				price3textView.setTextColor(mActivity.getResources().getColor(R.color.shop_vip_color));
    			}else{
    				price3textView.setTextColor(mActivity.getResources().getColor(R.color.task_gray));
    			}
        		String noteContent = product.login_note;
        		String questionUrl = product.login_url;
        		if(product.colorSizeItem != null){
        			noteContent = product.colorSizeItem.login_note;
        			questionUrl = product.colorSizeItem.login_url;
        			if(product.colorSizeItem.priceInfo != null){
        				noteContent = product.colorSizeItem.priceInfo.login_note;
            			questionUrl = product.colorSizeItem.priceInfo.login_url;
        			}
        		}else if(product.priceInfo != null){
        			noteContent = product.priceInfo.login_note;
        			questionUrl = product.priceInfo.login_url;
        		}
        		if(CommonUtils.isEmpty(noteContent)){
        			price3NoteView.setVisibility(View.GONE);
        		}else{
        			price3NoteView.setVisibility(View.VISIBLE);
        			price3NoteView.setText(noteContent);
        			// For a logged-in user the note loses its underline and click; otherwise it is
        			// underlined and opens login.
        			if (LoginHelper.isLogin(mActivity)) {
        			    price3NoteView.getPaint().setFlags(0);
                        price3NoteView.setOnClickListener(null);
        			} else {
        			    price3NoteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        price3NoteView.setOnClickListener(new LoginNoteClickListener(this));
        			}
        		}
        		if(CommonUtils.isEmpty(questionUrl)){
        			price3Question.setVisibility(View.GONE);
        		}else{
        			price3Question.setVisibility(View.VISIBLE);
        			price3Question.setOnClickListener(new PriceQuestionClickListener(this, questionUrl));
        		}
        	}else{
        		price3view.setVisibility(View.GONE);
        	}
        }
    }

	private void bindPriceClick() {
		// Reads this.activity, set in onAttach, and wires the price click only in debug builds.
		if (AppConfig.isDebug(activity.getApplication())) {
			scrollView.findViewById(R.id.product_com_maininfo_layout_price).setOnClickListener(new PriceClickListener(this));
		}
	}

	private void bindAuthor(View containerView) {
		// Works with either the main info author TextView or, when absent, the content of a
		// publish info row; with the main info view the TextView itself becomes the click target.
		if ("1".equals(productCategory) || "4".equals(productCategory)) {
			TextView author = (TextView) containerView.findViewById(R.id.product_com_maininfo_layout_author);
			if (author == null) {
				author = (TextView) containerView.findViewById(R.id.product_book_publishinfo_content);
			} else {
				containerView = author;
			}
			if (author != null) {
				author.setVisibility(View.VISIBLE);
				if (!CommonUtils.isEmpty(product.publicInfo.author_name)) {
					author.setText(product.publicInfo.author_name);
					if (product.author_arr.size() > 0) {
						// The author list is copied into an array for the click listener; an empty
						// list leaves the name unclickable and black.
						String[] arr = new String[product.author_arr.size()];
						for (int i = 0; i < product.author_arr.size(); i++) {
							arr[i] = product.author_arr.get(i);
						}
						containerView.setOnClickListener(new AuthorClickListener(this, arr));
					} else {
						author.setTextColor(getResources().getColor(R.color.product_text_black));
					}
				} else {
					// publicInfo must be non-null; an empty name shows the placeholder text in
					// black.
					author.setText("暂无作者信息");
					author.setTextColor(getResources().getColor(R.color.product_text_black));
				}
			}
		}
	}

	public final void showAuthors(String[] authors) {
		// A single author searches directly, and several open a dialog to choose from; an empty
		// first name does nothing.
		if (authors == null || authors.length <= 0) {
			return;
		} else if (authors.length == 1) {
            if (!TextUtils.isEmpty(authors[0])) {
                searchAuthor(authors[0]);
            }
		} else {
			// A new dialog is built on every call; the item listener receives it so it can close
			// it.
			Dialog d = new Dialog(mActivity, R.style.dialog_base_cms);
			LayoutInflater inflater = LayoutInflater.from(mActivity);
			View contentView = inflater.inflate(R.layout.author_alert_layout, null);
			d.setContentView(contentView);
			ListView listView = (ListView) contentView.findViewById(R.id.lv_authors);
			AuthorListAdapter adapter = new AuthorListAdapter(mActivity, authors);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AuthorItemClickListener(this, authors, d));
			d.setCanceledOnTouchOutside(true);
			d.show();
		}
	}
	
	private void searchAuthor(String authorName) {
		Bundle bundle = new Bundle();
		bundle.putString("action", "all_search");
		bundle.putString("keyword", authorName);
		bundle.putBoolean("is_prouduct_author_more", true);
		UrlDispatcher.getInstance().build(mActivity, "search://").navigateWithBundle(bundle);
	}

	public final void startCountDown() {        
        
        if (scrollView == null || mActivity == null) {
            return;
        }
        //商品倒计时
        String countDownTime = "";
        // Price info supplies the end time and name directly; without it the tag chosen by
        // bindTags decides.
        if (product.colorSizeItem != null && product.colorSizeItem.priceInfo != null) {
            countDownTime = product.colorSizeItem.priceInfo.count_down_time;
            countDownName = product.colorSizeItem.priceInfo.count_down_name;
        } else if (product.priceInfo != null) {
            countDownTime = product.priceInfo.count_down_time;
            countDownName = product.priceInfo.count_down_name;
        } else {
            // 对于有活动标示的商品，要结合相关活动判断
            switch (tagType) {
                case 1:
                case 4:
                case 5:
                case 6:
                    // Each non-matching entry nulls the name and time and a match breaks the loop,
                    // so the result is the first match's end time, or null when none matches. For
                    // tagType 4 with entries "101" then "102", the second sets "限时抢".
                    List<PromInfo> proList = product.proList;
                    if (proList != null && proList.size() > 0) {
                        for (PromInfo proInfo : proList) {
                            if (tagType == 4) {
                                if ("102".equals(proInfo.promotion_type)) {
                                	countDownName = "限时抢";
                                	countDownTime = proInfo.end_time;
                                    break;
                                }else{
                                	countDownName = null;
                                	countDownTime = null;
                                }
                            } else if (tagType == 1){
                            	if ("230".equals(proInfo.promotion_type)) {
                            		countDownName = "秒杀";
                            		countDownTime = proInfo.end_time;
                            		break;
                            	}else{
                            		countDownName = null;
                            		countDownTime = null;
                            	}
                            }else if(tagType == 5){
                            	if ("101".equals(proInfo.promotion_type)) {
                            		countDownName = "直减";
                            		countDownTime = proInfo.end_time;
                            		break;
                            	}else{
                            		countDownName = null;
                            		countDownTime = null;
                            	}
                            }else {
                            	if ("228".equals(proInfo.promotion_type)) {
                            		countDownName = "区域抢购";
                            		countDownTime = proInfo.end_time;
                            		break;
                            	}else{
                            		countDownName = null;
                            		countDownTime = null;
                            	}
                            }
                        }
                    }
                    break;
                // Cases 2, 3 and 7 all use wp_end_date, differing only in name; tagType 0 leaves
                // the time empty and hides the countdown.
                case 2:
                    countDownTime = product.wp_end_date;
                    countDownName = "尾品汇";
                    break;
                case 3:
                    countDownTime = product.wp_end_date;
                    countDownName = "最值当";
                    break;
                case 7:
                    countDownTime = product.wp_end_date;
                    countDownName = "新品闪购";
                    break;
                default:
                    break;
            }
        }

		View coutDownLayout = scrollView.findViewById(R.id.product_com_maininfo_layout_countdown);
		if (!CommonUtils.isEmpty(countDownTime)) {
			// Any running timer is cancelled first. The first countdown issues a CountDownRequest,
			// whose listener gets the layout and end time; later calls reuse that request object
			// and start the timer here.
			if(countDownTimer != null) countDownTimer.cancelTimer();
			if(countDownRequest == null) {
    			countDownRequest = new CountDownRequest(mActivity);
    			countDownRequest.setShowLoading(false);
    			countDownRequest.setShowToast(false);
    			countDownRequest.requestTime(new CountDownListener(this, coutDownLayout, countDownTime), false);
			} else {
				startCountDownTimer(coutDownLayout, countDownTime, countDownName);
			}
		} else {
			coutDownLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Falls back to using the layout itself as the text view when the layout has no separate
     * countdown text.
     */
    private void startCountDownTimer(View coutDownLayout, String countDownTime, String countName) {
        TextView timerTextView = (TextView) scrollView.findViewById(R.id.product_com_maininfo_layout_countdown_tv);
        if (timerTextView == null) {
            timerTextView = (TextView) coutDownLayout;
        }
        // Parses in the default locale and time zone; a parse failure leaves -1, which makes the
        // remaining time negative and hides the countdown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long finishtime = -1;
        try {
            finishtime = simpleDateFormat.parse(countDownTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 剩余毫秒数，只显示三天以内的倒计时
        long leftSeconds = finishtime - (System.currentTimeMillis() / 1000 - CommonUtils.getTimeOffset(mActivity)) * 1000;
        // Shown only when more than 0 and at most three days (259200000 ms) remain; the old timer
        // is cancelled before a new one replaces it.
        if(leftSeconds > 0l && leftSeconds <= 3*24*60*60*1000) {
            coutDownLayout.setVisibility(View.VISIBLE);
            if (countDownTimer != null)
                countDownTimer.cancelTimer();
            countDownTimer = new ProductCountDownTimer(leftSeconds, mActivity);
            countDownTimer.setViews(coutDownLayout, timerTextView);
            countDownTimer.setVipStyle(LoginHelper.isEnabled(mActivity, "vip_price_ab"));
            // The vip flag also picks the prefix: a plain label with the name, or the formatted
            // wp_limit string.
            if(LoginHelper.isEnabled(mActivity, "vip_price_ab")){
                countDownTimer.setPrefix(countName+" 距结束还有");
            }else{
                countDownTimer.setPrefix(mActivity.getString(R.string.wp_limit_str_extra1, countName));
            }
            countDownTimer.start();
        }else {
            coutDownLayout.setVisibility(View.GONE);
        }
    }

	private void bindBang(View fview) {
		// Only category "1" shows a rank, and only a numeric, positive rank with a non-empty
		// category path; otherwise the row hidden by onCreateView stays hidden.
		if ("1".equals(productCategory)) {
			if (product.book_bang_rank != null) {
				if (!CommonUtils.isNumber(product.book_bang_rank.rank)) {
					return;
				}
				int rankNum = -1;
				try {
					rankNum = Integer.parseInt(product.book_bang_rank.rank);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				String path = product.book_bang_rank.catPath;
				if (rankNum > 0 && path != null && !path.equals("")) {
					TextView bang = (TextView) fview.findViewById(R.id.product_com_maininfo_layout_bang);
					// Like bindAuthor, the main info rank view is used when it exists and becomes
					// the click target; otherwise the passed row is.
					if (bang == null) {
						bang = (TextView) fview.findViewById(R.id.product_book_publishinfo_content);
					} else {
						fview = bang;
					}

					if (bang != null) {
						fview.setVisibility(View.VISIBLE);
						fview.setOnClickListener(new BangClickListener(this));
						String bangTypeName = product.book_bang_rank.path_name;

						// The rank name goes into the prefix string and the rank number is
						// coloured between the two strings.
						Spanned ccsStr = Html.fromHtml(mActivity.getResources().getString(R.string.book_rank_ddz, bangTypeName)
								+ "<font color='#ff8161' size='38px'>" + product.book_bang_rank.rank
								+ "</font>" + mActivity.getResources().getString(R.string.book_rank_dd_paiming));
						bang.setText(ccsStr);

					}
				}
			}
		}
	}

	/** 初始化轮播图片 */
	private void initImagePager() {
		if(product.is_ebook) {
			scrollView.findViewById(R.id.product_ebook_tag_id).setVisibility(View.VISIBLE);
		}
		WidgetPilotLamp pl = (WidgetPilotLamp) scrollView.findViewById(R.id.poster_viewpager_);
		pl.setIndicatorDrawables(R.drawable.icon_carousel_seletced, R.drawable.icon_carousel_normal);
		ViewPager vp = (ViewPager) scrollView.findViewById(R.id.product_img_viewpager);
		scrollView.setViewPager(vp);
		// Non-book products get a square pager whose height equals the screen width.
		if (!isBookCategory) {
			int  screenWidth = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
			RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenWidth);
			vp.setLayoutParams(parms);
		}
		ArrayList<String> imageUrls = product.bigImages;
		// The indicator counts only the images, while the adapter adds one extra last page.
		pl.setCount(imageUrls.size());
		pl.setSelectedIndex(0);
		vp.setOffscreenPageLimit(1);
		vp.setAdapter(new ImagePagerAdapter(imageUrls));
		// Must be set before the last page is first created, since ImagePagerAdapter reads it
		// then.
		pageChangeListener = new LastPageListener(this, vp);
		vp.setOnPageChangeListener(new ImagePageChangeListener(this, pl, vp));

        vp.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this, vp));

        scrollView.setOnTurnListener(new TurnListener(this));
	}
	
	@Override
	public void onClick(View v) {
		// Clicks within 300 ms of the previous one are ignored through the activity.
		if(((ActivityProduct)mActivity).isRepeatClick(300)) return;
        switch (v.getId()) {
			case R.id.product_component_shop_gotoshop:
			case R.id.product_component_shop_dsr:
			case R.id.product_component_shop_logo:
			case R.id.product_component_shop_name_area:
			case R.id.product_component_shop_name:
				openShop();
                break;
            case R.id.product_banner_img:
                AppLogger.onEvent(mActivity, 1010, 6422, "", product.id, 0, "");

                UrlDispatcher.getInstance().build(mActivity, product.bannerLink).navigate();
                break;
            case R.id.product_component_more_merchat:
                AppLogger.onEvent(mActivity, 1010, 6401, "", "pid=" + product.id, 0, "");
                Intent intent = new Intent(mActivity, MoreBussinessActivity.class);
                intent.putExtra("spu_id", this.product.spuId);
                this.startActivity(intent);
                break;
            case R.id.product_component_sendto_layout://点击获取地址
				AppLogger.onEvent(mActivity, 1010, 4600, "", product.id, 0, "");

                ((ActivityProduct) mActivity).showAddressSelector();
                break;
			case R.id.product_overseas:
				// The arrow turns to 90 degrees or back to 0 over 180 ms, depending on
				// overseasExpanded; the flag itself is not changed here.
				if (overseasAnimatorListener == null) {
					overseasAnimatorListener = new OverseasAnimatorListener(this);
				}
				if(overseasExpanded) {
					overseasArrow.animate().rotation(0).setDuration(180).setListener(overseasAnimatorListener);
				} else {
					overseasArrow.animate().rotation(90).setDuration(180).setListener(overseasAnimatorListener);
				}
                break;
            default:
                break;
        }
    }

	/** 进店逛逛 */
	final void openShop() {
		// Without a shop URL nothing opens.
		if (TextUtils.isEmpty(product.app_shop_url)) {
			return;
		} else {
			UrlDispatcher.getInstance().build(mActivity, product.app_shop_url).navigateFrom("", "pid=" + product.id, 1010);
        }
    }

	public final void openPriceDetail() {
		AppLogger.onEvent(mActivity, 1010, 6400, "", "pid=" + product.id, 0, "");

        ((ActivityProduct) mActivity).showDetailFragment();
    }

	public final void openRelatedBuy() {
		AppLogger.onEvent(mActivity, 1010, 6820, "", "pid=" + product.id, 0, "floor=关联选购");
                
        ((ActivityProduct) mActivity).showRelatedBuy();
    }

	/** 点击评论查看更多 短评 和 长评的点击 */
	private void openComments(int position) {
		// 点击评论数统计
		AppLogger.onEvent(mActivity, 1010, 4208, "",
				"", 0, "tab=评论#floor=我要评分");

        if (((ActivityProduct) mActivity).isRepeatClick(500)) {
            return;
        }
        // Book category "1" logs whether short or long comments were requested; other categories
        // log a single event. The activity gets the position unchanged.
        if ("1".equals(product.productCategory)) {
            if (position == 0) {
                AppLogger.onEvent(mActivity, 1010, 4028, "", "pid="
                                + product.id, 0, "floor=更多短评");
            } else {
                AppLogger.onEvent(mActivity, 1010, 4028, "", "pid="
                                + product.id, 0, "floor=更多长评");
            }
        } else {
            AppLogger.onEvent(mActivity, 1010, 4028, "", "pid=" + product.id, 0, "floor=更多评论");   
        }

        ((ActivityProduct) mActivity).showComments(position);
    }

	public final void updateColorSize(String value) {
        if (colorSizeTextView != null) {
            // An empty value keeps the current label, though the image is still reloaded.
            if (!TextUtils.isEmpty(value)) {
                colorSizeTextView.setText(value);
            }
            if (colorSizeImageView != null) {
            	// A package row reloads the first small image; otherwise the selected item's
            	// image, so colorSizeItem must be non-null there.
            	if(product.relationproducts != null && product.relationproducts.size() > 0) {
        			ImageLoader.getInstance().display(mActivity, product.smallImages.get(0), colorSizeImageView);
        		} else {
        			ImageLoader.getInstance().display(mActivity, product.colorSizeItem.itemImgUrl, colorSizeImageView);
        		}
            }
        }
	}
	
    @Override
	public void onDestroyView() {
        // Stops the timer before the views it updates are destroyed.
        if(countDownTimer != null) { 
        	countDownTimer.cancelTimer();
        	countDownTimer = null;
        }
        super.onDestroyView();
	}

    @Override
	public void onDestroy() {
    	// Clears only the onAttach reference; mActivity is left to the base class.
    	activity = null;
		super.onDestroy();
	}
	
	/**
	 * The colour-size row opens the buy sheet, so it follows whether the product can be bought.
	 */
	public final void setBuyEnabled(boolean enabled) {
		if (colorSizeLayout != null) {
			colorSizeLayout.setEnabled(enabled);
		}
	}

	/**
	 * A delivery region was picked. The refresh is posted so that it reads the region after the
	 * picker has stored it.
	 */
	public final void setMainText(String regionId) {
		// An empty region id is ignored.
		if (!TextUtils.isEmpty(regionId)) {
			uiHandler.post(new Runnable() {
				@Override
				public void run() {
					refreshSendtoInStock();
				}
			});
		}
	}

	public final void setBottomText(boolean up) {
        if (scrollView == null || mActivity == null) {
            return;
        }
        TextView bottomText = (TextView) scrollView.findViewById(R.id.tv_product_main_bottom_text);
        if (bottomText != null) {
            // Switches the hint text and arrow between the pull-up and pull-down states.
            if (up) {
                bottomText.setText("上拉查看图文详情");
                bottomText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            } else {
                bottomText.setText("下拉收起图文详情");
                bottomText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            }
        }
    }

    /**
     * Greys the first lenght characters with the shared span; lenght must not exceed the text
     * length, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableStringBuilder highlightPrefix(int lenght, CharSequence originalString) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(originalString);
        ssBuilder.setSpan(grayColorSpan, 0, lenght, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssBuilder;
    }

	/**
	 * Requires the alsoBuyList field to be set. More than five entries show the guess strip, and
	 * the list argument shows the ad strip when it has more than two; both events are logged
	 * either way.
	 */
	static void bindAlsoBuyResult(ProductMainFragment fragment, ArrayList list, View view, String requestId) {
		view.setVisibility(View.VISIBLE);
		boolean grayUser = LoginHelper.isEnabled(fragment.mActivity, "product_gray_user");
		View titleView = view.findViewById(R.id.product_book_detail_recommend_title);
		View guessRecoLayout = view.findViewById(R.id.ll_product_book_guess_reco);
		View guessAdLayout = view.findViewById(R.id.ll_product_book_guess_ad);
		titleView.setOnClickListener(new RecommendTitleClickListener(fragment, requestId));
		if (fragment.alsoBuyList.size() > 5) {
			ProductGuessAdapter adapter = new ProductGuessAdapter(fragment.mActivity, fragment.alsoBuyList, "", true);
			adapter.setModelName("mb_product_alsobuy");
			adapter.setRequestId(requestId);
			adapter.setMainProductId(fragment.product.id);
			adapter.setShowGrayUser(grayUser);
			fragment.bookGuessRecycler.setAdapter(adapter);
			guessRecoLayout.setVisibility(View.VISIBLE);
		} else {
			guessRecoLayout.setVisibility(View.GONE);
		}
		AppLogger.onEvent(fragment.mActivity, 1010, 6403, "", "pid=" + fragment.product.id, 0,
				"request_id=" + requestId + "#model_name=mb_product_alsobuy#main_pid=" + fragment.product.id);
		AppLogger.onEvent(fragment.mActivity, 1010, 6403, "", "pid=" + fragment.product.id, 0,
				"floor=推广商品");
		if (list.size() > 2) {
			ProductGuessAdapter adapter = new ProductGuessAdapter(fragment.mActivity, list, "", true);
			fragment.bookAdRecycler.setAdapter(adapter);
			guessAdLayout.setVisibility(View.VISIBLE);
		} else {
			guessAdLayout.setVisibility(View.GONE);
		}
	}

    /**
     * 图文主页面配图轮播器
     */
    final class ImagePagerAdapter extends PagerAdapter{
    	/** 轮播图片url */
        private ArrayList<String> imageUrls = new ArrayList<String>();

    	public ImagePagerAdapter(ArrayList<String> imageUrls) {
    		this.imageUrls = imageUrls;
    	}

        @Override
        public final int getCount() {
            // One page more than the images, so the last position holds lastPageView.
            return imageUrls.size() + 1;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position,
                                            Object object) {
            // Image pages drop their bitmap before removal; the last page is only removed, so the
            // same instance can be added again.
            if (position < imageUrls.size()) {
                ImageView view = (ImageView) object;
                view.setImageBitmap(null);
                container.removeView(view);
            } else {
                container.removeView((ViewPageLastView) object);
            }

        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Image pages are built fresh on every instantiation and open the image at their
            // position when clicked.
            if (position < imageUrls.size()) {
                String imageUrl = imageUrls.get(position);
                ImageView imageView = new ImageView(mActivity);
                if (isBookCategory) {
                    // Book images get side padding that centres a 240dp-wide image: at 1080px wide
                    // and density 3, 240dp is 720px, so each side gets 180px.
                    int margin = (mActivity.getResources().getDisplayMetrics().widthPixels - CommonUtils
                            .dip2px(mActivity, 240)) / 2;
                    imageView.setLayoutParams(new Gallery.LayoutParams(
                            Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
                    imageView.setPadding(margin, 0, margin, 0);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().display(mActivity, imageUrl, imageView);

                imageView.setOnClickListener(new ImageClickListener(this, position));
                container.addView(imageView);
                view = imageView;
            } else {
                if (lastPageView == null) {
                    lastPageView = new ViewPageLastView(mActivity);
                    lastPageView.setPageLastListener(pageChangeListener);
                }
                container.addView(lastPageView);
                view = lastPageView;
            }
			return view;
		}

		@Override
		public final void unregisterDataSetObserver(DataSetObserver observer) {
			// A null observer is ignored instead of reaching the base class.
			if (observer != null) {
				super.unregisterDataSetObserver(observer);
			}
		}
    }
}
