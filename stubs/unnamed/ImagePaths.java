// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the asset prefixes of the two small screen sizes (240x320, 320x480).
package unnamed;

public final class ImagePaths {
	public static final String productId = "240x320/";
	public static final String page = "320x480/";
}
