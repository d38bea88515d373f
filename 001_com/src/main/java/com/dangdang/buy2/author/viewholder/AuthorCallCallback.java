/*
 * Handles completion of an author-call request: when the response passes its check, it stores the
 * returned call count on the owning view holder, shows its add view, refreshes the displayed
 * number, then fades that view out over 800 ms.
 */
package com.dangdang.buy2.author.viewholder;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dangdang.buy2.author.request.AuthorCallRequest;
import com.dangdang.request.ApiRequest;

/**
 * 请求回调
 */
public final class AuthorCallCallback implements ApiRequest.RequestCallback2 {
    final AuthorCallVH owner;
    final AuthorCallRequest info;

    AuthorCallCallback(AuthorCallVH owner, AuthorCallRequest info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void callBack() {
        // A failed check leaves the count and views untouched.
        if (info.checkResponse()) {
            owner.callInfo.setCallCount(info.getCallNum());
            owner.addView.setVisibility(View.VISIBLE);
            // Reads the count back from callInfo, so it must follow the update above.
            owner.setCallNum(owner.callInfo.getCallCount());
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            // The end of the fade is handed to HideOnAnimationEnd, which gets this callback and so
            // its owner.
            alphaAnimation.setAnimationListener(new HideOnAnimationEnd(this));
            alphaAnimation.setDuration(800);
            owner.addView.startAnimation(alphaAnimation);
        }
    }
}
