/*
 * A drop-down popup that lists "not interested" reasons for one floor of the discovery page.
 * Picking a reason sends the click, tagged with that floor, to the delegate's event center and
 * closes the popup. The constructor chooses which activity window to dim and builds the content
 * view. show dims that window and places the popup above or below the anchor, depending on which
 * half of the screen the anchor is in, and the dismiss listener undoes the dimming. The reason
 * list comes from the delegate's page model, and adapter.injectCallback(this) hands the popup to
 * the rows as their callback.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichNoLikeReason;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichNoLikeReasonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDiscoveryClosePopupWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private RichBaseFloorModel mRichBaseFloorModel;
    private RichDiscoveryDelegate mDiscoveryDelegate;
    private RecyclerView rvReason;
    private ImageView ivTopSign;
    private ImageView ivBottomSign;
    private int height;

    public RichDiscoveryClosePopupWindow(Context context, RichDiscoveryDelegate mDiscoveryDelegate, RichBaseFloorModel mRichBaseFloorModel) {
        super(context);
        this.mContext = context;
        this.mDiscoveryDelegate = mDiscoveryDelegate;
        this.mRichBaseFloorModel = mRichBaseFloorModel;
        // Needs the weak activity reference to still hold an activity; when that activity sits
        // inside a parent, the parent's window is the one dimmed.
        if (mDiscoveryDelegate.getmActivityWeakReference().get().getParent() != null) {
            mWindow = mDiscoveryDelegate.getmActivityWeakReference().get().getParent().getWindow();
        } else {
            mWindow = mDiscoveryDelegate.getmActivityWeakReference().get().getWindow();
        }
        height = mContext.getResources().getDisplayMetrics().heightPixels;
        initView();
    }

    /**
     * Assigned in the constructor before initView runs; show changes its alpha and dim flag, and
     * the dismiss listener restores them.
     */
    Window mWindow;

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Outside touches plus focus let a tap outside the popup or the back key close it.
        setOutsideTouchable(true);
        setFocusable(true);
        //设置ppw的宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置ppw的背景相关
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        setBackgroundDrawable(dw);
        //设置消失逻辑
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31858, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Reverses show: alpha goes back to 1 and the dim flag is cleared, whatever way
                // the popup was closed.
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.alpha = 1f;
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mWindow.setAttributes(params);
            }
        });
        //设置ppw的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.rich_ppw_close_view, null);
        rvReason = view.findViewById(R.id.rv_reason);
        ivTopSign = view.findViewById(R.id.iv_top_sign);
        ivBottomSign = view.findViewById(R.id.iv_bottom_sign);
        DDCommonAdapter<RichNoLikeReason> adapter = new DDCommonAdapter<>(mContext);
        // The rows are the page model's richNoLikeReasons list, read once when the popup is built.
        adapter.setData(mDiscoveryDelegate.getmRichDiscoveryPageModel().richNoLikeReasons);
        adapter.setModelBinder(new DefaultVHCallback<RichNoLikeReason>() {
            @Override
            public Class<?> bindVHClass(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 31859, new Class[]{int.class}, Class.class);
                if (result.isSupported) {
                    return (Class<?>) result.result;
                }
                // getItemType returns 0 for every item, so every row uses RichNoLikeReasonVH.
                if (viewType == 0)
                    return RichNoLikeReasonVH.class;
                return super.bindVHClass(viewType);
            }

            @Override
            public int getItemType(int position, RichNoLikeReason richNoLikeReason) {
                return 0;
            }

            @Override
            public Object bindModel(int viewType, RichNoLikeReason richNoLikeReason) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType,richNoLikeReason}, this, changeQuickRedirect, false, 31860, new Class[]{int.class,RichNoLikeReason.class}, Object.class);
                if(result.isSupported){
                    return result.result;
                }
                return super.bindModel(viewType, richNoLikeReason);
            }
        });
        adapter.injectCallback(this);
        rvReason.setAdapter(adapter);
        rvReason.setLayoutManager(new LinearLayoutManager(mContext));
        //设置ppw的view
        setContentView(view);
    }

    public void show(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31856, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dims the host window to 0.8 alpha with the dim-behind flag while the popup is open.
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = 0.8f;
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.setAttributes(params);

        int[] location = new int[2];
        // location[1] is the anchor's top edge in window coordinates, compared against the screen
        // height below.
        view.getLocationInWindow(location);
        // Anchor in the lower half goes up: with heightPixels 1920 the threshold is 960, so an
        // anchor at y 1200 gets the top sign and is shifted 233dp up, while one at y 400 drops
        // down normally with the bottom sign.
        if (location[1] > mContext.getResources().getDisplayMetrics().heightPixels / 2) {
            ViewUtils.showView(ivTopSign);
            ViewUtils.hideView(ivBottomSign);
            showAsDropDown(view,0, 0 - StringUtils.dp2px(mContext, 233));
        } else {

            showAsDropDown(view);
            ViewUtils.hideView(ivTopSign);
            ViewUtils.showView(ivBottomSign);
        }


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31857, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only views tagged with the Integer 40 act; any other click leaves the popup open and
        // only reaches tracking.
        if (v.getTag() != null && v.getTag() instanceof Integer && (int) v.getTag() == 40) {
            // Attaches this popup's floor under key Integer.MAX_VALUE so the event center can tell
            // which floor the reason applies to.
            v.setTag(Integer.MAX_VALUE, mRichBaseFloorModel);
            mDiscoveryDelegate.getEventCenter().onClick(v);
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
