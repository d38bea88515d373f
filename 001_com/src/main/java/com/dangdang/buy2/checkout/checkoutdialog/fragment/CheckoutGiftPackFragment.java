/*
 * Fragment for the checkout dialog panel where the user picks a gift-wrapping package and an
 * optional greeting card. It holds no data of its own: on every resume it asks bindLogic for the
 * current package, fills the package and card rows from it, and renders one tappable chip per
 * available package into a flex layout. The check toggles flip local flags, which
 * refreshCheckState writes back into currentPackage. Close, confirm, preview and card-edit clicks
 * are forwarded to bindLogic.bind(). setBindLogic must be called before the fragment resumes,
 * because most paths call bindLogic without a null check.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 换礼品包弹框
 */
@NBSInstrumented
public class CheckoutGiftPackFragment extends NormalFragment implements View.OnClickListener {

    /**
     * Shared by every method below: when PatchProxy reports a call as supported, that method
     * returns at once (using the proxy's result if it has one) and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    private View rootView;
    private View closeView;
    private EasyTextView closeDialogView;
    private TextView giftConfirmButton;
    private ImageView giftImageView;
    private TextView giftNameView;
    private TextView giftPriceView;
    private FlexboxLayout tagRootView;
    private EasyTextView packExplainView;
    private TextView tipsTextView;
    private EasyTextView giftConfirmView;
    private ImageView cardImageView;
    private TextView cardNameView;
    private TextView cardPriceView;
    private TextView changeCardView;
    private EasyTextView cardConfirmView;
    /**
     * Local mirrors of the two check marks; refreshCheckState turns each into an icon and copies
     * it into currentPackage.
     */
    private boolean giftSelected = false;// 礼品勾选状态
    private boolean cardSelected = false;// 卡片勾选状态
    /**
     * Set from the package's big image URL in bindData; nothing in this file reads it.
     */
    private String imageUrl;

    // 当前选中的礼品包
    CurrectGiftPackEntity currentPackage;

    /**
     * Callback bridge to the owning dialog; each use goes through bind() to reach the gift-pack
     * operations and the package list.
     */
    CheckoutGiftPackAdapter.IBindLogic bindLogic;

    /**
     * Captured in onAttach and used for screen metrics, image loading and event logging, so those
     * calls rely on onAttach having run first.
     */
    private Context attachedContext;

    /**
     * One listener instance shared by all package chips; each chip carries its list index as its
     * tag.
     */
    private View.OnClickListener itemClickListener = new GiftPackSelectClickListener(this);

    /**
     * Returns this so the call can be chained straight after newInstance().
     */
    public final CheckoutGiftPackFragment setBindLogic(CheckoutGiftPackAdapter.IBindLogic bl) {
        this.bindLogic = bl;
        return this;
    }

