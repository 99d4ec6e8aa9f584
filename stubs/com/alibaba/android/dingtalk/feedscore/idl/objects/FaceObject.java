/*
 * Stand-in for the host app's feeds IDL model (com.alibaba.android.dingtalk.feedscore), which is not
 * rebuilt: the faces of a picture, encoded as fractions ("x,y,w,h|...") and as one box in pixels.
 */
package com.alibaba.android.dingtalk.feedscore.idl.objects;

public class FaceObject {
    public String encodeFace;
    public int facePointX;
    public int facePointY;
    public int faceWidth;
    public int faceHeight;
}
