/*
 * Serializable reference of a page id, current id and floor, which toString formats as
 * parenthesised fields joined by double bars.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ReferModel implements Serializable
{
    public ReferModel(int pageID, String currentId, String floor)
    {
        this.pageID = pageID;
        this.currentId = currentId;
        this.floor = floor;
    }

    /**
     * -1 marks no page id and toString prints it as empty; the constructor overwrites this default
     * with its argument.
     */
    public int pageID = -1;

    public String currentId;

    public String floor;
    
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17127, new Class[0], String.class);
        if (result.isSupported)
        {
            return (String) result.result;
        }
        // Unset parts become empty strings while both separators are always printed; for example
        // pageID 3, currentId null and floor 2 give (3||||2).
        String str_pageID = "";
        String str_currentId = "";
        String str_floor = "";
        
        if (pageID != -1)
        {
            str_pageID = pageID + "";
        }
        if (currentId != null)
        {
            str_currentId = currentId;
        }
        if (floor != null)
        {
            str_floor = floor;
        }
        
        return "(" + str_pageID + "||" + str_currentId + "||" + str_floor + ")";
    }
}
