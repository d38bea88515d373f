/*
 * Handles the response to the want-read request posted by RichDetailNewBookProductVH.wantRead. It
 * captures the holder's bound context model when it is created, so the result applies to the book
 * that was clicked even if the holder is rebound before the response arrives. On success it flips
 * that model's flag and refreshes its data. It restyles the button only if the holder still shows
 * that same model. Then it shows the request's message as a toast, whether or not the request
 * succeeded.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailNewBookProductVH$2
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailNewBookProductVH owner;
    final SetWantReadRequest wantReadOperate;
    final RichDetailContextModel requestedModel;

    RichDetailNewBookProductVH$2(RichDetailNewBookProductVH viewHolder, SetWantReadRequest request) {
        owner = viewHolder;
        wantReadOperate = request;
        // This is a snapshot taken at request time. The identity check below compares the holder's
        // current model against it.
        requestedModel = viewHolder.richDetailContextModel;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32894, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // With no context the response is dropped, so the model's flag stays as it was and no
        // toast appears.
        if (owner.mContext == null) {
            return;
        }
        // An error code of 0 counts as success. Any other code leaves the flag unchanged, and only
        // the message below is shown.
        if (wantReadOperate.getErrorCode() == 0) {
            // The flag of the requested book is flipped locally rather than read from the
            // response, mirroring the "0"/"1" sent in wantRead.
            requestedModel.isWantRead = !requestedModel.isWantRead;
            requestedModel.setWantReadData(owner.mContext);
            // The button is only touched while the holder still shows the requested book.
            if (owner.richDetailContextModel == requestedModel) {
                EasyTextView etvWantRead = owner.etvWantRead;
                String wantReadText;
                if (owner.richDetailContextModel.isWantRead) {
                    wantReadText = owner.context.getResources().getString(R.string.icon_font_643);
                } else {
                    wantReadText = owner.context.getResources().getString(R.string.icon_font_642);
                }
                etvWantRead.setText(wantReadText);
                // This uses the same text and background choice as onBind, so a freshly bound
                // button and a just-toggled button look the same.
                owner.etvWantRead.setBackgroundResource(owner.richDetailContextModel.isWantRead ? R.drawable.readed_top_bg
                        : R.drawable.want_read_top_bg);
            }
        }
        ToastManager.getInstance(owner.mContext).show(wantReadOperate.getErrorMsg());
    }
}
