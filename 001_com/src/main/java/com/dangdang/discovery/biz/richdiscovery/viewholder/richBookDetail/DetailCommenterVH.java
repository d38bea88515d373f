/*
 * Binds a DetailCommenterModel into the publisher header row of a detail page: avatar, name,
 * certification badge with designation chip, a release-time line and a follow button. onBind
 * stores the model and fills every view, setUserNameWidth caps the name so the designation chip
 * still fits, and setTvFollow paints the follow button for a given state. Taps go through onClick,
 * which opens the user page or the certification link, or starts the follow flow. Unfollowing asks
 * for confirmation first, and follow() sends the request and flips the model's isFollow only when
 * the response checks out.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailCommenterModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 详情页面—发布者信息
 */
@NBSInstrumented
public class DetailCommenterVH extends DDCommonVH<DetailCommenterModel> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    private CircleImageView civHeadPic;
    private TextView tvName;
    private ImageView ivLabel;
    private TextView tvReleaseTime;
    private TextView tvFollow;
    /**
     * Read once at construction; onBind hides the follow button when this equals the bound
     * model.userId.
     */
    private String customId;
    private Drawable hasFollowBg;
    private Drawable followBg;
    private ImageView imgTitleUserCertified;
    /**
     * Assigned in onBind only for certifiedType 0 with non-empty certifiedInfo; onClick opens it
     * when the designation chip is tapped and the value is non-empty.
     */
    private String toCertifiedJump;
    private EasyTextView etvDesignation;
    private View flDesignation;
    /**
     * Fixed dp sizes of the row's other parts, converted to px once; totalWidth is the room left
     * for the name plus the designation chip.
     */
    private int headerWidth;
    private int leftMargin;
    private int rightMargin;
    private int followWidth;
    private int paddingWidth;
    private int totalWidth;

    public DetailCommenterVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        civHeadPic = (CircleImageView) itemView.findViewById(R.id.civ_commenter_head);
        tvName = (TextView) itemView.findViewById(R.id.tv_commenter);
        ivLabel = (ImageView) itemView.findViewById(R.id.iv_label);
        tvReleaseTime = (TextView) itemView.findViewById(R.id.tv_release_time);
        tvFollow = (TextView) itemView.findViewById(R.id.tv_follow);
        imgTitleUserCertified = itemView.findViewById(R.id.img_title_user_certified);
        flDesignation = itemView.findViewById(R.id.fl_designation);
        flDesignation.setOnClickListener(this);
        etvDesignation = itemView.findViewById(R.id.etv_designation);
        customId = DataHelper.getCostomId(mContext);

        // Both pill backgrounds are built once and reused by setTvFollow: a filled one for the
        // followed state and a 1dp outlined one for not followed, each with a 15dp corner radius.
        hasFollowBg = ShapeBuilder.newBuilder().radius(DensityUtils.dpToPx(mContext, 15)).solidColor(Color.parseColor("#fff4f3")).build();
        followBg = ShapeBuilder.newBuilder().radius(DensityUtils.dpToPx(mContext, 15)).stroke(DensityUtils.dpToPx(mContext, 1), Color.parseColor("#ff5e55")).build();

        itemView.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        headerWidth = StringUtils.dpToPx(mContext, 38);
        leftMargin = StringUtils.dpToPx(mContext, 14);
        rightMargin = StringUtils.dpToPx(mContext, 18);
        followWidth = StringUtils.dpToPx(mContext, 60);
        paddingWidth = StringUtils.dpToPx(mContext, 10);
        // Screen width minus 38+14+18+60+10 = 140dp of fixed parts; for example, if dpToPx gives 3
        // px per dp on a 1080 px wide screen, totalWidth = 1080 - 420 = 660 px.
        totalWidth = mContext.getResources().getDisplayMetrics().widthPixels - headerWidth - leftMargin - rightMargin - followWidth - paddingWidth;
    }

    /**
     * Null until the first onBind; onClick returns at once while it is null, and follow() reads
     * its userId and isFollow.
     */
    DetailCommenterModel model;

    @Override
    public void onBind(int position, DetailCommenterModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33170, new Class[]{int.class, DetailCommenterModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept for click handling; the follow callback compares it with the model it started
        // from.
        model = data;
        ImageLoader.getInstance().load(context, model.avaterUrl, civHeadPic);
        // The width goes back to WRAP_CONTENT first because a reused holder may still carry the
        // fixed width setUserNameWidth set for an earlier model; without this a name with no
        // designation would stay cut short.
        ViewGroup.LayoutParams nameParams = tvName.getLayoutParams();
        nameParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvName.setLayoutParams(nameParams);
        // A missing certifiedModel or isCertified false hides both the badge and the chip; type 0
        // shows the personal badge and, when certifiedInfo is non-empty, the chip with that text;
        // type 1 shows the company badge with no chip.
        if (model.certifiedModel != null) {
            if (model.certifiedModel.isCertified) {
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                int certifiedType = model.certifiedModel.certifiedType;
                if (certifiedType == 0) {
                    ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                    String certifiedInfo = model.certifiedModel.certifiedInfo;
                    if (!StringUtils.isEmpty(certifiedInfo)) {
                        if (!StringUtils.isEmpty(model.userName)) {
                            // The name is narrowed only when both strings are non-empty, since the
                            // chip takes room from the name only when it is shown.
                            setUserNameWidth(certifiedInfo, model.userName);
                        }
                        toCertifiedJump = model.certifiedModel.toCertifiedJump;
                        flDesignation.setVisibility(View.VISIBLE);
                        etvDesignation.setText(certifiedInfo);
                    } else {
                        flDesignation.setVisibility(View.GONE);
                    }
                } else if (certifiedType == 1) {
                    ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                    flDesignation.setVisibility(View.GONE);
                }
            } else {
                imgTitleUserCertified.setVisibility(View.GONE);
                flDesignation.setVisibility(View.GONE);
            }
        } else {
            imgTitleUserCertified.setVisibility(View.GONE);
            flDesignation.setVisibility(View.GONE);
        }
        tvName.setText(model.userName);

        // Joins releaseTime and clockTotal with a middle dot only when both are present: "A" and
        // "B" give "A·B", only "B" gives "B"; with both empty the line is hidden.
        if (TextUtils.isEmpty(model.releaseTime) && TextUtils.isEmpty(model.clockTotal)) {
            tvReleaseTime.setVisibility(View.GONE);
        } else {
            tvReleaseTime.setVisibility(View.VISIBLE);
            StringBuilder info = new StringBuilder();
            if (!TextUtils.isEmpty(model.releaseTime)) {
                info.append(model.releaseTime);
            }
            if (!TextUtils.isEmpty(model.clockTotal)) {
                if (!StringUtils.isEmpty(info.toString())) {
                    info.append("·");
                }
                info.append(model.clockTotal);
            }
            tvReleaseTime.setText(info.toString());
        }

        // The follow button shows only when customId differs from model.userId; its label and
        // background come from model.isFollow.
        if (!TextUtils.equals(customId, model.userId)) {
            tvFollow.setVisibility(View.VISIBLE);
            setTvFollow(model.isFollow);
        } else {
            tvFollow.setVisibility(View.GONE);
        }

    }

    /**
     * Caps tvName so the name, chip and badge fit in totalWidth. It subtracts the certifiedInfo
     * width from measureTextWidth with a 10dp size and a fixed 31+4 dp, then takes the smaller of
     * that room and the name width measured with a 15dp size. Example at 3 px per dp: totalWidth
     * 660, chip text 150 px and fixed part 105 px leave 405; a 500 px name is set to 405 px, a 300
     * px name to 300 px.
     */
    private void setUserNameWidth(String certifiedInfo, String userName) {
        if (PatchProxy.proxy(new Object[]{certifiedInfo, userName}, this, changeQuickRedirect, false, 33171, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int maxNameWidth = totalWidth;
        int leftWith = (int) StringUtils.measureTextWidth(certifiedInfo, StringUtils.dpToPx(mContext, 10));
        int rightWidth = StringUtils.dpToPx(mContext, 31) + StringUtils.dpToPx(mContext, 4);
        maxNameWidth = maxNameWidth - (leftWith + rightWidth);
        // With no room left the width stays WRAP_CONTENT, as reset in onBind.
        if (maxNameWidth > 0) {
            int nameLength = (int) StringUtils.measureTextWidth(userName, StringUtils.dpToPx(mContext, 15));
            int finalWidth = Math.min(maxNameWidth, nameLength);
            // The cast requires tvName's layout params to be RelativeLayout.LayoutParams, so
            // tvName must sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
            layoutParams.width = finalWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvName.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only paints the button; the followed state itself lives in model.isFollow, which follow()
     * flips after a successful request.
     */
    final void setTvFollow(boolean isFollow) {
        if (PatchProxy.proxy(new Object[]{isFollow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 33172, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isFollow) {
            tvFollow.setText("已关注");
            tvFollow.setBackground(hasFollowBg);
        } else {
            tvFollow.setText("关注TA");
            tvFollow.setBackground(followBg);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33173, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (model == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // root is the item view registered in the constructor; a tap on it opens model.userJumpUrl
        // with floorType added as a parameter.
        if (v == root) {//点击条目跳转
            UrlDispatcher.getInstance().resolveAction(context, model.userJumpUrl).addParam("floorType=" + model.floorType).open();
        } else if (v == tvFollow) {//关注
            // When not logged in, checkLogin opens the login page and nothing else happens; when
            // already following, a confirmation dialog comes before follow(); otherwise follow()
            // runs at once.
            if (checkLogin()) {
                if (model.isFollow) {
                    showConfirmDialog();
                } else {
                    follow();
                }
            }
        } else if (v == flDesignation) {//认证信息点击
            if (!StringUtils.isEmpty(toCertifiedJump)) {
                UrlDispatcher.getInstance().resolveAction(context, toCertifiedJump).open();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33174, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!DataHelper.isUserLoggedIn(context)) {
            UrlDispatcher.getInstance().resolveAction(context, "login://").open();
            return false;
        }
        return true;
    }

    /**
     * Asks whether to unfollow; only the positive button calls follow(), which then sends the
     * request with the current isFollow of true. The neutral button has no listener, so it only
     * closes the dialog.
     */
    private void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage("确认要取消关注吗")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 33177, new Class[]{DialogInterface.class, int.class}, Void.TYPE).isSupported) {
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    return;
                                }
                                follow();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })

                .setNeutralButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Logs a click event, then sends an async request through RichDiscoveryAttentionOperate built
     * with the author id and the current isFollow, with loading and toast display turned on. The
     * view does not change until the response returns.
     */
    final void follow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(context, 2400, 7139, "", "", 0, "floor=" + model.floorType, "");
        // Captured so the callback flips the state of the model the request was sent for, even if
        // the holder is rebound to another model before the response arrives.
        final DetailCommenterModel followModel = model;
        final RichDiscoveryAttentionOperate attentionOperate = new RichDiscoveryAttentionOperate(context, model.userId, model.isFollow);
        attentionOperate.setShowLoading(true);
        attentionOperate.setShowToast(true);
        attentionOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33178, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // On a failed response nothing changes, so the button keeps its old state.
                if (attentionOperate.checkResponse()) {
                    followModel.isFollow = !followModel.isFollow;
                    // The flipped value stays in followModel, so it is right when that model is
                    // bound again; the button is repainted only while this holder still shows it.
                    if (model != followModel) {
                        return;
                    }
                    setTvFollow(model.isFollow);
                }
            }
        });
    }

}
