/*
 * Shows the detail screen for one product. The constructor inflates the danpin_detail layout and
 * looks up its child views. It loads label strings from resources, sets the WebView up for
 * JavaScript and zoom, and wires the click, touch and back listeners. showEntry then fills the
 * screen from an Entry. When the Product's is_pub_product flag is "0", it hides the scroll view
 * and starts a ProductContentRequest whose callback gets this view. Otherwise it fills the text
 * rows, prices, VIP tiers, points, rating and the author and editor sections, and sets displayed
 * so later calls do nothing. onClick zooms the WebView or swaps the short and long text of the
 * author or editor section, logging each swap.
 */
package com.dangdang.buy2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.FragmentProduct;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.model.Entry;
import com.dangdang.model.Product;
import com.dangdang.request.ProductContentRequest;

public class DanpinDetail extends RelativeLayout implements View.OnClickListener {

    // 作者介绍View
    private RelativeLayout authorLayout;
    // 作者隐藏文字View
    private TextView authorShortText;
    // 作者全文文字View
    private TextView authorLongText;
    // 作者更多展开的按钮View
    private ImageView authorToggle;

    /**
     * Toggle state read by onClick. While true, the next tap hides the short text, shows the long
     * text and sets it false. While false, the next tap restores the short text and sets it true
     * again.
     */
    private boolean authorExpanded = true;

    // 编辑介绍View
    private RelativeLayout editorLayout;
    // 编辑隐藏文字View
    private TextView editorShortText;
    // 编辑全文文字View
    private TextView editorLongText;
    // 编辑更多展开的按钮View
    private ImageView editorToggle;
    /**
     * Same two-state toggle as authorExpanded, but for the editor section's short and long texts.
     */
    private boolean editorExpanded = true;

    // Web信息View
    WebView webView;
    // 缩放按钮View
    private LinearLayout zoomLayout;
    // 详情信息View
    private ScrollView scrollView;
    // 详情名字
    private TextView nameText;
    // 详情作者
    private TextView authorText;
    // 详情出版社
    private TextView publisherText;
    // 详情出版日期
    private TextView publishDateText;
    // 详情ISBN
    private TextView isbnText;
    // 详情装订
    private TextView bindingText;
    // 详情页数
    private TextView pagesText;
    // 详情原价
    private TextView originalPriceText;
    // 详情售价
    private TextView salePriceText;
    // 详情当当价
    private TextView salePrice1Text;
    // 详情折扣
    private TextView discountText;
    // 详情为你省钱
    private TextView savePriceText;

    /**
     * Purchase-points row. showEntry hides it when the product has zero points and makes it
     * visible otherwise.
     */
    private TextView pointsText;
    /**
     * Extra row used only by the DVD branch of showEntry, which puts the ISRC line in it. The book
     * and CD branches hide it.
     */
    private TextView movieText;
    // 详情钻石会员价
    private TextView vipDiamondText;
    // 详情金卡会员价
    private TextView vipGoldText;
    // 详情银卡会员价
    private TextView vipSilverText;

    /**
     * Filled in showEntry with the full-star count, plus 0.5 when the product has a half star.
     */
    private RatingBar ratingBar;
    private Product product;

    // 缩放按钮
    private ImageView zoomInButton;
    private ImageView zoomOutButton;

    /**
     * Page and event ids passed to AppLogger.logEventFull on every author or editor toggle tap.
     */
    private final int pageId = 1010;
    private final int authorEventId = 4024;
    private final int editorEventId = 4025;

    private LayoutInflater inflater;
    private View rootView;

    /**
     * Used for every string lookup, for bitmap decoding in onClick and for the AppLogger calls.
     */
    Context context;

