package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.jaxen.Context;
import org.jaxen.Function;
import org.jaxen.FunctionCallException;
import org.jaxen.Navigator;
import org.jaxen.function.StringFunction;

/** <p>
 * Implements the <b>id()</b> function for XPath.
 * </p>
 */
public class IdFunction implements Function {

    /**
     * <p>Returns a list of nodes with the IDs specified in <em>obj</em>.</p>
     *
     * @param node the nodes whose first entry is the starting point of the search
     * @param obj the objects with IDs to search for
     * @param navigator a navigator instance used to lookup the nodes by ID
     *
     * @return a list of the nodes with the requested IDs
     */
    public static List collectElementsById(List node, Object obj, Navigator navigator) {
        // can't find in an empty list
        if ( node.size() == 0 ) {
            // Returns the shared immutable empty list, so callers must not add to the result.
            return Collections.EMPTY_LIST;
        }

        List results = new ArrayList();
        // Only the first context node is used as the lookup starting point.
        Object context = node.get(0);
        String string;

        if ( obj instanceof List ) {

            // Each list item is turned into its string value and looked up again, so one item may
            // hold several IDs. Results are concatenated in order and duplicates are kept.
            Iterator itr = ((List)obj).iterator();
            while ( itr.hasNext() ) {
                List subResults = collectElementsById(node, StringFunction.evaluate(itr.next(), navigator), navigator);
                results.addAll(subResults);
            }
        } else {
            string = StringFunction.evaluate(obj, navigator);
            // Example: "a b\nc" gives three lookups. An empty or all-whitespace string gives none.
            StringTokenizer strTokens = new StringTokenizer(string, " \t\n\r");

            while ( strTokens.hasMoreTokens() ) {
                String id = strTokens.nextToken();
                Object result = navigator.getElementById(context, id);
                // IDs with no matching element are skipped silently.
                if ( result != null ) {
                    results.add(result);
                }
            }
        }

        return results;
    }

    @Override
    public Object call(Context context, List args) throws FunctionCallException {
        if ( args.size() != 1 ) {
            throw new FunctionCallException("id() requires one argument");
        }
        return collectElementsById(context.getNodeSet(), args.get(0), context.getNavigator());
    }
}
