package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailVideoProductFragment$3 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddCartRequest val$addCartOperate;
    final RichDetailVideoProductFragment this$0;

    RichDetailVideoProductFragment$3(RichDetailVideoProductFragment this$0, AddCartRequest addToCartRequest) {
        this.this$0 = this$0;
        this.val$addCartOperate = addToCartRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32035, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.val$addCartOperate.checkResponse() && this.val$addCartOperate.getErrorCode() == 0) {
            ToastManager.getInstance(this.this$0.mContext).show("商品已成功加入到购物车");
        } else {
            ToastManager.getInstance(this.this$0.mContext).show(this.val$addCartOperate.getErrorMsg());
        }
    }
}
