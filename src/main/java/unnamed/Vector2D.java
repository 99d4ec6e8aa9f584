package unnamed;

/** A point or direction in the image plane. */
public final class Vector2D {
    public final float x;
    public final float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
