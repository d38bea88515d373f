/*
 * Binds a live product card from a ProductLinkSection: viewer count, a playing icon, product
 * image, name, price, shop icon and shop name. bindProduct stores the section in productVQ, and
 * onClick reads it later, so a click reports whichever item was bound last. The holder listens for
 * clicks on its whole row. A click tags the view with the item, sends a ClickSearchTContent
 * analytics event, then forwards to the onClickListener inherited from DDCommonVH. Each click is
 * also wrapped by the NBS and Sensors Data instrumentation calls.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.ProductLinkSection;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class LegendLiveSpecialBaseVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public ImageView authIcon;
    public TextView authNameView;
    public ImageView danceIcon;
    public TextView lookNumberView;
    public ImageView productImage;
    public TextView productNameView;
    /**
     * Last bound section, read by onClick and trackLiveReplayContent. It is not cleared when a
     * null section arrives, so it still refers to the earlier item.
     */
    private ProductLinkSection productVQ;
    public TextView productPriceView;

    @Override
    public void onBind(int position, Object data) {
        bindProduct(position, (ProductLinkSection) data);
    }

    public LegendLiveSpecialBaseVH(Context context, View itemView) {
        super(context, itemView);
        // The holder itself is the row's click listener. onClick forwards the click only when an
        // outer listener has been set.
        itemView.setOnClickListener(this);
        this.lookNumberView = (TextView) itemView.findViewById(R.id.tv_look_number);
        this.danceIcon = (ImageView) itemView.findViewById(R.id.iv_dance);
        this.productImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
        this.productNameView = (TextView) itemView.findViewById(R.id.tv_product_name);
        this.productPriceView = (TextView) itemView.findViewById(R.id.tv_product_price);
        this.authIcon = (ImageView) itemView.findViewById(R.id.iv_auth_icon);
        this.authNameView = (TextView) itemView.findViewById(R.id.tv_auth_name);
    }

    public void bindProduct(int position, ProductLinkSection product) {
        if (!PatchProxy.proxy(new Object[]{position, product}, this, patchRedirect, false, 17426, new Class[]{Integer.TYPE, ProductLinkSection.class}, Void.TYPE).isSupported) {
            // A null section hands off to hideVH and returns before any child view is touched.
            if (product == null) {
                hideVH();
                return;
            }
            showVH();
            this.productVQ = product;
            // When commentCount is empty, the look-number view becomes invisible rather than gone,
            // so it keeps its space in the layout.
            if (!StringUtils.isEmpty(this.productVQ.commentCount)) {
                ViewUtils.show(this.lookNumberView);
                this.lookNumberView.setText(this.productVQ.commentCount);
            } else {
                ViewUtils.invisible(this.lookNumberView);
            }
            // The playing icon is a local drawable and is loaded on every bind, whatever the
            // section contains.
            ImageLoader.getInstance().loadResource(this.context, R.drawable.live_bottom_playing, this.danceIcon);
            ImageLoader.getInstance().load(this.context, this.productVQ.productImage, this.productImage);
            if (!StringUtils.isEmpty(this.productVQ.productName)) {
                ViewUtils.show(this.productNameView);
                this.productNameView.setText(this.productVQ.productName);
            } else {
                // Name, price and shop name use gone when empty, so the layout collapses around
                // them.
                ViewUtils.gone(this.productNameView);
            }
            if (!StringUtils.isEmpty(this.productVQ.productPrice)) {
                ViewUtils.show(this.productPriceView);
                // productPrice is passed as a string, together with the 0.778f scale, to
                // PriceFormatter, which builds the displayed text.
                this.productPriceView.setText(PriceFormatter.formatPriceWithScale(this.productVQ.productPrice, 0.778f));
            } else {
                ViewUtils.gone(this.productPriceView);
            }
            // The shop icon is loaded without an emptiness check, unlike the text fields around
            // it.
            ImageLoader.getInstance().load(this.context, this.productVQ.authIcon, this.authIcon);
            if (!StringUtils.isEmpty(this.productVQ.shopName)) {
                ViewUtils.show(this.authNameView);
                this.authNameView.setText(this.productVQ.shopName);
                // This early return skips the gone call below, so each path sets the shop name's
                // visibility exactly once.
                return;
            }
            ViewUtils.gone(this.authNameView);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit calls are paired on every path, including the early return taken when
        // a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17427, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.onClickListener != null) {
            // Both tags are set before the outer listener runs: the keyed tag holds the constant 1
            // and the plain tag holds the current section, so the listener receives both on the
            // clicked view.
            v.setTag(Integer.MAX_VALUE, 1);
            v.setTag(this.productVQ);
            // Tracking runs before forwarding, and only when an outer listener exists. With no
            // listener, the click is neither tracked nor forwarded.
            trackLiveReplayContent();
            this.onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void trackLiveReplayContent() {
        // The event is skipped when nothing has been bound yet.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17428, new Class[0], Void.TYPE).isSupported && this.productVQ != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("search_id", this.productVQ.searchId);
                jsonObject.put("key_word", this.productVQ.keyWord);
                // sort_id is one-based: a sortIndex of 0 is reported as 1.
                jsonObject.put("sort_id", this.productVQ.sortIndex + 1);
                jsonObject.put("source_type", this.productVQ.type);
                jsonObject.put("word_type", this.productVQ.wordType);
                jsonObject.put("source_content", this.productVQ.liveId);
                // trace is split on '='. For "product_trace=abc" the split gives ["product_trace",
                // "abc"], and abc is sent. Any other key, or a string with no '=', adds nothing.
                // For "product_trace=a=b", only "a" is sent.
                if (!TextUtils.isEmpty(this.productVQ.trace)) {
                    String[] split = this.productVQ.trace.split("=");
                    if (split.length > 1 && split[0].equals("product_trace")) {
                        jsonObject.put("product_trace", split[1]);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLogger.trackEvent(this.context, "ClickSearchTContent", jsonObject);
        }
    }
}
