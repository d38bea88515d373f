/*
 * Forwards floor and title events from GuanFragment to GuanActivity, with one activity call per
 * event. A title change is stored in titleText and shown, a floor change scrolls to that floor, a
 * selection selects it, and a click runs the activity's click handling. Each method returns early
 * when a Robust patch handles it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.GuanFragment;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanFloorListener implements GuanFragment.FloorListener
{

    final GuanActivity activity;

    GuanFloorListener( GuanActivity activity )
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dangdang.buy2.fragment.GuanFragment.FloorListener#onTitleChanged(
     * java.lang.String)
     */
    @Override
    public final void onTitleChanged( String title )
    {
        if ( PatchProxy.proxy( new Object[]
            { title }, this, patchRedirect, false, 4564, new Class[]
            { String.class }, void.class ).isSupported )
        {
            return;
        }
        // titleText keeps the latest title on the activity, in addition to the title shown by
        // setTitleInfo.
        activity.titleText = title;
        activity.setTitleInfo( title );
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dangdang.buy2.fragment.GuanFragment.FloorListener#onFloorChanged(
     * com.dangdang.buy2.model.GuanInfo)
     */
    @Override
    public final void onFloorChanged( GuanInfo guanInfo )
    {
        if ( PatchProxy.proxy( new Object[]
            { guanInfo }, this, patchRedirect, false, 4565, new Class[]
            { GuanInfo.class }, void.class ).isSupported )
        {
            return;
        }
        // onFloorChanged leads to scrolling, while onFloorSelected below leads to selection; the
        // fragment decides which event fires.
        activity.scrollToFloor( guanInfo );
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dangdang.buy2.fragment.GuanFragment.FloorListener#onFloorSelected(
     * com.dangdang.buy2.model.GuanInfo)
     */
    @Override
    public final void onFloorSelected( GuanInfo guanInfo )
    {
        if ( PatchProxy.proxy( new Object[]
            { guanInfo }, this, patchRedirect, false, 4566, new Class[]
            { GuanInfo.class }, void.class ).isSupported )
        {
            return;
        }
        // selectFloor and clickFloor receive the GuanInfo exactly as the fragment passed it, with
        // no check here, so a null value reaches the activity unchanged.
        activity.selectFloor( guanInfo );
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dangdang.buy2.fragment.GuanFragment.FloorListener#onFloorClicked(
     * com.dangdang.buy2.model.GuanInfo)
     */
    @Override
    public final void onFloorClicked( GuanInfo guanInfo )
    {
        if ( PatchProxy.proxy( new Object[]
            { guanInfo }, this, patchRedirect, false, 4567, new Class[]
            { GuanInfo.class }, void.class ).isSupported )
        {
            return;
        }
        activity.clickFloor( guanInfo );
    }

    public static ChangeQuickRedirect patchRedirect;

}
