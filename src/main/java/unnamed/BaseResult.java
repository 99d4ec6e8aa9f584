package unnamed;

import java.io.Serializable;

/**
 * Base of the RPC result beans.
 */
public class BaseResult implements Serializable {
}
