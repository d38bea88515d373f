/*
 * Runs the third-party account binding screen for a host view. refresh loads the account list and
 * passes it to the host. Tapping an account either asks to unbind it or starts the third-party
 * login flow. A successful authorization comes back through onAuthResult and sends the bind
 * request. Unbind and bind responses are mapped by error code to a toast, a reselected row, a
 * prompt to bind a phone number, or a dialog saying the account is already bound. Each async
 * callback rechecks the host first, and showLoading drops the host, so responses that arrive later
 * are ignored.
 */
package com.dangdang.setting.bindphone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.setting.callback.ThirdAuthCallback;
import com.dangdang.setting.thirdparty.ThirdPartyLoginManager;
import com.dangdang.setting.thirdparty.ThirdPartyLoginView;
import com.dangdang.setting.dialog.BindChooseDialog;
import com.dangdang.setting.dialog.BindDialogFragment;
import com.dangdang.setting.request.ThirdAccountBindRequest;
import com.dangdang.setting.request.ThirdAccountListRequest;
import com.dangdang.setting.request.UnbindThirdAccountRequest;
import com.dangdang.setting.model.BindDialogModel;
import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.setting.model.ThirdAuthModel;

public class ThirdBindPresenter implements ThirdAuthCallback, ThirdAccountView {

  /**
   * Created lazily on the first account tap, with this presenter as its auth callback; released
   * and nulled in showLoading.
   */
  private ThirdPartyLoginView thirdAuthFlow;
  private com.dangdang.setting.callback.ThirdAccountView hostView;
  /**
   * Private, so create is the only way to build an instance; the host is fixed here and only
   * cleared later by showLoading.
   */
  private ThirdBindPresenter(com.dangdang.setting.callback.ThirdAccountView hostView) {
    this.hostView=hostView;
  }

  public static ThirdBindPresenter create(com.dangdang.setting.callback.ThirdAccountView hostView){
    return new ThirdBindPresenter(hostView);
  }

  @Override
  public final void refresh() {
    if(isHostUnavailable()) return;
    ThirdAccountListRequest listRequest=new ThirdAccountListRequest(hostView.getContext());
    listRequest.setShowLoading(true);
    listRequest.setShowToast(false);
    // The request shows a loading indicator but no toasts, and its callback may run after the host
    // has finished, hence the recheck in onAccountInfoLoaded.
    listRequest.asyncJsonRequest(() -> onAccountInfoLoaded(listRequest));
  }

  private void onAccountInfoLoaded(ThirdAccountListRequest listRequest) {
    if(isHostUnavailable()) return;
    // A failed or empty response leaves the host's current list as it is.
    if(listRequest.checkoutResponseNoNull()&&listRequest.getThirdAccounts()!=null){
      hostView.showAccounts(listRequest.getThirdAccounts());
    }
  }

  @Override
  public final void onAccountLoaded(ThirdAccountModel model) {
    if(model==null) return;
    // The flow is built once and reused for later taps, so login results keep reaching this same
    // presenter.
    if(thirdAuthFlow == null) thirdAuthFlow = ThirdPartyLoginManager.create(hostView.getContext(), this);
    if(model.isBind()) {
      String message = "将解除与当前第三方的绑定。";
      // Picks a provider-specific unbind message; an id outside these four cases keeps the generic
      // text set above.
      switch (model.getThirdId()){
        case "200":
          message="将解除与当前微信账号的绑定。";
          break;
        case "6":
          message="将解除与当前QQ账号的绑定。";
          break;
        case "5":
          message="将解除与当前新浪账号的绑定。";
          break;
        case "7":
          message="将解除与当前支付宝账号的绑定。";
          break;
      }
      BindDialogModel model1=new BindDialogModel();
      model1.setLeftString("取消");
      model1.setRightString("确定");
      model1.setTitle(message);
      bindDialog=new BindChooseDialog(hostView.getContext(),
              v -> onUnbindConfirmClicked(model, v),
              v -> onConfirmCancelClicked(v),model1);
      bindDialog.show();
    }else{
      thirdAuthFlow.startLogin(model);
    }
  }

  /**
   * Shared by every confirmation dialog; each new dialog overwrites it, so the dismiss handlers
   * always close the one shown last.
   */
  private BindChooseDialog bindDialog;

  private void onUnbindConfirmClicked(final ThirdAccountModel model, View v) {
    if(!isHostUnavailable() && model!=null) {
      UnbindThirdAccountRequest unbindRequest=new UnbindThirdAccountRequest(hostView.getContext(),model);
      unbindRequest.setShowLoading(true);
      unbindRequest.setShowToast(false);
      unbindRequest.asyncJsonRequest(() -> onUnbindResult(unbindRequest, model));
    }
    // Runs even when the host is gone or the model is null, so the dialog always closes on
    // confirm.
    bindDialog.dismiss();
  }

  private void onConfirmCancelClicked(View v) {
    bindDialog.dismiss();
  }

