/*
 * Supplies one WorthToBuyFragment page for each WorthToBuyEntity, and each page receives that
 * entity's productList. getCount returns 0 when the list is null, and getItem reads the list at
 * the position the pager asks for.
 */
package com.dangdang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dangdang.buy2.fragment.WorthToBuyFragment;
import com.dangdang.model.WorthToBuyEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class WorthToBuyPagerAdapter extends FragmentStatePagerAdapter
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stored as passed in, with no copy made in this class.
	 */
	private List<WorthToBuyEntity> entities;
	public WorthToBuyPagerAdapter(FragmentManager fm, List<WorthToBuyEntity> entities)
	{
		super(fm);
		this.entities = entities;
	}
    
	@Override
	public Fragment getItem(int pos)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 1146, new Class[]{Integer.TYPE}, Fragment.class);
		if(result.isSupported){
            return (Fragment) result.result;
        }
		// A new fragment is built on each call. FragmentStatePagerAdapter can destroy off-screen
		// pages and ask for them again later.
		WorthToBuyFragment fragment = WorthToBuyFragment.newInstance();
        fragment.setProducts(entities.get(pos).productList);
        return fragment;
	}

	@Override
	public int getCount()
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1147, new Class[0], Integer.TYPE);
		if(result.isSupported){
            return (Integer) result.result;
        }
		// A null list gives an empty pager instead of an exception.
		if(entities != null){
			return entities.size();
		}
		return 0;
	}


}
