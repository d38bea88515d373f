/*
 * Operations for the gift card flow: showing or removing the binding page, using a bound card,
 * binding then using a new one, and closing the list. It also gives access to the main checkout
 * presenter.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;

/**
 * 描述：VCard处理接口
 */

public interface VCardContract {

    /**
     * 添加vcard，判断是否显示绑定页面
     */
    void addBindingFragment();

    /**
     * 关闭VCard列表
     */
    void cancelUseVCard();

    /**
     * 移除VCard绑定
     */
    void removeBindingFragment();

    /**
     * 使用已绑定的VCard
     *
     * @param vcardString vcard字符串
     */
    void useVCard(String vcardString);

    /**
     * 绑定vcard,并使用
     */
    void bind2UseVCard(String vcardcString);

    void closeVCardAdapter(boolean isVaild);

    CheckoutContract.Presenter<CheckoutListModel> getMasterPresenter();

    /**
     * Reports the gift card entity the user picked.
     */
    interface GiftCardCallback {
        void onSelected(GiftCardEntity giftCardEntity);
    }

}
