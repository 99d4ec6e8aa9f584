/* Stand-in for the Xiaomi push SDK's connection context that an iq packet is read in (not served). */
package unnamed;

public class StanzaContext {
}