    /**
     * Creates the fragment with an empty arguments bundle; all data arrives later through
     * bindLogic.
     */
    public static CheckoutGiftPackFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 8256, new Class[0], CheckoutGiftPackFragment.class);
        if (result.isSupported) {
            return (CheckoutGiftPackFragment) result.result;
        }
        Bundle args = new Bundle();
        CheckoutGiftPackFragment fragment = new CheckoutGiftPackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选中某个礼品包
     */
    void selectGiftPackage(GiftPackageListEntity entity) {
        // Package-private so other classes in this package can route a chip choice to the dialog
        // logic.
        if (PatchProxy.proxy(new Object[]{entity}, this, quickRedirect, false, 8264, new Class[]{GiftPackageListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        bindLogic.bind().selectGiftPack(entity);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 8257, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before super.onAttach so that findView can measure the screen from it.
        attachedContext = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the proxy check so that both exits close the same onCreate trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 8258, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each return path ends the view-creation trace before it returns.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 8259, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");
            return patchedView;
        }
        // The views must be found before listeners are attached, because initView dereferences
        // every field that findView fills.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.checkout_dialog_gift_pack_view, container, false);
        findView();
        initView();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");
        return view;
    }

    private void findView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeView = rootView.findViewById(R.id.v_close);
        // Stretches the dim area above the panel to full screen width and a quarter of screen
        // height; on a 1080x1920 screen this gives 1080x480. Tapping it closes the dialog.
        ViewGroup.LayoutParams mLayoutParams =  closeView.getLayoutParams();
        mLayoutParams.width = CommonUtils.getScreenWidth(attachedContext);
        mLayoutParams.height = CommonUtils.getScreenHeight(attachedContext) / 4;
        closeView.setLayoutParams(mLayoutParams);
        closeDialogView = (EasyTextView) rootView.findViewById(R.id.etv_close_dialog);
        giftConfirmButton = (TextView) rootView.findViewById(R.id.tv_gift_pack_confirm);
        giftImageView = (ImageView) rootView.findViewById(R.id.iv_gift_pack);
        giftNameView = (TextView) rootView.findViewById(R.id.tv_gift_pack_name);
        giftPriceView = (TextView) rootView.findViewById(R.id.tv_gift_pack_price);
        tagRootView = (FlexboxLayout) rootView.findViewById(R.id.tag_root_view);
        packExplainView = (EasyTextView) rootView.findViewById(R.id.pack_explain);
        tipsTextView = (TextView) rootView.findViewById(R.id.tips_textview);
        giftConfirmView = (EasyTextView) rootView.findViewById(R.id.etv_gift_pack_confirm);
        cardImageView = (ImageView) rootView.findViewById(R.id.iv_gift_pack_card);
        cardNameView = (TextView) rootView.findViewById(R.id.tv_gift_pack_name_card);
        cardPriceView = (TextView) rootView.findViewById(R.id.tv_gift_pack_price_card);
        changeCardView = (TextView) rootView.findViewById(R.id.tv_gift_pack_change_card);
        cardConfirmView = (EasyTextView) rootView.findViewById(R.id.etv_card_pack_confirm);
    }

    /**
     * Routes every tappable view, except the package chips, to onClick; chips get
     * itemClickListener when they are built.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeDialogView.setOnClickListener(this);
        giftConfirmButton.setOnClickListener(this);
        giftImageView.setOnClickListener(this);
        changeCardView.setOnClickListener(this);
        cardConfirmView.setOnClickListener(this);
        giftConfirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8255, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");
            return;
        }
        // Data is rebound before super.onResume, and on every resume, so the panel shows the
        // dialog's latest package state each time it comes back.
        initData();
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");
    }

    /**
     * Pulls the current package from bindLogic and, only if one exists, fills the bottom rows and
     * then the chip list.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When bindLogic is null, currentPackage keeps whatever value it had from an earlier
        // resume.
        if (bindLogic != null) {
            currentPackage = bindLogic.bind().currentGiftPack();
        }
        if (null == currentPackage) {
            return;
        }
        bindData();
        initGiftPackList();
    }

    /**
     * Matches the current package against the dialog's list before rendering the chips.
     */
    private void initGiftPackList() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns quietly when the view is missing or the list is null or empty, leaving the chip
        // area as it was.
        if (tagRootView == null) {
            return;
        }
        List<GiftPackageListEntity> list = bindLogic.bind().getAdapter().getGiftList();
        if (list == null) {
            return;
        }
        if (list.size() <= 0) {
            return;
        }

        // With no package type id yet, the first list entry is handed to selectGiftPack; rendering
        // still follows.
        if (currentPackage == null || StringUtils.isNullOrEmpty(currentPackage.getPackageTypeId())) {
            bindLogic.bind().selectGiftPack(list.get(0));
        } else {
            for (int i = 0, count = list.size(); i < count; i++) {
                // Ids are compared as strings: a numeric packageId of 12 becomes "12" and matches
                // a packageTypeId of "12". The loop does not stop at a match, so duplicate ids
                // would refresh the green-package display more than once.
                if (currentPackage.getPackageTypeId().equals(list.get(i).getPackageId() + "")) {
                    currentPackage.setGreenPackage(list.get(i).isGreenPackage());
                    refreshGreenPackage();
                }
            }
        }
        // Reached on both branches, so the chips are always rebuilt from the list.
        renderGiftPacks(list);
    }

    /**
     * 渲染礼品包列表
     */
    private void renderGiftPacks(List<GiftPackageListEntity> packList) {
        if (PatchProxy.proxy(new Object[]{packList}, this, quickRedirect, false, 8262, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (packList == null) {
            return;
        }
        // Clearing the old chips and their holders first keeps repeated resumes from stacking
        // duplicate chips.
        tagRootView.removeAllViews();
        if (itemViews != null && itemViews.size() > 0) {
            itemViews.clear();
        }
        // Each chip's tag is its index in packList, so the index the click listener reads matches
        // this list's order.
        for (int i = 0, count = packList.size(); i < count; i++) {
            String imageUrl = packList.get(i).getMediumImageUrl();
            String packName = packList.get(i).getPackageName();
            String packId = packList.get(i).getPackageId() + "";
            initChooseItems(imageUrl, packName, i, packId);
        }
        // Hands the same list back to the dialog logic after the chips are built.
        bindLogic.bind().setGiftPackageList(packList);
    }

    /**
     * 初始化选择框view
     */
    private void initChooseItems(String imageUrl, String name, int position, String packId) {
        if (PatchProxy.proxy(new Object[]{imageUrl, name, position, packId}, this, quickRedirect, false, 8263, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without an attached context no chip is inflated, and the holder list stays short of the
        // package list.
        if (getContext() == null) {
            return;
        }
        // Inflated with no parent; the item joins tagRootView through addView below.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.checkout_dialog_gift_pack_select_item, null);
        GiftItemViewHolder giftItemViewHolder = new GiftItemViewHolder();

        giftItemViewHolder.itemView = item;
        giftItemViewHolder.iconView = (ImageView) item.findViewById(R.id.icon);
        giftItemViewHolder.nameView = (TextView) item.findViewById(R.id.chose_name);
        giftItemViewHolder.insideLayout = (LinearLayout) item.findViewById(R.id.inside);

        giftItemViewHolder.nameView.setText(name);

        item.setTag(position);
        com.dangdang.image.ImageLoader.getInstance().load(attachedContext, imageUrl, giftItemViewHolder.iconView);
        item.setOnClickListener(itemClickListener);
        // Only the chip whose id string equals the current package type id gets the selected
        // background and text color; with no current package, chips keep the layout's default
        // look.
        if (currentPackage != null) {
            if (currentPackage.getPackageTypeId().equals(packId)) {
                giftItemViewHolder.insideLayout.setBackgroundResource(R.drawable.checkout_gift_package_select_change_bg);
                giftItemViewHolder.nameView.setTextColor(Color.parseColor("#FF463C"));
            } else {
                giftItemViewHolder.insideLayout.setBackgroundResource(R.drawable.checkout_gift_pack_change_bg);
                giftItemViewHolder.nameView.setTextColor(Color.parseColor("#353535"));
            }
        }
        tagRootView.addView(item);
        // itemViews holds one holder per rendered chip, in the same order as the chips in
        // tagRootView.
        itemViews.add(giftItemViewHolder);
    }

    /**
     * Emptied by renderGiftPacks before each rebuild.
     */
    ArrayList<GiftItemViewHolder> itemViews = new ArrayList<>();

    /**
     * Keeps a chip's views so its look can be changed without looking them up again.
     */
    final class GiftItemViewHolder {
        public View itemView;
        public ImageView iconView;
        public TextView nameView;
        public LinearLayout insideLayout;
    }

    /**
     * 礼品包底部数据
     */
    final void bindData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Expects currentPackage to be non-null; initData checks this before calling.
        com.dangdang.image.ImageLoader.getInstance().load(attachedContext, currentPackage.getBigImageUrl(), giftImageView);

        refreshGreenPackage();

        // Prices are shown as the raw value after a currency sign, with no formatting: a price of
        // 5.0 shows as "¥ 5.0".
        giftPriceView.setText("¥ " + currentPackage.getPackagePrice());
        imageUrl = currentPackage.getBigImageUrl();
        // The gift's check state comes from the package, then refreshCheckState(0) draws it and
        // writes the same value back.
        giftSelected = currentPackage.getIsSelectGiftPackage();
        refreshCheckState(0);

        com.dangdang.image.ImageLoader.getInstance().load(attachedContext, currentPackage.getCardBigImageUrl(), cardImageView);
        cardNameView.setText("星禾定制贺卡");
        cardPriceView.setText("¥ " + currentPackage.getGreetingCardPrice());
        // Same pattern for the card: the flag is loaded from the package, then drawn with
        // refreshCheckState(1).
        cardSelected = currentPackage.getIsSelectGreetingCard();
        refreshCheckState(1);
        // An already-edited card gets the re-edit label with the plain style; otherwise it gets
        // the edit prompt with the highlighted style.
        if (currentPackage.isAleradyEdited()) {
            changeCardView.setText("重新编辑");
            changeCardView.setBackgroundResource(R.drawable.checkout_gift_pack_change_bg);
            changeCardView.setTextColor(Color.parseColor("#353535"));
        } else {
            changeCardView.setText("编辑贺卡");
            changeCardView.setBackgroundResource(R.drawable.checkout_card_change_bg);
            changeCardView.setTextColor(Color.parseColor("#FF463C"));
        }
        // Shows the package tips text as given.
        tipsTextView.setText(currentPackage.getPackageTips());
    }

    /**
     * 刷新包装类型相关显示
     */
    private void refreshGreenPackage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The green flag sets both the name label and the explain link. The link gets a new
        // listener each time it is shown.
        if (currentPackage.isGreenPackage()) {
            giftNameView.setText("环保包装");
            packExplainView.setVisibility(View.VISIBLE);
            // GreenPackLinkClickListener is given this fragment.
            packExplainView.setOnClickListener(new GreenPackLinkClickListener(this));
        } else {
            packExplainView.setVisibility(View.GONE);
            giftNameView.setText("礼品包装");
        }
    }

    /**
     * 0-礼品，1是卡片
     *
     * @param type
     */
    private void refreshCheckState(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, quickRedirect, false, 8269, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any type other than 0 or 1 does nothing. Each branch swaps the check icon and its color,
        // then records the same state in currentPackage so the dialog logic sees the toggle.
        switch (type) {
            case 0:
                if (giftSelected) {
                    giftConfirmView.setTextColor(Color.parseColor("#FF463C"));
                    giftConfirmView.setText(getResources().getString(R.string.icon_font_round_checked));
                    // The null check keeps a toggle from failing when no package has been loaded;
                    // the icon still updates.
                    if (currentPackage != null) {
                        currentPackage.setIsSelectGiftPackage(true);
                    }
                } else {
                    giftConfirmView.setTextColor(Color.parseColor("#D1D1D1"));
                    giftConfirmView.setText(getResources().getString(R.string.icon_font_6af));
                    if (currentPackage != null) {
                        currentPackage.setIsSelectGiftPackage(false);
                    }
                }
                break;
            case 1:
                if (cardSelected) {
                    cardConfirmView.setTextColor(Color.parseColor("#FF463C"));
                    cardConfirmView.setText(getResources().getString(R.string.icon_font_round_checked));
                    if (currentPackage != null) {
                        currentPackage.setIsSelectGreetingCard(true);
                    }
                } else {
                    cardConfirmView.setTextColor(Color.parseColor("#D1D1D1"));
                    cardConfirmView.setText(getResources().getString(R.string.icon_font_6af));
                    if (currentPackage != null) {
                        currentPackage.setIsSelectGreetingCard(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);// 统计代码
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8270, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Click handling by view id: the tracing exit runs on both the proxy path and the normal
        // path.
        switch (v.getId()) {
            // The dim area and the close button share one path: log the close event, then let the
            // dialog logic close the panel.
            case R.id.v_close:
            case R.id.etv_close_dialog:
                DebugLog.logEventDetailed(attachedContext, 2210, 7503, "", "", 0, "floor=礼品包装#type=关闭");
                bindLogic.bind().closeGiftPack();
                break;
            case R.id.etv_gift_pack_confirm:// 选中礼品
                // Only the local flag and the icon change here; nothing is sent to the dialog
                // until confirm is pressed.
                giftSelected = !giftSelected;
                refreshCheckState(0);
                break;
            // Confirm asks the dialog logic to send the gift-pack request; the check states it
            // reads were already written into currentPackage by refreshCheckState.
            case R.id.tv_gift_pack_confirm:// 确定
                DebugLog.logEventDetailed(attachedContext, 2210, 7518, "", "", 0, "floor=礼品包装#type=确定");
                bindLogic.bind().requestGiftPack();
                break;
            case R.id.iv_gift_pack:// 查看大图
                DebugLog.logEventDetailed(attachedContext, 2210, 7518, "", "", 0, "floor=礼品包装#type=查看包装大图");
                // Preview and card editing do not open anything here; they only pass a page name
                // to the dialog logic.
                bindLogic.bind().setEnterPageName("PREVIEW_BAG_IMAGE");
                break;
            case R.id.tv_gift_pack_change_card:// 修改贺卡
                DebugLog.logEventDetailed(attachedContext, 2210, 7518, "", "", 0, "floor=礼品包装#type=编辑贺卡");
                bindLogic.bind().setEnterPageName("EDIT_GIFT_CARD");
                break;
            // Works like the gift toggle, but for the greeting card flag.
            case R.id.etv_card_pack_confirm:// 选中贺卡
                cardSelected = !cardSelected;
                refreshCheckState(1);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Apart from the proxy check, this only defers to the base class.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reports whether the fragment was visible when it paused, before the base class handles
        // the pause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());//统计代码
        super.onPause();
    }

    @Override
    public void onStart() {
        // The start trace surrounds super.onStart so that it measures the base class's start work.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");// 统计代码
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment");
    }
}
