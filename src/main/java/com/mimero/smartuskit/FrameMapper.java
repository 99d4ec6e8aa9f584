/*
 * Turns frames into renderable models by choosing a sector builder, an arc builder or a plain
 * ImageFrame from the frame's runtime type. It also converts between PointF and Vector2D, and
 * builds render parameters from a probe's geometry and element offsets. Every builder call
 * receives the same image bytes, and the geometry's sampleRate and lineCount as its last two
 * arguments.
 */
package com.mimero.smartuskit;

import android.graphics.PointF;

import unnamed.BaseModel;
import unnamed.ImageBuilder;
import unnamed.ImageFrame;
import unnamed.RenderParams;
import unnamed.RenderParamsBuilder;
import unnamed.Vector2D;

public class FrameMapper
{

    // Static Variable for assertion
    private static final boolean assertionsOff = true;

	// Static Methods
    public static BaseModel toRenderable(Frame2 frame)
    {
        // Assertions are off, so a null frame fails with NullPointerException at frame.image.
        if (!assertionsOff && frame == null)
        {
            throw new AssertionError();
        }
        BaseModel renderable;
        byte[] data = frame.image;
        int start = frame.config.geometry.sampleRate;
        int end = frame.config.geometry.lineCount;
        // The first matching instanceof branch wins: SectorFrame and DataPacket go to buildSector,
        // and ArcFrame and ScanData go to buildArc, each with its own parameter object.
        if (frame instanceof SectorFrame)
        {
            SectorFrame.SectorParams sectorParams = ((SectorFrame)frame).params;
            renderable = ImageBuilder.buildSector(sectorParams.lookup, sectorParams.bitDepth, sectorParams.index, sectorParams.count, sectorParams.rows, sectorParams.columns, data, start, end);
        }
        else if (frame instanceof DataPacket)
        {
            DataPacket.Frame2 payload = ((DataPacket)frame).payload;
            renderable = ImageBuilder.buildSector(payload.rawBytes, payload.channels, payload.offset, payload.depth, payload.rows, payload.cols, data, start, end);
        }
        else if (frame instanceof ArcFrame)
        {
            ArcFrame.ArcParams arcParams = ((ArcFrame)frame).params;
            renderable = ImageBuilder.buildArc(arcParams.lookup, arcParams.bitDepth, arcParams.index, arcParams.count, arcParams.rows, arcParams.columns, data, start, end);
        }
        else if (frame instanceof ScanData)
        {
            ScanData.ScanParams scanParams = ((ScanData)frame).params;
            renderable = ImageBuilder.buildArc(scanParams.lookup, scanParams.bitDepth, scanParams.index, scanParams.count, scanParams.rows, scanParams.columns, data, start, end);
        }
        else
        {
            // Any other frame type falls back to an ImageFrame holding the raw bytes with no
            // lookup or geometry parameters.
            ImageFrame imageFrame = new ImageFrame();
			imageFrame.data = data;
			imageFrame.start = start;
			imageFrame.end = end;
            renderable = imageFrame;
        }
        return renderable;
    }

    public static Vector2D toVector(PointF point)
	{
		// Null maps to null in both directions.
		if (point == null)
		{
			return null;
		}
		return new Vector2D(point.x,point.y);
	}
    public static PointF toPointF(Vector2D vector)
	{
		if (vector == null)
		{
			return null;
		}
		return new PointF(vector.x, vector.y);
	}
    public static RenderParams buildParams(ProbeConfig probeConfig, int index)
    {
        ProbeConfig.ProbeGeometry probeGeometry = probeConfig.geometry;
        // Seven offset slots start at zero; slots not written below stay zero and are passed on as
        // they are.
        float[] numArr = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        // One element is the default for configs that are neither a DistortedShape nor a dynamic
        // PlanarShape.
        int numElems = 1;
        if (probeConfig instanceof DistortedShape)
		{
			// A distorted shape supplies pointCount offsets and that many elements; a pointCount
			// of 0 gives zero elements and an all-zero array.
			int length = ((DistortedShape)probeConfig).shape.pointCount;
			numElems = length;
            if (length > 0)
			{
                for (int i=0;i<length;i++)
                {
					numArr[i] = ((DistortedShape)probeConfig).shape.offsets[i];
                }
            }
        }
        else
		{
			boolean isDynamic;
			if (probeConfig instanceof PlanarShape)
			{
				isDynamic = ((PlanarShape)probeConfig).geometry.dynamic;
				if (isDynamic)
				{
					// A dynamic planar probe uses three elements with offsets 0, 7 and -7.
					numElems = 3;
				}
				if (numElems == 3)
				{
					numArr[0] = 0.0f;
					numArr[1] = 7.0f;
					numArr[2] = -7.0f;
				}
			}
		}
        // index selects both the step from computeStep and the aperture size, so it must be a
        // valid index into apertureSizes.
        return  RenderParamsBuilder.build(probeGeometry.startDepth, probeGeometry.endDepth, probeGeometry.computeStep(index), probeGeometry.sampleRate, probeGeometry.lineCount, probeGeometry.apertureSizes[index], numElems, numArr);
    }

}
