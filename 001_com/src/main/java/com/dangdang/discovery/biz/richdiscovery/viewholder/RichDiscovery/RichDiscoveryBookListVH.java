/*
 * Binds one book-list floor of a rich discovery feed: an author header, a title, a book count and
 * a three-column grid of books. The constructor stores the context and item view and then calls
 * initView, which looks up the views and attaches the grid adapter to the bookList field. onBind
 * must run afterwards: it writes to those views, copies the floor's books into that same list and
 * finishes with initEvent. initEvent tags the close button, avatar, follow button and whole item
 * with a number, the floor model or a jump URL, a log string or the position, and routes their
 * clicks to the inherited onClickListener. Titles of read floors are drawn in grey #707070 instead
 * of #333333.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryNewBooklistAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookListFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryBookModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Discription:图书列表
 **/
@NBSInstrumented
public class RichDiscoveryBookListVH extends DDCommonVH<RichBookListFloorModel> implements View.OnClickListener{

    /**
     * Passed to PatchProxy at the top of each method of this class; when the proxy reports the
     * call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View view;
    private Context mContext;
    private EasyTextView etvClose;
    private EasyTextView tvAttention;
    private CircleImageView ivHead;
    private TextView tvHeadTitle;
    private TextView tvHeadName;
    private ImageView ivAuth;
    private RecyclerView rvBook;

    TextView tvTitle;
    private TextView tvBookNum;

    /** 数据源 */
    private List<RichDiscoveryBookModel> bookList = new ArrayList<>();

    private RichDiscoveryNewBooklistAdapter richDiscoveryNewBooklistAdapter;

    /**
     * Floor from the latest onBind; initEvent and both click handlers read it, and clicks set its
     * isReaded flag.
     */
    RichBookListFloorModel richBookListFloorModel;

    public RichDiscoveryBookListVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        view = itemView;

