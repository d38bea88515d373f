/*
 * Replaces one group of task items in the screen's list with a fresh set loaded by a floor-detail
 * request. This happens on a successful reply whose floor has a task list. It removes every list
 * item that has the task-item layout key and a bgStyle matching the clicked task's bgStyle. It
 * then inserts the new tasks at the position of the first removed item and hands the whole list
 * back to the host to display.
 */
package com.dangdang.buy2.silver;

import android.text.TextUtils;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest2;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class TaskRemoveCallback
    implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final FloorDetailRequest2 request;
    final List taskList;
    final SilverTaskListModel.SilverTask item;

    TaskRemoveCallback( SilverPresenter silverpresenter, FloorDetailRequest2 floordetailrequest2, List list, SilverTaskListModel.SilverTask silvertask )
    {
        owner = silverpresenter;
        request = floordetailrequest2;
        taskList = list;
        item = silvertask;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19997, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (owner.isHostGone())
        {
            return;
        }
        if (request.checkResponseAndShowMsg() && owner.host != null)
        {
            SilverTaskListModel silvertasklistmodel = request.floor;
            if (silvertasklistmodel != null && silvertasklistmodel.getTasks() != null)
            {
                SilverPresenter presenter = owner;
                List list = taskList;
                List<SilverTaskListModel.SilverTask> tasks = silvertasklistmodel.getTasks();
                String groupKey = item.bgStyle;
                // The merge runs here unless the presenter's patched version reports that it
                // handled the call; the list is shown either way.
                if (!PatchProxy.proxy(new Object[] {
    list, tasks, groupKey
}, presenter, SilverPresenter.changeQuickRedirect, false, 19974, new Class[] {
    List.class, List.class, String.class
}, Void.TYPE).isSupported)
                {
                    // Drop the old task items of this group and put the new ones where the first of them was
                    Iterator iterator = list.iterator();
                    // -1 means no matching item has been seen yet; only the first match records
                    // its index.
                    int index = -1;
                    while (iterator.hasNext())
                    {
                        BaseModel basemodel = (BaseModel)iterator.next();
                        if ("app_mysilverbells_tasks_item_L".equals(basemodel.layoutKey) && TextUtils.equals(groupKey, basemodel.bgStyle))
                        {
                            if (index == -1)
                            {
                                // indexOf runs before this item's own removal, and no earlier item
                                // has been removed, so it gives the start position for the new
                                // tasks. For example, with matches at 3 and 4 in a list of 6,
                                // index is 3, both items go, and the new tasks are inserted from
                                // 3.
                                index = list.indexOf(basemodel);
                            }
                            iterator.remove();
                        }
                    }
                    if (index >= 0)
                    {
                        list.addAll(index, tasks);
                    }
                }
                owner.host.showItems(taskList);
            }
        }
    }

}
