/*
 * Handles the pay-password check that returns gift cards. On success with cards, it opens
 * GiftCardBatchBindActivity with the password type, password, moneyId and card list, then closes
 * this page. Success with no cards shows the server message and closes the page. Failure shows the
 * error layout and paints the tip, underline and password label in the error color.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftCardListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Callback for verify pay password.
 */
public final class PayPasswordCallback
  implements ApiRequest.RequestCallback2
{

  final InputPayPasswordActivity activity;
  final GiftCardListRequest response;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3585, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }

    // A finishing activity gets no UI updates.
    if (activity.isFinishing()) {
      return;
    }

    // The error layout is hidden first, so only a new failure shows it again.
    activity.dismissErrorLayout();

    if (response.checkResponse()) {// 密码校验成功
      if (ListUtils.isEmpty(response.getGiftCards())) {// 礼品卡列表为空
        ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
        activity.finish();
        return;
      }

      Intent intent = new Intent(activity, GiftCardBatchBindActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("awardPwdType", activity.awardPwdType);
      bundle.putString("payPwd", activity.password);
      bundle.putString("moneyId", activity.moneyId);
      // The cast requires the returned card list to be Serializable.
      bundle.putSerializable("list", (Serializable) response.getGiftCards());
      intent.putExtras(bundle);
      activity.startActivity(intent);
      activity.finish(); // 跳转成功，关闭当前页面
    } else {// 密码错误
      activity.visibleErrorLayout();
      activity.warnTip.setVisibility(View.VISIBLE);
      activity.warnTip.setText(response.getErrorMsg());

      // PayPasswordFocusListener.onKeyboardHidden undoes this state once the field is empty: it
      // hides the tip and resets the underline and label colors.
      activity.underline.setBackgroundColor(Color.parseColor("#FF463C"));
      activity.warnTip.setTextColor(Color.parseColor("#FF463C"));
      activity.passwordDisplay.setTextColor(Color.parseColor("#FF463C"));
    }
  }

  PayPasswordCallback(InputPayPasswordActivity activity, GiftCardListRequest response) {
    this.activity = activity;
    this.response = response;
  }
}
