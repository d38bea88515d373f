/*
 * Keeps one shared profile record and starts a fetch of the current user's own profile from the
 * Tencent IM friendship manager. fetchSelfProfile wraps the given string in a SetUserIdCallback.
 * It then wraps that in a ProfileCallback, which is what getSelfProfile receives, so the result is
 * handed to those two callback objects. Each of the two stages first asks the Robust patch proxy
 * whether a patch replaces it, and returns early if so.
 */
package com.dangdang.live.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMFriendGenderType;
import com.tencent.TIMFriendshipManager;

public final class ProfileManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static ProfileManager instance = new ProfileManager();
    String className = getClass().getName();
    ProfileInfo profile = new ProfileInfo();

    public final class ProfileInfo {
        public String identifier;
        public String nickName;
        public String faceUrl;
        public String selfSignature;
        public TIMFriendGenderType gender;
        public String location;

        public ProfileInfo() {
        }
    }

    private ProfileManager() {
    }

    public static ProfileManager getInstance() {
        return instance;
    }

    public final void fetchSelfProfile(String str) {
        if (PatchProxy.proxy(new Object[]{str, null}, this, patchRedirect, false, 30644, new Class[]{String.class, ResultCallback2.class}, void.class).isSupported) {
            return;
        }
        try {
            SetUserIdCallback selfProfileCallback = new SetUserIdCallback(this, str);
            // This inner check uses its own patch id and a signature that takes only a
            // ResultCallback2; if a patch claims it, the SDK call is skipped entirely.
            if (!PatchProxy.proxy(new Object[]{selfProfileCallback}, this, patchRedirect, false, 30643, new Class[]{ResultCallback2.class}, Void.TYPE).isSupported) {
                try {
                    TIMFriendshipManager.getInstance().getSelfProfile(new ProfileCallback(this, selfProfileCallback));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
