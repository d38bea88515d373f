/*
 * Opens sharing for the ranking page currently shown in the activity's ViewPager. The page
 * fragment comes from BookBangPageAdapter, and its type picks how the share fields are read: a
 * HotSearchBangFragment supplies public fields, and any other page is cast to BookBangFragment and
 * read through its share info. AppSwitches.isNewShare then picks the UI. The new path is a
 * ShareDialogHelper2 given a map of ranking fields. The old path is a SharePopupWindow, stored on
 * the activity as shareHelper and shown at the bottom of the window. A share event is logged only
 * after one of these is shown.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.BookBangPageAdapter;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.BookBangFragment;
import com.dangdang.buy2.fragment.HotSearchBangFragment;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class BookBangShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityBookBang bang;

    BookBangShareClickListener(ActivityBookBang bang) {
        this.bang = bang;
    }

    @Override
    public final void onClick(View view) {
        // Each return path below calls onClickEventExit to match this enter call, including the
        // hot-patch return and the guard returns.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1905, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no pager or no adapter the click does nothing and logs no event.
        if (this.bang.viewPager != null && this.bang.viewPager.getAdapter() != null) {
            // Any page that is not a HotSearchBangFragment is cast to BookBangFragment in the else
            // branch, so the adapter must hold only these two page types.
            if (((BookBangPageAdapter) this.bang.viewPager.getAdapter()).getItem(this.bang.viewPager.getCurrentItem()) instanceof HotSearchBangFragment) {
                HotSearchBangFragment hotSearchBangFragment = (HotSearchBangFragment) ((BookBangPageAdapter) this.bang.viewPager.getAdapter()).getItem(this.bang.viewPager.getCurrentItem());
                if (hotSearchBangFragment == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (AppSwitches.isNewShare()) {
                    // Both share paths build the same five keys, so a dialog gets the same extras
                    // from either page type; "type" is the activity's timeRegion in both.
                    HashMap hashMap = new HashMap();
                    hashMap.put("bang_name", hotSearchBangFragment.tabInfo.bangName);
                    hashMap.put("cat_path", hotSearchBangFragment.categoryPath);
                    hashMap.put("title", hotSearchBangFragment.tabInfo.name);
                    hashMap.put("title2", hotSearchBangFragment.categoryName);
                    hashMap.put("type", this.bang.timeRegion);
                    ShareDialogHelper2 shareDialog = ShareDialogHelper2.create(this.bang, Constants.TypeCodes.BOOK_BANG);
                    shareDialog.extras = hashMap;
                    shareDialog.show();
                } else {
                    // The old path builds its title from a fixed literal prefix followed by the
                    // category name in full-width parentheses, so a category named "Fiction" ends
                    // the title with "（Fiction）".
                    String str = hotSearchBangFragment.categoryName;
                    String str2 = hotSearchBangFragment.bangId;
                    String str3 = hotSearchBangFragment.bangName;
                    String str4 = hotSearchBangFragment.bangType;
                    ShareContent fromFieldsWithoutImages = ShareContent.fromFieldsWithoutImages("示例热搜榜（" + str + "）", str2, str3, str4, this.bang.getPageID());
                    // For a hot-search page the mini-program path and user name come from
                    // bangTitle and bangCode, not from separate mini-program fields.
                    fromFieldsWithoutImages.wxMiniPath = hotSearchBangFragment.bangTitle;
                    fromFieldsWithoutImages.wxMiniUserName = hotSearchBangFragment.bangCode;
                    fromFieldsWithoutImages.loadImage(this.bang.mContext, hotSearchBangFragment.bangId);
                    this.bang.shareHelper = new SharePopupWindow(this.bang, fromFieldsWithoutImages);
                    // mContext must be a NormalActivity here, because its window's decor view
                    // anchors the popup.
                    this.bang.shareHelper.showAtBottom(((NormalActivity) this.bang.mContext).getWindow().getDecorView());
                }
            } else {
                BookBangFragment bookBangFragment = (BookBangFragment) ((BookBangPageAdapter) this.bang.viewPager.getAdapter()).getItem(this.bang.viewPager.getCurrentItem());
                // The share info must be present even when the new dialog path is taken, though
                // that path reads only the fragment's getters.
                if (bookBangFragment == null || bookBangFragment.getShareInfo() == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (AppSwitches.isNewShare()) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("bang_name", bookBangFragment.getBangName());
                    hashMap2.put("cat_path", bookBangFragment.getCategoryPath());
                    hashMap2.put("title", bookBangFragment.getTitle());
                    hashMap2.put("title2", bookBangFragment.getCategoryName());
                    hashMap2.put("type", this.bang.timeRegion);
                    ShareDialogHelper2 shareDialog = ShareDialogHelper2.create(this.bang, Constants.TypeCodes.BOOK_BANG);
                    shareDialog.extras = hashMap2;
                    shareDialog.show();
                } else {
                    String b = bookBangFragment.getShareInfo().getBangTitle();
                    String c = bookBangFragment.getShareInfo().getCategoryName();
                    String str5 = bookBangFragment.getShareInfo().bangId;
                    String str6 = bookBangFragment.getShareInfo().bangName;
                    String str7 = bookBangFragment.getShareInfo().bangType;
                    // The title joins the literal prefix, the bang title and the category in
                    // full-width parentheses; for bang title "Top" and category "Fiction" it ends
                    // "Top（Fiction）".
                    ShareContent fromFieldsWithoutImages2 = ShareContent.fromFieldsWithoutImages("示例" + b + "（" + c + "）", str5, str6, str7, this.bang.getPageID());
                    fromFieldsWithoutImages2.wxMiniPath = bookBangFragment.getShareInfo().wxMiniPath;
                    fromFieldsWithoutImages2.wxMiniUserName = bookBangFragment.getShareInfo().wxMiniUserName;
                    fromFieldsWithoutImages2.loadImage(this.bang.mContext, bookBangFragment.getShareInfo().imageUrl);
                    this.bang.shareHelper = new SharePopupWindow(this.bang, fromFieldsWithoutImages2);
                    this.bang.shareHelper.showAtBottom(((NormalActivity) this.bang.mContext).getWindow().getDecorView());
                }
            }
            // Reached only after a dialog or popup was shown, so the early null returns leave no
            // log entry.
            DebugLog.logEventDetailed(this.bang.mContext, this.bang.getPageID(), 6304, "", "", 0, ShareRequest.getSharePageParam(this.bang.mContext));
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
