/*
 * Stand-in for the DinamicX engine (not rebuilt): arithmetic over an expression's arguments, each
 * a number or a numeric text. Operation 2 subtracts the later arguments from the first. A whole
 * result comes back as a Long, any fractional argument makes it a Double; null when an argument is
 * not a number.
 */
package unnamed;

public final class DxArithmetic {

    private DxArithmetic() {
    }

    public static Object evaluate(Object[] args, int operation) {
        if (operation != 2) {
            throw new IllegalArgumentException("operation " + operation);
        }
        if (args == null || args.length == 0) {
            return null;
        }
        double result = 0;
        boolean fractional = false;
        for (int i = 0; i < args.length; i++) {
            Double value;
            try {
                value = args[i] instanceof Number ? ((Number) args[i]).doubleValue() : Double.valueOf(String.valueOf(args[i]));
            } catch (NumberFormatException e) {
                return null;
            }
            fractional |= args[i] instanceof Float || args[i] instanceof Double || value != Math.rint(value);
            result = i == 0 ? value : result - value;
        }
        return fractional ? (Object) result : (Object) (long) result;
    }
}
