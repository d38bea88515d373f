/*
 * Shows one book in the new-book calendar list and lets the user open it or toggle its wishlist
 * state. onBind fills the views from NewBookCalendarItemModel and remembers the model and
 * position. onClick then sends a tap either to doCollect or to the product page. doCollect picks
 * add or delete from the model's current flag and sends the matching async wishlist request. On
 * success, refreshCollectStatus updates the model flag and the icon text and shows a toast, and
 * checkActivity keeps a closed screen from being touched.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookCalendarItemModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 新书日历列表中的单本图书条目
 */
@NBSInstrumented
public class RichNewBookCalendarItemVH extends DDCommonVH<NewBookCalendarItemModel> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View mRoot;
    private ImageView mIvBookCoverImg;
    private TextView mTvBookName;
    private TextView mTvBookPublishInfo;
    Context mContext;
    private TextView mTvBookLabelOne;
    private TextView mTvBookLabelTwo;
    private TextView mTvBookSaleDate;
    /**
     * Despite the name this is a TextView, whose text switches between two string resources for
     * the collected and uncollected states.
     */
    private TextView mIvBookCollect;
    private TextView mTvBookRecommend;
    /**
     * Adapter position from the latest onBind, appended as "#position=N" to the click and wishlist
     * event tags.
     */
    private int position;

    public RichNewBookCalendarItemVH(Context context, View root) {
        super(context, root);
        mContext = context;
        mRoot = root;
        mIvBookCoverImg = (ImageView) mRoot.findViewById(R.id.iv_book_calendar);
        mTvBookName = (TextView) mRoot.findViewById(R.id.tv_book_name);
        mTvBookPublishInfo = (TextView) mRoot.findViewById(R.id.tv_book_publishInfo);
        mTvBookLabelOne = (TextView) mRoot.findViewById(R.id.tv_book_label_one);
        mTvBookLabelTwo = (TextView) mRoot.findViewById(R.id.tv_book_label_two);
        mTvBookSaleDate = (TextView) mRoot.findViewById(R.id.tv_book_sale_date);
        mIvBookCollect = (TextView) mRoot.findViewById(R.id.etv_book_collect);
        mTvBookRecommend = (TextView) mRoot.findViewById(R.id.tv_book_recommend);
        // The row and the collect button share this listener; onClick tells them apart by id and
        // by identity.
        mRoot.setOnClickListener(this);
        mIvBookCollect.setOnClickListener(this);
    }

    /**
     * Set only by onBind with non-null data; onClick returns early while it is null, so taps
     * before the first bind do nothing.
     */
    private NewBookCalendarItemModel mNewBookCalendarItemModel;

    @Override
    public void onBind(int position, NewBookCalendarItemModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33124,
                new Class[]{int.class, NewBookCalendarItemModel.class}, void.class).isSupported) {
            return;
        }
        // Stored before the null check, so even a null bind updates the position used in event
        // tags.
        this.position = position;
        // With null data nothing is reset, so a recycled holder keeps the previous book's model
        // and views.
        if (data != null) {
            mNewBookCalendarItemModel = data;
            // Each text field is written only when non-empty; an empty value leaves whatever the
            // view showed before.
            if (!StringUtils.isEmpty(data.getTitle())) {
                mTvBookName.setText(data.getTitle());

            }
            if (!StringUtils.isEmpty(data.getImgUrl())) {
                ImageLoader.getInstance().load(mContext, data.getImgUrl(), mIvBookCoverImg);
            }
            if (!StringUtils.isEmpty(data.getPublishInfo())) {
                mTvBookPublishInfo.setText(data.getPublishInfo());
            }
            if (!StringUtils.isEmpty(data.getSaleTime())) {
                mTvBookSaleDate.setText(data.getSaleTime());
            }

            //收藏状态
            if (data.isCollection()) {
                // Collected maps to icon_font_63d and uncollected to icon_font_642, the same pair
                // refreshCollectStatus uses, so both places must change together.
                mIvBookCollect.setText(mContext.getResources().getText(R.string.icon_font_63d));
            } else {
                mIvBookCollect.setText(mContext.getResources().getText(R.string.icon_font_642));
            }

            if (!StringUtils.isEmpty(data.getTags())) {
                // Only the first two comma-separated tags are shown: "new,hot,signed" shows "new"
                // and "hot". "new" or "new," (split drops trailing empty strings) shows label one
                // only and hides label two.
                String[] tags = data.getTags().split(",");
                if (tags.length > 1) {
                    ViewUtils.showView(mTvBookLabelOne);
                    mTvBookLabelOne.setText(tags[0]);
                    ViewUtils.showView(mTvBookLabelTwo);
                    mTvBookLabelTwo.setText(tags[1]);
                } else {
                    mTvBookLabelOne.setText(tags[0]);
                    ViewUtils.showView(mTvBookLabelOne);
                    ViewUtils.hideView(mTvBookLabelTwo);
                }
            } else {
                ViewUtils.hideView(mTvBookLabelOne);
                ViewUtils.hideView(mTvBookLabelTwo);
            }

            if (!StringUtils.isEmpty(data.getRecommend())) {
                ViewUtils.showView(mTvBookRecommend);
                mTvBookRecommend.setText(data.getRecommend());
                // More than one line centres the text vertically; otherwise the text ends up with
                // the TOP gravity set last.
                if (mTvBookRecommend.getLineCount() > 1) {
                    mTvBookRecommend.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    mTvBookRecommend.setGravity(Gravity.LEFT);
                    mTvBookRecommend.setGravity(Gravity.TOP);
                }
            } else {
                ViewUtils.hideView(mTvBookRecommend);
            }
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path calls onClickEventExit and trackViewOnClick after this enter call,
        // keeping both click-tracking libraries paired; any new return must do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33125, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both branches below read the model, so a click without a bound model is only tracked and
        // then dropped.
        if (v == null || mNewBookCalendarItemModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v.getId() == R.id.etv_book_collect) {
            doCollect();
        } else if (v == mRoot) {
            String eventTag = mNewBookCalendarItemModel.getOther() + "#position=" + position;
            UrlDispatcher.getInstance().resolveAction(mContext, "product://pid=" + mNewBookCalendarItemModel.getProductId()).setEventTag(eventTag).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Toggles the state: a collected book is deleted from the wishlist, an uncollected one added.
     * The model must already be bound, since it is read here before doCollect(boolean) checks for
     * null.
     */
    public void doCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33126, new Class[0], void.class).isSupported) {
            return;
        }
        if (mNewBookCalendarItemModel.isCollection()) {
            doCollect(false);
        } else {
            doCollect(true);
        }
    }

    public void doCollect(boolean add) {
        if (PatchProxy.proxy(new Object[]{(byte) (add ? 1 : 0)}, this, changeQuickRedirect, false, 33127,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Nothing is logged or sent when the context is null or its Activity is finishing.
        if (checkActivity()) return;
        if (mNewBookCalendarItemModel == null) {
            return;
        }
        //操作时不提示，回调后才提示
        final String pid = mNewBookCalendarItemModel.getProductId();
        // E.g. product 123 at position 3 gives "productId=123#position=3", used for both the add
        // and the delete event.
        String eventTag = "productId=" + pid + "#position=" + position;

        if (add) {
            AppLogger.logEvent(mContext, 2106, 5106, eventTag);
            final AddWishlistRequest2 addWishlistOperate = new AddWishlistRequest2(mContext, pid);
            // The loading UI is off; the user learns the result only through the response message
            // or the toast in refreshCollectStatus.
            addWishlistOperate.setShowLoading(false);
            addWishlistOperate.asyncRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33130, new Class[0], void.class).isSupported) {
                        return;
                    }
                    //当界面已经被关闭时，不更新 UI
                    if (checkActivity()) return;
                    // A successful response, or error code 3, marks the item collected; any other
                    // failure leaves the flag and icon unchanged.
                    if (addWishlistOperate.checkResponseAndShowMsg(mContext) || (addWishlistOperate.getErrorCode() == 3)) {
                        refreshCollectStatus(true);
                    }
                }
            });
        } else {
            AppLogger.logEvent(mContext, 2106, 5107, eventTag);
            final DeleteWishlistRequest deleteWishlistOperate = new DeleteWishlistRequest(mContext, pid);
            deleteWishlistOperate.setShowLoading(false);
            deleteWishlistOperate.asyncRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33131, new Class[0], void.class).isSupported) {
                        return;
                    }
                    // Same guard as the add path: the callback may arrive after the screen has
                    // closed.
                    if (checkActivity()) return;
                    // Only a successful delete clears the collected state; no error code is
                    // accepted as success here.
                    if (deleteWishlistOperate.checkResponseAndShowMsg()) {
                        refreshCollectStatus(false);
                    }
                }
            });
        }
    }


    /**
     * Runs from the request callbacks and keeps the model flag and the icon in step, so the next
     * doCollect() picks the opposite action.
     */
    final void refreshCollectStatus(boolean add) {
        if (PatchProxy.proxy(new Object[]{(byte) (add ? 1 : 0)}, this, changeQuickRedirect, false, 33128,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (add) {
            mNewBookCalendarItemModel.setCollection(true);
            mIvBookCollect.setText(mContext.getResources().getText(R.string.icon_font_63d));
            ToastManager.showToast("收藏成功");
        } else {
            mNewBookCalendarItemModel.setCollection(false);
            mIvBookCollect.setText(mContext.getResources().getText(R.string.icon_font_642));
            ToastManager.showToast("取消收藏");
        }
    }

    /**
     * Returns true when the UI must not be touched: a null context, or an Activity context that is
     * finishing. Any non-Activity context returns false, so it is never blocked.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33129, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (mContext == null) {
            return true;
        } else {
            return mContext instanceof Activity && ((Activity) mContext).isFinishing();
        }
    }
}