    /**
     * Shared formatter used for the discount, the saving amount and the three VIP prices.
     */
    private PriceFormatter priceFormatter = PriceFormatter.getInstance();
    /**
     * The label strings start empty and are all replaced in the constructor, so showEntry only has
     * to concatenate them with product values.
     */
    private String authorLabel = "";
    private String moneySymbol = "";
    private String publisherLabel = "";
    private String bindingLabel = "";
    private String pagesLabel = "";
    private String singerLabel = "";
    private String mediaFormatLabel = "";
    private String directorLabel = "";
    private String actorsLabel = "";
    private String languageLabel = "";
    private String subtitleLabel = "";
    private String lengthLabel = "";
    private String dangdangPriceLabel = "";
    /**
     * Appended after the formatted discount value, while discountLabel goes in front of it.
     */
    private String discountSuffix = "";
    private String discountLabel = "";
    private String savingLabel = "";
    private String pointsLabel = "";
    private String publishDateLabel = "";
    private String mediumLabel = "";
    private FragmentProduct fragment;
    /**
     * Holds the request started by showEntry for products whose is_pub_product flag is "0".
     */
    ProductContentRequest contentRequest;
    /**
     * Set to true only once the publication fields have been filled. After that, every showEntry
     * call returns at once.
     */
    boolean displayed = false;

    // 商品基础信息赋值
    @SuppressLint("SetJavaScriptEnabled")
    public DanpinDetail(Context context, Product product, FragmentProduct fragment) {
        // The product passed here is the one whose id onClick logs. showEntry works on the entry
        // it is given instead.
        super(context);
        this.context = context;
        this.product = product;
        this.fragment = fragment;

        // All labels are read once here, so showEntry never touches resources for them.
        dangdangPriceLabel = this.context.getString(R.string.book_detail_dangdangjia);
        discountSuffix = this.context.getString(R.string.str_discount);
        discountLabel = this.context.getString(R.string.discount_state);
        savingLabel = this.context.getString(R.string.save_money_state);
        pointsLabel = this.context.getString(R.string.buy_get_feints);

        publisherLabel = this.context.getString(R.string.publish_state); // 出版社
        bindingLabel = this.context.getString(R.string.packing_state); // 装帧
        pagesLabel = this.context.getString(R.string.page_amount); // 页数
        singerLabel = this.context.getString(R.string.singer_state);// 演唱

        mediaFormatLabel = this.context.getString(R.string.video_amount);// 介质（数量）
        directorLabel = this.context.getString(R.string.director_state);// 导演
        actorsLabel = this.context.getString(R.string.protagonist_state);// 演员
        languageLabel = this.context.getString(R.string.language_state);// 语言
        subtitleLabel = this.context.getString(R.string.word_state);// 字幕
        lengthLabel = this.context.getString(R.string.video_time);// 时长

        moneySymbol = this.context.getString(R.string.money_symbol);
        authorLabel = this.context.getString(R.string.author_introduction);
        publishDateLabel = this.context.getString(R.string.publish_date_text);
        mediumLabel = this.context.getString(R.string.medium_amount);

        inflater = LayoutInflater.from(this.context);
        // The layout is inflated with no parent and then added as a child. Layout params declared
        // on the XML root are therefore not applied, and addView supplies defaults.
        rootView = inflater.inflate(R.layout.danpin_detail, null);
        addView(rootView);
        // Touches on the inflated root go to a DanpinTouchListener that is handed this view.
        rootView.setOnTouchListener(new DanpinTouchListener(this));
        authorLayout = (RelativeLayout) rootView.findViewById(R.id.danping_author_rl);
        authorShortText = (TextView) rootView.findViewById(R.id.danping_author_short);
        authorLongText = (TextView) rootView.findViewById(R.id.danping_author_long);
        authorToggle = (ImageView) rootView.findViewById(R.id.danping_author_btn);
        editorLayout = (RelativeLayout) rootView.findViewById(R.id.danping_bianji_rl);
        editorShortText = (TextView) rootView.findViewById(R.id.danping_bianji_short);
        editorLongText = (TextView) rootView.findViewById(R.id.danping_bianji_long);
        editorToggle = (ImageView) rootView.findViewById(R.id.danping_bianji_btn);
        webView = (WebView) rootView.findViewById(R.id.danping_webview);
        zoomLayout = (LinearLayout) rootView.findViewById(R.id.danping_suofang_rl);
        scrollView = (ScrollView) rootView.findViewById(R.id.danping_detail_sv);
        nameText = (TextView) rootView.findViewById(R.id.danping_detail_name);
        authorText = (TextView) rootView.findViewById(R.id.danping_detail_author);
        publisherText = (TextView) rootView.findViewById(R.id.danping_detail_publisher);
        publishDateText = (TextView) rootView.findViewById(R.id.danping_detail_publish_date);
        isbnText = (TextView) rootView.findViewById(R.id.danping_detail_ISBN);
        bindingText = (TextView) rootView.findViewById(R.id.danping_detail_binding);
        pagesText = (TextView) rootView.findViewById(R.id.danping_detail_number_of_pages);
        originalPriceText = (TextView) rootView.findViewById(R.id.danping_detail_original_price);
        salePriceText = (TextView) rootView.findViewById(R.id.danping_detail_sale_price);
        salePrice1Text = (TextView) rootView.findViewById(R.id.danping_detail_sale_price_1);
        discountText = (TextView) rootView.findViewById(R.id.danping_detail_discount);
        savePriceText = (TextView) rootView.findViewById(R.id.danping_detail_save_price);
        pointsText = (TextView) rootView.findViewById(R.id.danping_detail_points);
        movieText = (TextView) rootView.findViewById(R.id.danping_detail_movie_1);
        vipDiamondText = (TextView) rootView.findViewById(R.id.danping_detail_vip);
        vipGoldText = (TextView) rootView.findViewById(R.id.danping_detail_gold_vip);
        vipSilverText = (TextView) rootView.findViewById(R.id.danping_detail_silver_vip);
        ratingBar = (RatingBar) rootView.findViewById(R.id._score);

        zoomInButton = (ImageView) rootView.findViewById(R.id.danping_fangda);
        zoomOutButton = (ImageView) rootView.findViewById(R.id.danping_suoxiao);

        // 设置WebView
        webView.getSettings().setJavaScriptEnabled(true);

        // Wide viewport, zoom support and an initial scale of 30 percent make the page start
        // zoomed out. Zoom support is also what lets the zoomIn and zoomOut calls in onClick take
        // effect.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.setInitialScale(30);
        // 单击事件
        authorToggle.setOnClickListener(this);
        editorToggle.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        String oldPrice = context.getString(R.string.money_symbol) + " " + product.getBd_promo_price();
        if (TextUtils.isEmpty(product.getBd_promo_price())) {
            oldPrice = this.context.getString(R.string.money_symbol) + " " + product.getSale_price();
        }


        // 标题栏title显示

        View title_layout = rootView.findViewById(R.id.normal_title_back);
        // The title bar's back area is given a DanpinBackClickListener bound to this view.
        title_layout.setOnClickListener(new DanpinBackClickListener(this));
        TextView title = (TextView) rootView.findViewById(R.id.normal_title_name);
        title.setText(this.context.getString(R.string.product_detail));

    }

