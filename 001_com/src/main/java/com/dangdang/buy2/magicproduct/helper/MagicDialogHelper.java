/*
 * Opens one of the product page's dialogs, chosen by the public type code and, for the image
 * dialog, also by imageMode. The caller builds the helper with the host view, sets type (and
 * productItem or the fluent setters), then calls showDialog. showDialog logs a click event, finds
 * the activity's fragment manager and shows the matching fragment under a fixed tag. For type 7 it
 * opens the address picker with the MagicAddressListener, which later reads host back from this
 * helper. release clears host, product and productDetail, so neither showDialog nor that listener
 * should run after it.
 */
package com.dangdang.buy2.magicproduct.helper;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.address.fragment.NewPickAddressContainerDialogFragment;
import com.dangdang.buy2.address.listener.AddressRefreshListener;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.dialog.MagicAuthorDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicAuthorListDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicBookInfoDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicBookRecommendDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicGetPriceDialogFragment;
import com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment;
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
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ServiceListModel;
import com.dangdang.buy2.widget.HistoryDialog;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicDialogHelper implements Releasable {
    public static ChangeQuickRedirect patchRedirect;
    private MagicProduct productDetail;
    private Product product;
    /**
     * Created once per helper and handed to every address picker opened for type 7; it keeps a
     * reference back to this helper.
     */
    private AddressRefreshListener addressListener = new MagicAddressListener(this);
    /**
     * Package-visible so MagicAddressListener can reach the presenter through it; release sets it
     * to null.
     */
    MagicProductView host;
    /**
     * Dialog selector read by showDialog and set by callers beforehand; a code with no case in the
     * second switch shows nothing.
     */
    public int type;
    /**
     * Used only for type 6: 0 builds the image dialog from productItem, 1 from productInfo, and
     * any other value shows no dialog.
     */
    private int imageMode;
    private BaseProductInfo productInfo;
    /**
     * Image source for type 6 when imageMode is 0; callers assign it directly.
     */
    public ProductItem productItem;

    /**
     * Reads host.getPriceModel() once here, so the helper keeps whatever model object the host
     * returns at construction time.
     */
    public MagicDialogHelper(MagicProductView host) {
        this.host = host;
        productDetail = host.getPriceModel();
        product = host.getPriceModel().product;
    }

    /**
     * Returns this so callers can chain setImageMode(...).setProductInfo(...) before showDialog.
     */
    public final MagicDialogHelper setImageMode(int imageMode) {
        this.imageMode = imageMode;
        return this;
    }

    public final MagicDialogHelper setProductInfo(BaseProductInfo productInfo) {
        this.productInfo = productInfo;
        return this;
    }

    public final void showDialog() {
        // When a Robust patch handles this call, the patched code runs in its place and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Types 1, 5, 7 and 8 skip this generic click log; every other type logs with a readable
        // label, and a type with no label here, such as 9 or 11, logs an empty string.
        if (!(type == 1 || type == 8 || type == 7 || type == 5)) {
            String str = "";
            switch (type) {
                case 0:
                    str = "type=作者";
                    break;
                case 1:
                    str = "type=分色分码";
                    break;
                case 2:
                    str = "type=服务";
                    break;
                case 3:
                    str = "type=vip";
                    break;
                case 4:
                    str = "type=预售规则";
                    break;
                case 5:
                    str = "type=礼券";
                    break;
                case 6:
                    str = "type=分色分码大图";
                    break;
                case 7:
                    str = "type=地址";
                    break;
                case 8:
                    str = "type=关联选购";
                    break;
                case 10:
                    str = "type=图书信息";
                    break;
                case 16:
                    str = "type=到手价";
                    break;
                case 17:
                    str = "type=礼券促销组合";
                    break;
                default:
                    break;
            }
            DebugLog.logEventDetailed(host.getContext(), 1010, 7104, "", "", 0, str);
        }
        // Dialogs are shown only from a NormalActivity; any other context leaves the fragment
        // manager null and the method returns without showing anything.
        FragmentManager supportFragmentManager = host.getContext() instanceof NormalActivity ? ((NormalActivity) host.getContext()).getSupportFragmentManager() : null;
        if (supportFragmentManager == null) {
            return;
        }
        MagicImageDialogFragment newInstance;
        switch (type) {
            case 0:
                MagicAuthorDialogFragment.newInstance(product).show(supportFragmentManager, "AUTHORS");
                return;
            case 1:
                MagicSizeColorDialogFragment.newInstance(product).show(supportFragmentManager, "SIZECOLOR");
                return;
            case 2:
                // The service dialog needs at least one recommended item; a null model, a null
                // list or an empty list shows nothing.
                if (!(productDetail == null || productDetail.recommendItems == null || productDetail.recommendItems.size() == 0)) {
                    // Joins each item's desc with a trailing comma, e.g. descs "A" and "B" give
                    // "A,B,".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ServiceListModel.ServiceItem serviceItem : productDetail.recommendItems) {
                        stringBuilder.append(serviceItem.desc).append(",");
                    }
                    MagicServiceDialogFragment.newInstance(product, stringBuilder.toString()).show(supportFragmentManager, "SERVICE");
                    return;
                }
                return;
            case 3:
                MagicVipPriceDialogFragment.newInstance(product).show(supportFragmentManager, "VIPPRICE");
                return;
            case 4:
                MagicPresellDialogFragment.newInstance(product).show(supportFragmentManager, "PRESELL");
                return;
            case 5:
                MagicVoucherDialogFragment.newInstance(product).show(supportFragmentManager, "VOUCHER");
                return;
            case 6:
                newInstance = null;
                // Picks the data source for the image dialog by imageMode; for any other mode
                // newInstance stays null and no dialog appears.
                switch (imageMode) {
                    case 0:
                        newInstance = MagicImageDialogFragment.newInstance(product, productItem);
                        break;
                    case 1:
                        newInstance = MagicImageDialogFragment.newInstance(product, productInfo);
                        break;
                }
                if (newInstance != null) {
                    newInstance.show(supportFragmentManager, "IMAGE");
                    return;
                }
                return;
            case 7:
                // The address case logs its own event carrying the product id, since the generic
                // log above skips type 7.
                DebugLog.logEventDetailed(host.getContext(), 1010, 4600, "", product.id, 0, "");
                // Opens the picker on the currently stored address and registers addressListener,
                // so confirming a new address refreshes the page through
                // MagicAddressListener.onRefresh.
                NewPickAddressContainerDialogFragment addressFragment = NewPickAddressContainerDialogFragment.newInstance(productDetail.addressInfo.address, true);
                addressFragment.setConfirmListener(addressListener);
                addressFragment.show(supportFragmentManager, "send_to_fragment");
                return;
            case 8:
                MagicRelevanceDialogFragment.newInstance(product).show(supportFragmentManager, "RELEVANCE");
                return;
            case 9:
                // The cast holds because the fragment manager check above already required a
                // NormalActivity; the history list leaves out the product being viewed.
                new HistoryDialog((NormalActivity) host.getContext()).showExcluding(product.id);
                return;
            case 10:
                // These dialogs, like types 11, 12 and 15, are created without a product argument.
                MagicBookInfoDialogFragment.newInstance().show(supportFragmentManager, "INFO");
                return;
            case 11:
                MagicPromoListDialogFragment.newInstance().show(supportFragmentManager, "PROMO_LIST");
                return;
            case 12:
                MagicYouKeDialogFragment.newInstance().show(supportFragmentManager, "YOU_KE");
                return;
            case 13:
                MagicBookRecommendDialogFragment.newInstance(product).show(supportFragmentManager, "BOOK_RECOMMEND");
                return;
            case 14:
                MagicAuthorListDialogFragment.newInstance(product).show(supportFragmentManager, "AUTHOR_LIST");
                return;
            case 15:
                MagicPromotionListDialogFragment.newInstance().show(supportFragmentManager, "promotion_list");
                return;
            case 16:
                MagicGetPriceDialogFragment.newInstance(product).show(supportFragmentManager, "GET_PRICE");
                return;
            case 17:
                MagicVoucherPromoDialogFragment.newInstance(product).show(supportFragmentManager, "VOUCHER_PROMO");
                return;
            default:
                return;
        }
    }

    @Override
    public final void release() {
        productDetail = null;
        host = null;
        product = null;
    }
}