  //解绑结果回调
  private void onUnbindResult(UnbindThirdAccountRequest unbindRequest, ThirdAccountModel model) {
    if(isHostUnavailable()) return;
    // 0 reselects the row at the model's position, 100 asks the user to bind a phone number first,
    // and every other code, 101 included, toasts the server message.
    switch (unbindRequest.getErrorCode()){
      case 0:
        hostView.selectPosition(model.getPos());
        ToastManager.getInstance(hostView.getContext()).showToast("解绑成功");
        break;
      case 100:
        BindDialogModel model1=new BindDialogModel();
        model1.setLeftString("放弃");
        model1.setRightString("去绑定");
        model1.setTitle("为了您的账号安全，需要先绑定手机号才能解绑第三方账号。");
        bindDialog=new BindChooseDialog(hostView.getContext(), v -> onGoBindMobileClicked(v),
                v -> onAbandonBindClicked(v),model1);
        bindDialog.show();
        break;
      case 101:
        ToastManager.getInstance(hostView.getContext()).showToast(unbindRequest.getErrorMsg());
        break;
      default:
        ToastManager.getInstance(hostView.getContext()).showToast(unbindRequest.getErrorMsg());
    }
  }

  private void onGoBindMobileClicked(View v) {
    UrlDispatcher.getInstance().resolveAction(hostView.getContext(), "bind_mobile_new://type=bind").execute();
    bindDialog.dismiss();
  }

  private void onAbandonBindClicked(View v) {
    bindDialog.dismiss();
  }

  /**
   * Same code mapping as onUnbindResult, plus 102, which means the third-party account is already
   * tied to another account and is shown as a fragment dialog instead of a toast.
   */
  private void onBindResult(ThirdAccountBindRequest bindRequest, ThirdAccountModel model) {
    if(isHostUnavailable()) return;
    switch (bindRequest.getErrorCode()){
      case 0:
        hostView.selectPosition(model.getPos());
        ToastManager.getInstance(hostView.getContext()).showToast("绑定成功");
        break;
      case 100:
        BindDialogModel model1=new BindDialogModel();
        model1.setLeftString("放弃");
        model1.setRightString("去绑定");
        model1.setTitle("为了您的账号安全，需要先绑定手机号才能进行第三方账号绑定。");
        bindDialog=new BindChooseDialog(hostView.getContext(),
                v -> onGoBindMobileFromBindClicked(v),
                v -> onAbandonBindFromBindClicked(v),model1);
        bindDialog.show();
        break;
      case 101:
        ToastManager.getInstance(hostView.getContext()).showToast(bindRequest.getErrorMsg());
        break;
      case 102:
        String message="该第三方账号已跟其他当当账号绑定，请更换账号重试。";
        // Provider-specific wording for the same case; an id outside these four cases keeps the
        // generic message.
        switch (model.getThirdId()) {
          case "200":
            message = "该微信账号已跟其他当当账号绑定，请更换账号重试。";
            break;
          case "6":
            message = "该QQ账号已跟其他当当账号绑定，请更换账号重试。";
            break;
          case "5":
            message = "该微博账号已跟其他当当账号绑定，请更换账号重试。";
            break;
          case "7":
            message = "该支付宝账号已跟其他当当账号绑定，请更换账号重试。";
            break;
        }
        BindDialogFragment dialog=BindDialogFragment.newInstance(message);
        // Assumes the host context is a NormalActivity; any other context type makes this cast
        // throw.
        FragmentManager fragmentManager= ((NormalActivity)hostView.getContext()).getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.add(dialog,"BOUND");
        // Committing while allowing state loss avoids an IllegalStateException if the activity has
        // already saved its state, at the cost of the dialog possibly not being restored.
        transaction.commitAllowingStateLoss();
        break;
      default:
        ToastManager.getInstance(hostView.getContext()).showToast(bindRequest.getErrorMsg());
    }
  }

  private void onGoBindMobileFromBindClicked(View v) {
    UrlDispatcher.getInstance().resolveAction(hostView.getContext(), "bind_mobile_new://type=bind").execute();
    bindDialog.dismiss();
  }

  private void onAbandonBindFromBindClicked(View v) {
    bindDialog.dismiss();
  }

  /**
   * True for a missing host, a missing context, or an activity that is finishing; a non-Activity
   * context counts as available.
   */
  private boolean isHostUnavailable() {
    if (hostView == null) return true;
    if (hostView.getContext() == null) return true;
    if (hostView.getContext() instanceof Activity) {
      return ((Activity) hostView.getContext()).isFinishing();
    }
    return false;
  }

  @Override
  public final void onAuthResult(ThirdAccountModel model, ThirdAuthModel accessAuthModel) {
    if(model==null) return;
    // Already-bound accounts are ignored here, because only the bind path uses the authorization
    // result.
    if(!model.isBind()){
      bindThirdAccount(model, accessAuthModel);
    }
  }

  private void bindThirdAccount(ThirdAccountModel model, ThirdAuthModel accessAuthModel) {
    if(isHostUnavailable()) return;
    if(model==null) return;
    ThirdAccountBindRequest bindRequest=new ThirdAccountBindRequest(hostView.getContext(),model,accessAuthModel);
    bindRequest.setShowLoading(true);
    bindRequest.setShowToast(false);
    bindRequest.asyncJsonRequest(() -> onBindResult(bindRequest, model));
  }

  @Override
  public final void showLoading() {
    // Once the host is null, isHostUnavailable returns true, so every pending request callback
    // exits without touching the UI.
    if(hostView != null) hostView = null;
    if(thirdAuthFlow != null) {
      thirdAuthFlow.release();
      thirdAuthFlow = null;
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwarded only while the login flow exists, so results that arrive after showLoading are
    // dropped.
    if(thirdAuthFlow != null) thirdAuthFlow.onActivityResult(requestCode, resultCode, data);
  }

}
