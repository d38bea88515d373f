/*
 * Builds the product detail screen as a support-library Fragment and handles its buy, cart and
 * navigation actions. contentType picks the view: 1 builds a ProductReviewView, 2 a DanpinDetail,
 * and 0 inflates product_info_layout, expands one of three ViewStubs (ebook, is_pub_product "0",
 * or book) and runs a fixed series of bind methods that fill each section from product. Fields
 * such as product, promInfos, productItem, partnerPids, hideLines, busy and lastClickTime are
 * shared between these binders, the click handlers and the async request callbacks. The hosting
 * context is cast to ActivityProduct or NormalActivity throughout, and it supplies the chosen
 * quantity, spec and SKU.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.RecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.activities.LoginActivity;
import com.dangdang.buy2.activities.NewProductListActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.DanpinDetail;
import com.dangdang.buy2.widget.DanpinPromItemView;
import com.dangdang.buy2.widget.ProductReviewView;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.SmartScrollView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.util.AdvHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.helper.PromoHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.request.AddCartOperate;
import com.dangdang.request.AdCpcRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.RecommendProductsRequest;
import com.dangdang.request.ServerTimeRequest;
import com.dangdang.request.ShopDsrRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.util.CountdownLabelTimer;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 宝贝详情二级页面
 * 
 */
public class FragmentProduct extends Fragment implements AdapterView.OnItemClickListener {
	/** 当前页面版本类型 */
	private int contentType = 1;
	/**
	 * Assigned in bindBuyArea from the loaded section.
	 */
	private SmartScrollView scrollView;
	/*-----------------------公用参数----------------------------------*/
	private long lastClickTime;
	/**
	 * Host activity, set by the argument constructor or, after recreation, by getActivity() in
	 * onCreateView; most methods cast it to ActivityProduct or NormalActivity, so the host must be
	 * one of those.
	 */
	Context context;
	/**
	 * Created on the thread that builds or restores the fragment and so bound to that thread's
	 * Looper; UI runnables are posted through it, and every use is null-checked.
	 */
	Handler handler;
	/**
	 * Application object cast to DDApplication; onCreateView passes it to
	 * RecommendProductsRequest.
	 */
	DDApplication app;
	/**
	 * Model read by every binder and click handler; onSaveInstanceState stores it so a recreated
	 * fragment can rebuild the same screen.
	 */
	Product product;
	/**
	 * View returned by onCreateView; showAlsoBuys, showHotAds and onGiftSelected look up the
	 * expanded section inside it after binding has finished.
	 */
	ViewGroup rootView;
	/** 促销信息 */
	List<Product.PromInfo> promInfos;
	/** 分享菜单 */
	SharePopupWindow shareMenu;
	/** 商品购买数量 */
	EditText countEdit;
	/**
	 * Big price label; bindBuyArea writes it several times in sequence, so the last matching rule
	 * decides what is shown and stored in browse history.
	 */
	TextView priceView;
	/** 商品最小购买数量 */
	int minBuyNum = 1;
	/** 商品最大购买数量 */
	int maxBuyNum = 999999999;
	/** 是否隐藏商品信息下的分割线的标记 */
	private boolean hideLines = true;
	/** 购买组合 商品id */
	String[] partnerPids = null;
	/** 购买组合 商品总价 */
	String partnerAllPrice = "";
	/*-------------------------商品尺码-----------------------------------*/
	/** 商品sku属性 */
	Product.ProductItem productItem = null;
	/** 价格格式化辅助类 */
	private PriceFormatter priceFormatter = null;
	/** 购买组合 商品信息 */
	TextView partnerInfoView;
	/** 购买组合 商品总价 */
	TextView partnerPriceView;
	/** 商品颜色尺寸 */
	TextView colorSizeView;
	/*-------------------------收货地址-----------------------------------*/
	TextView sendToAddressView;
	/**
	 * Hidden until onResume has a non-empty networkType to show.
	 */
	TextView sendToTimeView;
	/*-------------------------相关推荐-----------------------------------*/
	DDGridView recommendGrid;
	/**
	 * Adapter for the also-buy grid, replaced each time bindRecommend or showAlsoBuys runs.
	 */
	RecommendAdapter recommendAdapter;
	/*-------------------------书榜-----------------------------------*/
	/** 书榜 */
	private DDGridView bangGrid;
	/**
	 * Adapter for the best-seller grid, used in rank mode.
	 */
	private RecommendAdapter bangAdapter;
	/** 促销价文本 */
	String bdPromoPriceText = "";
	/** 已选赠品名称 */
	private Map<String, String> giftNames = new HashMap<String, String>();
	/**
	 * Grid for ad products on the book layout; onItemClick compares the clicked parent against
	 * this and the other grids.
	 */
	DDGridView hotAdGrid;
	RecommendAdapter hotAdAdapter;

