/*
 * Gift-card shop screen. It flattens page components into a two-column grid of card wrappers,
 * keeps a cart of chosen cards restored from a local database, prices that cart with step or
 * discount promotions, and sends it to checkout. initView wires views, adapters and listeners.
 * initCartList must run before cards are added, because it points cardList at the cart adapter's
 * own data list, which the add, total and submit paths share. Most methods first ask PatchProxy,
 * and when that reports the call as supported, its result is returned instead of running the body.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CartItemAdapter;
import com.dangdang.adapter.ECardAdapter;
import com.dangdang.business.checkout.BuyNowParams;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftCardGuanActivity;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.buy2.widget.PriceTextView;
import com.dangdang.core.controller.CheckoutUrlConverter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.database.CardDao;
import com.dangdang.database.CardDbHelper;
import com.dangdang.model.CardFloorEntity;
import com.dangdang.model.CardPromEntity;
import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.ECardEntity;
import com.dangdang.model.EntityCard;
import com.dangdang.model.GiftCardGuanEntity;
import com.dangdang.model.PromotionRule;
import com.dangdang.model.PromotionRuleStepInfo;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;

public class ECardFragmentNew extends BaseGiftCardFragment {

    public static ChangeQuickRedirect quickRedirect;
    RecyclerView cardRecycler;
    PriceTextView totalPriceView;
    private RelativeLayout cartListContainer;
    ImageView addBallImage;
    ImageView addCartBottomImage;
    RelativeLayout cartListOperaLayout;
    private View transparentBackground;
    RecyclerView cartListRecycler;
    private TextView clearCartText;
    LinearLayout tipOverLayout;
    TextView accountText;
    TextView prePriceText;
    ImageView backToTopImage;
    private ImageView arrowImage;
    public boolean isNormalMode = true;
    public boolean isCartExpanded = false;
    GridLayoutManager gridLayoutManager;
    ECardAdapter cardAdapter;
    CartItemAdapter cartAdapter;
    public List<EntityCard> cardList;
    AddCartRequest cartManager;
    CardDao cardRepository;
    List<ECardInfoWrapper> cardWrappers;
    CartInfoEntity cartInfo = null;
    /**
     * Screen height in pixels, set in initView. It is the back-to-top offset threshold and,
     * halved, the height of a long cart panel.
     */
    int scrollThreshold;
    int scrollOffset;
    /**
     * Set when scrollToCardPosition jumps to a target below the viewport. The scroll listener
     * clears it after aligning scrollTargetPosition to the top.
     */
    boolean pendingScrollToTop;
    int scrollTargetPosition;
    /**
     * Last formatted total passed to setTotalText. submitCart refuses to proceed while this is
     * empty.
     */
    String totalText = "0";
    public ECardFragmentNew.ActivityHandler uiHandler = new ECardNewHandler(this);
    private PromotionRule promotionRule;
    /**
     * Promotion steps taken from the last component "496" item. calculateTotal reads them together
     * with promotionRule and promotionType.
     */
    private List<PromotionRuleStepInfo> stepInfos = new ArrayList();
    private int promotionType;
    /**
     * Filled from a string resource in initView and prefixed to the saving shown in prePriceText.
     */
    private String currencySymbol = "";
    View emptyView;

    /**
     * Called from the scroll listener, which ignores the result. It always returns false.
     */
    static boolean clearPendingScroll(ECardFragmentNew fragment) {
        fragment.pendingScrollToTop = false;
        return false;
    }

    /**
     * Returns the index in cardWrappers of the first floor wrapper whose floor_name equals
     * floorName, or -1 if there is none. Only CardFloorEntity wrappers are compared; other items
     * just advance the index. Example: for wrappers [promo, floor A, product, floor B], "B" gives
     * 3.
     */
    static int findFloorPosition(ECardFragmentNew fragment, String floorName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorName}, fragment, quickRedirect, false, 10667,
                new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int position = 0;
        for (ECardInfoWrapper wrapper : fragment.cardWrappers) {
            if (wrapper.showObject instanceof CardFloorEntity
                    && ((CardFloorEntity) wrapper.showObject).floor_name.equals(floorName)) {
                return position;
            }
            position++;
        }
        return -1;
    }

    /**
     * Brings the item at position to the top of the grid. Which path is taken depends on where the
     * item sits relative to the visible range.
     */
    static void scrollToCardPosition(ECardFragmentNew fragment, int position) {
        if (!PatchProxy.proxy(new Object[]{position}, fragment, quickRedirect, false, 10668,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            fragment.scrollTargetPosition = position;
            int firstVisible = fragment.gridLayoutManager.findFirstVisibleItemPosition();
            int lastVisible = fragment.gridLayoutManager.findLastVisibleItemPosition();
            // The target is at or above the first visible row, so scrollToPosition alone is used
            // and no pending alignment is recorded.
            if (position <= firstVisible) {
                fragment.cardRecycler.scrollToPosition(position);
                return;
            }
            // The target is already on screen. Its child index is its offset from the first
            // visible position, and scrolling by that child's top moves it to the top. Example:
            // first visible 10 and target 13 give child 3.
            if (position <= lastVisible) {
                int childIndex = position - firstVisible;
                if (childIndex >= 0 && childIndex < fragment.cardRecycler.getChildCount()) {
                    int top = fragment.cardRecycler.getChildAt(childIndex).getTop();
                    fragment.cardRecycler.scrollBy(0, top);
                }
                return;
            }
            // target is below the visible range; finish aligning it once scrolling has happened
            fragment.cardRecycler.scrollToPosition(position);
            fragment.pendingScrollToTop = true;
        }
    }

    /**
     * Adds one unit of the product at adapter position to the cart. The cart list must already
     * exist, which initCartList ensures.
     */
    static void addCardToCart(ECardFragmentNew fragment, String pid, int position) {
        if (!PatchProxy.proxy(new Object[]{pid, position}, fragment, quickRedirect, false, 10670,
                new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Card type is 1 in normal mode and 0 otherwise, the same value initCartList uses to
            // pick stored cards.
            EntityCard card = new EntityCard(pid, fragment.isNormalMode ? 1 : 0);
            // Matching relies on EntityCard's equality against a card built from only pid and
            // type. A match increments the existing row's count instead of adding a row.
            if (fragment.cardList.contains(card)) {
                fragment.cardList.get(fragment.cardList.indexOf(card)).count++;
            } else {
                // position indexes the card adapter's data, and that wrapper's showObject must be
                // an ECardEntity for the cast to hold.
                ECardEntity product = (ECardEntity) fragment.cardAdapter.getData().get(position).showObject;
                card.pid = String.valueOf(product.pid);
                card.price = product.price;
                card.title = product.title;
                fragment.cardList.add(card);
            }
            // The refresh sequence here and in addCustomCardToCart is: recompute the total, redraw
            // the cart list, store and show the total, then resize the cart panel.
            String total = fragment.calculateTotal();
            fragment.cartAdapter.notifyDataSetChanged();
            fragment.setTotalText(total);
            fragment.getStatusBarHeight();
        }
    }

    /**
     * Unlike addCardToCart, this always appends a new row, even when a card with the same pid is
     * already present. It takes price and title exactly as given.
     */
    static void addCustomCardToCart(ECardFragmentNew fragment, String pid, String price, String title) {
        if (!PatchProxy.proxy(new Object[]{pid, price, title}, fragment, quickRedirect, false, 10669,
                new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            EntityCard card = new EntityCard(pid, fragment.isNormalMode ? 1 : 0);
            card.pid = pid;
            card.price = price;
            card.title = title;
            fragment.cardList.add(card);
            String total = fragment.calculateTotal();
            fragment.cartAdapter.notifyDataSetChanged();
            fragment.setTotalText(total);
            fragment.getStatusBarHeight();
        }
    }

    /**
     * Does nothing when context is null. Otherwise it binds the cart list to the cart adapter and
     * the UI handler, loads stored cards for the current mode, keeps the valid ones, and then
     * rebinds cardList to the adapter's list.
     */
    static void initCartList(ECardFragmentNew fragment, boolean refresh, Context context) {
        if (!PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : (byte) 0, context}, fragment, quickRedirect, false, 10661,
                new Class[]{Boolean.TYPE, Context.class}, Void.TYPE).isSupported && context != null) {
            fragment.cartListRecycler.setLayoutManager(new LinearLayoutManager(context));
            fragment.cartListRecycler.setAdapter(fragment.cartAdapter);
            fragment.cartAdapter.setHandler(fragment.uiHandler);
            if (!PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10662, new Class[0], Void.TYPE).isSupported) {
                int cardType = fragment.isNormalMode ? 1 : 0;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{cardType}, fragment, quickRedirect, false, 10663,
                        new Class[]{Integer.TYPE}, List.class);
                List validCards;
                if (result.isSupported) {
                    validCards = (List) result.result;
                } else {
                    validCards = new ArrayList<>();
                    if (fragment.mContext != null) {
                        // A new CardDao is created on each call and kept in cardRepository. Its
                        // type restricts queryAll to the current mode's cards.
                        fragment.cardRepository = new CardDao(new CardDbHelper(fragment.mContext));
                        fragment.cardRepository.setType(cardType);
                        List<EntityCard> storedCards = fragment.cardRepository.queryAll();
                        List expiredCards = new ArrayList<>();
                        Date addedDate = new Date();
                        Date now = new Date(System.currentTimeMillis());
                        for (EntityCard card : storedCards) {
                            // adddata holds epoch milliseconds as a string. Long.valueOf throws
                            // NumberFormatException on anything non-numeric.
                            addedDate.setTime(Long.valueOf(card.adddata));
                            if (card.count != 0) {
                                // Whole days since the card was added, using truncating division.
                                // Example: 47 hours gives 1 and keeps the card, while 49 hours
                                // gives 2 and expires it. A zero count expires the card regardless
                                // of age.
                                PatchProxyResult daysResult = PatchProxy.proxy(new Object[]{addedDate, now}, null,
                                        quickRedirect, true, 10691, new Class[]{Date.class, Date.class}, Integer.TYPE);
                                // cards stay valid for less than two days after being added
                                if ((daysResult.isSupported ? ((Integer) daysResult.result).intValue()
                                        : (int) ((now.getTime() - addedDate.getTime()) / 86400000L)) < 2) {
                                    validCards.add(card);
                                    continue;
                                }
                            }
                            // Expired cards are marked invalid, left out of the cart, and handed
                            // to ECardListUpdateTask on BackgroundExecutor.
                            card.isValid = false;
                            expiredCards.add(card);
                        }
                        if (expiredCards.size() > 0) {
                            BackgroundExecutor.getInstance().execute(new ECardListUpdateTask(fragment, expiredCards));
                        }
                    }
                }
                fragment.cardList = validCards;
                // validCards is never null on the default path. This check covers a result
                // returned by PatchProxy.
                if (fragment.cardList == null) {
                    fragment.cardList = new ArrayList<>();
                }
            }
            ((RecyclerSupportAdapter) fragment.cartAdapter).replaceAll(fragment.cardList);
            // the cart list shows, totals and clears the adapter's copy: cards added later go there
            fragment.cardList = fragment.cartAdapter.getData();
            fragment.cartAdapter.notifyDataSetChanged();
            fragment.getStatusBarHeight();
            // The total is computed only after the adapter holds the restored cards, because
            // calculateTotal reads the adapter's data.
            fragment.setTotalText(fragment.calculateTotal());
        }
    }

    /**
     * Static access to the private setTotalText. It does not recompute anything, so the caller
     * must supply an already formatted total.
     */
    static void updateTotalText(ECardFragmentNew fragment, String total) {
        fragment.setTotalText(total);
    }

    /**
     * Returns false without navigating when there is no cart list, no total text, or the tip
     * overlay is visible. Otherwise it returns true, even when the cart is empty and nothing is
     * sent.
     */
    static boolean submitCart(ECardFragmentNew fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10683, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (fragment.cardList == null) {
            return false;
        }
        PatchProxyResult canSubmitResult = PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10684,
                new Class[0], Boolean.TYPE);
        if (canSubmitResult.isSupported ? !((Boolean) canSubmitResult.result).booleanValue()
                : TextUtils.isEmpty(fragment.totalText) || fragment.tipOverLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (!PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10685, new Class[0], Void.TYPE).isSupported) {
            PatchProxyResult pidsResult = PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10686,
                    new Class[0], String.class);
            String pidCounts;
            if (pidsResult.isSupported) {
                pidCounts = (String) pidsResult.result;
            } else {
                // "pid.count" pairs separated by commas
                StringBuilder builder = new StringBuilder();
                for (EntityCard card : fragment.cardList) {
                    builder.append(card.pid);
                    builder.append(".");
                    builder.append(card.count);
                    builder.append(",");
                }
                // Drops the trailing comma. Example: cards 101 with count 2 and 202 with count 1
                // give "101.2,202.1". An empty cart gives "", which skips checkout.
                if (builder.length() > 0) {
                    pidCounts = builder.substring(0, builder.length() - 1);
                } else {
                    pidCounts = "";
                }
            }
            if (!TextUtils.isEmpty(pidCounts)) {
                // When not logged in, it opens the login route with request code 16 instead of
                // checking out, and the cart is left as it is.
                if (!LoginHelper.isLoggedIn(fragment.mContext)) {
                    UrlDispatcher.getInstance().build(fragment.mContext, "login://").setRequestCode(16).navigate();
                } else {
                    AppLogger.track(fragment.mContext, 1894, 4033, "", "", 0, "");
                    // The new checkout receives a serialized parameter map in the bundle.
                    // Otherwise OneClickBuyRequest posts pidCounts and SettleNewJumpCallback
                    // handles the reply.
                    if (CheckoutUrlConverter.isNewCheckoutEnabled(fragment.mContext)) {
                        Bundle bundle = new Bundle();
                        HashMap<String, String> params = BuyNowParams.buildDirectParams(fragment.isNormalMode ? "" : "", pidCounts);
                        params.put("sourcePageId", "1894");
                        params.put("shop_id", "0");
                        bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
                        UrlDispatcher.getInstance().build(fragment.mContext, "newcheckout://").setExtras(bundle).navigate();
                    } else {
                        OneClickBuyRequest request = new OneClickBuyRequest(fragment.mContext, pidCounts);
                        request.asyncRequest(new SettleNewJumpCallback(fragment, request));
                    }
                }
            }
        }
        return true;
    }

    /**
     * Shows a two-button dialog. The positive button is handled by ClearCartDialogListener and the
     * negative one by NoOpDialogListener.
     */
    static void showClearCartDialog(ECardFragmentNew fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10680, new Class[0], Void.TYPE).isSupported) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(fragment.mContext);
            builder.setMessage("");
            builder.setPositiveButton("", new ClearCartDialogListener(fragment));
            builder.setNegativeButton("", new NoOpDialogListener(fragment));
            builder.show();
        }
    }

    /**
     * Shows CustomCardDialogFragment under the tag "CustomCard", with ECardNewDialogListener
     * receiving the confirmation.
     */
    static void showCustomCardDialog(ECardFragmentNew fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, quickRedirect, false, 10689, new Class[0], Void.TYPE).isSupported) {
            CustomCardDialogFragment dialog = new CustomCardDialogFragment(fragment.mContext);
            dialog.setConfirmListener(new ECardNewDialogListener(fragment));
            dialog.show(fragment.getFragmentManager(), "CustomCard");
        }
    }

    /**
     * Stores the three values under the argument keys that onCreate reads back.
     */
    public static ECardFragmentNew newInstance(String pageId, String title, String basePageId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, title, basePageId}, null, quickRedirect, true, 10657,
                new Class[]{String.class, String.class, String.class}, ECardFragmentNew.class);
        if (result.isSupported) {
            return (ECardFragmentNew) result.result;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("page_id", pageId);
            bundle.putString("title", title);
            bundle.putString("base_page_id", basePageId);
            ECardFragmentNew fragment = new ECardFragmentNew();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 10658,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The mapping is not positional: page_id fills cardQuery, base_page_id fills cardCategory,
        // and title fills cardSource. Missing keys become "". getArguments must be non-null, which
        // newInstance guarantees.
        cardQuery = bundle.getString("page_id", "");
        cardCategory = bundle.getString("base_page_id", "");
        cardSource = bundle.getString("title", "");
    }

    /**
     * Sizes the cart panel. More than five cart rows caps it at half the screen height
     * (scrollThreshold); otherwise it wraps its content. initView must have set scrollThreshold
     * first.
     */
    final void getStatusBarHeight() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (cartAdapter.getCount() > 5) {
            cartListOperaLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollThreshold / 2));
        } else {
            cartListOperaLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Keeps the field in step with the view, because submitCart checks the field, not the view.
     */
    private void setTotalText(String total) {
        if (PatchProxy.proxy(new Object[]{total}, this, quickRedirect, false, 10660, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        totalText = total;
        totalPriceView.setText(totalText);
    }

    /**
     * Flattens components into list wrappers, replacing cardWrappers, and records promotion state
     * and isNormalMode as side effects. "332" and "440" each wrap their whole value list once, as
     * types 5 and 4. "496", "497" and "498" wrap each value separately, as types 0, 1 and 2. Any
     * other id adds nothing.
     */
    public final List<ECardInfoWrapper> buildCardWrappers(List<GiftCardGuanEntity> giftCardGuanEntities) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{giftCardGuanEntities}, this, quickRedirect, false, 10664,
                new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            cardWrappers = new ArrayList();
            Iterator entityIterator = giftCardGuanEntities.iterator();

            while (true) {
                while (entityIterator.hasNext()) {
                    GiftCardGuanEntity entity = (GiftCardGuanEntity) entityIterator.next();
                    if (entity.component_id.equals("332")) {
                        // isNormalMode ends up as set by the last "332", "497" or "498" item seen.
                        // It selects the card type used for both stored and new cart cards.
                        isNormalMode = false;
                        ECardInfoWrapper wrapper = new ECardInfoWrapper(entity.component_id, entity.value);
                        wrapper.type = 5;
                        cardWrappers.add(wrapper);
                    } else if (entity.component_id.equals("440")) {
                        ECardInfoWrapper wrapper = new ECardInfoWrapper(entity.component_id, entity.value);
                        wrapper.type = 4;
                        cardWrappers.add(wrapper);
                    } else {
                        for (int j = 0; j < entity.value.size(); ++j) {
                            switch (entity.component_id) {
                                case "496":
                                    ECardInfoWrapper promItems = new ECardInfoWrapper(entity.component_id, entity.value.get(j));
                                    CardPromEntity entityPromItem = (CardPromEntity) entity.value.get(j);
                                    // Each "496" item overwrites promotionRule, stepInfos and
                                    // promotionType, so the last one wins. mPromotionRule must be
                                    // non-null.
                                    promotionRule = entityPromItem.mPromotionRule;
                                    stepInfos = entityPromItem.mPromotionRule.step_info;
                                    promotionType = entityPromItem.mPromotionType;
                                    promItems.type = 0;
                                    cardWrappers.add(promItems);
                                    break;
                                case "497":
                                    isNormalMode = true;
                                    ECardInfoWrapper normalItems = new ECardInfoWrapper(entity.component_id, entity.value.get(j));
                                    normalItems.type = 1;
                                    cardWrappers.add(normalItems);
                                    break;
                                case "498":
                                    isNormalMode = false;
                                    CardFloorEntity floorEntity = (CardFloorEntity) entity.value.get(j);
                                    ECardInfoWrapper tabItems = new ECardInfoWrapper(entity.component_id, floorEntity);
                                    tabItems.type = 2;
                                    CardFloorEntity tability = (CardFloorEntity) tabItems.showObject;

                                    for (int i = 0; i < tability.tabs.size(); ++i) {
                                        // Within every tab, all products take the first product's
                                        // img_type.
                                        syncImgTypes(tability.tabs.get(i).products);
                                    }

                                    cardWrappers.add(tabItems);
                                    // Only the selected tab's products (floorEntity.pos) are
                                    // listed, each as a type 1 wrapper after the floor header.
                                    // Example: a floor with tabs of 4 and 6 products and pos 1
                                    // adds one header plus 6 items.
                                    Iterator productIterator = floorEntity.tabs.get(floorEntity.pos).products.iterator();

                                    while (productIterator.hasNext()) {
                                        ECardEntity productEntity = (ECardEntity) productIterator.next();
                                        ECardInfoWrapper productITems = new ECardInfoWrapper(entity.component_id, productEntity);
                                        productITems.type = 1;
                                        cardWrappers.add(productITems);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // More than six wrappers appends one trailing type 3 wrapper with no object.
                // Exactly six appends none.
                if (cardWrappers != null && cardWrappers.size() > 6) {
                    ECardInfoWrapper tag = new ECardInfoWrapper("0", (Object) null);
                    tag.type = 3;
                    cardWrappers.add(tag);
                }

                return cardWrappers;
            }
        }
    }

    /**
     * Order matters here. Views are looked up before adapters and listeners use them, and the cart
     * adapter exists before loadGiftCards runs and the listeners are attached. The cart starts
     * collapsed.
     */
    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 10665, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        ECardFragmentNew.ActivityHandler handler = this.uiHandler;
        GiftCardGuanActivity activity = (GiftCardGuanActivity) getActivity();
        // The handler holds the activity only through a WeakReference, so it does not keep a
        // finished activity reachable.
        if (!PatchProxy.proxy(new Object[]{activity}, handler, ECardFragmentNew.ActivityHandler.quickRedirect, false, 10712,
                new Class[]{GiftCardGuanActivity.class}, Void.TYPE).isSupported) {
            handler.activityRef = new WeakReference<>(activity);
        }
        isCartExpanded = false;
        cardRecycler = view.findViewById(R.id.rcy_ecard);
        totalPriceView = view.findViewById(R.id.tv_all_account);
        cartListContainer = view.findViewById(R.id.rl_cart_list);
        addBallImage = view.findViewById(R.id.iv_add_ball);
        addCartBottomImage = view.findViewById(R.id.iv_add_cart_bottom);
        cartListOperaLayout = view.findViewById(R.id.rl_cart_list_opera);
        transparentBackground = view.findViewById(R.id.v_bac_transparent);
        cartListRecycler = view.findViewById(R.id.rcy_cart_list);
        clearCartText = view.findViewById(R.id.tv_clear_cart);
        tipOverLayout = view.findViewById(R.id.ll_tip_over);
        accountText = view.findViewById(R.id.tv_account);
        prePriceText = view.findViewById(R.id.tv_pre_price);
        backToTopImage = view.findViewById(R.id.back_to_top);
        currencySymbol = getString(R.string.money_symbol);
        arrowImage = view.findViewById(R.id.iv_tag_arrow);
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10682, new Class[0], Void.TYPE).isSupported) {
            scrollThreshold = CommonUtils.getScreenHeight(mContext);
            cardAdapter = new ECardAdapter(mContext, new ECardNewLayoutProvider(this));
            cardRecycler.addItemDecoration(new ECardFragmentNew.MarginDecoration(mContext));
            // Sets up a two-column grid, further configured by setupSpanLookup with the card
            // adapter.
            gridLayoutManager = new GridLayoutManager(mContext, 2);
            setupSpanLookup(gridLayoutManager, cardAdapter);
            cardRecycler.setLayoutManager(gridLayoutManager);
            cardAdapter.setPageId(cardCategory);
            cardRecycler.setAdapter(cardAdapter);
            cartAdapter = new CartItemAdapter(mContext);
            loadGiftCards(uiHandler);
        }

        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10666, new Class[0], Void.TYPE).isSupported) {
            cartListContainer.setOnClickListener(new ExpandNewToggleClickListener(this));
            transparentBackground.setOnClickListener(new CollapseNewClickListener(this));
            clearCartText.setOnClickListener(new ECardHeaderClickListener(this));
            backToTopImage.setOnClickListener(new ECardScrollTopClickListener2(this));
            cardAdapter.setItemClickListener(new ECardItemClickListener3(this));
            cardAdapter.setLinkListener(new ECardPidSelectListener(this));
            ((RecyclerSupportAdapter) cardAdapter).setOnItemClickListener(new ECardProductClickListener(this));
            totalPriceView.addTextChangedListener(new PriceTextWatcher(this));
            accountText.setOnClickListener(new ECardNewLoadClickListener(this));
            // This listener reads scrollThreshold, gridLayoutManager, cardRecycler and
            // backToTopImage, all of which are set above.
            cardRecycler.addOnScrollListener(new ECardFragmentNew$12(this));
        }
    }

    /**
     * Sums price times count over the cart adapter's data, applies the promotion for promotionType
     * 20 or 23, and returns the amount to pay as text with two decimals. As a side effect it
     * writes the saving into prePriceText and shows or hides it. For any other promotion type,
     * prePriceText is left untouched.
     */
    final String calculateTotal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10671, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            double total = 0.0D;

            EntityCard prePrice;
            // Prices are strings, so Double.valueOf throws NumberFormatException on a non-numeric
            // price.
            for (Iterator preSymbol = cartAdapter.getData().iterator(); preSymbol.hasNext(); total = addPrices(total,
                    Double.valueOf(prePrice.price) * (double) prePrice.count)) {
                prePrice = (EntityCard) preSymbol.next();
            }

            if (promotionType == 20) {
                String preSymbol1 = "";
                PromotionRuleStepInfo step;
                int t;
                // In auto-roll mode the first step repeats up to max_roll_times. Example: a step
                // of 100 with 10 off, three rolls and a total of 250 reaches 100 and 200 but not
                // 300, so 20 is taken off, leaving 230.
                if (promotionRule != null && promotionRule.auto_roll) {
                    t = promotionRule.max_roll_times;
                    if (stepInfos != null && stepInfos.size() > 0) {
                        step = stepInfos.get(0);
                        double preRollPrice = step.money;
                        double reducePrice = step.reduce_price;
                        double rollTotal = 0.0D;

                        for (int i = 1; i < t + 1; ++i) {
                            double current = preRollPrice * (double) i;
                            if (total >= current) {
                                rollTotal = addPrices(rollTotal, reducePrice);
                            }
                        }

                        if (rollTotal == 0.0D) {
                            prePriceText.setVisibility(View.GONE);
                        } else {
                            prePriceText.setVisibility(View.VISIBLE);
                            preSymbol1 = String.valueOf(currencySymbol) + padToTwoDecimals(formatPrice(rollTotal));
                            total = subtractPrices(total, rollTotal);
                        }
                    }
                } else {
                    step = new PromotionRuleStepInfo();
                    if (stepInfos != null && stepInfos.size() > 0) {
                        // Keeps the last step, in list order, whose threshold the total reaches.
                        // Example: steps 100/10 and 200/30 with a total of 250 pick 200/30,
                        // leaving 220. When step.money stays 0, the saving is hidden and the total
                        // is kept.
                        for (t = 0; t < stepInfos.size(); ++t) {
                            PromotionRuleStepInfo entity = stepInfos.get(t);
                            if (total >= entity.money) {
                                step.step = entity.step;
                                step.money = entity.money;
                                step.reduce_price = entity.reduce_price;
                            }
                        }

                        if (step.money == 0.0D) {
                            prePriceText.setVisibility(View.GONE);
                        } else {
                            prePriceText.setVisibility(View.VISIBLE);
                            double t1 = step.reduce_price;
                            preSymbol1 = String.valueOf(currencySymbol) + padToTwoDecimals(formatPrice(t1));
                            total = subtractPrices(total, t1);
                        }
                    }
                }

                prePriceText.setText(preSymbol1);
            } else if (promotionType == 23) {
                String preSymbol2 = "";
                PromotionRuleStepInfo step1 = new PromotionRuleStepInfo();
                if (stepInfos != null && stepInfos.size() > 0) {
                    // Same step selection as the type 20 path, but the step's discount is also
                    // copied.
                    for (int discount = 0; discount < stepInfos.size(); ++discount) {
                        PromotionRuleStepInfo temp = stepInfos.get(discount);
                        if (total >= temp.money) {
                            step1.step = temp.step;
                            step1.money = temp.money;
                            step1.reduce_price = temp.reduce_price;
                            step1.discount = temp.discount;
                        }
                    }

                    if (step1.money == 0.0D) {
                        prePriceText.setVisibility(View.GONE);
                    } else {
                        prePriceText.setVisibility(View.VISIBLE);
                        // discount is in tenths, so 8 means 80% of the total. Example: 8 on 123.45
                        // gives 98.76, which is rounded up below to 98.80. The saving shown is
                        // then 24.65 and 98.80 is returned.
                        double discount1 = roundToCent(step1.discount * total / 10.0D);
                        PatchProxyResult roundResult = PatchProxy.proxy(new Object[]{discount1}, this, quickRedirect,
                                false, 10678, new Class[]{Double.TYPE}, Double.TYPE);
                        double temp1;
                        if (roundResult.isSupported) {
                            temp1 = (Double) roundResult.result;
                        } else {
                            // round the discounted price up to a multiple of ten cents
                            BigDecimal cents = new BigDecimal(discount1 * 100.0D);
                            // setScale mode 4 rounds half up, and only the integer part of the
                            // cents string is used. Its last digit is set to 0, and 10 is added
                            // back when that digit was not 0: 9876 becomes 9880, while 9870 stays
                            // 9870.
                            String[] parts = cents.setScale(2, 4).toString().split("\\.");
                            if (parts.length == 2) {
                                String whole = parts[0];
                                String roundedDown = whole.substring(0, whole.length() - 1) + "0";
                                cents = new BigDecimal(roundedDown);
                                if (!"0".equals(whole.substring(whole.length() - 1, whole.length()))) {
                                    cents = cents.add(BigDecimal.valueOf(10L));
                                }
                            }
                            temp1 = roundToCent(cents.doubleValue() / 100.0D);
                        }
                        double discountTotal = roundToCent(subtractPrices(total, temp1));
                        preSymbol2 = String.valueOf(currencySymbol) + padToTwoDecimals(formatPrice(discountTotal));
                        total = temp1;
                    }
                }

                prePriceText.setText(preSymbol2);
            }

            return padToTwoDecimals(formatPrice(total));
        }
    }

    /**
     * Adds with BigDecimal on values scaled by 1000, so 0.1 + 0.2 returns 0.3 instead of the plain
     * double sum 0.30000000000000004. When both inputs are zero it returns 0 directly.
     */
    private static double addPrices(double v1, double v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v1, v2}, null, quickRedirect, true, 10672,
                new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        } else {
            return v1 != 0.0D || v2 != 0.0D ? (new BigDecimal(v1 * 1000.0D)).add(new BigDecimal(v2 * 1000.0D)).doubleValue() / 1000.0D : 0.0D;
        }
    }

    /**
     * Uses the same scaling as addPrices, subtracting v2 from v1. Example: 0.3 - 0.1 gives 0.2
     * instead of 0.19999999999999998.
     */
    private static double subtractPrices(double v1, double v2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v1, v2}, null, quickRedirect, true, 10673,
                new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        } else {
            return v1 != 0.0D || v2 != 0.0D ? (new BigDecimal(v1 * 1000.0D)).subtract(new BigDecimal(v2 * 1000.0D)).doubleValue() / 1000.0D : 0.0D;
        }
    }

    /**
     * Zero becomes "0.00". Other values are rounded to cents and printed with String.valueOf, so
     * 12.5 gives "12.5" and relies on padToTwoDecimals for the second digit.
     */
    private String formatPrice(double price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, quickRedirect, false, 10675,
                new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return price == 0.0D ? "0.00" : String.valueOf(roundToCent(price));
        }
    }

    /**
     * Rounds to the nearest cent by applying Math.round to value times 100. Example: 12.346
     * becomes 1235 cents, so 12.35.
     */
    private static double roundToCent(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, quickRedirect, true, 10676,
                new Class[]{Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        } else {
            double rounded = (double) Math.round(value * 100.0D);
            return rounded / 100.0D;
        }
    }

    /**
     * Appends a 0 when exactly one digit follows the dot, so "12.5" becomes "12.50". Strings
     * without a dot, such as "0", come back unchanged.
     */
    private String padToTwoDecimals(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, quickRedirect, false, 10677,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String[] temp = price.split("\\.");
            if (temp.length != 2) {
                return price;
            } else {
                return temp[1].length() == 1 ? price + "0" : price;
            }
        }
    }

    /**
     * true opens the cart panel: it turns on the activity mask, shows the panel and backdrop, and
     * points the arrow down. false reverses all of these and also hides the keyboard. Nothing
     * happens without an attached activity, which must be a GiftCardGuanActivity.
     */
    public final void setCartVisible(boolean animate) {
        if (PatchProxy.proxy(new Object[]{animate ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 10681,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() != null) {
            if (animate) {
                ((GiftCardGuanActivity) getActivity()).setMaskVisible(true);
                cartListOperaLayout.setVisibility(View.VISIBLE);
                transparentBackground.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.drawable.arrow_blank_down);
            } else {
                ((GiftCardGuanActivity) getActivity()).setMaskVisible(false);
                cartListOperaLayout.setVisibility(View.GONE);
                transparentBackground.setVisibility(View.GONE);
                arrowImage.setImageResource(R.drawable.arrow_blank_up);
                KeyboardUtils.hideKeyboardFromFocus(mContext);
            }

        }
    }

    /**
     * Copies the first product's img_type onto every later product. Example: [3, 1, 2] becomes [3,
     * 3, 3]. Null or empty lists are left alone.
     */
    private void syncImgTypes(List<ECardEntity> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, quickRedirect, false, 10692, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (products != null && !products.isEmpty()) {
            int imgType = 0;

            for (int i = 0; i < products.size(); ++i) {
                if (i == 0) {
                    imgType = products.get(i).img_type;
                } else {
                    products.get(i).img_type = imgType;
                }
            }

        }
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_card;
    }

    /**
     * Base type of uiHandler. initView sets activityRef so the handler reaches the activity only
     * weakly.
     */
    static class ActivityHandler extends Handler {

        public static ChangeQuickRedirect quickRedirect;
        WeakReference<GiftCardGuanActivity> activityRef;
    }

    /**
     * Offsets grid items by adapter view type, using an edgeSpacing of 4 dp converted to pixels.
     */
    private class MarginDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect quickRedirect;
        private int edgeSpacing;

        MarginDecoration(Context context) {
            edgeSpacing = CommonUtils.dp2px(context, 4);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, quickRedirect, false, 10711,
                    new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int itemViewType = parent.getAdapter().getItemViewType(position);
            switch (itemViewType) {
                // Type 0, and any type other than 1, 2 and 5, gets no offset.
                case 0:
                    return;
                case 1:
                    // Each type 1 cell gets half the spacing on both sides, so two neighbouring
                    // cells end up a full spacing apart. It also gets a full spacing above.
                    outRect.set(edgeSpacing / 2, edgeSpacing, edgeSpacing / 2, 0);
                    return;
                case 2:
                    outRect.set(0, edgeSpacing, 0, 0);
                    return;
                default:
                    switch (itemViewType) {
                        case 5:
                            outRect.set(0, edgeSpacing, 0, 0);
                            break;
                        default:
                            return;
                    }
            }
        }
    }
}
