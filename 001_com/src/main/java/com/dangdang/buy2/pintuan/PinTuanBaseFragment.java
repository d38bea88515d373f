/*
 * Subclass of NormalFragment that adds no members of its own.
 */
package com.dangdang.buy2.pintuan;

import com.dangdang.buy2.base.NormalFragment;

public class PinTuanBaseFragment extends NormalFragment {

}
