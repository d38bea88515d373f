/*
 * Runs a gift-picking screen opened either from the cart or from a product page. initFromIntent
 * reads or builds the Promotion and sends the title to the GiftFloorView through showError.
 * submitGifts either fetches the cart's gift list remotely or uses the promotion's own list, and
 * buildFloorItems turns the gifts into header, label and gift rows for the view. Clicks are routed
 * by the view's Integer tag to toggle a gift, open a link, open a color/size picker or confirm.
 * Selection state is kept in two parallel sets of fields, one for normal gifts and one for
 * promotion type "229" gifts (which this code labels as e-book gifts), each with an initial value,
 * a current value and a changed flag. setCallback must run before initFromIntent, because
 * initFromIntent calls the view without a null check.
 */
package com.dangdang.buy2.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.request.RemoveGiftRequest;
import com.dangdang.request.ExchangeGiftRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.KeywordSpan;
import com.dangdang.request.AddCartRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GiftsAndExtraBuyActivity;
import com.dangdang.buy2.cart.request.ExchangeGiftsRequest;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.fragment.GiftsAndExtraBuyFragment;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.GiftProductBinder;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.helper.PromotionTypeUtil;
import com.dangdang.model.BaseEvent;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.Gift;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.dangdang.model.PromInfo;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The package-visible fields (context, callback, product, the ready flags, fromCart, selectedGift,
 * clickCount) can be read by other classes in this package. Callbacks such as CartAddCallback,
 * EBookSelectCallback and ColorSizeCallback are each built with this instance.
 */
