// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card payment form of the 320x480 size (same ids).
package unnamed;

public class OrderFormLayoutMedium extends OrderFormLayoutLarge {
}
