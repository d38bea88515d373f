/*
 * Handles a tap on one image of an image pager. The Entry given by the adapter is cast to
 * EntryViewImage, and its linkUrl is opened with PageNavigator.openPage, without a logger
 * argument. A PatchProxy check runs first; no click instrumentation is recorded here.
 */
package com.dangdang.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 轮播图点击跳转
 */
public final class ImagePagerLinkClick implements ImagePagerAdapter.OnImageClickListener {
	public static ChangeQuickRedirect patchRedirect;
    final FashionFloorBinder owner;
    final Context context;

    ImagePagerLinkClick(FashionFloorBinder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final void onClick(int position, Entry entry) {
        if(PatchProxy.proxy(new Object[]{position,entry},this,patchRedirect,false,33487,new Class[]{Integer.TYPE,Entry.class},Void.TYPE).isSupported){
            return ;
        }         
        // Every entry the pager reports must be an EntryViewImage, or this cast throws
        // ClassCastException; position itself is not used.
        String link = ((EntryView.EntryViewImage) entry).linkUrl;
        // Null, empty and "-1" linkUrl values mean the image has no target, so the tap is ignored.
        if (!TextUtils.isEmpty(link)
                && !("-1".equals(link))) {
            PageNavigator.openPage(this.context, link);
        }
    }
}
