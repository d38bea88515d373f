/*
 * Drives the checkout gift card dialog. It turns the server's GiftCardEntity into row models for
 * the adapter, tracks which card the user has ticked, and sends use, cancel and bind requests.
 * buildCardModels fills cardModels and seeds selectedIndex and checked from cards marked used.
 * onClick then flips those two fields as rows are tapped, and submitSelection reads them to choose
 * between a use request and a cancel request. Link taps and the bind page go back through the
 * adapter, which owns page switching and closing, and several entry points stop when isUnavailable
 * reports the host activity gone.
 */
package com.dangdang.buy2.checkout.callback2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.checkout.callback.CardContract;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftCardAdapter;
import com.dangdang.buy2.checkout.models.CheckoutBindModel;
import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.checkout.request.BindGiftCardRequest;
import com.dangdang.buy2.checkout.request.CancelGiftCardUseRequest;
import com.dangdang.buy2.checkout.request.GiftCardUseRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品卡业务逻辑控制器
 */
@NBSInstrumented
public class GiftCardController implements View.OnClickListener {
    /**
     * Redirect consulted by every PatchProxy.proxy call below; when a call reports isSupported,
     * the redirect's result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read from the dialog fragment at construction; if the fragment had no context then, it stays
     * null and isUnavailable returns true.
     */
    private Context context;
    /**
     * Compared with selectedIndex in submitSelection; it starts at -1 and nothing in this class
     * assigns it again.
     */
    private int previousIndex = -1;

    CardContract.CardCallback pageCallback;
    CardContract.CardView2 dialogCallback;
    /**
     * Reaches the dialog fragment, the presenter and page switching; most calls here get the
     * activity and request parameters through it.
     */
    CheckoutGiftCardAdapter adapter;
    /**
     * Rows built by buildCardModels, where a card's pos equals its list position; the last entry
     * is always the tips row.
     */
    private List<CheckoutCardModel> cardModels;
    private CheckoutBindModel bindModel;
    /**
     * Position of the card last tapped or marked used by the server; it starts at 0 and is
     * bounds-checked before each lookup.
     */
    private int selectedIndex;
    /**
     * Whether the card at selectedIndex is ticked; with selectedIndex it decides what
     * submitSelection sends.
     */
    private boolean checked;

    /**
     * The adapter's dialog fragment must already exist, since its context is read at once.
     */
    public GiftCardController(CheckoutGiftCardAdapter adapter) {
        this.adapter = adapter;
        this.context = adapter.getDialogFragment().getContext();
    }

    public final void setPageCallback(CardContract.CardCallback listener) {
        pageCallback = listener;

    }

    /**
     * Row taps take effect only once this is set; with it null, tag 0 clicks change nothing.
     */
    public final void setDialogCallback(CardContract.CardView2 listener) {
        dialogCallback = listener;

    }

    @Override
    public void onClick(View v) {
        // Every return below is preceded by onClickEventExit, so each enter call is paired with
        // exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8704, new Class[]{View.class}, Void.TYPE).isSupported || isUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tag 0 marks a card row whose model is stored under key Integer.MAX_VALUE; tag 1 marks a
        // link whose URL is under Integer.MIN_VALUE. Other integers do nothing.
        if (tag instanceof Integer) {
            switch (((Integer) tag).intValue()) {
                case 0:
                    if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8705, new Class[]{View.class}, Void.TYPE).isSupported && dialogCallback != null) {
                        CheckoutCardModel model = (CheckoutCardModel) v.getTag(Integer.MAX_VALUE);
                        if (model != null) {
                            // Tapping the selected card toggles it; tapping another unticks the
                            // old row and ticks the new one. Example: with selectedIndex 1
                            // checked, tapping pos 1 leaves it unticked, while tapping pos 3
                            // unticks row 1 and sets selectedIndex 3 with checked true.
                            if (model.pos == selectedIndex) {
                                checked = !checked;
                                model.isCheck = checked;
                            } else {
                                // Guards against a selectedIndex that no longer fits cardModels,
                                // or a list not yet built.
                                if (cardModels != null && selectedIndex >= 0 && selectedIndex < cardModels.size()) {
                                    cardModels.get(selectedIndex).isCheck = false;
                                }
                                selectedIndex = model.pos;
                                checked = true;
                                model.isCheck = true;
                            }
                            // No request is sent here; the dialog only relabels its button and
                            // redraws, and submitSelection sends the request later.
                            dialogCallback.setConfirmText("确定");
                            dialogCallback.refreshCards();
                        }
                    }
                    break;
                case 1:
                    String url = (String) v.getTag(Integer.MIN_VALUE);
                    handleLink(url);
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Logs the bind-card event, then asks the adapter to show the page keyed by cardBind, such as
     * CARD_BIND from handleLink.
     */
    public final void openPage(String cardBind) {
        if (!PatchProxy.proxy(new Object[]{cardBind}, this, patchRedirect, false, 8706, new Class[]{String.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(context, 2206, 7514, "", "", 0, "floor=礼品卡#type=绑定礼品卡");
            if (this.adapter != null) {
                this.adapter.switchPageFragment(cardBind);
            }
        }
    }

    public final void close() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8707, new Class[0], Void.TYPE).isSupported && this.adapter != null) {
            this.adapter.onClose();
        }
    }