	/**
	 * When false, onCartClick and addToCart return without doing anything.
	 */
	boolean canClick = true;
	/**
	 * Guard against overlapping buy requests, set inside a synchronized block by onBuyClick and
	 * onCartClick; paths that end without sending a request clear it, while request paths leave it
	 * true here.
	 */
	boolean busy = false;
	/**
	 * Stopped through reset() in onDestroy when it has been set.
	 */
	CountdownLabelTimer countdownTimer = null;
	/**
	 * Every state (loading, empty URI, failure) shows default_icon; RGB_565 uses two bytes per
	 * pixel instead of four for ARGB_8888, and ImageScaleType.NONE decodes images without
	 * downsampling.
	 */
	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon)
			.showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(false).cacheInMemory().bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();

	/*------------------加载图片适配器，viewPager----------------------------*/
	final class ImagePagerAdapter extends PagerAdapter {
		/**
		 * Pager over the large product images that builds one ImageView per URL on demand and
		 * drops it when the pager discards the page.
		 */
		private ArrayList<String> images = new ArrayList<String>();

		public ImagePagerAdapter(ArrayList<String> images) {
			// Keeps the caller's list itself, so getCount reflects it.
			this.images = images;
		}

		/**
		 * Clears the bitmap before removal so the discarded view no longer holds the decoded
		 * image.
		 */
		public final void destroyItem(ViewGroup container, int position, Object object) {
			ImageView img = (ImageView) object;
			img.setImageBitmap(null);
			Log.d("info", "----destroyItem----" + position);
			container.removeView(img);
		}

		public final int getCount() {
			// Page count equals the number of image URLs; an empty list gives an empty pager.
			return images.size();
		}

		public final Object instantiateItem(ViewGroup container, int position) {
			// position is within 0 to getCount()-1 as supplied by ViewPager.
			final String url = images.get(position);
			ImageView img = new ImageView(context);
			img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
					Gallery.LayoutParams.FILL_PARENT));
			// FIT_XY stretches the image to fill the view, which bindImages sizes as a square.
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.getInstance();
			// Loads asynchronously with the shared imageOptions and a listener bound to this
			// adapter.
			ImageLoader.displayWithListener(context, url, img, new ImageLoadListener(this), imageOptions);
			// Each page gets a listener built with this adapter and its position.
			img.setOnClickListener(new ZoomImageClickListener(this, position));
			container.addView(img);
			Log.d("info", "--instantiateItem--" + position + "  size:" + container.getChildCount());
			// The view itself is the page key, which is why isViewFromObject compares by identity.
			return img;
		}

		public final boolean isViewFromObject(View view, Object ob) {
			// Matches the key returned by instantiateItem, which is the ImageView itself.
			return view == ob;
		}

		public final void unregisterDataSetObserver(DataSetObserver arg0) {
			// Null observers are ignored rather than passed to the superclass.
			if (arg0 != null) {
				super.unregisterDataSetObserver(arg0);
			}
		}
	}

	/** 回调接口 */
	public static interface Callback {
		/**
		 * Single-method result hook receiving an untyped result object.
		 */
		void onResult(Object result);
	}

	/**
	 * No-argument form used when the system recreates the fragment; context and product then stay
	 * null until onCreateView restores them from the saved Bundle.
	 */
	public FragmentProduct() {
	}

	/** 构造函数 */
	public FragmentProduct(Context context, int versionType, Product product) {
		// Stores the host, version type and product that onCreateView needs before any view is
		// built.
		this.contentType = versionType;
		this.product = product;
		this.context = context;
		handler = new Handler();
		// Assumes the application class is DDApplication; any other class makes this cast throw
		// ClassCastException.
		app = (DDApplication) context.getApplicationContext();
		priceFormatter = PriceFormatter.getInstance();// 商品详情二级页面的价格格式化
	}

	/**
	 * 显示商品限制配送区域信息
	 */
	private void showAreas(View root) {
		TextView view = (TextView) root.findViewById(R.id.product_areas);
		boolean showView = false;
		// Only stock_status 2 shows the restricted-area text with product.getAreas() filled into
		// the string resource; any other status hides the label.
		if (product.getStock_status() == 2) {
			view.setText(context.getString(R.string.product_areas_limit, product.getAreas()));
			showView = true;
		}
		if (!showView) {
			view.setVisibility(View.GONE);
		}
	}
	/**
	 * 获得 px 
	 * @param mcontext
	 * @param dip
	 * @return
	 */
	public static int dpToPx(Context mcontext, float dip) {
		// Rounds to the nearest pixel for positive values; for example density 1.5 and 3dp give
		// 4.5 + 0.5 = 5.0, which casts to 5.
		final float scale = mcontext.getResources().getDisplayMetrics().density;
		return (int) (dip * scale + 0.5f);
	}
	/**
	 * 显示单品促销区域
	 */
	private void showDpPromotion(View root) {
		// Shows the single-product promotion block only when at least one promotion with a
		// non-empty type falls in PromoHelper category 2.
		LinearLayout promoLayout = (LinearLayout) root.findViewById(R.id.product_dp_layout);
		boolean showView = false;
		// A null or empty promInfos leaves showView false, so the block is hidden.
		if (promInfos != null && promInfos.size() != 0) {
			for (Product.PromInfo promInfo : promInfos) {
				String promotionType = promInfo.getPromotion_type();
				if (!TextUtils.isEmpty(promotionType)) {
					if (PromoHelper.getPromoCategory(promotionType) == 2) {
						showView = true;
						break;
					}
				}
			}
		}
		if (showView) {
			promoLayout.setVisibility(View.VISIBLE);
			// Clears earlier child views before the second pass over the same promotions.
			promoLayout.removeAllViews();
			for (Product.PromInfo promInfo : promInfos) {
				if (PromoHelper.getPromoCategory(promInfo.getPromotion_type()) == 2) {
					// A type "30" promotion whose gifts are all out of stock hides the whole block
					// and stops the loop.
					if ("30".equals(promInfo.getPromotion_type()) && hasOutOfStockGift(promInfo)) {
						promoLayout.setVisibility(View.GONE);
						return;
					}
					giftNames.containsKey(promInfo.getPromotion_id());
				}
			}
		} else {
			promoLayout.setVisibility(View.GONE);
		}
	}

	private void bindTitleClick(View layout, String text, String what) {
		// Attaches a listener carrying the text and its label; bindName and bindAuthorPublisher
		// call this only on API 11 and above.
		layout.setOnClickListener(new CopyPopupClickListener(this, text, what));
	}

	/**
	 * 店铺服务标签
	 */
	static void showShopTags(ShopDsrRequest request, View root) {
		// Maps up to eight shop tags onto eight fixed ImageViews in list order; tags past the
		// eighth are skipped, and reaching the fifth also reveals the second row of tags.
		ArrayList<ShopDsrRequest.ShopTag> tags = request.shopTags;
		int size = tags.size();
		ImageView tag1 = (ImageView) root.findViewById(R.id.shop_tag_01);
		ImageView tag2 = (ImageView) root.findViewById(R.id.shop_tag_02);
		ImageView tag3 = (ImageView) root.findViewById(R.id.shop_tag_03);
		ImageView tag4 = (ImageView) root.findViewById(R.id.shop_tag_04);
		ImageView tag5 = (ImageView) root.findViewById(R.id.shop_tag_05);
		ImageView tag6 = (ImageView) root.findViewById(R.id.shop_tag_06);
		ImageView tag7 = (ImageView) root.findViewById(R.id.shop_tag_07);
		ImageView tag8 = (ImageView) root.findViewById(R.id.shop_tag_08);
		for (int i = 0; i < size; i++) {
			ImageView tagView;
			if (i == 0) {
				tagView = tag1;
			} else if (i == 1) {
				tagView = tag2;
			} else if (i == 2) {
				tagView = tag3;
			} else if (i == 3) {
				tagView = tag4;
			} else if (i == 4) {
				// The second row is checked for null because some layouts may not contain it.
				View line2 = root.findViewById(R.id.shop_tag_line2);
				if (line2 != null) {
					line2.setVisibility(View.VISIBLE);
				}
				tagView = tag5;
			} else if (i == 5) {
				tagView = tag6;
			} else if (i == 6) {
				tagView = tag7;
			} else if (i == 7) {
				tagView = tag8;
			} else {
				tagView = null;
			}
			if (tagView != null) {
				String type = tags.get(i).type;
				// Type codes "1", "4", "5" and "9999" choose a drawable; any other type keeps
				// resId at -1.
				int resId = -1;
				if ("1".equals(type)) {
					resId = R.drawable.shop_tag_zhengpin;
				} else if ("4".equals(type)) {
					resId = R.drawable.shop_tag_shandian;
				} else if ("5".equals(type)) {
					resId = R.drawable.shop_tag_tuijian;
				} else if ("9999".equals(type)) {
					resId = R.drawable.shop_tag_huodao;
				} else if (!"".equals(type)) {
					"".equals(type);
				}
				tagView.setImageResource(resId);
			}
		}
	}

	/**
	 * 切换sku后更新组合商品及选中项
	 */
	void onProductItemChanged(Product.ProductItem item) {
		// Runs when a new SKU is chosen; partner ids and the partner total must be updated against
		// the previous productItem before productItem is replaced below.
		if (partnerPids != null) {
			// The old id is the previously chosen SKU, or the product id when none was chosen yet,
			// so the matching partner entry is swapped for the new SKU id.
			String oldId = productItem != null ? productItem.getItemId() : product.getId();
			int length = partnerPids.length;
			for (int i = 0; i < length; i++) {
				if (partnerPids[i].equals(oldId)) {
					partnerPids[i] = item.getItemId();
				}
			}
			if (!TextUtils.isEmpty(partnerAllPrice)) {
				String oldPrice = productItem != null ? productItem.getPrice() : product.getSale_price();
				// Total is recomputed as old total minus old price plus new price; for example
				// "150.00" minus "50.00" gives "100.00", plus "60.00" gives "160.00". A
				// non-numeric price string makes BigDecimal throw NumberFormatException.
				String otherPrice = new DecimalFormat("0.00")
						.format(new BigDecimal(partnerAllPrice).subtract(new BigDecimal(oldPrice)).doubleValue());
				String newPrice = item.getPrice();
				String allPrice = new DecimalFormat("0.00")
						.format(new BigDecimal(otherPrice).add(new BigDecimal(newPrice)).doubleValue());
				if (handler != null) {
					// The label update is posted to the handler rather than set inline.
					handler.post(new PartnerPriceRunnable(this, allPrice));
				}
			}
		}
		// From here on, cart and buy requests use this SKU id instead of the product id.
		productItem = item;
		if (handler != null) {
			handler.post(new SelectedItemRunnable(this, item));
		}
	}

	/**
	 * 显示加载到的连带推荐商品
	 */
	void showAlsoBuys(List<BaseProductInfo> list) {
		// Stores the loaded list on product, then shows or hides the also-buy section of the
		// normal layout; it does nothing if that section was not expanded.
		if (rootView != null) {
			View root = rootView.findViewById(R.id.product_normal_detail_layout);
			if (root != null) {
				Product.AlsoBuy alsoBuy = new Product.AlsoBuy();
				alsoBuy.setAlso_buys(list);
				product.setAlsoBuy(alsoBuy);
				TextView recommendButton = (TextView) root.findViewById(R.id.product_recommend);
				// Checks the list just stored above; an empty list hides the title, grid and both
				// divider lines.
				if (product.getAlsoBuy() != null && product.getAlsoBuy().getAlso_buys().size() > 0) {
					AppLogger.logEventFull(context, 1010, 4607, "", product.getId(), 0, "");
					recommendButton.setVisibility(View.VISIBLE);
					root.findViewById(R.id.recommend_grid).setVisibility(View.VISIBLE);
					root.findViewById(R.id.recommend_product_underline).setVisibility(View.VISIBLE);
					root.findViewById(R.id.recommend_product_upline).setVisibility(View.VISIBLE);
					recommendGrid = (DDGridView) root.findViewById(R.id.recommend_grid);
					recommendGrid.setOnItemClickListener(this);
					Product.AlsoBuy also_buy = product.getAlsoBuy();
					if (also_buy != null) {
						List<BaseProductInfo> products = also_buy.getAlso_buys();
						if (products != null) {
							int size = products.size();
							// Trims to an even count of at most eight: 3 becomes 2, 5 becomes 4, 7
							// becomes 6 and 9 or more becomes 8; sizes 1, 2, 4, 6 and 8 stay as
							// they are.
							if (size > 2 && size < 4) {
								products = products.subList(0, 2);
							}
							if (size >= 4 && size < 6) {
								products = products.subList(0, 4);
							}
							if (size >= 6 && size < 8) {
								products = products.subList(0, 6);
							}
							if (size >= 8) {
								products = products.subList(0, 8);
							}
							recommendAdapter = new RecommendAdapter(products, context);
							recommendGrid.setAdapter(recommendAdapter);
						}
					}
					// The title click listener is attached only when the section is shown.
					recommendButton.setOnClickListener(new AlsoBuyTitleClickListener(this));
				} else {
					recommendButton.setVisibility(View.GONE);
					root.findViewById(R.id.recommend_grid).setVisibility(View.GONE);
					root.findViewById(R.id.recommend_product_underline).setVisibility(View.GONE);
					root.findViewById(R.id.recommend_product_upline).setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 显示热销广告商品
	 */
	void showHotAds(List<BaseProductInfo> list) {
		// Fills the ad grid inside the book layout; only a list of exactly three items is trimmed
		// to two, and a null list leaves the section as it was.
		if (rootView != null) {
			View root = rootView.findViewById(R.id.product_book_detail_layout);
			if (root != null) {
				View hotAdLayout = root.findViewById(R.id.product_book_detail_layout_hot_ad_id);
				// The item listener is attached even when list is null.
				hotAdGrid = (DDGridView) hotAdLayout.findViewById(R.id.hot_ad_grid);
				hotAdGrid.setOnItemClickListener(this);
				if (list != null) {
					int size = list.size();
					List<BaseProductInfo> products = size > 2 && size < 4 ? list.subList(0, 2) : list;
					hotAdLayout.setVisibility(View.VISIBLE);
					hotAdAdapter = new RecommendAdapter(products, context);
					hotAdGrid.setAdapter(hotAdAdapter);
				}
			}
		}
	}

	/**
	 * 透明圆形背景
	 */
	Drawable makeTransparentOval() {
		// Uses the fragment's getResources(), so the fragment must be attached when this runs.
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		drawable.getPaint().setColor(getResources().getColor(android.R.color.transparent));
		return drawable;
	}

	/**
	 * 添加到购物车请求
	 * 
	 * @param pid
	 * @param quantity
	 * @param presentId
	 */
	private void addToCartRequest(final String pid, final int quantity, String presentId) {
		// Logs the add-to-cart event before sending the request.
		AppLogger.logEventFull(context, 1010, 4031, "" + "1010|1|" + product.getName() + "|", product.getId(), 0, "");
		// Builds the cart item key: pid "123", quantity 2 and presentId "77" give "123.2-77"; a
		// null or empty presentId gives "123.2".
		String itemID = presentId != null && !"".equals(presentId) ? pid + "." + quantity + "-" + presentId : pid + "."
				+ quantity;
		AddCartOperate operate = new AddCartOperate(context, itemID);
		operate.setShowLoading(false);
		// The request runs without a loading indicator, and its result goes to a callback holding
		// this fragment, the request and pid.
		operate.execute(new AddToCartCallback(this, operate, pid), false);
	}

	private static boolean hasOutOfStockGift(Product.PromInfo promInfo) {
		// Returns true when no gift in the list is in stock, including an empty list where the
		// loop never runs.
		boolean onlyOutOfStock = true;
		List<Product.Gift> gifts = promInfo.getGiftList();
		for (int i = 0; i < gifts.size(); i++) {
			if (gifts.get(i).isStock()) {
				onlyOutOfStock = false;
				break;
			}
		}

		return onlyOutOfStock;
	}

	/**
	 * 会员价高亮
	 * 
	 * @param priceText
	 * @return
	 */
	private SpannableStringBuilder makeRedSpan(String priceText) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(priceText);
		// Colours from character index 6 to the end, so the formatted member-price string must be
		// at least six characters long or setSpan throws IndexOutOfBoundsException.
		spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.fuxk_base_color_red)), 6,
				priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	 * 显示促销信息
	 * 
	 */
	private void bindPromotion(View root) {
		// Starts hidden and empty, then adds one row per promotion outside category 2, followed by
		// the shop promotion if it has an id.
		LinearLayout promotionLayout = (LinearLayout) root.findViewById(R.id.product_promotion_layout);
		promotionLayout.setVisibility(View.GONE);
		promotionLayout.removeAllViews();
		boolean showView = false;
		boolean isFirst = true;
		if (promInfos != null && promInfos.size() != 0) {
			for (Product.PromInfo promInfo : promInfos) {
				String promotionType = promInfo.getPromotion_type();
				if (!TextUtils.isEmpty(promotionType)) {
					// Any promotion with a non-empty type outside category 2 is enough to show the
					// block.
					if (PromoHelper.getPromoCategory(promotionType) != 2) {
						showView = true;
						break;
					}
				}
			}
		}

		if (showView) {
			isFirst = true;
			promotionLayout.setVisibility(View.VISIBLE);
			for (Product.PromInfo promInfo : promInfos) {
				String promotionType = promInfo.getPromotion_type();
				if (!TextUtils.isEmpty(promotionType)) {
					if (PromoHelper.getPromoCategory(promotionType) != 2) {
						// Only the first added row gets isFirst true; later rows get false.
						DanpinPromItemView promoItem = new DanpinPromItemView(context, promInfo, isFirst, true);
						promotionLayout.addView(promoItem);
						isFirst = false;
					}
				}
			}
		}

		Product.PromInfo shopPromInfo = product.getShopPromo();
		if (shopPromInfo != null && !TextUtils.isEmpty(shopPromInfo.getPromotion_id())) {
			// If no product promotion row was added, isFirst is still true, so the layout is made
			// visible here and the shop row is styled as the first row.
			if (isFirst) {
				promotionLayout.setVisibility(View.VISIBLE);
			}
			DanpinPromItemView promoItem = new DanpinPromItemView(context, shopPromInfo, isFirst, false);
			promotionLayout.addView(promoItem);
		}
	}

	/**
	 * 格式化价格文本
	 */
	private static String formatPrice(String price) {
		// Trims price strings by size: "12" becomes "12.00" and "1500" stays "1500"; "12.5" pads
		// to "12.500" and cuts to "12.50"; "1234.5" gives "1234.5", "1234.0" gives "1234";
		// "12345.67" gives "12345".
		double value;
		String padded;
		try {
			value = Double.parseDouble(price);
			if (!price.contains(".")) {
				if (value < 1000.0) {
					price = price + ".00";
				}
				return price;
			}
			// Appending "00" guarantees two digits after the point so the substring calls below
			// cannot run past the end.
			padded = price + "00";
		} catch (Exception e) {
			AppLogger.debug("DangDang", e.getMessage());
			// Unparseable input, including null, is logged and returned unchanged.
			return price;
		}
		try {
			if (value < 1000.0) {
				// Below 1000, keeps two decimals.
				return padded.substring(0, padded.lastIndexOf(".") + 3);
			} else if (value < 10000.0) {
				// From 1000 to below 10000, keeps one decimal and drops a trailing ".0".
				String result = padded.substring(0, padded.lastIndexOf(".") + 2);
				if (result.endsWith(".0")) {
					result = result.substring(0, result.length() - 2);
				}
				return result;
			} else {
				// From 10000 up, drops the decimals entirely without rounding.
				return padded.substring(0, padded.lastIndexOf("."));
			}
		} catch (Exception e) {
			AppLogger.debug("DangDang", e.getMessage());
			return padded;
		}
	}

	/**
	 * 打开商品列表
	 * 
	 * @param keyword
	 */
	private void openProductList(String keyword) {
		// Opens the product list as a search with fixed cid and action values; the keyword is
		// trimmed, and a null keyword throws NullPointerException.
		Intent intent = new Intent(context, NewProductListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("cid", "01.00.00.00");
		bundle.putString("action", "all_search");
		bundle.putString("keyword", keyword.trim());
		bundle.putBoolean("is_prouduct_author_more", true);
		intent.putExtras(bundle);
		UrlRouter.startIntentSafely(context, intent);
	}

	/**
	 * 显示购买数量及价格
	 * 
	 */
	private void bindBuyArea(View root) {
		// Binds the quantity controls, title bar buttons, every price label, rating, review count
		// and points; onCreateView calls it first in each branch because later steps use countEdit
		// and priceView.
		if (!product.isIs_ebook()) {// 非电子书
			countEdit = (EditText) root.findViewById(R.id.cart_product_count);
			if (product.getProList() != null && product.getProList().size() > 0) {

				// Across all promotions, the minimum becomes the largest min_buy_n and the maximum
				// the smallest limit_buy_num; for example (min 2, limit 5) then (min 3, limit 0)
				// gives minimum 3 and maximum 5, since 0 means no limit.
				int limitNum = 0;
				int quantity = maxBuyNum;
				for (Product.PromInfo promInfo : product.getProList()) {
					try {
						// An unparseable min_buy_n falls back to the current minBuyNum, which
						// leaves the minimum unchanged.
						limitNum = Integer.valueOf(promInfo.getMin_buy_n());
					} catch (Exception e) {
						limitNum = minBuyNum;
					}

					// 最大限购
					try {
						quantity = Integer.valueOf(promInfo.getLimit_buy_num());
					} catch (Exception e) {
						// An unparseable limit falls back to the current maximum, so it never
						// raises it.
						quantity = maxBuyNum;
					}

					if (quantity == 0) {
						quantity = maxBuyNum;
					}

					// 针对一条商品中有多个促销活动
					// 购买最小数量为多个促销活动中最小数量里最大的一个
					// 购买最大数量为多个促销活动中最大数量里最小的一个
					if (limitNum > minBuyNum) {
						minBuyNum = limitNum;
					}
					// Caps this promotion's limit at the current maximum, so maxBuyNum can only
					// shrink across promotions and across repeated calls.
					if (quantity >= maxBuyNum) {
						quantity = maxBuyNum;
					}

					maxBuyNum = quantity;
				}
				// A negative limit would make the maximum negative; it is raised to 1 here.
				if (maxBuyNum <= 0) {
					maxBuyNum = 1;
				}
				// A minimum above 1 is pushed to the activity and the edit field so the first
				// request already meets it; the hint always shows the minimum.
				if (minBuyNum > 1) {
					((ActivityProduct) context).setQuantity(minBuyNum);
					countEdit.setText(minBuyNum + "");
				}
				countEdit.setHint(minBuyNum + "");
			}
			ImageButton subButton = (ImageButton) root.findViewById(R.id.unadd_num);
			ImageButton addButton = (ImageButton) root.findViewById(R.id.add_num);
			// Both buttons and the text watcher get this fragment, where minBuyNum and maxBuyNum
			// are kept.
			subButton.setOnClickListener(new QuantityDecreaseClickListener(this));
			addButton.setOnClickListener(new QuantityIncreaseClickListener(this));
			countEdit.addTextChangedListener(new QuantityTextWatcher(this));

		} else {
			// Ebooks hide the quantity editor and show the paper-book price line only when one is
			// set.
			root.findViewById(R.id.product_edit_num).setVisibility(View.GONE);
			TextView dpPrice1 = (TextView) root.findViewById(R.id.ebook_paperbook_price);
			if (TextUtils.isEmpty(product.paper_book_price)) {
				dpPrice1.setVisibility(View.GONE);
			} else {
				dpPrice1.setVisibility(View.VISIBLE);
				dpPrice1.setText(context.getString(R.string.ebook_paperbook_price, product.paper_book_price));
			}
		}
		scrollView = (SmartScrollView) root.findViewById(R.id.smart_scroll_view);

		// Title bar buttons are looked up in rootView rather than in the expanded section passed
		// in as root.
		ImageView back = (ImageView) rootView.findViewById(R.id.danpin_title_back);
		ImageView shareImage = (ImageView) rootView.findViewById(R.id.danpin_title_menu_btn);
		ImageView history = (ImageView) rootView.findViewById(R.id.danpin_title_history_btn);

		shareImage.setOnClickListener(new ShowPopupClickListener(this, shareImage));
		history.setOnClickListener(new ReloadClickListener(this));
		back.setOnClickListener(new FinishClickListener(this));

		TextView priceView0 = (TextView) root.findViewById(R.id.product_price_normal_0st);
		TextView priceView1 = (TextView) root.findViewById(R.id.product_price_normal_1st);
		TextView priceView3 = (TextView) root.findViewById(R.id.product_price_normal_2st);
		TextView priceView4 = (TextView) root.findViewById(R.id.product_price_normal_3st);
		TextView priceView5 = (TextView) root.findViewById(R.id.product_price_normal_4st);
		TextView priceTitle = (TextView) root.findViewById(R.id.product_price_title);
		priceView = (TextView) root.findViewById(R.id.product_price_big);
		RatingBar ratingBar = (RatingBar) root.findViewById(R.id.product_point);
		TextView reviewCountView = (TextView) root.findViewById(R.id.product_normal_comment_count);

		// Sale price text with the currency symbol, used below when no promo price applies.
		String tString = context.getString(R.string.money_symbol) + " "
				+ formatPrice(product.getSale_price());

		bdPromoPriceText = context.getString(R.string.money_symbol) + " "
				+ formatPrice(product.getBd_promo_price());

		// With a promo price, the big label shows it and the small label shows the sale price with
		// a strikethrough covering sale-price length plus one characters starting at index 4.
		if (!TextUtils.isEmpty(product.getBd_promo_price())) {
			priceTitle.setVisibility(View.VISIBLE);
			priceView.setText(bdPromoPriceText);
			SpannableString sp0 = new SpannableString(context.getString(R.string.product_dd_proce,
					product.getSale_price()));
			sp0.setSpan(new StrikethroughSpan(), 4,
					product.getSale_price().length() + 5,
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceView0.setText(sp0);
		} else {
			priceView0.setVisibility(View.GONE);
			// Without a promo price, the sale price is shown grey and struck through when
			// is_strike is set and prom_type is not "0", otherwise plainly.
			if (product.isIs_strike() && !product.getProm_type().equals("0")) {
				priceView.setText(Html.fromHtml("<font color=\'#808080\'>" + tString + "</font>"));
				priceView.getPaint().setFlags(
						priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				priceView.setText(tString);
			}
		}

		// A promo price range overrides the big label only when max is greater than min, e.g.
		// "9.9" and "19.9" show "￥9.90", a newline and "~19.90"; the plain price range is used
		// only if no promo range exists, and a non-numeric value makes parseFloat throw
		// NumberFormatException.
		if (!TextUtils.isEmpty(product.getMaxPromoPrice()) && !TextUtils.isEmpty(product.getMinPromoPrice())) {
			float maxF = Float.parseFloat(product.getMaxPromoPrice());
			float minF = Float.parseFloat(product.getMinPromoPrice());
			if (maxF > minF) {
				priceView.setText("￥" + formatPrice(product.getMinPromoPrice()) + "\n~"
						+ formatPrice(product.getMaxPromoPrice()));
			}
		} else if (!TextUtils.isEmpty(product.getMaxPrice()) && !TextUtils.isEmpty(product.getMinPrice())) {
			float maxF = Float.parseFloat(product.getMaxPrice());
			float minF = Float.parseFloat(product.getMinPrice());
			if (maxF > minF) {
				priceView.setText("￥" + formatPrice(product.getMinPrice()) + "\n~"
						+ formatPrice(product.getMaxPrice()));
			}
		}

		// Member price rows appear only when is_vip_discount is "1" and there is no promo price;
		// each row hides when its price is empty.
		if (product.getIs_vip_discount().equals("1") && TextUtils.isEmpty(product.getBd_promo_price())) {
			String diamondPrice = product.getVip_price_2();
			if (TextUtils.isEmpty(diamondPrice)) {
				priceView1.setVisibility(View.GONE);
			} else {
				priceView1
						.setText(makeRedSpan(context.getString(
								R.string.diamond_price,
								priceFormatter.formatPrice(diamondPrice))));
			}

			String goldPrice = product.getVip_price_1();
			if (TextUtils.isEmpty(goldPrice)) {
				priceView3.setVisibility(View.GONE);
			} else {
				priceView3.setText(makeRedSpan(context.getString(
						R.string.gold_price, priceFormatter.formatPrice(goldPrice))));
			}

			String silverPrice = product.getVip_price_3();
			if (TextUtils.isEmpty(silverPrice)) {
				priceView4.setVisibility(View.GONE);
			} else {
				priceView4.setText(makeRedSpan(context.getString(
						R.string.silver_price,
						priceFormatter.formatPrice(silverPrice))));
			}

		} else {
			priceView1.setVisibility(View.GONE);
			priceView3.setVisibility(View.GONE);
			priceView4.setVisibility(View.GONE);
		}

		// The string resource and the strike offsets depend on is_pub_product: "0" strikes from
		// index 4 to length plus 5, anything else from index 3 to length plus 4.
		SpannableString sp2 = new SpannableString(context.getString(
				("0".equals(product.getIs_pub_product())) ? R.string.product_o_proce
						: R.string.book_price,
				product.getOriginal_price()));
		sp2.setSpan(
				new StrikethroughSpan(),
				("0".equals(product.getIs_pub_product())) ? 4 : 3,
				("0".equals(product.getIs_pub_product())) ? 5
						+ product.getOriginal_price().length() : 4
						+ product.getOriginal_price().length(),
				SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceView5.setText(sp2);

		// The original price row is hidden afterwards when the price is null or empty.
		if (product.getOriginal_price() == null || "".equals(product.getOriginal_price())) {
			priceView5.setVisibility(View.GONE);
		}
		// Stars are full_star plus 0.5 for a half star; 4 full stars with a half star give 4.5.
		double rating = 0;
		rating += product.getFull_star();// 显示商品星级
		if (product.isHas_half_star()) {
			rating += 0.5;
		}
		ratingBar.setRating((float) rating);
		ratingBar.setIsIndicator(true);

		int reviewCount = product.getTotal_review_count();
		String commentCount = "0";
		// Counts of 10000 or more show as "999+", smaller counts as the number itself, for example
		// 2500 stays "2500".
		if (reviewCount >= 10000) {
			commentCount = "999+";
		} else {
			commentCount = reviewCount + "";
		}
		reviewCountView.setText(context.getString(R.string.store_product_item_comment, commentCount));
		TextView dpPrice1 = (TextView) root.findViewById(R.id.product_points);

		// The points row appears only for a non-zero point count.
		if (product.getProduct_points() == 0) {
			dpPrice1.setVisibility(View.GONE);
		} else {
			dpPrice1.setVisibility(View.VISIBLE);
			dpPrice1.setText(context.getString(R.string.buy_get_feints) + product.getProduct_points());
		}
		// A non-empty show_price_name overrides the big price chosen above; this block also
		// records browse history, so history is saved only when the name is set.
		String show_price_name = product.getShow_price_name();
		if (show_price_name != null && !"".equals(show_price_name)) {
			// The mobile-exclusive case moves the current big-price text into a struck-through
			// comparison row, shows the exclusive price and hides all member price rows.
			if (show_price_name.equals("item_mobile_exclusive_price")) {
				View ly = root.findViewById(R.id.product_price_pcprice_layout);
				ly.setVisibility(View.VISIBLE);
				TextView pcPriceView = (TextView) root.findViewById(R.id.product_price_pcprice);
				pcPriceView.getPaint().setFlags(pcPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				pcPriceView.setText(priceView.getText());
				priceView.setText(context.getString(R.string.money_symbol) + " "
						+ formatPrice(product.getItem_mobile_exclusive_price()));
				priceTitle.setText(context.getString(R.string.dd_mobile_exclusive_price_flag));
				priceTitle.setVisibility(View.VISIBLE);
				priceView1.setVisibility(View.GONE);
				priceView3.setVisibility(View.GONE);
				priceView4.setVisibility(View.GONE);
			} else if (show_price_name.equals("sale_price")) {
				priceTitle.setVisibility(View.GONE);
				priceView.setText(context.getString(R.string.money_symbol) + " "
						+ formatPrice(product.getSale_price()));

			} else if (show_price_name.equals("bd_promo_price")) {
				priceTitle.setVisibility(View.VISIBLE);
				priceView.setText(context.getString(R.string.money_symbol) + " "
						+ formatPrice(product.getBd_promo_price()));
			}
			// A show-price range with max greater than min replaces whatever the branch above set.
			if (!TextUtils.isEmpty(product.getMax_show_price()) && !TextUtils.isEmpty(product.getMin_show_price())) {
				float maxF = Float.parseFloat(product.getMax_show_price());
				float minF = Float.parseFloat(product.getMin_show_price());
				if (maxF > minF) {
					priceView.setText("￥" + formatPrice(product.getMin_show_price()) + "\n~"
							+ formatPrice(product.getMax_show_price()));
				}
			}
			// Stores the final big-price text with "￥" and the newline removed, so "￥9.90\n~19.90"
			// becomes "9.90~19.90".
			BrowseHistoryManager.addProduct(context, product, priceView.getText().toString().replace("￥", "")
					.replace("\n", ""));
		}

	}

	/**
	 * 购买组合价格高亮
	 * 
	 * @param priceText
	 * @return
	 */
	private SpannableStringBuilder makeBigPriceSpan(String priceText) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(priceText);
		// Colours from character index 3 to the end of the partner price string.
		spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.product_big_price_color)),
				3, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	 * 显示商品名称
	 * 
	 */
	private void bindName(View root) {
		TextView name = (TextView) root.findViewById(R.id.product_name);
		// The copy-on-click listener is attached only from API 11 (HONEYCOMB) upward.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			bindTitleClick(name, product.getName(), "宝贝名");
		}
		name.setText(product.getName());
	}

	/**
	 * 显示运费信息
	 */
	private void bindFreight(View root) {
		TextView freight = (TextView) root.findViewById(R.id.new_product_freight_tv);
		// Shop id "0" hides the freight row and its divider; other shops show the shop address in
		// the freight text and make it clickable.
		if (product.getShop_id().equals("0")) {
			freight.setVisibility(View.GONE);
			root.findViewById(R.id.new_product_freight_line).setVisibility(View.GONE);
		} else {
			freight.setText(context.getString(R.string.new_product_freight_text, product.getShop_address()));
			freight.setOnClickListener(new QueryChargeClickListener(this));
		}
	}

	/**
	 * 显示7日无忧退信息
	 * 
	 */
	private void bindSevenDay(View root) {
		// seven_day "1" shows the section as laid out, "0" swaps in the no-return text and icon,
		// and any other value leaves it as the layout defines.
		if ("0".equals(product.seven_day) || "1".equals(product.seven_day)) {
			View sevenDayView = root.findViewById(R.id.product_7day_layout);
			sevenDayView.setVisibility(View.VISIBLE);
			if (!"1".equals(product.seven_day)) {
				TextView txt = (TextView) sevenDayView.findViewById(R.id.product_7day_txt);
				txt.setText(context.getString(R.string.product_no_7day));
				Drawable dp = context.getResources().getDrawable(R.drawable.product_no_7day);
				txt.setCompoundDrawablesWithIntrinsicBounds(dp, null, null, null);
			}
		}

	}

	/**
	 * 获取可选赠品数量
	 * 
	 * @return
	 */
	private int getGiftCount() {
		// Counts the gifts of the first type "3" promotion that has at least one gift in stock; 0
		// when there is none.
		Product.PromInfo giftProm = getGiftPromInfo();
		if (giftProm != null && giftProm.getGiftList() != null) {
			return giftProm.getGiftList().size();
		}
		return 0;
	}

	/**
	 * 查看评论区
	 * 
	 */
	private void bindCommentZone(View rootView) {
		LinearLayout commentZoneButton = (LinearLayout) rootView.findViewById(R.id.comment_zone);
		// The comment zone gets a listener holding this fragment.
		commentZoneButton.setOnClickListener(new ProductBuyClickListener(this));
	}

	final Product.PromInfo getGiftPromInfo() {
		// Returns the first promotion of type "3" with at least one in-stock gift, or null when
		// none qualifies.
		for (Product.PromInfo promInfo : product.getProList()) {
			if (promInfo.getPromotion_type().equals("3")) {
				if (!hasOutOfStockGift(promInfo)) {
					return promInfo;
				}
			}
		}
		return null;
	}

	/**
	 * 显示送至
	 * 
	 */
	private void bindSendTo(View root) {
		View vv = root.findViewById(R.id.product_send_to);
		sendToAddressView = (TextView) root.findViewById(R.id.product_send_to_address);
		sendToTimeView = (TextView) root.findViewById(R.id.product_send_to_time);
		// Any value other than "1" hides both the send-to row and its divider; the address text
		// starts empty and onResume fills it.
		if (!product.getIsShowSendTo().equals("1")) {
			root.findViewById(R.id.product_send_to_).setVisibility(View.GONE);
			vv.setVisibility(View.GONE);
		}
		sendToAddressView.setText(context.getString(R.string.product_send_to_text, ""));
		vv.setOnClickListener(new DeliveryAddressClickListener(this));
	}

	/**
	 * 显示商品图片轮播
	 * 
	 */
	private void bindImages(View root) {
		if (product.isIs_ebook()) {
			root.findViewById(R.id.product_ebook_tag_id).setVisibility(View.VISIBLE);
		}
		WidgetPilotLamp pilotLamp = (WidgetPilotLamp) root.findViewById(R.id.poster_viewpager_);
		ViewPager viewPager = (ViewPager) root.findViewById(R.id.product_img_viewpager);
		// The pager height is set to the screen width, making the image area square.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int W = display.getWidth();
		viewPager
				.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, W));
		final ArrayList<String> images = product.getBigImages();

		// The page indicator has one dot per image and starts on the first.
		pilotLamp.setPageCount(images.size());
		pilotLamp.setCurrentPage(0);
		final ImagePagerAdapter adapter = new ImagePagerAdapter(images);

		// ViewPager keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);// 与当前页最近的两页会保留起来
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PilotLampPageListener(this, pilotLamp));
	}

	/**
	 * 所有的sku为空，或者选中了某个颜色颜色尺寸
	 * 
	 * @return
	 */
	private boolean isSkuSelected() {

		// Refreshes productItem from the activity's selection first, so callers that use
		// productItem afterwards see the current choice.
		if (this.context instanceof ActivityProduct) {
			this.productItem = ((ActivityProduct) context).getSelectedItem();
		}

		// True when the product has no SKUs at all or one is selected.
		return product.getProductItems().isEmpty() || productItem != null;
	}

	/**
	 * 显示连带推荐商品
	 * 
	 */
	private void bindRecommend(View rootView) {
		// Same layout handling as showAlsoBuys, but capped at four items: 3 becomes 2 and 4 or
		// more becomes 4.
		TextView recommendButton = (TextView) rootView.findViewById(R.id.product_recommend);
		if ((product.getAlsoBuy() != null) && (product.getAlsoBuy().getAlso_buys().size() > 0)) {
			AppLogger.logEventFull(context, 1010, 4607, "", product.getId(), 0, "");
			recommendGrid = (DDGridView) rootView.findViewById(R.id.recommend_grid);
			recommendGrid.setOnItemClickListener(this);
			final Product.AlsoBuy also_buy = product.getAlsoBuy();
			if (also_buy != null) {

				List<BaseProductInfo> products = also_buy.getAlso_buys();
				if (products != null) {
					int size = products.size();
					if ((size > 2) && (size < 4)) {
						products = products.subList(0, 2);
					}
					if (size >= 4) {
						products = products.subList(0, 4);
					}

					recommendAdapter = new RecommendAdapter(products, context);
					recommendGrid.setAdapter(recommendAdapter);
				}
			}
			recommendButton.setOnClickListener(new AlsoBuyClickListener(this));
		} else {
			recommendButton.setVisibility(View.GONE);
			rootView.findViewById(R.id.recommend_grid).setVisibility(View.GONE);
			rootView.findViewById(R.id.recommend_product_underline).setVisibility(View.GONE);
			rootView.findViewById(R.id.recommend_product_upline).setVisibility(View.GONE);
		}
	}

	/**
	 * 显示店铺信息
	 * 
	 */
	private void bindShop(View root) {
		// Shop id "0" or an empty shop name hides the shop name, rating block and divider lines;
		// otherwise the name is shown and the shop rating request is sent.
		LinearLayout shopNameLayout = (LinearLayout) root.findViewById(R.id.product_shop_zone);
		shopNameLayout.setVisibility(View.VISIBLE);

		TextView shopNameView = (TextView) root.findViewById(R.id.product_shop_name_top);
		final String shopId = product.getShop_id();
		View dsrRoot = root.findViewById(R.id.product_shop_dsr_id);
		if (shopId.equals("0") || product.getShop_name() == null || "".equals(product.getShop_name())) {
			shopNameLayout.setVisibility(View.GONE);
			dsrRoot.setVisibility(View.GONE);
			root.findViewById(R.id.product_shop_info_).setVisibility(View.GONE);
			// The category line is checked for null because not every layout contains it.
			if (root.findViewById(R.id.product_shop_info_category_line) != null) {
				root.findViewById(R.id.product_shop_info_category_line).setVisibility(View.GONE);
			}
		} else {
			shopNameView.setText(product.getShop_name());
			shopNameLayout.setOnClickListener(new StoreOpenClickListener(this, shopId));

			final ShopDsrRequest operate = new ShopDsrRequest(context, shopId);
			operate.setShowLoading(false);
			// The request runs with no loading indicator and with setEnabled(false); its callback
			// gets the section root and the shop name layout.
			operate.setEnabled(false);
			operate.execute(new ShopServiceCallback(this, operate, root, shopNameLayout), false);
		}
	}

	/**
	 * 倒计时
	 * 
	 */
	private void bindWpInfo(View root) {
		// Only product_type "88" (wp_end_date) and "89" (sg_end_date, with its icon) supply an end
		// date; any other type ends up hidden like an empty date.
		if (TextUtils.isEmpty(product.getProduct_type())) {
			root.findViewById(R.id.product_wp_info).setVisibility(View.GONE);
		} else {
			TextView wpInfo = (TextView) root.findViewById(R.id.product_wp_info);
			String endDate = "";
			if ("88".equals(product.getProduct_type())) {
				endDate = product.getWp_end_date();
			} else if ("89".equals(product.getProduct_type())) {// 闪购
				endDate = product.getSg_end_date();
				Drawable dp = context.getResources().getDrawable(R.drawable.shangou);
				wpInfo.setCompoundDrawablesWithIntrinsicBounds(dp, null, null, null);
			}
			if (TextUtils.isEmpty(endDate)) {
				root.findViewById(R.id.product_wp_info_).setVisibility(View.GONE);
				wpInfo.setVisibility(View.GONE);
			} else {
				// With an end date, server time is requested and the end date and label go to the
				// callback.
				ServerTimeRequest operate = new ServerTimeRequest(context);
				operate.setShowLoading(false);
				operate.setEnabled(false);
				operate.execute(new ExpireTimeCallback(this, endDate, wpInfo), false);
			}
		}
	}

	/**
	 * 显示更多作品
	 * 
	 */
	private void bindAuthors(View root) {
		View allAuthor = root.findViewById(R.id.product_more_book);
		// Copies the author list into an array for the click listener; an empty list hides the
		// entry.
		if (product.getAuthor_arr().size() > 0) {
			final String[] authors = new String[product.getAuthor_arr().size()];
			for (int i = 0; i < product.getAuthor_arr().size(); i++) {
				authors[i] = product.getAuthor_arr().get(i);
			}
			allAuthor.setOnClickListener(new ServiceSelectClickListener(this, authors));
			// Any shown book section sets hideLines to false; hideBookInfoLines reads it
			// afterwards, so it must run after all of these binders.
			hideLines = false;
		} else {
			allAuthor.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示单品内容推荐
	 * 
	 */
	private void bindContentRecommend(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_content_recommend_title);
		// The same pattern holds for the following section binders: empty content hides the title
		// and its divider, otherwise the title is made clickable and hideLines is cleared.
		if (TextUtils.isEmpty(product.getContent())) {
			textView.setVisibility(View.GONE);
			root.findViewById(R.id.product_content_recommend_title_).setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new RecommendClickListener(this));
		}
	}

	/**
	 * 编辑推荐
	 * 
	 */
	private void bindEditRecommend(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_edit_recommend_title);
		if (TextUtils.isEmpty(product.getAbs())) {
			textView.setVisibility(View.GONE);
			root.findViewById(R.id.product_edit_recommend_title_).setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new RecommendClickListener2(this));
		}
	}

	/**
	 * 作者简介
	 * 
	 */
	private void bindAuthorIntro(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_author_title);
		if (TextUtils.isEmpty(product.getAuthorIntro())) {
			textView.setVisibility(View.GONE);
			root.findViewById(R.id.product_author_title_).setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new AuthorInfoClickListener(this));
		}
	}

	/**
	 * 目录
	 * 
	 */
	private void bindCatalog(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_book_menu_title);
		if (TextUtils.isEmpty(product.getCatalog())) {
			root.findViewById(R.id.product_book_menu_title_).setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new BookMenuClickListener(this));
		}
	}

	/**
	 * 作者/出版社
	 * 
	 */
	private void bindAuthorPublisher(View root) {
		TextView authors = (TextView) root.findViewById(R.id.product_author);
		TextView publisher = (TextView) root.findViewById(R.id.product_publisher);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			bindTitleClick(authors, product.getAuthor_name(), "作者");
			bindTitleClick(publisher, product.getPublisher(), "出版社名");
		}

		String author = product.getAuthor_name();
		String publisherValue = product.getPublisher();
		if (TextUtils.isEmpty(author)) {
			authors.setVisibility(View.GONE);
		} else {
			authors.setText(context.getString(R.string.product_author_, author));
		}
		if (TextUtils.isEmpty(publisherValue)) {
			publisher.setVisibility(View.GONE);
		} else {
			publisher.setText(publisherValue);
		}
	}

	/**
	 * 隐藏掉信息滑动后多余的分割线
	 */
	private void hideBookInfoLines(View root) {
		// Removes the two dividers only when every book section binder found nothing to show.
		if (hideLines) {
			root.findViewById(R.id.product_book_bookallinfo_category_line).setVisibility(View.GONE);
			root.findViewById(R.id.product_book_bookallinfo_up_line).setVisibility(View.GONE);

		}
	}

	/**
	 * 出版信息
	 * 
	 */
	private void bindPublicInfo(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_book_publishinfo);
		// This section is tested for null rather than for an empty string.
		if (product.getPublicInfo() == null) {
			textView.setVisibility(View.GONE);
			root.findViewById(R.id.product_book_publishinfo_underline).setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new PrereadClickListener(this));
		}
	}

	/**
	 * 显示书榜排行信息
	 * 
	 */
	private void bindBangRank(View root) {
		if (product.getBook_bang_rank() != null) {
			String rank = product.getBook_bang_rank().getRank();
			// The rank must be one or more digits; "12" passes, "12a" and "" do not.
			Pattern pattern = Pattern.compile("[0-9]{1,}");
			Log.d("info", pattern.matcher(rank).matches() + "");
			if (pattern.matcher(rank).matches()) {
				int iRank = -1;
				try {
					// A long digit string such as "99999999999" passes the pattern but overflows
					// int; the exception is caught and iRank stays -1, so the row stays hidden.
					iRank = Integer.parseInt(product.getBook_bang_rank().getRank());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				final String catPath = product.getBook_bang_rank().getCatPath();
				// A rank of 0 or an empty catPath also keeps the row hidden.
				if (iRank > 0 && catPath != null && !catPath.equals("")) {
					TextView textView = (TextView) root.findViewById(R.id.book_rank_title);
					root.findViewById(R.id.book_rank_lineup).setVisibility(View.VISIBLE);
					textView.setVisibility(View.VISIBLE);
					textView.setOnClickListener(new BookBangPathClickListener(this, catPath));
					// Builds HTML with the path name followed by the rank in bold orange, then
					// renders it with Html.fromHtml.
					String bangtxt = context
							.getResources()
							.getString(R.string.book_rank_ddz,
									product.getBook_bang_rank().getPath_name())
							+ "<font color=\'#ffa200\'><b>"
							+ context
									.getResources()
									.getString(
											R.string.book_rank_dd_paiming,
											product.getBook_bang_rank().getRank()) + "</b></font>";
					textView.setText(Html.fromHtml(bangtxt));
				}
			}
		}
	}

	/**
	 * 同品类畅销榜
	 * 
	 */
	private void bindBangList(View root) {
		TextView textView = (TextView) root.findViewById(R.id.book_bang_title);
		// Logs an event, then shows up to four best-seller items in rank mode, using the same 2 or
		// 4 trimming as bindRecommend; an empty or missing list hides the whole block.
		if ((product.getBook_bang() != null) && product.getBook_bang().getBook_Bang().size() > 0) {
			AppLogger.logEventFull(context, 1010, 5113, "", product.getId(), 0, "");
			bangGrid = (DDGridView) root.findViewById(R.id.book_bang_grid);
			bangGrid.setOnItemClickListener(this);
			final Product.BookBang also_buy = product.getBook_bang();
			if (also_buy != null) {

				List<BaseProductInfo> products = also_buy.getBook_Bang();
				if (products != null) {
					int size = products.size();
					if ((size > 2) && (size < 4)) {
						products = products.subList(0, 2);
					}
					if (size >= 4) {
						products = products.subList(0, 4);
					}

					bangAdapter = new RecommendAdapter(products, context);
					bangAdapter.setRankMode(true);
					bangGrid.setAdapter(bangAdapter);
				}
			}
			textView.setOnClickListener(new BookBangClickListener(this));
		} else {
			root.findViewById(R.id.product_book_detail_layout_book_bang_id).setVisibility(View.GONE);
		}
	}

	/**
	 * 试读
	 * 
	 */
	private void bindPreread(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_book_preread_title);
		if (TextUtils.isEmpty(product.getExtract())) {
			root.findViewById(R.id.product_preread_divide).setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new ExcerptClickListener(this));
		}
	}

	/**
	 * 图文摘录
	 * 
	 */
	private void bindExcerpt(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_book_excerpt_inset_title);
		if (TextUtils.isEmpty(product.getBeautiful_image())) {
			root.findViewById(R.id.product_excerpt_inset_divide).setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new MediaFeedbackClickListener(this));
		}
	}

	/**
	 * 媒体评论
	 * 
	 */
	private void bindMediaFeedback(View root) {
		TextView textView = (TextView) root.findViewById(R.id.product_book_mediafeedback_title);
		if (TextUtils.isEmpty(product.getMediafeeback())) {
			root.findViewById(R.id.product_mediafeedback_divide).setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		} else {
			hideLines = false;
			textView.setOnClickListener(new EbookUrlClickListener(this));
		}
	}

	/**
	 * 电子书试读
	 */
	private void bindEbookPreread(View root) {
		Button preread = (Button) root.findViewById(R.id.product_ebook_preread_btn_id);
		// The button appears only when an ebook URL exists, though its listener is attached in
		// every case.
		if (!TextUtils.isEmpty(product.getEbook_url())) {
			preread.setVisibility(View.VISIBLE);
		}
		preread.setOnClickListener(new EbookPrereadClickListener(this));
	}

	public final Product getProduct() {
		return product;
	}

	/**
	 * 选择赠品后刷新单品促销区域
	 * 
	 * @param gift
	 */
	public final void onGiftSelected(Product.Gift gift) {
		// Records the chosen gift name under its promotion id, hands the gift id to the activity
		// as the spec, then redraws the single-product promotion block.
		giftNames.put(gift.getPromotion_id(), gift.getGift_name());
		String isPubProduct = product.getIs_pub_product();
		promInfos = product.getProList();
		View root;
		// The section is chosen with the same rule as in onCreateView, so it finds the stub that
		// was actually expanded.
		if (product.isIs_ebook()) {
			root = rootView.findViewById(R.id.product_ebook_detail_layout);
		} else if (isPubProduct.equals("0")) {
			root = rootView.findViewById(R.id.product_normal_detail_layout);
		} else {
			root = rootView.findViewById(R.id.product_book_detail_layout);
		}
		((ActivityProduct) context).setSpec(gift.getGift_id());
		showDpPromotion(root);
	}

	/**
	 * 打开书籍h5试读
	 * 
	 * @param bookTitle
	 * @param bookSubtitle
	 */
	public final void openPreReadH5(String bookTitle, String bookSubtitle) {
		((ActivityProduct) context).trackPageLeave();
		// Replaces any existing "h5_fragment" and adds the new one on the back stack;
		// commitAllowingStateLoss lets the commit go through even after the activity state has
		// been saved.
		FragmentTransaction ft = ((NormalActivity) context).fragmentManager.beginTransaction();
		ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
		Fragment pre = ((NormalActivity) context).fragmentManager.findFragmentByTag("h5_fragment");
		if (pre != null) {
			ft.remove(pre);
		}
		ft.addToBackStack(null);
		ft.add(R.id.normal_extra_content_layout,
				new ProductBookH5ReadFragment(bookSubtitle, bookTitle, context, this), "h5_fragment")
				.commitAllowingStateLoss();
	}

	/**
	 * 打开颜色尺码选择
	 * 
	 */
	public final void showCs(boolean see) {
		// Opens the colour and size picker in product_cs_fragment, replacing any earlier one; the
		// callback receives the see flag.
		FragmentTransaction ft = ((ActivityProduct) context)
				.getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
		Fragment pre = ((ActivityProduct) context).getSupportFragmentManager().findFragmentByTag(
				"cs_fragment");
		if (pre != null) {
			ft.remove(pre);
		}

		final ProductCSFragment fragment = new ProductCSFragment(context, product, this, see);
		final ProductItemCallbackImpl callback = new ProductItemCallbackImpl(this, see);
		fragment.setPickListener(callback);

		ft.addToBackStack(null);
		ft.replace(R.id.product_cs_fragment, fragment, "cs_fragment").commitAllowingStateLoss();
	}

	/**
	 * 出版信息
	 * 
	 */
	public final void showPublicInfo(boolean see, String link) {
		// see=true adds the publish-info fragment on the back stack; see=false removes it and pops
		// one back stack entry if any exist.
		if (see) {
			((ActivityProduct) context).trackPageLeave();
			FragmentTransaction ft = ((NormalActivity) context).fragmentManager.beginTransaction();
			ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
			Fragment pre = ((NormalActivity) context).fragmentManager.findFragmentByTag("publicinfo_fragment");
			if (pre != null) {
				ft.remove(pre);
			}

			ft.addToBackStack(null);
			ft.add(R.id.normal_extra_content_layout, new BookPublishInfoFragment(this, context, link),
					"publicinfo_fragment").commitAllowingStateLoss();
		} else {
			FragmentTransaction ft = ((NormalActivity) context).fragmentManager.beginTransaction();
			ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
			Fragment pre = ((NormalActivity) context).fragmentManager.findFragmentByTag("publicinfo_fragment");
			if (pre != null) {
				ft.remove(pre).commitAllowingStateLoss();
			}
			if (((NormalActivity) context).fragmentManager.getBackStackEntryCount() > 0) {
				((NormalActivity) context).fragmentManager.popBackStackImmediate();
			}
		}
	}

	/**
	 * 呈现文本信息
	 * 
	 * @param see
	 *            是否呈现
	 * @param headInfo
	 * @param link
	 * @param context2
	 */
	public final void showDetail(boolean see, String headInfo, String link, String context2) {
		// Same open and close handling as showPublicInfo, using the "detail_fragment" tag and
		// RecommendFragment.
		if (see) {
			((ActivityProduct) context).trackPageLeave();
			FragmentTransaction ft = ((NormalActivity) context).fragmentManager.beginTransaction();
			ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
			Fragment pre = ((NormalActivity) context).fragmentManager.findFragmentByTag("detail_fragment");
			if (pre != null) {
				ft.remove(pre);
			}

			ft.addToBackStack(null);
			ft.add(R.id.normal_extra_content_layout,
					new RecommendFragment(this, context, context2, link, headInfo), "detail_fragment")
					.commitAllowingStateLoss();
		} else {
			FragmentTransaction ft = ((NormalActivity) context).fragmentManager.beginTransaction();
			ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
			Fragment pre = ((NormalActivity) context).fragmentManager.findFragmentByTag("detail_fragment");
			if (pre != null) {
				ft.remove(pre).commitAllowingStateLoss();
			}
			if (((NormalActivity) context).fragmentManager.getBackStackEntryCount() > 0) {
				((NormalActivity) context).fragmentManager.popBackStackImmediate();
			}
		}
	}

	/**
	 * 显示点击作者后的对话框列表
	 * 
	 * @param authors
	 *            作者
	 */
	public final void chooseAuthor(String[] authors) {
		// Null or empty arrays do nothing; one author opens the list directly unless the name is
		// empty; two or more show a choice dialog.
		if (authors == null || authors.length <= 0) {
			return;
		}
		if (authors.length == 1) {
			if (!authors[0].equals("")) {
				openProductList(authors[0]);
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.choose_author);
			builder.setItems(authors, new DialogChoiceListener(this, authors));
			builder.create().show();
		}
	}

	/**
	 * Treats a click as rapid when it falls within timeout ms of the last accepted click; only
	 * accepted clicks move lastClickTime. Example with timeout 1000: accepted at 1000, clicks at
	 * 1600 and 2100 are rejected then accepted.
	 */
	public final boolean isRapidClick(int timeout) {
		boolean click = false;
		long current = System.currentTimeMillis();
		long result = Math.abs(current - lastClickTime);
		// A difference of exactly 0 counts as not rapid, and Math.abs also covers a clock that
		// went backwards.
		if (0L < result && result < timeout) {
			click = true;
		} else {
			lastClickTime = current;
			click = false;
		}
		return click;
	}

	/**
	 * 电子书点击购买
	 **/
	public final void onBuyClick() {
		// onBuyClick, onCartClick and addToCart share lastClickTime, so a click on one can block
		// another within the timeout.
		if (isRapidClick(1000)) {
			return;
		}

		synchronized (this) {
			if (busy) {
				return;
			}
			busy = true;
		}

		String pid = null;
		// An ebook buys itself; a paper book buys its linked ebook_pid.
		if (product.isIs_ebook()) {
			pid = product.getId();
		} else {
			pid = product.ebook_pid;
		}
		AppLogger.logEventFull(context, 1010, 4804, "", pid, 0, "");
		// When isPushEnabled() is false, the login screen opens instead and busy is released.
		if (!((DDApplication) context.getApplicationContext()).isPushEnabled()) {
			Intent intent = new Intent(context, LoginActivity.class);
			UrlRouter.startIntentSafely(context, intent);
			busy = false;
		} else {
			final OneClickBuyRequest operate = new OneClickBuyRequest(context, pid, "", "1");
			operate.setShowLoading(false);
			operate.execute(new EbookSettleCallback(this, operate, pid), false);
		}
	}

	/**
	 * 打开书籍h5试读
	 */
	public final void openPreReadH5Fragment(String bookID, String bookQuantity) {
		((ActivityProduct) context).trackPageLeave();
		FragmentTransaction ft = ((NormalActivity) context).fragmentManager.beginTransaction();
		ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);
		Fragment pre = ((NormalActivity) context).fragmentManager.findFragmentByTag("h5_pre_read_fragment");
		if (pre != null) {
			ft.remove(pre);
		}
		ft.addToBackStack(null);
		ft.add(R.id.h5_pre_read_fragment_layout,
				new PreReaderH5Fragment(bookID, bookQuantity, product, context, this),
				"h5_pre_read_fragment").commitAllowingStateLoss();
	}

	/**
	 * 立即购买
	 */
	public final void onCartClick() {
		// Checks run in order: rapid click, busy, canClick, login, SKU chosen, gift spec chosen;
		// only when all pass is the one-click purchase sent.
		if (isRapidClick(1000)) {
			return;
		}

		synchronized (this) {
			if (busy) {
				return;
			}
			busy = true;
		}

		if (!canClick) {
			busy = false;
			return;
		}

		AppLogger.logEventFull(context, 1010, 4804, "", product.getId(), 0, "");
		if (!((DDApplication) context.getApplicationContext()).isPushEnabled()) {
			Intent intent = new Intent(context, LoginActivity.class);
			UrlRouter.startIntentSafely(context, intent);
			busy = false;
		} else if (!isSkuSelected() && this.context instanceof NormalActivity) {
			((NormalActivity) this.context).showTitleToast(context.getString(R.string.product_cs_tip), 0);
			((NormalActivity) this.context).showNormalToast(true, context.getString(R.string.product_cs_tip));
			if (handler != null) {
				handler.postDelayed(new FragmentHideRunnable(this), 300);
			}
			busy = false;
		} else if (getGiftPromInfo() != null && "".equals(((ActivityProduct) context).getSpec())) {
			if (handler != null) {
				handler.postDelayed(new ActivityRefreshRunnable(this), 300);
			}
			busy = false;
		} else {
			// Buys the selected SKU or the product itself, using the activity's spec and quantity.
			final OneClickBuyRequest operate = new OneClickBuyRequest(context,
					productItem != null ? productItem.getItemId() : product.getId(),
					((ActivityProduct) context).getSpec(), ((ActivityProduct) context).getQuantity() + ""
					);
			operate.setShowLoading(false);
			operate.execute(new SettleShopCallback(this, operate), false);
		}
	}

	/**
	 * 加入购物车
	 */
	public final void addToCart() {
		// Uses a shorter 500 ms rapid-click window and no busy guard.
		if (isRapidClick(500) || !canClick) {
			return;
		}
		AppLogger.debug("DangDang", "back:" + ((NormalActivity) context).fragmentManager.getBackStackEntryCount());
		// With more than one back stack entry, the top one is popped before the cart request.
		if (((NormalActivity) context).fragmentManager.getBackStackEntryCount() > 1) {
			((NormalActivity) context).fragmentManager.popBackStackImmediate();
		}
		AppLogger.logEventFull(context, 1010, 4031, "", product.getId(), 0, "");
		// Branches in order: no SKU chosen shows a tip; an existing spec is sent with the item;
		// otherwise the gift count, partner bundle or plain item decides what is sent.
		if (!isSkuSelected() && this.context instanceof NormalActivity) {
			((NormalActivity) this.context).showTitleToast(context.getString(R.string.product_cs_tip), 0);
			((NormalActivity) this.context).showNormalToast(true, context.getString(R.string.product_cs_tip));
			if (handler != null) {
				handler.postDelayed(new AddCartSkuTipRunnable(this), 300);
			}
		} else if (!TextUtils.isEmpty(((ActivityProduct) context).getSpec())) {
			addToCartRequest(productItem != null ? productItem.getItemId() : product.getId(),
					((ActivityProduct) context).getQuantity(), ((ActivityProduct) context).getSpec());
		} else {
			int giftCount = getGiftCount();
			// A single gift is chosen automatically and sent with the item, then reported to the
			// activity as selected.
			if (giftCount == 1) {
				String giftId = "";
				try {
					giftId = getGiftPromInfo().getGiftList().get(0).getGift_id();
				} catch (Exception e) {
					e.printStackTrace();
				}
				addToCartRequest(productItem != null ? productItem.getItemId() : product.getId(),
						((ActivityProduct) context).getQuantity(), giftId);
				if (context instanceof ActivityProduct) {
					((ActivityProduct) context).selectGift(getGiftPromInfo().getGiftList().get(0));
				}
			} else if (giftCount > 1) {
				// More than one gift posts a follow-up runnable instead of adding to the cart.
				if (handler != null) {
					handler.postDelayed(new AddCartGiftRunnable(this), 300);
				}
			} else if (partnerPids != null && partnerPids.length > 0) {
				StringBuffer buffer = new StringBuffer();
				String[] pids = partnerPids;
				int length = pids.length;
				// Joins partner ids with ".1," after each, so {"111","222"} becomes
				// "111.1,222.1,", and the partner count is passed as the quantity.
				for (int i = 0; i < length; i++) {
					buffer.append(pids[i] + ".1,");
				}
				AppLogger.logEventFull(context, 1010, 4413, "", product.getId(), 0, "");
				addToCartRequest(buffer.toString(), partnerPids.length, "");
			} else {
				addToCartRequest(productItem != null ? productItem.getItemId() : product.getId(),
						((ActivityProduct) context).getQuantity(), "");
			}
		}
	}

	/**
	 * 显示用户浏览记录
	 */
	public final void showHistory() {
		// Replaces the content of normal_loading_layout with a history fragment for this product
		// and adds it to the back stack.
		FragmentTransaction ft = ((ActivityProduct) context).fragmentManager.beginTransaction();
		Fragment history = ((ActivityProduct) context).fragmentManager.findFragmentByTag("history_fragment");
		if (history != null) {
			ft.remove(history);
		}
		ft.addToBackStack(null);
		ft.replace(R.id.normal_loading_layout,
				HistoryFragment.newInstance(product.getId()), "history_fragment").commitAllowingStateLoss();
	}

	/**
	 * 播放动画
	 */
	public final void playAddCartAnimation() {
		// Plays the scale animation on the cart icon in the activity, then shows the success
		// toast.
		Animation scale = AnimationUtils.loadAnimation(context, R.anim.scale);
		ImageView iv = (ImageView) ((ActivityProduct) context).findViewById(R.id.product_cart_bottom_id);
		iv.startAnimation(scale);
		((NormalActivity) this.context).showNormalToast(true, context.getString(R.string.product_add_cart_success));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// Request code 1100 with RESULT_OK delivers the chosen partner ids and total price; these
		// feed onProductItemChanged and addToCart later.
		if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
			partnerPids = resultData.getStringArrayExtra("pids");
			partnerAllPrice = resultData.getStringExtra("allprice");
			if (partnerPids != null) {
				partnerInfoView
						.setText(context.getString(R.string.product_partner_info_text, partnerPids.length));
			}
			if (!TextUtils.isEmpty(partnerAllPrice)) {
				partnerPriceView.setText(makeBigPriceSpan(context.getString(
						R.string.product_partner_price_text, partnerAllPrice)));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// After recreation, restores contentType and product from the Bundle and rebuilds the
		// fields the argument constructor would have set.
		if (savedInstanceState != null) {
			this.contentType = savedInstanceState.getInt("contentType");
			this.context = getActivity();
			this.product = (Product) savedInstanceState.getSerializable("product");
			handler = new Handler();
			app = (DDApplication) context.getApplicationContext();
			priceFormatter = PriceFormatter.getInstance();// 商品详情二级页面的价格格式化
		}
		// With no context (no-arg construction without saved state) no view is created.
		if (context == null) {
			return null;
		}
		if (this.contentType == 1) {
			// Type 1 registers its review view with ActivityProduct as the popup.
			rootView = new ProductReviewView(context, product, this);
			if (context instanceof ActivityProduct) {
				((ActivityProduct) context).setPopup(((ProductReviewView) rootView));
			}
		} else if (this.contentType == 0) {
			// Preloads the first small image; any exception, such as an empty list, is swallowed
			// so the view still builds.
			try {
				ImageLoader.getInstance();
				ImageLoader.preload(context,
						product.getSmallImages().get(0));
			} catch (Exception e) {

			}
			rootView = (ViewGroup) inflater.inflate(R.layout.product_info_layout, null);
			// The share menu exists only for type 0; onDestroyView dismisses it if it is showing.
			shareMenu = new SharePopupWindow((NormalActivity) context, ShareInfo.create(context, product));
		} else if (this.contentType == 2) {
			rootView = new DanpinDetail(context, product, this);
			((DanpinDetail) rootView).setProduct(product);
		}
		// This condition holds only for contentType 0.
		if ((this.contentType != 1) && (this.contentType == 0)) {
			View root;
			String isPubProduct = product.getIs_pub_product();
			promInfos = product.getProList();
			// Ebook branch: bindBuyArea runs first and hideBookInfoLines runs last, after every
			// binder that can clear hideLines.
			if (product.isIs_ebook()) {
				((ViewStub) rootView.findViewById(R.id.product_ebook_viewstub)).inflate();// 电子书
				root = rootView.findViewById(R.id.product_ebook_detail_layout);
				bindBuyArea(root);
				bindPromotion(root);
				showDpPromotion(root);
				bindImages(root);
				bindName(root);
				bindSevenDay(root);
				bindCommentZone(root);
				bindRecommend(root);
				bindAuthors(root);
				bindContentRecommend(root);
				bindAuthorIntro(root);
				bindEditRecommend(root);
				bindCatalog(root);
				bindMediaFeedback(root);
				bindPreread(root);
				bindExcerpt(root);
				bindWpInfo(root);
				bindAuthorPublisher(root);
				showAreas(root);
				bindEbookPreread(root);
				bindBangList(root);
				bindBangRank(root);
				bindPublicInfo(root);
				bindShop(root);
				hideBookInfoLines(root);
			} else if (isPubProduct.equals("0")) {
				((ViewStub) rootView.findViewById(R.id.product_normal_viewstub)).inflate();
				root = rootView.findViewById(R.id.product_normal_detail_layout);
				bindBuyArea(root);
				bindPromotion(root);
				bindShop(root);
				showDpPromotion(root);
				bindImages(root);
				bindName(root);
				bindFreight(root);
				bindSevenDay(root);
				bindCommentZone(root);
				// The detail label, send-to row and colour/size row are bound only in the normal
				// branch.
				TextView productDetail = (TextView) root.findViewById(R.id.product_product_detail);
				productDetail.setOnClickListener(new ProductCartClickListener(this));
				bindSendTo(root);
				this.colorSizeView = (TextView) root.findViewById(R.id.product_color_size);

				// Without SKUs the colour/size row and its divider are hidden; otherwise the row
				// opens the picker.
				if (product.getProductItems().isEmpty()) {// 该商品没有sku属性
					root.findViewById(R.id.product_color_size_underline).setVisibility(View.GONE);
					this.colorSizeView.setVisibility(View.GONE);
				} else {
					this.colorSizeView.setText(context.getString(R.string.product_color_size_text,
							context.getString(R.string.product_color_size_p_text)));
					this.colorSizeView.setOnClickListener(new ProductDialogClickListener(this));
				}
				bindWpInfo(root);
				showAreas(root);
				// The also-buy section starts hidden; showAlsoBuys looks up this same
				// product_normal_detail_layout when recommended products arrive.
				TextView recommendButton = (TextView) root.findViewById(R.id.product_recommend);
				recommendButton.setVisibility(View.GONE);
				root.findViewById(R.id.recommend_grid).setVisibility(View.GONE);
				root.findViewById(R.id.recommend_product_underline).setVisibility(View.GONE);
				root.findViewById(R.id.recommend_product_upline).setVisibility(View.GONE);

				// Recommendations are requested only when the product has a non-empty id.
				if ((product != null) && !TextUtils.isEmpty(product.getId())) {
					final RecommendProductsRequest operate = new RecommendProductsRequest(app,
							product.getId());
					operate.setShowLoading(false);
					operate.setEnabled(false);
					operate.execute(new ListLoadedCallback(this, operate), false);
				}
			} else {// 图书
				((ViewStub) rootView.findViewById(R.id.product_book_viewstub)).inflate();
				root = rootView.findViewById(R.id.product_book_detail_layout);
				bindBuyArea(root);
				bindPromotion(root);

				Button ebookButton = (Button) root.findViewById(R.id.product_ebook_bar_id);
				// The ebook button shows only when an ebook exists, can be bought and ebook_pid is
				// neither empty nor the text "null".
				if (product.isHas_ebook() && product.is_support_buy_ebook && !TextUtils.isEmpty(product.ebook_pid)
						&& !"null".equals(product.ebook_pid)) {
					ebookButton.setVisibility(View.VISIBLE);
					double ebookPrice = 0;
					try {
						// An unparseable price stays 0, so the button shows the free text and its
						// listener gets true.
						ebookPrice = Double.parseDouble(product.ebook_price);
					} catch (NumberFormatException e) {
					}
					String bookFree = context.getString(R.string.product_ebook_free_get);
					ebookButton
							.setText(ebookPrice > 0.0 ? context.getString(R.string.product_ebook_get,
									product.ebook_price) : bookFree);
					ebookButton.setOnClickListener(new EbookClickListener(this, ebookPrice <= 0.0));
				}
				showDpPromotion(root);
				bindImages(root);
				bindName(root);
				bindSevenDay(root);
				bindCommentZone(root);
				bindRecommend(root);
				bindAuthors(root);
				bindSendTo(root);
				bindContentRecommend(root);
				bindAuthorIntro(root);
				bindEditRecommend(root);
				bindCatalog(root);
				bindMediaFeedback(root);
				bindPreread(root);
				bindExcerpt(root);
				bindWpInfo(root);
				bindAuthorPublisher(root);
				showAreas(root);
				bindEbookPreread(root);
				bindBangList(root);
				bindBangRank(root);
				bindPublicInfo(root);
				bindShop(root);
				bindFreight(root);
				hideBookInfoLines(root);
				// The ad request's callback can fill the ad grid inside this
				// product_book_detail_layout through showHotAds.
				final AdCpcRequest operate = new AdCpcRequest(context, product);
				operate.setShowLoading(false);
				operate.setEnabled(false);
				operate.execute(new BookBangCallback(this, operate), false);
			}
		}
		// Only a type 0 fragment registers itself with the activity as the product fragment.
		if (this.contentType == 0 && context instanceof ActivityProduct) {
			((ActivityProduct) context).setProductFragment(this);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a running countdown when the fragment is destroyed.
		if (countdownTimer != null) {
			countdownTimer.reset();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			// Removes every child of rootView's parent, not just rootView.
			ViewGroup container = (ViewGroup) rootView.getParent();
			if (container != null) {
				container.removeAllViews();
			}
		}

		// Closes an open share popup so it does not outlive the view.
		if (shareMenu != null && shareMenu.isShowing()) {
			shareMenu.dismiss();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Review (1) and detail (2) fragments tell the activity to track the product page again
		// when they detach.
		if ((contentType == 1) || (contentType == 2)) {
			Log.d("ddlog", "onDetach---");
			((ActivityProduct) context).trackPageEnter();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from the clicked grid's adapter and submits its ad URL and id first.
		BaseProductInfo baseProductInfo = (BaseProductInfo) parent.getAdapter().getItem(position);

		AdvHelper.saveAndSubmit(baseProductInfo.adv_url, baseProductInfo.adv_id);

		// The area tag is "area=alsobuy" for the recommend grid, "area=samebang" for the
		// best-seller grid and empty for any other grid.
		String others = "";
		if (parent.equals(recommendGrid)) {
			others = "area=alsobuy";
		} else if (parent.equals(bangGrid)) {
			others = "area=samebang";
		} else {
			parent.equals(hotAdGrid);
		}
		if (baseProductInfo != null) {
			Log.d("info","others:"+others);
			AppLogger.logEventFull(context, 1010, 4201, "product://pid="
					+ baseProductInfo.getId(), product.getId(), 0, others);
			// Opens the clicked product, registering a FinishCallback with the application under
			// ActivityProduct's class name before starting it.
			Intent intent = new Intent(context, ActivityProduct.class);
			intent.putExtra("PID", baseProductInfo.getId());

			((DDApplication) context.getApplicationContext()).putRequest(ActivityProduct.class.getName(),
					new FinishCallback(this));
			UrlRouter.startIntentSafely(context, intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Logs elapsed time since the session time was reset in onResume, only for type 0.
		if (this.contentType == 0) {
			AppLogger.logEventFull(context, 1010, 6002, "", "", Countly.getElapsedMillis(), "");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		DDApplication app = (DDApplication) context.getApplicationContext();
		// Values left on the application object apply only if pageSource matches this product;
		// otherwise all three are cleared.
		if (!app.pageSource.equals(product.getId())) {
			app.shopId = "";
			app.networkType = "";
			app.pageSource = "";
		}
		// A non-empty shopId is formatted into the send-to text, with networkType shown below when
		// present; all three values are then cleared so they apply only once.
		if (!TextUtils.isEmpty(app.shopId) && (sendToAddressView != null)
				&& (sendToAddressView.getVisibility() == View.VISIBLE)) {
			String address = context.getString(R.string.product_send_to_text, app.shopId);
			if (TextUtils.isEmpty(app.networkType)) {
				sendToAddressView.setText(address);
			} else {
				sendToAddressView.setText(address);
				sendToTimeView.setVisibility(View.VISIBLE);
				sendToTimeView.setText(app.networkType);
			}
			app.shopId = "";
			app.networkType = "";
			app.pageSource = "";
		}

		// Resets the session timer that onPause reads, only for type 0.
		if (contentType == 0) {
			AppLogger.logEventFull(context, 1010, 6000, "", "", 0, "");
			Countly.resetSessionTime();
		}

	}

	/**
	 * 生命周期函数
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Writes a fixed string entry, then contentType and product, which onCreateView reads back
		// after recreation.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		outState.putInt("contentType", contentType);
		outState.putSerializable("product", product);
		super.onSaveInstanceState(outState);
	}

}
