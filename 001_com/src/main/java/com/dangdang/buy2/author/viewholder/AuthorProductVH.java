/*
 * Binds one product card in a horizontal product strip on the author page: cover, title,
 * recommendation tag, author description and a "more" link, plus colors and backgrounds taken from
 * the item. onBind sets margins and visibility by the item's style, then wires the click handlers
 * and applies the item's colors through changeBackground. Cover and title clicks share one 500 ms
 * click filter and open the product's jump URL. Description and "more" clicks are not filtered;
 * they post an AuthorEvent of type 1 on the default EventBus carrying the product, leaving the
 * handling to subscribers.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.ProductItem2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class AuthorProductVH extends DDCommonVH {
        private RoundedImageView coverImage; // 封面
        private TextView titleView; // 书名
        private TextView recommendWordView;
        private TextView descView; // 文章描述
        private RecyclerView.LayoutParams itemLayoutParams;
        private EasyTextView moreView;//更多
        private ImageView flagImage;
        private View rootLayout; // 整个item
        private View tagLayout;
        /**
         * Time of the last accepted cover or title click; both handlers share it, so a title tap
         * right after a cover tap is filtered too.
         */
        private long lastClickTime;
        /**
         * Robust redirect hook checked at the start of every method below.
         */
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onBind(final int position, Object item) {
            final ProductItem2 product = (ProductItem2) item;
            if (PatchProxy.proxy(new Object[]{position, product}, this, patchRedirect, false, 8081, new Class[]{Integer.TYPE, ProductItem2.class}, Void.TYPE).isSupported) {
                return;
            }
            String floorName = "作品集单品";
            // An exposure event is logged on every bind, so a card scrolled back into view is
            // logged again with its position.
            AppLogger.logEvent(context, 2501, 6403, "", "", 0, "floor=" + floorName + "#pos=" + position, "");
            // The right margin is 16 dp only for a selected product, otherwise 0; the left margin
            // is always 16 dp, and the same params object is reused on each bind.
            itemLayoutParams.setMargins(StringUtils.dpToPx(context, 16), 0, product.isSelected() ? StringUtils.dpToPx(context, 16) : 0, 0);
            rootLayout.setLayoutParams(itemLayoutParams);
            ImageLoader.getInstance().loadImage(context, product.getProductImage(), coverImage);
            titleView.setText(product.getProductName());
            recommendWordView.setText(product.getRecommendWord());
            // Style 10 hides description, "more" and the tag, and removes their listeners so a
            // recycled holder keeps no handlers from an earlier item.
            if (product.getStyle() == 10) {
                descView.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
                descView.setOnClickListener(null);
                moreView.setOnClickListener(null);
                tagLayout.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.VISIBLE);
                // An empty author description makes description and "more" INVISIBLE rather than
                // GONE, so they keep their space and the card keeps its height.
                if (!TextUtils.isEmpty(product.getAuthorDes())) {
                    descView.setOnClickListener(v -> onDescClick(product, v));
                    moreView.setOnClickListener(v -> onMoreClick(product, v));
                    moreView.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                } else {
                    descView.setOnClickListener(null);
                    moreView.setOnClickListener(null);
                    moreView.setVisibility(View.INVISIBLE);
                    descView.setVisibility(View.INVISIBLE);
                }
                // The tag is shown only when there is recommendation text, again INVISIBLE to keep
                // the layout stable.
                if (TextUtils.isEmpty(product.getRecommendWord())) {
                    tagLayout.setVisibility(View.INVISIBLE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                }
            }
            // The text is set for every style, even when the description view is hidden.
            descView.setText(product.getAuthorDes());
            // Cover and title are rebound on every bind with lambdas that capture the current
            // product.
            coverImage.setOnClickListener(v -> onCoverClick(product, v));
            titleView.setOnClickListener(v -> onTitleClick(product, v));
            changeBackground(product);
        }

        public AuthorProductVH(Context context, View itemView) {
            super(context, itemView);
            coverImage = itemView.findViewById(R.id.riv_book);
            coverImage.setCornerRadius(StringUtils.dpToPx(context, 8));
            titleView = itemView.findViewById(R.id.tv_title);
            tagLayout = itemView.findViewById(R.id.fl_tag);
            descView = itemView.findViewById(R.id.tv_des);
            rootLayout = itemView.findViewById(R.id.rl_root);
            flagImage = itemView.findViewById(R.id.iv_flag);
            // 设置item 外边距
            itemLayoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
            moreView = (EasyTextView) itemView.findViewById(R.id.tv_more);
            recommendWordView = itemView.findViewById(R.id.tv_recommend_word);
        }

        private void changeBackground(ProductItem2 productItem) {
            if (PatchProxy.proxy(new Object[]{productItem}, this, patchRedirect, false, 8082, new Class[]{ProductItem2.class}, Void.TYPE).isSupported) {
                return;
            }
            // Backgrounds come from resource ids on the item, and colors are parsed from strings;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // would abort the bind.
            root.setBackgroundResource(productItem.bookBg);
            titleView.setTextColor(Color.parseColor(productItem.nameColor));
            descView.setTextColor(Color.parseColor(productItem.descColor));
            moreView.setTextColor(Color.parseColor(productItem.titleColor));
            // The "more" view uses titleColor for both its text and its icon, not descColor.
            moreView.setIconColor(Color.parseColor(productItem.titleColor));
            flagImage.setImageResource(productItem.tagBg);
            recommendWordView.setTextColor(Color.parseColor(productItem.tagColor));
        }

        private void postFloorEvent(ProductItem2 item) {
            if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 8083, new Class[]{ProductItem2.class}, Void.TYPE).isSupported) {
                return;
            }
            AuthorEvent authorEvent = new AuthorEvent();
            // Type 1 is what the event's subscribers receive for a description or "more" tap; the
            // event carries the whole product item.
            authorEvent.setType(1);
            authorEvent.setProductItem(item);
            EventBus.getDefault().post(authorEvent);
        }

        // 快速点击时间过滤
        private boolean isClickThrottled() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8084, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            long now = System.currentTimeMillis();
            // Throttled only when the gap since the last accepted click is strictly between 0 and
            // 500 ms; the first click passes because lastClickTime starts at 0.
            long interval = Math.abs(now - lastClickTime);
            if (0 < interval && interval < 500) return true;

            lastClickTime = now;
            return false;
        }

        @SensorsDataInstrumented
        private void onTitleClick(ProductItem2 productItem, View view) {
            if (PatchProxy.proxy(new Object[]{productItem, view}, this, patchRedirect, false, 8085, new Class[]{ProductItem2.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            boolean isQuickClick = isClickThrottled();
            if (isQuickClick) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Title and cover open the same product jump URL.
            UrlDispatcher.getInstance().resolveAction(context, productItem.getProductJumpUrl()).execute();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
         }

        @SensorsDataInstrumented
        private void onCoverClick(ProductItem2 productItem, View view) {
            if (PatchProxy.proxy(new Object[]{productItem, view}, this, patchRedirect, false, 8086, new Class[]{ProductItem2.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            boolean isQuickClick = isClickThrottled();
            if (isQuickClick) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            UrlDispatcher.getInstance().resolveAction(context, productItem.getProductJumpUrl()).execute();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onDescClick(ProductItem2 item, View view) {
            if (PatchProxy.proxy(new Object[]{item, view}, this, patchRedirect, false, 8088, new Class[]{ProductItem2.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // No click filter here, so fast repeated taps post one event each.
            postFloorEvent(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onMoreClick(ProductItem2 item, View view) {
            if (PatchProxy.proxy(new Object[]{item, view}, this, patchRedirect, false, 8087, new Class[]{ProductItem2.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            postFloorEvent(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
