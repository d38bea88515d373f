/*
 * Resolves comic chapter paths that may carry a suffix after a colon: only the text before the
 * first colon is treated as the chapter file, both for existence checks and for
 * getPartComicsRealPath, and no chapter is ever unzipped.
 */
package com.dangdang.reader.dread.format.comics.part;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.reader.dread.format.Chapter;
import com.dangdang.reader.dread.format.part.PartFileHelper;

public final class ComicsPartFileHelper extends PartFileHelper {
    public ComicsPartFileHelper(Context context, String filePath) {
        super(context, filePath);
    }

    @Override
    public boolean checkChapterExist(Chapter navpoint) {
        boolean exist = false;
        if (navpoint != null) {
            String chapterPath = navpoint.getPath();
            if (!TextUtils.isEmpty(chapterPath)) {
                // For example dir/ch1:2 checks dir/ch1; a path without a colon is checked whole.
                String[] paths = chapterPath.split(":");
                exist = checkChapterExist(paths[0]);
            }
        }

        return exist;
    }

    @Override
    public boolean isNeedUnZip(String path) {
        return false;
    }

    public String getPartComicsRealPath(String chapterPath) {
        if (!TextUtils.isEmpty(chapterPath))
            chapterPath = chapterPath.split(":")[0];
        return chapterPath;
    }
}
