/*
 * Runs the screen on which a customer applies for an after-sale return or exchange of one order
 * item. onCreate either fetches the order through OrderDetailRequest or takes the order, item and
 * extra virtual items from the Intent; showOrderInfo then fills the header and starts the quantity
 * request, and callback classes constructed with this activity drive the later steps through the
 * package-private fields and the static helpers. The radio group sets isReturnMode and applyType,
 * which refreshView, bindReasonPicker and the exchange colour-size request all read. On submit,
 * onClick validates the reason and message, compresses the chosen photos, and either uploads them
 * first or calls submitApply, which may ask for confirmation before submitReturnRequest posts the
 * hand-built JSON. Most methods first call PatchProxy.proxy and return early when a Robust patch
 * reports isSupported.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.ReturnColorSizeBinder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.model.ColorSizeForReturnData;
import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.buy2.model.RXReverseApplyData;
import com.dangdang.buy2.model.RXReverseQuantity;
import com.dangdang.buy2.widget.ChooseImageDialog;
import com.dangdang.buy2.widget.FlowRadioGroup;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.AddressDatabase;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.OrderItem;
import com.dangdang.model.RXApplyList;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.dangdang.request.ColorSizeForReturnRequest;
import com.dangdang.request.CreateReverseApplyRequest;
import com.dangdang.request.OrderDetailRequest;
import com.dangdang.request.ReverseApplyDataRequest;
import com.dangdang.request.ReverseApplyListRequest;
import com.dangdang.request.ReverseQuantityRequest;
import com.dangdang.request.ReverseReasonRequest;
import com.dangdang.request.UploadReverseImgsRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Acts as its own listener for count edits, view clicks, colour-size picker events and the
 * return/exchange radio group, so bindListeners registers this one object on each of those
 * sources.
 */
@NBSInstrumented
public class RXProductSaleSupportActivity extends NormalActivity implements TextWatcher, View.OnClickListener, ColorSizeCallback, FlowRadioGroup.OnCheckedChangeListener {
    /**
     * Handed to every PatchProxy.proxy call in this class; when the returned result has
     * isSupported set, the caller skips its own body, and value-returning methods hand back
     * result.result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Load-error overlay bound in bindViews; onCreate shows it when the Intent carries no order
     * detail, and refreshView shows or hides it depending on returnData and the chosen mode.
     */
    View errorLayout;

