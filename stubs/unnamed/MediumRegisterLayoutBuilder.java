// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the real-name form of the 320x480 size (same ids).
package unnamed;

public class MediumRegisterLayoutBuilder extends LargeRegisterLayoutBuilder {
}
