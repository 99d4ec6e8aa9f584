/*
 * Builds a ResponseInfo by wrapping the HTTP status and text in ResponseInfoImpl.
 */
package unnamed;

public class ResponseFactory {

    public static ResponseInfo create(int httpStatus, String text) {
        return new ResponseInfoImpl(httpStatus, text);
    }
}
