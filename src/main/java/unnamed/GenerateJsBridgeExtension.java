package unnamed;

/** The bundle's earlier JS bridge extension ("generate_1700790407876"): the same bridge. */
public class GenerateJsBridgeExtension extends JsBridgeExtension {
}
