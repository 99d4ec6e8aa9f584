package unnamed;

/**
 * An HTTP status with its response text.
 */
public interface ResponseInfo {
    int getStatus();

    String getText();
}
