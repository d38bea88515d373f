/*
 * Binds the "want to read" floor of a rich detail page. onBind copies the book name, the author
 * and the button's background and two texts from the floor's context model, then initEvent wires
 * up the button and the root view. Tapping the button runs wantRead, which logs an event and sends
 * a request that flips the want-read state. On success it flips the shared context model and
 * refreshes the button. injectCallback must run before onBind, or the root view gets a null click
 * listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RichDetailWantReadVH，想读
 */
public class RichDetailWantReadVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvBookName;
    private TextView tvBookAuthor;
    EasyTextView etvWantRead;
    /**
     * Outer click handler stored by injectCallback. initEvent reads it at bind time, not at click
     * time, when it attaches it to the root view.
     */
    private View.OnClickListener onClickListener;
    /**
     * Context model from the latest bind. wantRead reads it, and the request callback compares
     * against it to tell whether the holder was rebound meanwhile.
     */
    RichDetailContextModel richDetailContextModel;
    private View view;

    public RichDetailWantReadVH(Context mContext, View mRootView) {
        super(mContext, mRootView);
        view = mRootView;
        tvBookName = view.findViewById(R.id.tv_book_name);
        tvBookAuthor = view.findViewById(R.id.tv_book_author);
        etvWantRead = view.findViewById(R.id.etv_want_read);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel model) {
        // A Robust patch that handles the call replaces this body. A null model also returns
        // before any view is touched.
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 32920, new Class[]{Integer.TYPE, RichDetailFloorModel.class}, Void.TYPE).isSupported || model == null) {
            return;
        }
        richDetailContextModel = model.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }
        tvBookName.setText(richDetailContextModel.bookName);
        tvBookAuthor.setText(richDetailContextModel.bookAuthor);
        etvWantRead.setBackgroundResource(richDetailContextModel.wantReadBackground);
        // The button's look comes from model fields that setWantReadData recomputes after a
        // toggle, so binding only copies them.
        etvWantRead.setLeftText(richDetailContextModel.wantReadLeftString).setRightText(richDetailContextModel.wantReadRightString).apply();
        initEvent(model);
    }

    private void initEvent(RichDetailFloorModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32921, new Class[]{RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        etvWantRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32923, new Class[]{View.class}, Void.TYPE).isSupported) {
                    wantRead();
                }
            }
        });
        view.setTag(Integer.MIN_VALUE, "product://pid=" + richDetailContextModel.bookProductId);
        view.setTag(Integer.MAX_VALUE, "pageType=" + getPageType() + "#articleId=" + model.getDetailId() + "#productId=" + richDetailContextModel.bookProductId);
        view.setTag(22);
        view.setOnClickListener(onClickListener);
    }

    final void wantRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 想读打点参数：floor#attentionId#type
        String eventParam = "floor=" + richDetailContextModel.floorType +
                "#attentionId=" + richDetailContextModel.authorId +
                "#type=" + (richDetailContextModel.isWantRead ? "取消想读" : "想读");
        // The type part records the action about to happen. With isWantRead false, floorType f and
        // authorId 7, the string is "floor=f#attentionId=7#type=想读". Logging comes before the
        // null-context check, so it runs even when no request is sent.
        AppLogger.logEvent(mContext, 2107, 7140, "", "", 0, eventParam, "");

        if (mContext == null) {
            return;
        }
        // Captures the model being toggled, so the callback flips this one even if onBind later
        // replaces richDetailContextModel.
        final RichDetailContextModel requestModel = richDetailContextModel;
        // Sends "0" when the book is already wanted and "1" otherwise, using the state from before
        // the toggle.
        final SetWantReadRequest richDiscoveryWantReadOperate = new SetWantReadRequest(mContext, richDetailContextModel.bookProductId, richDetailContextModel.isWantRead ? "0" : "1");
        // The request's own loading indicator and toast are off, because the callback shows the
        // server message itself.
        richDiscoveryWantReadOperate.setShowLoading(false);
        richDiscoveryWantReadOperate.setShowToast(false);
        richDiscoveryWantReadOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32924, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mContext == null) {
                    return;
                }
                // Error code 0 counts as success, and only then is local state flipped, so a
                // failed request leaves the button as it was.
                if (richDiscoveryWantReadOperate.getErrorCode() == 0) {
                    requestModel.isWantRead = !requestModel.isWantRead;
                    requestModel.setWantReadData(mContext);
                    //更新想读UI
                    if (richDetailContextModel == requestModel) {
                        // The button is redrawn only if this holder still shows the toggled model.
                        // After a rebind to another floor, the model is updated but the reused
                        // button is left alone.
                        etvWantRead.setBackgroundResource(requestModel.wantReadBackground);
                        etvWantRead.setLeftText(requestModel.wantReadLeftString).setRightText(requestModel.wantReadRightString).apply();
                    }
                }
                // Runs on success and failure alike, showing whatever message the request
                // returned.
                ToastManager.with(mContext).show(richDiscoveryWantReadOperate.getErrorMsg());
            }
        });
    }

    @Override
    public void injectCallback(View.OnClickListener listener) {
        // Only stored here; it takes effect at the next onBind, which hands it to the root view.
        this.onClickListener = listener;
    }
}
