/*
 * Shopping-cart screen: it loads the cart through request objects, rebuilds three stacked sections
 * (collection promotions, ordinary shops, disabled items) from cartInfo, and keeps a three-level
 * checkbox tree in step. Promotion and shop checkboxes carry their entity as the view tag, product
 * boxes are read back the same way, and all are registered in collectionBoxes, shopBoxes or
 * productBoxes. fillCart empties and refills these lists, and refreshCheckStates then derives shop
 * boxes from product boxes and promotion boxes from shop boxes. checkShop, checkPromotion and
 * onProductChecked push a toggle down to child boxes with their listeners detached and, outside
 * edit mode, report it with a check request. Edit mode swaps the bottom bar for move-to-favorites
 * and delete actions, and leaving it by the title button uploads changed quantities; color/size,
 * gift and coupon fragments share one overlay container that the back key closes first.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.CartProductCallback;
import com.dangdang.buy2.callback.DoneCallback;
import com.dangdang.buy2.callback.ProductCheckCallback;
import com.dangdang.buy2.callback.ProductCountCallback;
import com.dangdang.buy2.callback.ProductSelectCallback;
import com.dangdang.buy2.callback.PromotionCallback;
import com.dangdang.buy2.fragment.CartCouponFragment;
import com.dangdang.buy2.fragment.FragmentColorSize;
import com.dangdang.buy2.fragment.FragmentGift;
import com.dangdang.buy2.widget.NewCartGiftItem;
import com.dangdang.buy2.widget.NewCartItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.core.ui.pulltorefresh.PtrClassicFrameLayout;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageDisplayer;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CartCoupon;
import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.CollectPromotion;
import com.dangdang.model.CouponItem;
import com.dangdang.model.PageHead;
import com.dangdang.model.PageTail;
import com.dangdang.model.Promotion;
import com.dangdang.model.ShopEntity;
import com.dangdang.request.CartBalanceRequest;
import com.dangdang.request.CartCheckRequest;
import com.dangdang.request.CartCouponRequest;
import com.dangdang.request.CartItemRequest;
import com.dangdang.request.CartListProductOperate;
import com.dangdang.request.CartMoveLoveRequest;
import com.dangdang.request.CartPageRequest;
import com.dangdang.request.CartStateRequest;
import com.dangdang.loginplug.request.CartSyncRequest;
import com.dangdang.request.CartUpdateItemCountRequest;
import com.dangdang.util.CustomDialog;
import com.dangdang.util.DialogUtil;
import com.dangdang.util.ToastUtil;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;

/**
 * Receives product, count, gift and check callbacks from the NewCartItem and NewCartGiftItem rows
 * it builds, since addProductItem registers this activity with each row. Whether getParent() is
 * null decides how it runs: standalone it shows a back arrow and finishes on back, hosted it hides
 * the arrow and switches to tab 0 instead.
 */
