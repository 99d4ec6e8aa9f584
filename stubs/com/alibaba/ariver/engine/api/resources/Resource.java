/* Stand-in for the ariver mini-app engine's resource (not served): a file of a light app's package, as a stream. */
package com.alibaba.ariver.engine.api.resources;

import java.io.InputStream;

public interface Resource {
    InputStream getStream();
}