    public final void removePage(String cardUse) {
        if (!PatchProxy.proxy(new Object[]{cardUse}, this, patchRedirect, false, 8708, new Class[]{String.class}, Void.TYPE).isSupported && this.adapter != null) {
            this.adapter.removePage(cardUse);
        }
    }

    public final void submitSelection() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With previousIndex fixed at -1, this returns early only when selectedIndex is -1.
        if (selectedIndex == previousIndex) {
            return;
        }
        // A ticked card is applied with its inputAmt and cardType; an unticked one sends a cancel
        // for its cardType. An out-of-range selectedIndex sends nothing in either branch.
        if (checked) {
            if (isSelectionInvalid()) {
                return;
            }
            CheckoutCardModel cardModel = cardModels.get(selectedIndex);
            useGiftCard(cardModel.inputAmt, cardModel.cardType);
        } else if (!isSelectionInvalid()) {
            // The cancel is sent non-POST and built from the activity, while useGiftCard sends
            // POST built from the stored context.
            CancelGiftCardUseRequest req = new CancelGiftCardUseRequest(adapter.getDialogFragment().getActivity(), this.adapter.getPresenter().getParams());
            req.setGiftCardUseType(cardModels.get(selectedIndex).cardType);
            req.setRequestPost(false);
            req.asyncRequest(new BackCallRequest(this, req));
        }
    }

    private boolean isSelectionInvalid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8710, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True when there are no models or selectedIndex lies outside them, for example 5 with
        // four rows.
        return cardModels == null || selectedIndex < 0 || selectedIndex >= cardModels.size();
    }

    private void useGiftCard(String inputAmt, String cardType) {
        if (!PatchProxy.proxy(new Object[]{inputAmt, cardType}, this, patchRedirect, false, 8712, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            GiftCardUseRequest request = new GiftCardUseRequest(context, adapter.getPresenter().getParams());
            request.setDangdangMoneyPayable(inputAmt);
            request.setGiftCardUseType(cardType);
            request.setRequestPost(true);
            request.asyncRequest(new ShowMsgCallback(this, request));
        }
    }

    /**
     * Replaces cardModels on every call. subPageEntity.getSubPage() and its getFriendlyTips() must
     * be non-null. selectedIndex and checked change only when a card reports isUsed, so with none
     * used they keep their earlier values.
     */
    public final ArrayList<CheckoutCardModel> buildCardModels(GiftCardEntity subPageEntity) {
        int i;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subPageEntity}, this, patchRedirect, false, 8713, new Class[]{GiftCardEntity.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        List<GiftCardEntity.SubPageEntity.CardListEntity> cardListEntities = subPageEntity.getSubPage().getCardList();
        cardModels = new ArrayList<CheckoutCardModel>();
        // With no cards, a single useType 5 placeholder is added, still followed by the tips row.
        if (cardListEntities == null || cardListEntities.size() <= 0) {
            CheckoutCardModel emptyModel = new CheckoutCardModel();
            emptyModel.useType = "5";
            cardModels.add(emptyModel);
        } else {
            int count = subPageEntity.getSubPage().getCardList().size();
            for (int q = 0; q < count; q++) {
                CheckoutCardModel model = new CheckoutCardModel();
                GiftCardEntity.SubPageEntity.CardListEntity cardListEntity = cardListEntities.get(q);
                model.pos = q;
                model.name = cardListEntity.getName();
                model.imgUrl = cardListEntity.getImgUrl();
                model.colorFont = new ColorFontPosition();
                model.colorFont.str = cardListEntity.getTips();
                model.inputAmt = cardListEntity.getInputAmt();
                model.tips = cardListEntity.getReason();
                model.bookTips = cardListEntity.getBookTips();
                model.sumMoney = cardListEntity.getAmt();
                // If several cards report used, the last one sets selectedIndex, while every one
                // of them keeps isCheck true.
                model.isCheck = cardListEntity.isUsed();
                if (model.isCheck) {
                    selectedIndex = model.pos;
                    checked = true;
                }
                // Concatenation turns the use type into the string that the use and cancel
                // requests send.
                model.cardType = "" + cardListEntity.getGiftCardUseType();
                // Cards without merge items get useType 0 when available and 1 otherwise; cards
                // with merge items get 2 and carry one useType 3 child per item.
                if (cardListEntity.getMergeItems() == null || cardListEntity.getMergeItems().size() <= 0) {
                    if (cardListEntity.isAvailable()) {
                        model.useType = "0";
                    } else {
                        model.useType = "1";
                    }
                } else {
                    model.useType = "2";
                    int giftCardMultiSize = cardListEntity.getMergeItems().size();
                    model.cardItems = new ArrayList<CheckoutCardModel>();
                    for (i = 0; i < giftCardMultiSize; i++) {
                        CheckoutCardModel multiModel = new CheckoutCardModel();
                        GiftCardEntity.SubPageEntity.CardListEntity mergeItem = cardListEntity.getMergeItems().get(i);
                        multiModel.useType = "3";
                        multiModel.name = mergeItem.getName();
                        multiModel.tips = mergeItem.getReason();
                        multiModel.bookTips = mergeItem.getBookTips();
                        multiModel.sumMoney = mergeItem.getAmt();
                        multiModel.imgUrl = mergeItem.getImgUrl();
                        multiModel.isCheck = mergeItem.isUsed();
                        multiModel.colorFont = new ColorFontPosition();
                        multiModel.colorFont.str = mergeItem.getTips();
                        model.cardItems.add(multiModel);
                    }
                }
                cardModels.add(model);
            }
        }
        // The tips row always goes last, with pos equal to the number of rows before it, e.g. 3
        // after three cards.
        CheckoutCardModel tipsModel = new CheckoutCardModel();
        tipsModel.pos = cardModels.size();
        tipsModel.useType = "4";
        tipsModel.unSupportStore = new ColorFontPosition();
        // Non-empty unsupported-store text gets a trailing newline; empty or null text becomes an
        // empty string.
        if (!TextUtils.isEmpty(subPageEntity.getSubPage().getUnSupportTips())) {
            tipsModel.shopTips = subPageEntity.getSubPage().getUnSupportTips() + "\n";
        } else {
            tipsModel.shopTips = "";
        }
        tipsModel.unSupportStore.str = subPageEntity.getSubPage().getFriendlyTips().getTips();
        tipsModel.unSupportStore.colorPos = new ArrayList<ColorFontPosition.FontStyle>();
        List<GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity> events = subPageEntity.getSubPage().getFriendlyTips().getEvents();
        // Only the first event's color is kept as textColor; each event becomes a FontStyle
        // holding its start, length and link.
        if (events != null && events.size() > 0) {
            tipsModel.textColor = subPageEntity.getSubPage().getFriendlyTips().getEvents().get(0).getColor();
            int eventCount = events.size();
            for (int k = 0; k < eventCount; k++) {
                GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity entity = events.get(k);
                ColorFontPosition.FontStyle style = new ColorFontPosition.FontStyle();
                style.start = entity.getStart();
                style.length = entity.getLength();
                style.url = entity.getLinkUrl();
                tipsModel.unSupportStore.colorPos.add(style);
            }
        }
        // The icon is inserted after each styled range, and the returned text and shifted styles
        // replace the originals.
        List<Object> objects = applyIconToText(tipsModel.unSupportStore.str, tipsModel.unSupportStore.colorPos, "&#xe669;");
        tipsModel.unSupportStore.str = (String) objects.get(0);
        tipsModel.unSupportStore.colorPos = (List) objects.get(1);
        cardModels.add(tipsModel);
        return (ArrayList) cardModels;
    }

    /**
     * Runs the same steps as the tips row of buildCardModels on the active friendly tips, and also
     * keeps the result in bindModel. getSubPage() and getActiveFriendlyTips() must be non-null.
     */
    public final CheckoutBindModel buildBindModel(GiftCardEntity subPageEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subPageEntity}, this, patchRedirect, false, 8714, new Class[]{GiftCardEntity.class}, CheckoutBindModel.class);
        if (result.isSupported) {
            return (CheckoutBindModel) result.result;
        }
        bindModel = new CheckoutBindModel();
        bindModel.rule = new ColorFontPosition();
        bindModel.rule.str = subPageEntity.getSubPage().getActiveFriendlyTips().getTips();
        bindModel.rule.colorPos = new ArrayList<ColorFontPosition.FontStyle>();
        List<GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX> events = subPageEntity.getSubPage().getActiveFriendlyTips().getEvents();
        if (events != null && events.size() > 0) {
            bindModel.textColor = subPageEntity.getSubPage().getActiveFriendlyTips().getEvents().get(0).getColor();
            int eventCount = events.size();
            for (int k = 0; k < eventCount; k++) {
                GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX entity = events.get(k);
                ColorFontPosition.FontStyle style = new ColorFontPosition.FontStyle();
                style.start = entity.getStart();
                style.length = entity.getLength();
                style.url = entity.getLinkUrl();
                bindModel.rule.colorPos.add(style);
            }
        }
        List<Object> objects = applyIconToText(bindModel.rule.str, bindModel.rule.colorPos, "&#xe669;");
        bindModel.rule.str = (String) objects.get(0);
        bindModel.rule.colorPos = (List) objects.get(1);
        return bindModel;
    }

    /**
     * Returns a two-element list: the new text, then the same style list changed in place; str
     * must not be null. Each start moves by i to cover the icons already inserted before it, and
     * each length grows by one to take in its own icon. The shifts assume a one-character icon and
     * styles in ascending start order. Example: styles (2,3) and (8,2) put the first icon at 5;
     * the second style becomes start 9, gets its icon at 11, length 3.
     */
    private List<Object> applyIconToText(String str, List<ColorFontPosition.FontStyle> list, String icon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, list, icon}, this, patchRedirect, false, 8715, new Class[]{String.class, List.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        Spanned spanned = Html.fromHtml(icon);
        List<Object> objects = new ArrayList<Object>();
        StringBuffer stringBuffer = new StringBuffer(str);
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).start += i;
                stringBuffer.insert(list.get(i).start + list.get(i).length, spanned.toString());
                list.get(i).length += 1;
            }
        }
        objects.add(stringBuffer.toString());
        objects.add(list);
        return objects;
    }

    /**
     * Drops the bind when the host activity is gone.
     */
    public final void submitBinding(String cardNum, String cardPw) {
        if (PatchProxy.proxy(new Object[]{cardNum, cardPw}, this, patchRedirect, false, 8716, new Class[]{String.class, String.class}, Void.TYPE).isSupported || isUnavailable()) {
            return;
        }
        bindGiftCard(cardNum, cardPw);
    }

    private void bindGiftCard(String cardNum, String cardPw) {
        if (!PatchProxy.proxy(new Object[]{cardNum, cardPw}, this, patchRedirect, false, 8718, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // Sent non-POST with toasts turned off, and its response goes to a
            // ListResponseCallback built with this controller.
            BindGiftCardRequest request = new BindGiftCardRequest(adapter.getDialogFragment().getActivity(), adapter.getPresenter().getParams());
            request.setCardNumber(cardNum);
            request.setCardPassword(cardPw);
            request.setRequestPost(false);
            request.setShowToast(false);
            request.asyncRequest(new ListResponseCallback(this, request));
        }
    }

    /**
     * Empty or null URLs do nothing. Otherwise the presenter's shown flag is reset and the dialog
     * closed before routing.
     */
    public final void handleLink(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 8719, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(url)) {
            return;
        }
        adapter.getPresenter().resetDialogShown();
        adapter.onClose();
        // This one URL opens the bind page through the adapter instead of going through
        // UrlDispatcher.
        if (url.equals("bindingGiftCard://")) {
            openPage("CARD_BIND");
        } else {
            UrlDispatcher.getInstance().route(context, url).execute();
        }
    }

    public final boolean isUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8720, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True when the context, the adapter or the activity is missing, or the activity is
        // finishing; getDialogFragment() itself must return non-null.
        return context == null || adapter == null || adapter.getDialogFragment().getActivity() == null || adapter.getDialogFragment().getActivity().isFinishing();
    }
}
