// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the texts of its screens; text31 is the quick pay agreement the card form shows.
package unnamed;

public class TextConstants {
	public String text31 = "Quick pay agreement: with it, the pay service keeps this card's number and expiry so that later"
			+ " payments need only the SMS code.";
}
