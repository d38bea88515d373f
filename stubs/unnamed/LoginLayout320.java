// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in form of the 320x480 size; the screen builds its views itself and
// calls nothing of it.
package unnamed;

public class LoginLayout320 {
}
