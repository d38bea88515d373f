/*
 * Shows images one per page in a ViewPager, opened by start from the picker with the current
 * selection, the folder's image names, the folder path and a start page. In select mode, the only
 * mode start sets, each page shows dirPath/name and the right title icon adds or removes that
 * image in selectedPaths, up to five. In the other mode the pages show selectedPaths themselves,
 * and the right icon removes the current one. onPageSelected keeps the title icon or the "n/total"
 * title in step with the page, and onBackPressed, which the OK button also calls, returns
 * selectedPaths under "paths".
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

@NBSInstrumented
public class SelectImageShowActivity extends NormalActivity implements View.OnClickListener, ViewPager.OnPageChangeListener
{
    /**
     * Robust patch hook. Each method here that calls PatchProxy.proxy with it, the pager adapter's
     * methods included, skips its body when the call is reported as supported.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ViewPager viewPager;
    private TextView countView;
    /**
     * True when browsing a folder's images and toggling picks, false when paging through the
     * selected paths alone. It decides the page count, the image source and what the right title
     * icon does.
     */
    boolean selectMode;
    private View bottomBar;
    /**
     * Full paths of the picked images, each built as dirPath + "/" + name.
     */
    ArrayList<String> selectedPaths;
    /**
     * Bare names of the images in dirPath, used only in select mode.
     */
    ArrayList<String> imageNames;
    String dirPath;
    private int startPosition;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]
        { savedInstanceState }, this, patchRedirect, false, 5293, new Class[]
        { Bundle.class }, Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        // Assigns the inherited listener field before the title is set up.
        listener=new BackButtonClickListener(this);
        setTitleOperateRight(-1, R.drawable.icon);
        // initData must come first, because initView reads selectMode, both lists and
        // startPosition.
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5294, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        Intent data = getIntent();
        selectedPaths = data.getStringArrayListExtra("mSelectedImage");
        imageNames = data.getStringArrayListExtra("mImgs");
        dirPath = data.getStringExtra("dirPath");
        startPosition = data.getIntExtra("position", 0);
        // If the extra is missing, select mode is assumed.
        selectMode = data.getBooleanExtra("isSelect", true);
    }

    private void initView()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5295, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.id_viewpage);
        countView = (TextView) findViewById(R.id.id_total_count);
        bottomBar = findViewById(R.id.id_bottom_ly);
        findViewById(R.id.id_ok).setOnClickListener(this);
        // Without select mode the bottom bar with the count and OK button is hidden.
        if (!selectMode)
        {
            bottomBar.setVisibility(View.GONE);
            setTitleOperateRight(-1, R.drawable.icon);
        }
        else
        {
            refreshCountView();
        }
        PagerAdapter adapter = new PagerAdapter()
        {

            @Override
            public int getCount()
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5305, new Class[0], Integer.TYPE);
                if (result.isSupported)
                {
                    return (Integer) result.result;
                }
                // Select mode pages through every image in the folder. The other mode pages only
                // through the picks, so removing a pick shrinks the count.
                if (selectMode)
                {
                    return imageNames.size();
                }
                else
                {
                    return selectedPaths.size();
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            // POSITION_NONE makes notifyDataSetChanged rebuild every page, which is what lets a
            // removal in setTitleOperate take effect.
            @Override
            public int getItemPosition(Object object)
            {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]
                { container, position }, this, patchRedirect, false, 5306,
                        new Class[]
                        { ViewGroup.class, Integer.TYPE }, ImageView.class);
                if (result.isSupported)
                {
                    return (ImageView) result.result;
                }
                // Each page is a new ImageView added to the container and returned as the page
                // key; destroyItem removes that same view.
                ImageView image = getItem(position);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                if (PatchProxy.proxy(new Object[]
                { container, position, object }, this, patchRedirect, false, 5307,
                        new Class[]
                        { ViewGroup.class, Integer.TYPE, Object.class }, Void.TYPE).isSupported)
                {
                    return;
                }
                container.removeView((View) object);
            }

            ImageView getItem(int position)
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]
                { position }, SelectImageShowActivity.this, patchRedirect, false, 5296,
                        new Class[]
                        { Integer.TYPE }, ImageView.class);
                if (result.isSupported)
                {
                    return (ImageView) result.result;
                }

                // Pages fill the pager and are center-cropped.
                ImageView view = new ImageView(mContext);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                String imgName = null;
                if (selectMode)
                {
                    imgName = "file://" + dirPath + "/" + imageNames.get(position);
                }
                else
                {
                    // In the other mode the entries are already full paths, so only the scheme is
                    // added.
                    imgName = "file://" + selectedPaths.get(position);
                }
                ImageLoader.getInstance().load(mContext, imgName, view);
                return view;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // Opens on the page that was tapped in the grid.
        viewPager.setCurrentItem(startPosition);
        // The select-mode title icon is set here for the first page. The bounds check keeps
        // onPageSelected from indexing past imageNames.
        if (selectMode && viewPager.getCurrentItem() < imageNames.size())
        {
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide pos)
    {
        if (PatchProxy.proxy(new Object[]
        { pos }, this, patchRedirect, false, 5297, new Class[]
        { TitleOperateSide.class }, Void.TYPE).isSupported)
        {
            return;
        }
        if (pos == TitleOperateSide.RIGHT)
        {
            if (selectMode)
            {
                // The key is rebuilt as dirPath + "/" + name, so it matches the full paths stored
                // in selectedPaths.
                int current = viewPager.getCurrentItem();
                String path = imageNames.get(current);
                if (selectedPaths.contains(dirPath + "/" + path))
                {
                    selectedPaths.remove(dirPath + "/" + path);
                }
                else
                {
                    // The cap applies only when adding. With five picks an unselected image shows
                    // a toast and nothing changes, while a selected one can still be removed.
                    if (selectedPaths.size() == 5)
                    {
                        ToastManager.getInstance(mContext).showText("最多选择五张图片");
                        return;
                    }
                    selectedPaths.add(dirPath + "/" + path);
                }
                // Refreshes the badge, then re-runs onPageSelected so the icon shows the new state
                // of the current image.
                refreshCountView();
                onPageSelected(current);
            }
            else
            {
                int current = viewPager.getCurrentItem();
                // Removes the current pick by index. The adapter is then notified and, through
                // POSITION_NONE, rebuilds its pages from the shorter list.
                if (current < selectedPaths.size())
                {
                    selectedPaths.remove(current);
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void refreshCountView()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5298, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The badge shows the number of picks and is hidden at zero.
        if (selectedPaths.size() > 0)
        {
            countView.setText("" + selectedPaths.size());
            countView.setVisibility(View.VISIBLE);
        }
        else
        {
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]
        { v }, this, patchRedirect, false, 5299, new Class[]
        { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId())
        {
            // OK ends the preview the same way as Back, so the selection is always returned.
            case R.id.id_ok:
                onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5300, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        Intent intent = new Intent();
        // The caller's onActivityResult reads this list under "paths" and merges it.
        intent.putExtra("paths", selectedPaths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageSelected(int current)
    {
    	NBSActionInstrumentation.onPageSelectedEnter(current, this);
        if (PatchProxy.proxy(new Object[]
        { current }, this, patchRedirect, false, 5301, new Class[]
        { Integer.TYPE }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if (selectMode)
        {
            // Shows the selected icon when the image's full path is among the picks and the normal
            // icon otherwise.
            String checkPath = dirPath + "/" + imageNames.get(current);
            if (selectedPaths.contains(checkPath))
            {
                setTitleOperateRight(-1, R.drawable.icon);
            }
            else
            {
                setTitleOperateRight(-1, R.drawable.arrow_normal);
            }
        }
        else
        {
            // Shows a 1-based position. For example, index 0 of 3 picks reads "1/3".
            setTitleInfo(current + 1 + "/" + selectedPaths.size());
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    /**
     * Launches the preview for a result with request code 459. mSelectedImage holds full paths and
     * mImgs holds bare names inside dirPath.
     */
    public static void start(Activity activity, ArrayList<String> mSelectedImage, ArrayList<String> mImgs, String dirPath, int position)
    {
        if (PatchProxy.proxy(new Object[]
        { activity, mSelectedImage, mImgs, dirPath, position }, null, patchRedirect, true, 5302,
                new Class[]
                { Activity.class, ArrayList.class, ArrayList.class, String.class, Integer.TYPE }, Void.TYPE).isSupported)
        {
            return;
        }
        Intent intent = new Intent(activity, SelectImageShowActivity.class);
        intent.putExtra("mSelectedImage", mSelectedImage);
        intent.putExtra("mImgs", mImgs);
        intent.putExtra("dirPath", dirPath);
        intent.putExtra("position", position);
        // start always opens the preview in select mode.
        intent.putExtra("isSelect", true);
        activity.startActivityForResult(intent, 459);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onRestart() {
    	NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    
    @Override
    protected void onResume() {
    	NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    
    @Override
    protected void onStart() {
    	NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    
    @Override
    protected void onStop() {
    	NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
    
    
}
