/*
 * Runs the product detail screen. onCreate reads the product id from the intent, binds the title
 * controls and sends a ProductDetailRequest whose result goes to ProductLoadCallback.
 * setupBottomBar and setupBuyButtons derive the bottom purchase bar from the loaded product, and
 * updateBuyLimits derives the allowed quantity range from its promotions. Overlays for gifts,
 * colour/size, comments, details, address and history are added as tagged fragments on the back
 * stack, and the back key pops them. Fragments report the chosen item, spec and quantity through
 * public setters, and addToCart and buyNow turn these into cart or checkout requests, gated by
 * canBuy, a click debounce and the shared requesting flag.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.FragmentProduct;
import com.dangdang.buy2.fragment.HistoryFragment;
import com.dangdang.buy2.fragment.ProductColorSizeFragment;
import com.dangdang.buy2.fragment.ProductSelectGiftFragment;
import com.dangdang.buy2.product.fragment.ProductMainFragment;
import com.dangdang.buy2.widget.ProductReviewView;
import com.dangdang.buy2.widget.ProductSelectAddress;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.TitleMenuPopup;
import com.dangdang.core.ui.verticalviewpager.VerticalViewPager;
import com.dangdang.core.download.DownloadManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.helper.DDApplication;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.request.ProductDetailRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;

/**
 * Also receives the vertical pager's page events and every click from the title bar, the bottom
 * bar and the back-to-top button, dispatching them in onClick by view id.
 */
