/*
 * Drives a gift-selection screen. It reads a promotion, or a product from which it builds one, out
 * of an Intent, turns the promotion's gifts into rows shown through a GiftFloorView, and tracks
 * one paper gift and one ebook gift picked by the user. On submit it either adds the product with
 * the picked gifts to the cart or, when opened from the cart, exchanges or removes the cart's gift
 * items. Clicks come through onClick, whose integer view tag selects the action, and each pick is
 * compared with the pick the list started with so only changed categories are sent. setListener
 * must run before loadFromIntent, and loadFromIntent before loadGifts or any click; most methods
 * first ask PatchProxy whether the call is handled elsewhere and return at once if so.
 */
package com.dangdang.buy2.cartcallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftsAndExtraBuyActivity;
import com.dangdang.buy2.cart.request.ExchangeGiftsRequest;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.GiftProductBinder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.fragment.GiftsAndExtraBuyFragment;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.PromotionTypeHelper;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.Gift;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.dangdang.model.PromInfo;
import com.dangdang.model.Promotion;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.ExchangeGiftRequest;
import com.dangdang.request.RemoveGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class GiftSelectClickListener implements View.OnClickListener {
    /**
     * Checked through PatchProxy at the top of most methods; when the proxy reports the call as
     * handled, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    Context context;

    /**
     * Main product from the Intent when the screen is not opened from the cart; its chosen
     * colour/size item supplies the cart item id on submit.
     */
    Product product;
    private Promotion promotion;
    /**
     * Prefix for the statistics strings logged on clicks; built by updateStatPrefix, which ends it
     * with the main product item id.
     */
    private String statPrefix = "";

    /**
     * False while a cart request changing the paper gift is pending and set back to true by
     * updatePaperGift; ebookGiftEnabled does the same for the ebook gift.
     */
    boolean normalGiftEnabled = true;
    boolean ebookGiftEnabled = true;

    private boolean isMonkeyCart = false;

    /**
     * Read from the "gift_from_cart" extra; decides whether submit edits existing cart gifts or
     * adds the product to the cart.
     */
    boolean fromCart = false;

    /**
     * Cart gift item ids of the gifts that were selected when showGifts first ran; used to remove
     * those gifts when the user clears the pick.
     */
    private String normalCartItemId = "";
    private String ebookCartItemId = "";

    /**
     * Current picks (selectedGift, selectedEbookGift) versus the picks the list started with
     * (giftEntity for paper, ebookGift for ebook); normalChanged and ebookChanged record whether
     * they differ.
     */
    private GiftEntity selectedGift = null;
    private GiftEntity selectedEbookGift = null;
    private GiftEntity ebookGift = null;
    private GiftEntity giftEntity = null;
    private boolean isZenpin = false;
    private boolean normalChanged = false;
    private boolean ebookChanged = false;

    /**
     * Incremented each time changeCartGift finds a change and sends requests.
     */
    int retryCount = 0;

    private Fragment fragment;

    /**
     * Set by loadFromIntent on the product path unless the promotion type is "30"; makes showGifts
     * add a product header row.
     */
    private boolean hasHeader = false;

    GiftFloorView listener;
    /**
     * Rows last built by showGifts; refreshSelection edits and re-shows these same objects, so
     * showGifts must have run with a non-empty list first.
     */
    private List<GiftFloorModleInfo> floorInfos;

    /**
     * Gift whose spec picker was opened by a type-4 click; onColorSizeSelected attaches the chosen
     * SKU to it.
     */
    private GiftEntity pendingGift;

    /**
     * The context is used for requests, resources and routing and, when no fragment is set, is
     * cast to GiftsAndExtraBuyActivity to host the spec picker.
     */
    public GiftSelectClickListener(Context context) {
        this.context = context;
    }

    /**
     * When set, openColorSizeFragment uses this fragment's child fragment manager instead of the
     * activity's.
     */
    public final void loadFromIntentFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击事件
     */
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14805, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks within 500 ms of the last accepted click are dropped before any tag is read.
        if (isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (isActivityGone()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Untagged views and ImageViews carry their action under R.id.tag_magic_img_carry instead
        // of the default tag; only action 2, opening the gift detail, is handled there, and the
        // method returns without reaching the main switch.
        if (v.getTag() == null || v instanceof ImageView) {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14806, new Class[]{View.class}, Void.TYPE).isSupported
                    && v.getTag(R.id.tag_magic_img_carry) != null) {
                Object tag = v.getTag(R.id.tag_magic_img_carry);
                if (tag instanceof Integer) {
                    switch (Integer.parseInt(tag.toString())) {

                        case 2://赠品正文
                            // Tag key Integer.MAX_VALUE holds the row's GiftFloorModleInfo and
                            // Integer.MIN_VALUE the route string; with row data present the
                            // statistics string is attached to the launch.
                            if (v.getTag(Integer.MAX_VALUE) != null) {
                                GiftFloorModleInfo info = (GiftFloorModleInfo) v.getTag(Integer.MAX_VALUE);
                                GiftEntity giftEntity = info.getGiftEntity();
                                String child = statPrefix + "#giftid=" + giftEntity.giftId;
                                // For "229" gifts the string also carries a module name chosen by
                                // fromCart and a 1-based position, so row position 0 gives
                                // "#position=1".
                                if ("229".equals(giftEntity.promotion_type)) {
                                    child += "#model_name=" + (fromCart ? "mb_cart_ebookpurchase" : "mb_product_ebookpurchase")
                                            + "#pid=" + giftEntity.giftId + "#position=" + (info.getPosition() + 1);
                                }

                                String action  = (String)v.getTag(Integer.MIN_VALUE);
                                UrlDispatcher.getInstance().route(context, action).withStatInfo(child).launch();
                            } else {
                                UrlDispatcher.getInstance().route(context, (String) v.getTag(Integer.MIN_VALUE)).launch();
                            }

                            break;
                        default:
                            break;
                    }
                }

            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (isActivityGone()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Object tag = v.getTag();

        if (tag == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!(tag instanceof Integer)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Default tag values: 1 submit, 2 open gift detail, 3 toggle a gift, 4 open the spec
        // picker. For 3 and 4 the Integer.MIN_VALUE tag holds a GiftFloorModleInfo, not a route
        // string.
        switch (Integer.parseInt(tag.toString())) {
            case 1:
                handleSubmitEvent();
                break;

            case 2://赠品正文

                if (v.getTag(Integer.MAX_VALUE) != null) {
                    GiftFloorModleInfo info = (GiftFloorModleInfo) v.getTag(Integer.MAX_VALUE);
                    GiftEntity giftEntity = info.getGiftEntity();
                    String child = statPrefix + "#giftid=" + giftEntity.giftId;
                    if ("229".equals(giftEntity.promotion_type)) {
                        child += "#model_name=" + (fromCart ? "mb_cart_ebookpurchase" : "mb_product_ebookpurchase")
                                + "#pid=" + giftEntity.giftId + "#position=" + (info.getPosition() + 1);
                    }

                    String action  = (String)v.getTag(Integer.MIN_VALUE);
                    UrlDispatcher.getInstance().route(context, action).withStatInfo(child).launch();
                } else {
                    UrlDispatcher.getInstance().route(context, (String) v.getTag(Integer.MIN_VALUE)).launch();
                }

                break;
            case 3://选择赠品

                GiftFloorModleInfo info = (GiftFloorModleInfo) v.getTag(Integer.MIN_VALUE);
                DebugLog.logEventDetailed(context, 1868, 6856, "", "", 0,
                        statPrefix + "#giftid=" + info.getGiftEntity().giftId);
                // selectGift updates the selection fields, then refreshSelection pushes them to
                // every gift row so the rows show the new picks.
                selectGift(info);
                refreshSelection();
                break;
            case 4://选规格
                // Kept so the later spec result, handled in openColorSizeFragment and
                // onColorSizeSelected, knows which gift it belongs to.
                pendingGift = ((GiftFloorModleInfo) v.getTag(Integer.MIN_VALUE)).getGiftEntity();

                DebugLog.logEventDetailed(context, 1868, 6850, "", "", 0,
                        statPrefix + "#giftid=" + pendingGift.giftId);
                String item = ((GiftFloorModleInfo) v.getTag(Integer.MIN_VALUE)).getGiftEntity().giftId;
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14826, new Class[]{String.class}, Void.TYPE).isSupported || isActivityGone()) {
                    break;
                }
                // Fetches the gift's colour/size data without a toast; ColorSizeLoadCallback is
                // given this listener and the request to handle the reply.
                ColorSizeRequest colorSizeRequest = new ColorSizeRequest(context, item);
                colorSizeRequest.setShowToast(false);
                colorSizeRequest.asyncRequest(new ColorSizeLoadCallback(this, colorSizeRequest));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }




    /**
     * Toggles the clicked gift within its category; ebook gifts (type "229") and paper gifts are
     * tracked apart, so one of each can be picked. With starting paper gift A, clicking B sets
     * normalChanged true; clicking B again clears the pick and leaves it true because A existed;
     * clicking A then sets it false.
     */
    private void selectGift(GiftFloorModleInfo info) {

        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 14808, new Class[]{GiftFloorModleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info.getGiftEntity() == null) {
            return;
        }

        GiftEntity gift = info.getGiftEntity();
        if (gift != null) {
            if ("229".equals(gift.promotion_type)) {
                if (gift.equals(selectedEbookGift)) {
                    selectedEbookGift = null;
                    ebookChanged = ebookGift != null;
                } else {
                    selectedEbookGift = gift;
                    ebookChanged = !gift.equals(ebookGift);
                }
            } else {
                if (gift.equals(selectedGift)) {
                    selectedGift = null;
                    normalChanged = giftEntity != null;
                } else {
                    selectedGift = gift;
                    normalChanged = !gift.equals(giftEntity);
                }
            }

        }
    }

    /**
     * Copies the current and starting picks into every gift row (view type 2) of the existing
     * floorInfos and asks the listener to redraw; header and label rows are untouched.
     */
    private void refreshSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (GiftFloorModleInfo info : this.floorInfos) {
            if (info.getViewType() == 2) {
                info.setSelectedEBookGift(selectedEbookGift).setmEBookEntity(ebookGift).setmGiftEntity(giftEntity).setSelectedGift(selectedGift);
            }
        }
        if (listener != null) {
            listener.showGiftFloors(this.floorInfos);
        }
    }

    /**
     * Posted as a sticky EventBus event with the item id of the chosen paper gift, so a subscriber
     * that registers later still receives the last one.
     */
    public static class GiftSelectEvent {
        public String itemId;


        public GiftSelectEvent(String itemId) {
            this.itemId = itemId;

        }
    }

    //如果点击了加入购物车
    private void handleSubmitEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Promotion type "30" only logs the click and closes the screen; nothing is sent.
        if ("30".equals(promotion.promotionType)) {
            DebugLog.logEventDetailed(context, 1868, 6851, "", "", 0, "");
            listener.onFinish();
            return;
        }

        // From the cart the existing cart gifts are exchanged or removed; otherwise the product is
        // added to the cart together with the picked gifts.
        if (fromCart) { // 从购物车跳入
            changeCartGift();
        } else {
            // A product with colour/size items must have one chosen before it can be added.
            if (product.productItems != null && product.productItems.size() > 0) {
                if (product.colorSizeItem == null) {
                    ToastManager.getInstance(context).showText("");
                    return;
                }
            }

            int type = -1;
            if (promotion != null && promotion.promotionType != null) {
                type = PromotionTypeHelper.getPromotionType(promotion.promotionType);
            }

            // At least one gift must be picked; the toast text depends on whether the promotion
            // type maps to 1.
            if (selectedGift == null && selectedEbookGift == null) {
                String text = null;
                if (type == 1) {
                    text = "";
                } else {
                    text = "";
                }
                ToastManager.getInstance(context).showText(text);
                return;
            }

            // A SPU gift needs a concrete SKU from the spec picker, because that SKU's item id is
            // sent instead of the gift id.
            if (selectedGift != null && selectedGift.isSpu && selectedGift.product == null) {
                ToastManager.getInstance(context).showText("");
                return;
            }
            String pid = "";
            String gifts = "";

            // The cart id is the chosen SKU item id when the product has items, otherwise the
            // product id; the ".1" suffix then turns "123" into "123.1".
            if (product.productItems != null && product.productItems.size() > 0) {
                pid = product.colorSizeItem.itemId;
            } else {
                pid = product.id;
            }
            // 是否发送Event
            boolean sendEvent = false;
            pid += ".1";
            gifts = pid + ".1-";
            // Entries read promotionId-giftId-1, ebook first, joined by a comma: ebook gift E of
            // P1 with paper gift G of P2 gives "P1-E-1,P2-G-1". sendEvent is true whenever a paper
            // gift is included.
            if (selectedEbookGift != null && selectedGift != null) {
                String giftId = selectedGift.isSpu ? selectedGift.product.itemid : selectedGift.giftId;
                gifts = selectedEbookGift.promotion_id + "-" + selectedEbookGift.giftId
                        + "-1," + selectedGift.promotion_id + "-" + giftId + "-1";
                sendEvent = true;
            } else if (selectedEbookGift != null) {
                gifts = selectedEbookGift.promotion_id + "-" + selectedEbookGift.giftId + "-1";
            } else {
                String giftId = selectedGift.isSpu ? selectedGift.product.itemid : selectedGift.giftId;
                gifts = selectedGift.promotion_id + "-" + giftId + "-1";
                sendEvent = true;
            }

            // Logs the paper gift id, or the ebook gift id when no paper gift is picked.
            DebugLog.logEventDetailed(context, 1868, 4031, "", "", 0,
                    statPrefix + "#giftid=" + (selectedGift == null ? selectedEbookGift : selectedGift).giftId);

            // The sticky GiftSelectEvent is posted only for promotions whose type does not map to
            // 1.
            if (type != 1) {
                if (selectedGift != null && sendEvent) {
                    String itemId = selectedGift.isSpu ? selectedGift.product.itemid : selectedGift.giftId;
                    EventBus.getDefault().postSticky(new GiftSelectEvent(itemId));
                }
            }

            // AddCartResultCallback is given this listener and the request to handle the reply.
            AddCartRequest request = new AddCartRequest(context, pid, gifts);
            request.setShowLoading(true);
            request.asyncRequest(new AddCartResultCallback(this, request));
        }
    }

    private void changeCartGift() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each category whose pick differs from its starting pick gets its own request: an
        // exchange when something is picked, or removal of the starting cart gift item when the
        // pick was cleared. Both requests may be in flight together; a category's enabled flag
        // stays false until updateEbookGift or updatePaperGift resets it. With no change the
        // screen just finishes.
        if (ebookChanged || normalChanged) {
            retryCount++;

            boolean finishEbook = ebookChanged;
            ebookGiftEnabled = !finishEbook;
            if (ebookChanged) {
                if (selectedEbookGift != null) {
                    requestSpuGift(selectedEbookGift, true);
                } else {
                    requestCartGift(ebookCartItemId, true);
                }
            }
            boolean finishNormal = normalChanged;
            normalGiftEnabled = !finishNormal;
            if (normalChanged) {
                if (selectedGift != null) {
                    requestSpuGift(selectedGift, false);
                } else {
                    requestCartGift(normalCartItemId, false);
                }
            }

        } else {
            listener.onFinish();
        }
    }


    /**
     * The ebook gift change went through: it no longer waits to be sent.
     */
    final void updateEbookGift() {
        // Package-private for callers in this package; once cleared, changeCartGift sends nothing
        // for the ebook category until the pick changes again. updatePaperGift does the same for
        // paper gifts.
        ebookChanged = false;
        ebookGiftEnabled = true;
    }

    /**
     * The paper gift change went through: it no longer waits to be sent.
     */
    final void updatePaperGift() {
        normalChanged = false;
        normalGiftEnabled = true;
    }

    /**
     * 换赠品
     */
    private void requestSpuGift(GiftEntity giftEntity, boolean isEBook) {
        if (PatchProxy.proxy(new Object[]{giftEntity, (byte) (isEBook ? 1 : 0)}, this, changeQuickRedirect, false, 14812, new Class[]{GiftEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a promotion there is no main cart item to exchange against, so nothing is sent.
        if (promotion == null) {
            return;
        }
        if (giftEntity.isSpu && giftEntity.product == null) {
            ToastManager.getInstance(context).showText("");
            return;
        }
        // The main item comes from promotion.productItemId; for a SPU gift the SKU item id chosen
        // in the spec picker replaces the gift id.
        String itemId = promotion.productItemId;
        String giftId = giftEntity.isSpu ? giftEntity.product.itemid : giftEntity.giftId;
        String piId = giftEntity.promotion_id;
        if (isActivityGone()) {
            return;
        }
        ExchangeGiftRequest request = new ExchangeGiftRequest(context, itemId, giftId, piId);
        request.setShowToast(false);
        request.setShowLoading(true);
        // Only promotion type "12" passes the shop id.
        if ("12".equals(promotion.promotionType)) {
            request.setShopId(promotion.shopId);
        }
        // OperationResultCallback learns through isEBook which category this request belongs to.
        request.asyncRequest(new OperationResultCallback(this, request, isEBook));
    }

    /**
     * 删除赠品
     */
    private void requestCartGift(String cartItemId, boolean isEbook) {
        if (PatchProxy.proxy(new Object[]{cartItemId, (byte) (isEbook ? 1 : 0)}, this, changeQuickRedirect, false, 14813, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        // Removes the cart gift item with cartItemId, the id showGifts recorded for the starting
        // pick of this category.
        RemoveGiftRequest request = new RemoveGiftRequest(context, cartItemId);
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncRequest(new OperationResultCallback(this, request, isEbook));
    }

    public final void loadFromIntent(Intent intent) {

        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14814, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // This extra picks the path: cart entries pass a ready Promotion, while product pages pass
        // a Product from which a Promotion is assembled here.
        fromCart = intent.getBooleanExtra("gift_from_cart", false);
        isMonkeyCart = intent.getBooleanExtra("is_monkey_cart", false);
        if (!fromCart) { // 非购物车跳入
            if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14816, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                product = (Product) intent.getSerializableExtra("product");
                isZenpin = intent.getBooleanExtra("isZenpin", false);
                // 组装Promotion
                promotion = new Promotion();

                // For isZenpin the first proList entry whose type maps to 2 supplies the
                // promotion; its first gift is flagged selected so it starts picked, and the loop
                // stops there.
                if (isZenpin) {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14817, new Class[0], Void.TYPE).isSupported
                            && product != null && product.proList != null) {
                        for (PromInfo info : product.proList) {
                            if (info.promotion_type == null) {
                                continue;
                            }
                            int type = PromotionTypeHelper.getPromotionType(info.promotion_type);
                            if (type == 2) {
                                promotion.promotionId = info.promotion_id;
                                promotion.promotionName = info.promotion_name;
                                promotion.promotionType = info.promotion_type;

                                promotion.giftList = new ArrayList<GiftEntity>();

                                info.giftList.get(0).isSelect = true;
                                convertGifts(info.giftList);
                                break;

                            }
                        }
                    }

                } else {
                    // Otherwise gifts of all promotions whose type maps to 1 are merged into one
                    // list.
                    buildGiftListFromProduct();
                }
                // The product header row is shown for every product-page type except "30".
                if (!"30".equals(promotion.promotionType)) {
                    hasHeader = true;
                }

                // The product id becomes the main item id used by exchange requests and the
                // statistics prefix.
                promotion.productItemId = product.id;
            }
        } else if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14815, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            promotion = (Promotion) intent.getSerializableExtra("promotion");
            if (promotion != null && !ListUtils.isEmpty(promotion.giftList) && "229".equals(promotion.giftList.get(0).promotion_type)) {// 电子书赠品需要进行数据采集
                DebugLog.logEventDetailed(context, 1868, 6403, "", "", 0, "model_name=mb_cart_ebookpurchase");
            }
        }

        // The title text goes to the listener through showError, which is called without a null
        // check, so setListener must come first; unlisted types and a missing promotion get no
        // resource text.
        if (promotion != null) {
            String text = "";
            String promotionType = promotion.promotionType;
            if ("3".equals(promotionType) || "201".equals(promotionType) || "12".equals(promotionType)) {
                text = context.getString(R.string.select_gift);
            } else if ("30".equals(promotionType)) {
                text = context.getString(R.string.gift_text);
            } else if ("28".equals(promotionType) || "229".equals(promotionType)) {
                text = context.getString(R.string.select_gifts_product);
            }
            listener.showError(text);
        } else {
            listener.showError("");
        }
    }

    private void buildGiftListFromProduct() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces any gift list and sets the promotion type to "28", so the "28" checks in
        // loadFromIntent, labelAndShowGifts and loadGifts apply to this merged list.
        promotion.giftList = new ArrayList<GiftEntity>();
        List<Gift> gifts = new ArrayList<Gift>();
        promotion.promotionType = "28";

        for (PromInfo info : product.proList) {
            if (info.promotion_type == null) {
                continue;
            }

            int type = PromotionTypeHelper.getPromotionType(info.promotion_type);
            if (type != 1)
                continue;

            // Ebook gifts ("229") are inserted at the front, so they are listed before paper
            // gifts; the first gift of each promotion carries the group label.
            if ("229".equals(info.promotion_type)) {
                info.giftList.get(0).showLable = context.getString(R.string.ebook_gift_string);
                for (Gift gift : info.giftList) {
                    // Each gift copies its promotion's type so selection and labelling can still
                    // tell ebook from paper gifts after merging.
                    gift.promotion_type = info.promotion_type;
                }

                gifts.addAll(0, info.giftList);
                DebugLog.logEventDetailed(context, 1868, 6403, "", "", 0, "model_name=mb_product_ebookpurchase");
            } else {
                for (Gift gift : info.giftList) {
                    gift.promotion_type = info.promotion_type;
                }
                if (info.giftList.size() > 0) {
                    info.giftList.get(0).showLable = context.getString(R.string.gift_string);
                }
                gifts.addAll(info.giftList);
            }
        }

        convertGifts(gifts);
    }

    private void convertGifts(List<Gift> gifts) {
        if (PatchProxy.proxy(new Object[]{gifts}, this, changeQuickRedirect, false, 14819, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies each Gift into a new GiftEntity appended to promotion.giftList, which must
        // already exist. The shown price is the sale price unless a non-empty exchange price is
        // given: sale 20.00 with exchange 9.90 shows 9.90. Every converted gift is marked
        // selectable.
        for (Gift gift : gifts) {
            GiftEntity giftEntity = new GiftEntity();
            giftEntity.giftId = gift.gift_id;
            giftEntity.giftName = gift.gift_name;
            giftEntity.giftImage = gift.gift_image_url;
            giftEntity.isSpu = gift.isSpu;
            giftEntity.isEBook = gift.isEbook;
            giftEntity.promotion_id = gift.promotion_id;
            giftEntity.originalPrice = gift.gift_original_price;
            giftEntity.salePrice = gift.gift_sale_price;
            giftEntity.dangdangPrice = gift.gift_sale_price;
            if (!CommonUtils.isEmptyString(gift.exchange_price)) {
                giftEntity.dangdangPrice = gift.exchange_price;
            }
            giftEntity.allowSelect = true;
            giftEntity.showLable = gift.showLable;
            giftEntity.isSelected = gift.isSelect;

            giftEntity.promotion_type = gift.promotion_type;

            giftEntity.exchangeText = gift.exchange_text;
            promotion.giftList.add(giftEntity);
        }
    }

    /**
     * 页面Tag
     */
    public final void updateStatPrefix() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (promotion == null || promotion.promotionType == null) {
            statPrefix = "";
            return;
        }

        // The base is chosen by promotion type (a type mapping to 1, raw type "3", or any other)
        // and the main product item id is appended; with no promotion or type, no product id is
        // appended.
        int type = PromotionTypeHelper.getPromotionType(promotion.promotionType);
        if (type == 1) {
            statPrefix = "";
        } else if ("3".equals(promotion.promotionType)) {
            statPrefix = "";
        } else {
            statPrefix = "";
        }

        statPrefix += "#main_pid=" + promotion.productItemId;
    }

    public final void updateButtonText(TextView button) {
        if (PatchProxy.proxy(new Object[]{button}, this, changeQuickRedirect, false, 14821, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // 非购物车跳入
        boolean isFromProduct = !fromCart && !"30".equals(promotion.promotionType);
        // Product-page entries show add-to-cart text; cart entries and promotion type "30", where
        // submit only closes the screen, show the confirm text.
        button.setText(isFromProduct ? R.string.add_to_car : R.string.ok);
    }

    public final void loadGifts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (promotion != null) {
            String type = promotion.promotionType;
            // Cart entries flagged by isMonkeyCart with type "28" or "229" fetch the current gifts
            // from the server, and GiftLoadCallback gets this listener and the request; every
            // other case shows the list the promotion already holds.
            if (fromCart && isMonkeyCart && ("28".equals(type) || "229".equals(type))) {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14823, new Class[0], Void.TYPE).isSupported || isActivityGone()) {
                    return;
                }
                ExchangeGiftsRequest request = new ExchangeGiftsRequest(context, promotion.productItemId);
                request.setShowToast(false);
                request.asyncJsonRequest(new GiftLoadCallback(this, request));
            } else {
                showGifts(promotion.giftList);
            }
        }
    }

    /**
     * 给每类赠品的第一项加上分组标题后展示
     */
    final void labelAndShowGifts(List<GiftEntity> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 14824, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Labels only the first ebook gift and the first "28" gift; other entries keep their
        // label. The list must be non-empty, since list.get(0) is read after the loop for the
        // ebook statistics.
        boolean ebookLabeled = false;
        boolean giftLabeled = false;
        for (GiftEntity entity : list) {
            if ("229".equals(entity.promotion_type)) {
                if (!ebookLabeled) {
                    entity.showLable = context.getResources().getString(R.string.ebook_gift_string);
                    ebookLabeled = true;
                }
                continue;
            }
            if ("28".equals(entity.promotion_type) && !giftLabeled) {
                entity.showLable = context.getResources().getString(R.string.gift_string);
                giftLabeled = true;
            }
        }
        if ("229".equals(list.get(0).promotion_type)) {
            DebugLog.logEventDetailed(context, 1868, 6403, "", "", 0, "model_name=mb_cart_ebookpurchase");
        }
        showGifts(list);
    }

    final void showGifts(final List<GiftEntity> giftList) {
        if (PatchProxy.proxy(new Object[]{giftList}, this, changeQuickRedirect, false, 14825, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list returns before floorInfos is rebuilt, so earlier rows stay as they
        // were.
        if (ListUtils.isEmpty(giftList)) {
            return;
        }
        // Row view types: 1 product header, 3 group label, 2 gift.
        floorInfos = new ArrayList<>();

        if (this.hasHeader) {
            GiftFloorModleInfo headerInfo = new GiftFloorModleInfo();
            headerInfo.setViewType(1).setProduct(product).setComplimentary(isZenpin);
            floorInfos.add(headerInfo);
        }

        for (GiftEntity giftEntity : giftList) {
            // A gift flagged selected becomes both the current and the starting pick of its
            // category and its cart item id is kept for removal; if several in one category are
            // flagged, the last one wins.
            if (giftEntity.isSelected) {
                if ("229".equals(giftEntity.promotion_type)) {
                    selectedEbookGift = giftEntity;
                    ebookGift = giftEntity;
                    ebookCartItemId = giftEntity.cartGiftItemId;
                } else {
                    this.selectedGift = giftEntity;
                    this.giftEntity = giftEntity;
                    normalCartItemId = giftEntity.cartGiftItemId;
                }

            }
            // Only gifts of type "12", selectable gifts or already-selected gifts get rows; a
            // label row goes before a gift that carries a group label.
            if ("12".equals(giftEntity.promotion_type) || giftEntity.allowSelect || giftEntity.isSelected) {
                if (!TextUtils.isEmpty(giftEntity.showLable)) {
                    GiftFloorModleInfo labelGiftFloor = new GiftFloorModleInfo();
                    labelGiftFloor.setViewType(3).setTitle(giftEntity.showLable);
                    floorInfos.add(labelGiftFloor);

                }

                GiftFloorModleInfo giftFloor = new GiftFloorModleInfo();
                giftFloor.setFromCart(isMonkeyCart);
                // Position is the index of the first equal entry in the full list, counting gifts
                // without rows, so 1-based stat positions can skip numbers.
                giftFloor.setViewType(2).setGiftEntity(giftEntity).setPromotion(promotion).setSelectedEBookGift(selectedEbookGift).setmEBookEntity(ebookGift).setmGiftEntity(this.giftEntity).setSelectedGift(selectedGift).setPosition(giftList.indexOf(giftEntity));
                floorInfos.add(giftFloor);
            }
        }
        if (listener != null) {
            listener.showGiftFloors(floorInfos);
        }
    }

    /**
     * 打开选尺码
     */
    public final void openColorSizeFragment(ColorSizeEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 14827, new Class[]{ColorSizeEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a hosting fragment the picker goes into its child fragment manager and replaces the
        // container content; otherwise the context must be a GiftsAndExtraBuyActivity and the
        // picker is added to its container. Both paths need pendingGift from a type-4 click.
        if (fragment != null) {
            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 14828, new Class[]{ColorSizeEntity.class}, Void.TYPE).isSupported || pendingGift == null) {
                return;
            }
            try {
                FragmentManager manager = fragment.getChildFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out,
                        R.anim.push_bottom_in, R.anim.push_top_out);
                // Any earlier picker under the same tag is removed in the same transaction, and
                // the back stack entry lets Back close the new one.
                Fragment prev = fragment.getChildFragmentManager().findFragmentByTag("color_size_fragment");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                ColorSizeBuilder builder = ColorSizeBuilder.create(entity).withSerializable(pendingGift)
                        .apply(new GiftProductBinder(pendingGift));

                // The picker flag follows the promotion type mapping; "201" forces flag 2, and
                // flag 1 passes the gift's shown price as the exchange price.
                if (promotion != null && promotion.promotionType != null) {
                    // 标识
                    builder.withCsFlag(PromotionTypeHelper.getPromotionType(promotion.promotionType));
                }
                if ("201".equals(promotion.promotionType)) {
                    builder.withCsFlag(2);
                }

                if (builder.getCsFlag() == 1) {
                    builder.withExPrice(pendingGift.dangdangPrice);
                }

                ColorSizeFragment dialogFragment = ColorSizeFragment.newInstance(builder);
                // Only a GiftsAndExtraBuyFragment host is registered as the selection callback.
                if (fragment instanceof GiftsAndExtraBuyFragment) {
                    dialogFragment.setSelectionCallback((ColorSizeListener) fragment);
                }

                // commitAllowingStateLoss lets the commit run even after the host saved its state;
                // any exception on this path is caught and dropped, so the picker simply does not
                // open.
                ft.replace(R.id.normal_extra_content_layout, dialogFragment, "color_size_fragment").commitAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 14829, new Class[]{ColorSizeEntity.class}, Void.TYPE).isSupported || pendingGift == null) {
                return;
            }
            FragmentManager manager = ((GiftsAndExtraBuyActivity) context).getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out,
                    R.anim.push_bottom_in, R.anim.push_top_out);
            Fragment prev = ((GiftsAndExtraBuyActivity) context).getSupportFragmentManager().findFragmentByTag("color_size_fragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);

            ColorSizeBuilder builder = ColorSizeBuilder.create(entity).withSerializable(pendingGift)
                    .apply(new GiftProductBinder(pendingGift));

            if (promotion != null && promotion.promotionType != null) {
                // 标识
                builder.withCsFlag(PromotionTypeHelper.getPromotionType(promotion.promotionType));
            }
            if ("201".equals(promotion.promotionType)) {
                builder.withCsFlag(2);
            }

            if (builder.getCsFlag() == 1) {
                builder.withExPrice(pendingGift.dangdangPrice);
            }

            ColorSizeFragment dialogFragment = ColorSizeFragment.newInstance(builder);
            ft.add(R.id.normal_extra_content_layout, dialogFragment, "color_size_fragment").commitAllowingStateLoss();
        }
    }

    public final void onColorSizeSelected(ColorSizeEntity.CSProduct csProduct, Object whereFrom) {
        if (PatchProxy.proxy(new Object[]{csProduct, whereFrom}, this, changeQuickRedirect, false, 14830, new Class[]{ColorSizeEntity.CSProduct.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // whereFrom tells which object the picker was opened for: the main product, whose SKU is
        // looked up in productItems by item id (null clears it), or a gift.
        if (whereFrom instanceof Product) {
            if (csProduct != null) {
                for (ProductItem item : product.productItems) {
                    if (item.itemId.equals(csProduct.itemid)) {
                        this.product.colorSizeItem = item;
                        break;
                    }
                }
            } else {
                this.product.colorSizeItem = null;
            }

        } else if (whereFrom instanceof GiftEntity) { // 进行赠品切换

            // In the cart the category is marked changed even when the same SKU is chosen again,
            // so the next submit sends an exchange.
            if (fromCart) {
                if (((GiftEntity) whereFrom).isEBook) {
                    ebookChanged = true;
                } else {
                    normalChanged = true;
                }
            }

            // The SKU is attached to pendingGift, which becomes the current pick of the category
            // given by the gift's isEBook flag rather than its promotion type.
            pendingGift.product = csProduct;
            if (((GiftEntity) whereFrom).isEBook) {
                selectedEbookGift = pendingGift;
            } else {
                this.selectedGift = pendingGift;
            }
            refreshSelection();
        }

    }

    final boolean isActivityGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14831, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A missing context counts as gone; a non-Activity context never does, only a finishing
        // Activity.
        if (context == null) {
            return true;
        }
        return (context instanceof Activity) && ((Activity) context).isFinishing();
    }

    /**
     * The listener receives the title text, the gift rows and the finish call.
     */
    public final void setListener(GiftFloorView listener) {
        this.listener = listener;
    }

    private long lastClickTime;

    private boolean isFastClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14832, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A click is fast when it comes 1 to 499 ms after the last accepted click; rejected clicks
        // do not move lastClickTime. With an accepted click at 1000, clicks at 1300 and 1450 are
        // dropped and one at 1600 is accepted. The first click is compared with 0 and is accepted.
        long time = System.currentTimeMillis();
        long timeD = Math.abs(time - lastClickTime);
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
