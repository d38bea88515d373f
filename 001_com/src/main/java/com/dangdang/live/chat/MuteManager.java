/*
 * Tracks which chat users are muted or banned and lets a moderator mute one. refreshBanList
 * fetches both lists from the server and replaces the local copies. mute sends a disable-message
 * request; on success it adds the target's MD5 to the banned list, shows a toast and tells the
 * callback. isMuted and isBanned hash their argument with MD5 before searching, so list entries
 * are expected to be hashes. Requests and their responses are skipped once isDestroyed reports
 * true, and release() drops the lists and the context.
 */
package com.dangdang.live.chat;

import android.app.Activity;
import android.content.Context;

import com.dangdang.core.utils.Md5Utils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.request.DisableMsgListRequest;
import com.dangdang.live.request.DisableSendMsgRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class MuteManager implements MuteController {
    public static ChangeQuickRedirect patchRedirect;
    private MuteCallback callback;
    /**
     * Filled from the request's getAdminList on each successful refresh and queried by isMuted.
     */
    private List<String> mutedList = new ArrayList();
    private Context context;
    /**
     * Filled from getMaliceList on refresh and extended by successful mutes; queried by isBanned.
     */
    private List<String> bannedList = new ArrayList();

    public MuteManager(Context context, MuteCallback muteCallback) {
        this.context = context;
        this.callback = muteCallback;
    }

    public final void addToBanList(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30509, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Stores the value as given, unhashed; isBanned hashes its argument, so callers must
            // pass an MD5 string, as onMuteResponse does.
            this.bannedList.add(str);
        }
    }

    public final boolean isBanned(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30510, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return this.bannedList.contains(Md5Utils.md5String(str));
    }

    public final boolean isMuted(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30511, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The caller passes the raw id and it is hashed here, so the same id must be used for the
        // refresh and the lookup.
        return this.mutedList.contains(Md5Utils.md5String(str));
    }

    public final void mute(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, patchRedirect, false, 30512, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else if (!isDestroyed()) {
            // Both strings go to the request; only str2 is later hashed into the banned list and
            // passed to the callback.
            DisableSendMsgRequest disableSendMsgRequest = new DisableSendMsgRequest(this.context, str, str2);
            disableSendMsgRequest.setShowLoading(true);
            // Request toasts are off because onMuteResponse shows its own success or error text.
            disableSendMsgRequest.setShowToast(false);
            disableSendMsgRequest.asyncJsonRequest(() -> onMuteResponse(disableSendMsgRequest, str2));
        }
    }

    private void onMuteResponse(DisableSendMsgRequest disableSendMsgRequest, String str) {
        if (PatchProxy.proxy(new Object[]{disableSendMsgRequest, str}, this, patchRedirect, false, 30517, new Class[]{DisableSendMsgRequest.class, String.class}, Void.TYPE).isSupported) {
            // The check runs again on the response, because the Activity may have started
            // finishing while the request was in flight.
            return;
        } else if (!isDestroyed()) {
            if (disableSendMsgRequest.checkResponse()) {
                addToBanList(Md5Utils.md5String(str));
                ToastManager.getInstance(this.context).showText("禁言成功");
                if (this.callback != null) {
                    this.callback.onMuteSucceeded(str);
                    return;
                }
                return;
            }
            ToastManager.getInstance(this.context).showText(disableSendMsgRequest.getErrorMsg());
        }
    }

    public final void refreshBanList(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30513, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else if (!isDestroyed()) {
            DisableMsgListRequest disableMsgListRequest = new DisableMsgListRequest(this.context, str);
            disableMsgListRequest.setShowToast(false);
            disableMsgListRequest.setShowLoading(false);
            disableMsgListRequest.asyncJsonRequest(() -> onListResponse(disableMsgListRequest));
        }
    }

    private void onListResponse(DisableMsgListRequest disableMsgListRequest) {
        if (PatchProxy.proxy(new Object[]{disableMsgListRequest}, this, patchRedirect, false, 30516, new Class[]{DisableMsgListRequest.class}, Void.TYPE).isSupported) {
            return;
        } else if (!isDestroyed() && disableMsgListRequest.checkResponse()) {
            // Both lists are replaced only after a valid response, so a failed refresh keeps the
            // old ones; ids added by mutes since the last refresh are lost unless the server
            // returns them.
            this.mutedList.clear();
            this.mutedList.addAll(disableMsgListRequest.getAdminList());
            this.bannedList.clear();
            this.bannedList.addAll(disableMsgListRequest.getMaliceList());
        }
    }

    private boolean isDestroyed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30514, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.context == null) {
            return true;
        } else {
            // A null context means destroyed; an Activity counts as destroyed while finishing; any
            // other non-null context is never treated as destroyed.
            return (this.context instanceof Activity) && ((Activity) this.context).isFinishing();
        }
    }

    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Afterwards the lists are null, so isMuted, isBanned and addToBanList must not be called
        // again; pending responses are skipped because the null context makes isDestroyed true.
        if (this.mutedList != null) {
            this.mutedList.clear();
            this.mutedList = null;
        }
        if (this.bannedList != null) {
            this.bannedList.clear();
            this.bannedList = null;
        }
        if (this.context != null) {
            this.context = null;
        }
    }
}
