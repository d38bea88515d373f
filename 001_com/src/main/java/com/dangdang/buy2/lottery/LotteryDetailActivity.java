/*
 * Shows the detail page of a lottery campaign whose id comes from the launching intent. onCreate
 * binds all views in initView and then calls loadDetail, which sends an async detail request with
 * a callback that receives this activity. showProductInfo and showLotteryState fill the page from
 * the package-visible detail, receiverInfo and shareContent fields; both return early while detail
 * is null. onClick picks its action from the draw button's current text, so those texts act as
 * shared state between the rendering methods and the click handler. An address picked on another
 * screen comes back through onActivityResult and is sent to the server with a save request.
 */
package com.dangdang.buy2.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.lottery.model.LotteryDetail;
import com.dangdang.buy2.lottery.request.LotteryDetailRequest;
import com.dangdang.buy2.lottery.request.LotteryJoinRequest;
import com.dangdang.buy2.lottery.request.SaveAddressRequest;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareAction;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class LotteryDetailActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Every PatchProxy.proxy call in this class is passed this field. When the returned result
     * reports isSupported, the method skips its own body and returns at once, using the proxy's
     * result if it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the "activityid" intent extra. loadDetail finishes the page if it is null or
     * empty. It is also sent unchanged with the join and save-address requests.
     */
    private String activityId;

    private View backButton;
    View shareButton;
    /**
     * Not assigned in this class. showProductInfo hides the share button while it is null, and
     * onClick hands it to DefaultShareFactory.
     */
    ShareContent shareContent;

    /**
     * Read by every show method and by onClick. The goShop and banner listeners are attached only
     * inside showProductInfo after its null check, so those click branches run with detail set.
     */
    LotteryDetail detail;
    /**
     * Read without a null check in showReceiverInfo. That method is reached only from
     * showLotteryState when activityStatus is 3 and personStatus is 2.
     */
    LotteryDetail.ReceiverInfo receiverInfo;

    ImageView productImage;
    TextView productName;
    TextView productPrice;

    TextView lotteryCount;
    TextView peopleNumber;
    ImageView shopImage;
    TextView shopName;
    EasyTextView goShop;

    ImageView banner;
    TextView rule;
    TextView drawButton;

    TextView time;
    ImageView getFlag;
    TextView tip;

    TextView form;
    LinearLayout addressLayout;
    TextView receiverName;
    TextView receiverPhone;
    TextView receiverAddress;

    private LinearLayout imageLayout;
    private LinearLayout headerContainer;
    private View blankView;
    private EasyTextView expandView;
    private RecyclerView recycler;
    private LotteryImageAdapter adapter;
    /**
     * Flipped on each click of expandView. It starts false, so the first click opens the full
     * winner grid.
     */
    private boolean expanded;
    private RelativeLayout avatarLayout;
    private View shadow;
    private View blankView2;
    View blank3View;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing is closed with activityCreateEndIns on both exits: the patched early return and
        // the normal end of onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14838, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // getPageID() reads this id back later when the join click is logged.
        setPageId(2371);
        setContentView(R.layout.activity_lottery_detail);

        Intent intent = getIntent();
        // With no intent, activityId stays null and loadDetail then closes the page.
        if (intent != null) {
            activityId = intent.getStringExtra("activityid");
        }

        // initView must run before loadDetail. Otherwise the request callback could reach show
        // methods that use view fields that are still null.
        initView();

        loadDetail();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化view
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.etv_back);
        backButton.setOnClickListener(this);

        shareButton = findViewById(R.id.etv_share);
        shareButton.setOnClickListener(this);

        productImage = (ImageView) findViewById(R.id.iv_product_image);
        productName = (TextView) findViewById(R.id.tv_product_name);
        productPrice = (TextView) findViewById(R.id.tv_product_price);

        lotteryCount = (TextView) findViewById(R.id.tv_lottery_count);
        peopleNumber = (TextView) findViewById(R.id.tv_people_number);
        shopImage = (ImageView) findViewById(R.id.iv_shop_Image);
        shopName = (TextView) findViewById(R.id.tv_shop_name);
        goShop = (EasyTextView) findViewById(R.id.etv_go_shop);
        banner = (ImageView) findViewById(R.id.iv_banner);
        rule = (TextView) findViewById(R.id.tv_rule);

        drawButton = (TextView) findViewById(R.id.tv_lottery_draw);
        drawButton.setOnClickListener(this);

        time = (TextView) findViewById(R.id.tv_lottery_time);
        getFlag = (ImageView) findViewById(R.id.iv_lottery_get_flag);
        tip = (TextView) findViewById(R.id.tv_lottery_tip);

        form = (TextView) findViewById(R.id.tv_lottery_form);
        addressLayout = (LinearLayout) findViewById(R.id.ll_receive_address_layout);
        receiverName = (TextView) findViewById(R.id.tv_receiver_name);
        receiverPhone = (TextView) findViewById(R.id.tv_receiver_phone);
        receiverAddress = (TextView) findViewById(R.id.tv_receiver_address);

        avatarLayout = (RelativeLayout) findViewById(R.id.rl_avatar_layout);
        shadow = findViewById(R.id.shadow);

        recycler = (RecyclerView) findViewById(R.id.recycler);
        // Eight avatars per row. The adapter's position < 8 check and onClick's > 32 shadow
        // threshold both assume this column count.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 8);
        recycler.setLayoutManager(layoutManager);
        adapter = new LotteryImageAdapter(mContext);
        recycler.setAdapter(adapter);

        imageLayout = (LinearLayout) findViewById(R.id.ll_image_layout);
        headerContainer = (LinearLayout) findViewById(R.id.ll_lottery_image_header_container);
        expandView = (EasyTextView) findViewById(R.id.etv_expand);
        expandView.setOnClickListener(this);
        blankView = findViewById(R.id.view_blank);
        blankView2 = findViewById(R.id.view_blank2);
        blank3View = findViewById(R.id.blank3);
    }


    /**
     * Package-private and final, so code in this package can call it again to reload the page.
     * Every call starts a new request.
     */
    final void loadDetail() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14840, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Nothing can be loaded without an id, so the page closes instead of showing empty views.
        if (CommonUtils.isEmptyString(activityId)){//如果活动id为空，则回到上一个页面
            finish();
            return;
        }

        LotteryDetailRequest request = new LotteryDetailRequest(mContext,activityId);
        // Shows a loading indicator and allows error toasts. The callback gets both the activity
        // and the request object.
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncRequest(new LotteryDetailLoadCallback(this, request));
    }

    /**
     * 展示商品、店铺、banner及规则信息
     */
    final void showProductInfo() {
        // Each text field uses INVISIBLE when empty, so it keeps its layout space. Optional
        // sections (shop link, banner, rule, participant count) use GONE and collapse.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14841, new Class[0], Void.TYPE).isSupported
                || detail == null) {
            return;
        }
        // Sharing is offered only when share data exists.
        if (shareContent == null) {
            ViewUtils.setVisibility(shareButton, View.GONE);
        } else {
            ViewUtils.setVisibility(shareButton, View.VISIBLE);
        }
        ImageLoader.getInstance().load(mContext, detail.imageUrl, productImage);
        if (!CommonUtils.isEmptyString(detail.productName)) {
            productName.setText(detail.productName);
            ViewUtils.setVisibility(productName, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(productName, View.INVISIBLE);
        }
        if (!CommonUtils.isEmptyString(detail.priceStr)) {
            productPrice.setText("价值¥" + detail.priceStr);
            ViewUtils.setVisibility(productPrice, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(productPrice, View.INVISIBLE);
        }
        // A count of zero is treated as "no count" and hidden, not shown as 抽奖数量:0.
        if (detail.productCount == 0) {
            ViewUtils.setVisibility(lotteryCount, View.INVISIBLE);
        } else {
            lotteryCount.setText("抽奖数量:" + detail.productCount);
            ViewUtils.setVisibility(lotteryCount, View.VISIBLE);
        }
        // The participant count is hidden only for status 0, the state that showLotteryState
        // labels 未开始.
        if (detail.activityStatus != 0) {
            ViewUtils.setVisibility(peopleNumber, View.VISIBLE);
            peopleNumber.setText("已有" + detail.numbers + "人参与");
        } else {
            ViewUtils.setVisibility(peopleNumber, View.GONE);
        }
        ImageLoader.getInstance().load(mContext, detail.shopLogo, shopImage);
        if (!CommonUtils.isEmptyString(detail.shopName)) {
            shopName.setText(detail.shopName);
            ViewUtils.setVisibility(shopName, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(shopName, View.INVISIBLE);
        }
        // The shop button gets a click listener only when a link exists, so onClick's goShop
        // branch always has a non-empty shopLink.
        if (!CommonUtils.isEmptyString(detail.shopLink)) {
            goShop.setOnClickListener(this);
            ViewUtils.setVisibility(goShop, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(goShop, View.GONE);
        }
        if (!CommonUtils.isEmptyString(detail.banner)) {
            // banner按屏幕宽度以375:111的比例展示
            LinearLayout.LayoutParams bannerLp = (LinearLayout.LayoutParams) banner.getLayoutParams();
            // Example: on a 1080 px wide screen, width = 1080 and height = (int)(1080 × 111 / 375)
            // = (int)319.68 = 319 px.
            float screenWidth = CommonUtils.getScreenWidth(mContext);
            bannerLp.width = (int) screenWidth;
            bannerLp.height = (int) (screenWidth * 111.0F / 375.0F);
            banner.setLayoutParams(bannerLp);
            ImageLoader.getInstance().load(mContext, detail.banner, banner);
            ViewUtils.setVisibility(banner, View.VISIBLE);
            // With an image but no link, the banner stays visible but has no listener, so the
            // banner branch of onClick is never reached.
            if (!CommonUtils.isEmptyString(detail.bannerLink)) {
                banner.setOnClickListener(this);
            }
        } else {
            ViewUtils.setVisibility(banner, View.GONE);
        }
        if (!CommonUtils.isEmptyString(detail.rule)) {
            rule.setText(detail.rule);
            ViewUtils.setVisibility(rule, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(rule, View.GONE);
        }
    }

    /**
     * 根据活动状态及抽奖结果刷新按钮和开奖信息
     */
    final void showLotteryState() {
        // Maps activityStatus 0–4 and the join flag to the button text and background. Only status
        // 1 without a join gives the enabled 马上抽奖 button. Status 3 also shows the lost/won flag
        // and its follow-up section.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14842, new Class[0], Void.TYPE).isSupported
                || detail == null) {
            return;
        }
        // The start-time line is shown only for statuses 1 and 2. Inside this branch the status
        // can only be 0, 3, 4 or an unknown value, so the spacer appears only for status 3 when
        // the user has not joined.
        if (detail.activityStatus != 1 && detail.activityStatus != 2) {
            ViewUtils.setVisibility(time, View.GONE);
            if ((detail.activityStatus == 2 || detail.activityStatus == 3) && !detail.join) {
                ViewUtils.setVisibility(blank3View, View.VISIBLE);
            }
        } else {
            time.setText(detail.activityStartDescribe);
            ViewUtils.setVisibility(time, View.VISIBLE);
        }

        // These exact strings are compared in onClick. Changing a label here without changing
        // onClick disables its click action.
        if (detail.activityStatus == 0) {
            drawButton.setText("未开始");
            drawButton.setBackgroundResource(R.drawable.lottery_big_btn_disable_bg);
        } else if (detail.activityStatus == 1) {
            if (!detail.join) {
                drawButton.setText("马上抽奖");
                drawButton.setBackgroundResource(R.drawable.lottery_big_btn_enable_bg);
            } else {
                drawButton.setText("待开奖");
                drawButton.setBackgroundResource(R.drawable.lottery_big_btn_disable_bg);
            }
        } else if (detail.activityStatus == 2) {
            if (!detail.join) {
                drawButton.setText("已结束");
            } else {
                drawButton.setText("待开奖");
            }
            drawButton.setBackgroundResource(R.drawable.lottery_big_btn_disable_bg);
        } else if (detail.activityStatus == 3) {
            if (!detail.join) {
                drawButton.setText("已结束");
            } else {
                drawButton.setText("已开奖");
            }
            drawButton.setBackgroundResource(R.drawable.lottery_big_btn_disable_bg);
            // personStatus 1 shows the "lost" flag and the winner list. 2 shows the "won" flag and
            // the receiver section. Any other value leaves getFlag in its layout state and shows
            // neither.
            if (detail.personStatus == 1) {
                getFlag.setImageResource(R.drawable.lottery_lost_image);
                ViewUtils.setVisibility(getFlag, View.VISIBLE);
                showWinnerList();
            } else if (detail.personStatus == 2) {
                getFlag.setImageResource(R.drawable.lottery_get_image);
                ViewUtils.setVisibility(getFlag, View.VISIBLE);
                showReceiverInfo();
            }
        } else if (detail.activityStatus == 4) {
            drawButton.setText("已结束");
            drawButton.setBackgroundResource(R.drawable.lottery_big_btn_disable_bg);
        }
    }

    /**
     * 中奖后展示收货人信息，未填写地址时提示完善
     */
    private void showReceiverInfo() {
        // If both the display address and phone are non-empty, it shows them under a grey 14dp
        // heading with a 16dp top margin. Otherwise it turns the draw button into an enabled
        // 完善收货地址 button, which onClick answers by opening the address picker, and shows the winner
        // list under a bold heading.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isEmptyString(receiverInfo.displayAddressDetail) && !CommonUtils.isEmptyString(receiverInfo.displayTel)) {
            form.setText("您的收货人信息");
            form.setTextColor(Color.parseColor("#878787"));
            form.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            form.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            LinearLayout.LayoutParams formLp = (LinearLayout.LayoutParams) form.getLayoutParams();
            formLp.topMargin = CommonUtils.dpToPx(mContext, 16);
            form.setLayoutParams(formLp);
            ViewUtils.setVisibility(form, View.VISIBLE);

            receiverName.setText("收件人：" + receiverInfo.displayName);
            receiverPhone.setText("手机：" + receiverInfo.displayTel);
            receiverAddress.setText(receiverInfo.displayAddressDetail);
            ViewUtils.setVisibility(addressLayout, View.VISIBLE);
            return;
        }
        // This replaces the 已开奖 text that showLotteryState just set, so the button's click now
        // opens the address picker.
        drawButton.setText("完善收货地址");
        drawButton.setBackgroundResource(R.drawable.lottery_big_btn_enable_bg);
        tip.setText(receiverInfo.finishAddressDesc);
        ViewUtils.setVisibility(tip, View.VISIBLE);

        form.setText("获奖名单");
        form.setTextColor(Color.parseColor("#141414"));
        form.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        form.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewUtils.setVisibility(form, View.VISIBLE);
        LinearLayout.LayoutParams formLp = (LinearLayout.LayoutParams) form.getLayoutParams();
        formLp.topMargin = CommonUtils.dpToPx(mContext, 20);
        form.setLayoutParams(formLp);
        // showWinnerList applies the same bold 15dp heading style again. It hides the avatar row
        // only when the winner list is empty.
        showWinnerList();
    }


    /**
     * Fills a single row of winner avatars from winnerProfiles. It then shows the expand toggle
     * only when moreWinnerProfiles has entries; the full list from that field appears in the grid
     * after expanding.
     */
    final void showWinnerList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14843, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!ListUtils.isEmpty(detail.winnerProfiles)) {
            form.setText("获奖名单");
            form.setTextColor(Color.parseColor("#141414"));
            form.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            form.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            LinearLayout.LayoutParams formLp = (LinearLayout.LayoutParams) form.getLayoutParams();
            formLp.topMargin = CommonUtils.dpToPx(mContext, 20);
            form.setLayoutParams(formLp);

            ViewUtils.setVisibility(form, View.VISIBLE);
            ViewUtils.setVisibility(imageLayout, View.VISIBLE);
            ViewUtils.setVisibility(blankView, View.VISIBLE);

            // Clearing first means repeated calls, such as after a refresh, rebuild the row
            // instead of adding a second set of avatars.
            headerContainer.removeAllViews();
            // One LayoutParams object is shared by all avatars. Each takes 34dp plus a 4dp right
            // margin, so five winners need 5 × 38 = 190dp of row width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPx(mContext, 34),
                    CommonUtils.dpToPx(mContext, 34));
            lp.rightMargin = CommonUtils.dpToPx(mContext, 4);
            for (int i = 0; i < detail.winnerProfiles.size(); i++) {
                CircleImageView imageView = new CircleImageView(mContext);
                imageView.setLayoutParams(lp);
                ImageLoader.getInstance().load(mContext, detail.winnerProfiles.get(i), imageView);
                headerContainer.addView(imageView);
            }
        } else {
            ViewUtils.setVisibility(imageLayout, View.GONE);
            ViewUtils.setVisibility(blankView, View.GONE);
        }

        if (detail.moreWinnerProfiles.size() > 0) {
            ViewUtils.setVisibility(expandView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(expandView, View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14845, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Views are matched by identity against the fields bound in initView and showProductInfo.
        // A click on any other view does nothing.
        if (v == backButton){
            finish();
        } else if (v == goShop) {
            UrlDispatcher.getInstance().route(mContext, detail.shopLink).start();
        } else if (v == banner) {
            UrlDispatcher.getInstance().route(mContext, detail.bannerLink).withTrackInfo("floor=banner点击").start();
        } else if (v == drawButton) {
            // The action is chosen from the button's current label, which showLotteryState or
            // showReceiverInfo set. Disabled-looking labels such as 待开奖 or 已结束 fall through with
            // no action.
            if (drawButton.getText().toString().equals("马上抽奖")){//根据按钮文案判断当前操作
                // A second patch hook guards only the join step. Joining also needs detail to be
                // loaded.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14846, new Class[0], Void.TYPE).isSupported
                        && detail != null) {
                    //打点
                    DebugLog.logEvent(mContext, getPageID(), 9023);
                    LotteryJoinRequest request = new LotteryJoinRequest(mContext, activityId);
                    request.setShowLoading(true);
                    // Error toasts are turned off here, unlike the detail request. The join
                    // callback receives this activity and the request.
                    request.setShowToast(false);
                    request.asyncRequest(new LotteryDetailJoinCallback(this, request));


                }
            } else if (drawButton.getText().toString().equals("完善收货地址")) {

                // The extras ask the address screen to allow selection and set its title to 收货地址.
                // Request code 1 must match the check in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_CAN_SELECTED", true);
                bundle.putString("title", "收货地址");
                bundle.putBoolean("FROM_CHECKOUT", true);
                UrlDispatcher.getInstance().route(mContext,"address://").forResult(1).withExtras(bundle).start();
            }
        } else if (v == expandView) {
            expanded = !expanded;
            if (expanded) {
                ViewUtils.setVisibility(blankView2, View.VISIBLE);
                expandView.setText(R.string.icon_font_665);
                // The adapter is given moreWinnerProfiles again on every expand, so it always
                // shows the current detail's list.
                adapter.setImageUrls(detail.moreWinnerProfiles);

                ViewUtils.setVisibility(avatarLayout, View.VISIBLE);
                // Four full rows of 8 hold 32 avatars. With 33 or more, the shadow overlay is
                // shown; with 32 or fewer, it is hidden.
                if (adapter.imageUrls.size() > 32) {
                    ViewUtils.setVisibility(shadow, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(shadow, View.GONE);
                }
            } else {
                ViewUtils.setVisibility(blankView2, View.GONE);
                // Collapsing only hides the grid and swaps the icon. The adapter keeps its list
                // until the next expand.
                expandView.setText(R.string.icon_font_648);
                ViewUtils.setVisibility(avatarLayout, View.GONE);
            }
        } else if (v == shareButton) {
            // The factory may return null, for example when no share is possible, so share() is
            // called only on a non-null action.
            ShareAction action = DefaultShareFactory.newShare(this, shareContent);
            if (action != null) {
                action.share();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14847, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, or any other non-OK result, leaves the page as it is.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1 && data != null) {
            Address receivedAddress = (Address) data.getSerializableExtra("ADDRESS");
            // An address without an id cannot be saved, so nothing is sent and the page is not
            // refreshed.
            if (receivedAddress != null && !CommonUtils.isEmptyString(receivedAddress.id)) {

                SaveAddressRequest request = new SaveAddressRequest(mContext, activityId, receivedAddress.id);
                request.setShowLoading(true);
                request.setShowToast(false);
                // The refresh callback receives this activity and the save request.
                request.asyncRequest(new LotteryDetailRefreshCallback(this,request));
            }
        }
    }


    /**
     * Grid adapter for the expanded winner avatars. It holds a reference to the list passed to
     * setImageUrls, and onClick reads that list's size directly.
     */
    class LotteryImageAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private List<String> imageUrls;

        class ViewHolder extends RecyclerView.ViewHolder {

            CircleImageView avatar;
            View blankView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                avatar = itemView.findViewById(R.id.iv_circle_image);
                // Each item has a spacer. onBindViewHolder hides it in the first row and shows it
                // in later rows.
                blankView = itemView.findViewById(R.id.blank3);
            }
        }


        public LotteryImageAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the given list reference as-is and rebinds every cell. Passing null makes
         * getItemCount return 0.
         */
        public final void setImageUrls(List<String> imageUrls) {
            if (PatchProxy.proxy(new Object[]{imageUrls}, this, changeQuickRedirect, false, 14851, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.imageUrls = imageUrls;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 14852, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (proxyResult.isSupported) {
                return (ViewHolder) proxyResult.result;
            }

            // Passing the parent with attachToRoot false lets the item's layout params apply
            // without adding the view to the grid early.
            View view = LayoutInflater.from(mContext).inflate(R.layout.lottery_image_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 14853, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // This guard skips binding when the list is empty or shorter than the position, so the
            // cell keeps whatever it showed before.
            if (ListUtils.isEmpty(imageUrls) || position >= imageUrls.size()) {
                return;
            }
            String url = imageUrls.get(position);
            // An empty URL makes the avatar INVISIBLE, not GONE, so the cell keeps its grid slot.
            if (!CommonUtils.isEmptyString(url)) {
                ImageLoader.getInstance().load(context, url, vh.avatar);
                ViewUtils.setVisibility(vh.avatar, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(vh.avatar, View.INVISIBLE);
            }

            // Positions 0–7 fill the first row of the 8-column grid and get no spacer. From
            // position 8 on, the spacer adds a gap above each later row.
            if (position < 8) {
                ViewUtils.setVisibility(vh.blankView, View.GONE);
            } else {
                ViewUtils.setVisibility(vh.blankView, View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14854, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // A null list means no cells, so the grid is empty before the first expand.
            if (imageUrls == null) return 0;
            return imageUrls.size();
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent, then keeps the default handling, such as
        // back navigation.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call with the tracing agent's begin and end
        // hooks and adds no other behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only the stop is reported here, before the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
