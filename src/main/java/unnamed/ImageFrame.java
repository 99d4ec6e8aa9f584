/*
 * A model that carries a byte array together with start and end int fields.
 */
package unnamed;

public class ImageFrame extends BaseModel {
    public byte[] data;
    public int start;
    public int end;
}