    // 供回调类调用：请求退换货原因
    static void loadReverseReasons(RXProductSaleSupportActivity activity) {
        // Reads orderDetail.shop_id and orderItemList, so orderDetail must already be set; the
        // POST reply goes to a SaleSupportCallback that holds both the activity and this request.
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 5094, new Class[0], void.class).isSupported) {
            ReverseReasonRequest reverseReasonRequest = new ReverseReasonRequest(activity.mContext, activity.orderDetail.shop_id, activity.orderItemList);
            reverseReasonRequest.setRequestPost(true);
            reverseReasonRequest.asyncRequest(new SaleSupportCallback(activity, reverseReasonRequest), false);
        }
    }

    // 供回调类调用：请求可退换货数据
    static void loadReverseApplyData(RXProductSaleSupportActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 5069, new Class[0], void.class).isSupported) {
            ReverseApplyDataRequest reverseApplyDataRequest = new ReverseApplyDataRequest(activity.mContext);
            reverseApplyDataRequest.setRequestPost(true);
            StringBuffer stringBuffer = new StringBuffer();
            // A single-item apply sends JSON naming one item and asking for maxReturnQuantity
            // units: with orderId 123, originalItemId 456 and a maximum of 2 the body is
            // {"orderId":123,"townId":"","itemList":[{"originalItemId":456,"reversedQuantity":2}]},
            // with both ids unquoted. A whole-order apply sends only the bare order id, and
            // setWholeApply tells the request which of the two forms it carries.
            if (!activity.isAllSale) {
                stringBuffer.append("{\"orderId\":");
                stringBuffer.append(activity.orderDetail.OrderId);
                stringBuffer.append(",\"townId\":");
                stringBuffer.append("\"\"");
                stringBuffer.append(",\"itemList\":");
                stringBuffer.append("[");
                stringBuffer.append("{\"originalItemId\":");
                stringBuffer.append(activity.originalItemId);
                stringBuffer.append(",\"reversedQuantity\":");
                stringBuffer.append(activity.maxReturnQuantity);
                stringBuffer.append("}");
                stringBuffer.append("]");
                stringBuffer.append("}");
            } else {
                stringBuffer.append(activity.orderDetail.OrderId);
            }
            reverseApplyDataRequest.setWholeApply(activity.isAllSale);
            reverseApplyDataRequest.setRequestParam(stringBuffer.toString());
            reverseApplyDataRequest.asyncRequest(new ProductSaleOrderCallback(activity, reverseApplyDataRequest), false);
        }
    }

    // 供回调类调用：提交申请
    static void requestSubmitApply(RXProductSaleSupportActivity activity, String str) {
        activity.submitApply(str);
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide main) {
    }

    /**
     * Switching tabs sets isReturnMode and applyType before anything else, because the reason
     * reset, refreshView and the submit path all read them. applyType 0 means return and 1 means
     * exchange, and requests send applyType + 1, so "1" or "2". Every switch clears the chosen
     * reason and redraws the labels, the error overlay and the price.
     */
    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 5073, new Class[]{FlowRadioGroup.class, int.class}, void.class).isSupported) {
            return;
        }
        if (checkedId == R.id.rb_return_goods) {
            isReturnMode = true;
            exchangeIcon.setVisibility(View.VISIBLE);
            applyType = 0;
        } else {
            isReturnMode = false;
            exchangeIcon.setVisibility(View.GONE);
            applyType = 1;
            // Entering the exchange tab asks for colour and size options of the first returned
            // item, using the region ids found in showOrderInfo. Nothing is sent until returnData
            // and its item list are loaded, and each switch into exchange sends a fresh request
            // whose reply goes to ExchangeColorSizeCallback.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5083, new Class[0], void.class).isSupported) {
                if (returnData != null && returnData.orderItems != null) {
                    exchangeProductId = returnData.orderItems.get(0).productId;
                    medium = returnData.orderItems.get(0).medium;
                    exchangeRequest = new ColorSizeForReturnRequest(this, exchangeProductId, medium, returnProvinceId + "", returnCityId + "", shopId, exchangeItemId);
                    exchangeRequest.setShowToast(false);
                    exchangeRequest.asyncRequest(new ExchangeColorSizeCallback(this), false);
                }
            }
        }
        // The chosen reason is cleared on every switch because return and exchange reasons come
        // from separate maps; with selectedReason empty, submit will not go on until a reason is
        // picked again for the new mode.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5091, new Class[0], void.class).isSupported) {
            selectedReason = "";
            returnSinceText.setText("请选择您的退换货原因");
            messageEdit.setHint(R.string.given_customer_service_message);
            bindReasonPicker();
        }
        showProductInfo();
        // applyType doubles as the tab index for the underline animation, so return is the left
        // half and exchange the right half.
        changeTitle(applyType);
        refreshView();
    }

    /**
     * Slides the tab underline from the previous tab's offset to the new one: with cursorWidth 540
     * on a 1080-pixel-wide screen, moving from tab 0 to tab 1 animates x from 0 to 540 over 300
     * ms, and setFillAfter keeps it there. previousTabIndex is updated even when the underline
     * view is absent, so the next animation still starts from the current tab.
     */
    private void changeTitle(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5076, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (cursorLine != null) {
            cursorLine.clearAnimation();
            Animation animation = new TranslateAnimation(cursorWidth * previousTabIndex, cursorWidth * index, 0, 0);
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorLine.startAnimation(animation);
        }
        previousTabIndex = index;
    }

    /**
     * Sizes the underline to half the screen width because there are two tabs, and stores that
     * width in the static cursorWidth that changeTitle multiplies by the tab index. It runs from
     * bindListeners, so bindViews must already have bound cursorLine.
     */
    private void initCursorWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5075, new Class[0], void.class).isSupported) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int n = dm.widthPixels / 2;
        cursorLine.getLayoutParams().width = n;
        Matrix matrix = new Matrix();
        cursorWidth = n;
        matrix.postTranslate(0, 0);
    }

    /**
     * Pads a money string to two decimals without rounding. null gives "0.00" and "12" gives
     * "12.00". "12.5" has the two-character tail ".5" and becomes "12.50". "12.345" comes back
     * unchanged, because only a single-digit tail is padded.
     */
    private String formatAmount(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5077, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (str == null) {
            return "0.00";
        } else {
            int point = str.indexOf(".");
            int size;
            if (point == -1) {
                size = str.length();
                return str.substring(0, size) + ".00";
            }
            size = str.substring(point).length();
            return size == 2 ? str + "0" : str;
        }
    }

    /**
     * Dispatches by comparing the clicked view with the bound fields. The NBS enter call at the
     * top is paired with an exit call on every return path, including the early returns in the
     * submit checks, so any new early return must also call onClickEventExit.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5080, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view == receiverLayout) {
            // Opens the receiver-info editor with request code 102 and the current order;
            // onActivityResult reads the edited order back under the same "order_detail_list" key.
            // returnType is "1" for return and "2" for exchange.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5078, new Class[0], void.class).isSupported) {
                Intent intent = new Intent();
                intent.setClass(this, UpdateReturnGoodsInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_detail_list", orderDetail);
                bundle.putString("returnType", "" + (applyType + 1));
                intent.putExtras(bundle);
                startActivityForResult(intent, 102);
            }
        } else if (view == addLayout) {
            changeReturnCount(1);
        } else if (view == minusLayout) {
            changeReturnCount(-1);
        } else if (view == takePhotoViews[0]) {
            openPhotoPreview(0);
        } else if (view == takePhotoViews[1]) {
            openPhotoPreview(1);
        } else if (view == takePhotoViews[2]) {
            openPhotoPreview(2);
        } else if (view == takePhotoViews[3]) {
            openPhotoPreview(3);
        } else if (view == takePhotoViews[4]) {
            openPhotoPreview(4);
        } else if (view == colorSizeSetText) {
            ColorSizeEntity entity = colorSizeEntity;
            ColorSizeForReturnData sizeReturnData = colorSizeReturnData;
            if (!PatchProxy.proxy(new Object[]{entity, sizeReturnData}, this, changeQuickRedirect, false, 5084, new Class[]{ColorSizeEntity.class, ColorSizeForReturnData.class}, void.class).isSupported) {
                // Any colour-size fragment already present is removed before the new one is added,
                // so at most one carries the "color_size_fragment" tag. The back-stack entry lets
                // onReset close it with popBackStackImmediate, and commitAllowingStateLoss lets
                // the commit go through even after the state has been saved.
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
                Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
                if (findFragmentByTag != null) {
                    beginTransaction.remove(findFragmentByTag);
                }
                beginTransaction.addToBackStack(null);
                beginTransaction.add(R.id.normal_extra_content_layout, ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(sizeReturnData).apply(new ReturnColorSizeBinder(sizeReturnData))), "color_size_fragment").commitAllowingStateLoss();
                isColorSizeFragmentShown = true;
            }
        } else if (view == submitButton) {
            // The checks run in order: a reason must be chosen, the message may hold at most 200
            // characters, and a description is needed when reasonDescRequired is set. Only then
            // are photos prepared. Each failed check shows a toast and ends the click.
            if (TextUtils.isEmpty(selectedReason) || returnSinceText.getText().toString().equals("请选择退换货原因")) {
                ToastManager.getInstance(mContext).showText("请选择退换货原因");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            customerMessage = messageEdit.getText().toString();
            if (customerMessage.length() > 200) {
                ToastManager.getInstance(mContext).showText("客户留言字数不得超过200字");
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (reasonDescRequired && TextUtils.isEmpty(customerMessage)) {
                ToastManager.getInstance(mContext).showText("请填写原因描述");
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                // uploadPhotoList is rebuilt from scratch on each tap by compressing every chosen
                // path in order, so pressing submit twice does not duplicate photos.
                uploadPhotoList.clear();
                for (int i = 0; i < photoUrlList.size(); i++) {
                    uploadPhotoList.add(i, ImageUtils.compressImage(photoUrlList.get(i)));
                }
                String str;
                // There are three routes. When uploadEnabled is set, at least one photo is
                // required and the upload reply goes to ProductSaleReloadCallback. Otherwise
                // photos are optional: any chosen ones are posted with the reply going to
                // ProductSaleRefreshCallback, and with none the apply is submitted straight away
                // with the guid. Both uploads use the first returned item's itemId and the type
                // string "1" or "2", so returnData must already be loaded.
                if (uploadEnabled) {
                    if (uploadPhotoList.size() == 0) {
                        ToastManager.getInstance(mContext).showText("请上传图片");
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        str = "";
                        UploadReverseImgsRequest uploadReverseImgsRequest = new UploadReverseImgsRequest(mContext, returnData.orderItems.get(0).itemId, uploadPhotoList, stringBuilder.append(str).append(applyType + 1).toString(), guid);
                        uploadReverseImgsRequest.setShowToast(true);
                        uploadReverseImgsRequest.asyncUploadRequest(new ProductSaleReloadCallback(this, uploadReverseImgsRequest));
                    }
                } else if (uploadPhotoList.size() > 0) {
                    str = "" + (applyType + 1);
                    UploadReverseImgsRequest uploadReverseImgsRequest2 = new UploadReverseImgsRequest(mContext, returnData.orderItems.get(0).itemId, uploadPhotoList, str, guid);
                    uploadReverseImgsRequest2.setShowToast(true);
                    uploadReverseImgsRequest2.setRequestPost(true);
                    uploadReverseImgsRequest2.asyncUploadRequest(new ProductSaleRefreshCallback(this, uploadReverseImgsRequest2));
                } else {
                    submitApply(guid);
                }
            }
        } else if (view == exchangeIcon) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5079, new Class[0], void.class).isSupported) {
                // Shows a one-button notice about sending gifts back along with the return; the
                // icon is only made visible in return mode.
                new CommonDialog.CommonDialogBuilder(mContext).setTitle("为了保证您能顺利完成售后服务，请将赠品一并退回").setPositiveButton(R.string.ok, new EmptyDialogClickListener2(this)).show();
            }
        } else if (view == productInfoAllLayout) {
            // Opens the full product list for the order when the multi-product block is tapped.
            Intent productListIntent = new Intent(mContext, RXProductListActivity.class);
            Bundle productListExtras = new Bundle();
            productListExtras.putSerializable("support_list", orderDetail);
            productListIntent.putExtras(productListExtras);
            startActivity(productListIntent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * In return mode, a non-empty confirmTip is shown first. The continue-applying text sits on
     * the negative button, whose listener is given the guid string; the think-again text sits on
     * the highlighted positive button with white text. Exchange mode, or an empty tip, goes
     * straight to submitReturnRequest.
     */
    private void submitApply(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5081, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (isReturnMode && !TextUtils.isEmpty(confirmTip)) {
            String title = confirmTip;
            String string = getResources().getString(R.string.go_on_apply);
            String string2 = getResources().getString(R.string.letme_think);
            new CommonDialog.CommonDialogBuilder(mContext).setTitle(title).setNegativeButton(string, new SaleSupportConfirmClickListener(this, str)).setPositiveButton(string2, new SaleSupportDialogClickListener(this)).setPositiveBackground().setPositiveTextColor(-1).show();
            return;
        }
        submitReturnRequest(str);
    }

    final void submitReturnRequest(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5082, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Builds the request JSON by string concatenation. Free-text fields are passed through
        // escapeJson. Requires returnData, orderDetail and countEdit to be set, and itemIndex to
        // be a valid index into orderDetail.mMainItemsList.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{");
        // The sign field repeats the order id. Most values are written inside quotes, but
        // reverseShippingMethodType below is written bare, so shipMethodCode should already hold
        // "1" or "3" from refreshView.
        stringBuffer.append("\"sign\":\"" + orderDetail.OrderId + "\"");
        stringBuffer.append(",\"guid\":\"" + str + "\"");
        stringBuffer.append(",\"creatorName\":\"" + escapeJson(String.valueOf(AppPreferences.getUserNickname(mContext))) + "\"");
        stringBuffer.append(",\"orderId\":\"" + orderDetail.OrderId + "\"");
        stringBuffer.append(",\"reverseApplyType\":\"" + (applyType + 1) + "\"");
        stringBuffer.append(",\"reverseShippingMethodType\":" + shipMethodCode);
        stringBuffer.append(",\"receiverName\":\"" + escapeJson(String.valueOf(orderDetail.ReceiverName)) + "\"");
        stringBuffer.append(",\"receiverAddress\":\"" + escapeJson(String.valueOf(orderDetail.ReceiverAddress)) + "\"");
        stringBuffer.append(",\"receiverTownId\":\"\"");
        stringBuffer.append(",\"receiverZip\":\"\"");
        stringBuffer.append(",\"receiverTel\":\"" + orderDetail.ReceiverTel + "\"");
        stringBuffer.append(",\"receiverMobileTel\":\"" + orderDetail.ReceiverMobilePhone + "\"");
        stringBuffer.append(",\"receiverFixTel\":\"" + orderDetail.ReceiverFixTel + "\"");
        stringBuffer.append(",\"itemList\":[");
        // The quantity is taken as typed in countEdit and is reused for every item in the list,
        // including the virtual products below.
        String obj = countEdit.getText().toString();
        stringBuffer.append("{");
        stringBuffer.append("\"originalItemId\":\"" + returnData.orderItems.get(0).itemId + "\"");
        // When the customer picked a colour and size, the selected product id and name replace the
        // original ones. oriProductId always comes from the item at itemIndex in
        // orderDetail.mMainItemsList.
        if (colorSizeSelected) {
            stringBuffer.append(",\"productId\":\"" + colorSizeSelection.productId + "\"");
            stringBuffer.append(",\"productName\":\"" + escapeJson(String.valueOf(colorSizeSelection.destName)) + "\"");
        } else {
            stringBuffer.append(",\"productId\":\"" + returnData.orderItems.get(0).productId + "\"");
            stringBuffer.append(",\"productName\":\"" + escapeJson(String.valueOf(orderDetail.mMainItemsList.get(itemIndex).ProductName)) + "\"");
        }
        stringBuffer.append(",\"oriProductId\":\"" + orderDetail.mMainItemsList.get(itemIndex).product_id + "\"");
        // The one chosen reason string fills all three reason fields.
        stringBuffer.append(",\"reverseFirstReason\":\"" + selectedReason + "\"");
        stringBuffer.append(",\"reverseSecondReason\":\"" + selectedReason + "\"");
        stringBuffer.append(",\"reverseReason\":\"" + selectedReason + "\"");
        stringBuffer.append(",\"reverseMessage\":\"" + escapeJson(removeWhitespace(messageEdit.getText().toString().trim())) + "\"");
        stringBuffer.append(",\"reversedQuantity\":\"" + obj + "\"");
        stringBuffer.append("}");
        // Each virtual product is appended as another item object led by a comma, sharing the main
        // item's reason, message and quantity; its own product id is used both as productId and as
        // oriProductId.
        if (virtualProductList != null && virtualProductList.size() != 0) {
            int size = virtualProductList.size();
            for (int i = 0; i < size; i++) {
                OrderItem orderItem = virtualProductList.get(i);
                stringBuffer.append(",{");
                stringBuffer.append("\"originalItemId\":\"" + orderItem.getmItemId() + "\"");
                stringBuffer.append(",\"productId\":\"" + orderItem.product_id + "\"");
                stringBuffer.append(",\"productName\":\"" + escapeJson(String.valueOf(orderItem.ProductName)) + "\"");
                stringBuffer.append(",\"oriProductId\":\"" + orderItem.product_id + "\"");
                stringBuffer.append(",\"reverseFirstReason\":\"" + selectedReason + "\"");
                stringBuffer.append(",\"reverseSecondReason\":\"" + selectedReason + "\"");
                stringBuffer.append(",\"reverseReason\":\"" + selectedReason + "\"");
                stringBuffer.append(",\"reverseMessage\":\"" + escapeJson(removeWhitespace(messageEdit.getText().toString().trim())) + "\"");
                stringBuffer.append(",\"reversedQuantity\":\"" + obj + "\"");
                stringBuffer.append("}");
            }
        }
        stringBuffer.append("]").append("}");
        CreateReverseApplyRequest createReverseApplyRequest = new CreateReverseApplyRequest(mContext, stringBuffer.toString());
        createReverseApplyRequest.setRequestPost(true);
        // Gives the create call a 15000 ms timeout; ReverseSubmitCallback handles the reply.
        createReverseApplyRequest.setTimeOut(15000);
        createReverseApplyRequest.asyncRequest(new ReverseSubmitCallback(this, createReverseApplyRequest), false);
    }

    /**
     * Strips every whitespace character from the message. The \s* branch also matches empty runs,
     * which replaceAll turns into nothing, so "a b\nc" becomes "abc". A null input gives an empty
     * string.
     */
    private static String removeWhitespace(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5087, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (str != null) {
            return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
        } else {
            return "";
        }
    }

    // 转义 JSON 字符串中的反斜杠和引号
    private static String escapeJson(String str) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added in front of
        // quotes are not doubled again: a"b\ becomes a\"b\\. Every call site passes a non-null
        // string, either from String.valueOf or from removeWhitespace.
        return str.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * An empty slot opens the image chooser dialog; a filled slot opens the zoom viewer on the
     * non-empty paths with request code 119. refreshPhotoGrid reveals a slot only once the slot
     * before it is filled, so filled slots normally form a prefix and the slot index matches
     * POSITION in the compacted list.
     */
    private void openPhotoPreview(int num) {
        if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 5088, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        selectedPhotoIndex = num;
        if (TextUtils.isEmpty(photoPaths[selectedPhotoIndex])) {
            new ChooseImageDialog(mContext).show();
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (String str : photoPaths) {
            if (!TextUtils.isEmpty(str)) {
                arrayList.add(str);
            }
        }
        Intent intent = new Intent(mContext, NewZoomImageActivity.class);
        intent.putExtra("URLS", arrayList);
        intent.putExtra("POSITION", selectedPhotoIndex);
        intent.putExtra("IS_FROM_WRITE_REVIEW", true);
        startActivityForResult(intent, 119);
    }

    /**
     * Acts only on RESULT_OK, and any exception in the branches is printed and dropped, leaving
     * the screen as it was. A capture result counts only when the temp file exists and is over 100
     * bytes, and a pick result needs a resolvable path; both are compressed and stored in the slot
     * chosen in openPhotoPreview.
     */
    @Override
    public void onActivityResult(int i, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{i, resultCode, data}, this, changeQuickRedirect, false, 5089, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(i, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (i == ImageUtils.REQUEST_CAPTURE_IMAGE) {
                    File tempImageFile = ImageUtils.getTempImageFile();
                    if (tempImageFile.exists() && tempImageFile.length() > 100) {
                        refreshPhotoGrid(ImageUtils.compressImage(tempImageFile.getAbsolutePath()));
                    }
                } else if (i == ImageUtils.REQUEST_PICK_IMAGE) {
                    String pathFromUri = ImageUtils.getPathFromUri(mContext, data);
                    if (pathFromUri != null) {
                        refreshPhotoGrid(ImageUtils.compressImage(pathFromUri));
                    }
                } else if (i == 119) {
                    // The viewer returns the photos still kept, so photoPaths and photoUrlList are
                    // both rebuilt from that list in order: with slots a, b, c and b deleted, the
                    // slots become a, c and the rest empty, and refreshPhotoGrid(null) only
                    // redraws. The request-code parameter i is reused as the loop counter, and
                    // nothing after this branch reads it.
                    ArrayList arrayList = (ArrayList) data.getExtras().get("URLS");
                    photoUrlList.clear();
                    for (i = 0; i < photoPaths.length; i++) {
                        photoPaths[i] = "";
                    }
                    for (i = 0; i < arrayList.size(); i++) {
                        photoPaths[i] = (String) arrayList.get(i);
                        photoUrlList.add(i, (String) arrayList.get(i));
                    }
                    refreshPhotoGrid(null);
                } else if (i == 102) {
                    orderDetail = (OrderDetailList) data.getSerializableExtra("order_detail_list");
                    receiverPersonText.setText(getResources().getString(R.string.receiver_name) + orderDetail.ReceiverName);
                    String str = orderDetail.ReceiverAddress;
                    String substring = "";
                    String substring2 = "";
                    if (!TextUtils.isEmpty(str)) {
                        // Splits at the last full-width comma, so "A，B，C" shows head "A，B" and
                        // tail "C". With no comma both parts stay empty and only the label and a
                        // comma are shown; showOrderInfo uses the same split.
                        int lastComma = str.lastIndexOf("，");
                        if (lastComma != -1) {
                            substring = str.substring(lastComma + 1);
                            substring2 = str.substring(0, lastComma);
                        }
                    }
                    receiverAddressText.setText(getResources().getString(R.string.receiver_address) + substring2 + "，" + substring);
                    if (TextUtils.isEmpty(orderDetail.ReceiverFixTel)) {
                        receiverTelText.setText(orderDetail.ReceiverMobilePhone);
                    } else {
                        receiverTelText.setText(orderDetail.ReceiverFixTel + "，" + orderDetail.ReceiverMobilePhone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores a new path in the selected slot and inserts it into photoUrlList at the same index,
     * then redraws all five slots. Slot 0 is never hidden here; any later slot shows only when the
     * slot before it or the slot itself holds a path. With path a followed by four empties, slot 0
     * shows a, slot 1 shows the add icon, and slots 2 to 4 are invisible.
     */
    private void refreshPhotoGrid(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5090, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            photoPaths[selectedPhotoIndex] = str;
            photoUrlList.add(selectedPhotoIndex, str);
        }
        for (int i = 0; i < photoPaths.length; i++) {
            if (i > 0) {
                takePhotoViews[i].setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(photoPaths[i - 1])) {
                    takePhotoViews[i].setVisibility(View.VISIBLE);
                }
            }
            if (TextUtils.isEmpty(photoPaths[i])) {
                takePhotoViews[i].setImageResource(R.drawable.iwant_photo_add);
                takePhotoViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                takePhotoViews[i].setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(mContext, "file://" + photoPaths[i], takePhotoViews[i]);
                takePhotoViews[i].setScaleType(ImageView.ScaleType.CENTER);
            }
        }
    }

    /**
     * Adds num to the typed count and clamps the result to the range 1 through maxReturnQuantity:
     * with a maximum of 3, 3 + 1 stays 3 and 1 - 1 becomes 1. An empty field is left alone.
     * setText fires afterTextChanged, which updates the buttons and the total.
     */
    private void changeReturnCount(int num) {
        if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 5092, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(countEdit.getText())) {
            int parseInt = num + Integer.parseInt(countEdit.getText().toString());
            if (parseInt <= 0) {
                parseInt = 1;
            } else if (parseInt > maxReturnQuantity) {
                parseInt = maxReturnQuantity;
            }
            countEdit.setText(parseInt + "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int before, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Recomputes the buttons and the total whenever the count changes. The unit price is
     * returnInfo.total divided by maxReturnQuantity, multiplied by the count: total 90.0, maximum
     * 3 and count 2 give 30.0 × 2 = 60.0, shown as "￥ 60.00". Passing the product through Float
     * trims long double tails before formatAmount pads it. Before bindViews the early return skips
     * everything, and an empty or "0" count disables both buttons.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 5093, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        if (addLayout == null || minusLayout == null) {
            return;
        } else if (countEdit.getText() != null) {
            String obj = countEdit.getText().toString();
            if (!(TextUtils.isEmpty(obj) || obj.equals("0"))) {
                int parseInt = Integer.parseInt(countEdit.getText().toString());
                double unitPrice = 0.0d;
                if (returnData != null) {
                    double total = returnData.returnInfo.total;
                    double d = (double) maxReturnQuantity;
                    unitPrice = total / d;
                }
                // At the maximum only plus is disabled, and at 1 minus is disabled as well, so
                // with a maximum of 1 both buttons end up disabled.
                if (parseInt == maxReturnQuantity) {
                    addLayout.setEnabled(false);
                    minusLayout.setEnabled(true);
                } else {
                    addLayout.setEnabled(true);
                    minusLayout.setEnabled(true);
                }
                if (parseInt == 1) {
                    minusLayout.setEnabled(false);
                }
                double d2 = (double) parseInt;
                obj = String.valueOf(Float.parseFloat(String.valueOf(unitPrice * d2)));
                if (totalPriceText != null) {
                    totalPriceText.setText(currencySign + " " + formatAmount(obj));
                }
                return;
            }
        }
        addLayout.setEnabled(false);
        minusLayout.setEnabled(false);
    }

    /**
     * These lifecycle and key overrides only report start, stop, restart, resume and key presses
     * to the NBS monitoring library around the super calls; they add no screen behaviour.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private static int tabSpacing;
    /**
     * Underline width in pixels, set by initCursorWidth; because it is static, every instance of
     * this screen shares it.
     */
    private static int cursorWidth;
    ColorSizeEntity colorSizeEntity;
    /**
     * Confirmation text that submitApply shows in return mode; when it is empty, no dialog
     * appears.
     */
    String confirmTip = "";
    /**
     * Most units of the item that may be applied for. It is the upper clamp in changeReturnCount,
     * the count refreshView writes into countEdit, the divisor for the unit price in
     * afterTextChanged, and the quantity sent by loadReverseApplyData.
     */
    int maxReturnQuantity;
    String originalItemId;
    /**
     * When true, submit will not go on without at least one photo and uploads through
     * ProductSaleReloadCallback.
     */
    boolean uploadEnabled = false;
    /**
     * 0 for return and 1 for exchange, kept in step with isReturnMode by onCheckedChanged;
     * requests and the receiver editor get applyType + 1.
     */
    private int applyType;
    private String customerMessage = "";
    ColorSizeForReturnData colorSizeReturnData;
    /**
     * Extra items submitted alongside the main one; the Intent path replaces this list and may
     * leave it null, which submitReturnRequest checks for.
     */
    List<OrderItem> virtualProductList = new ArrayList<>();
    String exchangeProductId = "";
    String exchangeItemId = "";
    /**
     * When true, the customer message may not be empty at submit.
     */
    boolean reasonDescRequired = false;
    private View productInfoAllLayout;
    private View productInfoLayout;
    private ImageView exchangeIcon;
    private LinearLayout addressLayout;
    private RadioButton exchangeGoodsRadio;
    private RadioButton returnGoodsRadio;
    private FlowRadioGroup saleServiceGroup;
    private RelativeLayout postAddressLayout;
    private LinearLayout productLayout;
    private TextView returnTypeText;
    private ImageView productImage;
    private TextView totalPriceText;
    private TextView postAddressText;
    private View postAddressDivider;
    private TextView shopNameText;
    private View minusLayout;
    private View addLayout;
    private EditText countEdit;
    private TextView orderIdText;
    private TextView productNameText;
    private TextView returnNumText;
    private TextView totalPriceLabel;
    private TextView receiverAddressText;
    private TextView receiverPersonText;
    private TextView receiverTelText;
    private TextView returnWayText;
    private TextView returnSinceTipsText;
    private View receiverLayout;
    private View cursorLine;
    TextView returnSinceText;
    TextView colorSizeSetText;
    LinearLayout colorSizeSpaceLayout;
    TextView errorText;
    /**
     * The five photo slot views, index-matched with photoPaths.
     */
    private ImageView[] takePhotoViews = new ImageView[5];
    EditText messageEdit;
    private Button submitButton;
    private View returnNumLayout;
    private LinearLayout titleLayout;
    String reserved;
    String reservedText;
    ReverseApplyListRequest sellerListRequest;
    /** How many after-sale applications exist: 0, 1, or 2 for two or more; AfterSaleCallback sets it. */
    int unusedIndex;
    /**
     * Compressed copies of photoUrlList, rebuilt on each submit tap and handed to the upload
     * request.
     */
    private ArrayList<String> uploadPhotoList = new ArrayList<>();
    /**
     * 售后申请列表
     */
    List<RXApplyList> applyList = new ArrayList<>();
    List<RXReverseQuantity> reverseQuantityList = new ArrayList<>();
    List<RXOrderItems> orderItemList = new ArrayList<>();
    List<RXOrderItems> returnItemList = new ArrayList<>();
    List<RXOrderItems> exchangeItemList = new ArrayList<>();
    /**
     * Reason lists for each mode, keyed by order item id; bindReasonPicker reads the entry for the
     * first item in orderItemList.
     */
    HashMap<String, List<RXReverseReasonLevelTwo>> returnReasonMap = new HashMap<>();
    HashMap<String, List<RXReverseReasonLevelTwo>> exchangeReasonMap = new HashMap<>();
    private String currencySign = "￥";
    OrderDetailRequest orderDetailRequest;
    ColorSizeForReturnRequest exchangeRequest;
    int exchangeCount = 0;
    List<RXReverseReasonLevelTwo> reasonList = new ArrayList<>();
    /**
     * Index of the item in orderDetail.mMainItemsList; it comes from the Intent "index" extra and
     * is sent with the quantity request.
     */
    int itemIndex = 0;
    private String orderId = "";
    /**
     * The part of CommonUtils.getGuid() before the first comma, set in showOrderInfo and passed
     * with photo uploads and the apply.
     */
    String guid = "";
    boolean isFromMyOrder = false;
    OrderDetailList orderDetail;
    private boolean initialFlag = true;
    private int previousTabIndex = 0;
    private int selectedPhotoIndex = 0;
    private ImageView[] productPicViews = new ImageView[5];
    private String shopId = "";
    private String medium = "";
    /**
     * Shipping method sent with the apply, "1" for pickup at the door and "3" for mail; it is null
     * until refreshView sets it.
     */
    private String shipMethodCode;
    /**
     * Reason chosen by the customer; it is null at start and cleared to empty on each tab switch.
     */
    String selectedReason;
    int rxPosition = -1;
    String rxVerticalProductId = "";
    String productId = "";
    private boolean isColorSizeFragmentShown = false;
    /**
     * Region ids, -1 until showOrderInfo finds them by name prefix; returnProvinceId and
     * returnCityId go into the exchange colour-size request.
     */
    private int returnProvinceId = -1;
    private int returnCityId = -1;
    private int returnDistrictId = -1;
    /**
     * Address parts cut from the receiver address in showOrderInfo and trimmed; each stays empty
     * when the address has too few commas.
     */
    private String returnCity = "";
    private String returnDistrict = "";
    private String returnProvince = "";
    private String returnCountry = "";
    /**
     * Colour and size chosen in the picker; once colorSizeSelected is true, its productId and
     * destName replace the original item's values at submit.
     */
    private ColorSizeForReturnData colorSizeSelection = new ColorSizeForReturnData();
    HashMap<String, ColorSizeForReturnData> returnDataCache = new HashMap<>();
    HashMap<String, ColorSizeEntity> colorSizeCache = new HashMap<>();
    /**
     * Apply data for the item; while it is null, refreshView shows only the error overlay.
     */
    RXReverseApplyData returnData;
    OrderItem orderItem;
    private boolean colorSizeSelected = false;
    /**
     * True on the return tab and false on the exchange tab.
     */
    boolean isReturnMode = true;
    /**
     * Whole-order apply flag from the Intent; it hides the quantity row and changes the body that
     * loadReverseApplyData sends.
     */
    boolean isAllSale = false;
    int verticalIndex = 0;
    /**
     * Chosen photo paths in slot order; at submit they are compressed into uploadPhotoList.
     */
    private ArrayList<String> photoUrlList = new ArrayList<>();
    /**
     * Photo path for each slot; null and empty both mean an empty slot, since every check goes
     * through TextUtils.isEmpty.
     */
    private String[] photoPaths = new String[5];

    /**
     * There are two entry paths. When isFromMyOrder is set, only ids come in the Intent and the
     * order is fetched, with the reply going to ProductDataCallback. Otherwise the order, item,
     * index and virtual items arrive in the Intent and the screen fills at once. bindViews must
     * run before bindListeners on both paths. A missing order shows the error overlay and returns
     * before orderItem is read, and every exit calls activityCreateEndIns to close the NBS trace
     * started at the top.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5061, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_after_service);
        setTitleInfo(getString(R.string.apply_sale_after_service));
        this.isAllSale = getIntent().getBooleanExtra("isAllSale", false);
        this.isFromMyOrder = getIntent().getBooleanExtra("isFromMyOrder", false);
        this.orderId = getIntent().getStringExtra("OID");
        if (this.isFromMyOrder) {
            this.rxPosition = getIntent().getIntExtra("rxPosition", -1);
            this.rxVerticalProductId = getIntent().getStringExtra("rxVerticalProductID");
            this.verticalIndex = getIntent().getIntExtra("verticalIndex", 0);
            bindViews();
            bindListeners();
            if (!TextUtils.isEmpty(this.orderId)) {
                String orderId = this.orderId;
                if (!PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 5067, new Class[]{String.class}, void.class).isSupported) {
                    this.orderDetailRequest = new OrderDetailRequest(this, orderId);
                    this.orderDetailRequest.setFinishEnable(true);
                    this.orderDetailRequest.asyncRequest(new ProductDataCallback(this), false);
                }
            }
        } else {
            this.virtualProductList = (List) getIntent().getSerializableExtra("virtualProductList");
            this.orderDetail = (OrderDetailList) getIntent().getSerializableExtra("orderDetails");
            this.orderItem = (OrderItem) getIntent().getSerializableExtra("items");
            this.itemIndex = getIntent().getIntExtra("index", 0);
            bindViews();
            bindListeners();
            if (this.orderDetail == null) {
                errorLayout.setVisibility(View.VISIBLE);
                this.errorText.setText(getResources().getString(R.string.return_data_empty));
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }
            this.productId = this.orderItem.product_id;
            showOrderInfo();
            loadSellerList();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Registers this activity on every interactive view and sizes the tab underline, so bindViews
     * must have run first.
     */
    final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5071, new Class[0], void.class).isSupported) {
            return;
        }
        this.saleServiceGroup.setOnCheckedChangeListener(this);
        this.receiverLayout.setOnClickListener(this);
        this.colorSizeSetText.setOnClickListener(this);
        this.countEdit.addTextChangedListener(this);
        this.addLayout.setOnClickListener(this);
        this.minusLayout.setOnClickListener(this);
        this.takePhotoViews[0].setOnClickListener(this);
        this.takePhotoViews[1].setOnClickListener(this);
        this.takePhotoViews[2].setOnClickListener(this);
        this.takePhotoViews[3].setOnClickListener(this);
        this.takePhotoViews[4].setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.exchangeIcon.setOnClickListener(this);
        this.productInfoAllLayout.setOnClickListener(this);
        initCursorWidth();
    }

    /**
     * Looks up every view from activity_sale_after_service; isAllSale must already be read from
     * the Intent, because it decides whether the quantity row shows.
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5062, new Class[0], void.class).isSupported) {
            return;
        }
        this.saleServiceGroup = (FlowRadioGroup) findViewById(R.id.rg_sale_service);
        this.returnGoodsRadio = (RadioButton) findViewById(R.id.rb_return_goods);
        this.exchangeGoodsRadio = (RadioButton) findViewById(R.id.rb_exchange_goods);
        this.cursorLine = findViewById(R.id.myorder_cursor_line);
        this.orderIdText = (TextView) findViewById(R.id.tv_order_id);
        this.shopNameText = (TextView) findViewById(R.id.tv_shopname);
        this.productInfoLayout = findViewById(R.id.ll_product_info);
        this.productInfoAllLayout = findViewById(R.id.ll_product_info_all);
        this.productPicViews[0] = (ImageView) findViewById(R.id.iv_goods_pic1);
        this.productPicViews[1] = (ImageView) findViewById(R.id.iv_goods_pic2);
        this.productPicViews[2] = (ImageView) findViewById(R.id.iv_goods_pic3);
        this.productPicViews[3] = (ImageView) findViewById(R.id.iv_goods_pic4);
        this.productPicViews[4] = (ImageView) findViewById(R.id.iv_more_pic);
        this.productImage = (ImageView) findViewById(R.id.iv_goods_pic);
        this.productNameText = (TextView) findViewById(R.id.tv_product_name);
        this.returnWayText = (TextView) findViewById(R.id.tv_return_goods_way);
        this.returnTypeText = (TextView) findViewById(R.id.tv_return_type_text);
        this.totalPriceText = (TextView) findViewById(R.id.tv_goods_total_price);
        this.totalPriceLabel = (TextView) findViewById(R.id.tv_goods_total_price_text);
        this.returnNumText = (TextView) findViewById(R.id.tv_return_goods_num);
        this.postAddressLayout = (RelativeLayout) findViewById(R.id.rl_post_address);
        this.postAddressText = (TextView) findViewById(R.id.tv_rx_post_address);
        this.postAddressDivider = findViewById(R.id.v_post_add_divider);
        this.returnNumLayout = findViewById(R.id.ll_return_num);
        this.minusLayout = findViewById(R.id.minus_layout);
        this.addLayout = findViewById(R.id.add_layout);
        this.countEdit = (EditText) findViewById(R.id.count_edit);
        this.receiverLayout = findViewById(R.id.shouhuo_layout);
        this.receiverPersonText = (TextView) findViewById(R.id.receiver_person);
        this.receiverAddressText = (TextView) findViewById(R.id.receiver_add);
        this.receiverTelText = (TextView) findViewById(R.id.receiver_tel);
        this.returnSinceTipsText = (TextView) findViewById(R.id.tv_return_since_tips);
        this.returnSinceText = (TextView) findViewById(R.id.tv_select_return_since_new);
        this.colorSizeSetText = (TextView) findViewById(R.id.tv_color_size_set);
        this.colorSizeSpaceLayout = (LinearLayout) findViewById(R.id.ll_color_size_space);
        errorLayout = findViewById(R.id.fl_load_error);
        this.errorText = (TextView) findViewById(R.id.tv_error_text);
        this.exchangeIcon = (ImageView) findViewById(R.id.iv_exchange_icon);
        this.takePhotoViews[0] = (ImageView) findViewById(R.id.iv_take_1);
        this.takePhotoViews[1] = (ImageView) findViewById(R.id.iv_take_2);
        this.takePhotoViews[2] = (ImageView) findViewById(R.id.iv_take_3);
        this.takePhotoViews[3] = (ImageView) findViewById(R.id.iv_take_4);
        this.takePhotoViews[4] = (ImageView) findViewById(R.id.iv_take_5);
        this.messageEdit = (EditText) findViewById(R.id.et_customer_the_message);
        this.submitButton = (Button) findViewById(R.id.btn_submit_return_apply);
        if (this.isAllSale) {
            this.returnNumLayout.setVisibility(View.GONE);
        } else {
            this.returnNumLayout.setVisibility(View.VISIBLE);
        }
        this.titleLayout = (LinearLayout) findViewById(R.id.ll_product_title);
        this.productLayout = (LinearLayout) findViewById(R.id.ll_product);
        this.addressLayout = (LinearLayout) findViewById(R.id.ll_address);
    }

    /**
     * Fills the order number, shop, receiver and address, derives the region ids for the exchange
     * lookup, sets the guid, and then starts the quantity request. A shop name over 8 characters
     * is cut to its first 8 plus "...", so a 10-character name shows 8 characters and an ellipsis;
     * one specific store name is replaced by a constant label.
     */
    final void showOrderInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5063, new Class[0], void.class).isSupported) {
            return;
        }
        this.orderIdText.setText(getResources().getString(R.string.sale_after_order_no) + this.orderDetail.OrderId);
        if (this.orderDetail.ShopName.equals("当当网")) {
            this.shopNameText.setText("示例自营");
        } else {
            String shopName = this.orderDetail.ShopName;
            String shopName2;
            if (shopName.length() > 8) {
                shopName2 = shopName.substring(0, 8) + "...";
            } else {
                shopName2 = shopName;
            }
            this.shopNameText.setText(shopName2);
        }
        this.receiverPersonText.setText(getResources().getString(R.string.receiver_name) + this.orderDetail.ReceiverName);
        String address = this.orderDetail.ReceiverAddress;
        String addressTail = "";
        String addressHead = "";
        if (!TextUtils.isEmpty(address)) {
            int lastComma = address.lastIndexOf("，");
            if (lastComma != -1) {
                addressTail = address.substring(lastComma + 1);
                addressHead = address.substring(0, lastComma);
            }
        }
        this.shopId = this.orderDetail.shop_id;
        this.receiverAddressText.setText(getResources().getString(R.string.receiver_address) + addressHead + "，" + addressTail);
        // 从地址剩余部分依次取出区、市、省和最前面的部分
        if (!TextUtils.isEmpty(addressHead)) {
            // Each step takes the part after the last comma: "C，P，Ci，D" yields district D, city
            // Ci, province P and front part C. When a step finds no comma, that part and every
            // later part stay empty.
            int districtComma = addressHead.lastIndexOf("，");
            String rest = "";
            String district = "";
            String city = "";
            String rest2 = "";
            String country = "";
            String province = "";
            if (districtComma != -1) {
                district = addressHead.substring(districtComma + 1);
                rest = addressHead.substring(0, districtComma);
            }
            int cityComma = rest.lastIndexOf("，");
            if (cityComma != -1) {
                city = rest.substring(cityComma + 1);
                rest2 = rest.substring(0, cityComma);
            }
            int provinceComma = rest2.lastIndexOf("，");
            if (provinceComma != -1) {
                province = rest2.substring(provinceComma + 1);
                country = rest2.substring(0, provinceComma);
            }
            if (!TextUtils.isEmpty(district)) {
                this.returnDistrict = district.trim();
            }
            if (!TextUtils.isEmpty(city)) {
                this.returnCity = city.trim();
            }
            if (!TextUtils.isEmpty(province)) {
                this.returnProvince = province.trim();
            }
            if (!TextUtils.isEmpty(country)) {
                this.returnCountry = country.trim();
            }
        }
        // The province name gives an id stored in returnDistrictId. That id is the parent for the
        // city lookup, stored in returnProvinceId, which in turn is the parent for the district
        // lookup, stored in returnCityId. While returnDistrictId is -1, the two later lookups are
        // skipped.
        if (!TextUtils.isEmpty(this.returnProvince)) {
            this.returnDistrictId = AddressDatabase.getInstance(this).findProvinceIdByPrefix(this.returnProvince);
        }
        if (this.returnDistrictId != -1) {
            this.returnProvinceId = AddressDatabase.getInstance(this).findIdByNamePrefix(this.returnCity, this.returnDistrictId);
            this.returnCityId = AddressDatabase.getInstance(this).findIdByNamePrefix(this.returnDistrict, this.returnProvinceId);
        }
        if (TextUtils.isEmpty(this.orderDetail.ReceiverFixTel)) {
            this.receiverTelText.setText(this.orderDetail.ReceiverMobilePhone);
        } else {
            this.receiverTelText.setText(this.orderDetail.ReceiverFixTel + "，" + this.orderDetail.ReceiverMobilePhone);
        }
        // Only the part of the device guid before the first comma is kept; this value goes with
        // uploads and the apply.
        this.guid = CommonUtils.getGuid();
        this.guid = this.guid.split(",")[0];
        // Asks how many units of the item at itemIndex can be applied for; ReverseQuantityCallback
        // receives the reply.
        ReverseQuantityRequest reverseQuantityRequest = new ReverseQuantityRequest(this.mContext, this.orderDetail.OrderId, this.itemIndex);
        reverseQuantityRequest.asyncRequest(new ReverseQuantityCallback(this, reverseQuantityRequest), false);
    }

    /**
     * Asks for the after-sale application list with the constant arguments "0" and "10";
     * AfterSaleCallback handles the reply.
     */
    final void loadSellerList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5068, new Class[0], void.class).isSupported) {
            return;
        }
        this.sellerListRequest = new ReverseApplyListRequest(this, "0", "10");
        this.sellerListRequest.asyncRequest(new AfterSaleCallback(this), false);
    }

    /**
     * Closes the colour-size picker by popping the back-stack entry added in onClick.
     */
    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5065, new Class[0], void.class).isSupported) {
            return;
        }
        getSupportFragmentManager().popBackStackImmediate();
        this.isColorSizeFragmentShown = false;
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object obj) {
    }

    /**
     * Only a ColorSizeForReturnData payload is taken. The label shows the colour alone or
     * colour/size, so Red and M give "Red/M". A size without a colour leaves the label unchanged,
     * though the selection is still stored and used at submit.
     */
    @Override
    public final void onSelect(ColorSizeEntity.CSProduct product, int location, Object obj) {
        if (PatchProxy.proxy(new Object[]{product, location, obj}, this, changeQuickRedirect, false, 5066, new Class[]{ColorSizeEntity.CSProduct.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        if (obj instanceof ColorSizeForReturnData) {
            this.colorSizeSelected = true;
            this.colorSizeSelection.currentColor = product.color;
            this.colorSizeSelection.currentSize = product.size;
            this.colorSizeSelection.productId = product.itemid;
            this.colorSizeSelection.destName = product.productName;
            String str = "";
            if (!TextUtils.isEmpty(this.colorSizeSelection.currentColor)) {
                str = this.colorSizeSelection.currentColor;
                if (!TextUtils.isEmpty(this.colorSizeSelection.currentSize)) {
                    str = str + "/" + this.colorSizeSelection.currentSize;
                }
            }
            if (!TextUtils.isEmpty(str)) {
                this.colorSizeSetText.setText(str);
            }
        }
    }

    /**
     * Shows the single-product block with the item's image and name when an item is known; without
     * one, both product blocks keep their current visibility.
     */
    final void showProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5070, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.orderItem != null) {
            ImageLoader.getInstance().load(this.mContext, this.orderItem.img_url, this.productImage);
            this.productNameText.setText(this.orderItem.ProductName);
            this.productInfoLayout.setVisibility(View.VISIBLE);
            this.productInfoAllLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With returnData present, the labels, error overlay, colour-size row, total, count and
     * shipping method are all redrawn for the current mode. The overlay stays hidden only when the
     * current mode is allowed: canReturn for return and canExchange for exchange.
     */
    final void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5072, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.returnData != null) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5074, new Class[0], void.class).isSupported) {
                int totalLabelRes = this.isReturnMode ? R.string.return_total_price : R.string.exchange_goods_price_total;
                int wayRes = this.isReturnMode ? R.string.return_goods_way : R.string.exchange_goods_way;
                int submitRes = this.isReturnMode ? R.string.submit_sale_after_service_apply : R.string.submit_sale_after_exchange_apply;
                int numRes = this.isReturnMode ? R.string.return_goods_num : R.string.exchange_goods_num;
                this.totalPriceLabel.setText(getResources().getString(totalLabelRes));
                this.returnTypeText.setText(getResources().getString(wayRes));
                this.submitButton.setText(getResources().getString(submitRes));
                this.returnNumText.setText(getResources().getString(numRes));
            }
            if (this.returnData.canReturn && this.returnData.canExchange) {
                errorLayout.setVisibility(View.GONE);
            } else if (this.returnData.canReturn) {
                if (this.isReturnMode) {
                    errorLayout.setVisibility(View.GONE);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    this.errorText.setText(getResources().getString(R.string.exchange_data_empty));
                }
            } else if (this.returnData.canExchange) {
                if (this.isReturnMode) {
                    errorLayout.setVisibility(View.VISIBLE);
                    this.errorText.setText(getResources().getString(R.string.return_data_empty));
                } else {
                    errorLayout.setVisibility(View.GONE);
                }
            } else {
                errorLayout.setVisibility(View.VISIBLE);
                if (this.isReturnMode) {
                    this.errorText.setText(getResources().getString(R.string.return_data_empty));
                } else {
                    this.errorText.setText(getResources().getString(R.string.exchange_data_empty));
                }
            }
            // The colour-size row appears only in exchange mode, with colour or size groups
            // present and isShowColorSize above 0.
            if (!this.isReturnMode && this.colorSizeReturnData != null && (this.colorSizeReturnData.mColorGroupItems != null || this.colorSizeReturnData.mSizeGroupItems != null) && this.colorSizeReturnData.isShowColorSize > 0) {
                this.colorSizeSpaceLayout.setVisibility(View.VISIBLE);
            } else {
                this.colorSizeSpaceLayout.setVisibility(View.GONE);
            }
            if (this.isReturnMode) {
                this.returnSinceTipsText.setText(getResources().getText(R.string.return_goods_since));
            } else {
                this.returnSinceTipsText.setText(getResources().getText(R.string.exchange_goods_since));
            }
            this.totalPriceText.setText(this.currencySign + " " + formatAmount("" + this.returnData.returnInfo.total));
            // Resets the count to the maximum on every redraw; setText triggers afterTextChanged,
            // which recomputes the buttons and the total.
            this.countEdit.setText("" + this.maxReturnQuantity);
            if (this.isReturnMode) {
                if (this.returnData.shipMethodInfo.isReturnToDoor) {
                    this.returnWayText.setText("上门自取");
                    this.shipMethodCode = "1";
                } else {
                    this.returnWayText.setText("邮寄");
                    this.shipMethodCode = "3";
                }
            } else if (this.returnData.shipMethodInfo.isExchangeToDoor) {
                this.returnWayText.setText("上门自取");
                this.shipMethodCode = "1";
            } else {
                this.returnWayText.setText("邮寄");
                this.shipMethodCode = "3";
            }
            // Mail returns show the warehouse address; when none is given, a red prompt asks for
            // the tracking number after approval instead.
            if (this.shipMethodCode.equals("3")) {
                this.postAddressLayout.setVisibility(View.VISIBLE);
                this.postAddressDivider.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(this.returnData.shipMethodInfo.warehouseAddress)) {
                    this.postAddressText.setGravity(Gravity.RIGHT);
                    this.postAddressText.setText("请您在客服审核通过后填写快递单号");
                    this.postAddressText.setTextColor(getResources().getColor(R.color.new_base_red));
                } else {
                    this.postAddressText.setGravity(Gravity.LEFT);
                    this.postAddressText.setText(this.returnData.shipMethodInfo.warehouseAddress);
                    this.postAddressText.setTextColor(getResources().getColor(R.color.rx_gray_dark));
                }
            } else {
                this.postAddressLayout.setVisibility(View.GONE);
                this.postAddressDivider.setVisibility(View.GONE);
            }
            // Reveals the title, product and address blocks once data is present.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5064, new Class[0], void.class).isSupported) {
                this.titleLayout.setVisibility(View.VISIBLE);
                this.productLayout.setVisibility(View.VISIBLE);
                this.addressLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Without data only the overlay is shown, and the null checks cover views that are not yet
        // bound.
        if (this.errorLayout != null) {
            this.errorLayout.setVisibility(View.VISIBLE);
        }
        if (this.errorText != null) {
            if (this.isReturnMode) {
                this.errorText.setText(getResources().getString(R.string.return_data_empty));
                return;
            }
            this.errorText.setText(getResources().getString(R.string.exchange_data_empty));
        }
    }

    /**
     * Picks the reason list for the first item of orderItemList from the current mode's map, and
     * attaches the picker click listener only when that list has entries. A missing map for the
     * mode or an empty item list leaves everything as it was.
     */
    final void bindReasonPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5095, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.isReturnMode && this.returnReasonMap == null) {
            return;
        }
        if (this.isReturnMode || this.exchangeReasonMap != null) {
            if (this.orderItemList != null && !this.orderItemList.isEmpty()) {
                if (this.isReturnMode) {
                    this.reasonList = this.returnReasonMap.get(this.orderItemList.get(0).itemId);
                } else {
                    this.reasonList = this.exchangeReasonMap.get(this.orderItemList.get(0).itemId);
                }
                if (this.reasonList != null && this.reasonList.size() > 0) {
                    this.returnSinceText.setOnClickListener(new ReasonPickerClickListener(this));
                }
            }
        }
    }
}
