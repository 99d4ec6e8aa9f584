/*
 * Stand-in for the host app's doraemon trace (com.alibaba.doraemon.trace), which no registry
 * serves: one traced operation, with its error lines, ended once.
 */
package com.alibaba.doraemon.trace;

import java.util.ArrayList;
import java.util.List;

public class Trace {
    public final List<String> errors = new ArrayList<>();
    public boolean ended;

    public void error(String line) {
        errors.add(line);
    }

    public void endTrace() {
        ended = true;
    }
}
