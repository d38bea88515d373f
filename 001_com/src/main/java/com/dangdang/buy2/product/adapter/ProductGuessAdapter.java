/*
 * Fills a RecyclerView with recommended products whose cells are sized from the screen width, and
 * routes a tapped product to its page with tracking data. The constructor computes one square
 * image size, and each ViewHolder applies it to its image, name and price views. onBindViewHolder
 * fills the image, the name, a price with a smaller decimal part, an optional ebook price and the
 * tags. Setters change the request id, main product id, model name and A/B label that the click
 * handler puts into its tracking string.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.helper.AdvHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductGuessAdapter extends RecyclerView.Adapter {
    /**
     * After construction this field holds the caller's own list reference, so binding and
     * getItemCount follow changes the caller makes to that list.
     */
    private List<BaseProductInfo> products = new ArrayList<>();
    /**
     * A single LayoutParams object built in the constructor and shared by the image view of every
     * holder.
     */
    private RelativeLayout.LayoutParams imageLayoutParams;
    private Context context;
    private boolean showEbookPrice;
    /**
     * Selects the click route in onClick: 1069, 1010 or any other value. It starts at 1010.
     */
    private int fromPage = 1010;
    private String modelName = "mb_product_guess";
    private String mainProductId;
    private String abVersion = "A";
    private String requestId;
    /**
     * Sent as the floor value when an advertised item is clicked. It starts as the reco_title
     * string. Each click on an item with a non-empty logger_for_product replaces it, and the new
     * value stays for later clicks on other items.
     */
    private String floor;

    @NBSInstrumented
    final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView productImage;
        TextView nameText;
        TextView priceText;
        View ebookPriceLayout;
        TextView ebookPriceText;
        TagLayout tagLayout;

        public ProductViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            this.productImage = (ImageView) v.findViewById(R.id.iv_product_img);
            // The image, the price row and the name all take the width computed in the
            // constructor. The name is held to two lines.
            this.productImage.setLayoutParams(ProductGuessAdapter.this.imageLayoutParams);
            v.findViewById(R.id.rl_price).getLayoutParams().width = ProductGuessAdapter.this.imageLayoutParams.width;
            this.nameText = (TextView) v.findViewById(R.id.tv_product_name);
            this.nameText.getLayoutParams().width = ProductGuessAdapter.this.imageLayoutParams.width;
            this.nameText.setLines(2);
            this.ebookPriceLayout = v.findViewById(R.id.ll_ebook_price);
            this.ebookPriceText = (TextView) v.findViewById(R.id.tv_ebook_price);
            this.priceText = (TextView) v.findViewById(R.id.tv_price);
            this.tagLayout = (TagLayout) v.findViewById(R.id.fl_tag_container);
        }

        @Override
        public final void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The item is looked up by adapter position at tap time. AdvHelper reports the ad
            // click on every tap, before any route is chosen.
            BaseProductInfo item = (BaseProductInfo) ProductGuessAdapter.this.products.get(getPosition());
            String id = item.id;
            String productAction = NormalActivity.generateProductAction(id);
            if (!TextUtils.isEmpty(item.logger_for_product)) {
                ProductGuessAdapter.this.floor = item.logger_for_product;
            }
            AdvHelper.trackClick(item.adv_url, item.adv_id);
            // Page 1069 sends only the page id. On page 1010, an item without adv_id gets
            // recommendation tracking, and an item with adv_id gets the floor string, its id and
            // the page id. Any other page launches with no tracking.
            if (ProductGuessAdapter.this.fromPage == 1069) {
                UrlDispatcher.getInstance().route(ProductGuessAdapter.this.context, productAction).launchWithTrack("", "", 1069);
            } else if (ProductGuessAdapter.this.fromPage == 1010) {
                if (TextUtils.isEmpty(item.adv_id)) {
                    // The related-series model name sends main_pid, pid, a 1-based position and
                    // the fixed model name mb_product_relate_buy. Any other name sends request_id,
                    // model_name, main_pid, pid, position and reco_ab_version, joined by #; for
                    // the third cell with default settings the string ends in
                    // #position=3#reco_ab_version=A.
                    if ("相关系列好书".equals(ProductGuessAdapter.this.modelName)) {
                        UrlDispatcher.getInstance().route(ProductGuessAdapter.this.context, productAction).withTrackInfo("main_pid=" + ProductGuessAdapter.this.mainProductId + "#pid=" + id + "#position=" + (getLayoutPosition() + 1) + "#model_name=mb_product_relate_buy").launch();
                    } else {
                        UrlDispatcher.getInstance().route(ProductGuessAdapter.this.context, productAction).launchWithTrackInfo("request_id=" + ProductGuessAdapter.this.requestId + "#model_name=" + ProductGuessAdapter.this.modelName + "#main_pid=" + ProductGuessAdapter.this.mainProductId + "#pid=" + id + "#position=" + (getLayoutPosition() + 1) + "#reco_ab_version=" + ProductGuessAdapter.this.abVersion);
                    }
                } else {
                    UrlDispatcher.getInstance().route(ProductGuessAdapter.this.context, productAction).launchWithTrack("floor=" + ProductGuessAdapter.this.floor, item.id, ProductGuessAdapter.this.fromPage);
                }
            } else {
                UrlDispatcher.getInstance().route(ProductGuessAdapter.this.context, productAction).launch();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        BaseProductInfo baseProductInfo = this.products.get(position);
        ImageLoader.getInstance().load(this.context, baseProductInfo.image_url, productViewHolder.productImage);
        productViewHolder.nameText.setText(baseProductInfo.name);
        String price = baseProductInfo.price;
        SpannableString priceSpan = new SpannableString(price);
        int dotIndex = price.indexOf(".");
        // For "39.80" the dot is at index 2, so ".80" is drawn at 80%. A leading dot at index 0
        // leaves the whole price at full size. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        if (dotIndex > 0) {
            // shrink the decimal part
            priceSpan.setSpan(new RelativeSizeSpan(0.8f), dotIndex, price.length(), 33);
        }
        productViewHolder.priceText.setText(priceSpan);
        // An empty ebook price makes the layout INVISIBLE, which keeps its space. A price that
        // parses to 0, such as "0.00", shows 免费, and "12.5" shows ￥12.5. Text that cannot be
        // parsed becomes 999 and is shown raw after ￥.
        if (TextUtils.isEmpty(baseProductInfo.ebookPrice)) {
            productViewHolder.ebookPriceLayout.setVisibility(View.INVISIBLE);
        } else {
            if (parsePrice(baseProductInfo.ebookPrice) == 0.0d && parsePrice(baseProductInfo.ebookPrice) != 999.0d) {
                productViewHolder.ebookPriceText.setText("免费");
            } else {
                productViewHolder.ebookPriceText.setText("￥" + baseProductInfo.ebookPrice);
            }
            productViewHolder.ebookPriceLayout.setVisibility(View.VISIBLE);
        }
        // This check runs after the branch above and overrides it, so when showEbookPrice is false
        // the layout is always GONE.
        if (!this.showEbookPrice) {
            productViewHolder.ebookPriceLayout.setVisibility(View.GONE);
        }
        productViewHolder.tagLayout.setTags(baseProductInfo.productTags);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.product_guess_item, parent, false));
    }

    public ProductGuessAdapter(Context context, List<BaseProductInfo> data, String requestId, boolean show) {
        this.context = context;
        this.products = data;
        this.requestId = requestId;
        this.showEbookPrice = show;
        // Uses integer division by 3, plus 6dp. A screen 1080 pixels wide gives 360 plus the pixel
        // size of 6dp, and the square params are shared by every cell.
        int imageSize = (context.getResources().getDisplayMetrics().widthPixels / 3) + CommonUtils.dipToPx(context, 6);
        this.imageLayoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
        this.floor = context.getResources().getString(R.string.reco_title);
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public final void setRecoAbVersion(boolean abTest) {
        // true sends reco_ab_version=B in click tracking, and false sends A.
        this.abVersion = abTest ? "B" : "A";
    }

    public final void setModelName(String moduleName) {
        // The value 相关系列好书 selects related-series tracking in onClick. Any other name is sent as
        // model_name.
        this.modelName = moduleName;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /** Returns 999 when the price is empty or cannot be parsed. */
    private static double parsePrice(String price) {
        // A parse failure is logged under the ShopApp tag and leaves the 999 default in place.
        double value = 999.0d;
        if (!TextUtils.isEmpty(price)) {
            try {
                value = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                AppLogger.log("ShopApp", e.getMessage());
            }
        }
        return value;
    }
}
