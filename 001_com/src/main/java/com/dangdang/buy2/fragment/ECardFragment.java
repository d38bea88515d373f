/*
 * Drives a gift-card shopping page made of a two-column card grid, a slide-up cart list and a
 * total bar that shows promotion savings. addCard records picked cards in entityCards.
 * calculateTotal then sums either those cards or, in editMode, the rows of the server cart
 * adapter, and applies the step or discount rule chosen by promotionType. Its result goes into
 * totalText, which canSubmit checks. Checkout runs getStatusBarHeight, then canSubmit, then
 * gatherPriceParam, which sends a "pid.count" list as a one-click-buy request. Collapsing the cart
 * first pushes edited counts through syncEditingCounts. Most methods first offer the call to
 * PatchProxy and return the patched result when it reports support.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CartItemAdapter;
import com.dangdang.adapter.ECardAdapter;
import com.dangdang.adapter.ECartItemAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftCardGuanActivity;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.buy2.widget.PriceTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.DialogUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.database.CardDao;
import com.dangdang.model.CardFloorEntity;
import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ECardEntity;
import com.dangdang.model.EntityCard;
import com.dangdang.model.PromotionRule;
import com.dangdang.model.PromotionRuleStepInfo;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.DeleteCartItemsRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;

public class ECardFragment extends BaseGiftCardFragment {

    @SuppressWarnings("UnusedDeclaration")
    public static ChangeQuickRedirect quickRedirect;//热修复占位符

    RecyclerView cardRecyclerView;
    ECardAdapter cardAdapter;
    GridLayoutManager layoutManager;
    private RelativeLayout cartListLayout;
    ImageView addBallView;
    ImageView addCartBottom;
    RelativeLayout cartListOpera;
    /**
     * Cards picked in normal mode. Each entry carries pid, price, title and a count that addCard
     * raises for a repeat pick. It is read by getProductStrId and checked for null by
     * getStatusBarHeight.
     */
    @SuppressWarnings("CanBeFinal")
    public List<EntityCard> entityCards;
    private View transparentBackground;
    private RecyclerView cartListView;
    private TextView clearCartText;
    ECartItemAdapter eCartItemAdapter;
    private CartInfoEntity cartInfo;
    AddCartRequest loadRequest;
    /**
     * editMode switches totals, list height and checkout from entityCards to the rows of
     * eCartItemAdapter. pendingSubmit makes syncEditingCounts go on to checkout when there are no
     * counts to upload.
     */
    public boolean editMode, pendingSubmit;
    /**
     * It must already be assigned before initView runs, because initView dereferences it first to
     * bind the hosting activity.
     */
    public ActivityHandler activityHandler;
    PriceTextView accountPrice;
    LinearLayout tipOverLayout;
    TextView accountText;
    TextView prePriceText;
    int scrollOffset;//滑动偏移量

    ImageView backToTop;
    private ImageView tagArrow;

    int promotionType;
    List<ECardInfoWrapper> wrappers;
    CartItemAdapter cartItemAdapter;
    View footerView;

    CardDao helper;
    PromotionRule promotionRule;
    List<PromotionRuleStepInfo> promotionSteps;
    /**
     * Last text shown in accountPrice. canSubmit refuses checkout while it is empty.
     */
    String totalText;
    /**
     * autoScrolling is set by scrollToItem when the target lies below the visible range. The next
     * onScrolled clears it and aligns targetPosition to the top.
     */
    boolean autoScrolling;
    int targetPosition;
    String moneySymbol;
    /**
     * Holds the value of CommonUtils.getScreenHeight. It is used as the scroll threshold for the
     * back-to-top button and, halved, as the capped cart-list height.
     */
    int screenWidth;

    private void setTotalText(String totalText) {
        if (PatchProxy.proxy(new Object[]{totalText}, this, quickRedirect, false, 10603,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept in the field as well as the view so that canSubmit can test the last total without
        // reading the view back.
        this.totalText = totalText;
        accountPrice.setText(this.totalText);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    public final void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, quickRedirect, false, 10608,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // getActivity() is cast to GiftCardGuanActivity, so the fragment must be hosted by that
        // activity or a ClassCastException follows.
        activityHandler.setActivity((GiftCardGuanActivity) getActivity());
        pendingSubmit = false;
        cardRecyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_ecard);
        accountPrice = (PriceTextView) rootView.findViewById(R.id.tv_all_account);
        cartListLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cart_list);
        addBallView = (ImageView) rootView.findViewById(R.id.iv_add_ball);
        addCartBottom = (ImageView) rootView.findViewById(R.id.iv_add_cart_bottom);
        cartListOpera = (RelativeLayout) rootView.findViewById(R.id.rl_cart_list_opera);
        transparentBackground = rootView.findViewById(R.id.v_bac_transparent);
        cartListView = (RecyclerView) rootView.findViewById(R.id.rcy_cart_list);
        clearCartText = (TextView) rootView.findViewById(R.id.tv_clear_cart);
        tipOverLayout = (LinearLayout) rootView.findViewById(R.id.ll_tip_over);
        accountText = (TextView) rootView.findViewById(R.id.tv_account);
        prePriceText = (TextView) rootView.findViewById(R.id.tv_pre_price);
        backToTop = (ImageView) rootView.findViewById(R.id.back_to_top);
        moneySymbol = getString(R.string.money_symbol);
        tagArrow = (ImageView) rootView.findViewById(R.id.iv_tag_arrow);

        // Each of the two setup blocks is skipped on its own when PatchProxy supports it. Adapters
        // are created here, so the listener block below depends on this one having run.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10624, new Class[0], Void.TYPE).isSupported) {
            screenWidth = CommonUtils.getScreenHeight(context);
            cardAdapter = new ECardAdapter(context, new ECardLayoutProvider(this));
            cardRecyclerView.addItemDecoration(new MarginDecoration(context));
            // Two spans per row; setSpanSizeLookup is applied before the manager is attached so
            // that wide items can take both columns from the first layout.
            layoutManager = new GridLayoutManager(context, 2);
            setSpanSizeLookup(layoutManager, cardAdapter);

            cardRecyclerView.setLayoutManager(layoutManager);
            cardAdapter.setPageId(requestCity);
            cardRecyclerView.setAdapter(cardAdapter);

            eCartItemAdapter = new ECartItemAdapter(context);
            cartItemAdapter = new CartItemAdapter(context);

            // Loading promotions sets the rule fields that calculateTotal reads, so totals
            // computed before it finishes carry no discount.
            loadPromotions(activityHandler);
        }

        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10609, new Class[0], Void.TYPE).isSupported) {
            cartListLayout.setOnClickListener(new ExpandToggleClickListener(this));
            transparentBackground.setOnClickListener(new CollapseClickListener(this));
            clearCartText.setOnClickListener(new ReloadClickListener(this));
            backToTop.setOnClickListener(new ScrollTopClickListener(this));
            cardAdapter.setItemClickListener(new ECardItemClickListener2(this));
            cardAdapter.setTagSelectListener(new ECardSearchListener(this));
            ((RecyclerSupportAdapter) cardAdapter).setOnItemClickListener(new ECardItemClickListener(this));
            // The watcher reacts to every setTotalText call, because totals reach the screen only
            // through accountPrice.setText.
            accountPrice.addTextChangedListener(new ECardTextWatcher(this));


            accountText.setOnClickListener(new ECardClickListener(this));

            cardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @SuppressWarnings("UnusedDeclaration")
                public static ChangeQuickRedirect quickRedirect;//热修复占位符

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, quickRedirect, false, 10640,
                            new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported)
                        return;
                    super.onScrolled(recyclerView, dx, dy);
                    // Offset is the total vertical distance scrolled in pixels. Once it exceeds
                    // screenWidth, for example more than 1920 px on a screen that reports 1920,
                    // the back-to-top button shows.
                    scrollOffset = recyclerView.computeVerticalScrollOffset();
                    if (scrollOffset > screenWidth) {
                        backToTop.setVisibility(View.VISIBLE);
                    } else {
                        backToTop.setVisibility(View.GONE);
                    }

                    // Follows up on scrollToItem's below-screen case. scrollToPosition only brings
                    // the target into view at the bottom, so this scrolls again by the child's top
                    // to pin it to the top edge. The flag is cleared first so the follow-up
                    // scrollBy does not loop.
                    if (autoScrolling) {
                        autoScrolling = false;
                        //大于0滑动停止后再滑动剩下的部分
                        int index = targetPosition - layoutManager.findFirstVisibleItemPosition();
                        if (index >= 0 && index < cardRecyclerView.getChildCount()) {
                            int top = cardRecyclerView.getChildAt(index).getTop();
                            cardRecyclerView.scrollBy(0, top);
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds two amounts by scaling each by 1000 into BigDecimal, adding, and dividing back. For
     * example, 0.1 + 0.2 becomes 100 + 200 = 300, then 0.3, without the double error of a direct
     * sum. Two zeros return 0 without building decimals.
     */
    private static double addMoney(double value1, double value2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value1, value2}, null, quickRedirect, true, 10614,
                new Class[]{double.class, double.class}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (value1 == 0 && value2 == 0) return 0;
        BigDecimal b2 = new BigDecimal(value1 * 1000);
        BigDecimal b3 = new BigDecimal(value2 * 1000);
        return b2.add(b3).doubleValue() / 1000;
    }

    /**
     * Same scaled scheme as addMoney but subtracts value2 from value1, for example 230.5 - 20 =
     * 210.5. It is used to take discounts off totals.
     */
    static double subtractMoney(double value1, double value2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value1, value2}, null, quickRedirect, true, 10615,
                new Class[]{double.class, double.class}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (value1 == 0 && value2 == 0) return 0;
        BigDecimal b2 = new BigDecimal(value1 * 1000);
        BigDecimal b3 = new BigDecimal(value2 * 1000);
        return b2.subtract(b3).doubleValue() / 1000;
    }

    /**
     * Zero gives "0.00" directly. Other values are rounded to cents but may keep one decimal, for
     * example 12.0 gives "12.0", so callers pass the result through padDecimal.
     */
    private String formatMoney(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 10617,
                new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (value == 0)
            return "0.00";
        return String.valueOf(roundMoney(value));
    }

    /**
     * Rounds half up to two decimals via Math.round on cents, for example 104.9325 gives 10493 and
     * then 104.93.
     */
    private static double roundMoney(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, quickRedirect, true, 10618,
                new Class[]{Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        long l = Math.round(value * 100);
        return (double) l / 100;
    }

    /**
     * Pads a one-digit fraction to two digits, so "12.5" becomes "12.50". A string without exactly
     * one dot, such as "12", is returned as is.
     */
    final String padDecimal(String strValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strValue}, this, quickRedirect, false, 10619,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String[] decimals = strValue.split("\\.");
        if (decimals.length != 2)
            return strValue;
        if (decimals[1].length() == 1) {
            strValue += "0";
        }
        return strValue;
    }

    /**
     * Linear scan of wrappers for the first floor header whose floor_name equals the argument. The
     * result is the list index, usable with scrollToItem, or -1 when no floor matches.
     */
    int findFloorPosition(String floorName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorName}, this, quickRedirect, false, 10610,
                new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int position = 0;
        for (ECardInfoWrapper wrapper : wrappers) {
            if (wrapper.showObject instanceof CardFloorEntity
                    && ((CardFloorEntity) wrapper.showObject).floor_name.equals(floorName)) {
                return position;
            }
            position++;
        }
        return -1;
    }

    void scrollToItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 10611,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored so that onScrolled can finish aligning the target after a deferred scroll.
        targetPosition = position;
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // A target at or above the first visible item is brought to the top edge by
        // scrollToPosition alone.
        if (position <= firstPosition) {
            cardRecyclerView.scrollToPosition(position);
        } else if (position <= lastPosition) {
            // The target is already on screen, so scrolling by its child's top moves it to the
            // top. For example, first visible 4 and target 6 give child index 2.
            int index = position - firstPosition;
            if (index >= 0 && index < cardRecyclerView.getChildCount()) {
                int top = cardRecyclerView.getChildAt(index).getTop();
                cardRecyclerView.scrollBy(0, top);
            }
        } else {
            // 目标在屏幕下方，滑动停止后在onScrolled中继续对齐
            cardRecyclerView.scrollToPosition(position);
            autoScrolling = true;
        }
    }

    void addCard(String productId, int position) {
        if (PatchProxy.proxy(new Object[]{productId, position}, this, quickRedirect, false, 10612,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Whether a card is a repeat is judged by EntityCard.equals on the new card built from
        // productId.
        EntityCard card = new EntityCard(productId);
        if (entityCards.contains(card)) {
            entityCards.get(entityCards.indexOf(card)).count++;
        } else {
            // New cards take pid, price and title from the grid item at position, which must wrap
            // an ECardEntity or the cast fails.
            ECardEntity cardEntity = (ECardEntity) ((ECardInfoWrapper) cardAdapter.getData().get(position)).showObject;
            card.pid = String.valueOf(cardEntity.pid);
            card.price = cardEntity.price;
            card.title = cardEntity.title;
            entityCards.add(card);
        }
        // The total is recomputed before the adapter refresh and the height update, so text, list
        // and height all reflect the same change.
        String total = calculateTotal();
        cartItemAdapter.notifyDataSetChanged();
        setTotalText(total);
        updateCartListHeight();
    }

    private String calculateTotal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10613,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        double total = 0;
        if (editMode) {
            for (CartProductEntity productEntity : eCartItemAdapter.getData()) {
                // An editingCount of 0 means the row has not been edited, so the stored
                // productCount is used instead.
                int count = productEntity.editingCount == 0 ? productEntity.productCount : productEntity.editingCount;
                total = addMoney(total, Double.valueOf(productEntity.low_price) * count);
            }
        } else {
            for (EntityCard card : cartItemAdapter.getData()) {
                total = addMoney(total, Double.valueOf(card.price) * card.count);
            }
        }
        // Only types 20 and 23 change the total or the savings text. Any other type returns the
        // plain sum, and prePriceText is left untouched.
        if (promotionType == 20) {
            String preferential = "";
            if (promotionRule != null && promotionRule.auto_roll) {
                int maxRollTimes = promotionRule.max_roll_times;
                if (promotionSteps != null && promotionSteps.size() > 0) {
                    PromotionRuleStepInfo stepInfo = promotionSteps.get(0);
                    double money = stepInfo.money;
                    double reducePrice = stepInfo.reduce_price;
                    double reduced = 0;
                    // 每满一次减一次，最多减maxRollTimes次
                    for (int i = 1; i < maxRollTimes + 1; i++) {
                        if (total >= i * money) {
                            reduced = addMoney(reduced, reducePrice);
                        }
                    }
                    if (reduced == 0) {
                        prePriceText.setVisibility(View.GONE);
                    } else {
                        prePriceText.setVisibility(View.VISIBLE);
                        preferential = "已优惠：" + moneySymbol + padDecimal(formatMoney(reduced));
                        total = subtractMoney(total, reduced);
                    }
                }
            } else {
                PromotionRuleStepInfo matched = new PromotionRuleStepInfo();
                if (promotionSteps != null && promotionSteps.size() > 0) {
                    // Steps are taken in list order and the last one whose threshold total reaches
                    // wins. The steps therefore need ascending thresholds for the highest
                    // qualifying step to apply.
                    for (int i = 0; i < promotionSteps.size(); i++) {
                        PromotionRuleStepInfo stepInfo = promotionSteps.get(i);
                        if (total >= stepInfo.money) {
                            matched.step = stepInfo.step;
                            matched.money = stepInfo.money;
                            matched.reduce_price = stepInfo.reduce_price;
                        }
                    }
                    // A money of 0 is read as no step matched, since matched starts as a fresh
                    // PromotionRuleStepInfo.
                    if (matched.money == 0) {
                        prePriceText.setVisibility(View.GONE);
                    } else {
                        prePriceText.setVisibility(View.VISIBLE);
                        double reducePrice = matched.reduce_price;
                        preferential = "已优惠：" + moneySymbol + padDecimal(formatMoney(reducePrice));
                        total = subtractMoney(total, reducePrice);
                    }
                }
            }
            prePriceText.setText(preferential);
        } else if (promotionType == 23) {
            String preferential = "";
            PromotionRuleStepInfo matched = new PromotionRuleStepInfo();
            if (promotionSteps != null && promotionSteps.size() > 0) {
                for (int i = 0; i < promotionSteps.size(); i++) {
                    PromotionRuleStepInfo stepInfo = promotionSteps.get(i);
                    if (total >= stepInfo.money) {
                        matched.step = stepInfo.step;
                        matched.money = stepInfo.money;
                        matched.reduce_price = stepInfo.reduce_price;
                        matched.discount = stepInfo.discount;
                    }
                }
                if (matched.money != 0) {
                    prePriceText.setVisibility(View.VISIBLE);
                    // discount is on a ten-point scale and the payable amount is rounded up to the
                    // next ten cents. For example, total 123.45 at 8.5 gives 104.9325, then
                    // 104.93, then 105.00, and the savings shown are 18.45.
                    double discounted = roundUpToTenCents(roundMoney(matched.discount * total / 10));
                    double reduced = roundMoney(subtractMoney(total, discounted));
                    preferential = "已优惠：" + moneySymbol + padDecimal(formatMoney(reduced));
                    total = discounted;
                } else {
                    prePriceText.setVisibility(View.GONE);
                }
            }
            prePriceText.setText(preferential);
        }
        return padDecimal(formatMoney(total));
    }

    /**
     * Converts to cents, keeps the integer part and replaces its last digit with 0, adding 10
     * cents when that digit was not 0. For example, 12.34 gives "1234", then 1230 + 10 = 1240,
     * then 12.40, while 12.30 stays 12.30.
     */
    private double roundUpToTenCents(double price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, quickRedirect, false, 10620,
                new Class[]{Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        BigDecimal decimal = new BigDecimal(price * 100);
        String[] parts = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString().split("\\.");
        if (parts.length == 2) {
            // 分位不为0时进到下一角
            String integerPart = parts[0];
            // For a one-digit cent value such as "5" the prefix is empty, which yields "0" before
            // the carry, so 0.05 becomes 0.10.
            decimal = new BigDecimal(integerPart.substring(0, integerPart.length() - 1) + "0");
            if (!"0".equals(integerPart.substring(integerPart.length() - 1, integerPart.length()))) {
                decimal = decimal.add(BigDecimal.valueOf(10L));
            }
        }
        return roundMoney(decimal.doubleValue() / 100);
    }

    private void updateCartListHeight() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // More than five rows fix the panel at half of screenWidth so that the list scrolls inside
        // it. Five or fewer let it wrap its content.
        if ((editMode ? eCartItemAdapter.getCount() : cartItemAdapter.getCount()) > 5) {
            cartListOpera.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    screenWidth / 2));
            return;
        }
        cartListOpera.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Spaces grid items by view type. Type 1 gets half the 4 dp margin on each side, so two
     * neighbouring cells add up to one full gap, plus a top margin. Types 2 and 5 get only the top
     * margin. Type 0 and any other type keep the Rect as passed in.
     */
    private class MarginDecoration extends RecyclerView.ItemDecoration {

        @SuppressWarnings("UnusedDeclaration")
        public static ChangeQuickRedirect quickRedirect;//热修复占位符

        private int margin;

        MarginDecoration(Context context) {
            margin = CommonUtils.dpToPx(context, 4);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, quickRedirect, false, 10655,
                    new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)
                    .isSupported)
                return;
            final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int viewType = parent.getAdapter().getItemViewType(position);
            switch (viewType) {
                case 0:
                    return;
                case 1:
                    outRect.set(margin / 2, margin, margin / 2, 0);
                    break;
                case 2:
                    outRect.set(0, margin, 0, 0);
                    break;
                case 5:
                    outRect.set(0, margin, 0, 0);
                    break;
            }
        }
    }

    public final void setCartExpanded(boolean expanded) {
        if (PatchProxy.proxy(new Object[]{expanded ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 10623,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Guards against calls after the fragment is detached, because the branches below cast and
        // use getActivity().
        if (getActivity() == null) {
            return;
        }
        if (expanded) {
            ((GiftCardGuanActivity) getActivity()).setMaskVisible(true);
            cartListOpera.setVisibility(View.VISIBLE);
            transparentBackground.setVisibility(View.VISIBLE);
            tagArrow.setImageResource(R.drawable.arrow_blank_down);
        } else {
            ((GiftCardGuanActivity) getActivity()).setMaskVisible(false);
            cartListOpera.setVisibility(View.GONE);
            transparentBackground.setVisibility(View.GONE);
            tagArrow.setImageResource(R.drawable.arrow_blank_up);
            // Collapsing commits any counts edited in the list and hides the keyboard opened for
            // count entry. Expanding does neither.
            syncEditingCounts();
            KeyboardUtils.hideKeyboardFromFocus(context);
        }
    }

    /**
     * Runs the checkout path despite its name. It returns false when the list in use is null or
     * canSubmit refuses. Otherwise it calls gatherPriceParam and returns true, even if that call
     * only opens login or sends nothing.
     */
    final boolean getStatusBarHeight() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10625,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (editMode) {
            if (eCartItemAdapter.getData() == null) {
                return false;
            }
        } else if (entityCards == null) {
            return false;
        }
        if (!canSubmit())
            return false;
        gatherPriceParam();
        return true;
    }

    final boolean canSubmit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10626,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(totalText))
            return false;
        // A visible tipOverLayout blocks submission. Only the view's visibility is checked here.
        return tipOverLayout.getVisibility() != View.VISIBLE;
    }

    private void gatherPriceParam() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10627, new Class[0], Void.TYPE).isSupported)
            return;

        String strId = getProductStrId();
        if (!TextUtils.isEmpty(strId)) {
            // A logged-out user is routed to login with request code 16 and no order request is
            // sent.
            if (!AppPreferences.isUserLoggedIn(context)) {
                UrlDispatcher.getInstance().route(context, "login://").setRequestCode(16).start();
                return;
            }
            DebugLog.logEventDetailed(context, 1894, 4033, "", "", 0, "");
            OneClickBuyRequest request = new OneClickBuyRequest(context, strId);
            request.asyncRequest(new SettleJumpCallback(this, request));
        }
    }

    /**
     * Joins items as "id.count" separated by commas and drops the trailing comma, for example
     * cards A×2 and B×1 give "A.2,B.1". In editMode only valid rows of type 0 are used, with
     * productCount rather than editingCount. No items gives "".
     */
    private String getProductStrId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10628,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        if (!editMode) {
            for (EntityCard card : entityCards) {
                builder.append(card.pid).append(".").append(card.count).append(",");
            }
        } else {
            List<CartProductEntity> productEntities = eCartItemAdapter.getData();
            if (productEntities == null || productEntities.isEmpty())
                return builder.toString();
            for (CartProductEntity promotion : productEntities) {
                if (promotion.type == 0 && !promotion.isInvalid) {
                    builder.append(promotion.productId).append(".").append(promotion.productCount).append(",");
                }
            }
        }
        if (builder.length() > 0)
            return builder.substring(0, builder.length() - 1);
        return "";
    }

    final void syncEditingCounts() {

        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10633, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!editMode) {
            return;
        }
        List<CartProductEntity> cartProductEntities = eCartItemAdapter.getData();
        if (cartProductEntities == null || cartProductEntities.isEmpty())
            return;
        StringBuilder builder = new StringBuilder();
        for (CartProductEntity productEntity : cartProductEntities) {
            if (productEntity.type != 0 || productEntity.isInvalid) {
                continue;
            }
            // Only rows whose editingCount is nonzero and differs from productCount are sent, as
            // "cartProductItemId.editingCount,". Unlike getProductStrId, the trailing comma is
            // kept.
            int editError = productEntity.editingCount, count = productEntity.productCount;
            if (editError == 0 || count == editError) {
                continue;
            }
            builder.append(productEntity.cartProductItemId).append(".")
                    .append(editError).append(",");
        }
        // An upload goes out when counts changed. Only when nothing changed does a pendingSubmit
        // go straight on to checkout.
        if (builder.length() > 0) {
            loadCartInfo(builder.toString(), "", false);
        } else if (pendingSubmit) {
            getStatusBarHeight();
        }
    }

    private void loadCartInfo(String itemCounts, String extra, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{itemCounts, extra, refresh ? (byte) 1 : (byte) 0}, this, quickRedirect,
                false, 10634, new Class[]{String.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The refresh argument is not read in this method. The request runs without loading UI,
        // and UpdateCartCountCallback receives the result.
        UpdateCartItemCountRequest request = new UpdateCartItemCountRequest(context, itemCounts, extra);
        request.setShowLoading(false);
        request.setSilent();
        request.asyncRequest(new UpdateCartCountCallback(this));
    }

    void addToCart(String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, this, quickRedirect, false, 10621,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is stored in loadRequest before it is sent asynchronously, and the callback
        // holds the fragment.
        loadRequest = new AddCartRequest(context, productId);
        loadRequest.asyncRequest(new AddCartCallback(this));
    }

    void showClearCartDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogUtils.Builder builder = new DialogUtils.Builder(context);
        builder.setMessage("确定要清空购物车吗？");
        builder.setPositiveButton("确定", new ClearCartConfirmListener(this));
        builder.setNegativeButton("取消", new ClearCartCancelListener(this));
        builder.show();
    }

    void deleteCheckedItems() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (eCartItemAdapter == null) {
            return;
        }
        List<CartProductEntity> cartProductEntities = eCartItemAdapter.getData();
        if (cartProductEntities == null || cartProductEntities.isEmpty())
            return;
        StringBuilder builder = new StringBuilder();
        for (CartProductEntity productEntity : cartProductEntities) {
            // Collects ids of checked, valid rows of type 0 with a trailing comma, for example
            // "11,12,". If none qualify, no request is sent.
            if (productEntity.type == 0 && productEntity.isChecked && !productEntity.isInvalid) {
                builder.append(productEntity.cartProductItemId).append(",");
            }
        }
        String itemIds = builder.toString();
        if (!TextUtils.isEmpty(itemIds)) {
            deleteCartItems(itemIds, "");
        }
    }

    private void deleteCartItems(String itemIds, String extra) {
        if (PatchProxy.proxy(new Object[]{itemIds, extra}, this, quickRedirect, false, 10630,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading UI and toasts are turned off, so any feedback to the user has to come from
        // DeleteCartItemsCallback.
        DeleteCartItemsRequest request = new DeleteCartItemsRequest(context, itemIds, extra);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new DeleteCartItemsCallback(this, request));
    }

    void showCustomCardDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CustomCardDialogFragment dialogFragment = new CustomCardDialogFragment(context);
        dialogFragment.setListener(new CustomCardListener(this));
        dialogFragment.show(getFragmentManager(), "CustomCard");
    }

    @Override
    public final void onDataEmpty() {
    }

    /**
     * The activity is held only through a WeakReference, so the handler does not keep a finished
     * activity in memory. Users must expect get() to return null.
     */
    final static class ActivityHandler extends Handler {

        @SuppressWarnings("UnusedDeclaration")
        public static ChangeQuickRedirect quickRedirect;//热修复占位符

        WeakReference<GiftCardGuanActivity> activityRef;

        void setActivity(GiftCardGuanActivity cardGuanActivity) {
            if (PatchProxy.proxy(new Object[]{cardGuanActivity}, this, quickRedirect, false, 10656,
                    new Class[]{GiftCardGuanActivity.class}, Void.TYPE).isSupported)
                return;
            activityRef = new WeakReference<>(cardGuanActivity);
        }
    }
}
