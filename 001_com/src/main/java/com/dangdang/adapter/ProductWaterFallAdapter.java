/*
 * Binds a list of product records to two-column waterfall grid cells. getView inflates a cell or
 * reuses one, keeps its child views in a ViewHolder stored as the view tag, and fills in the
 * image, the highlighted title, the badges, the split price with its discount label, the ebook
 * price, the colour swatches and the add-to-cart icon. The cell at position 0 also holds rows of
 * suggestion words from setZhaoTexts; a click on a word records it in a search history kept in
 * shared preferences and opens a search. openProductDetail builds its tracking string and page id
 * from the category id, keyword, page type and suppress flag set through the setters. Many methods
 * first call PatchProxy.proxy and, when the result reports isSupported, return that result instead
 * of running their own body.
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
import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.categorysearch.ColorInfoView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.AppConfig;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class ProductWaterFallAdapter extends BaseAdapter {
    /**
     * Passed to every PatchProxy.proxy call in the outer class; together with the per-method index
     * it decides whether the proxy result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Overwritten with the bound product's highlightArray on each getView call; each entry is read
     * as a start index at [0] and an end index at [1] into the product name.
     */
    public ArrayList<int[]> highlightArrays;
    /**
     * Read on every bind: true makes each cell's add-to-cart icon visible, false hides it, so
     * cells already on screen change only when they are bound again.
     */
    public boolean showAddCart = false;
    Context context;
    ProductInfoView cartCallback;
    String categoryId;
    String extraParams;
    String keyword;
    String pageType;
    /**
     * getCount treats a null list as empty, which makes getView return the passed view unchanged;
     * setProducts replaces the reference and notifies observers.
     */
    public List<BaseProductInfo> products;
    /**
     * When true, a click on a non-ad product sends an empty tracking string and page id 1071,
     * whatever the page type, category id and keyword are.
     */
    boolean suppressParams;
    /**
     * Widest the price row may be before getView trims trailing zeros from the decimal part; it is
     * computed once in the constructor from the screen width.
     */
    private int contentWidth;
    private String dangdangGuojiLabel;
    /**
     * Rebuilt from the product name on each bind that has a non-empty name, so it only ever holds
     * the spans of the latest bound cell.
     */
    private SpannableString highlightedName;
    private LayoutInflater inflater;
    private String moneySymbol;
    private String overseasLabel;
    private String selfSellLabel;
    private int spacingLarge;
    private int spacingMedium;
    private int spacingSmall;
    /**
     * Read in pairs by getView: even indexes fill the left text of a row and the following odd
     * index fills the right text.
     */
    private List<String> zhaoTexts;

    // Opens the product page and reports the click, with ad tracking for advertised products.
    final void openProductDetail(BaseProductInfo info) {
        // Returns at once when the patch proxy handles the call or when info is null; otherwise
        // exactly one of the two branches below opens the product.
        if (!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 933, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported && info != null) {
            StringBuilder sb = new StringBuilder();
            // Default page id, kept for a non-ad product only when the page type is not
            // "list_category" and suppressParams is false.
            int pageId = 1038;
            if (info instanceof BaseProductInfo.AdvProduct) {
                BaseProductInfo.AdvProduct advProduct = (BaseProductInfo.AdvProduct) info;
                // pageType is compared with equals directly, so it must never be set to null. With
                // cid "01" and keyword "pen", both layouts give "cid=01#keyword=pen"; with only
                // the cid, this branch gives "cid=01" while the other gives "cid=01#".
                if (this.pageType.equals("list_category")) {
                    if (!TextUtils.isEmpty(this.categoryId)) {
                        sb.append("cid=");
                        sb.append(this.categoryId);
                    }
                    if (!TextUtils.isEmpty(this.keyword)) {
                        sb.append("#");
                        sb.append("keyword=");
                        sb.append(this.keyword);
                    }
                    pageId = 1083;
                } else {
                    if (!TextUtils.isEmpty(this.categoryId)) {
                        sb.append("cid=");
                        sb.append(this.categoryId);
                        sb.append("#");
                    }
                    if (!TextUtils.isEmpty(this.keyword)) {
                        sb.append("keyword=");
                        sb.append(this.keyword);
                    }
                }
                // Ads are opened with "isAd=1" followed directly by extraParams, plus the
                // cid/keyword string and the chosen page id.
                UrlDispatcher.getInstance().dispatch(this.context, DeepLinkUrls.buildProductUrl(advProduct.id))
                        .openWithTracking("isAd=1" + this.extraParams, sb.toString(), pageId);
                // The ad id and callback url go to AdvHelper after the page is opened; the return
                // below keeps ad clicks out of the non-ad branch, so they send no Itemclick event.
                AdvHelper.getInstance().addId(advProduct.ad_id);
                AdvHelper.getInstance().submitId(advProduct.callback_url);
                return;
            }
            if (info instanceof BaseProductInfo) {
                if (this.pageType.equals("list_category")) {
                    if (!TextUtils.isEmpty(this.categoryId)) {
                        sb.append("cid=");
                        sb.append(this.categoryId);
                    }
                    if (!TextUtils.isEmpty(this.keyword)) {
                        sb.append("#");
                        sb.append("keyword=");
                        sb.append(this.keyword);
                    }
                    pageId = 1083;
                } else {
                    if (!TextUtils.isEmpty(this.categoryId)) {
                        sb.append("cid=");
                        sb.append(this.categoryId);
                        sb.append("#");
                    }
                    if (!TextUtils.isEmpty(this.keyword)) {
                        sb.append("keyword=");
                        sb.append(this.keyword);
                    }
                }
                // Applied after the string is built, so it discards the cid and keyword and
                // replaces any page id chosen from the page type.
                if (this.suppressParams) {
                    pageId = 1071;
                    sb = new StringBuilder();
                }
                // Only non-ad clicks send this event; its label is the str_click string resource.
                MobclickAgent.onEvent(this.context, "Itemclick", this.context.getString(R.string.str_click));
                UrlDispatcher.getInstance().dispatch(this.context, DeepLinkUrls.buildProductUrl(info.id))
                        .openWithTracking("isAd=0" + this.extraParams, sb.toString(), pageId);
            }
        }
    }

    /**
     * Has no null or range check: it needs a non-null list and 0 <= i < size, or List.get throws.
     */
    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 930, new Class[]{Integer.TYPE}, BaseProductInfo.class);
        if (proxy.isSupported) {
            return (BaseProductInfo) proxy.result;
        }
        return this.products.get(i);
    }

    /**
     * Reads the currency symbol, three spacing sizes and three badge labels once, so a change of
     * configuration needs a new adapter to pick up new resources.
     */
    public ProductWaterFallAdapter(Context context, String str) {
        this.moneySymbol = "";
        this.pageType = "";
        this.suppressParams = false;
        this.spacingSmall = 0;
        this.spacingMedium = 0;
        this.spacingLarge = 0;
        this.contentWidth = 0;
        this.extraParams = "";
        this.highlightedName = null;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.moneySymbol = context.getString(R.string.money_symbol);
        this.spacingSmall = (int) context.getResources().getDimension(R.dimen.dd_dimen_10px);
        this.spacingMedium = (int) context.getResources().getDimension(R.dimen.dd_dimen_12px);
        this.spacingLarge = (int) context.getResources().getDimension(R.dimen.dd_dimen_16px);
        // Half the screen after three small gaps, minus one more small gap and one large gap; with
        // a 1080 px screen, small 10 and large 16 this gives (1080 - 30) / 2 = 525, then 525 - 10
        // - 16 = 499.
        this.contentWidth = ((StringUtils.getScreenWidth(context) - (this.spacingSmall * 3)) / 2) - this.spacingSmall;
        this.contentWidth -= this.spacingLarge;
        AppLogger.error("mTotalWidth = " + this.contentWidth);
        this.selfSellLabel = context.getResources().getString(R.string.str_selfsell);
        this.overseasLabel = context.getResources().getString(R.string.overseas);
        this.dangdangGuojiLabel = context.getResources().getString(R.string.dangdangguoji);
        // Concatenated straight after "isAd=0" or "isAd=1", so any separator has to be inside this
        // string; a null value would add the text "null".
        this.extraParams = str;
    }

    public final void setCartCallback(ProductInfoView productInfoView) {
        this.cartCallback = productInfoView;
    }

    public final void setCategoryId(String str) {
        this.categoryId = str;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final void enableSuppressParams() {
        this.suppressParams = true;
    }

    public final void setPageType(String str) {
        this.pageType = str;
    }

    /**
     * Stores the caller's list reference; changes made to that list later show up only after
     * another notifyDataSetChanged.
     */
    public final void setProducts(List<BaseProductInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 927, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.products = list;
        notifyDataSetChanged();
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (PatchProxy.proxy(new Object[]{dataSetObserver}, this, patchRedirect, false, 928, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null observer is ignored here instead of being passed to BaseAdapter.
        if (dataSetObserver != null) {
            super.unregisterDataSetObserver(dataSetObserver);
        }
    }

    /**
     * Must stay equal to the number of distinct values getItemViewType can return, which are 0 to
     * 3.
     */
    @Override
    public final int getViewTypeCount() {
        return 4;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 929, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.products == null) {
            return 0;
        }
        return this.products.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position is the id, so ids move with items whenever the list changes.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 931, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Out-of-range positions and non-ad products map to 3. Ads map ad_style 0, 1 and 2 to the
        // same number and any other style to 3, so an ad with style 7 shares type 3 with plain
        // products.
        if (i < 0 || i >= getCount() || !(this.products.get(i) instanceof BaseProductInfo.AdvProduct)) {
            return 3;
        }
        BaseProductInfo.AdvProduct advProduct = (BaseProductInfo.AdvProduct) this.products.get(i);
        if (advProduct.ad_style == 0) {
            return 0;
        }
        if (advProduct.ad_style == 1) {
            return 1;
        }
        return advProduct.ad_style == 2 ? 2 : 3;
    }

    public final void setZhaoTexts(List<String> list) {
        this.zhaoTexts = list;
    }

    /**
     * Fills one grid cell in a fixed order: holder, suggestion rows, image, title, badges, labels,
     * price and discount, ebook price, then the price-row width check, colours and cart icon. The
     * width check runs after the price texts are set because it measures them.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        float originalPrice;
        float salePrice;
        int prefixWidth;
        int decimalWidth;
        int trimmedDecimalWidth;
        int addCartVisibility;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, 932, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The given convertView, which may be null, is returned untouched for an out-of-range
        // position.
        if (i < 0 || i >= getCount()) {
            return view;
        }
        ViewHolder viewHolder;
        // First use of a view: inflate the cell, look up every child once and keep them in the tag
        // so later binds skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            View inflate = this.inflater.inflate(R.layout.product_waterfall_item, viewGroup, false);
            viewHolder.itemLayout = (LinearLayout) inflate.findViewById(R.id.ll_datu_item);
            viewHolder.zhaoLayout = (LinearLayout) inflate.findViewById(R.id.ll_zhao_layout);
            viewHolder.productImage = (ImageView) inflate.findViewById(R.id.datu_img1);
            viewHolder.priceIcon = (TextView) inflate.findViewById(R.id.datu_price1_icon);
            viewHolder.priceInteger = (TextView) inflate.findViewById(R.id.datu_price1);
            viewHolder.discountLabel = (TextView) inflate.findViewById(R.id.tv_datu_price1_discount);
            viewHolder.priceDecimal = (TextView) inflate.findViewById(R.id.datu_price1_decimal);
            viewHolder.titleView = (TextView) inflate.findViewById(R.id.datu_title1);
            viewHolder.advIcon = (TextView) inflate.findViewById(R.id.adv_icon_1);
            viewHolder.wuxianLayout = (LinearLayout) inflate.findViewById(R.id.water_item_wuxianshoufa);
            viewHolder.selfLayout = (LinearLayout) inflate.findViewById(R.id.list_self_layout);
            viewHolder.guojiIcon = (ImageView) inflate.findViewById(R.id.dangdangguoji_icon);
            viewHolder.selfLabel = (TextView) inflate.findViewById(R.id.datu_self1);
            viewHolder.ebookMark = (TextView) inflate.findViewById(R.id.ebook_mark_1);
            viewHolder.labelText = (TextView) inflate.findViewById(R.id.tv_label4);
            viewHolder.labelLayout = (LinearLayout) inflate.findViewById(R.id.ll_label4);
            viewHolder.exclusiveIcon = (ImageView) inflate.findViewById(R.id.iv_mobile_exclusive);
            viewHolder.ebookSpaceLayout = (LinearLayout) inflate.findViewById(R.id.ll_ebook_space);
            viewHolder.ebookVerPrice = (TextView) inflate.findViewById(R.id.tv_ebook_ver_price);
            viewHolder.addCartIcon = (ImageView) inflate.findViewById(R.id.iv_add_cart);
            viewHolder.colorView = (ColorInfoView) inflate.findViewById(R.id.civ);
            inflate.setTag(viewHolder);
            view = inflate;
        } else {
            viewHolder = (ViewHolder) view.getTag();
            // A recycled cell is reset to the default picture so the previous product's image is
            // not shown while the new one loads.
            viewHolder.productImage.setImageResource(R.drawable.default_icon_white);
        }
        // Only position 0 shows the suggestion block; every other bind hides it, which also clears
        // it from a recycled cell that once held position 0.
        if (i == 0) {
            viewHolder.zhaoLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = viewHolder.zhaoLayout;
            if (!PatchProxy.proxy(new Object[]{linearLayout}, this, patchRedirect, false, 934, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
                // The rows are rebuilt on every bind of position 0, so old rows are removed first.
                // Five texts make rows (0,1), (2,3) and (4), and the last row hides its right
                // divider.
                linearLayout.removeAllViews();
                if (this.zhaoTexts != null && this.zhaoTexts.size() > 0) {
                    int dimensionPixelSize = linearLayout.getContext().getResources().getDimensionPixelSize(R.dimen.dd_dimen_4px);
                    linearLayout.setPadding(0, 0, 0, dimensionPixelSize);
                    int size = this.zhaoTexts.size();
                    for (int j = 0; j < size; j += 2) {
                        ZhaoRowLayout zhaoRowLayout = new ZhaoRowLayout(linearLayout.getContext());
                        zhaoRowLayout.setLeftText(this.zhaoTexts.get(j));
                        zhaoRowLayout.setLeftClickListener(new SearchClickListener(this.zhaoTexts.get(j)));
                        int rightIndex = j + 1;
                        if (rightIndex < size) {
                            zhaoRowLayout.setRightText(this.zhaoTexts.get(rightIndex));
                            zhaoRowLayout.setRightClickListener(new SearchClickListener(this.zhaoTexts.get(rightIndex)));
                        } else {
                            zhaoRowLayout.hideRightDivider();
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Only rows after the first get the top margin, so the block starts flush
                        // and the rows are spaced by the 4px dimension.
                        if (j != 0) {
                            layoutParams.setMargins(0, dimensionPixelSize, 0, 0);
                        }
                        linearLayout.addView(zhaoRowLayout, layoutParams);
                    }
                }
            }
        } else {
            viewHolder.zhaoLayout.setVisibility(View.GONE);
        }
        BaseProductInfo baseProductInfo = this.products.get(i);
        // Every "_b" in the image url becomes "_e" before loading; the listener receives the
        // adapter and this holder.
        ImageLoader.getInstance().loadWithListener(this.context, baseProductInfo.image_url.replace("_b", "_e"), viewHolder.productImage, new CenterCropImageListener(this, viewHolder));
        if (!TextUtils.isEmpty(baseProductInfo.name)) {
            this.highlightedName = new SpannableString(baseProductInfo.name);
            this.highlightArrays = baseProductInfo.highlightArray;
            // A null highlightArray leaves the name without colour spans, while it is still set as
            // spannable text.
            if (this.highlightArrays != null) {
                int size2 = this.highlightArrays.size();
                int length = baseProductInfo.name.length();
                if (size2 > 0) {
                    for (int j = 0; j < size2; j++) {
                        int[] iArr = this.highlightArrays.get(j);
                        // A pair is used only if neither end is -1, the end is after the start,
                        // the start is not negative and the end is within the name. For "blue pen"
                        // (length 8), {5,8} colours "pen" and {5,9} is skipped.
                        if (!(iArr[0] == -1 || iArr[1] == -1 || iArr[1] - iArr[0] <= 0 || iArr[0] < 0 || iArr[1] > length)) {
                            this.highlightedName.setSpan(new ForegroundColorSpan(Color.parseColor("#ff463c")), iArr[0], iArr[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            viewHolder.titleView.setText(this.highlightedName);
        } else {
            // An empty or null name is passed straight to setText with no spans.
            viewHolder.titleView.setText(baseProductInfo.name);
        }
        boolean showDangdangSale = baseProductInfo.show_dangdangsale;
        String str = baseProductInfo.is_overseas;
        boolean isOverseas = false;
        // The overseas flag holds only when is_overseas equals the dangdangguoji string resource
        // exactly.
        if (!TextUtils.isEmpty(str) && str.equals(this.dangdangGuojiLabel)) {
            isOverseas = true;
        }
        // Three outcomes: overseas without show_dangdangsale gives the overseas badge with its
        // icon, show_dangdangsale without overseas gives the self-sell badge, and both or neither
        // hide the badge.
        if (!isOverseas || showDangdangSale) {
            if (showDangdangSale && !isOverseas) {
                viewHolder.selfLayout.setVisibility(View.VISIBLE);
                viewHolder.selfLayout.setBackgroundResource(R.drawable.dangdangziying_selector);
                viewHolder.guojiIcon.setVisibility(View.GONE);
                viewHolder.selfLabel.setText(this.selfSellLabel);
            } else {
                viewHolder.selfLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.selfLayout.setVisibility(View.VISIBLE);
            viewHolder.selfLayout.setBackgroundResource(R.drawable.haiwaigou_selector);
            viewHolder.guojiIcon.setVisibility(View.VISIBLE);
            viewHolder.selfLabel.setText(this.overseasLabel);
        }
        String labelType = baseProductInfo.label_type;
        // The label text and its container are shown and hidden together, driven only by
        // label_type.
        if (TextUtils.isEmpty(labelType)) {
            viewHolder.labelText.setVisibility(View.GONE);
            viewHolder.labelLayout.setVisibility(View.GONE);
        } else {
            viewHolder.labelText.setText(labelType);
            viewHolder.labelText.setVisibility(View.VISIBLE);
            viewHolder.labelLayout.setVisibility(View.VISIBLE);
        }
        String labelTypeId = baseProductInfo.label_type_id;
        if (TextUtils.isEmpty(labelTypeId)) {
            viewHolder.exclusiveIcon.setVisibility(View.GONE);
        } else {
            // The exclusive icon shows only for "exclusive:0"; the same id also selects the
            // exclusive background below.
            if (labelTypeId.equals("exclusive:0")) {
                viewHolder.exclusiveIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.exclusiveIcon.setVisibility(View.GONE);
            }
            // Any non-empty id that is neither presale:0/1/2 nor exclusive:0 falls back to the
            // third background.
            if (labelTypeId.equals("presale:0") || labelTypeId.equals("presale:1") || labelTypeId.equals("presale:2")) {
                viewHolder.labelLayout.setBackgroundResource(R.drawable.shape_pre_sale_bg);
            } else if (labelTypeId.equals("exclusive:0")) {
                viewHolder.labelLayout.setBackgroundResource(R.drawable.shape_shoujizhuanxiang);
            } else {
                viewHolder.labelLayout.setBackgroundResource(R.drawable.shape_xianshiqiang);
            }
        }
        // The wuxian block shows only when activity_type is exactly "1".
        if (TextUtils.isEmpty(baseProductInfo.activity_type) || !baseProductInfo.activity_type.equals("1")) {
            viewHolder.wuxianLayout.setVisibility(View.GONE);
        } else {
            viewHolder.wuxianLayout.setVisibility(View.VISIBLE);
        }
        if (viewHolder.wuxianLayout.getVisibility() == View.GONE) {
            // View type 2 always hides the ad icon; other ads follow label_recommend, and plain
            // products hide it.
            if (getItemViewType(i) == 2) {
                viewHolder.advIcon.setVisibility(View.GONE);
            } else if (baseProductInfo instanceof BaseProductInfo.AdvProduct) {
                viewHolder.advIcon.setVisibility(((BaseProductInfo.AdvProduct) baseProductInfo).label_recommend ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.advIcon.setVisibility(View.GONE);
            }
        }
        String decimalDigits = "";
        // Commas are stripped before parsing, so "1,299.00" reads as 1299.0; a value that is still
        // not a number makes Float.valueOf throw out of getView.
        if (baseProductInfo == null || TextUtils.isEmpty(baseProductInfo.original_price)) {
            originalPrice = 0.0f;
        } else {
            originalPrice = Float.valueOf(baseProductInfo.original_price.replace(",", "")).floatValue();
        }
        // A paytype text replaces the price digits and hides the discount and ebook-version parts;
        // the price icon is hidden further down as well.
        if (!TextUtils.isEmpty(baseProductInfo.orig_ebook_paytype)) {
            viewHolder.priceInteger.setText(baseProductInfo.orig_ebook_paytype);
            viewHolder.priceDecimal.setText("");
            viewHolder.discountLabel.setVisibility(View.GONE);
            viewHolder.ebookSpaceLayout.setVisibility(View.GONE);
            viewHolder.ebookVerPrice.setVisibility(View.GONE);
            if (baseProductInfo.is_ebook) {
                AppConfig.isAvailable();
                viewHolder.ebookMark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ebookMark.setVisibility(View.GONE);
            }
        } else {
            if (baseProductInfo.is_ebook) {
                AppConfig.isAvailable();
                viewHolder.ebookMark.setVisibility(View.VISIBLE);
                // The shown ebook price keeps its commas, while the parsed value used for the
                // discount has them removed.
                if (baseProductInfo.eBook != null) {
                    String ebookPriceText = baseProductInfo.eBook.ebook_dd_price;
                    float floatValue = Float.valueOf(baseProductInfo.eBook.ebook_dd_price.replace(",", "")).floatValue();
                    // Splitting on a literal dot shows "12.50" as "12" and ".50", and decimalDigits keeps
                    // "50" for the width check. The shown text keeps any commas.
                    String[] split = ebookPriceText.split("\\.");
                    if (split.length > 1) {
                        viewHolder.priceInteger.setText(split[0]);
                        decimalDigits = split[1];
                        viewHolder.priceDecimal.setText("." + decimalDigits);
                    } else {
                        viewHolder.priceInteger.setText(ebookPriceText);
                        viewHolder.priceDecimal.setText("");
                    }
                    salePrice = floatValue;
                } else {
                    viewHolder.priceInteger.setText("");
                    viewHolder.priceDecimal.setText("");
                    // Without ebook data the price texts are cleared and the sale price is 0,
                    // which gives a 0.0 discount that the is_ebook check below keeps hidden.
                    salePrice = 0.0f;
                }
            } else {
                // Plain products need a non-null price string, since it is parsed and split
                // without a check.
                String priceText = baseProductInfo.price;
                salePrice = Float.valueOf(baseProductInfo.price.replace(",", "")).floatValue();
                String[] split2 = priceText.split("\\.");
                if (split2.length > 1) {
                    viewHolder.priceInteger.setText(split2[0]);
                    decimalDigits = split2[1];
                    viewHolder.priceDecimal.setText("." + decimalDigits);
                } else {
                    viewHolder.priceInteger.setText(priceText);
                    viewHolder.priceDecimal.setText("");
                }
                viewHolder.ebookMark.setVisibility(View.GONE);
            }
            if (originalPrice > 0.0f) {
                // Sale price times ten over original price, the same ten-based scale as the label
                // suffix: 34.3 over 50 gives 6.86.
                float discount = (salePrice * 10.0f) / originalPrice;
                float roundedDiscount = 0.0f;
                if (discount > 0.0f) {
                    // Round the discount to one decimal place
                    int discountHundredths = (int) (discount * 100.0f);
                    // Looks at the hundredths digit: 6.86 gives 686, its last digit 6 is above 4,
                    // so it becomes 696, integer division gives 69 tenths and the result is 6.9.
                    if (discountHundredths % 10 > 4) {
                        discountHundredths += 10;
                    }
                    roundedDiscount = (float) (discountHundredths / 10);
                    roundedDiscount /= 10.0f;
                }
                String valueOf = String.valueOf(roundedDiscount);
                // Keeps one digit after the point, and adds ".0" when the text has no point.
                String[] split3 = valueOf.split("\\.");
                if (split3.length > 1) {
                    if (split3[1].length() > 0) {
                        valueOf = split3[0] + "." + split3[1].charAt(0);
                    }
                } else {
                    valueOf = valueOf + ".0";
                }
                viewHolder.discountLabel.setText(valueOf + "折");
                // The label shows only for publications with an original price, a sale price
                // different from it, a product that is not an ebook, and a value other than
                // "10.0".
                if (TextUtils.isEmpty(baseProductInfo.is_publication) || !baseProductInfo.is_publication.equals("1") || TextUtils.isEmpty(baseProductInfo.original_price)) {
                    viewHolder.discountLabel.setVisibility(View.GONE);
                } else if (salePrice == originalPrice || baseProductInfo.is_ebook) {
                    viewHolder.discountLabel.setVisibility(View.GONE);
                } else if (!valueOf.equals("10.0")) {
                    viewHolder.discountLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.discountLabel.setVisibility(View.GONE);
                }
            } else {
                viewHolder.discountLabel.setVisibility(View.GONE);
            }
            // The ebook-version price shows only when both show_ebook_flag and has_ebook are set.
            if (!baseProductInfo.show_ebook_flag || !baseProductInfo.has_ebook) {
                viewHolder.ebookSpaceLayout.setVisibility(View.GONE);
                viewHolder.ebookVerPrice.setVisibility(View.GONE);
            } else {
                viewHolder.ebookSpaceLayout.setVisibility(View.VISIBLE);
                viewHolder.ebookVerPrice.setVisibility(View.VISIBLE);
                BaseProductInfo.EBook eBook = baseProductInfo.eBook;
                float ebookPriceValue = 0.0f;
                // A bad or null ebook_dd_price is caught here and leaves the value at 0, so the
                // check below shows the free text instead of a price.
                try {
                    ebookPriceValue = Float.parseFloat(eBook.ebook_dd_price.replace(",", ""));
                } catch (Exception e) {
                }
                if (TextUtils.isEmpty(eBook.ebook_dd_price) || ebookPriceValue <= 0.0f) {
                    viewHolder.ebookVerPrice.setText(R.string.product_buy_ebook_free);
                } else {
                    // A positive price is shown as the raw ebook_dd_price string, commas included,
                    // through the ebook_money_symbol format.
                    viewHolder.ebookVerPrice.setText(this.context.getString(R.string.ebook_money_symbol, eBook.ebook_dd_price));
                }
            }
        }
        // A new listener is made on every bind so a recycled cell's click goes to the product now
        // bound.
        viewHolder.itemLayout.setOnClickListener(new ProductItemClickListener2(this, baseProductInfo));
        // Both specs are UNSPECIFIED with size 0, so each measure call gives the child's natural
        // width, whatever the parent allows.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        // The price icon is hidden and adds no width whenever a paytype text takes the place of
        // the price.
        if (baseProductInfo == null || TextUtils.isEmpty(baseProductInfo.orig_ebook_paytype)) {
            viewHolder.priceIcon.setVisibility(View.VISIBLE);
            viewHolder.priceIcon.measure(makeMeasureSpec, makeMeasureSpec2);
            prefixWidth = 0 + viewHolder.priceIcon.getMeasuredWidth();
        } else {
            viewHolder.priceIcon.setVisibility(View.GONE);
            prefixWidth = 0;
        }
        if (viewHolder.selfLayout.getVisibility() == View.VISIBLE) {
            viewHolder.selfLayout.measure(makeMeasureSpec, makeMeasureSpec2);
            // A visible badge adds its width plus one small spacing to the row.
            prefixWidth += viewHolder.selfLayout.getMeasuredWidth() + this.spacingSmall;
        }
        viewHolder.priceInteger.measure(makeMeasureSpec, makeMeasureSpec2);
        int measuredWidth = prefixWidth + viewHolder.priceInteger.getMeasuredWidth();
        if (viewHolder.priceDecimal.getVisibility() == View.VISIBLE) {
            viewHolder.priceDecimal.measure(makeMeasureSpec, makeMeasureSpec2);
            decimalWidth = viewHolder.priceDecimal.getMeasuredWidth();
        } else {
            decimalWidth = 0;
        }
        // Drop trailing zeros of the decimal part when the price row is too wide
        if (measuredWidth + decimalWidth > this.contentWidth && viewHolder.priceDecimal.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(decimalDigits)) {
            String trimmedDecimal = decimalDigits;
            // Decimal "50" becomes "5" and the row shows ".5"; "00" becomes empty and the decimal
            // text is cleared.
            while (trimmedDecimal.endsWith("0")) {
                trimmedDecimal = trimmedDecimal.substring(0, trimmedDecimal.length() - 1);
            }
            if (!TextUtils.isEmpty(trimmedDecimal)) {
                viewHolder.priceDecimal.setText("." + trimmedDecimal);
                viewHolder.priceDecimal.measure(makeMeasureSpec, makeMeasureSpec2);
                trimmedDecimalWidth = viewHolder.priceDecimal.getMeasuredWidth();
            } else {
                viewHolder.priceDecimal.setText("");
                trimmedDecimalWidth = 0;
            }
            // If even the trimmed row is too wide, the full decimal text is put back.
            if (measuredWidth + trimmedDecimalWidth > this.contentWidth) {
                viewHolder.priceDecimal.setText("." + decimalDigits);
            }
        }
        if (baseProductInfo.colors == null || baseProductInfo.colors.size() <= 0) {
            // An empty colour list is passed as null, the same as a missing one.
            viewHolder.colorView.setColors(null);
        } else {
            viewHolder.colorView.setColors(baseProductInfo.colors);
        }
        ImageView imageView = viewHolder.addCartIcon;
        if (this.showAddCart) {
            addCartVisibility = View.VISIBLE;
        } else {
            addCartVisibility = View.GONE;
        }
        imageView.setVisibility(addCartVisibility);
        // The icon stays clickable in both states; add_cart_btn_show only chooses the normal or
        // the grey picture.
        viewHolder.addCartIcon.setImageResource(baseProductInfo.add_cart_btn_show ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
        // The listener receives the adapter and the product bound now, replacing the one from any
        // earlier bind of this cell.
        viewHolder.addCartIcon.setOnClickListener(new AddToCartClickListener2(this, baseProductInfo));
        return view;
    }

    /**
     * Click handler for one suggestion word: it saves the word in the search history, then opens a
     * full search for it.
     */
    @NBSInstrumented
    final class SearchClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        private String keyword;

        public SearchClickListener(String str) {
            this.keyword = str;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            // The enter and exit instrumentation calls wrap the whole handler, so they also run
            // when the patch proxy takes over the body.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 938, new Class[]{View.class}, Void.TYPE).isSupported) {
                Context context = view.getContext();
                String str = this.keyword;
                // Store the keyword in the search history, most recent last, at most 50 entries
                if (!PatchProxy.proxy(new Object[]{context, str}, this, patchRedirect, false, 940, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
                    // The history is a single comma-joined string under "key" in the "matches"
                    // preferences file.
                    String string = sharedPreferences.getString("key", "");
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(string)) {
                        String[] split = string.split(",");
                        for (int i = 0; i < split.length; i++) {
                            // Earlier copies of the word are dropped, so clicking "b" with "a,b,c"
                            // stored leaves "a,c," here and saves "a,c,b".
                            if (!str.equals(split[i])) {
                                sb.append(split[i]);
                                sb.append(",");
                            }
                        }
                    }
                    String sb2 = sb.toString();
                    if (!TextUtils.isEmpty(sb2)) {
                        // With 50 or more other entries left, the oldest entry and its comma are
                        // cut off before the word is appended, so the saved list does not grow
                        // past 50.
                        if (sb2.split(",").length > 49) {
                            str = sb2.substring((sb2.split(",")[0] + ",").length()) + str;
                        } else {
                            str = sb2 + str;
                        }
                    }
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("key", str);
                    // commit writes synchronously on the click thread; its boolean result is
                    // ignored.
                    edit.commit();
                }
                Context adapterContext = ProductWaterFallAdapter.this.context;
                String searchKeyword = this.keyword;
                if (!PatchProxy.proxy(new Object[]{adapterContext, "all_search", "00", searchKeyword}, this, patchRedirect, false, 939, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", "00");
                    bundle.putString("action", "all_search");
                    bundle.putString("keyword", searchKeyword);
                    UrlDispatcher.getInstance().dispatch(adapterContext, "search://").open(bundle);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * One suggestion row of two texts built from waterfall_zhao_row_layout, filled by getView
     * through its setters.
     */
    class ZhaoRowLayout extends LinearLayout {
        public static ChangeQuickRedirect patchRedirect;
        private TextView leftText;
        private TextView rightText;

        public ZhaoRowLayout(Context context) {
            super(context);
            // The layout is inflated into this row itself, so the two text views are looked up
            // inside the row.
            View inflate = LayoutInflater.from(context).inflate(R.layout.waterfall_zhao_row_layout, this);
            this.leftText = (TextView) inflate.findViewById(R.id.tv_waterfall_zhao_left);
            this.rightText = (TextView) inflate.findViewById(R.id.tv_waterfall_zhao_right);
        }

        public final void setLeftText(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 941, new Class[]{String.class}, Void.TYPE).isSupported) {
                this.leftText.setText(str);
            }
        }

        public final void setRightText(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 942, new Class[]{String.class}, Void.TYPE).isSupported) {
                this.rightText.setText(str);
            }
        }

        public final void setLeftClickListener(View.OnClickListener onClickListener) {
            if (!PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 943, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
                this.leftText.setOnClickListener(onClickListener);
            }
        }

        public final void setRightClickListener(View.OnClickListener onClickListener) {
            if (!PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 944, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
                this.rightText.setOnClickListener(onClickListener);
            }
        }

        public final void hideRightDivider() {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 945, new Class[0], Void.TYPE).isSupported) {
                // Used when the word count is odd: the right text's background is made
                // transparent, which removes its divider look.
                this.rightText.setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * Child views of one cell found once at inflation and reused on every later bind of the same
     * view.
     */
    final class ViewHolder {
        ImageView addCartIcon;
        TextView advIcon;
        LinearLayout ebookSpaceLayout;
        TextView ebookMark;
        TextView ebookVerPrice;
        ColorInfoView colorView;
        ImageView exclusiveIcon;
        TextView discountLabel;
        TextView priceInteger;
        TextView priceDecimal;
        LinearLayout itemLayout;
        TextView labelText;
        LinearLayout labelLayout;
        LinearLayout selfLayout;
        TextView selfLabel;
        ImageView guojiIcon;
        ImageView productImage;
        TextView priceIcon;
        TextView titleView;
        LinearLayout wuxianLayout;
        LinearLayout zhaoLayout;

        private ViewHolder() {
        }
    }
}
