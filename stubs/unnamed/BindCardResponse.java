// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card check's answer (code and message, as XmlResponse).
package unnamed;

public class BindCardResponse extends XmlResponse {
}
