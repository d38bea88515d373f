/*
 * Keeps a process-wide list of weak references to search screens, so that opening a new master
 * search screen can close older search screens behind it. getInstance lazily creates the single
 * instance, and push and remove are synchronized on it, so the list is only touched under that
 * lock. Only activities implementing SearchCallback or MasterSearchCallback are recorded. push
 * never deletes entries; remove drops the entry for one activity. Weak references let finished
 * activities be collected even when remove is never called for them.
 */
package com.dangdang.buy2.legend.main;

import android.app.Activity;

import com.dangdang.buy2.mastersearch.MasterSearchCallback;
import com.dangdang.buy2.mastersearch.SearchCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class ActivityStack {
    /**
     * When a Robust patch sets this, PatchProxy.proxy can run patched code instead, and the method
     * returns early with the patch's result.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static volatile ActivityStack instance;

    /**
     * Pattern checked against the newest live entries, read from its end: the newest entry must be
     * a SearchCallback and the one before it a MasterSearchCallback.
     */
    private static Class[] searchActivityClasses = {
            MasterSearchCallback.class, SearchCallback.class
    };

    //可扩展的Activity栈
    private LinkedList<WeakReference<Activity>> activityRefs;

    /**
     * Uses double-checked locking: the volatile field ensures other threads see a fully built
     * instance, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    public static ActivityStack getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 17265, new Class[0], com.dangdang.buy2.legend.main.ActivityStack.class);
        if(result.isSupported) {
            return (ActivityStack) result.result;
        }
        if(instance == null) {
            synchronized(com.dangdang.buy2.legend.main.ActivityStack.class) {
                if(instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    private ActivityStack() {
        activityRefs = new LinkedList<>();
    }

    /**
     * Example: for the list [SearchCallback A, MasterSearchCallback B, SearchCallback C] and a new
     * MasterSearchCallback D, the match pass reads C then B and succeeds. The finish pass steps
     * over C and finishes B, and the last loop finishes A. D is then appended, so C and D are left
     * live.
     */
    public final synchronized void push(Activity activity) {
        if(PatchProxy.proxy(new Object[] {
                activity
        }, this, patchRedirect, false, 17266, new Class[] {
                android.app.Activity.class
        }, Void.TYPE).isSupported) {
            return;
        }
        try {
            if(!PatchProxy.proxy(new Object[] {
                    activity
            }, this, patchRedirect, false, 17267, new Class[] {
                    android.app.Activity.class
            }, Void.TYPE).isSupported && activityRefs != null) {
                // A plain search screen is only recorded and nothing is closed; an activity
                // implementing both interfaces takes this branch.
                if(activity instanceof SearchCallback) {
                    activityRefs.add(new WeakReference<>(activity));
                    return;
                }
                if(activity instanceof MasterSearchCallback) {
                    if(!activityRefs.isEmpty()) {
                        // walk back from the newest entry, matching searchActivityClasses from its last element
                        ListIterator<WeakReference<Activity>> listiterator = activityRefs.listIterator(activityRefs.size());
                        int index = searchActivityClasses.length - 1;
                        boolean matched = false;
                        // matched becomes true when the pattern is used up (index below zero) or
                        // when the list runs out first. So a list holding one live SearchCallback,
                        // or only cleared references, also counts as a match. The first live entry
                        // that does not fit breaks out with matched still false.
                        while(true) {
                            if(listiterator.hasPrevious() && index >= 0) {
                                Activity previous = listiterator.previous().get();
                                // Cleared references are skipped without using up a pattern slot.
                                if(previous == null)
                                    continue;
                                if(searchActivityClasses[index].isAssignableFrom(previous.getClass())) {
                                    index--;
                                    continue;
                                }
                            } else {
                                matched = true;
                            }
                            break;
                        }

                        if(matched) {
                            // Second pass over the same tail: the newest live entry is stepped
                            // over (position 1 to 0), and the next live entry is finished if it is
                            // a MasterSearchCallback.
                            ListIterator<WeakReference<Activity>> finishIterator = activityRefs.listIterator(activityRefs.size());
                            int position = searchActivityClasses.length - 1;
                            while(finishIterator.hasPrevious() && position >= 0) {
                                WeakReference<Activity> weakreference = finishIterator.previous();
                                if(weakreference == null || weakreference.get() == null) {
                                    continue;
                                }
                                if(position != 0) {
                                    position--;
                                    continue;
                                }
                                if(weakreference != null && weakreference.get() != null) {
                                    Activity target = weakreference.get();
                                    if(target != null && searchActivityClasses[position].isAssignableFrom(target.getClass())) {
                                        target.finish();
                                    }
                                }
                                break;
                            }

                            // Goes on walking back from where the second pass stopped and finishes
                            // the next live entry only if it is a SearchCallback; either way it
                            // stops at the first live entry.
                            while(finishIterator.hasPrevious()) {
                                WeakReference<Activity> weakreference = finishIterator.previous();
                                if(weakreference != null && weakreference.get() != null) {
                                    Activity target = weakreference.get();
                                    if(target instanceof SearchCallback) {
                                        target.finish();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The new master screen is recorded after the older ones are finished;
                    // finished entries stay in the list, since push removes none.
                    activityRefs.add(new WeakReference<>(activity));
                }
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Drops only the first entry whose live referent is the same object as activity. Cleared
     * references are skipped and stay in the list, and a null activity never matches.
     */
    public final synchronized void remove(Activity activity) {
        if(PatchProxy.proxy(new Object[] {
                activity
        }, this, patchRedirect, false, 17268, new Class[] {
                android.app.Activity.class
        }, Void.TYPE).isSupported) {
            return;
        }
        if(activityRefs == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
        while(iterator.hasNext()) {
            WeakReference<Activity> weakreference = iterator.next();
            if(weakreference != null && weakreference.get() != null && weakreference.get() == activity) {
                iterator.remove();
                return;
            }
        }
    }

}
