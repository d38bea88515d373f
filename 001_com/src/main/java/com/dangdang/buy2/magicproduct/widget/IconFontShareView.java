package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Text view that starts a share through ShareInfoRequest. The constructor context is kept to build the
 * helper.
 */
public class IconFontShareView extends EasyTextView {
    public static ChangeQuickRedirect patchRedirect;
    public boolean selected;
    final Context context;
    ShareListener listener;

    public IconFontShareView(Context context) {
        this(context, null);
    }

    public IconFontShareView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontShareView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        this.context = context;
    }

    public final void share(String url, String content) {
        if (PatchProxy.proxy(new Object[]{url, content}, this, patchRedirect, false, 14393, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new request per call, so each share uses only these settings. No loading dialog is
        // shown; url goes out as the source ("from") and content as the resource id, the same
        // pair ProductShareView.share sends.
        ShareInfoRequest shareHelper = new ShareInfoRequest(context);
        shareHelper.setShowLoading(false);
        shareHelper.source = url;
        shareHelper.resId = content;
        shareHelper.shareType = "0";
        // ShareCallback gets both this view and the request used for this share.
        shareHelper.asyncRequest(new ShareCallback(this, shareHelper));
    }

    public interface ShareListener {
    }
}
