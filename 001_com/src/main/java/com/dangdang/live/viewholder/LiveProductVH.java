/*
 * Binds one product card in the live product list: image, name, a tag driven by show_dangdangsale,
 * a reduction label and the formatted price. Clicks on the add button and on the whole card both
 * come to this holder. The add button needs a logged-in user and sends anyone else to the login
 * action instead, while a click on the card opens the product page. The bound entity is kept in a
 * field, so onClick reads the product id that is current when the click happens.
 */
package com.dangdang.live.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LiveProductVH extends DDLayoutVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView addButton;
    private TextView ddSaleTag;
    private DDLiveProductEntity entity;
    private TextView labelText;
    private TextView nameText;
    private TextView priceText;
    private CustomRoundAngleImageView productImage;

    @Override
    public void onBind(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), (DDLiveProductEntity) obj}, this, changeQuickRedirect, false, 35893, new Class[]{Integer.TYPE, DDLiveProductEntity.class}, Void.TYPE).isSupported) {
            this.entity = (DDLiveProductEntity) obj;
            ImageLoader.getInstance().load(this.context, this.entity.productImg, this.productImage);
            ViewUtils.setTextOrHide(this.nameText, this.entity.productName, View.GONE);
            // The tag is visible only when show_dangdangsale is the string "1".
            ViewUtils.setVisibility(this.ddSaleTag, this.entity.show_dangdangsale.equals("1") ? View.VISIBLE : View.GONE);
            // The label stays hidden unless hasReductionSale returns true.
            ViewUtils.setVisibility(this.labelText, !this.entity.hasReductionSale() ? View.GONE : View.VISIBLE);
            ViewUtils.setTextOrHide(this.priceText, this.entity.getPriceFormatString(), View.GONE);
            this.addButton.setOnClickListener(this);
            this.root.setOnClickListener(this);
        }
    }

    public LiveProductVH(Context context, View view) {
        super(context, view);
        this.productImage = (CustomRoundAngleImageView) view.findViewById(R.id.riv_image);
        this.ddSaleTag = (TextView) view.findViewById(R.id.tv_dd_sale);
        this.nameText = (TextView) view.findViewById(R.id.tv_name);
        this.labelText = (TextView) view.findViewById(R.id.tv_label);
        this.priceText = (TextView) view.findViewById(R.id.tv_price);
        this.addButton = (ImageView) view.findViewById(R.id.iv_add);
    }

    @Override
    public int layoutId() {
        return R.layout.item_live_product_view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // As in the other holders, every exit pairs the enter hook with the exit and
        // click-tracking hooks.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35894, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.addButton) {
            String productId = this.entity.productId;
            // A second patch check guards the add-to-cart step on its own, with the product id as
            // its only argument, so that step can be replaced apart from the rest of onClick.
            if (!PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 35895, new Class[]{String.class}, Void.TYPE).isSupported) {
                // A logged-out user goes to login; the cart action and its analytics event run
                // only when the user is logged in, so in the other case nothing is added or
                // logged.
                if (!DataHelper.isUserLoggedIn(this.context)) {
                    UrlDispatcher.getInstance().resolveAction(this.context, "login://").execute();
                } else {
                    UrlDispatcher.getInstance().resolveAction(this.context, "addcart://pid=" + productId).execute();
                    AppLogger.logEvent(this.context, 21003, 4031, "", "", 0, "");
                }
            }
        } else if (view == this.root) {
            UrlDispatcher.getInstance().resolveAction(this.context, "product://pid=" + this.entity.productId).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
