/*
 * Builds the rows of a gift-card page and binds them by view type: 4 is a top banner, 5 a grid of
 * navigation icons, 0 a promotion line, 2 a floor title with tabs, and 1 a single card with image,
 * price and add-to-cart button. buildCardList turns server components into ECardInfoWrapper rows
 * in mData, where a floor row is followed by the products of its selected tab. onBind then picks
 * each row's layout from that type. Tab tags record the floor's row and tab index so a later
 * buildCardList call can keep that tab selected. Card sizes, price text and navigation margins are
 * worked out once and reused on every bind.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.CardFloorEntity;
import com.dangdang.model.CardPromEntity;
import com.dangdang.model.ECardEntity;
import com.dangdang.model.ECardNavigation;
import com.dangdang.model.GiftCardGuanEntity;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.UrlUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ECardAdapter extends SuperAdapter<ECardInfoWrapper> {
    // Robust 热修复跳转
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by setGiftCards; buildCardList works on its own parameter, not on this field.
     */
    List<GiftCardGuanEntity> giftCards;
    /**
     * Page id compared by isCurrentPage against the page_id of a navigation link.
     */
    String pageId;
    // item click Listener
    OnItemClickListener itemClickListener;
    /** 楼层tab切换滚动Listener */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new ECardTabListener(this);
    OnLinkClickListener linkListener;
    /**
     * Card image width in pixels: half of what is left of the screen width after
     * horizontalPadding.
     */
    private float mWidth;
    /** 商品片小size */
    private float mHeight;
    /**
     * One shared params object for wide cards, mWidth by mHeight, set on every card image with
     * img_type other than 2.
     */
    private RelativeLayout.LayoutParams rectParams;
    /**
     * One shared params object for square cards, mWidth by mWidth, used when img_type is 2.
     */
    private RelativeLayout.LayoutParams squareParams;
    /**
     * Pixels taken off the screen width before it is split into two columns.
     */
    private int horizontalPadding = 10;
    /**
     * Price text shown for a card whose pid is -1; each of the two prices is prefixed by the
     * fullwidth yen sign U+FFE5.
     */
    private String priceRange = "\uffe51.00-\uffe51000.00";
    /**
     * Styled copy of priceRange, built once in the constructor and reused on every bind.
     */
    private SpannableString emptyPriceText;

    /** 导航链接是否指向当前礼品卡页面 */
    static boolean isCurrentPage(ECardAdapter adapter, ECardNavigation navigation) {
        // When a hot-fix patch handles this method, its boolean result is returned and the check
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{navigation}, adapter, changeQuickRedirect, false, 358,
                new Class[]{ECardNavigation.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Map<String, String> params = UrlUtils.parseParams(navigation.link_url);
        return params != null && !TextUtils.isEmpty(adapter.pageId) && "giftcard://".equals(params.get("action"))
                && adapter.pageId.equals(params.get("page_id"));
    }

    public interface OnLinkClickListener {
        public void onLinkClick(String url);
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public final void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public final void setGiftCards(List<GiftCardGuanEntity> giftCards) {
        this.giftCards = giftCards;
    }

    private View.OnClickListener addCartClickListener = new ECardItemActionListener(this);// item添加购物车

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * No initial item list is passed to the super constructor; rows are added later by
     * buildCardList, and selectable chooses the layout for each row.
     */
    public ECardAdapter(Context context, IMulItemViewType<ECardInfoWrapper> selectable) {
        super(context, null, selectable);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 351, new Class[0], void.class).isSupported) {
            // getWidth() minus the padding, divided by 2, is integer division, so on a 1080 px
            // screen mWidth is (1080 - 10) / 2 = 535.
            mWidth = (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getWidth() - horizontalPadding) / 2;
            // Keeps a 71:50 width-to-height ratio, so 535 gives 535 / 71 * 50 ≈ 376.8, which
            // becomes 376 when cast for the layout params.
            mHeight = mWidth / 71 * 50;
        }
        rectParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
        squareParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mWidth);
        // Reused buffer for floor titles; onBind clears it before each use.
        floorTitleBuilder = new StringBuffer(" ");
        emptyPriceText = new SpannableString(priceRange);
        // The four spans shrink the two yen signs and the two ".00" parts to 80% size. Indexes 0
        // and 6 are the signs, 2–5 is ".00" plus the dash, and 11–14 is the last ".00", so the
        // integer digits stay at full size.
        emptyPriceText.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyPriceText.setSpan(new RelativeSizeSpan(0.8f), 2, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyPriceText.setSpan(new RelativeSizeSpan(0.8f), 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyPriceText.setSpan(new RelativeSizeSpan(0.8f), 11, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public final void setLinkListener(OnLinkClickListener mLinkListener) {
        this.linkListener = mLinkListener;
    }

    /**
     * Shared builder for the floor title text, filled fresh in every type 2 bind.
     */
    private StringBuffer floorTitleBuilder;
    /**
     * Left and right margin of each navigation icon, computed once on the first type 5 bind.
     */
    private int navigationMargin;
    /**
     * Created lazily on the first type 5 bind and then set on every navigation item.
     */
    private LinearLayout.LayoutParams navigationParams;

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ECardInfoWrapper item) {
        // When a patch handles the whole bind, nothing below runs.
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 352,
                new Class[]{SuperViewHolder.class, int.class, int.class, ECardInfoWrapper.class}, void.class).isSupported) {
            return;
        }
        switch (viewType) {
            case 4:
                // Each view type has its own patch point; when that patch handles it, only that
                // type's default binding is skipped.
                if (PatchProxy.proxy(new Object[]{holder, item.showObject}, this, changeQuickRedirect, false, 354,
                        new Class[]{SuperViewHolder.class, Object.class}, void.class).isSupported) {
                    break;
                }
                Banner topBanner = (Banner) holder.getView(R.id.banner);
                List banners = (List) item.showObject;
                // An empty or null banner list leaves the banner view as it was.
                if (banners != null && banners.size() > 0) {
                    topBanner.setVisibility(View.VISIBLE);
                    topBanner.setScrollInterval(3000);
                    ViewGroup.LayoutParams layoutParams = topBanner.getLayoutParams();
                    layoutParams.width = StringUtils.getScreenWidth(mContext);
                    // Keeps a 750:235 ratio to the screen width, so a 1080 px screen gives 1080 *
                    // 235 / 750 = 338 px.
                    layoutParams.height = (layoutParams.width * 235) / 750;
                    // Created once and reused on later binds, so the click listener is attached
                    // only once.
                    if (bannerAdapter == null) {
                        bannerAdapter = new BannerPagerAdapter(mContext);
                        bannerAdapter.setOnBannerClickListener(new ECardBannerClickListener(this));
                    }
                    bannerAdapter.setData(banners);
                    topBanner.setAdapter(bannerAdapter);
                    // A single banner does not loop; two or more scroll in an endless loop.
                    if (banners.size() == 1) {
                        topBanner.setInfiniteLoop(false);
                    } else if (banners.size() > 1) {
                        topBanner.setInfiniteLoop(true);
                    }
                    topBanner.layoutPilotLamp();
                    topBanner.updateData();
                }
                break;

            case 2:
                if (PatchProxy.proxy(new Object[]{holder, item.showObject, layoutPosition}, this, changeQuickRedirect,
                        false, 355, new Class[]{SuperViewHolder.class, Object.class, int.class}, void.class).isSupported) {
                    break;
                }
                CardFloorEntity cardFloor = (CardFloorEntity) item.showObject;
                // Clears whatever the last bind left, so the title becomes floor_name followed by
                // one space.
                floorTitleBuilder.setLength(0);
                holder.setText(R.id.tv_cardlist_title,
                        floorTitleBuilder.insert(0, cardFloor.floor_name).append(" "));
                TabLayout mtabLayout = (TabLayout) holder.getView(R.id.tab_cardlist);
                // The shared tab listener is removed before the tabs are rebuilt so that removing
                // and adding tabs does not report selections, then added back at the end.
                mtabLayout.clearOnTabSelectedListeners();
                mtabLayout.removeAllTabs();
                // add tabs
                for (int i = 0; i < cardFloor.tabs.size(); i++) {
                    TabLayout.Tab tab = mtabLayout.newTab().setText(cardFloor.tabs.get(i).tab_name);
                    // The tag holds this floor's adapter position and tab index; buildCardList
                    // uses these as TabTag to restore the selected tab.
                    tab.setTag(new TabTag(layoutPosition, i, cardFloor.tabs.get(i).tab_name));
                    // Only the tab whose index equals cardFloor.pos is added as selected.
                    mtabLayout.addTab(tab, i == cardFloor.pos);// 添加tab 选中判断
                }
                // The scroll task is posted so it runs after the tab layout has been measured.
                mtabLayout.post(new ECardTabScrollTask(this, mtabLayout, cardFloor));
                mtabLayout.addOnTabSelectedListener(tabSelectedListener);
                break;

            case 1:
                if (PatchProxy.proxy(new Object[]{holder, item.showObject, layoutPosition}, this, changeQuickRedirect,
                        false, 356, new Class[]{SuperViewHolder.class, Object.class, int.class}, void.class).isSupported) {
                    break;
                }
                ECardEntity cardEntity = (ECardEntity) item.showObject;
                ImageView cardImg = (ImageView) holder.getView(R.id.iv_card);
                // img_type 2 gets a square image stretched to fit; any other value gets the 71:50
                // rectangle cropped from the center.
                if (cardEntity.img_type == 2) {// 区分大小尺寸
                    cardImg.setLayoutParams(squareParams);
                    cardImg.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    cardImg.setLayoutParams(rectParams);
                    cardImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // A pid of -1 shows the fixed price range instead of a single formatted price.
                if (cardEntity.pid == -1) {
                    holder.setText(R.id.tv_item_price, emptyPriceText);
                } else {
                    holder.setText(R.id.tv_item_price, PriceFormatter.formatPrice(cardEntity.price));
                }

                holder.setText(R.id.tv_card_info, cardEntity.title);
                com.dangdang.image.ImageLoader.getInstance().load(mContext, cardEntity.img_url,
                        (ImageView) holder.getView(R.id.iv_card));// 下载图片
                holder.setOnClickListener(R.id.iv_add_cart, addCartClickListener);
                // The button's tag holds the row position so the shared cart listener can find
                // this row's ECardEntity.
                holder.setTag(R.id.iv_add_cart, Integer.valueOf(layoutPosition));// 持有item pos 然后取得cardEntity for add cart
                break;

            case 0:
                if (PatchProxy.proxy(new Object[]{holder, item.showObject}, this, changeQuickRedirect, false, 357,
                        new Class[]{SuperViewHolder.class, Object.class}, void.class).isSupported) {
                    break;
                }
                CardPromEntity promTip = (CardPromEntity) item.showObject;
                holder.setText(R.id.tv_sale_info, promTip.prom_text);
                // Made visible first because a recycled holder may still carry GONE from an
                // earlier bind.
                holder.setVisibility(R.id.tv_sale_info_title, View.VISIBLE);
                // Type 20 shows the "满额减" label and type 23 the "满额折" label; any other type hides
                // the label.
                if (promTip.mPromotionType == 20) {
                    holder.setText(R.id.tv_sale_info_title, "满额减");
                } else if (promTip.mPromotionType == 23) {
                    holder.setText(R.id.tv_sale_info_title, "满额折");
                } else {
                    holder.setVisibility(R.id.tv_sale_info_title, View.GONE);
                }
                break;

            case 5:
                if (PatchProxy.proxy(new Object[]{holder, item.showObject}, this, changeQuickRedirect, false, 353,
                        new Class[]{SuperViewHolder.class, Object.class}, void.class).isSupported) {
                    break;
                }
                List<ECardNavigation> navigationEntities = (List<ECardNavigation>) item.showObject;
                if (navigationEntities != null && navigationEntities.size() > 0) {
                    if (navigationParams == null) {
                        navigationParams = new LinearLayout.LayoutParams(
                                DensityUtils.dip2px(mContext, 64), DensityUtils.dip2px(mContext, 70));
                        // Four icons per row, each with a margin on both sides, so the space left
                        // after padding and four icon widths is split 8 ways. For example, with 20
                        // px padding on each side and 192 px icons on a 1080 px screen, this gives
                        // (1080 - 40 - 768) / 8 = 34 px.
                        navigationMargin = (StringUtils.getScreenWidth(mContext) - 2 * DensityUtils.dip2px(mContext, 6.5f) - (4 * DensityUtils
                                .dip2px(mContext, 64))) / 8;
                        navigationParams.setMargins(navigationMargin,
                                DensityUtils.dip2px(mContext, 2.5f), navigationMargin, DensityUtils.dip2px(mContext, 2.5f));
                    }

                    FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flow_container);
                    flowLayout.setPadding(DensityUtils.dip2px(mContext, 6.5f), DensityUtils.dip2px(mContext, 5f), DensityUtils.dip2px(mContext, 6.5f)
                            , DensityUtils.dip2px(mContext, 2.5f));
                    // The holder may be recycled, so old icons are removed before the list is
                    // added again.
                    flowLayout.removeAllViews();

                    for (ECardNavigation navigationEntity : navigationEntities) {
                        // Inflated with no parent, so the layout params are set explicitly below.
                        View navigationItem = LayoutInflater.from(mContext).inflate(
                                R.layout.ecard_navigation_item, null);
                        ImageView navigationLogo = (ImageView) navigationItem
                                .findViewById(R.id.iv_navigation_icon);
                        com.dangdang.image.ImageLoader.getInstance().load(mContext,
                                navigationEntity.img_url, navigationLogo);
                        TextView navigationText = (TextView) navigationItem
                                .findViewById(R.id.tv_navigation_name);
                        navigationText.setText(navigationEntity.show_word);
                        // The tag carries the navigation entity to the shared click listener.
                        navigationItem.setTag(navigationEntity);
                        navigationItem.setLayoutParams(navigationParams);
                        flowLayout.addView(navigationItem);
                        navigationItem.setOnClickListener(addCartClickListener);
                    }
                }
                break;
            default:
                break;
        }
        return;
    }

    /**
     * Appends rows to mData in the order of giftCards and does not clear earlier rows. tag must
     * not be null when a "498" floor is present. Components with an unknown id add nothing.
     */
    public final void buildCardList(List<GiftCardGuanEntity> giftCards, TabTag tag) {
        if (PatchProxy.proxy(new Object[]{giftCards, tag}, this, changeQuickRedirect, false, 359,
                new Class[]{List.class, TabTag.class}, void.class).isSupported) {
            return;
        }
        for (GiftCardGuanEntity card : giftCards) {
            switch (card.component_id) {
                case "332":
                    // A "332" component becomes one navigation row holding its whole value list.
                    ECardInfoWrapper wrapper = new ECardInfoWrapper(card.component_id, card.value);
                    wrapper.type = 5;
                    mData.add(wrapper);
                    break;
                case "440":
                    // A "440" component becomes one banner row holding its whole value list.
                    ECardInfoWrapper wrapper1 = new ECardInfoWrapper(card.component_id, card.value);
                    wrapper1.type = 4;
                    mData.add(wrapper1);
                    break;
                default:
                    for (int i = 0; i < card.value.size(); i++) {
                        switch (card.component_id) {
                            case "496":
                                // Each element of a "496" component becomes its own promotion row.
                                ECardInfoWrapper promInfo = new ECardInfoWrapper(card.component_id, card.value.get(i));//CardPromEntity
                                promInfo.type = 0;
                                mData.add(promInfo);
                                break;
                            case "497":
                                // Each element of a "497" component becomes its own card row.
                                ECardInfoWrapper cardInfo = new ECardInfoWrapper(card.component_id, card.value.get(i));//ECardEntity
                                cardInfo.type = 1;
                                mData.add(cardInfo);
                                break;
                            case "498":
                                CardFloorEntity floorEntity = (CardFloorEntity) card.value.get(i);
                                // When this floor is about to land at the position recorded in
                                // tag, its pos is set to the tab index from tag, so the tab the
                                // user chose stays selected after the list is rebuilt.
                                if (mData.size() == tag.position) {
                                    floorEntity.pos = tag.tabIndex;
                                }
                                ECardInfoWrapper floors = new ECardInfoWrapper(card.component_id, floorEntity);//CardFloorEntity
                                floors.type = 2;
                                mData.add(floors);
                                // Only the products of the selected tab follow the floor row;
                                // floorEntity.pos must be a valid index into tabs.
                                for (ECardEntity ecEntity : floorEntity.tabs.get(floorEntity.pos).products) {
                                    ECardInfoWrapper cardStar = new ECardInfoWrapper(card.component_id, ecEntity);
                                    cardStar.type = 1;
                                    mData.add(cardStar);
                                }
                                break;
                            default:
                                break;
                        }
                    }
            }
        }
        // When the list is longer than six rows, a type 3 row with no data is added at the end.
        // onBind has no case for type 3, so it binds nothing there.
        if (mData.size() > 6) {
            ECardInfoWrapper moreInfo = new ECardInfoWrapper("0", null);
            moreInfo.type = 3;
            mData.add(moreInfo);
        }
    }

    /**
     * Identifies one tab: the floor's adapter position, the tab's index in that floor, and its
     * name.
     */
    class TabTag {
        String tabName;
        int position;
        int tabIndex;

        TabTag(int position, int tabIndex, String tabName) {
            this.tabName = tabName;
            this.position = position;
            this.tabIndex = tabIndex;
        }

    }

    /**
     * Banner page adapter, shared by every bind of the type 4 row.
     */
    private BannerPagerAdapter bannerAdapter;
}