@NBSInstrumented
public final class GiftSelectController implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method's own body is skipped. For the boolean methods, the proxy's result
     * is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also cast to GiftsAndExtraBuyActivity in openColorSize when no fragment is set.
     * isContextDestroyed treats null as destroyed.
     */
    Context context;
    /**
     * Receives showGifts, showError and hideLoading. Some call sites check it for null and others
     * do not, so set it before initFromIntent and before any click.
     */
    GiftFloorView callback;
    /**
     * Optional. When set, the color/size picker is placed in this fragment's child fragment
     * manager instead of the activity's.
     */
    private Fragment fragment;
    /**
     * On the cart path this comes from the intent. On the product path it is a new Promotion
     * filled from the product's promotion infos.
     */
    private Promotion promotion;
    Product product;
    /**
     * Prefix for every tracking string built in onClick. initTrackPrefix ends it with "#main_pid="
     * and the promotion's productItemId.
     */
    private String trackPrefix = "";
    /**
     * Set at cart confirmation to false when a normal-gift request is sent, and to true otherwise.
     */
    boolean giftReady = true;
    /**
     * E-book counterpart of giftReady, set the same way at cart confirmation.
     */
    boolean ebookReady = true;
    /**
     * Read from the intent. Together with fromCart and promotion type "28" or "229", it makes
     * submitGifts load the list remotely. It is also copied into each gift row's fromCart flag.
     */
    private boolean monkeyCart = false;
    boolean fromCart = false;
    /**
     * Cart item id of the initially selected normal gift. requestCartGift sends it when that gift
     * has been deselected.
     */
    private String cartGiftItemId = "";
    /**
     * Cart item id of the initially selected e-book gift, recorded by buildFloorItems.
     */
    private String cartEbookItemId = "";
    /**
     * Currently chosen normal gift. It starts equal to giftEntity and changes through toggles and
     * color/size picks.
     */
    GiftEntity selectedGift = null;
    /**
     * Currently chosen e-book gift, or null when none is chosen.
     */
    private GiftEntity selectedEBookGift = null;
    /**
     * E-book gift that was marked selected when the rows were built. Toggles compare against it to
     * set ebookChanged.
     */
    private GiftEntity ebookEntity = null;
    /**
     * Normal gift that was marked selected when the rows were built. It is the baseline for
     * normalChanged.
     */
    private GiftEntity giftEntity = null;
    /**
     * From the intent. When true, gifts come from the first promotion info whose type maps to 2,
     * and the header row is flagged as complimentary.
     */
    private boolean isZenpin = false;
    /**
     * True when the current normal-gift selection differs from giftEntity. Only the cart
     * confirmation path acts on it.
     */
    private boolean normalChanged = false;
    /**
     * True when the current e-book selection differs from ebookEntity.
     */
    private boolean ebookChanged = false;
    /**
     * Incremented once for each cart confirmation that sends at least one request.
     */
    int clickCount = 0;
    /**
     * Set on the product path unless the promotion type is "30". It adds a view-type-1 header row
     * at the top of floorItems.
     */
    private boolean showHeader = false;
    /**
     * Rebuilt by buildFloorItems. updateSelection iterates it, so updateSelection is only valid
     * after rows have been built from a non-empty list.
     */
    private List<GiftFloorModleInfo> floorItems;
    /**
     * Time of the last click accepted by isBusy. Clicks that are rejected do not move it.
     */
    private long lastClickTime;
    /**
     * Gift whose color/size picker was last requested by a tag-4 click. openColorSize and
     * onColorSizeSelected both read it.
     */
    private GiftEntity pendingGift;

    /**
     * Only stores the context. The fragment, callback and intent data are supplied by later calls.
     */
    public GiftSelectController(Context context) {
        this.context = context;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every exit path calls onClickEventExit and trackViewOnClick, which keeps the
     * instrumentation's enter/exit pair balanced, so any new early return must do the same. Tagged
     * views other than ImageView go through the Integer switch. ImageViews and untagged views go
     * to the image branch further down.
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17639, new Class[]{View.class}, Void.TYPE).isSupported) {
            // isBusy also records the click time when it accepts, so calling it has a side effect
            // and should happen once per click.
            if (this.isBusy()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (this.isContextDestroyed()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // An ImageView is sent to the image branch even if it has a plain tag. That branch
            // reads only the tag_magic_img_carry key.
            if (v.getTag() != null && !(v instanceof ImageView)) {

                if (this.isContextDestroyed()) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Object tag = v.getTag();
                if (tag == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Tag 1 confirms, 2 opens a link, 3 toggles a gift's selection and 4 opens the
                // color/size picker. Non-Integer tags and other values do nothing.
                if (tag instanceof Integer) {
                    switch (((Integer) tag).intValue()) {
                        case 1:
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17644, new Class[0], Void.TYPE).isSupported) {
                                // For type "30", confirming only logs and hides the loading view.
                                // No request is sent.
                                if (this.promotion != null && "30".equals(this.promotion.promotionType)) {
                                    AppLogger.logEvent(this.context, 1868, 6851, "", "", 0, "");
                                    this.callback.hideLoading();
                                } else if (this.fromCart) {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17646, new Class[0], Void.TYPE).isSupported) {
                                        // On the cart path, confirming with neither side changed
                                        // just hides loading.
                                        if (!this.ebookChanged && !this.normalChanged) {
                                            this.callback.hideLoading();
                                        } else {
                                            // Each ready flag is false exactly when a request was
                                            // sent for that side. A side that is still selected
                                            // gets an exchange request for the chosen gift. A side
                                            // that was deselected gets a remove request for its
                                            // original cart item id. Both requests can be in
                                            // flight at once.
                                            ++this.clickCount;
                                            this.ebookReady = !this.ebookChanged;
                                            if (this.ebookChanged) {
                                                if (this.selectedEBookGift != null) {
                                                    this.requestGiftAdd(this.selectedEBookGift, true);
                                                } else {
                                                    this.requestCartGift(this.cartEbookItemId, true);
                                                }
                                            }

                                            this.giftReady = !this.normalChanged;
                                            if (this.normalChanged) {
                                                if (this.selectedGift != null) {
                                                    this.requestGiftAdd(this.selectedGift, false);
                                                } else {
                                                    this.requestCartGift(this.cartGiftItemId, false);
                                                }
                                            }
                                        }
                                    }
                                } else if (this.product != null && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17645, new Class[0], Void.TYPE).isSupported) {
                                    // The product has variants but none has been picked through
                                    // onColorSizeSelected. The break leaves the switch without
                                    // sending anything.
                                    if (this.product.productItems != null && this.product.productItems.size() > 0 && this.product.colorSizeItem == null) {
                                        ToastManager.getInstance(this.context).show("");
                                        break;
                                    }

                                    // Stays -1 when the promotion or its type is missing, so the
                                    // type-1 checks below do not apply.
                                    int promotionType = -1;
                                    if (this.promotion != null && this.promotion.promotionType != null) {
                                        promotionType = PromotionTypeUtil.promotionTypeOf(this.promotion.promotionType);
                                    }

                                    // For a type-1 promotion, adding to the cart requires at least
                                    // one chosen gift.
                                    if (this.selectedGift == null && this.selectedEBookGift == null && promotionType == 1) {
                                        ToastManager.getInstance(this.context).show("");
                                        break;
                                    }

                                    // A multi-variant (isSpu) gift needs a chosen variant in
                                    // product before its item id can be sent.
                                    if (this.selectedGift != null && this.selectedGift.isSpu && this.selectedGift.product == null) {
                                        ToastManager.getInstance(this.context).show("");
                                        break;
                                    }

                                    // Uses the chosen variant's itemId when the product has
                                    // variants, otherwise the product id, followed by ".1". For
                                    // example, a product id "123" with no variants gives "123.1".
                                    String productItemId = (this.product.productItems != null && this.product.productItems.size() > 0 ? this.product.colorSizeItem.itemId : this.product.id) + ".1";
                                    String params = productItemId + ".1-";
                                    // Each gift is encoded as promotionId-itemId-1, with the
                                    // e-book gift first and a comma between the two. For example,
                                    // e-book P1/G1 and an isSpu gift P2 with variant I2 give
                                    // "P1-G1-1,P2-I2-1". isSpu gifts use the variant's itemid
                                    // instead of giftId.
                                    if (this.selectedEBookGift != null && this.selectedGift != null) {
                                        params = this.selectedEBookGift.promotion_id + "-" + this.selectedEBookGift.giftId + "-1,";
                                        params = this.selectedGift.isSpu ? params + this.selectedGift.promotion_id + "-" + this.selectedGift.product.itemid + "-1" : params + this.selectedGift.promotion_id + "-" + this.selectedGift.giftId + "-1";
                                    } else if (this.selectedEBookGift != null) {
                                        params = this.selectedEBookGift.promotion_id + "-" + this.selectedEBookGift.giftId + "-1";
                                    } else if (this.selectedGift != null) {
                                        if (this.selectedGift.isSpu) {
                                            params = this.selectedGift.promotion_id + "-" + this.selectedGift.product.itemid + "-1";
                                        } else {
                                            params = this.selectedGift.promotion_id + "-" + this.selectedGift.giftId + "-1";
                                        }
                                    }

                                    // Logs the normal gift's id when one is chosen, and the e-book
                                    // gift's id otherwise.
                                    if (this.selectedGift != null || this.selectedEBookGift != null) {
                                        AppLogger.logEvent(this.context, 1868, 4031, this.trackPrefix + "#giftid=" + (this.selectedGift == null ? this.selectedEBookGift : this.selectedGift).giftId);
                                    }

                                    // For promotions other than type 1 with a normal gift, posts a
                                    // sticky EventBus event carrying {"giftId": id}. EventBus
                                    // keeps sticky events, so subscribers that register later
                                    // still receive the last one.
                                    if (promotionType != 1 && this.selectedGift != null) {
                                        String giftItemId;
                                        if (this.selectedGift.isSpu) {
                                            giftItemId = this.selectedGift.product.itemid;
                                        } else {
                                            giftItemId = this.selectedGift.giftId;
                                        }

                                        JSONObject json = new JSONObject();

                                        try {
                                            json.put("giftId", giftItemId);
                                            BaseEvent event = new BaseEvent<String>(NBSJSONObjectInstrumentation.toString(json));
                                            EventBus.getDefault().postSticky(event);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // With no gift chosen, the product is added with an empty gift
                                    // parameter.
                                    if (this.selectedGift == null && this.selectedEBookGift == null) {
                                        params = "";
                                    }

                                    // The result is handled by CartAddCallback. The request shows
                                    // its own loading indicator.
                                    AddCartRequest request = new AddCartRequest(this.context, productItemId, params);
                                    request.setShowLoading(true);
                                    request.asyncRequest(new CartAddCallback(this, request));
                                }
                            }
                            break;
                        case 2:
                            // The link target is always under the Integer.MIN_VALUE key. Floor
                            // info, when present, is under Integer.MAX_VALUE. Type "229" gifts add
                            // a model name chosen by fromCart and a 1-based position, so row
                            // position 0 becomes "#position=1".
                            if (v.getTag(Integer.MAX_VALUE) != null) {
                                GiftFloorModleInfo floorInfo = (GiftFloorModleInfo) v.getTag(Integer.MAX_VALUE);
                                GiftEntity giftEntity = floorInfo.getGiftEntity();
                                String iType = this.trackPrefix + "#giftid=" + giftEntity.giftId;
                                String trackPath = "229".equals(giftEntity.promotion_type) ? iType + "#model_name=" + (this.fromCart ? "mb_cart_ebookpurchase" : "mb_product_ebookpurchase") + "#pid=" + giftEntity.giftId + "#position=" + (floorInfo.getPosition() + 1) : iType;
                                String target = (String) v.getTag(Integer.MIN_VALUE);
                                UrlDispatcher.getInstance().resolveAction(this.context, target).setTrackInfo(trackPath).dispatch();
                            } else {
                                // Without floor info the link opens with no tracking info
                                // attached.
                                UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).dispatch();
                            }
                            break;
                        case 3:
                            // For toggles the floor info sits under Integer.MIN_VALUE, not
                            // Integer.MAX_VALUE as in case 2.
                            GiftFloorModleInfo giftFloorModleInfo = (GiftFloorModleInfo) v.getTag(Integer.MIN_VALUE);
                            AppLogger.logEvent(this.context, 1868, 6856, "", "", 0, this.trackPrefix + "#giftid=" + giftFloorModleInfo.getGiftEntity().giftId);
                            if (!PatchProxy.proxy(new Object[]{giftFloorModleInfo}, this, changeQuickRedirect, false, 17643, new Class[]{GiftFloorModleInfo.class}, Void.TYPE).isSupported && giftFloorModleInfo.getGiftEntity() != null) {
                                GiftEntity clicked = giftFloorModleInfo.getGiftEntity();
                                if (clicked != null) {
                                    // Toggle the selection; "changed" means it differs from what was selected initially
                                    if ("229".equals(clicked.promotion_type)) {
                                        // Example: with an initial e-book gift A that is currently
                                        // selected, clicking A clears it and sets ebookChanged to
                                        // true. Clicking A again selects it and sets ebookChanged
                                        // back to false. Clicking a different gift B selects B
                                        // with ebookChanged true.
                                        if (clicked.equals(this.selectedEBookGift)) {
                                            this.selectedEBookGift = null;
                                            this.ebookChanged = this.ebookEntity != null;
                                        } else {
                                            this.selectedEBookGift = clicked;
                                            this.ebookChanged = !clicked.equals(this.ebookEntity);
                                        }
                                    } else if (clicked.equals(this.selectedGift)) {
                                        // Deselecting counts as a change only if a normal gift was
                                        // selected when the rows were built.
                                        this.selectedGift = null;
                                        this.normalChanged = this.giftEntity != null;
                                    } else {
                                        this.selectedGift = clicked;
                                        // Choosing the initial gift again clears the change flag.
                                        this.normalChanged = !clicked.equals(this.giftEntity);
                                    }
                                }
                            }

                            // Runs even when the proxy handles the toggle, so the rows always
                            // re-render with the current fields.
                            this.updateSelection();
                            break;
                        case 4:
                            // Remembered so that the picker and the later selection callback know
                            // which gift the variant belongs to.
                            this.pendingGift = ((GiftFloorModleInfo) v.getTag(Integer.MIN_VALUE)).getGiftEntity();
                            AppLogger.logEvent(this.context, 1868, 6850, "", "", 0, this.trackPrefix + "#giftid=" + this.pendingGift.giftId);
                            String id = ((GiftFloorModleInfo) v.getTag(Integer.MIN_VALUE)).getGiftEntity().giftId;
                            // Fetches the gift's color/size data. ColorSizeCallback receives the
                            // result. Nothing is sent once the activity is finishing.
                            if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 17661, new Class[]{String.class}, Void.TYPE).isSupported && !this.isContextDestroyed()) {
                                ColorSizeRequest csRequest = new ColorSizeRequest(this.context, id);
                                csRequest.setShowToast(false);
                                csRequest.asyncRequest(new ColorSizeCallback(this, csRequest));
                            }

                            break;
                        default:
                            break;
                    }
                }
            } else if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17640, new Class[]{View.class}, Void.TYPE).isSupported) {
                // Only an image tag of 2 does anything. It opens a link with the same tracking
                // rules as tag 2 in the switch.
                if (v.getTag(R.id.tag_magic_img_carry) != null) {
                    Object imageTag = v.getTag(R.id.tag_magic_img_carry);
                    if (imageTag instanceof Integer && ((Integer) imageTag).intValue() == 2) {
                        if (v.getTag(Integer.MAX_VALUE) != null) {
                            GiftFloorModleInfo floorInfo = (GiftFloorModleInfo) v.getTag(Integer.MAX_VALUE);
                            GiftEntity floorGift = floorInfo.getGiftEntity();
                            String baseTrack = this.trackPrefix + "#giftid=" + floorGift.giftId;
                            String trackPath = "229".equals(floorGift.promotion_type) ? baseTrack + "#model_name=" + (this.fromCart ? "mb_cart_ebookpurchase" : "mb_product_ebookpurchase") + "#pid=" + floorGift.giftId + "#position=" + (floorInfo.getPosition() + 1) : baseTrack;
                            String target = (String) v.getTag(Integer.MIN_VALUE);
                            UrlDispatcher.getInstance().resolveAction(this.context, target).setTrackInfo(trackPath).dispatch();
                        } else {
                            UrlDispatcher.getInstance().resolveAction(this.context, (String) v.getTag(Integer.MIN_VALUE)).dispatch();
                        }
                    }
                }

            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes a gift list fetched for the cart. The first entry is read, so the list is expected to
     * be non-empty. Only the first "229" gift gets the e-book label and only the first "28" gift
     * gets the gift label. Gifts of other types get no label from this method. The rows are built
     * without a price lookup.
     */
    final void onCartGiftsLoaded(List<GiftEntity> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17659, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Only the first gift of each group carries the group label
            boolean ebookLabeled = false;
            boolean giftLabeled = false;
            for (GiftEntity entity : list) {
                // The continue keeps "229" gifts out of the "28" label check.
                if ("229".equals(entity.promotion_type)) {
                    if (!ebookLabeled) {
                        entity.showLable = this.context.getResources().getString(R.string.ebook_gift_string);
                        ebookLabeled = true;
                    }
                    continue;
                }
                if ("28".equals(entity.promotion_type) && !giftLabeled) {
                    entity.showLable = this.context.getResources().getString(R.string.gift_string);
                    giftLabeled = true;
                }
            }

            // Logs the e-book exposure only when the first entry is a "229" gift.
            if ("229".equals(list.get(0).promotion_type)) {
                AppLogger.logEvent(this.context, 1868, 6403, "", "", 0, "model_name=mb_cart_ebookpurchase");
            }

            this.buildFloorItems(list, false);
        }
    }

    /**
     * Copies the four selection fields into every gift row (view type 2) and re-renders. Header
     * and label rows are left alone. Rows keep the same objects, so the view receives the same
     * list instance again.
     */
    final void updateSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17641, new Class[0], Void.TYPE).isSupported) {
            Iterator iterator = this.floorItems.iterator();

            while (iterator.hasNext()) {
                GiftFloorModleInfo info = (GiftFloorModleInfo) iterator.next();
                if (info.getViewType() == 2) {
                    info.setSelectedEBookGift(this.selectedEBookGift).setmEBookEntity(this.ebookEntity).setmGiftEntity(this.giftEntity).setSelectedGift(this.selectedGift);
                }
            }

            if (this.callback != null) {
                this.callback.showGifts(this.floorItems);
            }

        }
    }

    /**
     * Builds a parameter of giftId.giftCount pairs, each followed by a comma, for non-isSpu gifts
     * in rows of view type 2 or 4. Gifts A×1 and B×2 give "A.1,B.2,". No request is sent when no
     * gift qualifies. GiftStockCallback gets the rows so it can relate the answer to them.
     */
    private void requestGiftPrices(List<GiftFloorModleInfo> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17642, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (!ListUtils.isEmpty(list)) {
                String param = "";

                for (int size = 0; size < list.size(); ++size) {
                    GiftFloorModleInfo model = list.get(size);
                    if (model != null && (model.getViewType() == 2 || model.getViewType() == 4)) {
                        if (model.getGiftEntity() != null) {
                            if (!model.getGiftEntity().isSpu) {
                                param = param + model.getGiftEntity().giftId + "." + model.getGiftEntity().giftCount + ",";
                            }
                        }
                    }
                }

                if (!StringUtils.isEmpty(param)) {
                    KeywordSpan spanRequest = new KeywordSpan(this.context, param);
                    spanRequest.setShowLoading(true);
                    spanRequest.asyncJsonRequest(new GiftStockCallback(this, spanRequest, list));
                }

            }
        }
    }

    /**
     * Sends an exchange request for the promotion's main item id, the gift's item id (the chosen
     * variant's itemid for isSpu gifts) and the gift's promotion id. It does nothing when
     * promotion is null. Only type "12" also sends the shop id. The ebook flag tells
     * EBookSelectCallback which side the result belongs to.
     */
    private void requestGiftAdd(GiftEntity gift, boolean ebook) {
        if (!PatchProxy.proxy(new Object[]{gift, ebook ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17647, new Class[]{GiftEntity.class, Boolean.TYPE}, Void.TYPE).isSupported && this.promotion != null) {
            if (gift.isSpu && gift.product == null) {
                ToastManager.getInstance(this.context).show("");
            } else {
                String productItemId = this.promotion.productItemId;
                String giftItemId = gift.isSpu ? gift.product.itemid : gift.giftId;
                String promotionId = gift.promotion_id;
                if (this.isContextDestroyed()) {
                    return;
                }

                ExchangeGiftRequest request = new ExchangeGiftRequest(this.context, productItemId, giftItemId, promotionId);
                request.setShowToast(false);
                request.setShowLoading(true);
                if ("12".equals(this.promotion.promotionType)) {
                    request.setShopId(this.promotion.shopId);
                }

                request.asyncRequest(new EBookSelectCallback(this, request, ebook));

            }
        }
    }

    /**
     * Removes a cart gift by its cart item id when its side has been deselected. The ebook flag is
     * passed on to OperationCallback to identify the side.
     */
    private void requestCartGift(String giftItemId, boolean ebook) {
        if (!PatchProxy.proxy(new Object[]{giftItemId, ebook ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17648, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.isContextDestroyed()) {
                return;
            }

            RemoveGiftRequest request = new RemoveGiftRequest(this.context, giftItemId);
            request.setShowToast(false);
            request.setShowLoading(true);
            request.asyncRequest(new OperationCallback(this, request, ebook));
        }
    }

    /**
     * The cart path takes the Promotion from the "promotion" extra. The product path takes the
     * Product and builds a Promotion from its promotion infos. Either way it then sends a title
     * through callback.showError: "3", "201" and "12" get select_gift, "30" gets gift_text, and
     * "28" and "229" get select_gifts_product. Other types, or a missing promotion, get an empty
     * title.
     */
    public final void initFromIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17649, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            this.fromCart = intent.getBooleanExtra("gift_from_cart", false);

            this.monkeyCart = intent.getBooleanExtra("is_monkey_cart", false);
            if (this.fromCart) {
                if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17650, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                    this.promotion = (Promotion) intent.getSerializableExtra("promotion");
                    if (this.promotion != null && !ListUtils.isEmpty(this.promotion.giftList)) {
                        if ("229".equals(this.promotion.giftList.get(0).promotion_type)) {
                            AppLogger.logEvent(this.context, 1868, 6403, "", "", 0, "model_name=mb_cart_ebookpurchase");
                        }
                    }
                }
            } else if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 17651, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                this.product = (Product) intent.getSerializableExtra("product");

                this.isZenpin = intent.getBooleanExtra("isZenpin", false);
                this.promotion = new Promotion();
                if (this.isZenpin) {
                    // Uses only the first promotion info whose type maps to 2 and ignores any
                    // later ones.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17652, new Class[0], Void.TYPE).isSupported && this.product != null && this.product.proList != null) {
                        Iterator iterator = this.product.proList.iterator();

                        while (iterator.hasNext()) {
                            PromInfo info = (PromInfo) iterator.next();
                            if (info.promotion_type != null && PromotionTypeUtil.promotionTypeOf(info.promotion_type) == 2) {
                                this.promotion.promotionId = info.promotion_id;
                                this.promotion.promotionName = info.promotion_name;
                                this.promotion.promotionType = info.promotion_type;
                                this.promotion.giftList = new ArrayList<>();
                                this.convertGifts(info.giftList);
                                break;
                            }
                        }
                    }
                } else {
                    // Without the isZenpin flag, gifts from every promotion info of type 1 are
                    // merged under type "28".
                    this.loadGiftsFromProducts();
                }

                // A header row is shown for every product-path promotion type except "30".
                if (!"30".equals(this.promotion.promotionType)) {
                    this.showHeader = true;
                }
                // Later used as the main item id by requestGiftAdd and by the tracking prefix.
                this.promotion.productItemId = this.product.id;
            }
        }

        if (this.promotion != null) {
            String promotionType = this.promotion.promotionType;
            String title = "";
            if (!"3".equals(promotionType) && !"201".equals(promotionType) && !"12".equals(promotionType)) {
                if ("30".equals(promotionType)) {
                    title = this.context.getString(R.string.gift_text);
                } else if ("28".equals(promotionType) || "229".equals(promotionType)) {
                    title = this.context.getString(R.string.select_gifts_product);
                }
            } else {
                title = this.context.getString(R.string.select_gift);
            }

            this.callback.showError(title);
            return;
        }
        this.callback.showError("");
    }

    /**
     * Sets the merged promotion's type to "28" and collects gifts from each promotion info whose
     * type maps to 1. Each gift is stamped with its source promotion_type. "229" lists are
     * inserted at the front with the e-book label on their first gift. Other lists are appended
     * with the gift label on their first gift. For example, info X ("28": g1, g2) followed by Y
     * ("229": e1) gives [e1, g1, g2]. Nothing is set when the product or its promotion infos are
     * missing.
     */
    private void loadGiftsFromProducts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17653, new Class[0], Void.TYPE).isSupported) {
            if (this.product != null && this.product.proList != null) {
                this.promotion.giftList = new ArrayList<>();
                this.promotion.promotionType = "28";
                List<Gift> gifts = new ArrayList<>();
                Iterator infoIterator = this.product.proList.iterator();

                while (infoIterator.hasNext()) {
                    PromInfo info = (PromInfo) infoIterator.next();
                    if (info.promotion_type != null && PromotionTypeUtil.promotionTypeOf(info.promotion_type) == 1) {
                        if ("229".equals(info.promotion_type)) {
                            info.giftList.get(0).showLable = this.context.getString(R.string.ebook_gift_string);
                            Iterator ebookIterator = info.giftList.iterator();

                            while (ebookIterator.hasNext()) {
                                Gift ebookGift = (Gift) ebookIterator.next();
                                ebookGift.promotion_type = info.promotion_type;
                            }

                            // E-book gifts are listed first
                            gifts.addAll(0, info.giftList);
                            AppLogger.logEvent(this.context, 1868, 6403, "", "", 0, "model_name=mb_product_ebookpurchase");
                        } else {
                            Iterator giftIterator = info.giftList.iterator();

                            while (giftIterator.hasNext()) {
                                Gift gift = (Gift) giftIterator.next();
                                gift.promotion_type = info.promotion_type;
                            }

                            if (info.giftList.size() > 0) {
                                info.giftList.get(0).showLable = this.context.getString(R.string.gift_string);
                            }

                            gifts.addAll(info.giftList);
                        }
                    }
                }

                this.convertGifts(gifts);
            }
        }
    }

    /**
     * Appends one GiftEntity per Gift to promotion.giftList, which must already exist. The add
     * runs in the loop's update clause, after each entity is filled. dangdangPrice defaults to the
     * sale price and is replaced by exchange_price when that is non-empty. allowSelect is always
     * true, so buildFloorItems keeps every converted gift.
     */
    private void convertGifts(List<Gift> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 17654, new Class[]{List.class}, Void.TYPE).isSupported) {
            GiftEntity entity;

            for (Iterator iterator = list.iterator(); iterator.hasNext(); this.promotion.giftList.add(entity)) {
                Gift gift = (Gift) iterator.next();
                entity = new GiftEntity();
                entity.giftId = gift.gift_id;
                entity.giftName = gift.gift_name;
                entity.giftImage = gift.gift_image_url;
                entity.isSpu = gift.isSpu;
                entity.giftCount = gift.giftCount;
                entity.isEBook = gift.isEbook;
                entity.promotion_id = gift.promotion_id;
                entity.originalPrice = gift.gift_original_price;
                entity.salePrice = gift.gift_sale_price;
                entity.dangdangPrice = gift.gift_sale_price;
                if (!StringUtils.isEmpty(gift.exchange_price)) {
                    entity.dangdangPrice = gift.exchange_price;
                }

                entity.allowSelect = true;
                entity.showLable = gift.showLable;
                entity.isSelected = gift.isSelect;
                entity.promotion_type = gift.promotion_type;
                entity.exchangeText = gift.exchange_text;
            }

        }
    }

    /**
     * Reads promotion, so it should run after initFromIntent. Any promotion with a type ends up
     * with "#main_pid=" and its productItemId appended. Without a type the prefix is empty.
     */
    public final void initTrackPrefix() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17655, new Class[0], Void.TYPE).isSupported) {
            if (this.promotion != null && this.promotion.promotionType != null) {
                if (PromotionTypeUtil.promotionTypeOf(this.promotion.promotionType) == 1) {
                    this.trackPrefix = "";
                } else if ("3".equals(this.promotion.promotionType)) {
                    this.trackPrefix = "";
                } else {
                    this.trackPrefix = "";
                }

                this.trackPrefix = this.trackPrefix + "#main_pid=" + this.promotion.productItemId;
            } else {
                this.trackPrefix = "";
            }

        }
    }

    /**
     * Shows the OK label on the cart path or for type "30", and the add-to-cart label otherwise.
     * It reads promotion.promotionType, so the promotion must be set.
     */
    public final void setSubmitText(TextView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17656, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            view.setText(this.fromCart || "30".equals(this.promotion.promotionType) ? R.string.ok : R.string.add_to_car);
        }
    }

    /**
     * A monkey cart with type "28" or "229" fetches the exchangeable gift list for the main item
     * through GiftListCallback. Every other case builds rows from promotion.giftList and asks for
     * prices.
     */
    public final void submitGifts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17657, new Class[0], Void.TYPE).isSupported) {
            if (this.promotion == null) {
                return;
            }

            boolean inCart = this.fromCart;
            String promotionType = this.promotion.promotionType;
            if (inCart && this.monkeyCart && ("28".equals(promotionType) || "229".equals(promotionType))) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17658, new Class[0], Void.TYPE).isSupported && !this.isContextDestroyed()) {
                    ExchangeGiftsRequest listRequest = new ExchangeGiftsRequest(this.context, this.promotion.productItemId);
                    listRequest.setShowToast(false);
                    listRequest.asyncJsonRequest(new GiftListCallback(this, listRequest));
                }
            } else {
                this.buildFloorItems(this.promotion.giftList, true);
            }

        }
    }

    /**
     * An empty or null list leaves floorItems and the view unchanged. Selected entities set both
     * the initial and the current field of their side, plus the cart item id. These fields are
     * only ever set here, never cleared. Each row gets the selection as it stands when that row is
     * made, so a selected gift later in the list reaches earlier rows only through a later
     * updateSelection.
     */
    private void buildFloorItems(List<GiftEntity> list, boolean loadPrices) {
        if (!PatchProxy.proxy(new Object[]{list, loadPrices ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17660, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!ListUtils.isEmpty(list)) {
                this.floorItems = new ArrayList<>();
                if (this.showHeader) {
                    GiftFloorModleInfo giftFloorModleInfo = new GiftFloorModleInfo();
                    giftFloorModleInfo.setViewType(1).setProduct(this.product).setComplimentary(this.isZenpin);
                    this.floorItems.add(giftFloorModleInfo);
                }

                for (GiftEntity entity : list) {
                    if (entity.isSelected) {
                        if ("229".equals(entity.promotion_type)) {
                            this.selectedEBookGift = entity;
                            this.ebookEntity = entity;
                            this.cartEbookItemId = entity.cartGiftItemId;
                        } else {
                            this.giftEntity = entity;
                            this.selectedGift = entity;
                            this.cartGiftItemId = entity.cartGiftItemId;
                        }
                    }

                    // Gifts that are neither selectable nor selected are hidden, except those of
                    // type "12".
                    if (!"12".equals(entity.promotion_type) && !entity.allowSelect && !entity.isSelected) {
                        continue;
                    }

                    GiftFloorModleInfo giftFloorModleInfo2;
                    if (!TextUtils.isEmpty(entity.showLable)) {
                        giftFloorModleInfo2 = new GiftFloorModleInfo();
                        giftFloorModleInfo2.setViewType(3).setTitle(entity.showLable);
                        this.floorItems.add(giftFloorModleInfo2);
                    }

                    giftFloorModleInfo2 = new GiftFloorModleInfo();
                    giftFloorModleInfo2.setFromCart(this.monkeyCart);
                    // The position is the entity's index in the source list, not in floorItems, so
                    // the header and label rows do not shift it.
                    giftFloorModleInfo2.setViewType(2).setGiftEntity(entity).setPromotion(this.promotion).setSelectedEBookGift(this.selectedEBookGift).setmEBookEntity(this.ebookEntity).setmGiftEntity(this.giftEntity).setSelectedGift(this.selectedGift).setPosition(list.indexOf(entity));
                    this.floorItems.add(giftFloorModleInfo2);
                }

                if (this.callback != null) {
                    this.callback.showGifts(this.floorItems);
                }

                // Prices are requested only on the product path and only when the caller asks for
                // them.
                if (loadPrices && !this.fromCart) {
                    this.requestGiftPrices(this.floorItems);
                }
            }
        }
    }

    /**
     * Shows the color/size picker for pendingGift and does nothing when pendingGift is null. Any
     * earlier "color_size_fragment" is removed first. The transaction goes on the back stack, so
     * Back closes the picker. The flag comes from the promotion type's mapping, "201" forces 2,
     * and only flag 1 passes the gift's exchange price. commitAllowingStateLoss lets the commit
     * run after state saving, at the cost of losing the change if state is restored.
     */
    public final void openColorSize(ColorSizeEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 17662, new Class[]{ColorSizeEntity.class}, Void.TYPE).isSupported) {
            Fragment colorFragment;
            if (this.fragment != null) {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 17663, new Class[]{ColorSizeEntity.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (this.pendingGift == null) {
                    return;
                }

                try {
                    FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out, R.anim.push_bottom_in, R.anim.push_top_out);
                    colorFragment = this.fragment.getChildFragmentManager().findFragmentByTag("color_size_fragment");
                    if (colorFragment != null) {
                        transaction.remove(colorFragment);
                    }

                    transaction.addToBackStack(null);
                    ColorSizeBuilder builder = ColorSizeBuilder.create(entity).withSerializable(this.pendingGift).apply(new GiftProductBinder(this.pendingGift));
                    if (this.promotion != null && this.promotion.promotionType != null) {
                        builder.withCsFlag(PromotionTypeUtil.promotionTypeOf(this.promotion.promotionType));
                    }

                    if ("201".equals(this.promotion.promotionType)) {
                        builder.withCsFlag(2);
                    }

                    if (builder.getCsFlag() == 1) {
                        builder.withExPrice(this.pendingGift.dangdangPrice);
                    }

                    colorFragment = ColorSizeFragment.newInstance(builder);
                    // Only a GiftsAndExtraBuyFragment host gets the selection callback wired
                    // directly.
                    if (this.fragment instanceof GiftsAndExtraBuyFragment) {
                        ((ColorSizeFragment) colorFragment).setSelectionCallback((ColorSizeListener) this.fragment);
                    }

                    transaction.replace(R.id.normal_extra_content_layout, colorFragment, "color_size_fragment").commitAllowingStateLoss();
                } catch (Exception ignored) {
                    // The fragment may already be detached; nothing to show then
                }
            } else {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 17664, new Class[]{ColorSizeEntity.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (this.pendingGift == null) {
                    return;
                }

                // Without a fragment, the context must be a GiftsAndExtraBuyActivity, or this cast
                // throws. This branch adds the picker instead of replacing the container and has
                // no exception guard.
                FragmentTransaction transaction = ((GiftsAndExtraBuyActivity) this.context).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out, R.anim.push_bottom_in, R.anim.push_top_out);
                colorFragment = ((GiftsAndExtraBuyActivity) this.context).getSupportFragmentManager().findFragmentByTag("color_size_fragment");
                if (colorFragment != null) {
                    transaction.remove(colorFragment);
                }

                transaction.addToBackStack(null);
                ColorSizeBuilder builder = ColorSizeBuilder.create(entity).withSerializable(this.pendingGift).apply(new GiftProductBinder(this.pendingGift));
                if (this.promotion != null && this.promotion.promotionType != null) {
                    builder.withCsFlag(PromotionTypeUtil.promotionTypeOf(this.promotion.promotionType));
                }

                if ("201".equals(this.promotion.promotionType)) {
                    builder.withCsFlag(2);
                }

                if (builder.getCsFlag() == 1) {
                    builder.withExPrice(this.pendingGift.dangdangPrice);
                }

                colorFragment = ColorSizeFragment.newInstance(builder);
                transaction.add(R.id.normal_extra_content_layout, colorFragment, "color_size_fragment").commitAllowingStateLoss();
            }
        }
    }

    /**
     * For a Product, it finds the variant whose itemId matches the chosen one and stores it as
     * colorSizeItem. A null choice clears it, and no match leaves it as it was. For a GiftEntity,
     * it attaches the chosen variant to pendingGift and makes that gift the current selection for
     * its side. On the cart path it also marks that side as changed. The side is chosen by
     * isEBook, while toggles use promotion_type "229".
     */
    public final void onColorSizeSelected(ColorSizeEntity.CSProduct select, Object obj) {
        if (!PatchProxy.proxy(new Object[]{select, obj}, this, changeQuickRedirect, false, 17665, new Class[]{ColorSizeEntity.CSProduct.class, Object.class}, Void.TYPE).isSupported) {
            if (obj instanceof Product) {
                if (this.product == null) {
                    return;
                }

                Iterator iterator;
                ProductItem item;
                if (select != null) {
                    iterator = this.product.productItems.iterator();

                    while (iterator.hasNext()) {
                        item = (ProductItem) iterator.next();
                        if (item.itemId.equals(select.itemid)) {
                            this.product.colorSizeItem = item;
                            return;
                        }
                    }
                } else {
                    this.product.colorSizeItem = null;
                }
            } else if (obj instanceof GiftEntity) {
                if (this.fromCart) {
                    if (((GiftEntity) obj).isEBook) {
                        this.ebookChanged = true;
                    } else {
                        this.normalChanged = true;
                    }
                }

                this.pendingGift.product = select;
                if (((GiftEntity) obj).isEBook) {
                    this.selectedEBookGift = this.pendingGift;
                } else {
                    this.selectedGift = this.pendingGift;
                }

                this.updateSelection();
            }

        }
    }

    // Clicks within 500 ms of the last accepted click are ignored
    final boolean isBusy() {
        // Uses the absolute gap, so a clock that moves backwards is also measured. A gap of
        // exactly 0 ms counts as not busy. Example: last click at 1000 and a new one at 1300 gives
        // 300, which is rejected with the time left at 1000. A click at 1600 gives 600, which is
        // accepted and stores 1600.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17667, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            long cTime = System.currentTimeMillis();
            long elapsed = Math.abs(cTime - this.lastClickTime);
            boolean busy;
            if (0L < elapsed && elapsed < 500L) {
                busy = true;
            } else {
                this.lastClickTime = cTime;
                busy = false;
            }

            return busy;
        }
    }

    /**
     * A null context counts as destroyed, and an Activity counts as destroyed once it is
     * finishing. Any other Context type is never reported as destroyed.
     */
    final boolean isContextDestroyed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17666, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            if (this.context == null) {
                return true;
            }
            boolean finishing = false;
            if (this.context instanceof Activity) {
                Activity activity = (Activity) this.context;
                finishing = activity.isFinishing();
            }

            return finishing;
        }
    }

    /**
     * Must be called before initFromIntent, which calls the view without checking for null.
     */
    public final void setCallback(GiftFloorView callback) {
        this.callback = callback;
    }
}
