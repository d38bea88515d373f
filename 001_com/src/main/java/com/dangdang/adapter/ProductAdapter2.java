/*
 * Binds a list of product records into cells of a two-column grid and opens a product or a search
 * when a cell or shortcut is tapped. getView inflates or reuses a cell through ViewHolder. It then
 * fills in a highlighted title, seller badges, labels, a price split into whole and decimal parts,
 * a rounded discount, an ebook price line and a cart button. The first cell also hosts a block of
 * search-history shortcuts that bindZhao builds. The setters store the category, keyword, page
 * source, flags and history that getView, openProductDetail and the listeners read later, so those
 * values should be set before cells are bound or tapped. Most methods first offer the call to
 * PatchProxy and return its result when it reports the call as supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.buy2.categorysearch.ColorInfoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Call setProducts before the list is shown. getCount treats a null list as empty, while getItem
 * reads the list directly.
 */
public final class ProductAdapter2 extends BaseAdapter {
	/**
	 * Redirect handle passed to each PatchProxy.proxy call in this class.
	 */
	public static ChangeQuickRedirect patchRedirect;
	Context context;
	private LayoutInflater inflater;
	public List<BaseProductInfo> products;
	private String moneySymbol = "";
	String pageSource = "";
	boolean discardParams = false;
	String keyword;
	/**
	 * Pixel budget for the price row. It is computed once in the constructor, and getView compares
	 * the measured widths against it to decide whether to trim the decimal part.
	 */
	private int itemWidth = 0;
	
	/** 自营标签文字 **/
	private String selfSellLabel;
	/** 海外购标签文字 **/
	private String overseasLabel;
	/** 当当国际 **/
	private String dangdangSelfLabel;

	private int smallSpacing = 0;
	private int mediumSpacing = 0;
	private int largeSpacing = 0;
	/**
	 * Queries shown two per row in the first cell. A null or empty list leaves that block with no
	 * rows.
	 */
	private List<String> searchHistory;
	String categoryId;
	String extraParams = "";
	/**
	 * Holds the ranges of the most recently bound row only, because each getView call with a
	 * non-empty name overwrites it.
	 */
	public ArrayList<int[]> highlightRanges;
	private SpannableString highlightedName = null;
	/**
	 * Read on every bind, so a change shows only when cells are bound again.
	 */
	public boolean cartButtonVisible = false;
	ProductCallback cartListener;

