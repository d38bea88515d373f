/*
 * Binds one selectable card row: image, name, optional balance, a check mark, tips and an
 * unavailable notice. bind stores the model in the holder and on the item view. bindCheck then
 * draws the check state from that stored model, so the model must be assigned first. Row clicks go
 * to a NormalCheckoutCardClickListener created with this holder. setClickListener only stores an
 * outside listener in the protected clickListener field, which bind does not attach.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 常规卡券
public class NormalCheckoutCardVH extends ComponentVH<CheckoutCardModel>
    implements ClickListenerBinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  protected CustomRoundAngleImageView cardImage;
  /** 卡券名字 */
  private TextView nameView;
  /** 余额 */
  protected EasyTextView moneyView;
  /** 不可用提示 */
  private TextView cannotView;
  /** 勾选 */
  protected EasyTextView checkView;
  /** 提示信息 */
  protected EasyTextView tipsView;
  protected View.OnClickListener clickListener;
  protected View layerLayout;

  public NormalCheckoutCardVH(Context context, View itemView) {
    super(context, itemView);
    cardImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_checkout_card);
    nameView = (TextView) itemView.findViewById(R.id.tv_checkout_card_name);
    moneyView = (EasyTextView) itemView.findViewById(R.id.tv_checkout_card_money);
    cannotView = (TextView) itemView.findViewById(R.id.etv_checkout_card_cannot);
    checkView = (EasyTextView) itemView.findViewById(R.id.etv_checkout_card_check);
    tipsView = (EasyTextView) itemView.findViewById(R.id.etv_checkout_cart_item_tips);
    layerLayout = itemView.findViewById(R.id.layer_layout);
  }

  @Override
  public void bind(int position, CheckoutCardModel checkCartModel) {
    if (PatchProxy.proxy(
            new Object[] {position, checkCartModel},
            this,
            changeQuickRedirect,
            false,
            8570,
            new Class[] {Integer.TYPE, CheckoutCardModel.class},
            Void.TYPE)
        .isSupported) {
      return;
    }

    this.model = checkCartModel;

    // The row's listener is the holder's own clickHandler, not clickListener.
    itemView.setOnClickListener(clickHandler);
    // The plain tag is reset to 0, and the model is kept under key Integer.MAX_VALUE on the same
    // view.
    itemView.setTag(0);
    itemView.setTag(Integer.MAX_VALUE, checkCartModel);

    // The overlay layer is hidden on each bind.
    ViewUtils.setVisibility(layerLayout, View.GONE);
    ImageLoader.getInstance().load(context, checkCartModel.imgUrl, cardImage);
    nameView.setText(checkCartModel.name);

    // The balance appears only when colorFont has non-empty text. The shown text is "余额" followed
    // by "¥ " and sumMoney, in #FF463C; colorFont's own text is not displayed.
    if (checkCartModel.colorFont != null
        && !CommonUtils.isEmptyString(checkCartModel.colorFont.str)) {
      moneyView.setLeftText("余额");
      moneyView.setContentText(Html.fromHtml("¥ ") + checkCartModel.sumMoney);
      moneyView.setContentColor(Color.parseColor("#FF463C"));
      ViewUtils.show(moneyView);
    } else {
      ViewUtils.hide(moneyView);
    }

    // Must run after model is assigned above, since bindCheck reads that field.
    bindCheck();

    // Empty bookTips hides the tips view, and empty tips hides the unavailable notice, so a
    // recycled row does not keep old text visible.
    if (CommonUtils.isEmptyString(checkCartModel.bookTips)) {
      ViewUtils.hide(tipsView);
    } else {
      tipsView.setText(checkCartModel.bookTips);
      ViewUtils.show(tipsView);
    }

    if (CommonUtils.isEmptyString(checkCartModel.tips)) {
      ViewUtils.hide(cannotView);
    } else {
      cannotView.setText(checkCartModel.tips);
      ViewUtils.show(cannotView);
    }
  }

  private CheckoutCardModel model;

  /**
   * Created with this holder during field initialization, before the constructor body runs, and
   * reused by every bind.
   */
  private View.OnClickListener clickHandler =
      new NormalCheckoutCardClickListener(this);

  private void bindCheck() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8571, new Class[0], Void.TYPE)
        .isSupported) {
      return;
    }
    // Checked cards get the checked icon in MagicColors.colorRed. Unchecked cards get the other
    // icon in colorBorderGray.
    checkView.setText(model.isCheck ? R.string.icon_font_round_checked : R.string.icon_font_6af);
    checkView.setTextColor(
        model.isCheck ? MagicColors.colorRed : MagicColors.colorBorderGray);
  }

  @Override
  public final void setClickListener(View.OnClickListener l) {
    clickListener = l;
  }
}
