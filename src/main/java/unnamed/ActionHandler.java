/*
 * Subclasses list their actions and handle each with string parameters; onEvent defaults to doing
 * nothing.
 */
package unnamed;

import java.util.Map;

public abstract class ActionHandler {

    public abstract String[] getActions();

    public abstract void handle(String action, Map<String, String> params);

    public void onEvent(String props) {}

}
