/*
 * Completion callback for AgileWalletDataLoader. After the patch and isEmptyHolder checks, it
 * copies items, header and footer from the owner's request into owner.items, owner.callback and
 * owner.task. It then renders the wallet behind a second patch check on the holder. It clears
 * request whether or not the holder rendered.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileWalletVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WalletCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileWalletDataLoader owner;

    WalletCallback(AgileWalletDataLoader agileWalletDataLoader) {
        owner = agileWalletDataLoader;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6444,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.holderRef.get()))) {
                owner.items = owner.request.getItems();
                owner.callback = owner.request.getHeader();
                owner.task = owner.request.getFooter();
                AgileWalletVH walletVH = owner.holderRef.get();
                AgileWalletDataLoader loader = owner;
                // render only when the holder is unbound or still bound to this loader
                if (!PatchProxy.proxy(new Object[]{loader}, walletVH, AgileWalletVH.changeQuickRedirect, false, 6687,
                        new Class[]{AgileWalletDataLoader.class}, Void.TYPE).isSupported
                        && (walletVH.floorData.data == null || loader == walletVH.floorData.data)) {
                    // Example: if the holder has since been bound to another loader,
                    // floorData.data differs from this one, so the result is stored in this loader
                    // but not drawn.
                    walletVH.renderWallet(loader);
                }
                owner.request = null;
            }
        }
    }
}
