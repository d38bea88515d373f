/*
 * Copies one sub-category's fields into a second-level record and writes that record to the
 * database on a background thread. The record is built in the constructor, on the caller's thread,
 * so run() only does the database write. The thread must be started with start() rather than run()
 * for the write to leave the caller's thread.
 */
package com.dangdang.buy2.categories.loader;

import android.content.Context;

import com.dangdang.database.CommonCategoryDao;
import com.dangdang.database.CommonCategoryDbHelper;
import com.dangdang.model.CategorySecondLevelInfo;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用于将二级分类写入数据库
 */
public final class SecondLevelLoader extends Thread {public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private CategorySecondLevelInfo secondLevelInfo;

    public SecondLevelLoader(Context context, ConciseGroupSubCategory subModel) {
        this.context = context;
        // The copy happens here, so later reassignment of subModel's fields does not change what
        // gets saved.
        this.secondLevelInfo = createEntity(subModel);
    }

    /**
     * Copies cid, description, icon path, both links, title, count, style type and hot flag one by
     * one. A null subModel yields a null record, and run() then passes that null to save().
     */
    private CategorySecondLevelInfo createEntity(ConciseGroupSubCategory subModel) {PatchProxyResult result = PatchProxy.proxy(new Object[]{subModel}, this, patchRedirect, false, 7893, new Class[]{ConciseGroupSubCategory.class}, CategorySecondLevelInfo.class);if (result.isSupported) {return (CategorySecondLevelInfo) result.result;}
        CategorySecondLevelInfo info = null;
        if (subModel != null) {
            info = new CategorySecondLevelInfo();
            info.cid = subModel.cid;
            info.desc = subModel.desc;
            info.icon_path = subModel.icon_path;
            info.link = subModel.link;
            info.sb_link_others = subModel.sb_link_others;
            info.title = subModel.title;
            info.count = subModel.count;
            info.style_type = subModel.style_type;
            info.hot = subModel.hot;
        }
        return info;
    }

    @Override
    public void run() {if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7892, new Class[0], void.class).isSupported) {return;}
        // Each run opens a new helper and DAO on the context held since construction.
        CommonCategoryDao dao = new CommonCategoryDao(new CommonCategoryDbHelper(context));
        dao.save(secondLevelInfo);
    }
}
