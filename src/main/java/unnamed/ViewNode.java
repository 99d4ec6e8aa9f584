package unnamed;

/**
 * An entry that its holder stores as it is; the holder reads none of its members.
 */
public class ViewNode {
}
