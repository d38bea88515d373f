/*
 * Defines the two sides of the checkout page. ViewCallback is what the page renders: tips,
 * dialogs, lists, loading state and tracking. Presenter<T> holds the order state and reacts to
 * input, dialog results and load responses. On a successful main load the presenter applies the
 * new main model, then the view refreshes its list, shows the base model and finally turns loading
 * off. Several presenter methods share names and parameters with view methods, so code holding
 * only the presenter, such as the gift card callbacks, can call showModel and showMainModel.
 */
package com.dangdang.buy2.checkout.callback;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.checkout.checkoutdialog.CheckoutBaseDialog;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutDialogBaseAdapter;
import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.widget.CheckoutDialogs;
import com.dangdang.model.Address;
import com.dangdang.model.YwtPayResult;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：结算页接口
 */
public interface CheckoutContract {

    /**
     * 类描述：获取信息接口，View层
     */
    interface ViewCallback {
        /**
         * The points, points-cancel and golden bell callbacks call showEmpty on the presenter's
         * view when a response fails or carries no main model.
         */
        void showEmpty();

        /**
         * errorTips is non-null by annotation, so a caller with no text must still pass a string.
         */
        void showError(@NonNull String errorTips);

        /**
         * code is the server error code. The main load callback passes -1 with a fixed message
         * when no response arrived and no model was loaded before. It passes an empty tip when the
         * server sent no popup.
         */
        void showTipWithCode(String errorTips, int code);

        void showFeedback(String title, String content);

        /**
         * 显示弹窗
         *
         * @param doneMsg     完成弹窗内容
         * @param operateTips 顶部警告信息
         * @param okMsg       确定按钮的名字
         * @param buttonStyle 按钮颜色
         */
        void showStyledDialog(@Nullable String doneMsg, String operateTips, String okMsg, @Nullable CheckoutDialogs.ButtonStyle buttonStyle);

        /**
         * bundles may be null, so implementations must check it before reading extras.
         */
        void showLayer(@Nullable Bundle bundles, int resultType, int requestType);

        void showGiveCoupon(BackGiveCouponModel backGiveCouponModel);

        /**
         * The main load callback calls this after refreshListView on success, and also after each
         * failure tip with whatever base model came back.
         */
        void showModel(CheckoutBaseModel<CheckoutMainModel> basemodel);

        void showList(List<CheckoutListModel> list);

        /**
         * The main load callback passes false as its last step on every outcome.
         */
        void setLoading(boolean isShowLoading);

        /**
         * 弹窗提示
         */
        void showPopup(CheckoutBaseModel.PopupEntity popup);

        /**
         * 绑定基本信息
         */
        void bindMainModel(CheckoutMainModel mainModel);

        /**
         * 底部warning
         */
        void showWarning(String warning);

        /**
         * 底部Toast
         */
        void showToastWithCode(String warning, int code);

        /**
         * 显示基本信息
         */
        void showMainModel(CheckoutMainModel mainModel);

        void showStep(int step);

        /**
         * Redraws the rows after the presenter changed them in place.
         */
        void refreshListView();

        /**
         * Opens the address pages: "edit", "create" and "new_create", any other value the list.
         */
        void openAddressPage(String action);

        /**
         * details is a '#'-separated list of key=value pairs, e.g. floor=...#type=...; the
         * callbacks shown here pass 2200 as randomId.
         */
        void trackEvent(int randomId, int eventId, String details);
    }

    interface Presenter<T> {


        Class<? extends CheckoutDialogBaseAdapter> getAdapterClass(int eventType);

        /**
         * 收货地址选择
         */
        void onAddressSelected(Address address);


        /**
         * 多件商品弹出框修改
         */
        void onQuantityChanged(EditText view, int position);

        /**
         * 多件商品商品手机号修改
         */
        void onMobileChanged(EditText view);

        /**
         * 多件商品身份证修改
         */
        void onIdCardChanged(EditText view);

        void onReturnFromPay();

        /**
         * 赠券
         */
        void onGiveCouponClick(String url);

        /**
         * 储存消费者信息
         */
        void saveCustomerMessage(EditText view, int type);

        /**
         * EditText获得焦点
         */
        void focusInput(EditText editText);


        /**
         * 修改电话号
         */
        void onPhoneChanged(EditText view, int yType);

        /**
         * Nav回调
         */
        void handleAction(int action);

        /**
         * In the gift card and gift pack callbacks, bundle is null, requestType is the dialog
         * adapter's position, hasDataChange is true and errorCode is the request's. resultType is
         * 9 for gift card use or cancel and 4 for a gift pack submit.
         */
        void onDialogResult(@Nullable Bundle bundle, int resultType, int requestType, boolean hasDataChange, int errorCode);

