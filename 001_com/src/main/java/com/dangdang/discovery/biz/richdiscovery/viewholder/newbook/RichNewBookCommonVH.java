/*
 * Base for a floor made of a title, a "more" link and a horizontal RecyclerView of items. The
 * constructor finds the views, sets a horizontal LinearLayoutManager and item spacing, and builds
 * a DDCommonAdapter from the factory and binder that subclasses return from two abstract methods.
 * bindComponent attaches exposure logging, sets the title from the parent frame model, saves the
 * more action, and fills the adapter or hides the whole floor. A click on the more link dispatches
 * the saved action with the floor type and name as pageFrom.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookFloorItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.utils.RecyclerViewExposeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public abstract class RichNewBookCommonVH extends BaseComponentVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;
    private View root;
    private RecyclerView recyclerView;
    private TextView tvTitle;
    private EasyTextView etvMore;
    protected DDCommonAdapter adapter;
    /**
     * Replaced on every bind, so the link always belongs to the current component; onClick does
     * nothing when it is empty.
     */
    private String toMore; //更多跳转
    int dp9;

    public RichNewBookCommonVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        root = itemView;
        mContext = context;
        dp9 = StringUtils.dpToPx(mContext,9);
        recyclerView = root.findViewById(R.id.rv_item);
        tvTitle = root.findViewById(R.id.tv_floor_title);
        etvMore = root.findViewById(R.id.etv_more);
        etvMore.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new DDCommonAdapter(context);
        // These hooks run inside the base constructor, before any subclass field is assigned, so
        // their implementations must not read subclass state.
        if (getDDVHFactory() != null) {
            adapter.addFactory(getDDVHFactory());
        }
        if (getModerBinder() != null) {
            adapter.setModelBinder(getModerBinder());
        }

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                // Only the first item gets a left inset, and every item gets dp9 on the right:
                // with dp9 at 18px the row starts 18px in, items sit 18px apart, and the last one
                // ends 18px from the content end.
                if (position == 0){
                        outRect.left = dp9;
                }else {
                    outRect.left = 0;
                }
                outRect.right = dp9;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * RecyclerView曝光监听
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void floorExpose(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33109, new Class[0], void.class).isSupported) {
            return;
        }
        if (recyclerView != null){
            RecyclerViewExposeHelper mExposeHelper = new RecyclerViewExposeHelper(recyclerView);
            if (recyclerView != null) {
                // Visible items are routed to visiableExpose, and scroll direction changes are
                // logged; hiding an item logs nothing.
                mExposeHelper.setExposeListener(new RecyclerViewExposeHelper.ExposeListener() {
                    @Override
                    public void onItemViewVisible(int position) {
                        visiableExpose(position);
                    }

                    @Override
                    public void onItemViewInvisible(int position, long screenTime) {
                    }

                    @Override
                    public void onViewScrollDirection(String direction) {
                        // Builds "page=NewBook#floorType =<type>#floorName=<name>#<direction>", or
                        // just "page=NewBook#<direction>" when no parent model is bound.
                        String param = "";
                        if (mParentModel != null){
                            param = "page=NewBook#floorType =" + mParentModel.floorType + "#floorName=" + mParentModel.floorName ;
                        } else {
                            param = "page=NewBook";
                        }
                        param += ("#" + direction);
                        AppLogger.logEvent(mContext, 2106, 7201, param);

                    }
                });
            }
        }
    }

    final void visiableExpose(int position){
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33110, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // A missing adapter or empty data logs nothing. Otherwise the item at position is read as
        // a floor item, and its other text is appended straight after "position=3" with no
        // separator.
        if (adapter != null){
            List list = adapter.getData();
            if (!ListUtils.isEmpty(list)){
                String param = "position=" + position;
                BaseNewBookModel model = (BaseNewBookModel)list.get(position);
                if (model != null){
                    BaseNewBookFloorItemModel bean = (BaseNewBookFloorItemModel)model;
                    if (bean != null){
                        String other = bean.getOther();
                        if (!StringUtils.isEmpty(other)){
                            param += other;
                        }
                    }
                }

                AppLogger.logEvent(mContext, 2106, 6403, param);
            }
        }
    }

    /**
     * Frame model of the last bind. It supplies the floor name and type for the title, the scroll
     * log and the more-link pageFrom, and may be null.
     */
    NewBookFrameModel mParentModel;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void bindComponent(@NonNull NewBookComponentModel componentModel) {
        if (PatchProxy.proxy(new Object[]{componentModel}, this, changeQuickRedirect, false, 33111,
                new Class[]{NewBookComponentModel.class}, void.class).isSupported) {
            return;
        }
        if (componentModel != null) {
            // Set up before mParentModel is assigned below; the listener reads that field only
            // when an event fires, so it sees this bind's value.
            floorExpose();
            mParentModel = componentModel.getParentModel();
            if (mParentModel != null){
                String floorNameTitle = mParentModel.floorName;
                // An empty floor name keeps whatever title the view already shows, which may come
                // from an earlier bind of this recycled holder.
                if (!StringUtils.isEmpty(floorNameTitle)) {
                    tvTitle.setText(floorNameTitle);
                }
            }
            toMore = componentModel.getMoreActionDict();
            List<BaseNewBookModel> contentList = componentModel.getContentList();
            // A non-empty list shows the floor and replaces the adapter data. Otherwise the whole
            // root is hidden and the adapter keeps its previous data.
            if (!StringUtils.isEmpty(contentList)) {
                ViewUtils.show(root);
                adapter.setData(contentList);
            }else {
                ViewUtils.hide(root);
            }
        }else {
            // 没有数据时隐藏楼层
            ViewUtils.hide(root);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter call is matched by an exit and a click report on both return
        // paths, including the patched one.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33112, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == etvMore){
            if (!StringUtils.isEmpty(toMore)){
                String param = "";
                if (mParentModel != null){
                    // pageFrom becomes "floorType=<type>#floorName=<name>", or stays empty when no
                    // parent model is bound.
                    param = "floorType=" + mParentModel.floorType + "#floorName=" + mParentModel.floorName ;
                }
                onPageAction(toMore, "", param);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called from the constructor; a null return skips addFactory, and the binder hook below is
     * handled the same way with setModelBinder.
     */
    public abstract VHFactory getDDVHFactory();

    public abstract ItemBinder getModerBinder();

}
