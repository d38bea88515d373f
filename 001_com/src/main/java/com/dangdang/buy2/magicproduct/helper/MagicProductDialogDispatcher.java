/*
 * Shows one of the product page's dialogs, chosen by the int dialogType. A caller sets dialogType
 * (and, for the image dialog, productItem or imageMode and baseProductInfo through the chained
 * setters) and then calls showDialog. showDialog first sends a click log for most types, then
 * opens the matching dialog fragment or the history dialog through the activity's support
 * FragmentManager. The constructor copies the MagicProduct and its mProduct from the presenter,
 * and release() clears them along with the presenter, so showDialog belongs before release.
 * Address picks from the type 7 dialog are reported to a PageReloader built around this
 * dispatcher.
 */
package com.dangdang.buy2.magicproduct.helper;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.address.listener.AddressChangeListener;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.dialog.MagicAuthorDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicAuthorListDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicBookInfoDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicBookRecommendDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicGetPriceDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicPreSellInfoDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicPresellDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicPromoListDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicPromotionListDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicRelevanceDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicServiceDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicSizeColorDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicVipPriceDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicVoucherDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicVoucherPromoDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicYouKeDialogFragment;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductServiceFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.widget.HistoryDialog;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商品弹窗管理者
 *
 */
@NBSInstrumented
public class MagicProductDialogDispatcher implements AnimationReleasable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 弹窗类型
     */
    public int dialogType;

    /***
     * 弹窗模式
     */
    private int imageMode;

    /**
     * Supplies the Context used for logging, the FragmentManager lookup and the history dialog.
     */
    MagicPageView presenter;

    private BaseProductInfo baseProductInfo;

    /**
     * Read only by type 6 with imageMode 0; callers assign it directly.
     */
    public ProductItem productItem;

    private Product product;
    private MagicProduct magicProduct;

    /**
     * presenter.getMagicProduct() must be non-null here, because its mProduct is read at once.
     */
    public MagicProductDialogDispatcher(MagicPageView presenter) {
        this.presenter = presenter;
        this.magicProduct = presenter.getMagicProduct();
        this.product = presenter.getMagicProduct().mProduct;
    }

    /**
     * Only type 6 reads the mode: 0 builds the image dialog from productItem, and 1 builds it from
     * baseProductInfo.
     */
    public final MagicProductDialogDispatcher setImageMode(int mode) {
        imageMode = mode;
        return this;
    }

    /**
     * Returns this so that the setters chain before showDialog.
     */
    public final MagicProductDialogDispatcher setBaseProductInfo(BaseProductInfo baseProductInfo) {
        this.baseProductInfo = baseProductInfo;
        return this;
    }

    public final void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String value = "";
        // Types 1, 5, 7 and 8 send no log here, and type 7 logs its own event further down. Every
        // other type is logged under 1010 / 7104 with its type=... label, or with no label when
        // the switch has no case for it, as for 9, 11 to 15 and 18.
        if (dialogType != 1
                && dialogType != 8
                && dialogType != 7
                && dialogType != 5) {
            switch (dialogType) {
                case 0:
                    value = "type=作者";

                    break;
                case 1:
                    value = "type=分色分码";

                    break;
                case 2:
                    value = "type=服务";

                    break;
                case 3:
                    value = "type=vip";

                    break;
                case 4:
                    value = "type=预售规则";
                    break;
                case 5:
                    value = "type=礼券";
                    break;
                case 6:
                    value = "type=分色分码大图";
                    break;
                case 7:
                    value = "type=地址";
                    break;
                case 8:
                    value = "type=关联选购";
                    break;
                case 10:
                    value = "type=图书信息";
                    break;
                case 16:
                    value = "type=到手价";
                    break;
                case 17:
                    value = "type=礼券促销组合";
                    break;

                default:
                    break;
            }

            AppLogger.logEvent(presenter.getContext(), 1010, 7104, "", "", 0, value);
        }
        FragmentManager localFragmentManager = null;
        // A FragmentManager is only found when the presenter's context is a NormalActivity. With
        // any other context no dialog opens, even though the log above has already gone out.
        if (presenter.getContext() instanceof NormalActivity) {
            localFragmentManager = ((NormalActivity) presenter.getContext()).getSupportFragmentManager();
        }
        if (localFragmentManager == null) {
            return;
        }

        // Each case creates a fresh fragment and shows it under its own tag; most receive the
        // product, while 10, 11, 12 and 15 take no arguments.
        switch (dialogType) {
            case 0:
                MagicAuthorDialogFragment.newInstance(product).show(localFragmentManager, "AUTHORS");

                break;
            case 1:
                MagicSizeColorDialogFragment.newInstance(product)
                                            .show(localFragmentManager, "SIZECOLOR");
                break;
            case 2:
                // The service dialog opens only when the product has at least one service tag. The
                // tag ids are joined with a trailing comma, so ids 3 and 7 become "3,7,".
                if (magicProduct != null
                    && magicProduct.serviceTags != null
                    && magicProduct.serviceTags.size() != 0) {
                    StringBuilder sBuilderFuwu = new StringBuilder();
                    for (final ProductServiceFloor.ServiceInfo info : magicProduct.serviceTags) {
                        sBuilderFuwu.append(info.serviceId).append(",");
                    }
                    MagicServiceDialogFragment.newInstance(product, sBuilderFuwu.toString())
                                              .show(localFragmentManager, "SERVICE");


                }

                break;

            case 3:

                MagicVipPriceDialogFragment.newInstance(product)
                                           .show(localFragmentManager, "VIPPRICE");
                break;
            case 4:


                MagicPresellDialogFragment.newInstance(product).show(localFragmentManager, "PRESELL");

                break;
            case 5:
                MagicVoucherDialogFragment.newInstance(product)
                                          .show(localFragmentManager, "VOUCHER");
                break;
            case 6:

                // imageMode values other than 0 and 1 leave this null, and the method then returns
                // without showing anything.
                MagicImageDialogFragment imageDialogFragment = null;
                switch (imageMode) {
                    case 0:
                        imageDialogFragment = MagicImageDialogFragment.createWithItem(product, productItem);
                        break;
                    case 1:
                        imageDialogFragment = MagicImageDialogFragment.createWithInfo(product, baseProductInfo);
                        break;
                    default:
                        break;
                }
                if (imageDialogFragment == null) {
                    return;
                }
                imageDialogFragment.show(localFragmentManager, "IMAGE");

                break;
            case 7:
                // magicProduct.addressInfo must be non-null here; the address is turned into JSON
                // with Gson through the instrumentation wrapper.
                AppLogger.logEvent(presenter.getContext(), 1010, 4600, "", product.id, 0, "");
                Gson gson = new Gson();
                String address = NBSGsonInstrumentation.toJson(gson, magicProduct.addressInfo.address);
                try {
                    // The address picker is reached by reflection on its class and method names.
                    // Renaming either, or changing its six parameter types, breaks this only at
                    // runtime, where the exception is printed and no dialog appears.
                    ReflectUtils.invokeStaticMethod("com.dangdang.buy2.address.fragment.NewPickAddressContainerDialogFragment", "showProductDialog", new Class[]{FragmentManager.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class, AddressChangeListener.class}, localFragmentManager, address, false, true, "send_to_fragment", addressListener);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                break;
            case 8:
                MagicRelevanceDialogFragment.newInstance(product).show(localFragmentManager, "RELEVANCE");
                break;
            case 9:
                // The cast holds because a FragmentManager was only found for a NormalActivity;
                // the history list leaves out the current product.
                HistoryDialog historyDialog = new HistoryDialog((NormalActivity) presenter.getContext());
                historyDialog.showExcluding(product.id);
                break;
            case 10:
                MagicBookInfoDialogFragment.newInstance().show(localFragmentManager, "INFO");
                break;
            case 11:
                MagicPromoListDialogFragment.newInstance().show(localFragmentManager, "PROMO_LIST");
                break;
            case 12:
                MagicYouKeDialogFragment.newInstance().show(localFragmentManager, "YOU_KE");
                break;
            case 13:
                MagicBookRecommendDialogFragment.newInstance(product).show(localFragmentManager, "BOOK_RECOMMEND");
                break;
            case 14:
                MagicAuthorListDialogFragment.newInstance(product).show(localFragmentManager, "AUTHOR_LIST");
                break;
            case 15:
                MagicPromotionListDialogFragment.newInstance().show(localFragmentManager, "promotion_list");
                break;
            case 16:
                MagicGetPriceDialogFragment.newInstance(product).show(localFragmentManager, "GET_PRICE");
                break;
            case 17:
                MagicVoucherPromoDialogFragment.newInstance(product).show(localFragmentManager, "VOUCHER_PROMO");
                break;
            case 18:
                MagicPreSellInfoDialogFragment.newInstance(product).show(localFragmentManager, "PRESELL");
                break;
            default:
                break;
        }
    }

    /**
     * 释放一些资源
     */
    @Override
    public final void release() {
        // After this, showDialog would fail on presenter.getContext(); the PageReloader still
        // holds this dispatcher.
        magicProduct = null;
        presenter = null;
        product = null;
    }

    /**
     * Passed to the type 7 address picker as its change listener, and created with this
     * dispatcher.
     */
    private AddressChangeListener addressListener = new PageReloader(this);
}
