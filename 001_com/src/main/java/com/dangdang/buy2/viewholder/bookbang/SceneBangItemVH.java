/*
 * Binds one book row of a ranking list: title, author and publisher lines, a rating bar with
 * comment count, sale and original prices, the cover image, a rank badge and up to three label
 * tags. Tag sizes are computed once in the constructor from dp values and reused for every tag
 * view built in onBind. Each bind overwrites or hides every optional part, because the holder is
 * reused for other rows. It also replaces the row's click listener with one that opens the bound
 * product through openProduct. formatPrice turns the sale price into a spannable string with mixed
 * text sizes.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.model.BangRankItem;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class SceneBangItemVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by onBind. onClick only checks it for null.
     */
    private BangRankItem bangItem;
    public TextView bookRankText;
    public TextView authorText;
    public ImageView coverImage;
    private Context itemContext;
    public View ebookPriceLayout;
    public TextView ebookPriceText;
    private View contentView;
    public TextView originalPriceText;
    public TextView rankText;
    public RatingBar ratingBar;
    public TextView reviewCountText;
    public TextView salePriceText;
    public TextView titleText;
    public CommentFlowLayout tagLayout;
    /**
     * Right margin between tags: 4dp in pixels. The two paddings below are derived from it.
     */
    private int tagMargin;
    private int tagPaddingH;
    private int tagPaddingV;
    private int tagTextSize;

    public SceneBangItemVH(Context context, View view) {
        super(context, view);
        this.itemContext = context;
        this.contentView = view;
        // Pixel sizes depend on screen density. Where 4dp converts to 8px, tagMargin is 8,
        // tagPaddingH 4 and tagPaddingV 2. Integer division rounds odd values down, so a 9px
        // margin gives paddings of 4 and 2.
        this.tagTextSize = CommonUtils.dp2px(this.itemContext, 9);
        this.tagMargin = CommonUtils.dp2px(this.itemContext, 4);
        this.tagPaddingH = this.tagMargin / 2;
        this.tagPaddingV = this.tagPaddingH / 2;
        this.coverImage = (ImageView) view.findViewById(R.id.fashion_book_list_img);
        this.ratingBar = (RatingBar) view.findViewById(R.id.fashion_booklist_level);
        this.titleText = (TextView) view.findViewById(R.id.fashion_book_list_title);
        this.authorText = (TextView) view.findViewById(R.id.fashion_book_list_author);
        this.rankText = (TextView) view.findViewById(R.id.fashion_book_list_rank);
        this.reviewCountText = (TextView) view.findViewById(R.id.fashion_booklist_review_count);
        this.salePriceText = (TextView) view.findViewById(R.id.fashion_booklist_review_sale_price);
        this.originalPriceText = (TextView) view.findViewById(R.id.fashion_booklist_review_original_price);
        this.bookRankText = (TextView) view.findViewById(R.id.tv_book_rank);
        this.ebookPriceLayout = view.findViewById(R.id.ll_ebook_price);
        this.ebookPriceText = (TextView) view.findViewById(R.id.tv_ebook_price);
        this.tagLayout = (CommentFlowLayout) view.findViewById(R.id.ll_book_tag);
        // The flow layout is limited to one line of tags, and onBind adds at most three tags
        // anyway.
        this.tagLayout.setMaxLines(1);
    }

    @Override
    public void onBind(int i, Object obj) {
        BangRankItem bangRankItem = (BangRankItem) obj;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), bangRankItem}, this, changeQuickRedirect, false, 24415, new Class[]{Integer.TYPE, BangRankItem.class}, Void.TYPE).isSupported && bangRankItem != null) {
            this.bangItem = bangRankItem;
            if (bangRankItem != null) {
                this.titleText.setText(bangRankItem.productName);
                // The author and publisher lines both start with a fixed resource prefix. Each
                // falls back to the bookbang_no_author text when its value is missing.
                Resources resources = this.itemContext.getResources();
                String string = resources.getString(R.string.bookbang_no_author);
                String string2 = resources.getString(R.string.bookbang_publisher);
                if (TextUtils.isEmpty(bangRankItem.authorName)) {
                    this.authorText.setText(resources.getString(R.string.bookbang_author) + string);
                } else {
                    this.authorText.setText(resources.getString(R.string.bookbang_author) + bangRankItem.authorName);
                }
                // A publisher that is blank after trimming or exactly "-1" shows the fallback
                // text, e.g. "   " or "-1". Any other value is appended as is.
                if (TextUtils.isEmpty(bangRankItem.publisher.trim()) || "-1".equals(bangRankItem.publisher)) {
                    this.rankText.setText(string2 + string);
                } else {
                    this.rankText.setText(string2 + bangRankItem.publisher);
                }
                // Rating and count are shown only for a positive count. "-1", "0", a negative
                // number, or a value that fails to parse (which leaves i2 at 0) all hide both
                // views.
                String valueOf = String.valueOf(bangRankItem.commentTotal);
                int i2 = 0;
                if (TextUtils.isEmpty(valueOf) || "-1".equals(valueOf) || "0".equals(String.valueOf(bangRankItem.commentTotal))) {
                    this.ratingBar.setVisibility(View.GONE);
                    this.reviewCountText.setVisibility(View.GONE);
                } else {
                    try {
                        i2 = Integer.parseInt(valueOf);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (i2 <= 0) {
                        this.ratingBar.setVisibility(View.GONE);
                        this.reviewCountText.setVisibility(View.GONE);
                    } else {
                        this.ratingBar.setVisibility(View.VISIBLE);
                        this.reviewCountText.setVisibility(View.VISIBLE);
                        // The count is followed by the R.string.tpl text. The rating comes from
                        // rankScore parsed through NumberParser, and setIsIndicator(true) keeps
                        // the user from changing it.
                        this.reviewCountText.setText(valueOf + resources.getString(R.string.tpl));
                        this.ratingBar.setRating((float) NumberParser.parseDouble(String.valueOf(bangRankItem.rankScore)));
                        this.ratingBar.setIsIndicator(true);
                    }
                }
                // Without priceInfo both price texts are reset, so a recycled row never shows the
                // previous book's prices.
                if (bangRankItem.priceInfo != null) {
                    // The original price is hidden when it is empty, when it parses to 0, or when
                    // it equals 9.999999999E9 exactly. Otherwise it is shown with a "¥" prefix.
                    if (TextUtils.isEmpty(bangRankItem.priceInfo.originalPrice) || NumberParser.parseDouble(bangRankItem.priceInfo.originalPrice) == 0.0d || NumberParser.parseDouble(bangRankItem.priceInfo.originalPrice) == 9.999999999E9d) {
                        this.originalPriceText.setVisibility(View.GONE);
                    } else {
                        this.originalPriceText.setText("¥" + bangRankItem.priceInfo.originalPrice);
                        // ORs flag bit 16 into the current paint flags, so the flags already set
                        // stay in place.
                        this.originalPriceText.getPaint().setFlags(this.originalPriceText.getPaintFlags() | 16);
                        this.originalPriceText.setVisibility(View.VISIBLE);
                    }
                    this.salePriceText.setText(formatPrice(bangRankItem.priceInfo.salePrice));
                } else {
                    this.originalPriceText.setVisibility(View.GONE);
                    this.salePriceText.setText("");
                }
                ImageLoader.getInstance().load(this.itemContext, bangRankItem.productImage, this.coverImage);
                this.bookRankText.setText("" + bangRankItem.rankSort);
                // rankSort is numeric here. Any value up to 3, including 0 or negatives, gets the
                // high-rank background and white text (-1 is opaque white as an ARGB int). Values
                // of 4 and above get the low-rank background and #C59A59.
                if (bangRankItem.rankSort <= 3) {
                    this.bookRankText.setBackgroundResource(R.drawable.book_bang_high_rank);
                    this.bookRankText.setTextColor(-1);
                } else {
                    this.bookRankText.setBackgroundResource(R.drawable.book_bang_low_rank);
                    this.bookRankText.setTextColor(Color.parseColor("#C59A59"));
                }
                if (bangRankItem.labelList == null || bangRankItem.labelList.size() == 0) {
                    this.tagLayout.setVisibility(View.GONE);
                } else {
                    this.tagLayout.setVisibility(View.VISIBLE);
                    // Old tag views are removed first; otherwise tags from the row this holder
                    // showed before would pile up.
                    this.tagLayout.removeAllViews();
                    // Only the first three entries are looked at. A null or nameless entry among
                    // them is skipped without looking further, so a list whose second entry is
                    // null shows just the first and third.
                    int min = Math.min(bangRankItem.labelList.size(), 3);
                    for (int j = 0; j < min; j++) {
                        try {
                            TextView textView = new TextView(this.itemContext);
                            BangRankItem.LabelInfo labelInfo = bangRankItem.labelList.get(j);
                            if (labelInfo != null && !TextUtils.isEmpty(labelInfo.labelName)) {
                                textView.setText(labelInfo.labelName);
                                // An empty labelType, or one that parses to 0, selects
                                // shape_fill_new with white text; any other number selects
                                // shape_ziying_new with #f2303c. A non-numeric labelType makes
                                // Integer.parseInt throw, the catch below drops that tag, and the
                                // loop goes on with the next one.
                                textView.setBackgroundResource((TextUtils.isEmpty(labelInfo.labelType) || Integer.parseInt(labelInfo.labelType) == 0) ? R.drawable.shape_fill_new : R.drawable.shape_ziying_new);
                                textView.setTextColor((TextUtils.isEmpty(labelInfo.labelType) || Integer.parseInt(labelInfo.labelType) == 0) ? -1 : Color.parseColor("#f2303c"));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.tagTextSize);
                                // Sizes come from the constructor: text size in raw pixels, right
                                // margin tagMargin, horizontal padding tagPaddingH and vertical
                                // padding tagPaddingV. setIncludeFontPadding(false) drops the
                                // font's extra top and bottom spacing.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.rightMargin = this.tagMargin;
                                textView.setLayoutParams(layoutParams);
                                textView.setIncludeFontPadding(false);
                                textView.setPadding(this.tagPaddingH, this.tagPaddingV, this.tagPaddingH, this.tagPaddingV);
                                textView.setGravity(Gravity.CENTER);
                                this.tagLayout.addView(textView);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // A new listener is set on every bind and captures this bind's item, so a click
                // always opens the product the row currently shows.
                this.contentView.setOnClickListener(view -> openProduct(bangRankItem, view));
            }
        }
    }

    /**
     * Builds "¥" plus the price and sizes its parts. The symbol is 11dp. With no dot, everything
     * after the symbol is 18dp; with a dot, the text from the first digit up to and including the
     * dot is 18dp, and from the dot to the end is 14dp. For "12.50" the text is "¥12.50" and the
     * dot sits at index 3, so [1,4) gets 18dp and [3,6) gets 14dp.
     */
    private SpannableString formatPrice(String price) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 24416, new Class[]{String.class}, SpannableString.class);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        String priceText = "¥" + String.valueOf(price);
        // Whenever a dot exists, its index is above 0, because index 0 always holds the ¥ sign.
        int indexOf = priceText.indexOf(".");
        SpannableString spannableString = new SpannableString(priceText);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(this.itemContext, 11)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (indexOf > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(this.itemContext, 18)), 1, indexOf + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(this.itemContext, 14)), indexOf, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(this.itemContext, 18)), 1, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @SensorsDataInstrumented
    private void openProduct(BangRankItem bangRankItem, View view) {
        if (PatchProxy.proxy(new Object[]{bangRankItem, view}, this, changeQuickRedirect, false, 24417, new Class[]{BangRankItem.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.itemContext, "product://pid=" + bangRankItem.productId).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both branches only close the instrumentation and record the click. Navigation for the
        // row is done by the listener set in onBind.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (this.bangItem == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
