package unnamed;

/**
 * Base of the SmartKit image models that a frame is turned into for drawing (such as
 * {@link ImageFrame}, a frame's bytes kept unconverted).
 */
public class BaseModel {
}