	public ProductAdapter2(Context context, String extraParams) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.moneySymbol = context.getString(R.string.money_symbol);
		// Example for the width below: if the three dimensions resolve to 10, 12 and 16 px on a
		// 1080 px screen, the budget is (1080 - 30) / 2 - 10 - 16 = 499 px.
		smallSpacing = (int) context.getResources().getDimension(R.dimen.dd_dimen_10px);
		mediumSpacing = (int) context.getResources().getDimension(R.dimen.dd_dimen_12px);
		largeSpacing = (int) context.getResources().getDimension(R.dimen.dd_dimen_16px);
		//Width available to the price line, derived from the screen width
		itemWidth = (CommonUtils.getScreenWidth(context) - smallSpacing * 3) / 2- smallSpacing - largeSpacing;
		DebugLog.error("mTotalWidth = " + itemWidth);
		// The third string is never displayed. getView compares a product's is_overseas value with
		// it to decide which seller badge to show.
		selfSellLabel = context.getResources().getString(R.string.str_selfsell);
		overseasLabel = context.getResources().getString(R.string.overseas);
		dangdangSelfLabel = context.getResources().getString(R.string.dangdangguoji);
		this.extraParams = extraParams;
	}
	
	public final void setCartListener(ProductCallback callback) {
		this.cartListener = callback;
	}


	public final void setCategoryId(String catid) {
		this.categoryId = catid;
	}
	
	public final void setKeyword(String key) {
		this.keyword = key;
	}
	
	/**
	 * One-way switch. Once set, taps on non-ad products send an empty statistics string and page
	 * id 1071 instead of the cid/keyword string.
	 */
	public final void enableDiscardParams() {
		this.discardParams = true;
	}
	
	/**
	 * In openProductDetail, only the value "list_category" changes behaviour: it moves the "#"
	 * separator and selects page id 1083.
	 */
	public final void setPageSource(String page) {
		this.pageSource = page;
	}

	// Opens the product page and reports the click
	static void openProductDetail(ProductAdapter2 adapter, BaseProductInfo info) {
		if (PatchProxy.proxy(new Object[]{info}, adapter, patchRedirect, false, 901, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		if (info == null) {
			return;
		}
		// Example with cid 12 and keyword pen: both branches give "cid=12#keyword=pen". With only
		// the keyword, list_category gives "#keyword=pen" and other sources give "keyword=pen".
		// With only the cid, other sources give "cid=12#".
		StringBuilder builder = new StringBuilder();
		int pageId = 1038;
		// Ad products are handled first and return early, so the later branch sees only the
		// remaining products.
		if (info instanceof BaseProductInfo.AdvProduct) {
			BaseProductInfo.AdvProduct product = (BaseProductInfo.AdvProduct) info;
			if (adapter.pageSource.equals("list_category")) {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("#");
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
				pageId = 1083;
			} else {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
					builder.append("#");
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
			}
			// Ad taps report isAd=1 plus extraParams, then pass ad_id and callback_url to
			// AdvHelper. discardParams is not applied on this path.
			UrlDispatcher.getInstance().route(adapter.context, NormalActivity.generateProductAction(product.id))
					.startWithStatistics("isAd=1" + adapter.extraParams, builder.toString(), pageId);
			AdvHelper.getInstance().addId(product.ad_id);
			AdvHelper.getInstance().submitId(product.callback_url);
			return;
		}
		if (info instanceof BaseProductInfo) {
			if (adapter.pageSource.equals("list_category")) {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("#");
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
				pageId = 1083;
			} else {
				if (!TextUtils.isEmpty(adapter.categoryId)) {
					builder.append("cid=");
					builder.append(adapter.categoryId);
					builder.append("#");
				}
				if (!TextUtils.isEmpty(adapter.keyword)) {
					builder.append("keyword=");
					builder.append(adapter.keyword);
				}
			}
			// This check runs after the string is built. It throws the string away and overrides
			// the page id, including the list_category value.
			if (adapter.discardParams) {
				pageId = 1071;
				builder = new StringBuilder();
			}
			// The analytics event is sent before routing. The statistics prefix is isAd=0 plus
			// extraParams.
			MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
			UrlDispatcher.getInstance().route(adapter.context, NormalActivity.generateProductAction(info.id))
					.startWithStatistics("isAd=0" + adapter.extraParams, builder.toString(), pageId);
		}
	}

	@Override
	public final void unregisterDataSetObserver(DataSetObserver observer) {
		if (PatchProxy.proxy(new Object[]{observer}, this, patchRedirect, false, 896, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null observers are ignored
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

    @Override
    public final int getItemViewType(int position) {
   		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 899, new Class[]{Integer.TYPE}, Integer.TYPE);
   		if (result.isSupported) {
    		return (Integer) result.result;
    	}
    	// ad_style 0, 1 and 2 map to the matching view type. Any other style, a non-ad row or an
    	// out-of-range position falls to 3, which keeps every result below getViewTypeCount's 4.
    	if (position >= 0 && position < getCount() && products.get(position) instanceof BaseProductInfo.AdvProduct) {
    		BaseProductInfo.AdvProduct product = (BaseProductInfo.AdvProduct) products.get(position);
    		if (product.ad_style == 0) {
    			return  0;
    		} else if (product.ad_style == 1) {
    			return 1;
    		} else if (product.ad_style == 2) {
    			return 2;
    		}
    	}
    	return 3;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 900, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// A position outside the list returns the recycled view untouched, and that view may be
		// null.
		if (position >= 0 && position < getCount()) {
			ViewHolder holder = null;
			View view = convertView;

			// A new cell inflates the layout and stores a ViewHolder as its tag. A recycled cell
			// reuses that holder and resets the image to the placeholder, so the previous
			// product's picture is not left showing while the new one loads.
			if (view == null) {
				holder = new ViewHolder();
				view = this.inflater.inflate(R.layout.product_waterfall_item, parent, false);
				holder.dataLayout = (LinearLayout) view.findViewById(R.id.ll_datu_item);
				holder.zhaoLayout = (LinearLayout) view.findViewById(R.id.ll_zhao_layout);
				holder.image = (ImageView) view.findViewById(R.id.datu_img1);
				holder.priceIcon = (TextView) view.findViewById(R.id.datu_price1_icon);
				holder.price = (TextView) view.findViewById(R.id.datu_price1);
				holder.discountText = (TextView) view.findViewById(R.id.tv_datu_price1_discount);
				holder.priceDecimal = (TextView) view.findViewById(R.id.datu_price1_decimal);
				holder.title = (TextView) view.findViewById(R.id.datu_title1);
				holder.adIcon = (TextView) view.findViewById(R.id.adv_icon_1);
				holder.exclusiveLayout = (LinearLayout) view.findViewById(R.id.water_item_wuxianshoufa);
				holder.selfLayout = (LinearLayout) view.findViewById(R.id.list_self_layout);
				holder.dangdangIcon = (ImageView) view.findViewById(R.id.dangdangguoji_icon);
				holder.selfLabel = (TextView) view.findViewById(R.id.datu_self1);
				holder.ebookMark = (TextView) view.findViewById(R.id.ebook_mark_1);
				holder.label4 = (TextView) view.findViewById(R.id.tv_label4);
				holder.label4Layout = (LinearLayout) view.findViewById(R.id.ll_label4);
				holder.mobileExclusiveIcon = (ImageView) view.findViewById(R.id.iv_mobile_exclusive);
				holder.ebookSpaceLayout = (LinearLayout) view.findViewById(R.id.ll_ebook_space);
				holder.ebookPrice = (TextView) view.findViewById(R.id.tv_ebook_ver_price);
				holder.addCartButton = (ImageView) view.findViewById(R.id.iv_add_cart);
				holder.colorInfo = (ColorInfoView) view.findViewById(R.id.civ);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
				holder.image.setImageResource(R.drawable.default_icon_white);
			}

			// The search block must be hidden explicitly on other positions, because a recycled
			// first cell keeps it visible otherwise.
			if (position == 0) { 
				//第一个特殊操作，view为找吧
				holder.zhaoLayout.setVisibility(View.VISIBLE);
				bindZhao(holder.zhaoLayout);
			} else {
				holder.zhaoLayout.setVisibility(View.GONE);
			}

			BaseProductInfo productInfo = this.products.get(position);
			// Every "_b" in the image URL becomes "_e" before loading. The listener receives this
			// adapter and the holder.
			ImageLoader.getInstance().loadWithListener(context, productInfo.image_url.replace("_b", "_e"), holder.image, new ProductImageLoadListener(this, holder));
			if (!TextUtils.isEmpty(productInfo.name)) {
				//高亮
				highlightedName = new SpannableString(productInfo.name);
				highlightRanges = productInfo.highlightArray;
				if (highlightRanges != null) {
					int arrSize = highlightRanges.size();
					int nameLength = productInfo.name.length();
					if (arrSize > 0) {
						// Each pair is start and end, with end exclusive. A pair is coloured only
						// if neither bound is -1, end is greater than start, start >= 0 and end <=
						// name length. For a 10-character name, [2,5] colours characters 2 to 4
						// and [8,12] is skipped.
						for (int i = 0; i < arrSize; i++) {
							int[] range = highlightRanges.get(i);
							if (range[0] != -1 && range[1] != -1 && range[1]-range[0]>0) {
								//start>=0  end<=nameLength
								if (range[0] >= 0 && range[1] <= nameLength) {
									SpannableString ss = highlightedName;
									ForegroundColorSpan fc = new ForegroundColorSpan(Color.parseColor("#ff463c"));
									ss.setSpan(fc, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							}
						}
					}
				}
				holder.title.setText(highlightedName);
			} else {
				holder.title.setText(productInfo.name);
			}


			//当当自营  海外购
			boolean show_dangdangsale = productInfo.show_dangdangsale;
			String is_overseas = productInfo.is_overseas;
			// The flag is true only when is_overseas equals the third label string. Overseas
			// without self-sold shows the overseas badge with its icon. Self-sold without overseas
			// shows the self-sold badge without the icon. Both or neither hide the badge.
			boolean mObserverBuy = false;
			if (!TextUtils.isEmpty(is_overseas) && is_overseas.equals(dangdangSelfLabel)) {
				mObserverBuy = true;
			}
			if (mObserverBuy && !show_dangdangsale) {// 海外购且非自营时显示海外购标签
				holder.selfLayout.setVisibility(LinearLayout.VISIBLE);
				holder.selfLayout.setBackgroundResource(R.drawable.haiwaigou_selector);
				holder.dangdangIcon.setVisibility(LinearLayout.VISIBLE);
				holder.selfLabel.setText(overseasLabel);

			} else {
				if (show_dangdangsale && !mObserverBuy) {
					// 自营且非海外购时显示当当自营标签
					holder.selfLayout.setVisibility(LinearLayout.VISIBLE);
					holder.selfLayout.setBackgroundResource(R.drawable.dangdangziying_selector);
					holder.dangdangIcon.setVisibility(LinearLayout.GONE);
					holder.selfLabel.setText(selfSellLabel);
				} else {
					holder.selfLayout.setVisibility(LinearLayout.GONE);
				}
			}


			// A non-empty label_type is shown as text, and its container is shown with it.
			String label_type = productInfo.label_type;
			if (!TextUtils.isEmpty(label_type)) {
				holder.label4.setText(label_type);
				holder.label4.setVisibility(View.VISIBLE);
				holder.label4Layout.setVisibility(View.VISIBLE);
			} else {
				holder.label4.setVisibility(View.GONE);
				holder.label4Layout.setVisibility(View.GONE);
			}


			// label_type_id controls the exclusive icon and the label background. presale:0 to
			// presale:2 and exclusive:0 have their own backgrounds, and any other non-empty id
			// gets the default one. An empty id leaves the background as this cell last had it.
			String label_type_id = productInfo.label_type_id;
			if (!TextUtils.isEmpty(label_type_id)) {
				if (label_type_id.equals("exclusive:0")) {
					holder.mobileExclusiveIcon.setVisibility(View.VISIBLE);
				} else {
					holder.mobileExclusiveIcon.setVisibility(View.GONE);
				}

			if (label_type_id.equals("presale:0") || label_type_id.equals("presale:1") || label_type_id.equals("presale:2")){
					holder.label4Layout.setBackgroundResource(R.drawable.shape_pre_sale_bg);
				} else if(label_type_id.equals("exclusive:0")) {
					holder.label4Layout.setBackgroundResource(R.drawable.shape_shoujizhuanxiang);
				} else {
					holder.label4Layout.setBackgroundResource(R.drawable.shape_xianshiqiang);
				}
			} else {
				holder.mobileExclusiveIcon.setVisibility(View.GONE);
			}


			// 首发
			String activity_type = productInfo.activity_type;
			// Only activity_type "1" shows this badge. The ad icon below depends on the visibility
			// set here.
			if(!TextUtils.isEmpty(activity_type) && activity_type.equals("1")){
				holder.exclusiveLayout.setVisibility(View.VISIBLE);
			}else{
				holder.exclusiveLayout.setVisibility(View.GONE);
			}

			// The ad icon is updated only while the first-release badge is hidden. Type 2 hides
			// it, ad products follow label_recommend, and other rows hide it.
			if (holder.exclusiveLayout.getVisibility() == View.GONE) {
				//广告
				if(getItemViewType(position) == 2){
					holder.adIcon.setVisibility(View.GONE);
				} else if (productInfo instanceof BaseProductInfo.AdvProduct) {//广告商品
					boolean label_recommend = ((BaseProductInfo.AdvProduct) productInfo).label_recommend;
					holder.adIcon.setVisibility(label_recommend?(View.VISIBLE):(View.GONE));
				} else {
					holder.adIcon.setVisibility(View.GONE);
				}
			}
			
			// Commas are stripped before parsing, so "1,299.00" parses as 1299.0. A blank original
			// price stays 0, and that hides the discount later.
			float originalPrice=0;
			if (productInfo != null && !TextUtils.isEmpty(productInfo.original_price)) {
				originalPrice = Float.valueOf(productInfo.original_price.replace(",", ""));
			}
			String surPrice = "";
			float priceInt;
			String orig_ebook_paytype = productInfo.orig_ebook_paytype;
			// With a pay-type description there is no numeric price. The discount and ebook price
			// line are hidden, and the currency sign is hidden below.
			if (!TextUtils.isEmpty(orig_ebook_paytype)) {// 取原电子书的付费方式描述
				holder.price.setText(orig_ebook_paytype); 
				holder.priceDecimal.setText("");
				holder.discountText.setVisibility(View.GONE);
				holder.ebookSpaceLayout.setVisibility(View.GONE);
				holder.ebookPrice.setVisibility(View.GONE);
				
				// On the pay-type path the ebook mark still follows is_ebook.
				if (productInfo.is_ebook) {
					AppConfig.isAvailable();
					holder.ebookMark.setVisibility(View.VISIBLE);
				} else {
					holder.ebookMark.setVisibility(View.GONE);
				}
			} else {
				if(productInfo.is_ebook){
					AppConfig.isAvailable();
					holder.ebookMark.setVisibility(View.VISIBLE);
					if(productInfo.eBook != null){
						String ebookDdPrice = productInfo.eBook.ebook_dd_price;
						priceInt = Float.valueOf(productInfo.eBook.ebook_dd_price.replace(",", ""));
						// The price is split at each dot: "39.80" shows "39" and ".80", and
						// surPrice keeps "80" for the width trimming below. A price without a dot,
						// or one ending in a dot such as "39.", yields one piece and is shown
						// whole.
						String[] price = ebookDdPrice.split("\\.");
						if(price.length>1){
							holder.price.setText(price[0]);
							surPrice = price[1];
							holder.priceDecimal.setText("." + surPrice);
						}else{
							holder.price.setText(ebookDdPrice);
							holder.priceDecimal.setText("");
						}
					}else{
						// With no ebook details the price text is blank and priceInt is 0. The
						// discount ratio is then 0, so the code below shows it as "0.0" when
						// original_price is positive.
						priceInt = (float) 0;
						holder.price.setText("");
						holder.priceDecimal.setText("");
					}
				}else{
					String fullPrice = productInfo.price;
					priceInt = Float.valueOf(productInfo.price.replace(",", ""));
					String[] price = fullPrice.split("\\.");
					if(price.length>1){
						holder.price.setText(price[0]);
						surPrice = price[1];
						holder.priceDecimal.setText("." + surPrice);
					}else{
						holder.price.setText(fullPrice);
						holder.priceDecimal.setText("");
					}
					holder.ebookMark.setVisibility(View.GONE);
				}

				float discenttag;
					if (originalPrice > 0) {
					float discPrice = priceInt;
					// Ratio of price to original, in tenths. It is scaled by 100, and the
					// hundredths digit decides how the tenths round. Price 34 over 50 gives about
					// 6.8. A ratio of 6.86 gives 686, which is 68 with remainder 6 > 4, so 69 and
					// then 6.9.
					float discentage = discPrice * 10 / originalPrice;
					if (discentage > 0) {
						int discentage10 = (int) (discentage*100f);
						int discentage_int = discentage10/10;
						int discentage_dec = discentage10%10;
						if (discentage_dec > 4) {
							discentage_int += 1;
						}
						discenttag = discentage_int/10f;
					} else {
						discenttag = 0;
					}
					// The float text keeps only its first decimal digit. Text without a dot gets
					// ".0" appended, so 10 becomes "10.0" for the comparison below.
					String disccount = String.valueOf(discenttag);
					String[] discents = disccount.split("\\.");
					if (discents.length > 1) {
						String decimals = discents[1];
						if (decimals.length() > 0) {
							char discDecimal = decimals.charAt(0);
							disccount = discents[0]+ "." + discDecimal;
						}
					} else {
						disccount = disccount + ".0";
					}
					holder.discountText.setText(disccount + "折");

					// The discount shows only for rows whose is_publication is "1" and that have
					// an original price, when the row is not an ebook, the price differs from the
					// original and the rounded value is not "10.0".
					if(!TextUtils.isEmpty(productInfo.is_publication) && productInfo.is_publication.equals("1") && !TextUtils.isEmpty(productInfo.original_price)){
						if (discPrice == originalPrice || productInfo.is_ebook) {
							holder.discountText.setVisibility(View.GONE);
						} else if (!disccount.equals("10.0")) {
							holder.discountText.setVisibility(View.VISIBLE);
						} else {
							holder.discountText.setVisibility(View.GONE);
						}
					}else{
						holder.discountText.setVisibility(View.GONE);
					}

				}  else {
					holder.discountText.setVisibility(View.GONE);
				}
				
				// The ebook price line needs both flags. A price that fails to parse stays 0
				// because the exception is swallowed, so a zero, negative, blank or unparsable
				// price shows the free text instead.
				if(productInfo.show_ebook_flag &&  productInfo.has_ebook){
					holder.ebookSpaceLayout.setVisibility(View.VISIBLE);
					holder.ebookPrice.setVisibility(View.VISIBLE);
					BaseProductInfo.EBook eBook = productInfo.eBook;
					float ebookPrice = 0;
					try{
						ebookPrice = Float.parseFloat(eBook.ebook_dd_price.replace(",", ""));
					}catch(Exception e){
					}
					if(!TextUtils.isEmpty(eBook.ebook_dd_price) && ebookPrice>0){
						holder.ebookPrice.setText(context.getString(R.string.ebook_money_symbol,eBook.ebook_dd_price));
					}else{
						holder.ebookPrice.setText(R.string.product_buy_ebook_free);
					}
				}else{
					holder.ebookSpaceLayout.setVisibility(View.GONE);
					holder.ebookPrice.setVisibility(View.GONE);
				}
				
			}
			
			// A new click listener is attached on every bind, so a recycled cell opens the product
			// it currently shows.
			holder.dataLayout.setOnClickListener(new RelatedProductClickListener(this, productInfo));
			
			//calculate the space used on the price line
			final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			// UNSPECIFIED specs measure each view at its natural width. The used space adds the
			// currency sign when shown, the badge plus smallSpacing when visible, and the whole
			// price. The decimal part is measured separately, because it is the only piece that
			// can be trimmed.
			int usedSpace = 0;
			if (productInfo == null || TextUtils.isEmpty(productInfo.orig_ebook_paytype)) {// 不是纯电子书元商品时才需要显示￥符号
				holder.priceIcon.setVisibility(View.VISIBLE);
				holder.priceIcon.measure(widthSpec, heightSpec);
				usedSpace += holder.priceIcon.getMeasuredWidth();
			} else {
				holder.priceIcon.setVisibility(View.GONE);
			}
			if (holder.selfLayout.getVisibility() == View.VISIBLE) {
				holder.selfLayout.measure(widthSpec, heightSpec);
				usedSpace += holder.selfLayout.getMeasuredWidth() + smallSpacing;
			}
			holder.price.measure(widthSpec, heightSpec);
			usedSpace += holder.price.getMeasuredWidth();
			int priceDecimalSpace = 0;
			if (holder.priceDecimal.getVisibility() == View.VISIBLE) {
				holder.priceDecimal.measure(widthSpec, heightSpec);
				priceDecimalSpace = holder.priceDecimal.getMeasuredWidth();
			}
			if (usedSpace + priceDecimalSpace > itemWidth) {//当price所占的空间和priceDecimal所占的空间之和大于宽度时候，需要调整
				//只调整priceDecimal的值
				if (holder.priceDecimal.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(surPrice)) {
					// Trailing zeros are dropped: ".50" becomes ".5", and ".00" becomes empty with
					// width 0. If the row still overflows, the full decimal is put back, so
					// trimming stays only when it makes the row fit.
					String beforePriceDecimal = surPrice;
					while (beforePriceDecimal.endsWith("0")) {
						beforePriceDecimal = beforePriceDecimal.substring(0, beforePriceDecimal.length() - 1);
					}
					if (!TextUtils.isEmpty(beforePriceDecimal)) {
						holder.priceDecimal.setText("." + beforePriceDecimal);
						holder.priceDecimal.measure(widthSpec, heightSpec);
						priceDecimalSpace = holder.priceDecimal.getMeasuredWidth();
					} else {
						holder.priceDecimal.setText("");
						priceDecimalSpace = 0;
					}

					if(usedSpace + priceDecimalSpace > itemWidth) {
						//when it's still not fit, recover it
						holder.priceDecimal.setText("." + surPrice);
					}
				}
			}

			// A null or empty color list passes null, which clears colors left from this cell's
			// last bind.
			if (productInfo.colors != null && productInfo.colors.size()>0){
				holder.colorInfo.setColors(productInfo.colors);
			}else{
				holder.colorInfo.setColors(null);
			}

			// The image shows whether the product can be added to the cart. The click listener is
			// still attached when the button is hidden.
			holder.addCartButton.setVisibility(cartButtonVisible?View.VISIBLE:View.GONE);
			holder.addCartButton.setImageResource(productInfo.add_cart_btn_show?R.drawable.icon_add_cart:R.drawable.icon_add_cart_grey);
			holder.addCartButton.setOnClickListener(new ProductAddCartClickListener(this,productInfo));
			return view;
		}
		return convertView;
	}
	
	/**
	 * Stores the given list reference and calls notifyDataSetChanged, so attached views bind again
	 * from the new data.
	 */
	public final void setProducts(List<BaseProductInfo> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 895, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		this.products = list;
		notifyDataSetChanged();
	}

	/**
	 * The position doubles as the id, so ids are not stable across list changes.
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

    /**
     * Must stay at least one above the largest value getItemViewType returns, which is 3.
     */
    @Override
    public final int getViewTypeCount() {
        return 4;
    }

	/**
	 * The caller must pass a valid index into a non-null list, because no check is made here.
	 */
	@Override
	public final Object getItem(int i) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 898, new Class[]{Integer.TYPE}, BaseProductInfo.class);
		if (result.isSupported) {
			return (BaseProductInfo) result.result;
		}
		return products.get(i);
	}

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 897, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		if (this.products == null)
			return 0;
		return this.products.size();
	}
	
	/**
	 * Holds the child views of one cell so recycled cells can skip findViewById. getView creates
	 * it and stores it as the view tag.
	 */
	final class ViewHolder {
		ImageView image;
		LinearLayout dataLayout;
		TextView title;
		TextView priceIcon;
		TextView price;
		TextView priceDecimal;
		TextView adIcon;
		LinearLayout exclusiveLayout;
		TextView discountText;
		LinearLayout selfLayout;
		TextView selfLabel;
		TextView ebookMark;
		ImageView dangdangIcon;
		TextView label4;
		LinearLayout label4Layout;
		ImageView mobileExclusiveIcon;
		LinearLayout zhaoLayout;
		LinearLayout ebookSpaceLayout;
		TextView ebookPrice;
		ColorInfoView colorInfo;
		ImageView addCartButton;

		private ViewHolder() {
		}
	}
	
	/**
	 * Rebuilds the history block on every bind. Old rows are removed, then one row is added per
	 * pair of queries. With 5 queries the rows are (0,1), (2,3) and (4); the last row has no right
	 * text and a transparent right side. Rows after the first get a top margin equal to the
	 * padding.
	 */
	private void bindZhao(final LinearLayout zhaoLayout) {
		if (PatchProxy.proxy(new Object[]{zhaoLayout}, this, patchRedirect, false, 902, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		zhaoLayout.removeAllViews();
		// Null or empty history leaves the block empty and its padding unchanged.
		if (this.searchHistory != null && searchHistory.size() > 0) {
			int padding = zhaoLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_4px);
			zhaoLayout.setPadding(0, 0, 0, padding);
			final int count = searchHistory.size();
			for (int i = 0; i < count; i+=2) {
				final ZhaoRowView zhaoRow = new ZhaoRowView(zhaoLayout.getContext());
				zhaoRow.setLeftText(searchHistory.get(i));
				zhaoRow.setLeftClickListener(new SearchHistoryClickListener(searchHistory.get(i)));
				if(i+1 < count){
					zhaoRow.setRightText(searchHistory.get(i+1));
					zhaoRow.setRightClickListener(new SearchHistoryClickListener(searchHistory.get(i+1)));
				} else {
					zhaoRow.clearRightBackground();
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				if (i != 0) {
					params.setMargins(0, padding, 0, 0);
				}
				zhaoLayout.addView(zhaoRow, params);
			}
		}
	}
	
	/**
	 * Does not refresh the list. The new history appears the next time position 0 is bound.
	 */
	public final void setSearchHistory(List<String> list) {
		this.searchHistory = list;
	}
	/**
	 * Inner class so it can reach the adapter's context. A tap saves the query to history and
	 * opens search with action all_search and cid 00.
	 */
	@NBSInstrumented
	final class SearchHistoryClickListener implements View.OnClickListener {
		public static ChangeQuickRedirect patchRedirect;
		private String query;

		public SearchHistoryClickListener(String q) {
			query = q;
		}

		@Override
		public final void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 906, new Class[]{View.class}, Void.TYPE).isSupported) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// History is saved through the tapped view's context, while the search is routed with
			// the adapter's context.
			Context context = v.getContext();
			saveHistory(context, query);
			gotoSearch(ProductAdapter2.this.context, "all_search", "00", query);
			NBSActionInstrumentation.onClickEventExit();
		}

		/**
		 * Keeps a comma-separated history under "key" in the private "matches" preferences. Any
		 * existing copy of the query is removed and the query is appended, so it becomes the
		 * newest. Stored "a,b,c" with query "b" gives "a,c," and then "a,c,b". When more than 49
		 * other entries remain, the first (oldest) is dropped, which caps the history at 50.
		 */
		private void saveHistory(Context context, String q) {
			if (PatchProxy.proxy(new Object[]{context, q}, this, patchRedirect, false, 908, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
				return;
			}
			SharedPreferences prefs = context.getSharedPreferences(
					"matches", Context.MODE_PRIVATE);
			String value = prefs.getString("key", "");
			StringBuilder sb = new StringBuilder();
			if (!TextUtils.isEmpty(value)) {
				String[] values = value.split(",");
				for (int i = 0; i < values.length; i++) {
					if (!q.equals(values[i])) {
						sb.append(values[i]);
						sb.append(",");
					}
				}
			}
			String result = sb.toString();
			if (!TextUtils.isEmpty(result)) {
				String[] values = result.split(",");
				int length = values.length;
				if (length > 49) {
					String first = values[0];
					result = result.substring((first + ",").length());
					result += q;
				} else {
					result += q;
				}

			} else {
				result = q;
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("key", result);
			// commit writes the preferences synchronously on the calling thread.
			editor.commit();
		}

		private void gotoSearch(Context context, String action, String cid, String str) {
			if (PatchProxy.proxy(new Object[]{context, action, cid, str}, this, patchRedirect, false, 907, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
				return;
			}
			Bundle params = new Bundle();
			params.putString("cid", cid);
			params.putString("action", action);
			params.putString("keyword", str);
			UrlDispatcher.getInstance().route(context, "search://").startWithBundle(params);
		}
	}


	/**
	 * A row of two tappable query texts, inflated into this layout. Each setter applies text or a
	 * listener to one side.
	 */
	final class ZhaoRowView extends LinearLayout {
		public static ChangeQuickRedirect patchRedirect;
		private TextView leftText;
		private TextView rightText;

		public ZhaoRowView(Context context) {
			super(context);
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflating with this as the root attaches the layout as a child of this view, so the
			// lookups below find views inside this row.
			View row = inflater.inflate(R.layout.waterfall_zhao_row_layout, this);
			leftText = (TextView) row.findViewById(R.id.tv_waterfall_zhao_left);
			rightText = (TextView) row.findViewById(R.id.tv_waterfall_zhao_right);
		}
		
		public final void setLeftText(String text){
			if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 909, new Class[]{String.class}, Void.TYPE).isSupported) {
				return;
			}
			leftText.setText(text);
		}
		
		public final void setRightText(String text){
			if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 910, new Class[]{String.class}, Void.TYPE).isSupported) {
				return;
			}
			rightText.setText(text);
		}
		
		public final void setLeftClickListener(View.OnClickListener listener){
			if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 911, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
				return;
			}
			leftText.setOnClickListener(listener);
		}
		
		public final void setRightClickListener(View.OnClickListener listener){
			if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 912, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
				return;
			}
			rightText.setOnClickListener(listener);
		}
		
		/**
		 * Used when the last row has an odd query, so the empty right side has no visible
		 * background.
		 */
		public final void clearRightBackground(){
			if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			rightText.setBackgroundResource(R.color.transparent);
		}
	}
}
