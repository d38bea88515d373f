/*
 * Static helpers for the cart screen: they store and check display flags in KvStore, send the
 * add-to-cart action through UrlDispatcher, map cart model rows to the CartProductEntity and
 * Promotion types, show a freight-rule dialog, color numbers in text and measure list rows. Each
 * method except two converters first hands its arguments to PatchProxy.proxy and, when the result
 * reports isSupported, returns that result (or just returns, if void) instead of running its own
 * body. The set*Time writers feed the shouldShow* checks, and setMultiCouponClosedTime feeds
 * isMultiCouponClosed, through shared KvStore keys.
 */
package com.dangdang.buy2.cart.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotionItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.Promotion;
import com.dangdang.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CartHelper {
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marked volatile so that a write on one thread is seen by reads on other threads without
     * extra locking.
     */
    public static volatile boolean cartActive;

    public static boolean isCurPriceAb() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8924, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Reads a stored flag rather than computing anything, so the answer is whatever was last
        // saved under this key.
        return KvStore.getInstance().getBoolean("key_cart_curprice_ab");
    }

    public static void setMultiCouponClosedTime(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, null, changeQuickRedirect, true, 8925, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the close time under the key that isMultiCouponClosed reads, so the two must keep
        // the same key string.
        KvStore.getInstance().putLong("cart_multi_coupon_closed_time", j);
    }

    public static boolean isMultiCouponClosed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8926, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True for 1,800,000 ms (30 minutes) after the stored close time; for example, if it was
        // closed at T and checked at T + 1,000,000, the difference is within the limit, so the
        // result is true.
        return System.currentTimeMillis() - KvStore.getInstance().getLong("cart_multi_coupon_closed_time") <= 1800000;
    }

    public static boolean shouldShowPaperEbook(Context context, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 8932, new Class[]{Context.class, Long.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True unless the stored time falls on the same day as j, so the tip shows at most once
        // per day as long as setPaperEbookTipTime is called when it is shown.
        return !TimeUtils.isSameDay(j, KvStore.getCommonLong("show_cart_paper_ebook"));
    }

    public static boolean shouldShowFraudTip(Context context, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 8933, new Class[]{Context.class, Long.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same once-a-day rule as shouldShowPaperEbook, read from the key that setFraudTipTime
        // writes.
        return !TimeUtils.isSameDay(j, KvStore.getCommonLong("show_fraud_tip"));
    }

    public static boolean shouldShowReduceTip(Context context, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 8934, new Class[]{Context.class, Long.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same once-a-day rule, paired with setReduceTipTime.
        return !TimeUtils.isSameDay(j, KvStore.getCommonLong("show_cart_reduce_tip"));
    }

    public static void setPaperEbookTipTime(Context context, long j) {
        if (PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 8937, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The stored value is the time passed in, which shouldShowPaperEbook later compares by
        // day.
        KvStore.putCommon("show_cart_paper_ebook", Long.valueOf(j));
    }

    public static void setFraudTipTime(Context context, long j) {
        if (PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 8938, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("show_fraud_tip", Long.valueOf(j));
    }

    public static void setReduceTipTime(Context context, long j) {
        if (PatchProxy.proxy(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, 8939, new Class[]{Context.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        KvStore.putCommon("show_cart_reduce_tip", Long.valueOf(j));
    }

    public static void addToCart(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 8940, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The action runs only when none of the three patch checks claims the call; is_sku is sent
        // as an empty string and no product info is attached.
        if (!PatchProxy.proxy(new Object[]{context, str, ""}, null, changeQuickRedirect, true, 8941, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported
                && !PatchProxy.proxy(new Object[]{context, str, "", new Integer(-1)}, null, changeQuickRedirect, true, 8943, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", str);
            bundle.putString("is_sku", "");
            UrlDispatcher.getInstance().resolveAction(context, "addcart://").withExtras(bundle).dispatch();
        }
    }

    public static void addToCartWithInfo(Context context, String str, String str2, BaseProductInfo baseProductInfo, int i) {
        if (PatchProxy.proxy(new Object[]{context, str, str2, baseProductInfo, new Integer(i)}, null, changeQuickRedirect, true, 8944, new Class[]{Context.class, String.class, String.class, BaseProductInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("product_id", str);
        bundle.putString("is_sku", str2);
        bundle.putSerializable("product_info", baseProductInfo);
        // A request code is attached only when the caller is an Activity and i is positive; with i
        // = 0 or -1, or a non-Activity context, the action is sent without one.
        if ((context instanceof Activity) && i > 0) {
            UrlDispatcher.getInstance().resolveAction(context, "addcart://").withRequestCode(i).withExtras(bundle).dispatch();
        } else {
            UrlDispatcher.getInstance().resolveAction(context, "addcart://").withExtras(bundle).dispatch();
        }
    }

    public static CartProductEntity toCartProductEntity(CartItem3 cartItem3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cartItem3}, null, changeQuickRedirect, true, 8945, new Class[]{CartItem3.class}, CartProductEntity.class);
        if (proxy.isSupported) {
            return (CartProductEntity) proxy.result;
        }
        // Fields are paired as listed, not by matching names. For example, prime_price takes
        // promotionType, and both low_price and promotionPrice take salePrice.
        CartProductEntity cartProductEntity = new CartProductEntity();
        cartProductEntity.productName = cartItem3.productName;
        cartProductEntity.low_price = cartItem3.salePrice;
        cartProductEntity.prime_price = cartItem3.promotionType;
        cartProductEntity.batch_id = cartItem3.giftId;
        cartProductEntity.productId = cartItem3.productId;
        cartProductEntity.productImage = cartItem3.productImage;
        cartProductEntity.cartProductItemId = cartItem3.itemId;
        cartProductEntity.stock = cartItem3.stockCount;
        cartProductEntity.spuLimitBuyNum = cartItem3.type;
        cartProductEntity.editingCount = cartItem3.originalCount;
        cartProductEntity.productCount = cartItem3.count;
        cartProductEntity.promotionPrice = cartItem3.salePrice;
        cartProductEntity.collectPromotionType = cartItem3.stockTip;
        // When attributes is empty, both attribute fields keep the entity's defaults. Otherwise
        // the cast needs an ArrayList (any other List type throws ClassCastException), and both
        // fields then point at the source's own list object.
        if (!ListUtils.isEmpty(cartItem3.attributes)) {
            cartProductEntity.attribute = (ArrayList) cartItem3.attributes;
            cartProductEntity.editingAttribute = cartProductEntity.attribute;
        }
        return cartProductEntity;
    }

    /**
     * The color and size panel's input, built from a product row of the cart response.
     */
    public static CartProductEntity toCartProductEntity(CartProduct2 product) {
        CartProductEntity cartProductEntity = new CartProductEntity();
        cartProductEntity.productName = product.productName;
        cartProductEntity.low_price = product.salePrice;
        cartProductEntity.prime_price = product.primePrice;
        cartProductEntity.batch_id = product.batchId;
        cartProductEntity.productId = product.productId;
        cartProductEntity.productImage = product.productImage;
        cartProductEntity.cartProductItemId = product.cartItemId;
        cartProductEntity.stock = product.stock;
        cartProductEntity.spuLimitBuyNum = product.spuLimitBuyNum;
        cartProductEntity.editingCount = product.originalCount;
        cartProductEntity.productCount = product.count;
        cartProductEntity.promotionPrice = product.salePrice;
        cartProductEntity.collectPromotionType = product.promotionType;
        // The catalog is copied into a new list, but attribute and editingAttribute then share
        // that one copy, so a change made through either field shows in the other.
        if (!ListUtils.isEmpty(product.catalog)) {
            cartProductEntity.attribute = new ArrayList<>(product.catalog);
            cartProductEntity.editingAttribute = cartProductEntity.attribute;
        }
        return cartProductEntity;
    }

    public static Promotion toPromotion(CartPromotionItem cartPromotionItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cartPromotionItem}, null, changeQuickRedirect, true, 8946, new Class[]{CartPromotionItem.class}, Promotion.class);
        if (proxy.isSupported) {
            return (Promotion) proxy.result;
        }
        Promotion promotion = new Promotion();
        promotion.productItemId = cartPromotionItem.productItemId;
        promotion.promotionType = cartPromotionItem.promotionType;
        promotion.promotionId = cartPromotionItem.promotionId;
        promotion.shopId = cartPromotionItem.shopId;
        // The same cast rule applies here: gifts must be an ArrayList or null. The list is
        // shared with the source item, not copied.
        promotion.giftList = (ArrayList) cartPromotionItem.gifts;
        return promotion;
    }

    /**
     * The promotion that the gift page opens with, built from a cart promotion row.
     */
    public static Promotion toPromotion(CartPromotion cartPromotion) {
        Promotion promotion = new Promotion();
        promotion.productItemId = cartPromotion.cartItemId;
        promotion.promotionType = cartPromotion.promotionType;
        promotion.promotionId = cartPromotion.promotionId;
        promotion.shopId = cartPromotion.shopId;
        // A null gifts list leaves giftList at its default; otherwise giftList is a fresh copy, so
        // changing it does not touch the cart row.
        if (cartPromotion.gifts != null) {
            promotion.giftList = new ArrayList<>(cartPromotion.gifts);
        }
        return promotion;
    }

    public static CartItem createCartItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, 8947, new Class[]{Integer.TYPE}, CartItem.class);
        if (proxy.isSupported) {
            return (CartItem) proxy.result;
        }
        // Only the type is set; every other field keeps CartItem's defaults.
        CartItem cartItem = new CartItem();
        cartItem.setType(i);
        return cartItem;
    }

    public static void showFreightDialog(Context context, String str) {
        // An empty message skips the dialog altogether.
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 8948, new Class[]{Context.class, String.class}, Void.TYPE).isSupported || StringUtils.isEmpty(str)) {
            return;
        }
        // Inflated with no parent because the dialog builder attaches the view through
        // setContentView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.cart_freight_dialog_content, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.msg_tv)).setText(str);
        // A single-button dialog with fixed title and button text; DialogClickListener closes it
        // when the button is pressed.
        new CommonDialog.CommonDialogBuilder(context).setTitle("运费规则说明").setTitleColor(Color.parseColor("#222222")).setContentView(inflate).setSingleButton().setButtonColor(Color.parseColor("#ff463c")).setPositiveButton("我知道了", new DialogClickListener()).show();
    }

    public static SpannableStringBuilder highlightPrice(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8949, new Class[]{String.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        // Null or empty input passes through to highlightNumbers and comes back as null.
        return highlightText(str, Color.parseColor("#d0021b"));
    }

    public static SpannableStringBuilder highlightText(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, 8950, new Class[]{String.class, Integer.TYPE}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        // Returns null for null or empty text, so callers must handle a null result.
        return highlightNumbers(str, i);
    }

    private static SpannableStringBuilder highlightNumbers(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i), Byte.valueOf((byte) 1)}, null, changeQuickRedirect, true, 8951, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Each run of digits, with an optional decimal part, becomes one match; in "满100.5减20" the
        // spans cover "100.5" and "20".
        Matcher matcher = Pattern.compile("\\d+\\.?[\\d+]*").matcher(str);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Style 1 is Typeface.BOLD, so each matched number is both colored and bold over the
            // same range.
            spannableStringBuilder.setSpan(new StyleSpan(1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /* Height for one or two lines of promotion text, depending on whether the text fits the screen width. */
    public static int getPromotionTextLines(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 8952, new Class[]{Context.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Measures the text at the promotion text size and compares it with the screen width minus
        // 57dp. Wider text gets 26dp, otherwise 13dp, returned in pixels. For example, on a 1080px
        // screen at density 3 the limit is 909px, so text 950px wide returns 78px.
        return StringUtils.dip2px(context,
                StringUtils.measureTextWidth(str, (float) context.getResources().getDimensionPixelSize(R.dimen.cart_shop_promotion_text_size))
                        > StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 57) ? 26 : 13);
    }

    public static int getItemTop(RecyclerView.LayoutManager layoutManager, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutManager, new Integer(i)}, null, changeQuickRedirect, true, 8953, new Class[]{RecyclerView.LayoutManager.class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 0 for a null manager, an out-of-range position, or a position whose view is not
        // currently laid out, so 0 cannot tell those cases apart from a view whose top really is
        // 0.
        if (layoutManager != null && i >= 0 && i < layoutManager.getItemCount()) {
            View view = layoutManager.findViewByPosition(i);
            if (view == null) {
                return 0;
            }
            return view.getTop();
        }
        return 0;
    }
}