        // Views must be looked up here, because onBind and initEvent use these fields without null
        // checks.
        initView();
    }

    /**
     * Discription:初始化View
     **/
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32982, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without an item view there is nothing to look up, so every view field stays null.
        if (view == null) {
            return ;
        }

        //头布局
        View headView = view.findViewById(R.id.il_head_view);

        ivHead = (CircleImageView) headView.findViewById(R.id.iv_head);
        tvAttention = (EasyTextView) headView.findViewById(R.id.tv_attention);
        tvHeadName = (TextView) headView.findViewById(R.id.tv_head_name);
        ivAuth = (ImageView) headView.findViewById(R.id.iv_auth);
        tvHeadTitle = (TextView) headView.findViewById(R.id.tv_head_title);
        etvClose = (EasyTextView) headView.findViewById(R.id.etv_close);

        rvBook = (RecyclerView) view.findViewById(R.id.rv_book);
        // Three books per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        richDiscoveryNewBooklistAdapter = new RichDiscoveryNewBooklistAdapter(mContext, bookList);

        // The adapter is built once over the still-empty bookList; onBind later fills that list
        // and notifies the adapter.
        rvBook.setAdapter(richDiscoveryNewBooklistAdapter);
        rvBook.setLayoutManager(mLayoutManager);


        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvBookNum = (TextView) view.findViewById(R.id.tv_book_num);

    }

    @Override
    public void onBind(int position, RichBookListFloorModel richBookListFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richBookListFloorModel}, this, changeQuickRedirect, false, 32983, new Class[]{Integer.TYPE, RichBookListFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null floor leaves the views showing whatever an earlier bind put there.
        if (richBookListFloorModel == null) return;

        // Logs event ids 2106 and 6403 with a '#'-separated string; for floorType 3, floorTitle T,
        // position 5, floorContentId 88 and pointInfo p it reads
        // floor=3#title=T#position=5#articleId=88#p.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0,
                "floor=" + richBookListFloorModel.floorType + "#title=" + richBookListFloorModel.floorTitle
                        + "#position=" + position + "#articleId=" + richBookListFloorModel.floorContentId + "#" + richBookListFloorModel.pointInfo, "");

        this.richBookListFloorModel = richBookListFloorModel;
        tvBookNum.setText(this.richBookListFloorModel.bookListNum);

        //是否显示关注
        ViewUtils.setVisibility(tvAttention, richBookListFloorModel.isAttention?View.GONE:View.VISIBLE);
        ViewUtils.setTextWithVisibility(tvHeadName, richBookListFloorModel.authorName, View.GONE);
        // The header view tvHeadTitle is filled from releaseTime, while the floor's bookListTitle
        // goes to tvTitle.
        ViewUtils.setTextWithVisibility(tvHeadTitle, richBookListFloorModel.releaseTime, View.GONE);
        ViewUtils.setTextWithVisibility(tvTitle, richBookListFloorModel.bookListTitle, View.GONE);
        ViewUtils.setImageWithVisibility(ivAuth, richBookListFloorModel.authorAuthIcon, View.GONE);

        //是否显示关闭按钮
        ViewUtils.setVisibility(etvClose, richBookListFloorModel.isCanClose?View.VISIBLE:View.GONE);

        // The holder itself receives clicks from grid items; see onClick below for the tag it
        // reacts to.
        richDiscoveryNewBooklistAdapter.setOnClickListener(this);

        ImageLoader.getInstance().load(mContext, this.richBookListFloorModel.authorAvatar, ivHead);

        // Books are copied only when the floor has a list; a floor with a null bookList leaves the
        // previous books and jump URL in the grid.
        if (richDiscoveryNewBooklistAdapter != null && bookList != null) {
            if (this.richBookListFloorModel.bookList != null) {
                bookList.clear();
                bookList.addAll(this.richBookListFloorModel.bookList);
                richDiscoveryNewBooklistAdapter.setContentJumpUrl(this.richBookListFloorModel.contentJumpUrl);
                richDiscoveryNewBooklistAdapter.notifyDataSetChanged();
            }
        }

        // Tags and listeners depend on the model just stored in the field, so this runs last.
        initEvent(position);
    }

    /**
     * Discription:添加事件
     **/
    private void initEvent(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32984, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Tags and listeners are reset on every bind so they hold the current floor and position,
        // not those of an earlier item this holder showed.
        if (richBookListFloorModel == null) return;

        //关闭按钮
        etvClose.setTag(30);
        // Close button: 30 as the plain tag, the whole floor model under key Integer.MIN_VALUE and
        // the adapter position under R.id.rich_position.
        etvClose.setTag(Integer.MIN_VALUE, richBookListFloorModel);
        etvClose.setTag(R.id.rich_position, position);
        etvClose.setOnClickListener(onClickListener);

        //点击头像跳转
        ivHead.setTag(R.id.tag_rich_img, 26);
        // Avatar: 26 under R.id.tag_rich_img, the log string (same format as in onBind but without
        // position) under Integer.MAX_VALUE and the author's jump URL under Integer.MIN_VALUE.
        ivHead.setTag(Integer.MAX_VALUE, "floor=" + richBookListFloorModel.floorType + "#title=" + richBookListFloorModel.floorTitle
                + "#articleId=" + richBookListFloorModel.floorContentId + "#" + richBookListFloorModel.pointInfo);
        ivHead.setTag(Integer.MIN_VALUE, richBookListFloorModel.authorJumpUrl);
        ivHead.setOnClickListener(onClickListener);

        //点击关注
        tvAttention.setTag(27);
        // The follow button mirrors the close button's tags, with 27 as its plain tag.
        tvAttention.setTag(Integer.MIN_VALUE, richBookListFloorModel);
        tvAttention.setTag(R.id.rich_position, position);
        tvAttention.setOnClickListener(onClickListener);

        // Whole item: 31 as the plain tag, the log string, and the floor's contentJumpUrl, the
        // same URL the grid adapter received.
        view.setTag(31);
        view.setTag(Integer.MAX_VALUE, "floor=" + richBookListFloorModel.floorType + "#title=" + richBookListFloorModel.floorTitle
                + "#articleId=" + richBookListFloorModel.floorContentId + "#" + richBookListFloorModel.pointInfo);
        view.setTag(Integer.MIN_VALUE, richBookListFloorModel.contentJumpUrl);

        // Restores the read state on rebind, since the holder may have shown a different floor
        // before.
        tvTitle.setTextColor(Color.parseColor(richBookListFloorModel.isReaded ? "#707070" : "#333333"));

        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32986, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Marked read before delegating, so the flag is already set when the inherited
                // listener handles the click; the title is greyed at once without waiting for a
                // rebind.
                richBookListFloorModel.isReaded = true;
                onClickListener.onClick(view);

                tvTitle.setTextColor(Color.parseColor("#707070"));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every exit path, including the patched early return, calls onClickEventExit and
        // trackViewOnClick to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32985, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Only a clicked view whose plain tag equals 1 marks the floor read and greys the title;
        // clicks with other tags just reach the tracking calls.
        if ((Integer) view.getTag() == 1) {

            richBookListFloorModel.isReaded = true;
            tvTitle.setTextColor(Color.parseColor("#707070"));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
