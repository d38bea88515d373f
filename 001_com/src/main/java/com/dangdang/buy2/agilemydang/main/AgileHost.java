/*
 * Contract a host implements so floor components and their view holders can reach its presenter,
 * repository, click handling, tracking and view holder creation without knowing its concrete type.
 */
package com.dangdang.buy2.agilemydang.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.agilemydang.floor.FloorEventListener;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileRepository;
import com.dangdang.buy2.agilemydang.viewholder.AgileCallback;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;

import java.lang.ref.WeakReference;

public interface AgileHost {
    void bindComponent(int position, AgileCallback vh);

    void trackComponent(AgileFloorItem item, AgileCallback callback, String event, String extra);

    View.OnClickListener getClickListener();

    AgilePresenter getPresenter();

    AgileComponentVH createComponentVH(ViewGroup viewGroup, int type, View view);

    FloorEventListener getRequester();

    AgileRepository getRepository();

    /**
     * Gives the same context as getContext, wrapped so a holder of the reference does not keep it
     * alive.
     */
    WeakReference<Context> getContextRef();

    Context getContext();
}