    // 全三个界面信息赋值
    public final void showEntry(Entry entry) {
        // Once a publication has been shown, further calls change nothing.
        if (!displayed) {
            // A null entry leaves the screen untouched and displayed unchanged.
            if (entry == null) {
                return;
            }
            // Entries that are not Products are ignored silently.
            if (entry instanceof Product) {
                Product product = (Product) entry;
                // A "0" flag takes the request path and leaves displayed false, so a later
                // showEntry call runs the whole check again.
                if (product.getIs_pub_product().equals("0")) {
                    scrollView.setVisibility(View.GONE);
                    contentRequest = new ProductContentRequest(context, product.getId(), product.getCategory_path());
                    // The callback is built around this view, so the request's result is routed
                    // back to it.
                    contentRequest.execute(new DanpinRefreshCallback(this), false);
                } else {
                    // Set before the fields are filled, so a repeat call is blocked even if
                    // filling is still running on this call's stack.
                    displayed = true;
                    // 如果是出版物

                    // 设置详情界面的名字作者出版社...
                    webView.setVisibility(View.GONE);
                    zoomLayout.setVisibility(View.GONE);
                    nameText.setText(product.getName());
                    // The first dot-separated segment of the category path picks the field set.
                    // For example, "01.41.26" gives "01", which takes the book branch. "03" takes
                    // the CD branch, and any other value, including a path with no dot, falls
                    // through to the DVD branch.
                    String[] dangpinType = product.getCategory_path().split("\\.");

                    // 设置不同的类
                    if (dangpinType[0].equals("01")) { // 图书
                        // Books use all six text rows with their own labels and hide the extra
                        // movie row.
                        publisherText.setText(publisherLabel + product.getPublisher());
                        isbnText.setText("ISBN：" + product.getStandard_id());
                        authorText.setText(authorLabel + product.getAuthor_name_publish());
                        bindingText.setText(bindingLabel + product.getBinding());
                        publishDateText.setText(publishDateLabel + product.getPublish_date());
                        pagesText.setText(pagesLabel + product.getNumber_of_pages());
                        movieText.setVisibility(View.GONE);
                    } else if (dangpinType[0].equals("03")) { // CD
                        // CD products reuse the same rows. The publisher row shows only the medium
                        // label, the ISBN row shows the format, and the binding row shows the
                        // ISRC. The date, pages and extra rows are hidden.
                        authorText.setText(singerLabel + product.getSinger());
                        publisherText.setText(mediumLabel);
                        publishDateText.setVisibility(View.GONE);
                        isbnText.setText(mediaFormatLabel + product.getManufacture_format());
                        bindingText.setText("ISRC：" + product.getStandard_id());
                        pagesText.setVisibility(View.GONE);
                        movieText.setVisibility(View.GONE);
                    } else { // DVD
                        // DVD products reuse all seven rows. In order they show director, actors,
                        // effective period under the language label, subtitle language, length,
                        // format and ISRC.
                        authorText.setText(directorLabel + product.getDirector());
                        publisherText.setText(actorsLabel + product.getActors());
                        publishDateText.setText(languageLabel + product.getEffective_period());
                        isbnText.setText(subtitleLabel + product.getSubtitle_language());
                        bindingText.setText(lengthLabel + product.getProd_length());
                        pagesText.setText(mediaFormatLabel + product.getManufacture_format());
                        movieText.setText("ISRC：" + product.getStandard_id());
                    }

                    // 标有中横线的商品原价
                    originalPriceText.setText(this.moneySymbol + " " + product.getOriginal_price());
                    // The strike-through flag is ORed into the current paint flags so that flags
                    // already set on the text are kept.
                    originalPriceText.getPaint().setFlags(
                            originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // Sale price strings longer than seven characters go to the alternate view,
                    // which is made visible while the normal one is hidden. For example,
                    // "12345.67" has eight characters and moves over, while "39.80" stays in
                    // salePriceText.
                    if (product.getSale_price().length() > 7) {
                        salePriceText.setVisibility(View.GONE);
                        // 显示当当价
                        salePrice1Text.setVisibility(View.VISIBLE);
                        salePrice1Text.setText(dangdangPriceLabel + this.moneySymbol + product.getSale_price());
                    } else {
                        // 显示当当价
                        salePriceText.setText(dangdangPriceLabel + this.moneySymbol + product.getSale_price());
                    }

                    // 设置为你省钱与折扣
                    String discount = "0";
                    // If the discount cannot be formatted and a NumberFormatException is thrown,
                    // the text falls back to "0".
                    try {
                        discount = priceFormatter.formatPrice(product.getDiscount());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    discountText.setText(discountLabel + discount + discountSuffix);
                    // Each price is parsed with NumberParser.parseDoubleOrZero and the sale price
                    // is subtracted from the original. For example, 59.00 minus 44.30 gives 14.70,
                    // which is then passed to format2. The result is negative when the sale price
                    // exceeds the original.
                    double savePrice = NumberParser.parseDoubleOrZero(product.getOriginal_price())
                            - NumberParser.parseDoubleOrZero(product.getSale_price());
                    savePriceText.setText(savingLabel + priceFormatter.format2(savePrice));
                    // Vip价格
                    if (product.getIs_vip_discount().equals("1")) {
                        if (TextUtils.isEmpty(product.getVip_price_2()) || product.getVip_price_2().equals("0")) {
                            vipDiamondText.setVisibility(View.GONE);
                        } else {
                            vipDiamondText.setText(String.format(context.getString(R.string.diamond_price),
                                    priceFormatter.formatPrice(product.getVip_price_2())));
                        }
                        if (TextUtils.isEmpty(product.getVip_price_1()) || product.getVip_price_1().equals("0")) {
                            vipGoldText.setVisibility(View.GONE);
                        } else {
                            vipGoldText.setText(String.format(context.getString(R.string.gold_price),
                                    priceFormatter.formatPrice(product.getVip_price_1())));
                        }
                        if (TextUtils.isEmpty(product.getVip_price_3()) || product.getVip_price_3().equals("0")) {
                            vipSilverText.setVisibility(View.GONE);
                        } else {
                            vipSilverText.setText(String.format(context.getString(R.string.silver_price),
                                    priceFormatter.formatPrice(product.getVip_price_3())));
                        }
                    } else { // 非Vip
                        vipDiamondText.setVisibility(View.GONE);
                        vipGoldText.setVisibility(View.GONE);
                        vipSilverText.setVisibility(View.GONE);
                    }
                    // 积分显示
                    if (product.getProduct_points() == 0) {
                        pointsText.setVisibility(View.GONE);
                    } else {
                        pointsText.setVisibility(View.VISIBLE);
                        pointsText.setText(pointsLabel + product.getProduct_points());
                    }
                    // 商品的评星
                    double score = product.getFull_star();
                    // For example, a full-star count of 4 with a half star gives 4.5.
                    if (product.isHas_half_star()) {
                        score = score + 0.5;
                    }
                    ratingBar.setRating((float) score);
                    // 作者介绍
                    if (product.getAuthorIntro().equals("") || product.getIs_pub_product().equals("0")) {
                        authorLayout.setVisibility(View.GONE);
                    } else {
                        authorShortText.setText(product.getAuthorIntro());
                        authorLongText.setText(product.getAuthorIntro());
                    }
                    // 编辑推荐
                    if (product.getAbs().equals("") || product.getIs_pub_product().equals("0")) {
                        editorLayout.setVisibility(View.GONE);
                    } else {
                        editorShortText.setText(product.getAbs());
                        editorLongText.setText(product.getAbs());
                    }
                }
            }
        }
    }

    // 点击事件: WebView缩放, 作者/编辑介绍展开收起
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view, so any view registered with this listener must
        // use one of the ids below.
        switch (v.getId()) {
        // 放大WebView
        case R.id.danping_fangda:
            // Each tap zooms the WebView by one step.
            webView.zoomIn();
            break;
        // 缩小WebView
        case R.id.danping_suoxiao:
            webView.zoomOut();
            break;
        // 作者收起展开
        case R.id.danping_author_btn:
            // The icon shows the shouqi drawable while the long text is visible, and the zhankai
            // drawable after collapsing back to the short text.
            if (authorExpanded) {
                authorExpanded = false;
                authorShortText.setVisibility(View.GONE);
                authorLongText.setVisibility(View.VISIBLE);
                authorToggle.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shouqi));
            } else {
                authorExpanded = true;
                authorShortText.setVisibility(View.VISIBLE);
                authorLongText.setVisibility(View.GONE);
                authorToggle.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.zhankai));
            }
            // Logged after either branch, so every tap is recorded, using the id of the product
            // given to the constructor.
            AppLogger.logEventFull(context, pageId, authorEventId, "", product.getId(), 0, "");
            break;
        // 编辑收起展开
        case R.id.danping_bianji_btn:
            // Mirrors the author toggle, driven by the editorExpanded state.
            if (editorExpanded) {
                editorExpanded = false;
                editorShortText.setVisibility(View.GONE);
                editorLongText.setVisibility(View.VISIBLE);
                editorToggle.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shouqi));
            } else {
                editorExpanded = true;
                editorShortText.setVisibility(View.VISIBLE);
                editorLongText.setVisibility(View.GONE);
                editorToggle.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.zhankai));
            }
            // Logged on every editor tap with the editor event id and the constructor's product
            // id.
            AppLogger.logEventFull(context, pageId, editorEventId, "", product.getId(), 0, "");
            break;
        // Taps from views with other ids are ignored.
        default:
            break;
        }
    }
}
