/*
 * Holds six error-code strings as public static fields, each "E_" followed by the four digits in
 * the field's name.
 */
package unnamed;

public class ErrorCodes {
    public static String errorCode0001 = "E_0001";
    public static String errorCode0004 = "E_0004";
    public static String errorCode0005 = "E_0005";
    public static String errorCode0006 = "E_0006";
    public static String errorCode0008 = "E_0008";
    public static String errorCode0010 = "E_0010";
}
