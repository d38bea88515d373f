// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the texts of the sign-in form; templateId is the line under its buttons.
package unnamed;

public final class StringResources {
	public static final String templateId = "Pay service sign-in";
}
