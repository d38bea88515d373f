// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the same asset prefixes as ImagePaths, under the name the pay choice screen reads.
package unnamed;

public final class InputValidator {
	public static final String productId = ImagePaths.productId;
	public static final String page = ImagePaths.page;
}
