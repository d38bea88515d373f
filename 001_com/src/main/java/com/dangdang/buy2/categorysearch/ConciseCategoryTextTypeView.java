/*
 * A RelativeLayout that, when built from XML, inflates the second-level pile layout into itself
 * and keeps its inner LinearLayout container. Its other fields hold list, expansion, column and
 * selection state, starting from defaults such as -1 for the id and column count and empty strings
 * for the selected title and code.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ConciseCategoryTextTypeView extends RelativeLayout{
    public static ChangeQuickRedirect patchRedirect;
	public ConciseCategoryTextTypeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// The patch proxy is consulted first; when it reports the call as handled, the constructor
		// returns before inflation, leaving context and container null.
		if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 6913, new Class[]{Context.class}, View.class).isSupported) {
            return;
        }
		this.context = context;
		container = (LinearLayout) View.inflate(context, R.layout.concise_category_second_pile_content, this).findViewById(R.id.ll_container);
	}

	private Context context;
	private LinearLayout container;

	private List<ConciseGroupSubCategory> subCategories = new ArrayList<ConciseGroupSubCategory>();
	private boolean expandable = false;
	private boolean expanded = false;
	private int selectedIndex = 0;
	public String selectedTitle = "";
	private String selectedSubTitle = "";
	public int selectedId = -1;
	public String selectedCode = "";
	private int columnCount = -1;
}
