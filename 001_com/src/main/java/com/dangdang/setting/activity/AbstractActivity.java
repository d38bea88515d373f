/*
 * Hosts a stack of AbstractFragment pages inside one container view of a layout that a subclass
 * supplies. onCreate stores the FragmentManager, sets the layout and then calls initViews, so a
 * subclass can add its first fragment from there. Each addFragment call commits a fade
 * transaction, pushes it onto the FragmentManager back stack and appends the same fragment to the
 * fragments list, so the list mirrors the stack. onBackPressed pops both together and finishes the
 * activity once one fragment or none is left.
 */
package com.dangdang.setting.activity;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.setting.fragment.AbstractFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractActivity extends NormalActivity {
    /**
     * Robust patch hook: each method first asks PatchProxy whether a loaded patch replaces it, and
     * when isSupported is true the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragments in the order they were added, with the top one last; addFragment and onBackPressed
     * keep it in step with the back stack.
     */
    protected List<AbstractFragment> fragments = new ArrayList<>();
    private AtomicInteger fragmentCounter = new AtomicInteger();
    private FragmentManager fragmentManager;

    @IdRes
    public abstract int getContainerId();

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 37963, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Stored before setContentView and initViews, because a subclass's initViews may call
        // addFragment, which uses this manager.
        this.fragmentManager = getSupportFragmentManager();
        setContentView(getLayoutId());
        initViews();
    }

    public final <T extends AbstractFragment> void addFragment(Class<T> clazz) {
        if (PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 37964, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Needs an accessible no-argument constructor; if creating the instance throws, the
            // catch below only logs it, and nothing reaches the back stack or the list.
            AbstractFragment fragment = clazz.newInstance();
            // A second patch point, taking the fragment and -1; if a patch handles it, the default
            // add below is skipped and the fragment is not recorded in the list.
            if (!PatchProxy.proxy(new Object[]{fragment, -1}, this, changeQuickRedirect, false, 37968, new Class[]{AbstractFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // Counter keeps tags unique when the same fragment class is added twice
                String frag_tag = fragment.getClass().getSimpleName() + this.fragmentCounter.incrementAndGet();
                // Example: adding the same class twice gives tags ending in 1 and 2; the same tag
                // also names the back-stack entry.
                transaction.add(getContainerId(), fragment, frag_tag);
                transaction.addToBackStack(frag_tag);
                // Allowing state loss keeps the commit from throwing once the activity's state has
                // been saved, but such a change can be lost if the activity is recreated.
                transaction.commitAllowingStateLoss();
                this.fragments.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        boolean back = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pops the top fragment and shows the one below it; finishes when there is nothing to pop
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37970, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            back = ((Boolean) result.result).booleanValue();
        } else if (this.fragments.size() > 1) {
            this.fragmentManager.popBackStack();
            // Example: with [A, B, C], the pop undoes C's transaction, B is shown and its onResume
            // is called directly, and C is removed from the list, leaving [A, B].
            AbstractFragment abstractFragment = this.fragments.get(this.fragments.size() - 2);
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.show(abstractFragment);
            ft.commitAllowingStateLoss();
            AbstractFragment lastFm = this.fragments.get(this.fragments.size() - 1);
            abstractFragment.onResume();
            this.fragments.remove(lastFm);
            back = true;
        }
        if (!back) {
            finish();
        }
    }
}
