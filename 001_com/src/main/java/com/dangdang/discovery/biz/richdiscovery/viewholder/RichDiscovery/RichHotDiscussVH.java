/*
 * Fills a floor that lists up to three hot discussion topics, each in its own row with a title, an
 * optional discussion count, an optional tag and an optional icon, plus a "more" link. The
 * constructor looks up every row view once and registers this holder as the click listener for the
 * link and the three rows. onBind stores the model in item, logs an exposure event, hides every
 * row and tag, then shows and fills one row per rankList entry, using getCurrentLayoutParams and
 * setTitleMaxWidth to lay out each title. onClick reads the stored item later, so taps do nothing
 * until a bind with a non-null model and list has run.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichHotDiscussFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichHotDiscussVH extends DDCommonVH<RichHotDiscussFloorModel> implements View.OnClickListener {
    /**
     * Static hook read by each PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns at once, with the proxied result where it has one, and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 查看更多
     */
    private EasyTextView etvMore;
    /**
     * Row containers for ranks one to three; each is hidden on every bind and shown again only
     * when rankList has an entry for it, and each is a click target handled in onClick.
     */
    private RelativeLayout rlDiscussContent1st;
    private RelativeLayout rlDiscussContent2st;
    private RelativeLayout rlDiscussContent3st;

    /**
     * Title, count, icon and tag views per row, found once in the constructor and rewritten on
     * each bind.
     */
    private TextView tvDiscussTitle1st;

    private TextView tvDiscussTitle2st;
    private TextView tvDiscussTitle3st;
    private TextView tvDiscussCount1st;
    private TextView tvDiscussCount2st;
    private TextView tvDiscussCount3st;
    private RoundImageView imgDisCussIcon2nd;
    private RoundImageView imgDisCussIcon3rd;
    private RoundImageView imgDisCussIcon1st;

    private TextView tvDiscussTag1st;
    private TextView tvDiscussTag2nd;
    private TextView tvDiscussTag3rd;


    /**
     * Same context that is passed to the base class; used for resources, dp conversion and image
     * loading.
     */
    private Context mContext;

    /**
     * Last bound model; onClick reads its jump URLs from here, so it must be set before a row tap
     * can do anything.
     */
    private RichHotDiscussFloorModel item;

    public RichHotDiscussVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;

        etvMore = itemView.findViewById(R.id.etv_more);
        rlDiscussContent1st = itemView.findViewById(R.id.rl_discuss_content_1st);
        rlDiscussContent2st = itemView.findViewById(R.id.rl_discuss_content_2st);
        rlDiscussContent3st = itemView.findViewById(R.id.rl_discuss_content_3st);
        tvDiscussTitle1st = itemView.findViewById(R.id.tv_discuss_title_1st);
        tvDiscussTitle2st = itemView.findViewById(R.id.tv_discuss_title_2st);
        tvDiscussTitle3st = itemView.findViewById(R.id.tv_discuss_title_3st);
        tvDiscussCount1st = itemView.findViewById(R.id.tv_discuss_count_1st);
        tvDiscussCount2st = itemView.findViewById(R.id.tv_discuss_count_2st);
        tvDiscussCount3st = itemView.findViewById(R.id.tv_discuss_count_3st);
        imgDisCussIcon1st = itemView.findViewById(R.id.iv_discuss_icon_1st);
        imgDisCussIcon2nd = itemView.findViewById(R.id.iv_discuss_icon_2nd);
        imgDisCussIcon3rd = itemView.findViewById(R.id.iv_discuss_icon_3rd);

        tvDiscussTag1st = itemView.findViewById(R.id.tv_discuss_tag_1st);
        tvDiscussTag2nd = itemView.findViewById(R.id.tv_discuss_tag_2nd);
        tvDiscussTag3rd = itemView.findViewById(R.id.tv_discuss_tag_3rd);

        // One listener, this holder, serves all four views; onClick tells them apart by identity.
        etvMore.setOnClickListener(this);
        rlDiscussContent1st.setOnClickListener(this);
        rlDiscussContent2st.setOnClickListener(this);
        rlDiscussContent3st.setOnClickListener(this);
    }

    /**
     * Caps the title width so the title, its tag and the fixed pieces of the row fit across the
     * screen. The screen width loses 12 dp and 16 dp of padding on each side; a non-empty tag also
     * costs its text width at 9 dp plus 4 dp on each side and a 4 dp right gap; 10 dp of icon
     * margin and 40 dp of trailing space are always removed. Example at 3 px per dp on a 1080 px
     * screen: 1008 - 96 - 30 - 120 = 762 px with no tag; a tag whose text measures 50 px removes
     * 74 + 12 more, giving 676 px.
     */
    private void setTitleMaxWidth(TextView tv, String tag) {
        if (PatchProxy.proxy(new Object[]{tv, tag}, this, changeQuickRedirect, false, 33034, new Class[]{TextView
                .class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int max = mContext.getResources().getDisplayMetrics().widthPixels - (StringUtils.dpToPx(mContext, 12) << 1 );
        int padding = StringUtils.dpToPx(mContext, 16) << 1;

        int tagWH = 0;
        int tagRight = 0;
        if(!StringUtils.isEmpty(tag)){
            tagWH = (int)StringUtils.getTextWidth(tag, StringUtils.dpToPx(mContext, 9)) + (StringUtils.dpToPx(mContext, 4) << 1);
            tagRight = StringUtils.dpToPx(mContext, 4);
        }

        int iconMargin = StringUtils.dpToPx(mContext, 10);
        int moreWidth = StringUtils.dpToPx(mContext, 40);

        int w = max - padding - tagWH - tagRight - iconMargin -  moreWidth;
        tv.setMaxWidth( w);

    }

    /**
     * Returns without touching the views when the model or its rankList is null, so a recycled
     * holder then keeps both its old views and its old item.
     */
    @Override
    public void onBind(int position, RichHotDiscussFloorModel moudleRecommendTopicGroup) {
        if (PatchProxy.proxy(new Object[]{position, moudleRecommendTopicGroup}, this, changeQuickRedirect, false,
                33035, new Class[]{Integer.TYPE, RichHotDiscussFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        if (moudleRecommendTopicGroup == null) {
            return;
        }
        if (moudleRecommendTopicGroup.rankList == null) {
            return;
        }


        // An exposure event is logged on every bind; the message reads
        // floor=<floorType>#position=<position>#<pointInfo>.
        AppLogger.logEvent(context, 2106, 6403
                , "", "", 0,
                "floor=" + moudleRecommendTopicGroup.floorType + "#position=" + position + "#" +
                        moudleRecommendTopicGroup.pointInfo, "");

        item = moudleRecommendTopicGroup;

        // Rows and tags are reset to GONE first because the holder is reused: a list of two after
        // a list of three must not leave the third row showing, and tags are only ever switched on
        // below.
        rlDiscussContent3st.setVisibility(View.GONE);
        rlDiscussContent2st.setVisibility(View.GONE);
        rlDiscussContent1st.setVisibility(View.GONE);


        tvDiscussTag1st.setVisibility(View.GONE);
        tvDiscussTag2nd.setVisibility(View.GONE);
        tvDiscussTag3rd.setVisibility(View.GONE);

        // Rows are filled from the third down to the first; each block depends only on the list
        // size, so the order has no effect. A list of two shows rows one and two, and an empty
        // list leaves all three hidden.
        if (moudleRecommendTopicGroup.rankList.size() > 2) {
            rlDiscussContent3st.setVisibility(View.VISIBLE);
            RichHotDiscussFloorModel.RankModel moudleRecommendTopicModel =
                    moudleRecommendTopicGroup.rankList.get(2);
            if (moudleRecommendTopicModel != null) {
                tvDiscussTitle3st.setText(moudleRecommendTopicModel.title);
                tvDiscussCount3st.setText(moudleRecommendTopicModel.discussCount);
                if(!StringUtils.isEmpty(moudleRecommendTopicModel.tagInfo)){
                    tvDiscussTag3rd.setVisibility(View.VISIBLE);
                    tvDiscussTag3rd.setText(moudleRecommendTopicModel.tagInfo);
                }
                // getCurrentLayoutParams also shows or hides the count view, depending on whether
                // discussCount is empty, before the max width is applied.
                RelativeLayout.LayoutParams layoutParams = getCurrentLayoutParams(moudleRecommendTopicModel.discussCount,
                        tvDiscussTitle3st, tvDiscussCount3st);
                tvDiscussTitle3st.setLayoutParams(layoutParams);
                setTitleMaxWidth(tvDiscussTitle3st, moudleRecommendTopicModel.tagInfo);
                // Icon visibility is set in both branches, unlike the tag, so it needs no reset
                // above.
                if(!StringUtils.isEmpty(moudleRecommendTopicModel.topicImageUrl)){
                    imgDisCussIcon3rd.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(mContext, moudleRecommendTopicModel.topicImageUrl, imgDisCussIcon3rd);
                }
                else{
                    imgDisCussIcon3rd.setVisibility(View.GONE);
                }

            }


        }
        if (moudleRecommendTopicGroup.rankList.size() > 1) {
            rlDiscussContent2st.setVisibility(View.VISIBLE);
            RichHotDiscussFloorModel.RankModel moudleRecommendTopicModel =
                    moudleRecommendTopicGroup.rankList.get(1);
            tvDiscussTitle2st.setText(moudleRecommendTopicModel.title);
            tvDiscussCount2st.setText(moudleRecommendTopicModel.discussCount);
            if(!StringUtils.isEmpty(moudleRecommendTopicModel.tagInfo)){
                tvDiscussTag2nd.setVisibility(View.VISIBLE);
                tvDiscussTag2nd.setText(moudleRecommendTopicModel.tagInfo);
            }
            RelativeLayout.LayoutParams layoutParams = getCurrentLayoutParams(moudleRecommendTopicModel.discussCount,
                    tvDiscussTitle2st, tvDiscussCount2st);
            tvDiscussTitle2st.setLayoutParams(layoutParams);
            setTitleMaxWidth(tvDiscussTitle2st, moudleRecommendTopicModel.tagInfo);

            if(!StringUtils.isEmpty(moudleRecommendTopicModel.topicImageUrl)){
                imgDisCussIcon2nd.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(mContext, moudleRecommendTopicModel.topicImageUrl, imgDisCussIcon2nd);
            }else{
                imgDisCussIcon2nd.setVisibility(View.GONE);
            }
        }
        if (moudleRecommendTopicGroup.rankList.size() > 0) {
            rlDiscussContent1st.setVisibility(View.VISIBLE);
            RichHotDiscussFloorModel.RankModel moudleRecommendTopicModel =
                    moudleRecommendTopicGroup.rankList.get(0);
            tvDiscussTitle1st.setText(moudleRecommendTopicModel.title);
            tvDiscussCount1st.setText(moudleRecommendTopicModel.discussCount);

            if(!StringUtils.isEmpty(moudleRecommendTopicModel.tagInfo)){
                tvDiscussTag1st.setVisibility(View.VISIBLE);
                tvDiscussTag1st.setText(moudleRecommendTopicModel.tagInfo);
            }

            RelativeLayout.LayoutParams layoutParams = getCurrentLayoutParams(moudleRecommendTopicModel.discussCount,
                    tvDiscussTitle1st, tvDiscussCount1st);
            tvDiscussTitle1st.setLayoutParams(layoutParams);
            setTitleMaxWidth(tvDiscussTitle1st, moudleRecommendTopicModel.tagInfo);

            if(!StringUtils.isEmpty(moudleRecommendTopicModel.topicImageUrl)){
                imgDisCussIcon1st.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(mContext, moudleRecommendTopicModel.topicImageUrl, imgDisCussIcon1st);
            }else{
                imgDisCussIcon1st.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Edits and returns the title's own LayoutParams object, so the caller's setLayoutParams call
     * is what makes the view lay out again. With an empty count the title is centred vertically
     * with no margins and the count is hidden; otherwise the title is aligned to the parent top
     * with 5 dp top and 10 dp left margins and the count is shown. addRule(verb, 0) removes a
     * rule, so each branch clears the other branch's rule; without that a recycled row could carry
     * both ALIGN_PARENT_TOP and CENTER_VERTICAL.
     */
    private RelativeLayout.LayoutParams getCurrentLayoutParams(String discussCount, TextView tvDiscussTitle, TextView
            tvDiscussCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{discussCount, tvDiscussTitle, tvDiscussCount}, this,
                changeQuickRedirect, false, 33036, new Class[]{String.class, TextView.class, TextView.class},
                RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        // The cast requires the title's parent to be a RelativeLayout; any other parent type would
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvDiscussTitle.getLayoutParams();
        if (StringUtils.isEmpty(discussCount)) {
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tvDiscussCount.setVisibility(View.GONE);
        } else {
            layoutParams.topMargin = StringUtils.dpToPx(mContext, 5);
            layoutParams.leftMargin = StringUtils.dpToPx(mContext, 10);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tvDiscussCount.setVisibility(View.VISIBLE);
        }
        return layoutParams;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit path calls onClickEventExit and trackViewOnClick, keeping them paired with
        // onClickEventEnter; any new early return must do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33037, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // item stays null until the first bind that passes the null checks in onBind.
        if (null == item) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // These checks are separate ifs, but v can equal only one of the four views, so at most
        // one dispatch runs.
        if (v == etvMore) {
            UrlDispatcher.getInstance().resolveAction(context, item
                    .moreJumpUrl).dispatch();
        }

        if (v == rlDiscussContent1st) {
            // The size check keeps get(0) from throwing IndexOutOfBoundsException; the floor info
            // joins floorType, the model's pos field (not the adapter position logged in onBind),
            // the topic title and pointInfo with '#'.
            if (item.rankList != null && item.rankList.size() > 0) {
                UrlDispatcher.getInstance().resolveAction(context, item.rankList.get(0).jumpUrl).withFloorInfo("floor=" +
                        item.floorType + "#position=" + item.pos + "#topicName=" + item.rankList.get(0).title
                        + "#" + item.pointInfo).dispatch();
            }

        }
        if (v == rlDiscussContent2st) {
            if (item.rankList != null && item.rankList.size() > 1) {
                UrlDispatcher.getInstance().resolveAction(context, item.rankList.get(1).jumpUrl).withFloorInfo("floor=" +
                        item.floorType + "#position=" + item.pos + "#topicName=" + item.rankList.get(1).title
                        + "#" + item.pointInfo).dispatch();
            }


        }
        if (v == rlDiscussContent3st) {
            if (item.rankList != null && item.rankList.size() > 2) {
                UrlDispatcher.getInstance().resolveAction(context, item.rankList.get(2).jumpUrl).withFloorInfo("floor=" +
                        item.floorType + "#position=" + item.pos + "#topicName=" + item.rankList.get(2).title
                        + "#" + item.pointInfo).dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
