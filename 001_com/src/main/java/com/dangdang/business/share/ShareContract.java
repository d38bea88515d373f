/*
 * Contract for a share view bound to a ShareBaseInfo subtype: callers bind data, set optional
 * share and dismiss callbacks, show and hide it, and can reach its PopupWindow and
 * MobaShareFragment, both declared non-null.
 */
package com.dangdang.business.share;

import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.share.ShareBaseInfo;
import com.dangdang.common.FansLayoutListener;
import com.dangdang.utils.ResultCallback2;

public interface ShareContract<T extends ShareBaseInfo> {
    void show();

    void bindData(@NonNull T shareBaseInfo);

    void setShareCallback(@Nullable ResultCallback2<FansLayoutListener<String>> callback);

    void hide();

    void setDismissCallback(@Nullable ResultCallback2<Boolean> callback);

    @NonNull
    PopupWindow getPopupWindow();

    @NonNull
    MobaShareFragment getFragment();
}
