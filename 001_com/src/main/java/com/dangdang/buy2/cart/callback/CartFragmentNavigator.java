/*
 * Opens and closes cart pop-up fragments on a MonkeyCartActivity. A caller chains setters to store
 * the data one pop-up needs, names that pop-up with setFragmentTag, then calls
 * showCurrentFragment, which routes the tag to one open method. Every open method except the
 * address one returns without showing anything when its data is missing. Each pop-up gets listener
 * objects built around this navigator, and each transaction here commits with
 * commitAllowingStateLoss, except the address picker's own show call. The tag stays set until
 * dismissFragment or popBackStack resets it, and handleBack reads it to decide whether a back
 * press closes a pop-up.
 */
package com.dangdang.buy2.cart.callback;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.address.fragment.NewPickAddressContainerDialogFragment;
import com.dangdang.buy2.cart.MonkeyCartActivity;
import com.dangdang.buy2.cart.contract.CartListView;
import com.dangdang.buy2.cart.fragment.CartBatchCleanFragment;
import com.dangdang.buy2.cart.fragment.CartCouponFragment;
import com.dangdang.buy2.cart.fragment.CartDiscountFragment;
import com.dangdang.buy2.cart.fragment.CartMultiCouponFragment;
import com.dangdang.buy2.cart.fragment.CartOutStockFragment;
import com.dangdang.buy2.cart.fragment.CartPointFragment;
import com.dangdang.buy2.cart.fragment.CartPromotionListFragment;
import com.dangdang.buy2.cart.fragment.CartReducePriceFragment;
import com.dangdang.buy2.cart.model.CartFavorGroup;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartMerchantSummary;
import com.dangdang.buy2.cart.model.CartOrderInfo;
import com.dangdang.buy2.cart.model.CartPointRedeem;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.colorsize.CartProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * description : cart 导航器
 */
public final class CartFragmentNavigator {
    /**
     * Supplies the FragmentManager for every transaction. It is null after release, and
     * showCurrentFragment and dismissFragment check for that before use.
     */
    MonkeyCartActivity activity;
    CartListView view;

    /**
     * Tag of the current pop-up; empty or null means none, so handleBack returns false. The open
     * methods never reset it, so it stays set even when one of them showed nothing.
     */
    private String fragmentTag;
    /**
     * Per-pop-up data. Each field is written by its setter and read only by its own open method,
     * and the setters store the references as given.
     */
    private List<CartProductEntity> selectedProducts;
    private CartMerchantSummary multiCoupon;
    private List<CartProduct2> batchCleanList;
    private List<CartPromotion> promotionList;
    private CartPointRedeem point;
    private CartFavorGroup reducePrice;
    private CartOrderInfo discountDetails;
    private ColorSizeEntity colorSize;
    CartProductEntity cartProduct;
    private CartMerchant coupon;
    /**
     * Read only by openAddressFragment, to pre-fill the address picker.
     */
    private LocationPrefs helper;

    public CartFragmentNavigator(MonkeyCartActivity activity, CartListView view) {
        this.activity = activity;
        this.view = view;
        helper = new LocationPrefs(activity);
    }

    /**
     * The tag must equal one of the case strings in showCurrentFragment, or showing does nothing.
     */
    public final CartFragmentNavigator setFragmentTag(String tag) {
        this.fragmentTag = tag;
        return this;
    }

    public static ChangeQuickRedirect patchRedirect;

    public final void showCurrentFragment() {
        // When an installed Robust patch reports the call as supported, the patch has run in its
        // place and the body is skipped; each method below opens with the same check.
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7585, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // After release, activity is null, so nothing opens. A tag that matches no case falls
        // through the switch without effect.
        if (activity == null || TextUtils.isEmpty(fragmentTag)) return;
        switch (fragmentTag) {

            case "cart_coupon_fragment":
                openCouponFragment();
                break;
            case "cart_goods_deployment":
                openDeploymentFragment();
                break;
            case "cart_reduce_price":
                openReducePrice();
                break;
            case "cart_promotion_list":
                openPromotionList();
                break;
            case "cart_color_size_fragment":
                openColorSizeDialog();
                break;
            case "cart_point":
                openPointFragment();
                break;
            case "cart_multi_coupon":
                openMultiCouponFragment();
                break;
            case "cart_batch_clean":
                openBatchClean();
                break;
            case "cart_discount_details":
                openDiscountDetails();
                break;
            case "cart_address_fragment":
                openAddressFragment();
                break;
        }
    }

