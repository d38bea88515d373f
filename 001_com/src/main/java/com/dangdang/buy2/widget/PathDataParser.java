package com.dangdang.buy2.widget;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Reads SVG path data (the "d" attribute of a vector path) into a Path; the rating bar's star
 * shape comes from it. The parsing is androidx's PathParser.
 */
public final class PathDataParser {
    public static ChangeQuickRedirect patchRedirect;

    public static void parsePath(Path path, String data) {
        path.set(PathParser.createPathFromPathData(data));
    }
}
