/*
 * Declares access to fragments: all of them, the ones for a given floor type, and the ones to
 * preload.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface FragmentProvider {

    List<Fragment> getAllFragments();

    List<Fragment> getFragmentsByType(int floorType);

    List<Fragment> getPreloadFragments();
}
