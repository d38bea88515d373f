/*
 * Binds each feed row to its views by viewType 1 to 11 and wires click listeners that route taps
 * with a floor tracking tag. onItemBound installs a row-wide FeedItemClickListener, then binds the
 * type inline or hands it to a dedicated method. The coupon (7) and recommendation (8) rows use
 * nested horizontal lists, and the recommendation row reuses the recycled RecyclerView's state
 * where it can. Image heights for banner and header rows are fixed once in the constructor from
 * the screen width. buildFloorTag and formatCount are shared helpers, and the listeners read
 * context back from this renderer.
 */
package com.dangdang.discovery.biz.home.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.adapter.FeedCouponAdapter;
import com.dangdang.discovery.biz.home.adapter.FeedRecommendAdapter;
import com.dangdang.discovery.biz.home.adapter.NewDiscoveryAdapter;
import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.biz.home.ui.FeedItemDecoration4H;
import com.dangdang.discovery.biz.home.ui.FeedProductView;
import com.dangdang.discovery.biz.home.ui.GroupBuyChildView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class FeedItemRenderer implements FeedItemEventListener {
    /**
     * PatchProxy hook: each method except the constructor checks it first and skips its own body
     * when the proxy result is supported.
     */
    public static ChangeQuickRedirect patchRedirect;
    private NewDiscoveryAdapter.ViewCallback itemListener = new FeedAdapterItemClickCallback(this);
    private NewDiscoveryAdapter.ItemCallback sectionListener = new FeedAdapterItemChildClickCallback(this);
    /**
     * Cover height for header rows (type 5), 165/525 of the usable width, computed once per
     * renderer.
     */
    private int coverHeight;
    /**
     * Package-private because listeners such as FeedItemClickListener read it to start routing.
     */
    Context context;
    SuperAdapter adapter;
    /**
     * Cover height for banner rows (type 1), 156/349 of the usable width.
     */
    private int thumbHeight;

    public FeedItemRenderer(Context context, SuperAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        // usable width: screen width minus the padding on both sides
        int width = CommonUtils.getScreenWidth(this.context) - context.getResources().getDimensionPixelOffset(DiscoveryResources.dimen.feed_item_padding) * 2;
        // Multiplying before dividing keeps precision under integer division: a usable width of
        // 1000 px gives 165000 / 525 = 314 for the cover and 156000 / 349 = 446 for the thumbnail.
        this.coverHeight = width * 165 / 525;
        this.thumbHeight = width * 156 / 349;
    }

    @Override
    public final void onItemBound(int viewType, final SuperViewHolder holder, final FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(viewType), holder, info}, this, patchRedirect, false, 26755, new Class[]{Integer.TYPE, SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            holder.itemView.setOnClickListener(new FeedItemClickListener(this, info, holder));
            if (viewType == 1) {
                onBannerBound(holder, info);
            } else if (viewType == 2) {
                // Type 2 is bound inline: title, cover, optional rating, nav name and view count.
                if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26765, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
                    holder.setText(DiscoveryResources.id.tv_title, info.title);
                    ImageView iv = (ImageView) holder.getView(DiscoveryResources.id.iv_cover);
                    ImageLoader.getInstance().load(context, info.list_img, iv);
                    RatingBar rating = (RatingBar) holder.getView(DiscoveryResources.id.rating_bar);
                    if (!TextUtils.isEmpty(info.score)) {
                        // An unparsable score maps to -1 and takes the hidden branch, so a bad
                        // value hides the rating instead of throwing. Valid scores are halved for
                        // the bar: "8.6" gives rating 4.3 and the text "8.6分".
                        float value = NumberParser.toFloat(info.score, -1.0f);
                        if (value >= 0.0f) {
                            rating.setRating(value / 2.0f);
                            // 0 is View.VISIBLE.
                            rating.setVisibility(0);
                            holder.setText(DiscoveryResources.id.tv_score, info.score + "分");
                            holder.setVisibility(DiscoveryResources.id.tv_score, 0);
                        } else {
                            // INVISIBLE keeps the space reserved, so the rest of the row does not
                            // shift when there is no score.
                            rating.setVisibility(View.INVISIBLE);
                            holder.setVisibility(DiscoveryResources.id.tv_score, View.INVISIBLE);
                        }
                    } else {
                        rating.setVisibility(View.INVISIBLE);
                        holder.setVisibility(DiscoveryResources.id.tv_score, View.INVISIBLE);
                    }
                    holder.setText(DiscoveryResources.id.tv_nav_name, info.nav_name);
                    // Zero or negative views collapse the counter with GONE; positive counts go
                    // through formatCount.
                    if (info.page_views > 0) {
                        holder.setText(DiscoveryResources.id.tv_count, context.getString(DiscoveryResources.string.feed_view_count, formatCount(info.page_views)));
                        holder.setVisibility(DiscoveryResources.id.tv_count, 0);
                    } else {
                        holder.setVisibility(DiscoveryResources.id.tv_count, View.GONE);
                    }
                }
            } else if (viewType == 3) {
                onDividerBound(holder, info);
            } else if (viewType == 4) {
                onFooterBound(holder, info);
            } else if (viewType == 5) {
                onHeaderBound(holder, info);
            } else if (viewType == 6) {
                bindProductRow(holder, info);
            } else if (viewType == 7) {
                if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26758, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
                    // Type 7 coupon strip: a new FeedCouponAdapter is built on every bind and
                    // replaces whatever adapter the recycled RecyclerView held.
                    RecyclerView rv = (RecyclerView) holder.getView(DiscoveryResources.id.rv_coupon);
                    // Orientation 0 is horizontal, not reversed.
                    rv.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                    FeedCouponAdapter couponAdapter = new FeedCouponAdapter(context);
                    couponAdapter.setNavName(info.nav_name);
                    couponAdapter.addAll(info.coupon_list);
                    rv.setAdapter(couponAdapter);
                    // Decorations accumulate on a recycled RecyclerView, so the spacing decoration
                    // is added only the first time.
                    if (rv.getItemDecorationCount() == 0) {
                        rv.addItemDecoration(new FeedItemDecoration4H(this.context, 9));
                    }
                    // A MyCoupon holding only info.link_url is handed to the adapter after the
                    // coupon list has been added.
                    MyCoupon myCoupon = new MyCoupon();
                    myCoupon.linkUrl = info.link_url;
                    couponAdapter.a(myCoupon);
                    // The floor is fixed at bind time here, so both the more-link and the elastic
                    // pull report the position the row had when it was bound.
                    final String floor = buildFloorTag(info, holder.getLayoutPosition());
                    EasyTextView linkView = (EasyTextView) holder.getView(DiscoveryResources.id.tv_more);
                    linkView.setLabelText((CharSequence) this.context.getString(DiscoveryResources.string.feed_more, info.nav_name));
                    linkView.setOnClickListener(new FeedLinkTextClickListener(this, info, floor));
                    ((ElasticLayoutView) holder.getView(DiscoveryResources.id.elastic_coupon)).setListener(new ElasticLinkCallback(this, info, floor));
                }
            } else if (viewType == 8) {
                bindRecommendItem(holder, info);
            } else if (viewType == 9) {
                if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26756, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
                    // info.bannerInfo must be a non-null DangDangKingInfo here; any other type
                    // fails the cast.
                    DangDangKingInfo bannerInfo = (DangDangKingInfo) info.bannerInfo;
                    ImageView kingIcon = (ImageView) holder.getView(DiscoveryResources.id.iv_king_banner);
                    // An empty URL, the literal "0" or an API level below 15 hides the image and
                    // returns before sizing, so the row keeps the generic row listener.
                    if (TextUtils.isEmpty(bannerInfo.imageUrl) || bannerInfo.imageUrl.equals("0") || Build.VERSION.SDK_INT < 15) {
                        kingIcon.setVisibility(8);
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = kingIcon.getLayoutParams();
                    layoutParams.width = CommonUtils.getScreenWidth(this.context);
                    // Full screen width at a 375:132 ratio; for example, 1080 px wide gives 142560
                    // / 375 = 380 px high.
                    layoutParams.height = (layoutParams.width * 132) / 375;
                    ImageLoader.getInstance().load(context, bannerInfo.imageUrl, kingIcon);
                    // Replaces the row listener set at the top of onItemBound.
                    holder.itemView.setOnClickListener(new KingInfoClickListener(this, info, holder, bannerInfo));
                }
            } else if (viewType == 10) {
                bindGroupBuyItem(holder, info);
            } else if (viewType == 11 && !PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26764, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
                holder.setText(DiscoveryResources.id.tv_title, info.title);
                ImageView iv2 = (ImageView) holder.getView(DiscoveryResources.id.iv_cover);
                ImageLoader.getInstance().load(context, info.list_img, iv2);
                holder.setText(DiscoveryResources.id.tv_nav_name, info.nav_name);
                // A non-empty total_shared_num must be a decimal integer, because Integer.parseInt
                // throws NumberFormatException otherwise. An empty or non-positive value hides the
                // counter.
                if (TextUtils.isEmpty(info.total_shared_num) || Integer.parseInt(info.total_shared_num) <= 0) {
                    holder.setVisibility(DiscoveryResources.id.tv_count, 8);
                } else {
                    holder.setText(DiscoveryResources.id.tv_count, context.getString(DiscoveryResources.string.feed_share_count, formatCount(Integer.parseInt(info.total_shared_num))));
                    holder.setVisibility(DiscoveryResources.id.tv_count, 0);
                }
                // The cover and the rest of the row get separate listeners; the row listener
                // replaces the one installed at the top of onItemBound.
                iv2.setOnClickListener(new FeedTabClickListener(this, info, holder));
                holder.itemView.setOnClickListener(new FeedGoPageClickListener(this, info, holder));
            }
        }
    }

    /**
     * Type 8 recommendation row. The layout manager, decoration and adapter are created only when
     * the recycled RecyclerView lacks them. Any adapter already present is taken to be a
     * FeedRecommendAdapter and reused, so only its floor tag and contents change.
     */
    private void bindRecommendItem(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26757, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            RecyclerView rv = (RecyclerView) holder.getView(DiscoveryResources.id.rv_recommend);
            if (rv.getLayoutManager() == null) {
                rv.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            }
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(new FeedItemDecoration4H(this.context, 8));
            }
            String floor = buildFloorTag(info, holder.getLayoutPosition());
            FeedRecommendAdapter recommendAdapter;
            if (rv.getAdapter() == null) {
                recommendAdapter = new FeedRecommendAdapter(this.context);
                rv.setAdapter(recommendAdapter);
            } else {
                recommendAdapter = (FeedRecommendAdapter) rv.getAdapter();
            }
            recommendAdapter.setFloorTag(floor);
            List<FeedInfo.FeedTabInfo> tabList = info.category_tab;
            LinearLayout tabContainer = (LinearLayout) holder.getView(DiscoveryResources.id.ll_tab_container);
            // Tabs are rebuilt on every bind; clearing first keeps a recycled holder from stacking
            // the previous item's tabs.
            tabContainer.removeAllViews();
            if (!(tabList == null || tabList.isEmpty())) {
                // -1 is MATCH_PARENT; weight 1 on every tab splits the container width equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.weight = 1.0f;
                int size = tabList.size();
                for (int i = 0; i < size; i++) {
                    FeedInfo.FeedTabInfo tabInfo = tabList.get(i);
                    // Inflated without a parent, so the params passed to addView decide the tab's
                    // size.
                    View tab = LayoutInflater.from(context).inflate(DiscoveryResources.layout.item_feed_tab, null);
                    TextView tv = (TextView) tab.findViewById(DiscoveryResources.id.tv_tab_title);
                    tv.setText(tabInfo.category_title);
                    View indicator = tab.findViewById(DiscoveryResources.id.tab_indicator);
                    // The indicator is half the measured title width; a title measuring 80 px gets
                    // a 40 px bar.
                    indicator.getLayoutParams().width = (int) (tv.getPaint().measureText(tabInfo.category_title) * 0.5f);
                    // info.currentPosition picks the highlighted tab and also decides which tab's
                    // products and link fill the strip below.
                    boolean isSelected = info.currentPosition == i;
                    if (isSelected) {
                        tv.setTextColor(Color.parseColor("#555555"));
                    } else {
                        tv.setTextColor(Color.parseColor("#808892"));
                    }
                    indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                    // Each tab listener gets its own index i, plus the item and holder.
                    tab.setOnClickListener(new FloorNavClickListener(this, info, i, holder));
                    tabContainer.addView(tab, params);
                }
                // If currentPosition is not below size, the strip is given null and the footer
                // gets a null link.
                recommendAdapter.replaceAll(info.currentPosition < size ? tabList.get(info.currentPosition).product_infos : null);
                // A footer entry flagged isFooter carries the selected tab's tabLinkUrl and is
                // handed to the adapter after the products.
                FeedInfo.FeedProductInfo footProduct = new FeedInfo.FeedProductInfo();
                footProduct.isFooter = true;
                footProduct.linkUrl = info.currentPosition < size ? tabList.get(info.currentPosition).tabLinkUrl : null;
                recommendAdapter.a(footProduct);
            }
            // The more-link and the elastic callback are wired even with no tabs; the callback
            // then receives a null or empty tabList.
            EasyTextView linkView = (EasyTextView) holder.getView(DiscoveryResources.id.tv_more);
            linkView.setLabelText((CharSequence) this.context.getString(DiscoveryResources.string.feed_more, info.nav_name));
            linkView.setOnClickListener(new FeedLinkClickListener(this, info, floor));
            ((ElasticLayoutView) holder.getView(DiscoveryResources.id.elastic_recommend)).setListener(new TabLinkElasticCallback(this, tabList, info, floor));
        }
    }

    /**
     * Type 6: up to three products fill fixed slots, and entries past index 2 are ignored.
     */
    private void bindProductRow(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26759, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            FeedProductView bookFirst = (FeedProductView) holder.getView(DiscoveryResources.id.product_first);
            FeedProductView bookSecond = (FeedProductView) holder.getView(DiscoveryResources.id.product_second);
            FeedProductView bookThird = (FeedProductView) holder.getView(DiscoveryResources.id.product_third);

            // All slots start hidden so a recycled holder never shows a stale product; with a
            // two-item list the third slot stays INVISIBLE.
            bookFirst.setVisibility(View.INVISIBLE);
            bookSecond.setVisibility(View.INVISIBLE);
            bookThird.setVisibility(View.INVISIBLE);

            List<FeedInfo.FeedProductInfo> productInfoList = info.product_list;
            if (productInfoList != null && !productInfoList.isEmpty()) {
                for (int i = 0; i < productInfoList.size(); i++) {
                    FeedInfo.FeedProductInfo productInfo = productInfoList.get(i);
                    switch (i) {
                        case 0: {
                            bookFirst.bindProduct(productInfo, info.nav_type, info.nav_name);
                            bookFirst.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 1: {
                            bookSecond.bindProduct(productInfo, info.nav_type, info.nav_name);
                            bookSecond.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 2: {
                            bookThird.bindProduct(productInfo, info.nav_type, info.nav_name);
                            bookThird.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
            }

            EasyTextView linkView = (EasyTextView) holder.getView(DiscoveryResources.id.tv_more);
            linkView.setLabelText((CharSequence) this.context.getString(DiscoveryResources.string.feed_more, info.nav_name));
            // This listener gets the holder rather than a precomputed floor.
            linkView.setOnClickListener(new FeedPositionLinkClickListener(this, info, holder));
        }
    }

    @Override
    public final void onHeaderBound(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26760, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            holder.setText(DiscoveryResources.id.tv_title, info.title);
            ImageView iv = (ImageView) holder.getView(DiscoveryResources.id.iv_cover);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = this.coverHeight;
            iv.setLayoutParams(layoutParams);
            ImageLoader.getInstance().load(context, info.list_img, iv);
            holder.setText(DiscoveryResources.id.tv_nav_name, info.nav_name);
            if (info.page_views > 0) {
                holder.setText(DiscoveryResources.id.tv_count, this.context.getString(DiscoveryResources.string.feed_view_count, formatCount(info.page_views)));
                holder.setVisibility(DiscoveryResources.id.tv_count, View.VISIBLE);
                // Both paths set the counter's visibility, so a recycled view never keeps the
                // previous item's state.
                return;
            }
            holder.setVisibility(DiscoveryResources.id.tv_count, View.GONE);
        }
    }

    @Override
    public final void onFooterBound(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26761, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            holder.setText(DiscoveryResources.id.tv_title, info.title);
            ImageView iv = (ImageView) holder.getView(DiscoveryResources.id.iv_cover);
            ImageLoader.getInstance().load(context, info.list_img, iv);
            holder.setText(DiscoveryResources.id.tv_nav_name, info.nav_name);
            if (info.page_views > 0) {
                holder.setText(DiscoveryResources.id.tv_count, this.context.getString(DiscoveryResources.string.feed_view_count, formatCount(info.page_views)));
                holder.setVisibility(DiscoveryResources.id.tv_count, View.VISIBLE);
                return;
            }
            holder.setVisibility(DiscoveryResources.id.tv_count, View.GONE);
        }
    }

    @Override
    public final void onBannerBound(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26762, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            holder.setText(DiscoveryResources.id.tv_title, info.title);
            ImageView iv = (ImageView) holder.getView(DiscoveryResources.id.iv_cover);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.height = this.thumbHeight;
            iv.setLayoutParams(layoutParams);
            ImageLoader.getInstance().load(context, info.list_img, iv);
            holder.setText(DiscoveryResources.id.tv_nav_name, info.nav_name);
            if (info.page_views > 0) {
                holder.setText(DiscoveryResources.id.tv_count, this.context.getString(DiscoveryResources.string.feed_view_count, formatCount(info.page_views)));
                holder.setVisibility(DiscoveryResources.id.tv_count, View.VISIBLE);
                return;
            }
            holder.setVisibility(DiscoveryResources.id.tv_count, View.GONE);
        }
    }

    /**
     * Type 10 group-buy row: the more-link shows only when link_url is non-empty. The header gets
     * a listener built from the bind-time floor, and up to three products fill fixed slots, with
     * extras ignored.
     */
    private void bindGroupBuyItem(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26763, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            holder.setVisibility(DiscoveryResources.id.group_buy_more, CommonUtils.isEmptyString(info.link_url) ? View.INVISIBLE : View.VISIBLE);
            GroupBuyChildView viewFirst = (GroupBuyChildView) holder.getView(DiscoveryResources.id.group_buy_first);
            GroupBuyChildView viewSecond = (GroupBuyChildView) holder.getView(DiscoveryResources.id.group_buy_second);
            GroupBuyChildView viewThird = (GroupBuyChildView) holder.getView(DiscoveryResources.id.group_buy_third);

            // Slots are hidden first, so a shorter list leaves the remaining slots blank instead
            // of stale.
            viewFirst.setVisibility(View.INVISIBLE);
            viewSecond.setVisibility(View.INVISIBLE);
            viewThird.setVisibility(View.INVISIBLE);
            final String floor = buildFloorTag(info, holder.getLayoutPosition());
            holder.a(DiscoveryResources.id.group_buy_header, new GroupBuyHeaderClickListener(this, info, floor));
            List<FeedInfo.FeedProductInfo> productList = info.pintuan_list;

            if (productList != null && !productList.isEmpty()) {
                int size = productList.size();

                for (int i = 0; i < size; i++) {
                    FeedInfo.FeedProductInfo product = productList.get(i);
                    switch (i) {
                        case 0:
                            viewFirst.bindProduct(product);
                            // Each slot uses its own listener class, and all three receive that
                            // slot's product and the shared floor.
                            viewFirst.setOnClickListener(new FeedProductClickListener(this, product, floor));
                            viewFirst.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            viewSecond.bindProduct(product);
                            viewSecond.setOnClickListener(new ProductLinkClickListener(this, product, floor));
                            viewSecond.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            viewThird.bindProduct(product);
                            viewThird.setOnClickListener(new ProductInfoClickListener(this, product, floor));
                            viewThird.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void onDividerBound(SuperViewHolder holder, FeedInfo info) {
        if (!PatchProxy.proxy(new Object[]{holder, info}, this, patchRedirect, false, 26766, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE).isSupported) {
            holder.setText(DiscoveryResources.id.tv_title, info.title);
            ImageView iv = (ImageView) holder.getView(DiscoveryResources.id.iv_cover);
            ImageLoader.getInstance().load(context, info.list_img, iv);
            holder.setText(DiscoveryResources.id.tv_book_count, "共" + info.product_count + "本书");
            holder.setText(DiscoveryResources.id.tv_nav_name, info.nav_name);
            if (info.page_views > 0) {
                holder.setText(DiscoveryResources.id.tv_count, this.context.getString(DiscoveryResources.string.feed_view_count, formatCount(info.page_views)));
                holder.setVisibility(DiscoveryResources.id.tv_count, View.VISIBLE);
                return;
            }
            holder.setVisibility(DiscoveryResources.id.tv_count, View.GONE);
        }
    }

    /**
     * Builds "floor=<nav_name>-<1-based position>" and adds "#feedid=<article_id>" when article_id
     * is non-empty. For nav_name "books", pos 0 and article_id "88" it returns
     * "floor=books-1#feedid=88". A null info gives "", and a null nav_name is appended as the text
     * "null".
     */
    String buildFloorTag(FeedInfo info, int pos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info, Integer.valueOf(pos)}, this, patchRedirect, false, 26771, new Class[]{FeedInfo.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (info == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder("floor=").append(info.nav_name).append("-").append(pos + 1);
            if (!CommonUtils.isEmptyString(info.article_id)) {
                sb.append("#feedid=").append(info.article_id);
            }
            return sb.toString();
        }
    }

    /**
     * Up to 9999 prints the plain number, including 0 and negatives. From 10000 to 990000 it
     * prints the count in units of 万 (ten thousand) with at most one decimal, so 12345 becomes
     * "1.2万" and 10000 becomes "1万". Anything above 990000 is capped at "99万+".
     */
    private String formatCount(int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, patchRedirect, false, 26772, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (count > 990000) {
            return "99万+";
        }
        if (count > 9999) {
            // A DecimalFormat built from a pattern uses the default locale's decimal separator,
            // and "#.#" drops a trailing .0.
            return new DecimalFormat("#.#").format(1.0d * 1.0d * ((double) count) / 10000.0d) + "万";
        }
        return String.valueOf(count);
    }
}
