/*
 * Shows a delivery warning for one order. loadWarnInfo sends a DeliveryCheckRequest for orderId
 * with a ProductInfoCallback. showDialog acts on warnGoodsInfo, which must be set before it is
 * called. An actionResult of 1 opens WarnGoodsActivity with the order id and the phone passed to
 * setPhone; 2, 3 and 4 build a one-package or multi-package dialog from morePackListInfo. In
 * multi-package rows, the first digit run of 8 or more is shown in red and can be tapped. The
 * class is not a View; it only needs a Context, and in the activity case that Context must be a
 * NormalActivity.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.WarnGoodsActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.WarnGoodsInfo;
import com.dangdang.request.DeliveryCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class NewWarnGoodsView {
  public static ChangeQuickRedirect changeRedirect;
  // 页面信息
  public WarnGoodsInfo warnGoodsInfo;
  /**
   * Created on first use and reused by later showDialog calls.
   */
  CommonDialog dialog;
  Context context;
  private String phone;
  private int sourceType;
  private String orderId;

  /**
   * 构造方法.
   */
  public NewWarnGoodsView(Context context, String orderId, int sourceType) {
    this.context = context;
    this.orderId = orderId;
    this.sourceType = sourceType;
  }

  /**
   * 显示对话框.
   */
  public final void showDialog() {
    if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25644, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The event is logged on every call, before any branch runs.
    AppLogger.logEvent(this.context, this.sourceType, 6941, "", "", 0, "");
    // 预约收件
    if (warnGoodsInfo.actionResult == 1) {
      // The result comes back to the host activity under request code 105.
      Intent intent = new Intent(context, WarnGoodsActivity.class);
      intent.putExtra("orderId", orderId);
      intent.putExtra("phone", phone);
      ((NormalActivity) context).startActivityForResult(intent, 105);
    } else {
      if (dialog == null) {
        dialog = new CommonDialog(context);
      }
      // This is read before actionResult is checked, so morePackListInfo must be non-null for
      // every result other than 1.
      int packageCount = warnGoodsInfo.morePackListInfo.size();
      View dialogLayout = null;
      // Any other actionResult, or a package count of 0, leaves dialogLayout null, and nothing is
      // shown.
      if (warnGoodsInfo.actionResult == 3 || warnGoodsInfo.actionResult == 2 || warnGoodsInfo.actionResult == 4) {
        // 普通预警 多包件
        if (packageCount == 1) {
          // 单包件
          dialogLayout = LayoutInflater.from(context).inflate(R.layout.warn_single_good_dialog_layout, null);
          ImageView gifImageView = (ImageView) dialogLayout.findViewById(R.id.gif_view);
          Button commitButton = (Button) dialogLayout.findViewById(R.id.ok_btn);
          TextView warnTitle = (TextView) dialogLayout.findViewById(R.id.warn_title);
          TextView warnText = (TextView) dialogLayout.findViewById(R.id.warn_text);
          warnTitle.setText(warnGoodsInfo.morePackListInfo.get(0).title);
          // Here titleEnd is set as plain text; only the multi-package rows make the number
          // tappable.
          warnText.setText(warnGoodsInfo.morePackListInfo.get(0).titleEnd);
          // 无法联系到小哥文字为空时隐藏
          if (StringUtils.isEmpty(warnGoodsInfo.morePackListInfo.get(0).titleEnd)) {
            warnText.setVisibility(View.GONE);
          }
          // Result 2 shows the phone image, while 3 and 4 share the sender image.
          if (warnGoodsInfo.actionResult == 2) {
            ImageLoader.getInstance().loadResource(context, R.drawable.warn_good_phone, gifImageView);
          } else if (warnGoodsInfo.actionResult == 3) {
            ImageLoader.getInstance().loadResource(context, R.drawable.warn_goods_sender, gifImageView);
          } else if (warnGoodsInfo.actionResult == 4) {
            ImageLoader.getInstance().loadResource(context, R.drawable.warn_goods_sender, gifImageView);
          }
          commitButton.setOnClickListener(new WarnGoodsCloseListener(this));
        } else if (packageCount > 1) {
          dialogLayout = LayoutInflater.from(context).inflate(R.layout.warn_more_good_dialog_layout, null);
          RecyclerView rvWarnPackage = (RecyclerView) dialogLayout.findViewById(R.id.rv_warn_good_more_pack);
          rvWarnPackage.setLayoutManager(new LinearLayoutManager(context));
          rvWarnPackage.setAdapter(new MorePackWarnGoodAdapter(context, warnGoodsInfo.morePackListInfo));
          Button commitButton = (Button) dialogLayout.findViewById(R.id.ok_btn);
          commitButton.setOnClickListener(new WarnGoodsCancelListener(this));
        }
      }
      // The window background is cleared even when the return below then leaves the dialog
      // unshown.
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      if (dialogLayout == null) {
        return;
      }
      dialog.setContentView(dialogLayout);
      // Touches outside the dialog do not dismiss it.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  /**
   * 将文字中的电话号码标红并可点击.
   */
  private SpannableString getPhoneSpannable(String text) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeRedirect, false, 25645, new Class[]{String.class}, SpannableString.class);
    if (proxyResult.isSupported) {
      return (SpannableString) proxyResult.result;
    }
    SpannableString spannableString = new SpannableString(text);
    // Only one span is placed. extractNumbers returns the first long digit run, so "12345678 or
    // 87654321" yields "12345678".
    String numberText = extractNumbers(text);
    if (StringUtils.isEmpty(numberText)) {
      return spannableString;
    }
    // indexOf finds this same run: any digits earlier in the text belong to runs shorter than 8,
    // which cannot contain it.
    int start = text.indexOf(numberText);
    int end = start + numberText.length();
    if (start == -1) {
      return spannableString;
    }
    TelephoneClickableSpan tcs = new TelephoneClickableSpan(this, numberText);
    spannableString.setSpan(tcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F3344A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * 提取数字.
   */
  private String extractNumbers(String str) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, this, changeRedirect, false, 25646, new Class[]{String.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    StringBuilder numBuilder = new StringBuilder();
    // 正则表达式提取数字
    Pattern pattern = Pattern.compile("(\\d+)");
    Matcher mathcer = pattern.matcher(str);
    while (mathcer.find()) {
      String matchResult = mathcer.group(1).toString();
      // 去除非电话号码
      if (matchResult.length() >= 8) {
        return matchResult;
      }
    }
    // Reached only when no run has 8 or more digits; the builder was never appended to.
    return numBuilder.toString();
  }

  /**
   * 展示收货预警、收件确认视图.
   */
  public final void loadWarnInfo() {
    if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25648, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A second PatchProxy check guards the sending step alone.
    if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25647, new Class[0], Void.TYPE).isSupported) {
      DeliveryCheckRequest deliveryRequest = new DeliveryCheckRequest(context, orderId);
      deliveryRequest.asyncRequest(new ProductInfoCallback(this, deliveryRequest));
    }
  }

  public final void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * An inner, non-static class, so onBind can call getPhoneSpannable on the enclosing object.
   */
  class MorePackWarnGoodAdapter extends SuperAdapter<WarnGoodsInfo.MorePackListInfo> {
    public static ChangeQuickRedirect changeRedirect;

    public MorePackWarnGoodAdapter(Context context, List<WarnGoodsInfo.MorePackListInfo> items) {
      super(context, items, R.layout.more_pack_warn_good_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WarnGoodsInfo.MorePackListInfo item) {
      if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this,
          changeRedirect, false, 25654, new Class[]{SuperViewHolder.class, int.class, int.class,
              WarnGoodsInfo.MorePackListInfo.class}, Void.TYPE).isSupported) {
        return;
      }
      if (item == null) {
        return;
      }
      // Positions count from 0, so the first row reads 包件1.
      holder.setText(R.id.tv_more_pack_item_count, "包件" + (layoutPosition + 1));
      holder.setText(R.id.warn_title, item.title);
      // 查询无法联系到小哥文字
      if (StringUtils.isEmpty(item.titleEnd)) {
        // Hides the text and returns; the VISIBLE set below restores the view when a recycled row
        // later gets text.
        holder.getView(R.id.warn_text).setVisibility(View.GONE);
        return;
      }
      holder.setText(R.id.warn_text, getPhoneSpannable(item.titleEnd));
      // The LinkMovementMethod set next is what lets the clickable span in the text receive taps.
      holder.getView(R.id.warn_text).setVisibility(View.VISIBLE);
      ((TextView) holder.getView(R.id.warn_text)).setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