public class CartActivity extends NormalActivity implements View.OnClickListener,
        CartProductCallback, ProductSelectCallback, ProductCountCallback, PromotionCallback, ProductCheckCallback
{

    private ImageView backImage;
    RelativeLayout titleLayout;
    TextView titleName;
    PtrClassicFrameLayout refreshFrame;
    private LinearLayout loginLayout;
    LinearLayout hasDataLayout;
    LinearLayout collectionContainer;
    LinearLayout shopContainer;
    LinearLayout disableContainer;
    LayoutInflater inflater;
    LinearLayout emptyLayout;
    TextView recoTitle;
    private Button nullButton;
    private Button myCollectButton;
    /**
     * The normal bar (all-check, totals, submit) and bottomEditLayout below are shown one at a
     * time; updateBottomBar hides the other with INVISIBLE, so it keeps its space in the layout.
     */
    LinearLayout bottomNormalLayout;
    private CheckBox normalAllCheck;
    TextView normalAllCheckText;
    TextView festivalText;
    ImageView festivalImage;
    TextView totalText;
    TextView totalPriceText;
    TextView submitText;

    private CheckBox editAllCheck;
    private TextView bottomCollectText;
    private TextView bottomDeleteText;

    Handler handler = new Handler();
    /**
     * True while the gift fragment is on screen; onKeyDown checks it first, so back closes the
     * gift overlay before color/size, coupon or edit mode.
     */
    private boolean giftShowing = false;
    /**
     * When true, checkItems sends nothing to the server and updateCountText writes the edit-bar
     * labels; fillCart resets it to false on every rebuild, and the right title button and the
     * back key toggle it.
     */
    boolean editMode = false;
    private LinearLayout bottomEditLayout;
    TextView editTitleText;

    private DDApplication ddApplication;
    /**
     * Set by onProductSelected and cleared by hideColorSize; second in onKeyDown's back order.
     */
    private boolean colorSizeShowing = false;
    /**
     * Set by showCartCoupon and cleared by hideCoupon; third in onKeyDown's back order.
     */
    private boolean couponShowing = false;
    /**
     * One-shot switch read by onResume: onActivityResult may clear it to skip the next reload, and
     * onResume sets it back to true right after reading it, so only one resume is skipped.
     */
    private boolean needRefresh = true;

    /**
     * Checkboxes of collection-promotion title bars, each tagged with its CollectPromotion;
     * emptied and refilled by fillCart.
     */
    ArrayList<CheckBox> collectionBoxes = new ArrayList<CheckBox>();
    /**
     * Shop title checkboxes, each tagged with its ShopEntity; holds the boxes of collection shops,
     * ordinary shops and disabled shops alike, since every shop bar built in this class adds its
     * box here.
     */
    ArrayList<CheckBox> shopBoxes = new ArrayList<CheckBox>();
    /**
     * Product checkboxes, read back with their tag cast to CartProductEntity and added through
     * addProductBox. Counts, selected ids, the all-selected state and the presale check are all
     * computed from this list, so a product counts as selected only if its box is here.
     */
    ArrayList<CheckBox> productBoxes = new ArrayList<CheckBox>();
    /**
     * Row objects added through addCartItem; used to switch each row's edit mode and to read
     * edited quantities when edit mode ends.
     */
    ArrayList<NewCartItem> cartItems = new ArrayList<NewCartItem>();
    /**
     * Coupon entry views of enabled shops only, each tagged with its ShopEntity; showCouponViews
     * makes the ones whose shop has coupons visible.
     */
    ArrayList<TextView> couponViews = new ArrayList<TextView>();
    /**
     * Distinct shop ids for the coupon query, capped at 10 entries; disabled shops are recorded
     * too, because addShopTitle adds the id before it looks at the enable flag.
     */
    ArrayList<String> shopIds = new ArrayList<String>();
    /**
     * Coupons per shop, emptied by fillCart before the coupon request; showCartCoupon and
     * showCouponViews read whatever it holds at the time.
     */
    ArrayList<CartCoupon> cartCoupons = new ArrayList<CartCoupon>();

    PriceFormatter priceFormatter = PriceFormatter.getInstance();
    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Set in onCreate to one of two values depending on whether the activity is standalone or
     * hosted.
     */
    private String pageTag = "";

    /**
     * Cart data the fill methods render; fillCart, fillShopList, fillDisableList, submit and the
     * clear action read it, so it must be set before they run.
     */
    CartInfoEntity cartInfo;

    /**
     * Binds views, wires click and check listeners and picks standalone or hosted mode; the cart
     * itself is first loaded in onResume, because needRefresh starts true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cart);

        inflater = LayoutInflater.from(this);
        ddApplication = (DDApplication) getApplication();

        setTitleInfo(getString(R.string.cart_bar_title));
        backImage = (ImageView) findViewById(R.id.normal_title_back);
        titleLayout = (RelativeLayout) findViewById(R.id.normal_title_layout);
        titleName = (TextView) findViewById(R.id.normal_title_name);
        // The edit button is created on the right of the title bar and starts hidden; postView
        // queues a ViewLayoutRunnable for it as for the other posted views.
        editTitleText = this.setTitleOperateRight(R.string.cart_edit_text, -1);
        editTitleText.setVisibility(View.GONE);
        postView(editTitleText);

        refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.refresh_frame);
        loginLayout = (LinearLayout) findViewById(R.id.cart_login_layout);
        normalAllCheck = (CheckBox) findViewById(R.id.normal_all_chk);
        hasDataLayout = (LinearLayout) findViewById(R.id.has_data_layout);
        // The three section containers are looked up inside hasDataLayout, which stacks
        // collections, ordinary shops and disabled items.
        collectionContainer = (LinearLayout) hasDataLayout.findViewById(R.id.collection_container);
        shopContainer = (LinearLayout) hasDataLayout.findViewById(R.id.shop_container);
        disableContainer = (LinearLayout) hasDataLayout.findViewById(R.id.disable_container);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        recoTitle = (TextView) findViewById(R.id.reco_title_tv);
        nullButton = (Button) findViewById(R.id.null_btn);
        myCollectButton = (Button) findViewById(R.id.my_collect_btn);

        bottomNormalLayout = (LinearLayout) findViewById(R.id.bottom_normal_layout);
        normalAllCheckText = (TextView) findViewById(R.id.normal_all_check_tv);
        festivalText = (TextView) findViewById(R.id.festival_tv);
        festivalImage = (ImageView) findViewById(R.id.festival_img);
        totalText = (TextView) findViewById(R.id.total_tv);
        totalPriceText = (TextView) findViewById(R.id.total_price_tv);
        submitText = (TextView) findViewById(R.id.submit_tv);

        bottomEditLayout = (LinearLayout) findViewById(R.id.bottom_edit_layout);
        editAllCheck = (CheckBox) findViewById(R.id.edit_all_chk);
        bottomCollectText = (TextView) findViewById(R.id.bottom_collect_tv);
        bottomDeleteText = (TextView) findViewById(R.id.bottom_delete_tv);

        nullButton.setOnClickListener(this);
        myCollectButton.setOnClickListener(this);
        submitText.setOnClickListener(this);

        bottomCollectText.setOnClickListener(this);
        bottomDeleteText.setOnClickListener(this);

        // Both all-check boxes share allCheckListener; updateAllCheckState later detaches and
        // reattaches it only on the box of the current mode while syncing that box's state.
        editAllCheck.setOnCheckedChangeListener(allCheckListener);
        normalAllCheck.setOnCheckedChangeListener(allCheckListener);

        postView(editAllCheck);
        postView(normalAllCheck);

        loginLayout.setOnClickListener(this);
        refreshFrame.a(new CartRefreshHandler(this));

        // No parent means the activity was started on its own: it registers doneCallback with the
        // application under its class name and shows the back arrow. Hosted, only the page tag and
        // the arrow differ.
        if (getParent() == null)
        {
            ddApplication.putRequest(CartActivity.class.getName(), doneCallback);
            pageTag = "CARTACTIVITY";
            backImage.setVisibility(View.VISIBLE);
        }
        else
        {
            pageTag = "CARTACTIVITYTAB";
            backImage.setVisibility(View.GONE);
        }
    }

    // 待View布局后处理
    private void postView(View view)
    {
        // Queues a ViewLayoutRunnable on the view's message queue, so it runs after the current
        // pass instead of during onCreate or row building; used for the all-check boxes, shop and
        // promotion checkboxes, coupon views and the promotion delete view.
        view.post(new ViewLayoutRunnable(this, view));
    }

    /**
     * These three bind helpers reattach a listener after a programmatic setChecked. Callers first
     * set the listener to null so setChecked fires nothing, then bind here; the box then carries a
     * ProductCheckListener, ShopCheckListener or PromotionCheckListener, which may be a different
     * class from the listener installed when the row was built.
     */
    private void bindProductCheck(CheckBox checkBox, CartProductEntity product)
    {
        checkBox.setOnCheckedChangeListener(new ProductCheckListener(this, product));
    }

    private void bindPromotionCheck(CheckBox checkBox, CollectPromotion collectPromotion)
    {
        checkBox.setOnCheckedChangeListener(new PromotionCheckListener(this, collectPromotion));
    }

    private void bindShopCheck(CheckBox checkBox, ShopEntity shop)
    {
        checkBox.setOnCheckedChangeListener(new ShopCheckListener(this, shop));
    }

    /**
     * Builds one product row, wires this activity as its select, product, count and limit
     * callback, and appends its view to the given container. The row is not put into cartItems or
     * productBoxes here; that happens only through addCartItem and addProductBox.
     */
    private void addProductItem(CartProductEntity product, LinearLayout container)
    {
        NewCartItem cartItem = new NewCartItem(CartActivity.this);
        cartItem.fillProduct(product);
        cartItem.setProductSelectCallback(CartActivity.this);
        cartItem.setCartProductCallback(CartActivity.this);
        cartItem.setCountListener(CartActivity.this);
        cartItem.setLimitListener(CartActivity.this);

        container.addView(cartItem.getView());

        // 加赠品
        int stock = product.getStock();
        boolean isEbook = product.isEbook();
        // A gift row is built only for in-stock products that are not ebooks: stock 3 with isEbook
        // false gets one, stock 0 or an ebook gets none. The gift item receives the container
        // instead of being added to it here.
        if (stock > 0 && !isEbook)
        {
            NewCartGiftItem giftItem = new NewCartGiftItem(CartActivity.this);
            giftItem.setContainer(container);
            giftItem.fillPromotions(product);
            giftItem.setGiftListener(CartActivity.this);
        }
    }

    /**
     * Inflates a shop title bar and appends it to the container. The enable flag separates
     * ordinary shops from disabled ones: only enabled shops register their coupon view and show a
     * checkbox, but every shop's checkbox is still added to shopBoxes and its id offered to
     * shopIds.
     */
    private void addShopTitle(ShopEntity shop, LinearLayout container, boolean enable)
    {
        RelativeLayout shopTitleLayout = (RelativeLayout) inflater.inflate(R.layout.shop_title_bar, null);
        TextView nameText = (TextView) shopTitleLayout.findViewById(R.id.shop_name_tv);
        CheckBox chkBox = (CheckBox) shopTitleLayout.findViewById(R.id.shop_chk);
        postView(chkBox);
        ImageView arrowImage = (ImageView) shopTitleLayout.findViewById(R.id.shop_arrow_img);
        TextView couponText = (TextView) shopTitleLayout.findViewById(R.id.coupon_tv);
        postView(couponText);
        // The shop tag lets showCouponViews match this view to a CartCoupon by shop id.
        couponText.setTag(shop);
        couponText.setOnClickListener(new ShopCouponClickListener(this, shop));
        if (enable)
        {
            couponViews.add(couponText);
        }

        String shopId = shop.getShopId();

        // A blank id or "0" hides the arrow; openShop ignores the same ids, so the arrow appears
        // only where tapping can open a store.
        if (ImageUtils.isBlank(shopId) || "0".equals(shopId))
        {
            arrowImage.setVisibility(View.GONE);
        }
        else
        {
            arrowImage.setVisibility(View.VISIBLE);
        }

        // Keeps shopIds distinct and at most 10 long: with 10 ids already stored, an 11th new shop
        // is left out of the coupon query.
        if (shopIds != null && !shopIds.contains(shopId) && shopIds.size() < 10)
        {
            shopIds.add(shopId);
        }

        if (enable)
        {
            chkBox.setVisibility(View.VISIBLE);// 店铺选择框
        }
        else
        {// 失效
            // INVISIBLE rather than GONE keeps the checkbox's space, so disabled shop names stay
            // aligned with enabled ones.
            chkBox.setVisibility(View.INVISIBLE);
            shopTitleLayout.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }

        nameText.setText(shop.getShopName());
        chkBox.setTag(shop);
        // Registered even when invisible, so selectAll and refreshCheckStates also set the boxes
        // of disabled shops.
        shopBoxes.add(chkBox);

        chkBox.setOnCheckedChangeListener(new ShopCheckChangeListener(this, shop));

        shopTitleLayout.setOnClickListener(new ShopTitleClickListener(this, shop));

        container.addView(shopTitleLayout);
    }

    /**
     * Starts LoginActivity with request code 100 and the given ACTION extra. When hosted, the
     * parent activity starts it, so the result is delivered to the parent; standalone,
     * onActivityResult here handles code 100.
     */
    private void startLogin(String from)
    {
        Intent intent = new Intent();
        intent.setClass(CartActivity.this, LoginActivity.class);
        intent.putExtra("activity_id", LoginActivity.class.getName());
        intent.putExtra("ACTION", from);
        if (CartActivity.this.getParent() == null)
        {
            AppLogger.info("DangDang", "CartActivity.this.getParent() == null");
            startActivityForResult(intent, 100);
        }
        else
        {
            AppLogger.info("DangDang", "CartActivity.this.getParent() != null");
            CartActivity.this.getParent().startActivityForResult(intent, 100);
        }
    }

    /**
     * Reports a check change for comma-joined item ids with no loading indicator; in edit mode
     * selection stays local and nothing is sent. batchIds is passed through as given, and every
     * call in this class passes an empty string.
     */
    private void checkItems(String itemIds, String batchIds, boolean check)
    {
        // 编辑模式不自动勾选
        if (!editMode)
        {
            CartCheckRequest request = new CartCheckRequest(CartActivity.this, itemIds, batchIds, check);
            request.setShowLoading(false);
            request.execute(new CartCheckListener(this, request), false);
        }
    }

    /**
     * Reloads the whole cart; showLoading decides whether a loading indicator is shown, and
     * CartLoadListener receives the request to handle the response.
     */
    private void loadCart(boolean showLoading)
    {
        CartListProductOperate request = new CartListProductOperate(CartActivity.this);
        request.setShowLoading(showLoading);
        request.execute(new CartLoadListener(this, request), false);
    }

    /**
     * Updates the title button text and every row's edit state. Callers flip editMode before
     * calling, so when entering edit mode selectAll(false) clears all boxes locally and sends no
     * check request. The bottom bar is switched from the editMode field, not from the argument.
     */
    private void applyEditMode(boolean edit)
    {
        editTitleText.setText(edit ? R.string.cart_edit_ok_text : R.string.cart_edit_text);
        if (edit)
        {
            selectAll(!edit);
        }
        if (cartItems != null && !cartItems.isEmpty())
        {
            for (NewCartItem cartItem : cartItems)
            {
                if (cartItem != null)
                {
                    cartItem.setEditMode(edit);
                }
            }
        }
        updateBottomBar(editMode);
    }

    /**
     * Sets every promotion, shop and product box to the same state, then recounts. Each box is
     * changed with its listener detached, otherwise every setChecked would start its own per-box
     * cascade and request; outside edit mode a single check request then covers the result.
     */
    final void selectAll(boolean check)
    {
        if (collectionBoxes != null && !collectionBoxes.isEmpty())
        {
            for (CheckBox checkBox : collectionBoxes)
            {
                if (checkBox != null)
                {
                    CollectPromotion collectPromotion = (CollectPromotion) checkBox.getTag();
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(check);
                    bindPromotionCheck(checkBox, collectPromotion);
                }
            }
        }

        if (shopBoxes != null && !shopBoxes.isEmpty())
        {
            for (CheckBox checkBox : shopBoxes)
            {
                if (checkBox != null)
                {
                    ShopEntity shop = (ShopEntity) checkBox.getTag();
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(check);
                    bindShopCheck(checkBox, shop);
                }
            }
        }

        if (productBoxes != null && !productBoxes.isEmpty())
        {
            for (CheckBox checkBox : productBoxes)
            {
                if (checkBox != null)
                {
                    CartProductEntity product = (CartProductEntity) checkBox.getTag();
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(check);
                    bindProductCheck(checkBox, product);
                }
            }
        }

        // Counts are refreshed from productBoxes after all boxes changed, so the label matches the
        // new selection.
        updateCountText();

        // 非编辑模式需要调用接口
        if (!editMode)
        {
            // getSelectedItemIds lists only checked boxes, so with check true this sends every
            // product's item id, and with check false it sends an empty id string.
            checkItems(getSelectedItemIds(), "", check);
        }
    }

    /**
     * Recounts first so the bar about to show carries current numbers, then shows the edit or
     * normal bar for the given mode.
     */
    final void updateBottomBar(boolean edit)
    {
        updateCountText();// 更新购物车数目

        if (edit)
        {
            bottomEditLayout.setVisibility(View.VISIBLE);
            bottomNormalLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            bottomEditLayout.setVisibility(View.INVISIBLE);
            bottomNormalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derives parent boxes from children in two passes: shops from products, then promotions from
     * shops, because the second pass reads the shop states the first just wrote. Afterwards the
     * all-check box and the count label are refreshed. It sends no request; it only mirrors
     * product selection upward.
     */
    final void refreshCheckStates()
    {
        // 1、先通过商品列表设置店铺的选中状态
        if (shopBoxes != null && !shopBoxes.isEmpty())
        {// 店铺
            for (CheckBox shopBox : shopBoxes)
            {
                if (shopBox == null)
                {
                    continue;
                }

                ShopEntity shop = (ShopEntity) shopBox.getTag();
                if (shop == null)
                {
                    continue;
                }

                // A shop ends up checked only if it has products, productBoxes is not empty, and
                // every one of its products that has a matching box is checked; products with no
                // box are skipped. Example: products A checked and B unchecked give false, and the
                // loop stops at B.
                boolean check;
                ArrayList<CartProductEntity> products = shop.getProductList();
                if (products != null && !products.isEmpty())
                {
                    if (productBoxes != null && !productBoxes.isEmpty())
                    {
                        check = true;
                        for (CartProductEntity product : products)
                        {
                            if (product == null)
                            {
                                continue;
                            }
                            for (CheckBox productBox : productBoxes)
                            {
                                if (productBox == null)
                                {
                                    continue;
                                }
                                // Boxes are matched to products with equals on the tagged entity,
                                // and the first matching box decides for that product.
                                CartProductEntity entity = (CartProductEntity) productBox.getTag();
                                if (entity != null && product.equals(entity))
                                {
                                    check = productBox.isChecked() && check;

                                    break;
                                }
                            }

                            // 一旦有一个非选中状态，就表示为未选中
                            if (!check)
                            {
                                break;
                            }
                        }
                    }
                    else
                    {
                        check = false;
                    }
                }
                else
                {
                    check = false;
                }

                // Both branches detach the listener before setChecked so deriving the state does
                // not start the shop cascade again or send a request.
                if (check)
                {
                    shopBox.setOnCheckedChangeListener(null);
                    shopBox.setChecked(true);
                    bindShopCheck(shopBox, shop);
                }
                else
                {
                    shopBox.setOnCheckedChangeListener(null);
                    shopBox.setChecked(false);
                    bindShopCheck(shopBox, shop);
                }
            }
        }

        // 2、再通过店铺列表设置收藏夹套餐的选中状态
        if (collectionBoxes != null && !collectionBoxes.isEmpty())
        {// 收藏夹商品
            for (CheckBox collectionBox : collectionBoxes)
            {
                if (collectionBox == null)
                {
                    continue;
                }

                CollectPromotion collection = (CollectPromotion) collectionBox.getTag();
                if (collection == null)
                {
                    continue;
                }

                // Promotions with no shops keep their current box state, since the loop skips
                // them.
                ArrayList<ShopEntity> shops = collection.getShopList();
                if (shops == null || shops.isEmpty())
                {
                    continue;
                }

                // uncheck stays false throughout, so each matched checked shop sets check to true
                // and an unchecked one sets it false and ends the loop. The result is true only
                // when every shop of the promotion that has a box is checked.
                boolean check = true;
                boolean uncheck = false;
                if (shops != null && !shops.isEmpty())
                {
                    if (shopBoxes != null && !shopBoxes.isEmpty())
                    {
                        check = true;
                        uncheck = false;
                        for (ShopEntity shop : shops)
                        {
                            if (shop == null)
                            {
                                continue;
                            }
                            for (CheckBox shopBox : shopBoxes)
                            {
                                if (shopBox == null)
                                {
                                    continue;
                                }
                                ShopEntity entity = (ShopEntity) shopBox.getTag();
                                if (entity != null && shop.equals(entity))
                                {
                                    if (shopBox.isChecked())
                                    {
                                        if (uncheck)
                                        {
                                            check = false;
                                        }
                                        else
                                        {
                                            check = true;
                                        }
                                    }
                                    else
                                    {
                                        check = false;
                                    }

                                    break;
                                }
                            }

                            // 一旦有一个非选中状态，就表示为未选中
                            if (!check)
                            {
                                break;
                            }
                        }
                    }
                    else
                    {
                        check = false;
                    }
                }
                else
                {
                    check = false;
                }

                if (check)
                {
                    collectionBox.setOnCheckedChangeListener(null);
                    collectionBox.setChecked(true);
                    bindPromotionCheck(collectionBox, collection);
                }
                else
                {
                    collectionBox.setOnCheckedChangeListener(null);
                    collectionBox.setChecked(false);
                    bindPromotionCheck(collectionBox, collection);
                }
            }
        }

        // The all-check box and the count text are updated last, after both passes have settled.
        updateAllCheckState();

        updateCountText();
    }

    /**
     * The number is the summed quantity of checked products, not the number of rows. Both edit-bar
     * labels show it as is; the submit label caps it at 99+, so 7 shows 7 and 120 shows 99+.
     */
    private void updateCountText()
    {
        int count = getSelectedCount();
        if (editMode)
        {
            String removeFromCart = getString(R.string.cart_edit_remove_text, count);
            String delete = getString(R.string.cart_edit_del_text, count);
            bottomCollectText.setText(removeFromCart);
            bottomDeleteText.setText(delete);
        }
        else
        {
            String submitAll;
            if (count >= 100)
            {
                submitAll = getString(R.string.cart_submit_all, "99+");
            }
            else
            {
                submitAll = getString(R.string.cart_submit_all, count);
            }
            submitText.setText(submitAll);
        }
    }

    /**
     * Rebuilds the ordinary-shop section from cartInfo.getShopList(): a section header, then per
     * shop a title bar and its product rows with thin dividers between them, and a section divider
     * between shops. Shops with no products get no title bar or rows.
     */
    final void fillShopList()
    {
        ArrayList<ShopEntity> shops = cartInfo.getShopList();
        if (shops != null && !shops.isEmpty())
        {
            shopContainer.setVisibility(View.VISIBLE);
            // Only views are removed here; the box, item and id lists are emptied by fillCart, not
            // by this method.
            shopContainer.removeAllViews();

            ArrayList<CollectPromotion> collectPromotions = cartInfo.getCollectPromotionList();
            View sectionView = inflater.inflate(R.layout.new_cart_section, null);
            View topLine = sectionView.findViewById(R.id.top_line);
            shopContainer.addView(sectionView);

            // The header's top line is hidden when there is no collection section above it.
            if (collectPromotions == null || collectPromotions.isEmpty())
            {
                topLine.setVisibility(View.GONE);
            }

            int shopSize = shops.size();
            for (int i = 0; i < shopSize; i++)
            {
                ShopEntity shop = shops.get(i);
                if (shop == null)
                {
                    continue;
                }
                ArrayList<CartProductEntity> products = shop.getProductList();
                if (products != null && !products.isEmpty())
                {
                    addShopTitle(shop, shopContainer, true);
                    int productSize = products.size();
                    for (int j = 0; j < productSize; j++)
                    {
                        CartProductEntity product = products.get(j);
                        addProductItem(product, shopContainer);
                        // Dividers go only between rows: 3 products give 2 dividers, 1 product
                        // gives none.
                        if (productSize > 1 && j < productSize - 1)
                        {
                            View divider = inflater.inflate(R.layout.new_cart_products_divider, null);
                            shopContainer.addView(divider);
                        }
                    }

                    // Compares with the raw list index, so a separator follows each shop with
                    // products except one at the last index.
                    if (shopSize > 1 && i < shopSize - 1)
                    {
                        View divider = inflater.inflate(R.layout.new_cart_section, null);
                        shopContainer.addView(divider);
                    }
                }
            }
        }
        else
        {
            shopContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the disabled section with a header, grey shop bars whose checkboxes are invisible,
     * product rows, and a footer whose clear button routes to onClick.
     */
    final void fillDisableList()
    {
        ArrayList<ShopEntity> shops = cartInfo.getDisableShopList();
        if (shops != null && !shops.isEmpty())
        {
            disableContainer.setVisibility(View.VISIBLE);
            disableContainer.removeAllViews();

            // 填充头部局部
            View topView = inflater.inflate(R.layout.disable_cart_top_layout, null);
            disableContainer.addView(topView);

            // 添加失效商品
            for (ShopEntity shop : shops)
            {
                ArrayList<CartProductEntity> products = shop.getProductList();
                if (products != null && !products.isEmpty())
                {
                    // Passing false keeps these shops' coupon views out of couponViews, while
                    // their boxes and ids are still registered.
                    addShopTitle(shop, disableContainer, false);
                    int productSize = products.size();
                    for (int i = 0; i < productSize; i++)
                    {
                        CartProductEntity product = products.get(i);
                        addProductItem(product, disableContainer);
                        if (productSize > 1 && i < productSize - 1)
                        {
                            View divider = inflater.inflate(R.layout.new_cart_products_divider, null);
                            disableContainer.addView(divider);
                        }
                    }
                }
            }

            // 填充尾部局部
            View bottomView = inflater.inflate(R.layout.disable_cart_bottom_layout, null);
            // The clear view uses this activity as listener, so taps arrive in onClick under
            // clear_tv.
            TextView clearText = (TextView) bottomView.findViewById(R.id.clear_tv);
            clearText.setOnClickListener(CartActivity.this);
            disableContainer.addView(bottomView);
        }
        else
        {
            // With nothing disabled, the section is only emptied; its visibility is left as it
            // was.
            disableContainer.removeAllViews();
        }
    }

    /**
     * Sums product quantities of checked boxes: two checked rows with quantities 2 and 3 give 5.
     */
    private int getSelectedCount()
    {
        int count = 0;
        if (productBoxes != null && !productBoxes.isEmpty())
        {
            for (CheckBox checkBox : productBoxes)
            {
                if (checkBox.isChecked())
                {
                    CartProductEntity product = (CartProductEntity) checkBox.getTag();
                    if (product != null)
                    {
                        count += product.getProductCount();
                    }
                }
            }
        }

        return count;
    }

    /**
     * Joins the cart item ids of checked products with commas and drops the trailing one: ids 11
     * and 12 give "11,12". Nothing checked gives an empty string.
     */
    private String getSelectedItemIds()
    {
        StringBuffer buffer = new StringBuffer();
        String selectedItemIds = "";
        if (productBoxes != null && !productBoxes.isEmpty())
        {
            for (CheckBox checkBox : productBoxes)
            {
                if (checkBox.isChecked())
                {
                    CartProductEntity product = (CartProductEntity) checkBox.getTag();
                    if (product != null)
                    {
                        AppLogger.info("DangDang", "选中的品->" + product.getProductName());
                        buffer.append(product.getCartProductItemId()).append(",");
                    }
                }
            }

            selectedItemIds = buffer.toString();
            if (!ImageUtils.isBlank(selectedItemIds))
            {
                if (selectedItemIds.endsWith(","))
                {
                    selectedItemIds = selectedItemIds.substring(0, selectedItemIds.length() - 1);
                }

                AppLogger.info("DangDang", "选中品ids->" + selectedItemIds);
            }
        }

        return selectedItemIds;
    }

    /**
     * Same steps as getSelectedItemIds but with product ids instead of cart item ids; moving to
     * favorites sends both lists.
     */
    private String getSelectedProductIds()
    {
        StringBuffer buffer = new StringBuffer();
        String selectedItemIds = "";
        if (productBoxes != null && !productBoxes.isEmpty())
        {
            for (CheckBox checkBox : productBoxes)
            {
                if (checkBox.isChecked())
                {
                    CartProductEntity product = (CartProductEntity) checkBox.getTag();
                    if (product != null)
                    {
                        buffer.append(product.getProductId()).append(",");
                    }
                }
            }

            selectedItemIds = buffer.toString();
            if (!ImageUtils.isBlank(selectedItemIds))
            {
                if (selectedItemIds.endsWith(","))
                {
                    selectedItemIds = selectedItemIds.substring(0, selectedItemIds.length() - 1);
                }

                AppLogger.info("DangDang", "选中品product ids->" + selectedItemIds);
            }
        }

        return selectedItemIds;
    }

    /**
     * Starts the balance request with the default loading behavior; CartBalanceListener receives
     * the request to handle the response.
     */
    final void requestBalance()
    {
        CartBalanceRequest request = new CartBalanceRequest(CartActivity.this);
        request.execute(new CartBalanceListener(this, request), false);
    }

    /**
     * True as soon as one checked product is presale; submit then shows a confirmation dialog
     * instead of requesting balance directly.
     */
    private boolean hasPresaleSelected()
    {
        if (productBoxes != null && !productBoxes.isEmpty())
        {
            for (CheckBox checkBox : productBoxes)
            {
                if (checkBox.isChecked())
                {
                    CartProductEntity product = (CartProductEntity) checkBox.getTag();
                    if (product != null && product.isPresale())
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Syncs only the all-check box of the current mode, with its listener detached so the change
     * does not trigger select-all.
     */
    private void updateAllCheckState()
    {
        if (editMode)
        {
            editAllCheck.setOnCheckedChangeListener(null);
            editAllCheck.setChecked(isAllSelected() ? true : false);
            editAllCheck.setOnCheckedChangeListener(allCheckListener);
        }
        else
        {
            normalAllCheck.setOnCheckedChangeListener(null);
            normalAllCheck.setChecked(isAllSelected() ? true : false);
            normalAllCheck.setOnCheckedChangeListener(allCheckListener);
        }
    }

    /**
     * False when productBoxes is empty, so an empty cart never shows the all box checked; null
     * entries are skipped, and the loop stops at the first unchecked box.
     */
    private boolean isAllSelected()
    {
        if (productBoxes != null && !productBoxes.isEmpty())
        {
            boolean all = true;
            for (CheckBox checkBox : productBoxes)
            {
                if (checkBox == null)
                {
                    continue;
                }
                all = checkBox.isChecked() && all ? true : false;
                if (!all)
                {
                    break;
                }
            }

            return all;
        }

        return false;
    }

    /**
     * Created as a field initializer, so it already exists when onCreate attaches it to both
     * all-check boxes.
     */
    private CompoundButton.OnCheckedChangeListener allCheckListener = new AllCheckListener(this);

    /**
     * Joins shopIds with commas for CartCouponRequest: ["101","202"] becomes "101,202"; no ids
     * give an empty string, and fillCart then sends no coupon request.
     */
    final String getShopIdsString()
    {
        String shopIdsString = "";
        if (shopIds != null && !shopIds.isEmpty())
        {
            StringBuffer buffer = new StringBuffer();
            for (String shopId : shopIds)
            {
                buffer.append(shopId).append(",");
            }

            shopIdsString = buffer.toString();
            if (!ImageUtils.isBlank(shopIdsString))
            {
                if (shopIdsString.endsWith(","))
                {
                    shopIdsString = shopIdsString.substring(0, shopIdsString.length() - 1);
                }

                AppLogger.info("DangDang", "店铺ids->" + shopIdsString);
            }
        }

        return shopIdsString;
    }

    /**
     * Reload with the loading indicator; showGift(false) uses it after closing the gift overlay.
     */
    public final void refreshCart()
    {
        loadCart(true);
    }

    /**
     * Copies the new count into every row whose product has the same collect promotion type as the
     * changed product, including that product's own row. A blank type changes nothing. Only the
     * edit field text is set; no request is sent here.
     */
    @Override
    public final void onProductCountChanged(int newCount, CartProductEntity changedProduct)
    {
        AppLogger.info("DangDang", "套餐中的品->" + changedProduct.getProductName());

        String promotionType = changedProduct.getCollectPromotionType();
        if (cartItems != null && !cartItems.isEmpty() &&
                !ImageUtils.isBlank(promotionType))
        {
            for (NewCartItem item : cartItems)
            {
                if (item == null)
                {
                    continue;
                }
                CartProductEntity currentProduct = item.getProduct();
                if (currentProduct != null &&
                        promotionType.equals(currentProduct.getCollectPromotionType()))
                {
                    EditText countText = item.getCountEdit();
                    if (countText != null)
                    {
                        countText.setText(newCount + "");
                    }
                }
            }
        }
    }

    /**
     * Boxes and rows reach productBoxes and cartItems through these two methods; a null argument
     * is ignored.
     */
    public final void addProductBox(CheckBox box)
    {
        if (box != null && productBoxes != null)
        {
            productBoxes.add(box);
        }
    }

    public final void addCartItem(NewCartItem item)
    {
        if (item != null && cartItems != null)
        {
            cartItems.add(item);
        }
    }

    /**
     * Opens the color/size fragment in the shared overlay container, removing any fragment with
     * the same tag in the same transaction so only one instance exists.
     */
    @Override
    public final void onProductSelected(CartProductEntity product)
    {
        // 选择颜色尺寸按钮
        AppLogger.logEventFull(CartActivity.this, 1023, 6351, "", "0", 0, "");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);

        Fragment prev = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        if (prev != null)
        {
            ft.remove(prev);
        }
        // Adding to the back stack is why hideColorSize pops the stack after removing the
        // fragment.
        ft.addToBackStack(null);

        Fragment colorSizeFragment = new FragmentColorSize(product);

        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // has saved its state.
        ft.add(R.id.normal_extra_content_layout, colorSizeFragment, "color_size_fragment").commitAllowingStateLoss();

        colorSizeShowing = true;
    }

    /**
     * A gift choice from a row opens the gift overlay for that product and promotion.
     */
    @Override
    public final void onPromotionSelected(CartProductEntity product, Promotion promotion)
    {
        AppLogger.info("DangDang", "CartActivityentity,promotion->" + product + "," + promotion);
        showGift(true, product, promotion);
    }

    /**
     * Reports the single product's new state (nothing is sent in edit mode), then recomputes shop
     * and promotion boxes from the product boxes.
     */
    @Override
    public final void onProductChecked(CartProductEntity product, boolean isChecked)
    {
        AppLogger.info("DangDang", "CartActivity 操作的品->" + product);

        checkItems(product.getCartProductItemId(), "", isChecked);

        refreshCheckStates();
    }

    /**
     * Opens the coupon fragment for a shop with the coupon items of the first CartCoupon whose
     * shop id equals the shop's id. If the shop id is blank or no coupon matches, the fragment
     * gets null items.
     */
    public final void showCartCoupon(ShopEntity shop)
    {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);

        Fragment prev = getSupportFragmentManager().findFragmentByTag("cart_coupon_fragment");
        if (prev != null)
        {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        ArrayList<CouponItem> couponItems = null;
        if (cartCoupons != null && !cartCoupons.isEmpty())
        {
            String targetShopId = shop.getShopId();
            if (!ImageUtils.isBlank(targetShopId))
            {
                for (CartCoupon cartCoupon : cartCoupons)
                {
                    String shopId = cartCoupon.getShopId();
                    if (targetShopId.equals(shopId))
                    {
                        couponItems = cartCoupon.getCouponItems();
                        break;
                    }
                }
            }
        }

        Fragment couponFragment = new CartCouponFragment(shop, couponItems);

        ft.add(R.id.normal_extra_content_layout, couponFragment, "cart_coupon_fragment")
                .commitAllowingStateLoss();

        couponShowing = true;
    }

    /**
     * true opens the gift fragment for the product and promotion with a side animation and the
     * same replace-by-tag steps as the other overlays; false closes it and reloads the whole cart.
     */
    public final void showGift(boolean show, CartProductEntity product, Promotion promotion)
    {
        if (show)
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);

            Fragment prev = getSupportFragmentManager().findFragmentByTag("gift_fragment");
            if (prev != null)
            {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            Fragment giftFragment = new FragmentGift(CartActivity.this, product, promotion);

            ft.add(R.id.normal_extra_content_layout, giftFragment, "gift_fragment")
                    .commitAllowingStateLoss();

            giftShowing = true;
        }
        else
        {
            hideGift();
            refreshCart();
        }
    }

    /**
     * Removes the gift fragment and pops one back-stack entry pushed by showGift; once the
     * activity is finishing it does nothing, and the flag is cleared only on the non-finishing
     * path.
     */
    public final void hideGift()
    {
        if (!isFinishing())
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.left_in, R.anim.right_out);

            Fragment giftFragment = getSupportFragmentManager().findFragmentByTag("gift_fragment");
            if (giftFragment != null)
            {
                ft.remove(giftFragment).commitAllowingStateLoss();
            }

            if (fragmentManager.getBackStackEntryCount() > 0)
            {
                fragmentManager.popBackStackImmediate();
            }

            giftShowing = false;
        }
    }

    /**
     * Opens ChangeNumsActivity with the product as an extra under request code 1001;
     * onActivityResult then decides from its result whether the next resume reloads the cart.
     */
    @Override
    public final void onCartProductChanged(final CartProductEntity product)
    {
        if (product != null)
        {
            AppLogger.info("DangDang", "CartActivity 改变数量被点击...");
            Intent intent = new Intent(CartActivity.this, ChangeNumsActivity.class);
            intent.putExtra("cart_product_extra", product);
            startActivityForResult(intent, 1001);
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

    /**
     * Same steps as hideGift, for the color/size fragment.
     */
    public final void hideColorSize()
    {
        if (!isFinishing())
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);

            Fragment colorSizeFragment = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
            if (colorSizeFragment != null)
            {
                ft.remove(colorSizeFragment).commitAllowingStateLoss();
            }

            if (fragmentManager.getBackStackEntryCount() > 0)
            {
                fragmentManager.popBackStackImmediate();
            }

            colorSizeShowing = false;
        }
    }

    /**
     * Same steps as hideGift, for the coupon fragment.
     */
    public final void hideCoupon()
    {
        if (!isFinishing())
        {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);

            Fragment cartCoupon = getSupportFragmentManager().findFragmentByTag("cart_coupon_fragment");
            if (cartCoupon != null)
            {
                ft.remove(cartCoupon).commitAllowingStateLoss();
            }

            if (fragmentManager.getBackStackEntryCount() > 0)
            {
                fragmentManager.popBackStackImmediate();
            }

            couponShowing = false;
        }
    }

    /**
     * Registered with the application in onCreate only when standalone.
     */
    private DoneCallback doneCallback = new CartBackCallback(CartActivity.this);

    /**
     * Tapping the error layout retries the full cart load with the loading indicator.
     */
    @Override
    public void errorLayoutOnClick()
    {
        loadCart(true);
    }

    /**
     * The platform calls this before onResume, so the needRefresh value set here controls the next
     * resume. Code 100 (login) starts a cart sync and skips the resume reload; code 1001 (quantity
     * change) reloads on resume only for RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case 100:
                AppLogger.info("DangDang", "onActivityResult()...resultCode->" + resultCode);
                needRefresh = false;
                CartSyncRequest request = new CartSyncRequest(CartActivity.this);
                request.execute(new CartSyncListener(this, request), false);
                AppLogger.info("DangDang", "handle login sync back...");
                break;
            case 1001:
                if (resultCode == RESULT_OK)
                {
                    AppLogger.info("DangDang", "handle change nums back,need refresh...");
                    needRefresh = true;
                }
                else
                {
                    AppLogger.info("DangDang", "handle change nums back,don't need refresh...");
                    needRefresh = false;
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes clicks from the empty-cart buttons, the login bar, submit, the two edit-bar actions
     * and the disabled-section clear button.
     */
    @Override
    public void onClick(View v)
    {
        String selectedItemIds;
        switch (v.getId())
        {
            case R.id.null_btn:// 去逛逛
                // 去逛逛埋点
                AppLogger.logEventFull(CartActivity.this, 1069, 4407, "", "", 0, "");
                UrlRouter.switchTab(CartActivity.this, 0);
                break;
            case R.id.my_collect_btn:// 我的收藏
                // 我的收藏埋点
                AppLogger.logEventFull(CartActivity.this, 1069, 4408, "", "", 0, "");
                UrlRouter.openUrl(CartActivity.this, "wishlist://");
                break;
            case R.id.cart_login_layout:
                startLogin("cart_login");
                break;
            case R.id.submit_tv:// 提交订单
                // Submit does nothing without cart data or with nothing selected.
                if (cartInfo == null)
                {
                    return;
                }
                if (getSelectedCount() <= 0)
                {
                    return;
                }
                // When app.isPushEnabled() is false the login screen opens instead; onResume shows
                // or hides the login bar from ddApplication.isPushEnabled().
                if (!app.isPushEnabled())
                {
                    startLogin("cart_login");
                }
                else
                {
                    boolean hasPresale = hasPresaleSelected();
                    AppLogger.info("DangDang", "CartActivity" + (hasPresale ? " 有预售品 " : " 没有预售品"));
                    // Presale items need confirming in a dialog whose answer PresaleDialogListener
                    // handles; otherwise balance is requested at once.
                    if (hasPresale)
                    {
                        CustomDialog dialog = new CustomDialog(CartActivity.this);

                        dialog.setButtonListener(new PresaleDialogListener(this));
                        dialog.show();
                    }
                    else
                    {
                        requestBalance();
                    }
                }
                break;
            case R.id.bottom_collect_tv:// 移入我的收藏

                AppLogger.logEventFull(CartActivity.this, 1023, 6354, "", "", 0, "");

                selectedItemIds = getSelectedItemIds();
                String selectedProductIds = getSelectedProductIds();
                // Both id lists come from the same checked boxes; nothing happens when none is
                // checked.
                if (!ImageUtils.isBlank(selectedItemIds))
                {
                    // The dialog's number is the count of selected rows, not quantities: "11,12"
                    // gives 2.
                    String[] pid = selectedItemIds.split(",");
                    int pSize = pid.length;
                    AppLogger.info("DangDang", "CartActivity 批量收藏品的itemIds->" + selectedItemIds);

                    DialogUtil.showConfirmDialog(CartActivity.this,
                            new MoveLoveDialogListener(this, selectedItemIds, selectedProductIds), null, "",
                            getString(R.string.cart_love_tip, pSize), getString(R.string.cart_love_ok),
                            getString(R.string.cancel), true);
                }
                break;
            case R.id.bottom_delete_tv:// 删除

                selectedItemIds = getSelectedItemIds();
                // Deletion is confirmed in a dialog; DeleteDialogListener receives the joined item
                // ids and acts on confirmation.
                if (!ImageUtils.isBlank(selectedItemIds))
                {
                    String[] removeds = selectedItemIds.split(",");
                    int rSize = removeds.length;
                    DialogUtil.showConfirmDialog(CartActivity.this, new DeleteDialogListener(this, selectedItemIds),
                            null, "", getString(R.string.cart_remove_tip, rSize), getString(R.string.cart_remove_ok),
                            getString(R.string.cancel), true);

                    AppLogger.info("DangDang", "CartActivity 批量删除品的itemIds->" + selectedItemIds);
                }
                break;
            case R.id.clear_tv:// 清除失效商品
                AppLogger.info("DangDang", "CartActivity 清除失效商品...");
                // Collects the item ids of every product in every disabled shop and trims the
                // trailing comma. The dialog text is formatted with the number of disabled shops,
                // not of products.
                ArrayList<ShopEntity> disableShops = cartInfo.getDisableShopList();
                if (disableShops != null && !disableShops.isEmpty())
                {
                    StringBuffer buffer = new StringBuffer();
                    for (ShopEntity shop : disableShops)
                    {
                        ArrayList<CartProductEntity> products = shop.getProductList();
                        if (products != null && !products.isEmpty())
                        {
                            for (CartProductEntity product : products)
                            {
                                buffer.append(product.getCartProductItemId()).append(",");
                            }
                        }
                    }

                    String itemIds = buffer.toString();
                    if (!ImageUtils.isBlank(itemIds))
                    {
                        if (itemIds.endsWith(","))
                        {
                            itemIds = itemIds.substring(0, itemIds.length() - 1);
                        }

                        DialogUtil.showConfirmDialog(CartActivity.this, new ClearDisableDialogListener(this, itemIds),
                                null, "", getString(R.string.sure_to_clear_unavailable_products, disableShops.size()),
                                getString(R.string.sure), getString(R.string.cancel), true);

                        AppLogger.info("DangDang", "失效商品ids->" + itemIds);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back closes one thing per press in this order: gift, color/size, coupon, edit mode, then the
     * screen, or switches to tab 0 when hosted. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Repeat count 0 ignores auto-repeats from a held key, so one press closes only one layer.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            if (giftShowing)
            {
                hideGift();
            }
            else if (colorSizeShowing)
            {
                hideColorSize();
            }
            else if (couponShowing)
            {
                hideCoupon();
            }
            else if (editMode)
            {
                // Leaving edit mode by back uploads no changed quantities, unlike the title
                // button; it reloads the cart, which rebuilds the rows from server data.
                editMode = !editMode;
                applyEditMode(editMode);
                updateAllCheckState();

                loadCart(true);
            }
            else
            {
                if (CartActivity.this.getParent() != null)
                {
                    UrlRouter.switchTab(this, 0);
                }
                else
                {
                    finish();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs the elapsed value from Countly, whose timer onResume resets.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        AppLogger.logEventFull(CartActivity.this, 1023, 6002, "",
                "", Countly.getElapsedMillis(), "");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppLogger.info("DangDang", "onResume...");
        // The login bar shows only while isPushEnabled() is false.
        loginLayout.setVisibility(ddApplication.isPushEnabled() ? View.GONE : View.VISIBLE);
        if (needRefresh)
        {
            loadCart(true);
            AppLogger.info("DangDang", "mIsNeedRefresh true 需刷新...");
        }
        else
        {
            AppLogger.info("DangDang", "mIsNeedRefresh false 无需刷新...");
        }
        // Reset right after the check so a skip requested by onActivityResult lasts one resume.
        needRefresh = true;

        // 购物车页面埋点
        AppLogger.logEventFull(CartActivity.this, 1023, 6000, "",
                "", 0, "");
        Countly.resetSessionTime();
    }

    /**
     * The right title button toggles edit mode. Entering clears the selection locally; leaving
     * compares each product's stored count with its row's edit text and uploads only the
     * differences.
     */
    @Override
    public void setTitleOperate(NormalActivity.OperateType operateType)
    {
        switch (operateType)
        {
            case RIGHT:
                editMode = !editMode;
                updateBottomBar(editMode);
                if (editMode)
                {
                    AppLogger.logEventFull(CartActivity.this, 1023, 6352, "", "", 0, "");
                    applyEditMode(true);
                }
                else
                {
                    applyEditMode(false);
                    // 退出编辑时提交数量有变化的品
                    if (cartItems != null && !cartItems.isEmpty())
                    {
                        StringBuffer buffer = new StringBuffer();
                        // Each product box is matched to its row by equals; rows without a box are
                        // never compared.
                        for (CheckBox checkBox : productBoxes)
                        {
                            CartProductEntity product = (CartProductEntity) checkBox.getTag();
                            for (NewCartItem item : cartItems)
                            {
                                if (item == null)
                                {
                                    continue;
                                }
                                CartProductEntity entity = item.getProduct();
                                if (entity != null && product.equals(entity))
                                {
                                    String count = item.getCount();
                                    // Differences are encoded as itemId.count: item 55 stored as 2
                                    // but edited to 3 gives "55.3", and two changes give
                                    // "55.3,56.1". Unchanged rows add nothing, and an empty result
                                    // sends no request.
                                    if (!String.valueOf(product.getProductCount()).equals(count))
                                    {
                                        buffer.append(entity.getCartProductItemId()).append(".").append(count)
                                                .append(",");
                                        AppLogger.info("DangDang",
                                                "改变的 name,count->" + entity.getProductName() + "," + count);
                                    }
                                }
                            }
                        }

                        String itemCounts = buffer.toString();
                        if (!ImageUtils.isBlank(itemCounts))
                        {
                            String trimmedItemCounts = itemCounts.endsWith(",")
                                    ? itemCounts.substring(0, itemCounts.length() - 1) : itemCounts;
                            CartUpdateItemCountRequest request = new CartUpdateItemCountRequest(CartActivity.this,
                                    trimmedItemCounts, "");
                            request.setShowLoading(false);
                            request.execute(new UpdateCountListener(this, request), false);
                        }
                    }
                }
                // The all-check box of the new mode is synced last, after the bar has switched.
                updateAllCheckState();
                break;
            default:
                break;
        }
    }

    /**
     * The static helpers below take the activity as a parameter and work on its fields directly;
     * this one shows a toast through its mContext.
     */
    static void showToast(CartActivity activity, int resId)
    {
        ToastUtil.show(activity.mContext, resId);
    }

    // N元场促销下的品，确认后清除
    static void confirmClearNYuan(CartActivity activity, CollectPromotion promotion)
    {
        // Collects item ids of products whose collect promotion type is "206" and whose promotion
        // id equals the given promotion's, then asks for confirmation; no dialog appears when
        // nothing matches.
        StringBuffer buffer = new StringBuffer();
        String itemIds;
        if (activity.productBoxes != null && !activity.productBoxes.isEmpty())
        {
            for (CheckBox checkBox : activity.productBoxes)
            {
                CartProductEntity product = (CartProductEntity) checkBox.getTag();
                if (product != null)
                {
                    String collectPromotionType = product.getCollectPromotionType();
                    String collectPromotionId = product.getCollectPromotionId();
                    if (!ImageUtils.isBlank(collectPromotionType) && "206".equals(collectPromotionType)
                            && collectPromotionId.equals(promotion.getPromotionId()))
                    {
                        buffer.append(product.getCartProductItemId()).append(",");
                    }
                }
            }

            itemIds = buffer.toString();
            if (!ImageUtils.isBlank(itemIds))
            {
                if (itemIds.endsWith(","))
                {
                    itemIds = itemIds.substring(0, itemIds.length() - 1);
                }

                AppLogger.info("DangDang", "选中N元场 品ids->" + itemIds);
            }
        }
        else
        {
            itemIds = "";
        }

        if (!ImageUtils.isBlank(itemIds))
        {
            DialogUtil.showConfirmDialog(activity, new ClearNYuanDialogListener(activity, itemIds), null, "",
                    activity.getString(R.string.clear_n_yuan), activity.getString(R.string.sure),
                    activity.getString(R.string.cancel), true);
        }
    }

    // 勾选套餐时同步其下店铺和品的选中状态
    static void checkPromotion(CartActivity activity, CollectPromotion promotion, boolean isChecked)
    {
        // Does nothing unless all three box lists are non-empty. Finds the promotion's box, sets
        // the boxes of its shops and of those shops' products with listeners detached while
        // collecting product item ids, and stops after the first matching promotion.
        if (activity.collectionBoxes != null && !activity.collectionBoxes.isEmpty()
                && activity.shopBoxes != null && !activity.shopBoxes.isEmpty()
                && activity.productBoxes != null && !activity.productBoxes.isEmpty())
        {
            StringBuffer buffer = new StringBuffer();
            for (CheckBox collectionBox : activity.collectionBoxes)
            {
                CollectPromotion collection = (CollectPromotion) collectionBox.getTag();
                if (promotion == null || !collection.equals(promotion))
                {
                    continue;
                }

                ArrayList<ShopEntity> shops = promotion.getShopList();
                for (CheckBox shopBox : activity.shopBoxes)
                {
                    ShopEntity shop = (ShopEntity) shopBox.getTag();
                    if (shop != null && shops != null && shops.contains(shop))
                    {
                        shopBox.setOnCheckedChangeListener(null);
                        shopBox.setChecked(isChecked);
                        activity.bindShopCheck(shopBox, shop);

                        ArrayList<CartProductEntity> products = shop.getProductList();
                        for (CheckBox productBox : activity.productBoxes)
                        {
                            CartProductEntity product = (CartProductEntity) productBox.getTag();
                            if (product != null && products != null && products.contains(product))
                            {
                                buffer.append(product.getCartProductItemId()).append(",");
                                productBox.setOnCheckedChangeListener(null);
                                productBox.setChecked(isChecked);
                                activity.bindProductCheck(productBox, product);
                            }
                        }
                    }
                }
                break;
            }

            // Recomputing afterwards also sets the promotion box itself from its shops and updates
            // the all box and counts.
            activity.refreshCheckStates();
            if (!activity.editMode)
            {
                String itemIds = buffer.toString();
                if (!ImageUtils.isBlank(itemIds))
                {
                    // One request covers all affected products; nothing is sent in edit mode or
                    // when no product box matched.
                    activity.checkItems(itemIds.endsWith(",") ? itemIds.substring(0, itemIds.length() - 1) : itemIds,
                            "", isChecked);
                }
            }
        }
    }

    /**
     * Opens the store screen for a shop; blank ids and "0" are ignored, matching the hidden arrow
     * in the shop title bars.
     */
    static void openShop(CartActivity activity, ShopEntity shop)
    {
        if (shop != null)
        {
            String shopId = shop.getShopId();
            if (!ImageUtils.isBlank(shopId) && !"0".equals(shopId))
            {
                AppLogger.logEventFull(activity, 1023, 4200, "shop://id=" + shopId, "0", 0, "");
                Intent intent = new Intent();
                intent.putExtra("shop_id", shopId);
                intent.setClass(activity.getApplicationContext(), ActivityStore.class);
                activity.startActivity(intent);
            }
        }
    }

    // 勾选店铺时同步其下品的选中状态
    static void checkShop(CartActivity activity, ShopEntity shop, boolean isChecked)
    {
        // Requires a shop and non-empty shop and product lists. Sets every product box whose
        // product is in the shop's product list while collecting item ids, then recomputes parents
        // and, outside edit mode, reports the ids in one request.
        if (shop != null && activity.shopBoxes != null && !activity.shopBoxes.isEmpty()
                && activity.productBoxes != null && !activity.productBoxes.isEmpty())
        {
            StringBuffer buffer = new StringBuffer();
            for (CheckBox shopBox : activity.shopBoxes)
            {
                ShopEntity entity = (ShopEntity) shopBox.getTag();
                if (entity == null || !shop.equals(entity))
                {
                    continue;
                }

                ArrayList<CartProductEntity> products = shop.getProductList();
                for (CheckBox productBox : activity.productBoxes)
                {
                    CartProductEntity product = (CartProductEntity) productBox.getTag();
                    if (product != null && products != null && products.contains(product))
                    {
                        AppLogger.info("DangDang", shop.getShopName() + "下的->" + product.getProductName()
                                + (isChecked ? "被选中" : "取消勾选"));
                        buffer.append(product.getCartProductItemId()).append(",");
                        productBox.setOnCheckedChangeListener(null);
                        productBox.setChecked(isChecked);
                        activity.bindProductCheck(productBox, product);
                    }
                }
                // Only the first shop box equal to the shop is handled; its products are taken
                // from the shop argument's own list.
                break;
            }

            activity.refreshCheckStates();
            if (!activity.editMode)
            {
                String itemIds = buffer.toString();
                if (!ImageUtils.isBlank(itemIds))
                {
                    activity.checkItems(itemIds.endsWith(",") ? itemIds.substring(0, itemIds.length() - 1) : itemIds,
                            "", isChecked);
                }
            }
        }
    }

    /**
     * Sends an item operation for ids and extra ids without a loading indicator;
     * ItemsOperateListener receives the request to handle the response.
     */
    static void operateItems(CartActivity activity, String ids, String extraIds)
    {
        CartItemRequest request = new CartItemRequest(activity, ids, extraIds);
        request.setShowLoading(false);
        request.execute(new ItemsOperateListener(activity, request), false);
    }

    // 空购物车下的推荐品
    static void fillFancyProducts(CartActivity activity, ArrayList list)
    {
        // Refills the empty-cart recommendation row: each item is an image with an optional
        // mobile-price flag, a name of at most two lines and a price, sized so three items and
        // four margins span the screen width.
        LinearLayout fancyLayout = (LinearLayout) activity.emptyLayout.findViewById(R.id.cart_fancy_layout);
        AppLogger.logEvent(activity, 1069, 4610, "", 0, 0);
        fancyLayout.removeAllViews();

        float density = activity.getResources().getDisplayMetrics().density;
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        int margin = (int) (density * 5.0F);
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            // The list is raw, so each element is cast to BaseProductInfo; null entries are
            // skipped.
            BaseProductInfo info = (BaseProductInfo) list.get(i);
            if (info == null)
            {
                continue;
            }

            // margin is 5dp in pixels: with density 3.0 and width 1080, margin is 15 and itemWidth
            // is (1080 - 60) / 3 = 340.
            int itemWidth = (widthPixels - margin * 4) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout itemLayout = new LinearLayout(activity);
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setGravity(Gravity.CENTER);

            RelativeLayout imageLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            ImageView productImage = new ImageView(activity);
            productImage.setImageResource(R.drawable.default_icon);
            productImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            params.setMargins(0, 0, 0, 0);
            ImageDisplayer.getInstance();
            ImageDisplayer.display(activity, info.getImage_url(), productImage);
            imageLayout.addView(productImage, imageParams);

            // The flag is aligned to the bottom of the image layout, so it overlays the picture.
            if (info.isIs_phone_price())
            {
                RelativeLayout.LayoutParams flagParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                TextView flagText = new TextView(activity);
                flagText.setText(activity.getString(R.string.dd_mobile_exclusive_price_flag));
                flagText.setBackgroundColor(activity.getResources().getColor(R.color.fuxk_base_color_red));
                flagText.setTextColor(Color.parseColor("#ffffff"));
                flagText.setTextSize(14.0F);
                imageLayout.addView(flagText, flagParams);
            }
            itemLayout.addView(imageLayout, imageParams);

            TextView nameText = new TextView(activity);
            nameText.setMaxLines(2);
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            params.setMargins(0, margin, 0, 0);
            nameText.setText("" + info.getName());
            nameText.setTextColor(Color.parseColor("#969696"));
            nameText.setTextSize(14.0F);
            itemLayout.addView(nameText, params);

            TextView priceText = new TextView(activity);
            priceText.setEllipsize(TextUtils.TruncateAt.END);
            params.setMargins(0, margin, 0, 0);
            priceText.setText(activity.getString(R.string.money_symbol) + info.getPrice());
            priceText.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_red));
            priceText.setTextSize(15.0F);
            itemLayout.addView(priceText, params);

            itemLayout.setOnClickListener(new FancyProductClickListener(activity, info));
            // Only the last item also gets a right margin, so each gap between items holds one
            // margin and the row ends with one.
            if (i == size - 1)
            {
                params.setMargins(margin, 0, margin, 0);
            }
            else
            {
                params.setMargins(margin, 0, 0, 0);
            }
            fancyLayout.addView(itemLayout, params);
        }
    }

    /**
     * Opens the product list for a promotion, passing ["get_promo_by_id", "", promotionId] under
     * the bundle key args.
     */
    static void openPromotionList(CartActivity activity, CollectPromotion promotion)
    {
        ArrayList<String> args = new ArrayList<String>();
        args.add("get_promo_by_id");
        args.add("");
        args.add(promotion.getPromotionId());
        Intent intent = new Intent(activity, ActivityBaseProductList.class);
        intent.putExtra("activity_id", ActivityBaseProductList.class.getName());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("args", args);
        intent.putExtras(bundle);
        UrlRouter.startIntent(activity, intent);
    }

    /**
     * Sends the move-to-favorites request with both the cart item ids and the product ids.
     */
    static void moveToLove(CartActivity activity, String itemIds, String productIds)
    {
        CartMoveLoveRequest request = new CartMoveLoveRequest(activity, itemIds, productIds);
        request.execute(new MoveLoveListener(activity, request), false);
    }

    /**
     * Runs the page request with neither loading indicator nor toast; CartPageListener receives
     * the request.
     */
    static void requestPage(CartActivity activity)
    {
        CartPageRequest request = new CartPageRequest(activity);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.execute(new CartPageListener(activity, request), false);
    }

    /**
     * Runs the state request silently as well; CartStateListener receives the request.
     */
    static void requestState(CartActivity activity)
    {
        CartStateRequest request = new CartStateRequest(activity);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.execute(new CartStateListener(activity, request), false);
    }

    // 用购物车数据重建页面
    static void fillCart(CartActivity activity)
    {
        // Empties every registry before rebuilding, because boxes and views from the previous cart
        // would otherwise be counted, checked or matched again.
        if (activity.collectionBoxes != null)
        {
            activity.collectionBoxes.clear();
        }
        if (activity.shopBoxes != null)
        {
            activity.shopBoxes.clear();
        }
        if (activity.productBoxes != null)
        {
            activity.productBoxes.clear();
        }
        if (activity.cartItems != null)
        {
            activity.cartItems.clear();
        }
        if (activity.couponViews != null)
        {
            activity.couponViews.clear();
        }
        if (activity.shopIds != null)
        {
            activity.shopIds.clear();
        }

        // 收藏夹商品
        ArrayList<CollectPromotion> collectPromotions = activity.cartInfo.getCollectPromotionList();
        // Collection section: a header without top line, then per promotion a title bar, its shops
        // with title bars and product rows, and a section divider between promotions. Promotions
        // without shops are skipped.
        if (collectPromotions != null && !collectPromotions.isEmpty())
        {
            activity.collectionContainer.setVisibility(View.VISIBLE);
            activity.collectionContainer.removeAllViews();
            View sectionView = activity.inflater.inflate(R.layout.new_cart_section, null);
            sectionView.findViewById(R.id.top_line).setVisibility(View.GONE);
            activity.collectionContainer.addView(sectionView);

            int size = collectPromotions.size();
            AppLogger.info("DangDang", "collectionSize->" + size);
            for (int i = 0; i < size; i++)
            {
                CollectPromotion promotion = collectPromotions.get(i);
                if (promotion == null)
                {
                    continue;
                }

                ArrayList<ShopEntity> shops = promotion.getShopList();
                if (shops == null || shops.isEmpty())
                {
                    continue;
                }

                AppLogger.info("DangDang", "添加集合促销条");
                RelativeLayout collectionTitleLayout = (RelativeLayout) activity.inflater
                        .inflate(R.layout.collection_title_bar, null);
                TextView nameText = (TextView) collectionTitleLayout.findViewById(R.id.collection_name_tv);
                CheckBox checkBox = (CheckBox) collectionTitleLayout.findViewById(R.id.collection_chk);
                ImageView arrowImage = (ImageView) collectionTitleLayout.findViewById(R.id.collection_arrow_img);
                TextView deleteText = (TextView) collectionTitleLayout.findViewById(R.id.collection_delete_tv);
                activity.postView(deleteText);
                activity.postView(checkBox);
                nameText.setText(promotion.getPromotionName());
                // The tag and registration let selectAll, checkPromotion and refreshCheckStates
                // reach this promotion through its box.
                checkBox.setTag(promotion);
                activity.collectionBoxes.add(checkBox);

                String promotionType = promotion.getPromotionType();
                // Type "206" shows a delete action for the promotion and, further down, disables
                // its shop boxes.
                if ("206".equals(promotionType))
                {
                    deleteText.setVisibility(View.VISIBLE);
                    deleteText.setOnClickListener(new PromotionDeleteClickListener(activity, promotion));
                }
                checkBox.setOnCheckedChangeListener(new PromotionCheckChangeListener(activity, promotion));
                collectionTitleLayout.setOnClickListener(new PromotionTitleClickListener(activity, promotion));
                // setClickable(false) comes after setOnClickListener because setting a click
                // listener makes a view clickable; in this order these types keep an inert title
                // bar without an arrow.
                if ("206".equals(promotionType) || "225".equals(promotionType) || "226".equals(promotionType))
                {
                    collectionTitleLayout.setClickable(false);
                    arrowImage.setVisibility(View.GONE);
                }
                activity.collectionContainer.addView(collectionTitleLayout);

                int shopSize = shops.size();
                for (int j = 0; j < shopSize; j++)
                {
                    ShopEntity shop = shops.get(j);
                    ArrayList<CartProductEntity> products = shop.getProductList();
                    if (products != null && !products.isEmpty())
                    {
                        // Each shop here repeats addShopTitle's steps inline with
                        // collection-specific listeners and always as enabled: its coupon view is
                        // registered, its id recorded up to 10, and its box added to shopBoxes.
                        View shopDivider = activity.inflater.inflate(R.layout.new_cart_shop_divider, null);
                        activity.collectionContainer.addView(shopDivider);

                        String shopPromotionType = promotion.getPromotionType();
                        RelativeLayout shopTitleLayout = (RelativeLayout) activity.inflater
                                .inflate(R.layout.shop_title_bar, null);
                        TextView shopNameText = (TextView) shopTitleLayout.findViewById(R.id.shop_name_tv);
                        CheckBox shopBox = (CheckBox) shopTitleLayout.findViewById(R.id.shop_chk);
                        activity.postView(shopBox);
                        ImageView shopArrowImage = (ImageView) shopTitleLayout.findViewById(R.id.shop_arrow_img);
                        TextView couponText = (TextView) shopTitleLayout.findViewById(R.id.coupon_tv);
                        activity.postView(couponText);
                        couponText.setTag(shop);
                        couponText.setOnClickListener(new CollectionShopCouponClickListener(activity, shop));
                        activity.couponViews.add(couponText);

                        String shopId = shop.getShopId();
                        if (!ImageUtils.isBlank(shopId) && !"0".equals(shopId))
                        {
                            shopArrowImage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            shopArrowImage.setVisibility(View.GONE);
                        }

                        if (activity.shopIds != null && !activity.shopIds.contains(shopId)
                                && activity.shopIds.size() < 10)
                        {
                            activity.shopIds.add(shopId);
                        }

                        shopNameText.setText(shop.getShopName());
                        shopBox.setTag(shop);
                        activity.shopBoxes.add(shopBox);
                        shopBox.setOnCheckedChangeListener(new CollectionShopCheckChangeListener(activity, shop));
                        if (!ImageUtils.isBlank(shopPromotionType) && "206".equals(shopPromotionType))
                        {
                            shopBox.setEnabled(false);
                        }
                        shopTitleLayout.setOnClickListener(new CollectionShopTitleClickListener(activity, shop));
                        activity.collectionContainer.addView(shopTitleLayout);

                        int productSize = products.size();
                        for (int k = 0; k < productSize; k++)
                        {
                            // Products go through addProductItem into collectionContainer, with
                            // dividers only between rows.
                            activity.addProductItem(products.get(k), activity.collectionContainer);
                            if (productSize > 1 && k < productSize - 1)
                            {
                                View divider = activity.inflater.inflate(R.layout.new_cart_products_divider, null);
                                activity.collectionContainer.addView(divider);
                            }
                        }
                    }
                }

                if (size > 1 && i < size - 1)
                {
                    View divider = activity.inflater.inflate(R.layout.new_cart_section, null);
                    activity.collectionContainer.addView(divider);
                }
            }
        }
        else
        {
            activity.collectionContainer.setVisibility(View.GONE);
        }

        // 普通商品
        activity.fillShopList();

        // 失效商品
        activity.fillDisableList();

        // After each rebuild the screen leaves edit mode and shows the normal bar.
        activity.editMode = false;
        activity.editTitleText.setText(activity.editMode ? R.string.cart_edit_ok_text : R.string.cart_edit_text);
        activity.updateBottomBar(activity.editMode);

        String total = activity.cartInfo.getTotal();
        // A blank total shows as 0.00 before priceFormatter formats it.
        String totalPrice = ImageUtils.isBlank(total) ? "0.00" : total;
        String priceText = activity.getString(R.string.money_symbol_s, activity.priceFormatter.format(totalPrice));
        activity.totalPriceText.setText(priceText);

        // Parent boxes are derived after all sections exist, so shops and promotions are computed
        // against the full product box list.
        activity.refreshCheckStates();

        // 页头页尾的活动样式
        if (activity.cartInfo != null)
        {
            // Without head/tail styling the plain title shows; with it, the title is hidden and
            // head and tail settings restyle the title bar and bottom bar, applied only when both
            // exist. Color.parseColor throws on a malformed color string.
            if (!activity.cartInfo.isShowHeadTail())
            {
                activity.titleName.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.titleName.setVisibility(View.GONE);
                PageHead pageHead = activity.cartInfo.getPageHead();
                PageTail pageTail = activity.cartInfo.getPageTail();
                if (pageHead != null && pageTail != null)
                {
                    String headImageUrl = pageHead.getImg_url();
                    if (!ImageUtils.isBlank(headImageUrl))
                    {
                        // Head and tail images load asynchronously through ImageLoader; their
                        // listeners receive the loaded images.
                        activity.imageLoader.loadImage(headImageUrl, new PageHeadImageListener(activity));
                    }

                    String editColor = pageHead.getShoppingcart_edit_color();
                    if (!ImageUtils.isBlank(editColor))
                    {
                        activity.titleName.setTextColor(Color.parseColor(editColor));
                        activity.editTitleText.setTextColor(Color.parseColor(editColor));
                    }

                    String tailImageUrl = pageTail.getImg_url();
                    if (!ImageUtils.isBlank(tailImageUrl))
                    {
                        activity.imageLoader.loadImage(tailImageUrl, new PageTailImageListener(activity));
                    }

                    String totalColor = pageTail.getTotal();
                    if (!ImageUtils.isBlank(totalColor))
                    {
                        activity.normalAllCheckText.setTextColor(Color.parseColor(totalColor));
                    }

                    String onSaleText = pageTail.getOn_sale_text();
                    String onSaleColor = pageTail.getOn_sale_color();
                    if (!ImageUtils.isBlank(onSaleText))
                    {
                        activity.festivalText.setText(onSaleText);
                    }
                    if (!ImageUtils.isBlank(onSaleColor))
                    {
                        activity.festivalText.setTextColor(Color.parseColor(onSaleColor));
                    }

                    String flagUrl = pageTail.getFlag_url();
                    if (!ImageUtils.isBlank(flagUrl))
                    {
                        // Without a flag URL the festival image is hidden; with one, displayImage
                        // loads into it.
                        activity.imageLoader.displayImage(flagUrl, activity.festivalImage, new FestivalImageListener(activity));
                    }
                    else
                    {
                        activity.festivalImage.setVisibility(View.GONE);
                    }

                    String accountText = pageTail.getAccount_text();
                    String accountColor = pageTail.getAccount_color();
                    // The account label is shown only when the tail supplies text.
                    if (!ImageUtils.isBlank(accountText))
                    {
                        activity.totalText.setVisibility(View.VISIBLE);
                        activity.totalText.setText(accountText);
                    }
                    else
                    {
                        activity.totalText.setVisibility(View.GONE);
                    }
                    if (!ImageUtils.isBlank(accountColor))
                    {
                        activity.totalText.setTextColor(Color.parseColor(accountColor));
                    }

                    String priceColor = pageTail.getPrice_color();
                    if (!ImageUtils.isBlank(priceColor))
                    {
                        activity.totalPriceText.setTextColor(Color.parseColor(priceColor));
                    }

                    String buttonColor = pageTail.getButton_color();
                    String buttonText = pageTail.getButton_text();
                    String buttonTextColor = pageTail.getButtontext_color();
                    if (!ImageUtils.isBlank(buttonColor))
                    {
                        activity.submitText.setBackgroundColor(Color.parseColor(buttonColor));
                    }
                    ImageUtils.isBlank(buttonText);
                    if (!ImageUtils.isBlank(buttonTextColor))
                    {
                        activity.submitText.setTextColor(Color.parseColor(buttonTextColor));
                    }
                }
            }
        }

        // Coupons are cleared before the new query so the new rows' views are not matched to stale
        // coupons.
        if (activity.cartCoupons != null)
        {
            activity.cartCoupons.clear();
        }

        // 查询店铺优惠券
        String shopIdsString = activity.getShopIdsString();
        // The coupon query covers the up to 10 shop ids gathered during this build and runs
        // silently; with no ids no request is made.
        if (!ImageUtils.isBlank(shopIdsString))
        {
            CartCouponRequest request = new CartCouponRequest(activity, shopIdsString);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.execute(new CartCouponListener(activity, request), false);
        }
    }

    /**
     * Opens the settlement page with shop_id "0" through UrlRouter.
     */
    static void openSettle(CartActivity activity)
    {
        Intent intent = new Intent(activity, SettleH5Activity.class);
        intent.putExtra("shop_id", "0");
        UrlRouter.startIntent(activity, intent);
    }

    // 有优惠券的店铺显示优惠券入口
    static void showCouponViews(CartActivity activity)
    {
        // For each coupon with a shop id, makes every coupon view tagged with that shop visible.
        // Views whose shop has no coupon keep the visibility they were built with, and nothing
        // happens unless both lists are non-empty.
        if (activity.cartCoupons != null && !activity.cartCoupons.isEmpty()
                && activity.couponViews != null && !activity.couponViews.isEmpty())
        {
            for (CartCoupon coupon : activity.cartCoupons)
            {
                String shopId = coupon.getShopId();
                if (!ImageUtils.isBlank(shopId))
                {
                    for (TextView couponView : activity.couponViews)
                    {
                        ShopEntity shop = (ShopEntity) couponView.getTag();
                        if (shop != null && shop.getShopId().equals(shopId))
                        {
                            couponView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
