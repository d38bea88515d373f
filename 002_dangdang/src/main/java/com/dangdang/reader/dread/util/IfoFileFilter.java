/*
 * Accepts a file name whose StringUtil.getExpName result equals "ifo" in any letter case.
 */
package com.dangdang.reader.dread.util;

import com.dangdang.zframework.utils.StringUtil;

import java.io.File;
import java.io.FilenameFilter;

final class IfoFileFilter implements FilenameFilter
{
    @Override
    public final boolean accept(File dir, String filename)
    {
        return "ifo".equalsIgnoreCase(StringUtil.getExpName(filename));
    }
}