    private void openAddressFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7586, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Any picker already under this tag is removed first, in its own transaction, so reopening
        // does not leave two.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("cart_address_fragment");
        if (fragment != null)
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        // The picker starts from the stored location: province, city, town and street names and
        // ids, plus the customer's selected address id.
        Address address = new Address();
        address.province = helper.getCurrentProvince();
        address.city = helper.getCity();
        address.town = helper.getTown();
        address.street = helper.getStreet();
        address.province_id = helper.getProvinceId();
        address.city_id = helper.getCityId();
        address.town_id = helper.getTownId();
        address.street_id = helper.getStreetId();
        address.id = helper.getSelectedIdForCustomer();
        NewPickAddressContainerDialogFragment addressInfo = NewPickAddressContainerDialogFragment.newInstance(address, true, true);
        // Close events and province-change events both go to listeners that wrap this navigator.
        addressInfo.setOnCloseListener(new CartAddressTrackCallback(this));
        addressInfo.setProvinceChangeListener(new CartAddressChangedCallback(this));
        addressInfo.show(activity.getSupportFragmentManager(), "cart_address_fragment");
    }

    /***
     * 打开颜色尺寸弹层
     */
    private void openColorSizeDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7588, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // Both values come from setColorSize. If either is null, the tag stays set but nothing is
        // shown.
        if (colorSize == null || cartProduct == null) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Animations are set before the remove and the replace, so they apply to both operations
        // of this transaction.
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("cart_color_size_fragment");
        // Removing the old instance in the same transaction as the replace keeps a single
        // color-size fragment under the tag.
        if (fragment != null) transaction.remove(fragment);
        ColorSizeFragment dialog = ColorSizeFragment.newInstance(ColorSizeBuilder.create(colorSize).withSerializable(cartProduct).apply(new CartProductBinder(cartProduct)));
        dialog.setSelectionCallback(new CartColorSizeCallback(this));
        // This pop-up goes into a layout container and skips the back stack, so closing it relies
        // on dismissFragment finding it by tag.
        transaction.replace(R.id.normal_extra_content_layout, dialog, "cart_color_size_fragment").commitAllowingStateLoss();
    }

    /***
     * 打开促销列表
     */
    private void openPromotionList() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7592, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty list shows nothing.
        if (ListUtils.isEmpty(promotionList)) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().
                beginTransaction();
        CartPromotionListFragment fragment = CartPromotionListFragment.newInstance(promotionList);
        fragment.setRefreshListener(new CartDeploymentRefreshCallback(this));
        fragment.setCloseListener(new CartPromotionListCallback(this));
        fragment.setCallback(new CartPromotionTrackCallback(this));
        // Pushed onto the back stack, like the discount, point and reduce-price pop-ups. The
        // coupon, multi-coupon, deployment, batch-clean, color-size and address pop-ups are not.
        transaction.addToBackStack(null);
        // add is called with no container id, so the fragment gets no layout container and is
        // found again only by its tag.
        transaction.add(fragment, "cart_promotion_list").commitAllowingStateLoss();
    }

    private void openCouponFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7587, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        if (coupon == null) return;
        // The merchant is repacked for CartCouponFragment: merchantId goes into shopId,
        // merchantName into shopIds, and coupons into couponList.
        CartProductEntity entity = new CartProductEntity();
        entity.shopId = coupon.merchantId;
        entity.shopIds = coupon.merchantName;
        entity.couponList = coupon.coupons;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CartCouponFragment fragment = CartCouponFragment.newInstance(entity);
        fragment.setSelectListener(new CartCouponFragmentCallback(this));
        transaction.add(fragment, "cart_coupon_fragment").commitAllowingStateLoss();
    }

    private void openDiscountDetails() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7595, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        if (discountDetails != null) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            CartDiscountFragment dialog = CartDiscountFragment.newInstance(discountDetails);
            dialog.setCallback(new CartDiscountTrackCallback(this));
            transaction.addToBackStack(null);
            transaction.add(dialog, "cart_discount_details").commitAllowingStateLoss();
        }
    }

    private void openMultiCouponFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7593, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A summary whose merchants list is null or empty shows nothing, the same as a null
        // summary.
        if (multiCoupon != null && !ListUtils.isEmpty(multiCoupon.merchants)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            CartMultiCouponFragment fragment = CartMultiCouponFragment.newInstance(multiCoupon);
            fragment.setCallback(new CartMultiCouponTrackCallback(this));
            transaction.add(fragment, "cart_multi_coupon").commitAllowingStateLoss();
        }

    }

    private void openPointFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7591, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (this.point == null) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CartPointFragment dialog = CartPointFragment.newInstance(point);
        dialog.setRefreshListener(new CartReducePriceRefreshCallback(this));
        dialog.setCallback(new CartPointTrackCallback(this));
        transaction.addToBackStack(null);
        transaction.add(dialog, "cart_point").commitAllowingStateLoss();
    }

    private void openReducePrice() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7590, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (this.reducePrice == null) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CartReducePriceFragment fragment = CartReducePriceFragment.newInstance(reducePrice);
        fragment.setCallback(new CartOutStockRefreshCallback(this));
        fragment.setRefreshListener(new CartReducePriceTrackCallback(this));
        transaction.addToBackStack(null);
        transaction.add(fragment, "cart_reduce_price").commitAllowingStateLoss();
    }

    private void openDeploymentFragment() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7589, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Opens only for a non-empty product list, and commits it in one chained transaction.
        if (!ListUtils.isEmpty(this.selectedProducts)) {
            CartOutStockFragment fragment = CartOutStockFragment.newInstance(selectedProducts);
            fragment.setDismissCallback(new CartGoodsDeploymentTrackCallback(this));
            fragment.setListener(new CartOutStockCallback(this));
            activity.getSupportFragmentManager().beginTransaction().
                    add(fragment, "cart_goods_deployment")
                    .commitAllowingStateLoss();
        }
    }

    private void openBatchClean() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7594, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        if (ListUtils.isEmpty(batchCleanList)) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CartBatchCleanFragment fragment = CartBatchCleanFragment.newInstance(batchCleanList);
        fragment.setRefreshListener(new CartMultiCouponRefreshCallback(this));
        fragment.setCallback(new CartBatchCleanTrackCallback(this));
        transaction.add(fragment, "cart_batch_clean").commitAllowingStateLoss();
    }

    /**
     * Called by handleBack with the current tag. It removes the fragment stored under key, pops
     * the top back-stack entry if there is one, and clears fragmentTag.
     */
    void dismissFragment(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 7596, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This early return comes before the reset at the end, so fragmentTag keeps its value.
        if (activity == null || activity.isFinishing()) return;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(key);
        if (fragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            transaction.remove(fragment).commitAllowingStateLoss();
        }
        // The top entry is popped whenever the stack is non-empty. popBackStackImmediate can throw
        // IllegalStateException, for example while another transaction is running, and the catch
        // keeps that from escaping into back-press handling.
        try {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0)
                activity.getSupportFragmentManager().popBackStackImmediate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // With the tag empty, the next handleBack returns false.
        fragmentTag = "";
    }

    /**
     * Each setter stores its argument without copying and returns this, so several setters can be
     * chained before setFragmentTag.
     */
    public final CartFragmentNavigator setCoupon(CartMerchant merchant) {
        this.coupon = merchant;
        return this;
    }

    public final CartFragmentNavigator setSelectedProducts(List<CartProductEntity> selectedProducts) {
        this.selectedProducts = selectedProducts;
        return this;
    }

    /**
     * Sets both values that openColorSizeDialog needs.
     */
    public final CartFragmentNavigator setColorSize(ColorSizeEntity color, CartProductEntity entity) {
        this.colorSize = color;
        this.cartProduct = entity;
        return this;
    }

    public final CartFragmentNavigator setReducePrice(CartFavorGroup group) {
        this.reducePrice = group;
        return this;
    }

    public final CartFragmentNavigator setPoint(CartPointRedeem summary) {
        this.point = summary;
        return this;
    }

    public final CartFragmentNavigator setPromotionList(List<CartPromotion> summary) {
        this.promotionList = summary;
        return this;
    }

    public final CartFragmentNavigator setMultiCoupon(CartMerchantSummary summary) {
        this.multiCoupon = summary;
        return this;
    }

    public final CartFragmentNavigator setBatchCleanList(List<CartProduct2> batchCleanList) {
        this.batchCleanList = batchCleanList;
        return this;
    }

    public final CartFragmentNavigator setDiscountDetails(CartOrderInfo order) {
        this.discountDetails = order;
        return this;
    }

    public final void popBackStack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7597, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // activity is used without a null check, so this must be called before release.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Unlike dismissFragment, this removes no fragment by tag. Only the top entry is
            // popped, a failure is logged, and fragmentTag is reset either way.
            try {
                fragmentManager.popBackStackImmediate();
            } catch (Exception e) {
                DebugLog.debug(e.getMessage());
            }
        }
        fragmentTag = "";
    }

    public final boolean handleBack() {
        // A supported patch supplies the return value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7598, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;

        }
        // Any set tag consumes the back press and goes to dismissFragment, even if its open method
        // showed nothing. Example: tag "cart_point" with point null still returns true.
        if (TextUtils.isEmpty(fragmentTag)) return false;
        dismissFragment(fragmentTag);
        return true;
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7599, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // The setters kept the caller's own list objects, so clear() empties them for every other
        // holder too, before the field is dropped.
        if (selectedProducts != null) {
            selectedProducts.clear();
            selectedProducts = null;
        }

        if (promotionList != null) {
            promotionList.clear();
            promotionList = null;
        }

        if (batchCleanList != null) {
            batchCleanList.clear();
            batchCleanList = null;
        }
        // Once activity is nulled, later showCurrentFragment and dismissFragment calls return at
        // once.
        reducePrice = null;
        helper = null;
        view = null;
        coupon = null;
        colorSize = null;
        cartProduct = null;
        point = null;
        activity = null;
        multiCoupon = null;
    }
}
