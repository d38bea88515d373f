/*
 * Emoji panel view that builds all its pages during construction. Every constructor runs init,
 * which inflates the panel into this layout. init then turns each page list from EmojiManager into
 * a seven-column GridView and hands the grids to an EmojiPager through EmojiPagerAdapter. It also
 * adds one indicator dot per page and marks page 0. bindEditText attaches the target EmojiEditText
 * and gives it a delete listener built with this layout, and onEmojiSelected and onDeleteClicked
 * edit whichever EditText is bound. unbindEditText releases it.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class EmojiViewLayout extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;

    private EmojiPager pager;
    private LinearLayout indicatorLayout;
    private List<View> pageViews;// 每一个Page对应一个View
    List<EmojiAdapter> adapters;// 保存场景中的每一个adapter

    EditText editText;
    int currentPage;// 当前页
    /**
     * initData replaces this with EmojiManager's pages list itself, not a copy; the empty list is
     * only the starting value.
     */
    private List<List<EmojiItem>> emojiRows = new ArrayList<>();
    private EmojiManager emojiManager = EmojiManager.getInstance();
    /**
     * Field initializers, this one and pageChangeListener included, run after the LinearLayout
     * super constructor and before init(), so both listeners already exist when init wires them
     * up.
     */
    private AdapterView.OnItemClickListener itemClickListener = new EmojiViewLayoutItemClickListener(this);

    /**
     * Set from getContext() in init and used for every view and dimension conversion built here.
     */
    Context context;

    void onEmojiSelected(EmojiItem item) {
    	if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 12747, new Class[]{EmojiItem.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // Items whose code is null or empty are ignored.
        if (!TextUtils.isEmpty(item.getCode())) {
            EmojiManager.getInstance().appendEmoji(context, editText, item);
        }
    }

    void onDeleteClicked() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12748, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        EmojiManager.getInstance().deleteBeforeCursor(editText);
    }

    public EmojiViewLayout(Context context) {
        super(context);
        init();
    }

    public EmojiViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12739, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        context = getContext();
        // inflateViews must run first, because the steps in initData read pager and
        // indicatorLayout, which only it assigns.
        inflateViews();
        initData();
    }

    private View inflateViews() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12740, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return ((View) patchProxyResult.result);
        }
        // With attachToRoot true the panel's children go into this layout and the returned view is
        // this layout itself, so findViewById searches those new children.
        View view = LayoutInflater.from(getContext()).inflate(ImResources.ImLayouts.emojiPanel, this, true);
        pager = (EmojiPager) view.findViewById(ImResources.ImIds.emojiPager);
        indicatorLayout = (LinearLayout) view.findViewById(ImResources.ImIds.indicatorLayout);
        return view;
    }

    private void initData() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12741, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        emojiRows = EmojiManager.getInstance().pages;
        // Order matters: initGrids fills pageViews, which initPager and initIndicator both read,
        // and updateIndicator(0) needs the dots that initIndicator adds.
        initGrids();
        initPager();
        initIndicator();
        updateIndicator(0);
    }

    public final void resetPage() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12742, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        // pager stays null if the inflated layout lacks the pager id.
        if (pager != null)
            pager.setCurrentItem(0);
    }

    private void initGrids() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12743, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        pageViews = new ArrayList<>();
        adapters = new ArrayList<>();
        // One GridView and one EmojiAdapter per page; with 3 pages the pager gets 3 grids and
        // adapters holds 3 entries in the same order.
        for (int i = 0; i < emojiRows.size(); i++) {
            GridView localGridView = new GridView(context);
            EmojiAdapter emojiAdapter = new EmojiAdapter(context, emojiRows.get(i));
            localGridView.setAdapter(emojiAdapter);
            adapters.add(emojiAdapter);
            localGridView.setOnItemClickListener(itemClickListener);
            localGridView.requestFocus();
            // With STRETCH_COLUMN_WIDTH the gaps stay fixed and the seven columns share whatever
            // width the 14dp side paddings and six 16dp gaps leave.
            localGridView.setNumColumns(7);
            localGridView.setBackgroundColor(0);
            localGridView.setHorizontalSpacing(DimensionUtil.dipToPx(context, 16F));
            localGridView.setVerticalSpacing(DimensionUtil.dipToPx(context, 16F));
            localGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            localGridView.setCacheColorHint(0);
            localGridView.setPadding(DimensionUtil.dipToPx(context, 14F), DimensionUtil.dipToPx(context, 14F),
                    DimensionUtil.dipToPx(context, 14F), DimensionUtil.dipToPx(context, 15F));
            localGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            localGridView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            localGridView.setGravity(Gravity.CENTER);
            pageViews.add(localGridView);
        }
    }

    private void initPager(){
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12744, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        pager.setAdapter(new EmojiPagerAdapter(pageViews));
        // Registered here at construction time; bindEditText removes and re-adds this same
        // listener so it is not added twice.
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setCurrentItem(0);
    }

    /**
     * Anonymous listener that writes the selected page into currentPage and moves the selected dot
     * to it.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onPageSelected(int pageId) {
        	NBSActionInstrumentation.onPageSelectedEnter(pageId, this);
        	if (PatchProxy.proxy(new Object[]{pageId}, this, patchRedirect, false, 12752, new Class[]{int.class}, Void.TYPE).isSupported) {
        		NBSActionInstrumentation.onPageSelectedExit();
        		return;
        	}
            currentPage = pageId;
            updateIndicator(currentPage);
            NBSActionInstrumentation.onPageSelectedExit();
        }
    };

    private void updateIndicator(int pageId) {
    	if (PatchProxy.proxy(new Object[]{pageId}, this, patchRedirect, false, 12745, new Class[]{int.class}, Void.TYPE).isSupported) {
    		return;
    	}

    	// Every dot is reset on each call, so only the dot at pageId shows as selected: moving to
    	// page 2 of 4 leaves dots 0, 1 and 3 normal. When initIndicator made no dots, only
    	// children the inflated layout already had are touched, and each must be an ImageView.
    	for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            if (i == pageId)
                imageView.setImageResource(ImResources.DrawableIds.indicatorSelected);
            else
                imageView.setImageResource(ImResources.DrawableIds.indicatorNormal);

        }
    }

    private void initIndicator(){
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12746, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}

    	// A single page, or none, gets no dots, and the existing children of indicatorLayout are
    	// left as they are.
    	if(pageViews == null || pageViews.size() <=1){
    		return;
        }
    	// Clearing first keeps repeated calls from stacking extra dots.
    	indicatorLayout.removeAllViews();
        // One params object is shared by all dots. Each dot is 6dp square with 3.5dp on both
        // sides, so it takes 13dp of row width, and 4 pages give a 52dp row.
        LayoutParams layoutParams = new LayoutParams(DimensionUtil.dipToPx(context, 6F), DimensionUtil.dipToPx(context, 6F));
        layoutParams.leftMargin = DimensionUtil.dipToPx(context, 3.5F);
        layoutParams.rightMargin = DimensionUtil.dipToPx(context, 3.5F);
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(context);
            indicatorLayout.addView(imageView, layoutParams);
        }
    }

    public final void bindEditText(EditText editText) {
    	if (PatchProxy.proxy(new Object[]{editText}, this, patchRedirect, false, 12749, new Class[]{EditText.class}, Void.TYPE).isSupported) {
    		return;
    	}
    	
        // The argument must be an EmojiEditText, since the next line casts it to install a delete
        // listener built with this layout; a plain EditText throws ClassCastException after the
        // field is already set.
        this.editText = editText;
        ((EmojiEditText) editText).setOnKeyDeleteListener(new EmojiDeleteListener(this));
        if (pager != null) {
            // Removing before adding keeps the listener registered once, even when bindEditText
            // runs again or after initPager has already added it.
            pager.removeOnPageChangeListener(pageChangeListener);
            pager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public final void unbindEditText() {
    	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12750, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
    	
        // The page listener is added again by a later bindEditText.
        editText = null;
        // Once removed, swipes no longer update currentPage or the dots.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
    }
    
}
