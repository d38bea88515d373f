/*
 * Two-column recommended-product card holder. The constructor finds all child views, works out
 * paddings and a poster height from the screen width, and installs one GuessLikeClickListener.
 * That listener and GuessLikeImageCallback read the package-private fields posterView,
 * beautifyView, item, hostContext and imageHeight directly. onBind stores the item, logs an
 * exposure, picks left- or right-column padding, and loads the poster and an optional tag icon. It
 * then shows either the recommended-style bottom block (level "1" to "4") or the plain product
 * block, hiding the other.
 */
package com.dangdang.business.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GuessLikeVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View rootView;
    /**
     * Package-private so GuessLikeClickListener can build the shared-element origin bundle from
     * it.
     */
    ImageView posterView;
    private ImageView tagIconView;
    private View bottomLayout;
    private TextView titleView;
    private TagLayout tagLayout;
    private TextView priceView;

    private View recommendBottomLayout;
    private View labelLayout;
    private ImageView recommendLabelIcon;
    private TextView recommendLabelView;
    private TextView recommendTitleView;
    private TextView recommendDescView;
    private TagLayout recommendTagLayout;

    /**
     * Visible only in the recommended style; GuessLikeImageCallback resizes it and sets the loaded
     * badge image as its background.
     */
    View beautifyView;
    private TextView adView;

    /**
     * The item bound most recently, which is null until the first onBind. The click listener reads
     * it when a click happens, and trackExpose and trackClick read its name.
     */
    FloorItem item;

    Context hostContext;

    private int smallSidePadding;
    private int largeSidePadding;
    private int bottomPadding;

    /**
     * Poster height in pixels: (screenWidth - 33dp) / 2. For example, a 1080px screen where 33dp
     * is 99px gives (1080 - 99) / 2 = 490 with integer division. It is also the width against
     * which the badge aspect ratio is computed.
     */
    int imageHeight;

    private int cornerRadius;

    /**
     * Shared load options for the tag icon and the label icon. Both the placeholder and the
     * fallback are transparent, so an image that is still loading or is missing shows nothing.
     */
    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent);

    /**
     * Created while fields initialize, right after super() and before the constructor body. There
     * is one listener per holder, and it reads item only when clicked.
     */
    private View.OnClickListener clickListener = new GuessLikeClickListener(this);

    public GuessLikeVH(Context context, View itemView) {
        super(context, itemView);

        hostContext = context;
        rootView = itemView;

        posterView = (ImageView) itemView.findViewById(R.id.img_iv);
        tagIconView = (ImageView) itemView.findViewById(R.id.tag_iv);
        bottomLayout = itemView.findViewById(R.id.product_bottom_layout);
        titleView = (TextView) itemView.findViewById(R.id.product_title_tv);
        tagLayout = (TagLayout) itemView.findViewById(R.id.product_tag_layout);
        priceView = (TextView) itemView.findViewById(R.id.product_price_tv);

        recommendBottomLayout = itemView.findViewById(R.id.recommend_bottom_layout);
        labelLayout = itemView.findViewById(R.id.label_layout);
        recommendLabelIcon = (ImageView) itemView.findViewById(R.id.recommend_label_iv);
        recommendLabelView = (TextView) itemView.findViewById(R.id.recommend_label_tv);
        recommendTitleView = (TextView) itemView.findViewById(R.id.recommend_title_tv);
        recommendDescView = (TextView) itemView.findViewById(R.id.recommend_desc_tv);
        recommendTagLayout = (TagLayout) itemView.findViewById(R.id.recommend_tag_layout);

        beautifyView = itemView.findViewById(R.id.recommend_beautify_view);
        adView = (TextView) itemView.findViewById(R.id.tv_ad);

        bottomPadding = StringUtils.dpToPx(hostContext, 9);
        smallSidePadding = DensityUtils.dipToPx(hostContext, 5.25f);
        // The outer edge of a card gets the large padding and the inner edge the small one. Two
        // adjacent cards therefore leave 2 x 5.25dp between them, while the screen edges get
        // 11.5dp.
        largeSidePadding = DensityUtils.dipToPx(hostContext, 11.5f);

        imageHeight = (StringUtils.getScreenWidth(hostContext) - StringUtils.dpToPx(hostContext, 33)) / 2;
        cornerRadius = StringUtils.dpToPx(hostContext, 4);

        // The listener is registered once here, so rebinding never has to set it again.
        itemView.setOnClickListener(clickListener);

        // The poster height is fixed when the holder is built and does not change per item, so
        // every image sits in a box of the same height.
        ViewGroup.LayoutParams layoutParams = posterView.getLayoutParams();
        layoutParams.height = imageHeight;
        posterView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBind(int position, Object model) {
        FloorItem floorItem = (FloorItem) model;
        if (!(PatchProxy.proxy(new Object[]{position, floorItem}, this, changeQuickRedirect, false, 2510, new Class[]{int.class, FloorItem.class}, Void.TYPE).isSupported)) {

            // The item is stored before trackExpose runs, because trackExpose reads the recommend
            // id from this.item and not from its parameter.
            item = floorItem;

            //曝光
            trackExpose(item, position);

            //判断是否是左
            if (item.options == null) {
                // Without options, even positions count as the left column. Position 0 gets 11.5dp
                // on the left and 5.25dp on the right, and position 1 gets the reverse. This
                // relies on items forming strict pairs starting at position 0.
                if (position % 2 == 0) {
                    rootView.setPadding(largeSidePadding, 0, smallSidePadding, bottomPadding);
                } else {
                    rootView.setPadding(smallSidePadding, 0, largeSidePadding, bottomPadding);
                }
            } else {
                // With options present, getEnabled() replaces position parity: true gives
                // left-column padding and false gives right-column padding.
                FloorItem.Options option = item.options;
                if (!(PatchProxy.proxy(new Object[]{option}, this, changeQuickRedirect, false, 2512, new Class[]{FloorItem.Options.class}, Void.TYPE).isSupported)) {
                    if (option.getEnabled()) {
                        rootView.setPadding(largeSidePadding, 0, smallSidePadding, bottomPadding);
                    } else {
                        rootView.setPadding(smallSidePadding, 0, largeSidePadding, bottomPadding);
                    }
                }
            }

            ImageLoader.getInstance().load(hostContext, item.iconUrl, posterView);

            // The tag icon is hidden when note is empty, so a recycled card never keeps the
            // previous item's tag.
            if (!StringUtils.isEmpty(item.note)) {
                ImageLoader.getInstance().loadWithOptionsAndListener(hostContext, item.note, tagIconView, imageOptions, null);
                ViewUtils.show(tagIconView);
            } else {
                ViewUtils.hide(tagIconView);
            }

            //level 为 1~4 时使用推荐样式
            boolean isRecommend;
            FloorItem bean = item;
            // When the proxy handles the call, its result decides the style. Otherwise only the
            // exact strings "1", "2", "3" or "4" select the recommended style, and null, "0", "5"
            // or " 1" all fall to the plain style.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, bean, FloorItem.changeQuickRedirect, false, 2562, new Class[]{}, Boolean.TYPE);
            if (proxy.isSupported) {
                isRecommend = (Boolean) proxy.result;
            } else {
                if ("1".equals(bean.level) || "2".equals(bean.level) || "3".equals(bean.level) || "4".equals(bean.level)) {
                    isRecommend =  true;
                } else {
                    isRecommend =  false;
                }
            }
            if (isRecommend) {
                //显示商情
                labelLayout.setBackgroundDrawable(ShapeBuilder.create().setCornerRadius((float) cornerRadius).setColor(item.getStartColor()).build());
                ImageLoader.getInstance().loadWithOptionsAndListener(hostContext, item.imageUrl, recommendLabelIcon, imageOptions, null);
                recommendLabelView.setText(item.subtitle);
                recommendTitleView.setText(item.headline);
                recommendDescView.setTextColor(item.getEndColor());
                recommendDescView.setText(item.tagText);
                recommendTagLayout.setTags(item.tags);
                // badgeText is loaded as an image URL with only a callback and no target view.
                // GuessLikeImageCallback then sizes beautifyView and sets the loaded image as its
                // background.
                ImageLoader.getInstance().loadCallbackOnly(hostContext, item.badgeText, new GuessLikeImageCallback(this));

                // Each branch shows its own bottom block and hides the other one, and toggles
                // beautifyView as well, because holders are recycled across both styles.
                ViewUtils.show(beautifyView);
                ViewUtils.hide(bottomLayout);
                ViewUtils.show(recommendBottomLayout);
            } else {
                //普通的商品信息
                boolean isShow = !TextUtils.isEmpty(item.discount) && !"0".equals(item.discount) && !TextUtils.isEmpty(item.brand);
                adView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                titleView.setText(item.headline);
                tagLayout.setTags(item.secondaryTags);
                // The price string is prefixed with the yuan sign as it is, with no number
                // formatting.
                priceView.setText("¥" + item.price);

                ViewUtils.hide(beautifyView);
                ViewUtils.show(bottomLayout);
                ViewUtils.hide(recommendBottomLayout);
            }

            // This extra event is logged only when the host is a NormalActivity, which supplies
            // the page id, and only when coverUrl is non-empty.
            if (context instanceof NormalActivity) {
                if (!StringUtils.isEmpty(item.coverUrl)) {
                    AppLogger.logEvent(context, ((NormalActivity) context).getPageID(), 6403, item.coverUrl);
                }
            }
        }
    }

    /**
     * Sends RecommendGoodExpose with recommend_id, sku_id and a 1-based sort_id, so position 3
     * becomes 4. The id is parsed from this.item.name with the same '#' and '=' rule as the click
     * listener. A null argument sends nothing. If a JSONException occurs, the event is still sent
     * with whatever keys were put before it.
     */
    private void trackExpose(FloorItem item, int position) {
        if (!(PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 2511, new Class[]{FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported)) {
            JSONObject jsonObject = new JSONObject();
            if (item != null) {
                try {
                    String recommendId = "";
                    if (this.item != null && this.item.name != null && !TextUtils.isEmpty(this.item.name)) {
                        String[] strArr = this.item.name.split("#");
                        for (String str : strArr) {
                            if (str.startsWith("requestid")) {
                                String[] strs = str.split("=");
                                if (strs.length > 1) {
                                    recommendId = strs[1];
                                    break;
                                }
                            }
                        }
                    }
                    jsonObject.put("recommend_id", recommendId);
                    jsonObject.put("sku_id", item.productId);
                    jsonObject.put("sort_id", (position + 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLogger.trackEvent(context, "RecommendGoodExpose", jsonObject);
            }
        }
    }

    //点击埋点
    void trackClick(FloorItem floorItem, int position) {
        // Sends the same payload as trackExpose under ClickRecommendResult, with position coming
        // from the item's rank, so rank 0 becomes sort_id 1. The empty check reads floorItem.name
        // while the split reads this.item.name; the click listener passes owner.item, so both
        // refer to the same object.
        if (!(PatchProxy.proxy(new Object[]{floorItem, position}, this, changeQuickRedirect, false, 2513, new Class[]{FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported)) {
            JSONObject jsonObject = new JSONObject();
            if (floorItem != null) {
                try {
                    String recommendId = "";
                    if (!TextUtils.isEmpty(floorItem.name)) {
                        String[] strArr = this.item.name.split("#");
                        for (String str : strArr) {
                            if (str.startsWith("requestid")) {
                                String[] strs = str.split("=");
                                if (strs.length > 1) {
                                    recommendId = strs[1];
                                    break;
                                }
                            }
                        }
                    }
                    jsonObject.put("recommend_id", recommendId);
                    jsonObject.put("sku_id", floorItem.productId);
                    jsonObject.put("sort_id", (position + 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLogger.trackEvent(context, "ClickRecommendResult", jsonObject);
            }
        }
    }
}
