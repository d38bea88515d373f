// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card payment form of the 240x320 size (same ids).
package unnamed;

public class OrderFormLayoutSmall extends OrderFormLayoutLarge {
}
