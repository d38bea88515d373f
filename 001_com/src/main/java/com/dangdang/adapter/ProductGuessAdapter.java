/*
 * Shows BaseProductInfo products in a RecyclerView. Each row has an image, a two-line name, a
 * price with a smaller fractional part, a promotion label, a self-support tag and an optional
 * e-book price. The constructor builds one square LayoutParams from the screen width, and every
 * view holder applies it to its image, price row and name. Clicks go through the view holder,
 * which reports the ad click and then routes to the product page with a trace built from
 * requestId, mainPid, modelName and recoAbVersion. Those setters must run before the user clicks
 * for the trace to carry their values.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.helper.AdvHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductGuessAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this with the caller's list and keeps it by reference; getItemCount
     * and onClick read it directly.
     */
    private List<BaseProductInfo> products = new ArrayList<BaseProductInfo>();
    /**
     * One instance is set on every holder's image, and its width also sizes each price row and
     * name.
     */
    private RelativeLayout.LayoutParams imageLayoutParams;
    private Context context;
    private String floorTitle;
    private boolean showEbookPrice;
    /**
     * Starts at 1010, and nothing in this class changes it.
     */
    private int pageType = 1010;
    /**
     * Disk cache only, with RGB_565 bitmaps; the default icon covers loading, an empty URL and
     * failure.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(
            R.drawable.default_icon)
            .showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon)
            .cacheInMemory(false).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * mainPid stays null until setMainPid, and string concatenation then writes main_pid=null into
     * the trace; recoAbVersion is A unless setRecoAbVersion(true) makes it B.
     */
    private String mainPid,recoAbVersion = "A";
    private String requestId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductGuessViewHolder productViewHolder = (ProductGuessViewHolder) holder;
        BaseProductInfo item = products.get(position);
        ImageLoader.getInstance().displayImage(item.image_url, productViewHolder.productImage, imageOptions);
        productViewHolder.nameView.setText(item.name);
        TextView priceView = productViewHolder.priceView;
        String price = item.price;
        // Shrinks everything from the decimal point to 80% size: for 12.50 the dot is at index 2,
        // so .50 is spanned. A price that starts with a dot (index 0) or has none (-1) stays
        // unstyled.
        SpannableString ss = new SpannableString(price);
        int i = price.indexOf(".");
        if (i > 0) {
            ss.setSpan(new RelativeSizeSpan(0.8f), i, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        priceView.setText(ss);

        if (!TextUtils.isEmpty(item.label_promotion)) {
            productViewHolder.phoneText.setVisibility(View.VISIBLE);
            productViewHolder.phoneText.setText(item.label_promotion);
        } else {
            productViewHolder.phoneText.setVisibility(View.GONE);
        }

        // shop_id 0 shows the self-support tag; any other shop id hides it.
        if (item.shop_id == 0) {
            productViewHolder.selfSupportView.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.selfSupportView.setVisibility(View.GONE);
        }

        // parsePriceOrDefault returns 999 for text it can't parse, so only values parsing to zero
        // (0, 0.00) show the fixed label instead of a price. E.g. 12.5 shows ￥12.5, and unparsable
        // text shows ￥ followed by the raw text. An empty ebookPrice uses INVISIBLE, which keeps
        // the row's space.
        if (!TextUtils.isEmpty(item.ebookPrice)) {
            if (parsePriceOrDefault(item.ebookPrice) == 0 && parsePriceOrDefault(item.ebookPrice) != 999) {
                productViewHolder.ebookPriceView.setText("免费");
            } else {
                productViewHolder.ebookPriceView.setText("￥" + item.ebookPrice);
            }
            productViewHolder.ebookPriceLayout.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.ebookPriceLayout.setVisibility(View.INVISIBLE);
        }

        // Runs last so that a false showEbookPrice overrides either branch above and removes the
        // e-book row from layout.
        if (!showEbookPrice) {
            productViewHolder.ebookPriceLayout.setVisibility(View.GONE);
        }
    }

    public ProductGuessAdapter(Context context, List<BaseProductInfo> products, String requestId, boolean showEbookPrice) {
        this.context = context;
        this.products = products;
        this.requestId = requestId;
        this.showEbookPrice = showEbookPrice;
        // The square image side is a third of the screen width plus dipToPx(context, 6); e.g. a
        // 1080 px wide screen gives 360 plus that amount.
        int imageWidth = (context.getResources().getDisplayMetrics()).widthPixels / 3 +
                com.dangdang.core.utils.CommonUtils.dipToPx(context, 6);
        imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
        // Floor name used for ad clicks on items whose logger_for_product is empty.
        floorTitle = context.getResources().getString(R.string.reco_title);
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setMainPid(String mainPid) {
        this.mainPid = mainPid;
    }

    /**
     * true selects version B and false selects A; the value is sent as reco_ab_version in the
     * non-ad trace.
     */
    public final void setRecoAbVersion(boolean isAbTest){
        this.recoAbVersion = isAbTest ? "B" : "A";
    }

    /**
     * Sent as model_name in the trace. One specific fixed name instead switches onClick to the
     * related-buy trace format.
     */
    private String modelName = "mb_product_guess";

    public final void setModelName(String modelName){
        this.modelName = modelName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_guess_item, parent, false);
        ProductGuessViewHolder holder = new ProductGuessViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the row's views once per holder and handles clicks on the whole row. The price row
     * and name take the shared image width so that they line up under the image.
     */
    final class ProductGuessViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView productImage;
        TextView nameView;
        TextView priceView;
        TextView ebookPriceView;
        View ebookPriceLayout;
        TextView selfSupportView;
        TextView phoneText;

        public ProductGuessViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            productImage = (ImageView) itemView.findViewById(R.id.iv_product_img);
            productImage.setLayoutParams(imageLayoutParams);
            View views = itemView.findViewById(R.id.rl_price);
            views.getLayoutParams().width = imageLayoutParams.width;
            nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
            nameView.getLayoutParams().width = imageLayoutParams.width;
            nameView.setLines(2);
            ebookPriceLayout = itemView.findViewById(R.id.ll_ebook_price);
            ebookPriceView = (TextView) itemView.findViewById(R.id.tv_ebook_price);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            phoneText = (TextView) itemView.findViewById(R.id.product_guess_phonetext);
            selfSupportView = (TextView) itemView.findViewById(R.id.product_guess_self);
        }

        @Override
        public final void onClick(View v) {
            BaseProductInfo productInfo = products.get(getPosition());
            String productId = productInfo.id;
            String productAction = NormalActivity.generateProductAction(productId);
            // Items without logger_for_product use the default floorTitle.
            String floor = floorTitle;
            if (!TextUtils.isEmpty(productInfo.logger_for_product)) {
                floor = productInfo.logger_for_product;
            }
            // The ad click is reported on every click, before any routing and whatever the item's
            // adv_id.
            AdvHelper.reportClick(productInfo.adv_url, productInfo.adv_id);
            // 1069 routes with an empty floor; 1010 picks a trace by whether the item has an
            // adv_id; any other value opens the product without a trace.
            if (pageType == 1069) {
                UrlDispatcher.getInstance().route(context, productAction)
                        .startWithFloor("", "", 1069);
            } else if (pageType == 1010) {
                // Non-ad item: trace fields are joined with #, and position is 1-based from
                // getLayoutPosition, so the first row sends position=1.
                if (TextUtils.isEmpty(productInfo.adv_id)) {
                    // For this one model name, the trace uses mb_product_relate_buy as model_name
                    // and leaves out request_id and reco_ab_version.
                    if("相关系列好书".equals(modelName)){
                        UrlDispatcher.getInstance().route(context, productAction).withTrace("main_pid=" + mainPid + "#pid=" + productId + "#position=" +
                                (getLayoutPosition() + 1) + "#model_name=mb_product_relate_buy").start();
                    }else{
                        UrlDispatcher.getInstance().route(context, productAction).startWithTrace("request_id=" + requestId +
                                "#model_name=" + modelName + "#main_pid=" + mainPid +
                                "#pid=" + productId + "#position=" + (getLayoutPosition() + 1)
                                + "#reco_ab_version=" + recoAbVersion);
                    }
                } else {
                    // Ad item: the floor is logger_for_product, or floorTitle when that is empty,
                    // and the product id is passed alongside it.
                    UrlDispatcher.getInstance().route(context, productAction).startWithFloor("floor=" + floor,
                            productInfo.id, 1010);
                }

            } else {
                UrlDispatcher.getInstance().route(context, productAction).start();
            }
        }
    }

    /**
     * Returns the parsed value, or 999 when the text is null, empty or fails to parse; a parse
     * failure is also logged.
     */
    private static double parsePriceOrDefault(String priceStr) {
        double price = 999;
        if (!TextUtils.isEmpty(priceStr)) {
            try {
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException nex) {
                AppLogger.log("DangDang", nex.getMessage());
                return price;
            }
        }
        return price;
    }
}
