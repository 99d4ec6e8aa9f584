/*
 * Stand-in for the Epmedia video editor (see EpEditor): a picture drawn over a video, its file,
 * place and size.
 */
package VideoHandle;

public class EpDraw {

    private final String picPath;
    private final int picX;
    private final int picY;
    private final float picWidth;
    private final float picHeight;
    private final boolean animation;

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean animation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.animation = animation;
    }
}
