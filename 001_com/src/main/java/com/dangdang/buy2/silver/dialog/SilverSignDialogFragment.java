/*
 * Shows a full-screen flip-card sign-in dialog: a three-column grid of reward plates, a title and
 * subtitle, and an optional banner, all taken from a SignInPage. Tapping a face-down plate sends a
 * lottery request for that plate's position. Tapping a turned plate that carries a link routes to
 * the link and closes the dialog. Both taps reach onClick because the fragment is injected into
 * the adapter as its callback. Responses go to companion callback classes that receive this
 * fragment, the request and the model. refreshSignStatus() moves every plate's state forward, and
 * sendSignRequest() sends a key and value sign request with no loading view or toast.
 */
package com.dangdang.buy2.silver.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.silver.model.RewardItem;
import com.dangdang.buy2.silver.model.RewardSection;
import com.dangdang.buy2.silver.model.SignInPage;
import com.dangdang.buy2.silver.mypoint.LotteryRequest;
import com.dangdang.buy2.silver.mypoint.SilverSignRequest;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class SilverSignDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    TextView titleView;
    TextView subTitleView;
    SignInPage signData;
    DDCommonAdapter adapter;
    /**
     * Set by the award dialog: 3 for a task award, 1 otherwise.
     */
    int awardType;
    private RecyclerView plateList;
    View.OnClickListener clickListener;
    private CustomRoundAngleImageView bannerView;

    void sendSignRequest(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 20054, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The request is not sent when the fragment has no context or its activity is finishing.
        if (mContext == null || getActivity().isFinishing()) {
            return;
        }
        SilverSignRequest request = new SilverSignRequest(mContext, key, value);
        request.setShowLoading(false);
        request.setShowToast(false);
        // Besides the request, the callback is given the signData held at send time.
        request.asyncJsonRequest(new SilverSignRequestCallback(this, request, signData));
    }

    /** Marks each plate: 1 back (not drawn), 2 flipping (drawn now), 3 front (drawn before). */
    static void refreshSignStatus(SilverSignDialogFragment dialog) {
        if (dialog.signData == null || dialog.signData.rewardItems == null) {
            return;
        }
        for (RewardItem item : dialog.signData.rewardItems) {
            // A plate that is already flipping (2) or shown (3) becomes 3. Of the rest, a chosen
            // plate becomes 2 and the others become 1. If plate A is chosen on the first pass, A
            // becomes 2 and the rest 1. If plate B is chosen on the next pass, A becomes 3, B
            // becomes 2 and the rest stay 1.
            item.state = item.state == 2 || item.state == 3 ? 3 : item.chosen ? 2 : 1;
        }
    }

    public static SilverSignDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 20052, new Class[0], SilverSignDialogFragment.class);
        if (result.isSupported) {
            return (SilverSignDialogFragment) result.result;
        }
        return new SilverSignDialogFragment();
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20053, new Class[0], void.class).isSupported) {
            return;
        }
        mView.setOnClickListener(new SilverSignDismissListener(this));
        titleView = (TextView) mView.findViewById(R.id.tv_title);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subTitleView = (TextView) mView.findViewById(R.id.tv_sub_title);
        plateList = (RecyclerView) mView.findViewById(R.id.rv_plate);
        // Up to six recycled views of view type 0 are kept in the pool, instead of the pool's
        // default limit.
        plateList.getRecycledViewPool().setMaxRecycledViews(0, 6);
        bannerView = (CustomRoundAngleImageView) mView.findViewById(R.id.civ_banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        // The banner height is 0.149 of the pixel value that dpToPx returns for 250dp. If that
        // value is 750, the height is 111.75, truncated to 111 px.
        params.height = (int) (CommonUtils.dpToPx(mContext, 250) * 0.149);
        bannerView.setLayoutParams(params);
        plateList.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new DDCommonAdapter(mContext);
        plateList.setAdapter(adapter);
        adapter.setModelBinder(new SilverSignAdapter(this));
        // Plate views carry the ids rl_plate and rl_plate_back, which onClick handles through this
        // injected callback.
        adapter.injectCallback(this);
        if (signData != null) {
            titleView.setText(signData.title);
            subTitleView.setText(signData.subtitle);
            adapter.setData(signData.rewardItems);
            // The banner is visible whenever rewardDetail exists. It only gets an image and a
            // click listener when that detail has a non-empty image URL.
            bannerView.setVisibility(signData.rewardDetail == null ? View.GONE : View.VISIBLE);
            if (signData.rewardDetail != null && !TextUtils.isEmpty(signData.rewardDetail.image)) {
                ImageLoader.getInstance().load(mContext, signData.rewardDetail.image, bannerView);
                bannerView.setOnClickListener(new SilverSignDoneListener(this));
            }
        }
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20055, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Color.parseColor("#80000000");
    }

    @Override
    public int getLayoutID() {
        return R.layout.silver_sign_dialog;
    }

    public final void setSignData(SignInPage signData) {
        this.signData = signData;
    }

    public final void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    @Override
    public void onClick(View v) {
        // Every enter call must be matched by an exit call, including on the early return taken
        // when PatchProxy handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20056, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.rl_plate: {
                // A turned plate keeps its link in the tag stored under the key Integer.MIN_VALUE.
                // A missing, non-String or empty tag makes the tap do nothing.
                if (v.getTag(Integer.MIN_VALUE) instanceof String
                        && !TextUtils.isEmpty((String) v.getTag(Integer.MIN_VALUE))) {
                    UrlDispatcher.getInstance().route(v.getContext(), (String) v.getTag(Integer.MIN_VALUE))
                            .setTrackParams("floor=签到翻牌礼券").start();
                    dismiss();
                }
                break;
            }
            case R.id.rl_plate_back: {
                // A face-down plate's plain tag must be its position as an Integer. The position
                // is logged first and then used for the draw.
                DebugLog.onEvent(v.getContext(), 1946, 7354, "", "", 0, "position=" + v.getTag());
                lottery((Integer) v.getTag());
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void lottery(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 20057, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // An empty RewardSection is handed to the request through setLottery and also passed to
        // the response callback.
        RewardSection model = new RewardSection();
        LotteryRequest request = new LotteryRequest(mContext, position);
        request.setShowLoading(false);
        // The request is sent as a POST with no loading view or toast, so any feedback to the user
        // comes from the callback.
        request.setRequestPost(true);
        request.setShowToast(false);
        request.setLottery(model);
        request.asyncRequest(new SilverSignResponseCallback(this, request, model));
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
