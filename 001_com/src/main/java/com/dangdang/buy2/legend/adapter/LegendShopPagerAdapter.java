/*
 * Binds one shop per pager page: logo, name, follower count, follow button, and a banner whose
 * layout depends on the shop type. Taps go to small listener classes that hold this adapter; the
 * follow button stores its shop and button in focusShop and focusButton and then calls
 * toggleFollow. Without a login, toggleFollow opens the login page instead, and a ShopActionEvent
 * posted later on EventBus re-runs it for the stored shop, which works only while the adapter is
 * registered.
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.follow.ShopFollowAction;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class LegendShopPagerAdapter extends BasePagerSuperAdapter {

    /**
     * Banner size in pixels, from the constructor; each bind forces the banner image to this size.
     */
    private float bannerWidth;

    private float bannerHeight;

    ShopListModel presenter;

    private Context context;

    /**
     * Shop and button of the last follow tap, set by FocusClickListener and read by toggleFollow;
     * also the target of a follow retried after login.
     */
    ShopListModel.ShopItem focusShop;

    EasyTextView focusButton;

    /**
     * Height of each promo tag: a quarter of the banner height after 6 dp is taken off.
     */
    private float promoTagHeight;

    @Override
    public void onBind(Object object, SuperViewHolder holder, int position) {
        ShopListModel.ShopItem shopItem = (ShopListModel.ShopItem) object;

        ImageLoader.getInstance().load(context, shopItem.logo, (ImageView) holder.getView(R.id.iv_shop_logo));
        final TextView textView = (TextView) holder.getView(R.id.tv_shop_name);
        final ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.ll_name);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
        // A name with a shop tag or follower count below it sits at the top; otherwise
        // ALIGN_PARENT_TOP is cleared by passing 0 and the name is centred vertically.
        if (shopItem.isDdShop || !StringUtils.isEmpty(shopItem.focusNumber)) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        viewGroup.setLayoutParams(layoutParams);
        textView.setText(shopItem.name);
        holder.getView(R.id.shop_header).setOnClickListener(new ShopBannerClickListener(this, shopItem, position));
        if (shopItem.isDdShop) {
            ViewUtils.setVisibility(holder.getView(R.id.etv_dd_tag), View.VISIBLE);
        } else {
            ViewUtils.setVisibility(holder.getView(R.id.etv_dd_tag), View.GONE);
        }
        TextView focusView = (TextView) holder.getView(R.id.tv_focus_number);
        if (!StringUtils.isEmpty(shopItem.focusNumber)) {
            ViewUtils.setVisibility(focusView, View.VISIBLE);
            focusView.setText((shopItem.focusNumber));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) focusView.getLayoutParams();
            // The follower count moves 25 dp right when the shop tag is shown and goes back to 0
            // otherwise, because recycled pages keep their old margins.
            if (shopItem.isDdShop) {
                params.leftMargin = StringUtils.dpToPx(context, 25);
            } else {
                params.leftMargin = 0;
            }
            focusView.setLayoutParams(params);
        } else {
            ViewUtils.setVisibility(focusView, View.GONE);
        }
        TextView focusButton = (TextView) holder.getView(R.id.etv_focus_shop);
        // Label and colour follow isFocused on each bind; toggleFollow also uses isFocused to
        // choose between follow and unfollow.
        if (shopItem.isFocused) {
            focusButton.setText("已关注");
            focusButton.setTextColor(Color.parseColor("#828282"));
        } else {
            focusButton.setText("关注");
            focusButton.setTextColor(Color.parseColor("#FF463C"));
        }
        focusButton.setOnClickListener(new FocusClickListener(this, shopItem, focusButton));

        ImageView bannerView = (ImageView) holder.getView(R.id.iv_shop_banner);
        LinearLayout promoTagContainer = (LinearLayout) holder.getView(R.id.promo_tag_container);

        LinearLayout.LayoutParams promoTagParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        promoTagParams.width = (int) bannerWidth;
        promoTagParams.height = (int) bannerHeight;
        bannerView.setLayoutParams(promoTagParams);

        bannerView.setOnClickListener(new DismissClickListener(this, shopItem, position));
        // Type 3 hides the banner and promo tags, type 2 shows only the banner, and type 1 shows
        // the banner plus promo tags when there are any; any other type changes neither view's
        // visibility.
        switch (shopItem.type) {
            case "3":
                ViewUtils.setVisibility(bannerView, View.GONE);
                ViewUtils.setVisibility(promoTagContainer, View.GONE);
                break;
            case "2":
                ViewUtils.setVisibility(bannerView, View.VISIBLE);
                ViewUtils.setVisibility(promoTagContainer, View.GONE);
                ImageLoader.getInstance().load(context, shopItem.bannerUrl, bannerView);
                break;
            case "1":
                ViewUtils.setVisibility(bannerView, View.VISIBLE);
                ImageLoader.getInstance().load(context, shopItem.bannerUrl, bannerView);
                if (!ListUtils.isEmpty(shopItem.promos)) {
                    ViewUtils.setVisibility(promoTagContainer, View.VISIBLE);
                    setupPromoTags(promoTagContainer, shopItem.promos);
                } else {
                    ViewUtils.setVisibility(promoTagContainer, View.GONE);
                }
                break;
        }
    }

    public LegendShopPagerAdapter(Context context, ShopListModel presenter, float bannerWidth, float bannerHeight) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
        // Example: a 300 px banner with 6 dp at 18 px gives (300 - 18) / 4 = 70.5, cut to 70 px by
        // setHeight.
        this.promoTagHeight = (bannerHeight - StringUtils.dpToPx(mContext, 6)) / 4.0f;
    }

    private void setupPromoTags(LinearLayout container, List<ShopListModel.PromoItem> promoItems) {
        // Clears tags left from an earlier bind of a recycled page before adding the new ones.
        container.removeAllViews();

        for (int i = 0; i < promoItems.size(); i++) {
            ShopListModel.PromoItem promo = promoItems.get(i);
            // Null entries are skipped, so a list holding only nulls leaves the container empty
            // but visible.
            if (promo == null) {
                continue;
            }
            TextView textView = new TextView(mContext);
            textView.setText(promo.name);
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Text size is set in pixels from 11 dp, so it does not follow the user's font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dpToPx(mContext, 11));
            textView.setBackgroundResource(R.drawable.shape_promo_tag);
            textView.setTextColor(Color.parseColor("#141414"));
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new CouponUseClickListener(this, promo));
            textView.setWidth(StringUtils.dpToPx(context, 85));
            textView.setHeight((int) promoTagHeight);
            container.addView(textView);
        }

    }

    @Override
    public int getRootViewId() {
        return R.layout.legend_nonstop_shop_layout;
    }

    //region 关注逻辑
    final void toggleFollow() {
        // Without a login it opens the login page and stops; the follow is retried when a
        // ShopActionEvent is posted.
        if (!DataHelper.isUserLoggedIn(context)) {
            presenter.header.navigate(LegendParams.forUrl("login://"));
            return;
        }
        // Sends "0" to unfollow a followed shop and "1" to follow an unfollowed one, passing the
        // shop and button along.
        ShopFollowAction action = new ShopFollowAction(
                focusShop.isDdShop,
                focusShop.isFocused ? "0" : "1",
                focusShop.shopId,
                focusShop,
                focusButton
        );
        // Logs event 8703 with a type label for unfollow or follow, before the action is handed to
        // presenter.brand.
        AppLogger.logEvent(mContext, presenter.promotion.getDataSource().getPageId(), 8703, "", "", 0, "type=" + (focusShop.isFocused ? "取消关注" : "关注"));
        presenter.brand.bindItem(action);
    }

    /**
     * EventBus calls this on the main thread for each posted ShopActionEvent while the adapter is
     * registered; type 1 re-runs toggleFollow.
     */
    public void onEventMainThread(ShopActionEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == 1) {
            toggleFollow();
        }
    }

    public static class ShopActionEvent {
        private int type = 1;
    }

    /** Call when the pager shows, so the follow that a login asked for reaches this adapter. */
    public final void registerEventBus() {
        // The isRegistered check stops repeated calls from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void unregisterFromEventBus() {
        EventBus.getDefault().unregister(this);
    }
    //endregion
}