public class ActivityProduct extends NormalActivity implements ViewPager.OnPageChangeListener, View.OnClickListener
        {

    private ProductReviewView popup;

    /*** 评论页被选中时回调 */
    public interface PageSelectCallback
        {
        /**
         * Fired from onPageSelected when the second page (index 1) becomes visible, unless
         * guideShown is set.
         */
        void onShow();
        }

    /*** 页面被选中时加载自己的数据 */
    public interface Refreshable
        {
        void loadData();
        }

    DDApplication application;

    public VerticalViewPager viewPager;

    public String source_id = "3";

    /*** 请求url商品id */
    public String pid = "";

    /**
     * Purchase count sent with cart and buy requests; starts at 1, is raised to minBuyCount by
     * updateBuyLimits and can be replaced through setQuantity.
     */
    int quantity = 1;

    public String selectedSku = ""; // 选择的是哪种商品

    /**
     * Appended after a dash to the cart product id in addToCart and sent unchanged to the
     * one-click buy request.
     */
    private String spec = ""; // 选中的商品尺寸规格

    public String regionCode = ""; // 地址的code

    // 最小的购买数量和，最大的购买数量
    public int minBuyCount = 1;
    /**
     * Only ever narrowed: updateBuyLimits raises minBuyCount and lowers maxBuyCount, never the
     * reverse.
     */
    public int maxBuyCount = 999999999;

    public boolean buyUnavailable = false; // 商品无货或不能购买

    public boolean addressShown = false; // 当前的地址被显示了

    private String colorName = ""; // 颜色尺寸

    private String sizeName = "";

    /**
     * Gates addToCart, buyNow and the buy-now click; set by setupBuyButtons and by
     * updateBuyButtons with operate 0.
     */
    public boolean canBuy = true; // 商品能否购买

    /**
     * May be null; setSelectedSpec and setMainFragmentText check for that, while updateBuyButtons
     * calls it directly.
     */
    public ProductMainFragment mainFragment; // 把加购物车界面的几个信息显示在这里

    public boolean hideColorSize = false; // 不显示颜色尺寸
    public DownloadManager downloadManager;

    // 选中的配送地址
    public String provinceId = "";
    public String cityId = "";
    public String areaId = "";
    public String townId = "";

    // 无货时的提示, 空时用布局里的默认文字
    public String outOfStockTip = "";
    public String outOfStockDesc = "";

    /**
     * Must be loaded before setupBottomBar, updateBuyLimits, the overlay methods or the click
     * handlers run, because all of them read it without a null check.
     */
    Product product; // 所有的数据来源入口

    private View backToTopButton;

    ImageView historyButton; // 浏览历史

    ImageView shareButton; // 分享

    ImageView menuButton; // 菜单

    /**
     * Assigned in setupBottomBar and later read by updateBuyButtons, so setupBottomBar has to run
     * first.
     */
    View addCartLayout; // 最底下的layout

    private SharePopupWindow sharePopup; // 分享的工具窗口

    private ProductSelectAddress addressSelector;

    private ProductItem selectedItem;

    /**
     * Created in onCreate on the UI thread; used to post the delayed retries when a purchase
     * starts before an item variant is chosen.
     */
    public Handler handler;

    private PageSelectCallback pageSelectCallback;

    /**
     * Resets the bar to its default state (visible, normal labels, canBuy true), then applies the
     * first matching case: pre-sale labels, a blocked product type or e-book, or no stock /
     * direct-buy / zero price. Only after that comes the mobile-buying check, which overrides
     * whichever case applied.
     */
    private void setupBuyButtons(View rootView)
        {
        rootView.setVisibility(View.VISIBLE);
        TextView addCartBtn = (TextView) rootView.findViewById(R.id.product_add_cart_id);
        TextView buyBtn = (TextView) rootView.findViewById(R.id.product_now_buy_id);
        addCartBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        canBuy = true;
        addCartBtn.setText(getString(R.string.add_to_car));
        buyBtn.setText(getString(R.string.product_now_buy));
        rootView.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.VISIBLE);
        // Pre-sale is tested first, so a pre-sale product keeps buying enabled even when its stock
        // or type would otherwise block it.
        if (product.getPre_sale() == 1)
            { // pre_sale = 1, 说明是预定的商品
            addCartBtn.setText(getString(R.string.product_add_cart_yuding));
            buyBtn.setText(getString(R.string.product_now_buy_yuding));
            canBuy = true;
            }
        else if (product.getProduct_type().equals("1")
                || product.getProduct_type().equals("2")
                || product.getProduct_type().equals("99")
                || product.isIs_ebook())
            {
            buyUnavailable = true;
            rootView.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.GONE);
            rootView.findViewById(R.id.product_addcart_nowbuy_disstock_layout_id).setVisibility(View.VISIBLE);
            canBuy = false;
            }
        else if (product.getStock_status() == 0
                || product.getIs_direct_buy().equals("1")
                || product.getSale_price().equals("0.00"))
            { // 无在库库存 || 直购商品 不显示按钮
            // The zero-price test compares text exactly, so only the string "0.00" matches, not
            // "0" or "0.0".
            buyUnavailable = true;
            rootView.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.GONE);
            rootView.findViewById(R.id.product_addcart_nowbuy_disstock_layout_id).setVisibility(View.VISIBLE);
            canBuy = false;
            }

        if (!"1".equals(product.getIs_support_mobile_buying()))
            { // 移动端不支持购买
            // Hides both the buy row and the out-of-stock row so that only the not-supported view
            // remains visible.
            buyUnavailable = true;
            rootView.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.GONE);
            rootView.findViewById(R.id.product_addcart_nowbuy_disstock_layout_id).setVisibility(View.GONE);
            rootView.findViewById(R.id.product_not_support_buy_id).setVisibility(View.VISIBLE);
            }
        }

    // 标题栏按钮是否响应点击
    static void setTitleButtonsClickable(ActivityProduct activity, boolean clickable)
        {
        // Passing null detaches the listener, so taps on the three title buttons do nothing until
        // this is called again with true.
        ActivityProduct listener;
        if (clickable)
            {
            listener = activity;
            }
        else
            {
            listener = null;
            }
        activity.shareButton.setOnClickListener(listener);
        activity.menuButton.setOnClickListener(listener);
        activity.historyButton.setOnClickListener(listener);
        }

    // 初始化底部购买栏，电子书单独处理
    static void setupBottomBar(ActivityProduct activity)
        {
        activity.addCartLayout = activity.findViewById(R.id.product_add_cart_layout_id);
        // The ebook branch below also uses addCartLayout, but it makes its own checks rather than
        // calling setupBuyButtons.
        activity.addCartLayout.setOnTouchListener(new BottomBarTouchListener(activity));
        ((ImageView) activity.findViewById(R.id.product_cart_bottom_id)).setOnClickListener(activity);
        if (activity.product.isIs_ebook())
            {
            View layoutBottom = activity.addCartLayout;
            layoutBottom.setVisibility(View.VISIBLE);
            if (!"1".equals(activity.product.getIs_support_mobile_buying()))
                { // 移动端不支持购买
                activity.buyUnavailable = true;
                layoutBottom.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.GONE);
                layoutBottom.findViewById(R.id.product_addcart_nowbuy_disstock_layout_id).setVisibility(View.GONE);
                layoutBottom.findViewById(R.id.product_not_support_buy_id).setVisibility(View.VISIBLE);
                }
            else
                {
                layoutBottom.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.GONE);
                Button ebookButton = (Button) layoutBottom.findViewById(R.id.product_ebook_buy_id);
                ebookButton.setVisibility(View.VISIBLE);
                // Text that does not parse, such as an empty string, leaves the price at 0.0, so
                // the book is treated as free and gets the free label.
                double ebookPrice = 0.0;
                try
                    {
                    ebookPrice = Double.parseDouble(activity.product.ebook_price);
                    }
                catch (NumberFormatException e)
                    {
                    }
                if (ebookPrice <= 0.0)
                    { // 免费电子书
                    ebookButton.setText(activity.getString(R.string.product_ebook_free_get));
                    }
                boolean free = ebookPrice <= 0.0;
                // The listener receives the free flag computed once here, so it reflects the price
                // at setup time and does not follow later changes to the product.
                ebookButton.setOnClickListener(new EbookButtonClickListener(activity, free));
                }
            }
        else
            {
            activity.setupBuyButtons(activity.addCartLayout);
            }
        }

    // 根据促销信息计算最小和最大购买数量
    static void updateBuyLimits(ActivityProduct activity)
        {
        // Runs only when the product has promotions; otherwise the default range of 1 to
        // maxBuyCount and the quantity stay as they are.
        if (activity.product.getProList() != null && activity.product.getProList().size() > 0)
            {
            int minCount = activity.minBuyCount;
            int maxCount = activity.maxBuyCount;
            // For each promotion, the minimum is the largest min_buy_n seen so far and the maximum
            // is a running smallest limit. A limit of 0 counts as 99, and text that does not parse
            // falls back to the activity's current bounds. Example with defaults 1 and 999999999:
            // promo A min "2", limit "0" gives min 2, max 99; promo B min "x", limit "5" gives min
            // stays 2, max 5.
            for (Product.PromInfo info : activity.product.getProList())
                {
                int promMin;
                try
                    {
                    promMin = Integer.valueOf(info.getMin_buy_n());
                    }
                catch (Exception e)
                    {
                    promMin = activity.minBuyCount;
                    }
                int promLimit;
                try
                    {
                    promLimit = Integer.valueOf(info.getLimit_buy_num());
                    }
                catch (Exception e)
                    {
                    promLimit = activity.maxBuyCount;
                    }
                // A limit of zero is read as 99, not as unlimited.
                if (promLimit == 0)
                    {
                    promLimit = 99;
                    }
                if (promMin > minCount)
                    {
                    minCount = promMin;
                    }
                if (promLimit >= maxCount)
                    {
                    promLimit = maxCount;
                    }
                // promLimit has already been capped at maxCount, so this assignment can only keep
                // or lower the maximum.
                maxCount = promLimit;
                }
            if (minCount > activity.minBuyCount)
                {
                activity.minBuyCount = minCount;
                }
            // A negative or zero combined limit still allows one unit, so the upper bound is never
            // below 1.
            if (maxCount <= 0)
                {
                maxCount = 1;
                }
            if (maxCount < activity.maxBuyCount)
                {
                activity.maxBuyCount = maxCount;
                }
            // The starting quantity moves up to the minimum, so in the example above the quantity
            // becomes 2.
            if (activity.minBuyCount > 1)
                {
                activity.quantity = activity.minBuyCount;
                }
            }
        }

    private void loadProductData()
        {
        ProductDetailRequest request = new ProductDetailRequest(this, pid);
        request.setShowLoading(false);
        // No loading indicator is shown, and ProductLoadCallback receives the result;
        // errorLayoutOnClick calls this again to retry.
        request.execute(new ProductLoadCallback(this, request), false);
        }

    private boolean canAddToCart()
        {
        // Adding is allowed when the product has no variant items or a variant has been chosen
        // through setSelectedItem.
        return product.getProductItems().isEmpty() || selectedItem != null;
        }

    private void popBackStack()
        {
        // Pops only the top entry, and does it at once, so a single overlay closes before the
        // purchase flow continues.
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0)
            {
            fragmentManager.popBackStackImmediate();
            }
        }

    public final FragmentProduct getProductFragment()
        {
        return productFragment;
        }

    private FragmentProduct productFragment;

    public final void setQuantity(int quantity)
        {
        this.quantity = quantity;
        }

    public final void setPageSelectCallback(PageSelectCallback pageSelectCallback)
        {
        this.pageSelectCallback = pageSelectCallback;
        }

    public final void setProductFragment(FragmentProduct productFragment)
        {
        this.productFragment = productFragment;
        }

    public final void setPopup(ProductReviewView popup)
        {
        this.popup = popup;
        }

    /**
     * Delegates to productFragment, so setProductFragment must have been called first.
     */
    public final void selectGift(Product.Gift gift)
        {
        productFragment.selectGift(gift);
        }

    public final void setSelectedItem(ProductItem i)
        {
        selectedItem = i;
        }

    /**
     * Any earlier gift fragment is removed in the same transaction before the new one is added.
     * The back stack entry lets the back key in onKeyDown close it, and commitAllowingStateLoss
     * avoids an exception when the commit happens after the state has been saved.
     */
    public final void showGiftFragment(Product.PromInfo promInfo, boolean b)
        {
        Product product = this.product;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        Fragment giftFragment = fm.findFragmentByTag("gift_fragment");
        if (giftFragment != null)
            {
            transaction.remove(giftFragment);
            }
        transaction.addToBackStack(null);
        transaction.add(R.id.normal_extra_content_layout, new ProductSelectGiftFragment(this, product, promInfo, b), "gift_fragment").commitAllowingStateLoss();
        }

    public final void setSpec(String spec)
        {
        this.spec = spec;
        }

    /**
     * Stores the chosen names for the next showColorSizeFragment call, then builds a label. For
     * example, colour "Color"/"Red" and size "Size"/"L" give "   Color : Red , Size : L"; with
     * only the size set it is "   Size : L". A part appears only when both its label and its value
     * are non-blank.
     */
    public final void setSelectedSpec(String color, String selectcolor, String size, String selectsize)
        {
        sizeName = selectsize;
        colorName = selectcolor;
        if (mainFragment != null)
            {
            String firstSpec = "";
            String secondSpec = "";
            if (!StringUtils.isBlank(color) && !StringUtils.isBlank(selectcolor))
                {
                firstSpec = color + " : " + selectcolor;
                }
            if (!StringUtils.isBlank(size) && !StringUtils.isBlank(selectsize))
                {
                secondSpec = size + " : " + selectsize;
                }
            StringBuilder specs = new StringBuilder("");
            if (!TextUtils.isEmpty(firstSpec))
                {
                specs.append("   " + firstSpec);
                }
            if (!TextUtils.isEmpty(secondSpec))
                {
                if (!TextUtils.isEmpty(firstSpec))
                    {
                    specs.append(" , " + secondSpec);
                    }
                else
                    {
                    specs.append("   " + secondSpec);
                    }
                }
            mainFragment.updateColorSize(specs.toString());
            }
        }

    public final int getQuantity()
        {
        return this.quantity;
        }

    /**
     * operate 0 disables buying and shows the out-of-stock row. 1 only swaps in the pre-sale
     * labels and leaves visibility and canBuy alone. 2 rebuilds the bar from product through
     * setupBuyButtons. Any other value does nothing.
     */
    public final void updateBuyButtons(int operate)
        {
        View layoutBottom = this.addCartLayout;
        switch (operate)
            {
            case 0:
                mainFragment.setBuyEnabled(false);
                layoutBottom.findViewById(R.id.product_addcart_nowbuy_layout_id).setVisibility(View.GONE);
                layoutBottom.findViewById(R.id.product_addcart_nowbuy_disstock_layout_id).setVisibility(View.VISIBLE);
                canBuy = false;
                break;
            case 1:
                mainFragment.setBuyEnabled(true);
                ((TextView) layoutBottom.findViewById(R.id.product_add_cart_id)).setText(getString(R.string.product_add_cart_yuding));
                ((TextView) layoutBottom.findViewById(R.id.product_now_buy_id)).setText(getString(R.string.product_now_buy_yuding));
                break;
            case 2:
                mainFragment.setBuyEnabled(true);
                setupBuyButtons(layoutBottom);
                break;
            default:
                break;
            }
        }

    /**
     * Stock status 0 disables buying, 3 (pre-sale) shows the pre-sale labels, and any other
     * status rebuilds the buttons from the product.
     */
    public final void setStockStatus(int stockStatus)
        {
        // For example, status 5 maps to operate 2.
        updateBuyButtons(stockStatus == 0 ? 0 : (stockStatus == 3 ? 1 : 2));
        }

    public final void setMainFragmentText(String text)
        {
        if (mainFragment != null)
            {
            mainFragment.setMainText(text);
            }
        }

    public final String getSpec()
        {
        return spec;
        }

    /**
     * The current colour, size and SKU are passed in so the picker can start with them selected;
     * onClick passes operate 2 for the buy-now button.
     */
    public final void showColorSizeFragment(int operate)
        {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        Fragment sizeFragment = fm.findFragmentByTag("color_size_fragment");
        if (sizeFragment != null)
            {
            transaction.remove(sizeFragment);
            }
        transaction.addToBackStack(null);
        transaction.add(R.id.normal_fragment_layout, ProductColorSizeFragment.newInstance(product, colorName, sizeName, selectedSku, operate), "color_size_fragment").commitAllowingStateLoss();
        }

    /**
     * Pairs with trackPageEnter. The stay time is measured from Countly.resetSessionTime. Logging
     * failures are swallowed so leaving the page never throws.
     */
    public final void trackPageLeave()
        {
        try
            {
            AppLogger.logEvent(this, 1010, 6002, "", pid, Countly.getElapsedMillis(), "");
            }
        catch (Exception e)
            {
            AppLogger.log("ShopApp", e.getMessage());
            }
        }

    public final void trackPageEnter()
        {
        // Logs the entry first and only then restarts the timer that trackPageLeave reads, so the
        // next leave event measures from this moment.
        AppLogger.logEvent(this, 1010, 6000, "", pid, 0, "");
        Countly.resetSessionTime();
        }

    /**
     * Left empty; the title buttons are wired in onCreate and setTitleButtonsClickable instead.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side)
        {
        }

    @Override
    public void errorLayoutOnClick()
        {
        // 重新去加载数据
        loadProductData();
        }

    /**
     * Calls trackPageLeave before opening the overlay, so the stay time on the main page is logged
     * up to this point.
     */
    public final void showCommentFragment()
        { // 显示评论界面
        trackPageLeave();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        Fragment commentFragment = fm.findFragmentByTag("commnet_fragment");
        if (commentFragment != null)
            {
            transaction.remove(commentFragment);
            }
        transaction.addToBackStack(null);
        // Built in mode 1 and placed in a different container from the detail overlay, under the
        // tag "commnet_fragment".
        transaction.add(R.id.normal_fragment_have_addcart_layout, new FragmentProduct(this, 1, product), "commnet_fragment").commitAllowingStateLoss();
        }

    public final void showDetailFragment()
        { // 显示商品详细
        trackPageLeave();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        Fragment productDetailFragment = fm.findFragmentByTag("product_detail_fragment");
        if (productDetailFragment != null)
            {
            transaction.remove(productDetailFragment);
            }
        transaction.addToBackStack(null);
        // The same fragment class as the comment overlay, built in mode 2 and placed in the extra
        // content container.
        transaction.add(R.id.normal_extra_content_layout, new FragmentProduct(this, 2, product), "product_detail_fragment").commitAllowingStateLoss();
        }

    public final ProductItem getSelectedItem()
        {
        return selectedItem;
        }

    public final void showAddressSelector()
        {
        // Setting this flag makes onKeyDown send the back key to the address selector instead of
        // popping the back stack.
        addressShown = true;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        Fragment addressFragment = fm.findFragmentByTag("send_to_fragment");
        if (addressFragment != null)
            {
            ft.remove(addressFragment);
            }
        ft.addToBackStack(null);
        // The newest instance is kept so onKeyDown can call goBack on it.
        addressSelector = ProductSelectAddress.newInstance(regionCode);
        ft.add(R.id.normal_fragment_layout, addressSelector, "send_to_fragment").commitAllowingStateLoss();
        }

    /**
     * Rejects a click within 500 ms of the last accepted one, and any click while canBuy is false.
     * Without a chosen variant it posts a retry after 300 ms; otherwise it sends an AddCartRequest
     * with a loading indicator.
     */
    public final void addToCart()
        {
        // 频繁点击
        if (isRepeatClick(500) || !canBuy)
            {
            return;
            }
        // 隐藏其他的fragment
        popBackStack();

        // 从商品主页面上面点击加入购物车
        AppLogger.logEvent(this, 1010, 4031, "", product.getId(), 0, "");
        // The first log call above runs for every click that passes the guards; the second one,
        // below, runs only when the request is actually sent.
        if (!canAddToCart())
            {
            if (handler != null)
                {
                // Skipped when handler is null; only onCreate creates the handler.
                handler.postDelayed(new ProductRefreshRunnable(this), 300);
                }
            }
        else
            {
            // A chosen variant's itemId takes priority over the product's own id.
            String usingPid;
            if (selectedItem != null)
                {
                usingPid = selectedItem.itemId;
                }
            else
                {
                usingPid = product.getId();
                }
            int quantity = this.quantity;
            String spec = this.spec;
            AppLogger.logEvent(this, 1010, 4031, "1010|1|" + product.getName() + "|", product.getId(), 0, "");

            // pid.数量[-规格]
            String productId;
            // Format is id.quantity[-spec]. For example, id "123" with quantity 2 gives "123.2",
            // and with spec "abc" gives "123.2-abc".
            if (TextUtils.isEmpty(spec))
                {
                productId = usingPid + "." + quantity;
                }
            else
                {
                productId = usingPid + "." + quantity + "-" + spec;
                }
            AddCartRequest request = new AddCartRequest(this, productId);
            request.setShowLoading(true);
            request.execute(new AddCartCallback(this, request, usingPid), false);
            }
        }

    /**
     * Clicks within 1000 ms of the last accepted one are ignored. After that, requesting is
     * checked and set under the activity's lock, and each early return below clears it again. When
     * the request is sent, the flag is left set in this method.
     */
    public final void buyNow()
        {
        // 因为频繁点击弹出多个界面，等一下
        if (!isRepeatClick(1000))
            {
            // The lock on this makes the check and the set happen together; readEbook and the
            // buy-now click use the same lock and flag.
            synchronized (this)
                {
                if (requesting) return;
                requesting = true;
                }
            // 商品不能购买了，从这里落地
            if (!canBuy)
                {
                requesting = false;
                return;
                }
            // 快速结算点击时需要登陆
            if (!application.isPushEnabled())
                {
                // If isPushEnabled returns false, the login screen opens instead of a checkout.
                UrlRouter.startActivity(this, new Intent(this, LoginActivity.class));
                requesting = false;
                return;
                }
            // Without a chosen variant, a retry is posted after 300 ms through BuyRefreshRunnable,
            // and the flag is cleared so that retry can get through.
            if (!canAddToCart())
                {
                if (handler != null)
                    {
                    if (handler != null)
                        handler.postDelayed(new BuyRefreshRunnable(this), 300);
                    }
                requesting = false;
                return;
                }

            String pid;
            if (selectedItem != null)
                {
                pid = selectedItem.itemId;
                }
            else
                {
                pid = product.getId();
                }
            // The quantity is sent as text and the current spec goes unchanged; SettleCallback
            // receives the result.
            OneClickBuyRequest request = new OneClickBuyRequest(this, pid, this.spec, quantity + "");
            request.setShowLoading(true);
            request.execute(new SettleCallback(this, request), false);
            }
        }

    /**
     * Follows the same debounce and requesting guard as buyNow, and also leaves the flag set once
     * the request is sent.
     */
    public final void readEbook()
        {
        // 阅读电子书
        if (isRepeatClick(1000)) return;
        synchronized (this)
            {
            if (requesting) return;
            requesting = true;
            }
        // For an e-book page the product's own id is used; otherwise ebook_pid is used.
        String productId = product.isIs_ebook() ? product.getId() : product.ebook_pid;
        AppLogger.logEvent(this, 1010, 4804, "ddreader://", productId, 0, "");
        boolean checkLogin = ((DDApplication) getApplicationContext()).isPushEnabled();
        if (!checkLogin)
            {
            UrlRouter.startActivity(this, new Intent(this, LoginActivity.class));
            requesting = false;
            return;
            }
        // Always requests a single copy with an empty spec and no loading indicator.
        OneClickBuyRequest request = new OneClickBuyRequest(this, productId, "", "1");
        request.setShowLoading(false);
        request.execute(new EbookSettleCallback(this, request, productId), false);
        }

    @Override
    public void onClick(View v)
        {
        switch (v.getId())
            {
            // Jumps back to the first pager page, then scrolls its content to the top.
            case R.id.back_to_top: // 返回顶部
                AppLogger.logEvent(this, 1010, 6405, "", product.getId(), 0, "");
                if (viewPager != null)
                    {
                    viewPager.setCurrentItem(0);
                    // Assumes the pager's first child is a ViewGroup whose first child is a
                    // ScrollView; any other layout makes these casts throw.
                    ScrollView scrollView = (ScrollView) ((ViewGroup) viewPager.getChildAt(0)).getChildAt(0);
                    scrollView.scrollTo(0, 0);
                    }
                break;
            case R.id.danpin_title_back:
                finish();
                break;
            case R.id.danpin_title_menu_btn: // 菜单
            {
            AppLogger.logEvent(this, 1010, 6300, "", product.getId(), 0, "");
            TitleMenuPopup popupWindow = new TitleMenuPopup(this, pid);
            popupWindow.showAsDropDown(menuButton);
            }
            break;
            case R.id.danpin_title_share_btn:
            {
            // Built once from the loaded product on first use and reused on later taps.
            if (sharePopup == null)
                {
                sharePopup = new SharePopupWindow(this, ShareInfo.create(this, product));
                }
            if (sharePopup != null)
                {
                // Skipped while the popup is already showing or the activity is finishing, because
                // showing a window on a finishing activity fails.
                if (!sharePopup.isShowing() && !isFinishing())
                    {
                    sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
            }
            // Logged on every tap, even when the popup was already open.
            AppLogger.logEvent(this, 1010, 6304, "share://", pid, 0, "source=1010");
            break;
            case R.id.danpin_title_history_btn: // 历史浏览,浏览历史
            {
            AppLogger.logEvent(this, 1010, 6305, "", product.getId(), 0, "");
            FragmentManager fm = fragmentManager;
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
            Fragment historyFragment = fragmentManager.findFragmentByTag("history_fragment");
            if (historyFragment != null)
                {
                ft.remove(historyFragment);
                }
            ft.addToBackStack(null);
            // Uses replace rather than add, so whatever sits in normal_fragment_layout is swapped
            // out for the history list.
            ft.replace(R.id.normal_fragment_layout, HistoryFragment.newInstance(pid), "history_fragment").commitAllowingStateLoss();
            }
            break;
            case R.id.product_cart_bottom_id:// 商品购物车
            AppLogger.logEvent(this, 1010, 5129, "", product.getId(), 0, "");
            Intent cartIntent = new Intent(this, CartActivity.class);
            UrlRouter.startActivity(this, cartIntent);
            break;
            case R.id.product_add_cart_id:
                addToCart();
                break;
            // Uses the same debounce, lock and canBuy guards as buyNow. It then opens the
            // colour/size picker in mode 2 instead of sending a request.
            case R.id.product_now_buy_id:
                // 因为频繁点击弹出多个界面，等一下
                if (isRepeatClick(1000)) return;
                synchronized (this)
                    {
                    if (requesting) return;
                    requesting = true;
                    }
                // 商品不能购买了，从这里落地
                if (!canBuy)
                    {
                    requesting = false;
                    return;
                    }
                // 隐藏其他的fragment
                popBackStack();
                // 从商品主页面上面点击立即购买
                AppLogger.logEvent(this, 1010, 4804, "", product.getId(), 0, "");
                // 快速结算点击时需要登陆
                boolean isLogin = application.isPushEnabled();
                if (!isLogin)
                    {
                    UrlRouter.startActivity(this, new Intent(this, LoginActivity.class));
                    requesting = false;
                    return;
                    }
                showColorSizeFragment(2);
                // No request is in flight on this path, so the flag is cleared as soon as the
                // picker is shown.
                requesting = false;
                break;
            default:
                break;
            }
        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
        {
        // Acting only when the repeat count is 0 means holding the back key acts once, not on
        // every auto-repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            {
            // 如果显示了地址，进行处理
            if (addressSelector != null && addressShown)
                {
                // Order of handling: an open address selector goes back first, then the top
                // overlay is popped, and only when nothing is left is the activity finished.
                addressSelector.goBack();
                }
            else
                {
                int backCount = fragmentManager.getBackStackEntryCount();
                if (backCount > 0)
                    {
                    fragmentManager.popBackStackImmediate();
                    }
                else
                    {
                    finish();
                    }
                }
            // Returning true consumes the key so the superclass never handles the back press.
            return true;
            }
        return super.onKeyDown(keyCode, event);
        }

    @Override
    public void onPageScrollStateChanged(int arg0)
        {
        }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
        {
        }

    @Override
    public void onPageSelected(int arg0)
        {
        // Only page index 1 shows the back-to-top button; any other page hides it.
        if (backToTopButton != null)
            {
            if (arg0 == 1)
                {
                AppLogger.logEvent(this, 1010, 4027, "", product.getId(), 0, "");
                backToTopButton.setVisibility(View.VISIBLE);
                // Fires each time page 1 is selected while guideShown is false and a callback has
                // been set.
                if (!guideShown && pageSelectCallback != null)
                    pageSelectCallback.onShow();
                }
            else
                {
                backToTopButton.setVisibility(View.GONE);
                }
            }
        }

    /**
     * Time of the last accepted click for isRepeatClick; 0 until the first click.
     */
    private long timeOfExit;

    private boolean guideShown = false;

    /**
     * A click counts as a repeat only if it lands strictly between 0 and millis ms after the last
     * accepted click. A repeat does not move the timestamp, so the window keeps counting from the
     * accepted click. Example with millis 500: accepted at t, t+300 is a repeat, t+600 is
     * accepted. addToCart and buyNow share this timestamp.
     */
    public final boolean isRepeatClick(int millis)
        {
        final int TIME_NULL = 0;
        final long currentTime = System.currentTimeMillis();
        // Math.abs lets a clock that moves backwards still give a positive gap; a gap of exactly 0
        // is treated as a new click.
        final long timeInterval = Math.abs(currentTime - timeOfExit);
        if (TIME_NULL < timeInterval && timeInterval < millis)
            {
            return true; // 是重复点击
            }
        else
            {
            // The first call compares against 0, so the gap is huge and that click is always
            // accepted.
            timeOfExit = currentTime;
            return false;
            }
        }

    @Override
    public void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_product_main_layout);
        setPageId(1010);
        application = (DDApplication) getApplication();
        // Registers a callback with the application under this class's name.
        application.putRequest(ActivityProduct.class.getName(), new ProductFinishCallback(this));
        // Created here, on the UI thread, so posted runnables run on it.
        handler = new Handler();
        Intent intent = getIntent();
        // The id comes from the "PID" extra and is used by loadProductData and by the title menu,
        // share and history actions.
        pid = intent.getStringExtra("PID");
        viewPager = (VerticalViewPager) findViewById(R.id.activity_product_viewpager);
        // Only looked up here; their click listeners are attached later through
        // setTitleButtonsClickable.
        historyButton = (ImageView) findViewById(R.id.danpin_title_history_btn);
        shareButton = (ImageView) findViewById(R.id.danpin_title_share_btn);
        menuButton = (ImageView) findViewById(R.id.danpin_title_menu_btn);
        findViewById(R.id.danpin_title_back).setOnClickListener(this);
        backToTopButton = findViewById(R.id.back_to_top);
        backToTopButton.setOnClickListener(this);
        // The request is started last, after every view it may update has been looked up.
        loadProductData();
        }

    @Override
    protected void onDestroy()
        {
        super.onDestroy();
        }

    /**
     * Shared by buyNow, readEbook and the buy-now click so that only one of these flows runs at a
     * time; it is checked and set under the activity's lock.
     */
    boolean requesting = false;

    @Override
    protected void onResume()
        {
        super.onResume();
        // Each resume starts a new stay timer, and onPause logs the matching leave event.
        trackPageEnter();
        }

    @Override
    protected void onPause()
        {
        super.onPause();
        trackPageLeave();
        }

    @SuppressWarnings("UnusedParameters")
    @Override
    protected void onSaveInstanceState(Bundle outState)
        {
        }

        }
