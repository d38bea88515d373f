/*
 * Pager adapter over a list of ready-made page views. instantiateItem adds the view at a position
 * to the pager and returns that same view as the page key, and destroyItem removes it again.
 * isViewFromObject then matches key and view by identity. The constructor's list is stored by
 * reference, so its current size is the page count.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter
{
	public static ChangeQuickRedirect patchRedirect;
	private List<View> views;

	public EmojiPagerAdapter(List<View> views)
	{
		this.views = views;
	}

	@Override
	public int getCount()
	{
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12734, new Class[0], int.class);
        if (patchProxyResult.isSupported) {
            return ((int) patchProxyResult.result);
        }
		// An empty list yields a pager with no pages.
		return this.views.size();
	}

	@Override
	public int getItemPosition(Object object)
	{
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 12735, new Class[]{Object.class}, int.class);
        if (patchProxyResult.isSupported) {
            return ((int) patchProxyResult.result);
        }
		// PagerAdapter's default reports every page as unchanged, so notifyDataSetChanged does not
		// rebuild pages that already exist.
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
        // position is boxed into an Integer to fit the PatchProxy argument array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 12736, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        ((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 12737, new Class[]{View.class, Integer.TYPE}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        ((ViewPager) container).addView(views.get(position));
		// The page view itself serves as the key that ViewPager later passes back to destroyItem
		// and isViewFromObject.
		return views.get(position);
	}
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// The identity test only works because instantiateItem returns the page view itself as its
		// key.
		return view == object ? true : false;
	}
}
