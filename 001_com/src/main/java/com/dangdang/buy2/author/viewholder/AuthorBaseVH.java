/*
 * Binds the author header floor: avatar, name, role, introduction, follow button, rank entry and
 * an expandable list of key/value achievement rows. Open/closed and followed states live on the
 * shared `AuthorInfo` object, so a rebind restores whatever a click last set. The follow button
 * sends an `AuthorFollowRequest`, and `onAttentionResponse` then switches the button to its
 * followed look. The expand icon toggles the rows and, when closing, posts an `AuthorEvent` on the
 * `EventBus`. All colours and backgrounds come from fields on `AuthorInfo`, which `setStyle`
 * applies at the end of every bind.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.AuthorInfo;
import com.dangdang.buy2.author.floor.DetailEntry;
import com.dangdang.buy2.author.request.AuthorFollowRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 作家动态-作家基本信息模块
 */
public class AuthorBaseVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback, placeholder and error all use a transparent drawable, so a missing or failed
     * avatar shows as empty space.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).
            setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
    private ImageView headImage;
    private TextView nameView, roleView, descView, attentionView;
    private LinearLayout detailLayout;
    private ImageView openIcon;
    private RelativeLayout rankLayout, baseLayout;
    private TextView rankTitle;
    private EasyTextView arrowView;

    /**
     * View lookups and avatar sizing happen once per holder.
     */
    public AuthorBaseVH(Context context, View view) {
        super(context, view);
        headImage = (ImageView) view.findViewById(R.id.riv_author_head);
        nameView = (TextView) view.findViewById(R.id.author_name);
        roleView = (TextView) view.findViewById(R.id.author_role);
        descView = (TextView) view.findViewById(R.id.author_des);
        attentionView = (TextView) view.findViewById(R.id.tv_att);
        detailLayout = (LinearLayout) view.findViewById(R.id.ll_detail_in);
        openIcon = (ImageView) view.findViewById(R.id.etv_open);
        rankLayout = (RelativeLayout) view.findViewById(R.id.ly_bang_rank);
        rankTitle = (TextView) view.findViewById(R.id.tv_rank_title);
        arrowView = (EasyTextView) view.findViewById(R.id.etv_arrow_right);
        baseLayout = (RelativeLayout) view.findViewById(R.id.rl_author_base);
        //头像宽高适配
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
        // The avatar height is set to the full screen width in pixels, whatever its width is.
        avatarParams.height = context.getResources().getDisplayMetrics().widthPixels;
        headImage.setLayoutParams(avatarParams);
    }

    /**
     * 绑定数据到item view
     *
     * @param position
     * @param item
     */
    @Override
    public void onBind(final int position, final Object item) {
        // `info` is dereferenced without a null check, so the bound item must be a non-null
        // `AuthorInfo`.
        final AuthorInfo info = (AuthorInfo) item;
        if (PatchProxy.proxy(new Object[]{position, info}, this, changeQuickRedirect, false, 8037, new Class[]{Integer.TYPE, AuthorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // `INVISIBLE` rather than `GONE` keeps the avatar's space in the layout when there is no
        // image URL.
        if (TextUtils.isEmpty(info.getAuthorHead())) {
            headImage.setVisibility(View.INVISIBLE);
        } else {
            headImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadWithOptionsAndListener(context, info.getAuthorHead(), headImage, imageOptions, null);
        }
        // A followed author gets the fan count with no click listener, so it cannot be followed
        // again. An unfollowed author gets the "+关注" label and a listener that starts the follow
        // request.
        if (info.isAttention()) { //已经关注
            attentionView.setText(info.getAttentionCount());
            attentionView.setOnClickListener(null);
            attentionView.setBackgroundResource(info.hasAttBgRes);
            // `Color.parseColor` throws `IllegalArgumentException` for a null or malformed colour
            // string, so every colour field read here must hold a valid value.
            attentionView.setTextColor(Color.parseColor(info.attentionTextColor));
        } else { //未关注
            attentionView.setText("+关注");
            attentionView.setBackgroundResource(info.attBgRes);
            attentionView.setOnClickListener(v -> onAttentionClick(info, v));
            attentionView.setTextColor(Color.parseColor(info.attentionTextColor));
        }
        nameView.setText(info.getAuthorName());
        roleView.setText(info.getAuthorIdentity());
        //作家简介，隐藏或显示
        ViewUtils.setTextOrHide(descView, info.getAuthorIntroduce(), View.GONE);
        // The open state is read from `info`, so a recycled holder shows rows only for items the
        // user left open.
        if (info.isAttentionSwitched()) {
            //作家成就模块根据个数展示及填充
            fillReferralRows(info);
            //根据开关状态动态设置图标
            openIcon.setImageResource(info.arrowUpRes);
        } else {
            detailLayout.setVisibility(View.GONE);
            openIcon.setImageResource(info.arrowDownRes);
        }
        //bang榜title显示及隐藏
        if (!TextUtils.isEmpty(info.getRankTitle())) {
            rankLayout.setVisibility(View.VISIBLE);
            rankTitle.setText(info.getRankTitle());
        } else {
            rankLayout.setVisibility(View.GONE);
        }
        // The rank click listener is attached even when the rank block is hidden, because it is
        // bound regardless of the title.
        rankLayout.setOnClickListener(new ActionClickListener(this, info));
        //开关响应
        openIcon.setOnClickListener(v -> onOpenClick(info, position, v));
        // Styling runs last, after the text and visibility for this item are set.
        setStyle(info);
    }

    /**
     * 关注事件
     *
     * @param info
     * @param v
     */
    @SensorsDataInstrumented
    private void onAttentionClick(AuthorInfo info, final View v) {
        // If a patch handles the whole click, only the click tracking still runs.
        if (PatchProxy.proxy(new Object[]{info, v}, this, changeQuickRedirect, false, 8043, new Class[]{AuthorInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A second patch check covers just the request step; the request is sent only when that
        // step is not patched and `context` is non-null.
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 8040, new Class[]{AuthorInfo.class}, Void.TYPE).isSupported && context != null) {
            final AuthorFollowRequest request = new AuthorFollowRequest(context, info.getAuthorId());
            request.setShowToast(false);
            request.setShowLoading(false);
            // The response is handled asynchronously in `onAttentionResponse`, which receives the
            // same request and info objects.
            request.asyncJsonRequest(() -> onAttentionResponse(request, info));
        }
        // Click tracking runs on every path through this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 开关响应
     *
     * @param info
     * @param position
     * @param v
     */
    @SensorsDataInstrumented
    private void onOpenClick(AuthorInfo info, final int position, final View v) {
        // Each tap flips the open state on `info` and updates the rows and icon to match.
        if (PatchProxy.proxy(new Object[]{info, position, v}, this, changeQuickRedirect, false, 8042, new Class[]{AuthorInfo.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //当前开关状态是打开
        if (info.isAttentionSwitched()) {
            //发送bus通知摘要模块更新
            AuthorEvent authorEvent = new AuthorEvent();
            //通知类型 ：关闭
            authorEvent.setType(2);
            //所在位置
            authorEvent.setPosition(position);
            // The event carries type 2 and the floor position, so subscribers know which floor
            // closed.
            EventBus.getDefault().post(authorEvent);
            info.setAttentionSwitched(false);
            detailLayout.setVisibility(View.GONE);
            openIcon.setImageResource(info.arrowDownRes);
        } else {
            // Opening also logs an analytics event before the rows are filled.
            AppLogger.logEvent(context, 2501, 9060, "", "", 0, "", "");
            info.setAttentionSwitched(true);
            openIcon.setImageResource(info.arrowUpRes);
            fillReferralRows(info);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 动态设置业务模块字体颜色及高亮
     * 需要根据返回块级字段，动态设置颜色模板
     *
     * @param data
     */
    private void setStyle(AuthorInfo data) {
        // Seven colour and background fields are applied, and every colour string must be
        // parseable.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8038, new Class[]{AuthorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        //昵称字体色
        nameView.setTextColor(Color.parseColor(data.nameColor));
        //职称字体色
        roleView.setTextColor(Color.parseColor(data.titleColor));
        //作家简介字体色
        descView.setTextColor(Color.parseColor(data.introColor));
        //bang榜背景
        rankLayout.setBackgroundResource(data.rankBgRes);
        //bang榜标题字体色
        rankTitle.setTextColor(Color.parseColor(data.rankTitleColor));
        //查看全部字体色
        arrowView.setTextColor(Color.parseColor(data.rankJumpColor));
        //baseview背景色
        baseLayout.setBackgroundResource(data.baseBgRes);
    }

    /**
     * 摘要信息是展开状态是，开关状态跟随业务走，填充数据
     *
     * @param info
     */
    private void fillReferralRows(AuthorInfo info) {
        // `getDetailList()` must be non-null. If its details are null, the layout keeps its
        // previous rows and visibility.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 8039, new Class[]{AuthorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        //有摘要数据时逐条填充
        if (info.getDetailList().getDetails() != null) {
            detailLayout.setVisibility(View.VISIBLE);
            // Old rows are cleared first, so repeated opens or rebinds do not stack duplicate
            // rows.
            detailLayout.removeAllViews();
            List<DetailEntry> entryList = info.getDetailList().getDetails();
            for (int i = 0; i < entryList.size(); i++) {
                // One row view is inflated per entry, with the key in `countColor` and the value
                // in `rankTextColor`.
                View relativeview = LayoutInflater.from(context).inflate(R.layout.author_referral_view, null);
                TextView firstV = (TextView) relativeview.findViewById(R.id.tv_key);
                TextView secondV = (TextView) relativeview.findViewById(R.id.tv_value);
                firstV.setText(entryList.get(i).getDetailKey());
                secondV.setText(entryList.get(i).getDetailValue());
                firstV.setTextColor(Color.parseColor(info.countColor));
                secondV.setTextColor(Color.parseColor(info.rankTextColor));
                detailLayout.addView(relativeview);
            }
        }
    }


    /**
     * 关注接口数据返回
     *
     * @param request
     */
    private void onAttentionResponse(AuthorFollowRequest request, AuthorInfo info) {
        // This can run after the view has gone away, hence the `context` check below.
        if (PatchProxy.proxy(new Object[]{request, info}, this, changeQuickRedirect, false, 8041, new Class[]{AuthorFollowRequest.class, AuthorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null) {
            return;
        }
        // On failure nothing changes and the button stays clickable for another try. On success
        // the fan count from the server is stored on `info` before it is shown, so a later rebind
        // displays it too.
        if (request.checkResponse()) {
            //关注成功后修改粉丝数量
            info.setAttentionCount(request.getFollowNum());
            attentionView.setText(info.getAttentionCount());
            attentionView.setBackgroundResource(info.hasAttBgRes);
            attentionView.setTextColor(Color.parseColor(info.attentionTextColor));
            // Removing the listener after success prevents a second follow request from the same
            // button.
            attentionView.setOnClickListener(null);
        }
    }

}
