/*
 * Shows a floor's praise button and sends a praise request when it is tapped. onBind copies the
 * left text, right text and left color from the context model into the button, then calls
 * initEvent to attach the click handler. On a successful response the handler posts a RichEventBus
 * event for the article, marks it praised, raises the count by one and rebuilds the display data.
 * It then refreshes the button only if the holder still shows that article. Any other response
 * ends in a toast.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class RichDetailPraiseVH extends RichDetailComponentVH<RichDetailFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;

    EasyTextView etvDetailPraise;

    /**
     * Both fields are replaced on every bind; the click handler copies them at click time so that
     * a late response updates the article that was tapped.
     */
    RichDetailFloorModel richDetailFloorModel;
    RichDetailContextModel richDetailContextModel;

    private View.OnClickListener onClickListener;

    public RichDetailPraiseVH(Context context, View itemView) {
        super(context, itemView);

        this.mContext = context;
        this.view = itemView;
        etvDetailPraise = (EasyTextView) view.findViewById(R.id.etv_detail_praise);
    }

    @Override
    public void injectCallback(View.OnClickListener itemClickListener) {
        this.onClickListener = itemClickListener;
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {

        if (PatchProxy.proxy(new Object[]{position, richDetailFloorModel}, this, changeQuickRedirect, false, 32905, new Class[]{int.class, RichDetailFloorModel.class}, void.class).isSupported) {
            return;
        }
        if (richDetailFloorModel == null || richDetailFloorModel.getRichDetailContextModel() == null) {
            return;
        }
        this.richDetailFloorModel = richDetailFloorModel;
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        // The display values are already prepared on the context model; this holder only copies
        // them into the button.
        etvDetailPraise.setLeftText((CharSequence) richDetailContextModel.praiseLeftString);
        etvDetailPraise.setRightText((CharSequence) richDetailContextModel.praiseRightString);
        etvDetailPraise.setLeftTextColor(richDetailContextModel.praiseLeftColor);
        initEvent();
    }

    /**
     * 功能概要:点赞事件
     *
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32906, new Class[0], void.class).isSupported) {
            return;
        }

        // A new listener is set on every bind, and it reads the fields only when clicked.
        etvDetailPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32907, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                AppLogger.logEvent(mContext, 2107, 7123, "", "", 0, "pageType=" + getPageType() + "#articleId=" + richDetailFloorModel.getDetailId(), "");
                final RichDetailFloorModel clickedFloorModel = richDetailFloorModel;
                final RichDetailContextModel clickedContextModel = richDetailContextModel;
                // The request carries the article id from getDetailId and an empty second
                // argument; loading and toast are off so the callback decides what to show.
                final SetHelpfulRequest2 praiseOperate = new SetHelpfulRequest2(mContext, clickedFloorModel.getDetailId(), "");
                praiseOperate.setShowLoading(false);
                praiseOperate.setShowToast(false);
                praiseOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                    @Override
                    public void callBack() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32908, new Class[0], void.class).isSupported) {
                            return;
                        }

                        // With no mContext nothing can be shown, so the response is dropped and
                        // the model is left unchanged.
                        if (null == mContext) {
                            return;
                        }
                        if (praiseOperate.getErrorCode() == 0) {
                            // Posts event type 2 for this article id before the local model is
                            // updated.
                            EventBus.getDefault().post(new RichEventBus(2).setArticleId(clickedFloorModel.getDetailId()));
                            clickedContextModel.setIsPraised("1");
                            // An empty or null count becomes 1; otherwise it must be a decimal
                            // integer, so 41 becomes 42, and any other text makes parseInt throw
                            // NumberFormatException.
                            if (TextUtils.isEmpty(clickedContextModel.praiseCount)) {
                                clickedContextModel.setPraiseCount("1");
                            } else {
                                clickedContextModel.setPraiseCount((Integer.parseInt(clickedContextModel.praiseCount) + 1) + "");
                            }
                            clickedContextModel.setPraiseData(mContext);
                            // Refreshes the button only when the holder still shows the clicked
                            // article; a holder rebound to another floor keeps that floor's
                            // display.
                            if (clickedContextModel == richDetailContextModel) {
                                etvDetailPraise.setLeftText((CharSequence) clickedContextModel.praiseLeftString);
                                etvDetailPraise.setRightText((CharSequence) clickedContextModel.praiseRightString);
                                etvDetailPraise.setLeftTextColor(clickedContextModel.praiseLeftColor);
                            }
                        } else if (praiseOperate.getErrorCode() == 123012) { // 123012 已经点赞过
                            ToastManager.with(mContext).show("已经收到您的赞了哦");
                        } else {
                            ToastManager.with(mContext).show(praiseOperate.getErrorMsg());
                        }
                    }
                });
            }
        });
    }




}
