/*
 * Binds the coupon floor of the index list from the first item of a FloorModule, when that item is
 * a CouponList. It fills a rotating record ticker, a rule link, a title, up to two inflated coupon
 * cards, a banner image and the search box text. Each card's action button gets a
 * CouponClickListener that calls back into goUseCoupon or handleCouponApply. The rule and search
 * texts get listeners that read sectionItem and pageId from this holder, so bindItem must run
 * first for floor ids to be set. A host context that implements IndexDataView receives claimed
 * coupons and hot words.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.adapter.SingleNewsAdapter;
import com.dangdang.buy2.index.model.CouponHelper;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.CouponList;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponSectionViewHolder extends BaseItemBinder implements AttachListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from a PageIdProvider context and left 0 otherwise; sent with every event this holder
     * and its listeners log.
     */
    int pageId;
    /**
     * Last CouponList bound. Listeners and callbacks read its type as the floor id and its rules
     * for hot words, and treat null as floor id "".
     */
    CouponList sectionItem;
    /**
     * Host context cast to IndexDataView. It stays null when the context does not implement it,
     * and then coupon claims and hot words are not forwarded.
     */
    IndexDataView listener;
    private View rootView;
    private LinearLayout couponContainer;
    private ImageView descImage;
    private TextView titleText;
    private TextView ruleText;
    private TextView searchText;
    private SingleNewsView newsView;
    private SingleNewsAdapter couponAdapter;

    /**
     * Banner image options: ARGB_8888 decoding, with a transparent drawable for placeholder, error
     * and fallback.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent)
            .setFallback(R.drawable.transparent);

    public CouponSectionViewHolder(final Context context, final View root) {
        super(context);
        rootView = root;
        if (context instanceof IndexDataView) {
            this.listener = (IndexDataView) context;
        }
        if (context instanceof PageIdProvider) {
            this.pageId = ((PageIdProvider) context).getPageID();
        }

        ruleText = (TextView) root.findViewById(R.id.rule_tv);
        titleText = (TextView) root.findViewById(R.id.title_tv);
        couponContainer = (LinearLayout) root.findViewById(R.id.coupon_container);
        descImage = (ImageView) root.findViewById(R.id.desc_iv);
        newsView = (SingleNewsView) root.findViewById(R.id.single_news_view);
        searchText = (TextView) root.findViewById(R.id.search_tv);

        // Both listeners keep a reference to this holder and read its fields when tapped.
        ruleText.setOnClickListener(new RuleClickListener2(this));
        searchText.setOnClickListener(new SearchClickListener(this));

        final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        // Scales the title's top margin with screen width against a 375-wide base. For example, a
        // 1080 px screen gives 1080 * 33 / 375 = 95 px after integer division.
        lp.topMargin = (CommonUtils.getScreenWidth(context) * 33) / 375;
        titleText.setLayoutParams(lp);
    }

    @Override
    public final void bindItem(@NonNull FloorModule bean) {
        // A Robust patch that handles this call replaces the whole bind.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 16208, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old cards are removed first so that rebinding a recycled holder does not stack cards.
        // This runs even when the early returns below then leave the other views as they were.
        if (couponContainer.getChildCount() > 0) {
            couponContainer.removeAllViews();
        }
        if (ListUtils.isEmpty(bean.items)) {
            return;
        }
        // Only the first item of the module is used.
        FloorItem item = bean.items.get(0);
        if (!(item instanceof CouponList)) {
            return;
        }

        final CouponList couponList = (CouponList) item;

        if (PatchProxy.proxy(new Object[]{couponList}, this, changeQuickRedirect, false, 16209, new Class[]{CouponList.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stored before the views are filled so that listeners see the current floor.
        sectionItem = couponList;

        if (ListUtils.isEmpty(couponList.records)) {
            ViewUtils.setGone(newsView);
        } else {
            // A new adapter is created on each bind that has records.
            couponAdapter = new SingleNewsAdapter(getContext());
            couponAdapter.setData(couponList.records);
            // 轮播间隔，最少1秒
            final PatchProxyResult flipResult = PatchProxy.proxy(new Object[0], couponList, CouponList.changeQuickRedirect, false, 16551, new Class[0], Integer.TYPE);
            // The interval is in milliseconds and is at least one second: recordFlipTime 0 gives
            // 1000 and 3 gives 3000. A patch on CouponList can supply the value instead.
            newsView.setInterval(flipResult.isSupported ? ((Integer) flipResult.result).intValue()
                    : Math.max(couponList.recordFlipTime, 1) * 1000);
            newsView.setAdapter(couponAdapter);
            // With a single record the ticker is shown but not started.
            if (couponList.records.size() > 1) {
                newsView.autoPlay();
            }
            ViewUtils.setVisible(newsView);
        }

        // The rule link shows only when there are rules for setHotWords to pass on.
        if (ListUtils.isEmpty(couponList.rules)) {
            ViewUtils.setGone(ruleText);
        } else {
            ViewUtils.setVisible(ruleText);
        }

        titleText.setText(couponList.noticeTitle);

        int len = ListUtils.size(couponList.coupons);
        // 展示的优惠券最多2个
        if (len <= 0) {
            ViewUtils.setGone(couponContainer);
        } else {
            // Caps the cards at two. The container background differs between one card and two.
            len = Math.min(2, len);
            couponContainer.setBackgroundResource(len == 1 ? R.drawable.mix_cust_coupon_container_low :
                    R.drawable.mix_cust_coupon_container_high);

            for (int i = 0; i < len; i++) {
                final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(getContext(), 71));
                if (i == 1) {
                    //第二个添加顶部间距
                    lp.topMargin = DensityUtils.dp2px(getContext(), 10);
                }
                // Card positions are 1-based, so they read 1 and 2 in the floor ids built on
                // click.
                couponContainer.addView(getCouponView(couponList.coupons.get(i), i + 1), lp);
            }
            ViewUtils.setVisible(couponContainer);
        }

        if (!StringUtils.isEmpty(couponList.couponBannerImg)) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), couponList.couponBannerImg, descImage, imageOptions, null);
            ViewUtils.setVisible(descImage);
        } else {
            ViewUtils.setGone(descImage);
        }

        // 如果没有下方行动区域的展示，优惠券的展示模块得补高度
        final ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // len is 0 only when there are no coupons, so with neither banner nor coupons the root is
        // fixed at 160 dp. The else branch also undoes a 160 dp height left on a recycled root by
        // an earlier bind.
        if (StringUtils.isEmpty(couponList.couponBannerImg) && len == 0) {
            lp.height = DensityUtils.dp2px(getContext(), 160);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rootView.setLayoutParams(lp);

        // 搜索框
        searchText.setText(couponList.searchPlaceholder);
    }

    /**
     * Inflates one coupon card and fills it from the coupon; a patch may return a ready view
     * instead. The card is returned unattached, and bindItem adds it with its own layout params.
     */
    private View getCouponView(final MyCoupon coupon, final int position) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon, new Integer(position)}, this, changeQuickRedirect, false, 16210, new Class[]{MyCoupon.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.mix_cash_back_coupon_view, null);
        final TextView valTV = (TextView) view.findViewById(R.id.value_tv);
        final TextView descTV = (TextView) view.findViewById(R.id.desc_tv);
        final TextView remarkTV = (TextView) view.findViewById(R.id.remark_tv);
        final TextView limitTV = (TextView) view.findViewById(R.id.limit_tv);
        final TextView dateTV = (TextView) view.findViewById(R.id.date_tv);
        final TextView actionTV = (TextView) view.findViewById(R.id.action_tv);

        // An empty face value becomes a single space so the spans below always cover at least one
        // character.
        final String val = StringUtils.isEmpty(coupon.face_value) ? " " : coupon.face_value;
        // Discount coupons show the value followed by "折" at half size, for example "8.5" gives
        // "8.5折" with the span over the last character. Other coupons show "¥" at 0.63 size before
        // the value, for example "¥20".
        if (coupon.isDiscountType()) {
            final Spannable sb = new SpannableString(val + "折");
            sb.setSpan(new RelativeSizeSpan(0.5f), val.length(), sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            valTV.setText(sb);
        } else {
            final Spannable sb = new SpannableString("¥" + val);
            sb.setSpan(new RelativeSizeSpan(0.63f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            valTV.setText(sb);
        }

        descTV.setText(coupon.couponMinDiscountDescription);
        remarkTV.setText(coupon.remark);
        dateTV.setText(coupon.expireDateDesc);
        limitTV.setText(coupon.use_channel);
        // The label follows haveGet, the same flag CouponClickListener checks to choose its
        // action.
        actionTV.setText(coupon.haveGet ? "去使用" : "立即领取");
        actionTV.setOnClickListener(new CouponClickListener(this, coupon, position));
        return view;
    }

    /**
     * couponAppUrl takes priority when present. Otherwise, if the coupon has a product list, a
     * couponproduct link is built from apply_id and activitySerialNum. If neither applies, nothing
     * is dispatched.
     */
    void goUseCoupon(final MyCoupon coupon, final int position) {
        if (PatchProxy.proxy(new Object[]{coupon, new Integer(position)}, this, changeQuickRedirect, false, 16212, new Class[]{MyCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (coupon == null) {
            return;
        }
        final String floorId = sectionItem != null ? sectionItem.type : "";
        final String action = "去使用";
        // The floor id carries the action and position. For example, type "coupon" at position 2
        // gives "coupon#action=去使用#position=2", used as both floor id and refer floor id.
        final String newFloorId = floorId + "#action=" + action + "#position=" + position;
        if (!StringUtils.isEmpty(coupon.couponAppUrl)) {
            UrlDispatcher.getInstance().resolveAction(getContext(), coupon.couponAppUrl) //
                    .setFloorId(newFloorId) //
                    .setReferFloorId(newFloorId) //
                    .dispatch();
            return;
        }
        if (coupon.hasProductList()) {
            final String applyId = coupon.apply_id;
            final String serialNum = coupon.activitySerialNum;
            final PatchProxyResult urlResult = PatchProxy.proxy(new Object[]{applyId, serialNum}, null, DeepLinkUrls.changeQuickRedirect, true, 33502, new Class[]{String.class, String.class}, String.class);
            final String relate_id = urlResult.isSupported ? (String) urlResult.result
                    : "couponproduct://apply_id=" + applyId + "&id=" + serialNum;
            UrlDispatcher.getInstance().resolveAction(getContext(), relate_id) //
                    .setFloorId(newFloorId) //
                    .setReferFloorId(newFloorId) //
                    .dispatch();
        }
    }

    /**
     * Logs event 6830 with a floor id built like goUseCoupon's but with "立即领取". Then, when a host
     * is present, it hands the coupon to the host, wrapped with pageData in a CouponHelper.
     */
    void handleCouponApply(final MyCoupon coupon, final int position) {
        if (PatchProxy.proxy(new Object[]{coupon, new Integer(position)}, this, changeQuickRedirect, false, 16211, new Class[]{MyCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String floorId = sectionItem != null ? sectionItem.type : "";
        final String newFloorId = floorId + "#action=" + "立即领取" + "#position=" + position;
        AppLogger.logEvent(getContext(), pageId, 6830, newFloorId);
        if (listener != null) {
            listener.addSectionData(new CouponHelper(pageData, coupon));
        }
    }

    /**
     * Called from the rule link. It passes the current rules to the host and does nothing before
     * the first bind or when there is no host.
     */
    void setHotWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (sectionItem != null && listener != null) {
            listener.setHotWords(sectionItem.rules);
        }
    }

    @Override
    public final void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resumes the ticker only when it is visible, so a floor with no records stays idle.
        if (ViewUtils.isVisible(newsView)) {
            newsView.onResume();
        }
    }

    @Override
    public final void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pausing has no visibility check and also runs for a hidden ticker.
        if (null != newsView) {
            newsView.onPause();
        }
    }

    @Override
    public final void onBindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs the base handling first and then destroys the ticker.
        super.onBindData();
        if (null != newsView) {
            newsView.destroy();
        }
    }
}
