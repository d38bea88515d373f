/*
 * Binds a book-list floor model into a card that shows the author, a certification badge, the read
 * count, the list title, the book count and a three-column grid of books. The constructor looks up
 * the views and hands the adapter the bookList instance, and onBind refills that same list for
 * each model, so the adapter sees new books without being replaced. onBind also stores the model
 * in a field, which onClick uses to mark the floor read when a book is tapped. Card and
 * close-button clicks go to the inherited onClickListener, after the data it may need is stored in
 * view tags.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryNewBooklistAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookListFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryBookModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RichRecommendBookListVH extends DDCommonVH<RichBookListFloorModel> implements View.OnClickListener {

    /**
     * Compared with the clicked view's tag in onClick. Only a tag equal to 1 marks the floor as
     * read and grays the title.
     */
    public static final int BOOK_EVENT = 1;
    /**
     * Checked at the start of each method. When the proxy reports the call as supported, the
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView etvClose;
    TextView tvTitle;
    private TextView tvPtvReadTime, tvPress, tvBookNum;
    private RecyclerView rvBook;
    private CircleImageView civHeadView;
    private ImageView imgTitleUserCertified;
    private RichDiscoveryNewBooklistAdapter richDiscoveryNewBooklistAdapter;
    /**
     * Created once and passed to the adapter in initView. onBind clears and refills it in place,
     * because the adapter keeps this reference.
     */
    private List<RichDiscoveryBookModel> bookList = new ArrayList<>();
    private Context mContext;
    private View view;

    /**
     * Last model bound; onClick reads it to set isReaded.
     */
    private RichBookListFloorModel richBookListFloorModel;

    public RichRecommendBookListVH(Context context, View view) {
        super(context, view);
        mContext = context;
        this.view = view;
        // initView runs only after mContext and view are assigned, since it reads both.
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33045, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no root view nothing is looked up, and the adapter is never created.
        if (view == null) {
            return;
        }

        etvClose = view.findViewById(R.id.etv_close);
        tvPtvReadTime = view.findViewById(R.id.tv_read_time);
        tvPress = view.findViewById(R.id.tv_press);
        rvBook = view.findViewById(R.id.rv_book);

        civHeadView = view.findViewById(R.id.civ_head_view);
        // Three columns, so six books lay out as two rows of three.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        richDiscoveryNewBooklistAdapter = new RichDiscoveryNewBooklistAdapter(mContext, bookList);
        rvBook.setAdapter(richDiscoveryNewBooklistAdapter);
        rvBook.setLayoutManager(manager);
        tvTitle = view.findViewById(R.id.tv_title);
        tvBookNum = view.findViewById(R.id.tv_book_num);
        // Gives the book count a pale rounded background; the 9dp radius is converted to pixels
        // for the screen density.
        ShapeBuilder.create().solidColor(Color.parseColor("#f9f4ed")).cornerRadius(DensityUtils.dip2px(context, 9)).into(tvBookNum);
        imgTitleUserCertified = view.findViewById(R.id.img_title_user_certified);

    }


    /**
     * Refreshes every view from the model. It then rewires the card and close-button listeners,
     * because holders are reused for different positions.
     */
    @Override
    public void onBind(final int position, final RichBookListFloorModel richBookListFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, richBookListFloorModel}, this, changeQuickRedirect, false, 33046, new Class[]{Integer.TYPE, RichBookListFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (richBookListFloorModel == null) return;
        this.richBookListFloorModel = richBookListFloorModel;
        // Logs the exposure with a point string of the form
        // floor=...#title=...#position=...#articleId=...#pointInfo.
        AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor=" + richBookListFloorModel.floorType + "#title=" + richBookListFloorModel.floorTitle + "#position=" + position + "#articleId=" + richBookListFloorModel.floorContentId + "#" + richBookListFloorModel.pointInfo, "");

        if (StringUtils.isEmpty(richBookListFloorModel.authorName)) {
            ViewUtils.hide(tvPress);
        } else {
            ViewUtils.show(tvPress);
            // When isAttention is set, the author name gets the prefix "已关注 · ".
            tvPress.setText(richBookListFloorModel.isAttention ? "已关注 · " + richBookListFloorModel.authorName : richBookListFloorModel.authorName);
        }
        CertifiedInfoModel certifiedModel = this.richBookListFloorModel.certifiedModel;
        // With no certifiedModel the badge is hidden. A certified type other than 0 or 1 makes it
        // visible without loading a new image.
        if (certifiedModel != null) {
            if (this.richBookListFloorModel.certifiedModel.isCertified) {
                imgTitleUserCertified.setVisibility(View.VISIBLE);
                int certifiedType = this.richBookListFloorModel.certifiedModel.certifiedType;
                if (certifiedType == 0) {
                    ImageLoader.getInstance().loadResource(mContext, R.drawable.user_certified_v_icon, imgTitleUserCertified);
                } else if (certifiedType == 1) {
                    ImageLoader.getInstance().loadResource(mContext, R.drawable.company_certified_v_icon, imgTitleUserCertified);
                }
            } else {
                imgTitleUserCertified.setVisibility(View.GONE);
            }
        } else {
            imgTitleUserCertified.setVisibility(View.GONE);
        }
        // Registers this holder as the adapter's click listener, so views the adapter forwards
        // reach onClick below.
        richDiscoveryNewBooklistAdapter.setOnClickListener(this);
        // An empty readNum hides the read-count view with GONE.
        ViewUtils.setTextOrHide(tvPtvReadTime, richBookListFloorModel.readNum, View.GONE);
        // On a tablet the close button is hidden whatever isCanClose says.
        if (StringUtils.isPad(context)) {
            etvClose.setVisibility(View.GONE);
        } else {
            ViewUtils.setVisibility(etvClose, richBookListFloorModel.isCanClose ? View.VISIBLE : View.GONE);
        }
        tvTitle.setText(richBookListFloorModel.bookListTitle);
        tvBookNum.setText(richBookListFloorModel.bookListNum);

        // If the model has no book list, bookList is cleared, so the grid shows no books.
        if (richDiscoveryNewBooklistAdapter != null && bookList != null) {
            bookList.clear();
            if (richBookListFloorModel.bookList != null) {
                bookList.addAll(richBookListFloorModel.bookList);
            }
            // The jump URL is set before notifyDataSetChanged, so the rebound items pick up the
            // new URL.
            richDiscoveryNewBooklistAdapter.setContentJumpUrl(richBookListFloorModel.contentJumpUrl);
            richDiscoveryNewBooklistAdapter.notifyDataSetChanged();
        }


        // The close button carries tag 30, the model under key Integer.MIN_VALUE and the position
        // under rich_position, for the shared onClickListener to read.
        etvClose.setTag(30);
        etvClose.setTag(Integer.MIN_VALUE, richBookListFloorModel);
        etvClose.setTag(R.id.rich_position, position);
        etvClose.setOnClickListener(onClickListener);

        // The root view carries tag 31, the point string (the logged one without position) under
        // Integer.MAX_VALUE, and the jump URL under Integer.MIN_VALUE.
        view.setTag(31);
        view.setTag(Integer.MAX_VALUE, "floor=" + richBookListFloorModel.floorType + "#title=" + richBookListFloorModel.floorTitle + "#articleId=" + richBookListFloorModel.floorContentId + "#" + richBookListFloorModel.pointInfo);
        view.setTag(Integer.MIN_VALUE, richBookListFloorModel.contentJumpUrl);

        // Read floors get a gray title (#999999) and unread ones a dark title (#333333).
        tvTitle.setTextColor(Color.parseColor(richBookListFloorModel.isReaded ? "#999999" : "#333333"));


        // A card click marks the model read before forwarding, then grays the title at once
        // instead of waiting for a rebind.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View mView) {
                NBSActionInstrumentation.onClickEventEnter(mView, this);
                // The exit and tracking calls also run on the patched path, so every enter call is
                // paired with an exit.
                if (PatchProxy.proxy(new Object[]{mView}, this, changeQuickRedirect, false, 33048, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(mView);
                    return;
                }
                richBookListFloorModel.isReaded = true;
                onClickListener.onClick(mView);
                tvTitle.setTextColor(Color.parseColor("#999999"));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(mView);
            }
        });
        ImageLoader.getInstance().load(context, richBookListFloorModel.authorAvatar, civHeadView);
    }

    /**
     * Receives the clicks that the adapter forwards. Only views whose tag is BOOK_EVENT change
     * state.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33047, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Expects an Integer tag on the clicked view; a tag of 1 updates the stored model and the
        // title color.
        if (((Integer) view.getTag()).intValue() == BOOK_EVENT) {
            richBookListFloorModel.isReaded = true;
            tvTitle.setTextColor(Color.parseColor("#999999"));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
