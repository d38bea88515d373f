/*
 * Shows a live channel's shop panel with the shop name, avatar, a follow button and up to three
 * products in a grid. newInstance stores the dialog data under "data". init unpacks the products,
 * channel and channel id, logs an exposure event, binds the views and slides the bottom panel up.
 * Tapping close or the backdrop dismisses at once. "More" opens the shop through UrlDispatcher,
 * and follow logs an event and sends a CollectShopRequest whose result goes to
 * CollectCallbackHandler.
 */
package com.dangdang.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.live.R;
import com.dangdang.live.request.CollectShopRequest;
import com.dangdang.live.url.LiveViewUtils;
import com.dangdang.live.model.DDLiveDialogData;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.model.LiveChannelEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class DDLiveCollectDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    TextView attentionView;
    /**
     * 商品列表数据
     */
    private List<DDLiveProductEntity> productEntities;
    LiveChannelEntity channelEntity;
    private String channelId;
    /**
     * Created with this fragment when the fragment is constructed; init adds it to the product
     * adapter so it builds the product rows.
     */
    private VHFactory adapterFactory = new ShopProductVHCreator(this);

    public static DDLiveCollectDialogFragment newInstance(DDLiveDialogData data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, patchRedirect, true, 35199, new Class[]{DDLiveDialogData.class}, DDLiveCollectDialogFragment.class);
        if (result.isSupported) {
            return (DDLiveCollectDialogFragment) result.result;
        } else {
            DDLiveCollectDialogFragment fragment = new DDLiveCollectDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("data", data);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35200, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
        }
    }


    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35201, new Class[0], Integer.TYPE);
        if (!result.isSupported) {
            return Color.parseColor("#33000000");
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35202, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A click on the close button or on the root view dismisses directly; any other view is
        // routed by id to "more" or follow.
        if (v.getId() != R.id.etv_close && v != mView) {
            if (v.getId() == R.id.etv_more) {
                if (channelEntity != null) {
                    String data = "ddshop://id=" + channelEntity.ddShopId;
                    UrlDispatcher.getInstance().resolveAction(mContext, data).execute();
                }
            } else if (v.getId() == R.id.etv_att) {
                AppLogger.logEvent(mContext, 21003, 6587);
                // The request uses the channel's shop id and shop kind, hides its own toast, shows
                // a loading indicator and hands the response to a handler that holds this fragment
                // and the request.
                CollectShopRequest request = new CollectShopRequest(mContext, channelEntity.getShopId(), channelEntity.isDDShop());
                request.setShowToast(false);
                request.setShowLoading(true);
                request.asyncJsonRequest(new CollectCallbackHandler(this, request));
            }
        } else {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_collect_view;
    }

    @Override
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35203, new Class[0], Void.TYPE).isSupported) {
            if (getArguments() != null) {
                // Products, channel and channel id stay null when the arguments or the data are
                // missing, and the later null checks cover that case.
                DDLiveDialogData data = (DDLiveDialogData) getArguments().getSerializable("data");
                if (data != null) {
                    productEntities = data.getDdLiveProductEntities();
                    channelEntity = data.getLiveChannelEntity();
                    channelId = data.getmChannelId();
                }
            }
            if (channelEntity != null) {
                // The event is logged only when a channel exists, with an extra string of the form
                // "liveDetailId=<channelId>#userId=<broadcasterId>".
                AppLogger.logEvent(mContext, 21003, 24021, "", "", 0, "liveDetailId=" + channelId + "#userId=" + channelEntity.broadcasterId);
            }
            ((TextView) mView.findViewById(R.id.etv_close)).setOnClickListener(this);
            TextView shopNameTv = (TextView) mView.findViewById(R.id.tv_shop_name);
            CircleImageView iconView = (CircleImageView) mView.findViewById(R.id.civ_shop_head);
            attentionView = (TextView) mView.findViewById(R.id.etv_att);
            ((EasyTextView) mView.findViewById(R.id.etv_more)).setOnClickListener(this);

            RecyclerView productListView = (RecyclerView) mView.findViewById(R.id.rv_product);
            // the span count must be at least 1
            int spanCount = productEntities == null || productEntities.isEmpty() ? 1 : Math.min(productEntities.size(), 3);
            // One column per shown product, so two products sit side by side in two columns.
            productListView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // The adapter has no preset data; rows come from the factory added here and the items
            // set below.
            DDCommonAdapter adapter = new DDCommonAdapter<>(mContext);
            adapter.addFactory(adapterFactory);
            productListView.setAdapter(adapter);

            View bottomView = mView.findViewById(R.id.fl_bottom);
            mView.setOnClickListener(this);
            if (channelEntity != null) {
                shopNameTv.setText(channelEntity.ddShopName);
                ImageLoader.getInstance().load(mContext, channelEntity.broadcasterPic, iconView);
                // An isAttention of 0 selects attent_live, and any other value selects
                // attente_live.
                attentionView.setBackgroundResource(channelEntity.isAttention == 0 ? R.drawable.attent_live : R.drawable.attente_live);
            }
            if (productEntities != null) {
                // Lists of three or fewer go in whole; longer lists add only items 0 to 2, so five
                // products show three items in min(5, 3) = 3 columns.
                if (productEntities.size() <= 3) {
                    adapter.setData(productEntities);
                } else {
                    adapter.add(productEntities.get(0));
                    adapter.add(productEntities.get(1));
                    adapter.add(productEntities.get(2));
                }
            }
            attentionView.setOnClickListener(this);
            // Only the bottom panel slides up, and no listener is passed, so this animation does
            // not trigger onAnimationEnd here.
            LiveViewUtils.slideUp(bottomView);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 35204, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // Allowing state loss lets the dismiss run after the fragment state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