        /**
         * 重新加载
         */
        void reloadCheckout(HashMap<String, String> param);

        /**
         * 显示商品弹出层
         */
        void showFloatLayer(@Nullable Bundle bundle, int requestTaskId, int layerType, boolean isLastPage);

        void checkConsignee();

        @Nullable
        void showOutOfStockDialog(FragmentActivity activity, int orderPosition);


        void markPayPending();


        void showError(String errorMsg);


        void onStepChanged(int step);

        //设置要加载的订单id
        void addOrderId(String orderId);

        void dismissWarning();

        /**
         * Accepts null, unlike the view's showWarning, which carries no nullability annotation.
         */
        void showWarning(@Nullable String warning);

        void setStartTime(long starttime);

        void loadCheckout(HashMap<String, String> param, boolean replaceSaveTime);

        void requestCoupon(int currentPosition);

        void setCartParam(String cartId);

        /**
         * The main load callback calls this right after a successful reload and list refresh when
         * the presenter's payPending and paymentChecked are both set.
         */
        void submitOrder();

        /**
         * 加载金钟铃
         */
        void loadGoldenBell();

        /**
         * 使用或取消余额
         */
        void loadCashBalance();

        /**
         * 地址操作，交给页面打开地址页
         */
        void selectAddress(String action);

        /**
         * Records that a row of the page (its module name) is shown.
         */
        void trackItem(String module);

        /**
         * The mobile the page shows for the order, set from the row that holds it.
         */
        void setMobile(String mobile);

        /**
         * The mobile the last pay-password code went to; empty until one is sent.
         */
        String getAuthCodeMobile();

        void setAuthCodeMobile(String mobile);

        void loadPayment();

        /**
         * 加载积分
         */
        void loadPoints();

        /**
         * 从列表里获取自己想要的Model
         */
        @Nullable
        CheckoutListModel getListModel(int modelType);

        /**
         * 获得电话号码
         */
        String getMobile();

        void showPopup(CheckoutBaseModel.PopupEntity popup);

        void showModel(CheckoutBaseModel<CheckoutMainModel> basemodel);

        /**
         * After a gift card binds, the bind callback calls this with the result's data and then
         * showModel with the whole result.
         */
        void showMainModel(CheckoutMainModel mainModel);

        /**
         * 获取addlist的下标
         */
        int findOrderIndex(String orderId);

        /**
         * 拼接参数ORDERSEXTRA
         */
        String getExtraInfo();

        /**
         * 拼接参数ORDERSEXTRA
         */
        void setExtraInfo(String extraInfo);


        void requirePhone();

        void showResult(int resultCode, int requestCode, String info);

        void setDialog(CheckoutBaseDialog dialog);

        /**
         * 设置正在显示的arraylist位置
         */
        void setSelectedId(int i);

        void onResume();

        void onStop();

        /**
         * EventBus通信
         */
        void onEventMainThread(YwtPayResult resultEvent);

        /**
         * 算运费
         */
        void showFeeDetail(int position);

        /**
         * 香港展开
         */
        void toggleAffirm(int position);

        /**
         * 商品增加数量或减少数量。
         */
        void changeProductCount(int position, boolean isAdd);

        CheckoutBaseDialog getDialog();

        void setPasswordType(int passwordType);

        void resetDialogShown();

        boolean isDialogShown();

        boolean canBack();

        void disableBack();

        /**
         * 赠品提示框提交
         */
        void submitByAutoPayGift();

        /**
         * May return null; the gift pack submit request is built from this map together with the
         * current gift pack.
         */
        @Nullable HashMap<String, String> getParams();

        int getState();

        void setFlag(int flag);

        void resetState();

        boolean isFlag(int flag);

        long getSessionTime();


        void setSessionTime(long sessionTimeMillis);

        void setCallback(ViewCallback callback);

        /**
         * Nullable, so callers must cope with a page that has no model.
         */
        @Nullable
        CheckoutMainModel getMainModel();

        void showTip(String tips, int code);

        void showFeedback(String title, String content);

        /**
         * doneMsg and buttonStyle may be null, matching the view method with the same signature.
         */
        void showStyledDialog(@Nullable String doneMsg, String operateTips, String okMsg, @Nullable CheckoutDialogs.ButtonStyle buttonStyle);

        void bindOrderToggle(OrdersEntity order, String key, ToggleCallback callback);

        /**
         * Nullable; callers must handle the case of no address.
         */
        @Nullable
        Address getAddress();
    }

}
