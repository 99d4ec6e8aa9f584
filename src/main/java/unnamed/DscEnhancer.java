/*
 * Maps a grid of lineCount lines by sampleCount samples onto a fan-shaped RGBA pixel frame through
 * a RenderScript script, with a steered variant for region overlays. configure must run first: it
 * derives pixelStep, pixelSpacing and centerPoint, sizes the raw, gamma and output allocations,
 * and blocks until the script has filled its index table. processRawData then renders the whole
 * frame, while processColorFrame and processPowerFrame render a region into a buffer widened by
 * the steering angle. Each of them runs its script work on an AsyncTask and waits on it with
 * get(). The returned byte arrays are fields reused across calls, so each call overwrites the last
 * result, and the color and power paths share steerDegree, colorWidth and the output buffers.
 */
package unnamed;

import android.os.AsyncTask;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;

import com.mimero.smartuskit.ScriptC_DSCEnhance;
import com.mimero.smartuskit.ScriptField_DSC_INDEX_TAG;

public class DscEnhancer {
	/**
	 * renderScript and scriptEnhance are used by every method but never assigned in this class, so
	 * they must be set before configure is called.
	 */
	public RenderScript		renderScript;
	public ScriptC_DSCEnhance	scriptEnhance;
	public ScriptField_DSC_INDEX_TAG dscIndexField;
	public ScriptField_DSC_INDEX_TAG steerIndexField;
	
	public Allocation		rawDataAlloc;
	public Allocation		interPowerAlloc;
	public Allocation		tempPowerAlloc;
	public Allocation		meanPowerAlloc;
	
	public Allocation		interColorAlloc;
	public Allocation		tempColorAlloc;
	public Allocation		meanColorAlloc;
	
	public Allocation		gammaTable;
	public Allocation dscOutputAlloc;
	public byte[] dscOutputBytes;
	
	public byte[] colorOutputBytes;
	public Allocation outputImage;
	
	public int[] scratchInts;
	public int[] extraInts = null;
	
	public int lineCount;
	public int sampleCount;
	
	public int colorWidth;
	public int colorHeight;
	public int frameWidth;
	public int frameHeight;
	/**
	 * Steering angle in degrees that colorWidth and the steered buffers were last built for; 0
	 * means unsteered.
	 */
	public float steerDegree;
	/**
	 * Cache for rotatePoint: the sin and cos of lastSteerDegree in radians, recomputed only when
	 * the angle changes. Starting at 0 with sin(0) and cos(0) keeps the cache valid from the first
	 * call.
	 */
	public float lastSteerDegree = 0;
	public double steerSin = Math.sin(0);
	public double steerCos = Math.cos(0);
	public float lastSteerDegree2 = 0;
	public double baseSin = Math.sin(0);
	public double baseCos = Math.cos(0);
	public double baseTan = Math.tan(0);
	
	public CalcDscIndexTask calcIndexTask = null;
	public DscImageTask dscImageTask = null;
	
	public int lineOffset;

	public int mode;
	
	/**
	 * A position in output pixel coordinates, as produced by indexToPoint and rotatePoint.
	 */
	public static final class PointD {
		public double posX;
		public double posY;
	}
	
	/**
	 * A position in the input grid: gridX is a line index and gridY a sample index along that
	 * line, both allowed to be fractional.
	 */
	public static final class GridPoint {
		public double gridX;
		public double gridY;
	}
	
	public double curvatureRadius = 0;
	public double focalDistance = 0;
	public double apertureAngle = 0;
	public double pixelSpacing;
	public double pixelStep;

	public int stage = 0;
	/**
	 * Fan center in pixel coordinates; configure puts it mid-frame horizontally, and at a negative
	 * row for a positive radius with an aperture below pi.
	 */
	public PointD centerPoint = new PointD();
	
	public int roiMinX;
	public int roiMinY;
	public int roiMaxX;
	public int roiMaxY;
	
	/**
	 * Converts a grid position to polar form and then to pixels. Radius r is the depth (sample
	 * times pixelStep plus curvatureRadius) divided by pixelSpacing, and the angle spreads
	 * apertureAngle evenly across the lines, centred on the middle line. For lineCount 128, gridX
	 * 0 gives theta -apertureAngle/2, gridX 63.5 gives 0 and gridX 127 gives +apertureAngle/2.
	 * lineCount must exceed 1, since lineCount-1 divides.
	 */
	public final PointD indexToPoint(GridPoint gridPt)
	{
		assert(gridPt!=null);
		double gridX = gridPt.gridX;
		double gridY = gridPt.gridY;
		
		double r = (gridY*pixelStep+curvatureRadius)/pixelSpacing;
		// With a negative radius the sum is negative while gridY*pixelStep is below |R|, so
		// negating keeps r positive there; the posY flip below then places the point above
		// centerPoint instead of below it.
		if (curvatureRadius < 0) {
			r = -r;
		}
		double theta = apertureAngle/(lineCount-1)*(gridX-(lineCount-1)/2.0);
		
		double posX = r*Math.sin(theta);
		double posY = r*Math.cos(theta);
		
		PointD pointDscPt = new PointD();
		pointDscPt.posX = posX+centerPoint.posX;
		pointDscPt.posY = posY+centerPoint.posY;
		
		if (curvatureRadius < 0) {
			pointDscPt.posY = -posY+centerPoint.posY;
		}
		return pointDscPt;
	}
	
	/**
	 * Returns the pixel position of a grid point after steering by degree. Outside the
	 * large-radius case, it rotates the point about the pixel position of sample 0 on the same
	 * line, using the cached steerSin and steerCos.
	 */
	public final PointD rotatePoint(GridPoint gridPt, float degree) {
		PointD pointPos = indexToPoint(gridPt);
		if (degree != lastSteerDegree) {
			lastSteerDegree = degree;
			steerCos = Math.cos(degree/180.0*Math.PI);
			steerSin = Math.sin(degree/180.0*Math.PI);
		}
		
		double dx0 = 0;
		double dy0 = 0;
		
		// A radius of 99999 or more is treated separately: the point shifts left by
		// posY*sin(degree) and its row is scaled by cos(degree). At 30 degrees a point at row 200
		// moves 100 pixels left and to row about 173.2.
		if (curvatureRadius >= 99999) {
				//根据角度,找出圆, 再求出其与piont.y的交点坐标
				dy0 = pointPos.posY;
				dx0 = pointPos.posY*Math.sin((degree/180.0)*Math.PI);
				pointPos.posX -= dx0;
				pointPos.posY = dy0*Math.cos((degree/180.0)*Math.PI);
		}
		else if (curvatureRadius < 0) {
			// This branch and the next are identical: a 2-D rotation of the offset (px0, py0)
			// about the base point. At 90 degrees an offset (0, 10) becomes (-10, 0).
			GridPoint basePt = gridPt;
			basePt.gridY = 0;
			PointD baseDsc = indexToPoint(basePt);
			double px0 = pointPos.posX-baseDsc.posX;
			double py0 = pointPos.posY-baseDsc.posY;
			pointPos.posX = baseDsc.posX+(px0*steerCos-py0*steerSin);
			pointPos.posY = baseDsc.posY+(px0*steerSin+py0*steerCos);
		}
		else {
			GridPoint basePt = gridPt;
			basePt.gridY = 0;
			PointD baseDsc = indexToPoint(basePt);
			double px0 = pointPos.posX-baseDsc.posX;
			double py0 = pointPos.posY-baseDsc.posY;
			pointPos.posX = baseDsc.posX+(px0*steerCos-py0*steerSin);
			pointPos.posY = baseDsc.posY+(px0*steerSin+py0*steerCos);
		}
		
		return pointPos;
	}
	
	/**
	 * Stores the geometry, derives pixel scaling and the fan center, creates the allocations and
	 * blocks until the index task finishes. gammaTable must hold at least 256 entries. The asserts
	 * state the preconditions but only run when assertions are enabled. It returns true in every
	 * case, including when an allocation or the task throws.
	 */
	public final boolean configure( 
			int frameWidth,
			int frameHeight,
			double	videoRadius,			
			double	videoAngle,
			double	fd,
			int	lineCount,
			int sampleCount,
			int lineOffset,
			int[] gammaTable)
	{
		assert(videoAngle>0);
		assert(fd>0);
		assert(lineCount>0);
		assert(sampleCount>0);
		assert(frameWidth>0);
		assert(frameWidth%2==0);
		assert(frameHeight>0);
		assert(lineOffset>0);
		assert(lineOffset<=sampleCount);
 	
		this.mode = 0;
		curvatureRadius = videoRadius;
		apertureAngle  = videoAngle;
		focalDistance = fd;
		this.lineCount = lineCount;
		this.sampleCount = sampleCount;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.lineOffset = lineOffset;
		
		scriptEnhance.set_m_nWidth(frameWidth);
		scriptEnhance.set_m_nHeight(this.frameHeight);
		
		stage = 4;
		// With focalDistance 5000, pixelStep is 156.
		pixelStep = 780000.0/focalDistance;
		// Rows are sized so that the vertical extent, R*(1-cos(a/2)) plus lineOffset samples,
		// fills frameHeight; an extent of 9600 over 480 rows gives pixelSpacing 20.
		pixelSpacing = (curvatureRadius*(1-Math.cos(apertureAngle/2.0))+lineOffset*pixelStep)/this.frameHeight;
		
		// For a negative radius, the curved part of the extent is taken from |R| minus the
		// lineOffset depth.
		if (curvatureRadius < 0) {
			double dis = 0;
			dis  = -curvatureRadius-lineOffset*pixelStep;
			dis = dis*(1-Math.cos(apertureAngle/2.0))+lineOffset*pixelStep;
			pixelSpacing = dis/this.frameHeight;
		}
		
		// 640 columns put the center at 319.5, between the two middle columns.
		centerPoint.posX = (this.frameWidth-1)/2.0;
		// Lifts the center by R*cos(a/2) pixels, so the two edge lines at sample 0 land on row 0
		// and the middle line lands at R*(1-cos(a/2))/pixelSpacing.
		centerPoint.posY = -curvatureRadius*Math.cos(apertureAngle/2.0)/pixelSpacing;
		
		if (curvatureRadius < 0) {
			// With a negative radius, the middle line's sample 0 lands on row 0 instead, and the
			// edge lines sit |R|*(1-cos(a/2))/pixelSpacing lower.
			centerPoint.posY = -curvatureRadius/pixelSpacing;
		}
		
		try {
			// Output buffers are RGBA at four bytes per pixel, so 640x480 gives 1228800 bytes.
			// They are rebuilt only when the frame dimensions change.
			if (dscOutputBytes == null) {
				Type.Builder dscBuilder = new Type.Builder(renderScript, Element.U8_4(renderScript));
				dscBuilder.setX(this.frameWidth).setY(this.frameHeight);
				Type dataType = dscBuilder.create();
				dscOutputAlloc = Allocation.createTyped(renderScript, dataType);
				dscOutputBytes = new byte[this.frameWidth*this.frameHeight*4];
			}
			else if (dscOutputBytes.length != this.frameWidth*this.frameHeight*4 || dscOutputAlloc.getType().getX() != this.frameWidth || dscOutputAlloc.getType().getY() != this.frameHeight) {
				Type.Builder dscBuilder = new Type.Builder(renderScript, Element.U8_4(renderScript));
				dscBuilder.setX(this.frameWidth).setY(this.frameHeight);
				Type dataType = dscBuilder.create();
				dscOutputAlloc = Allocation.createTyped(renderScript, dataType);
				dscOutputBytes = new byte[this.frameWidth*this.frameHeight*4];
			}
		
			Type.Builder rawDataBuilder = new Type.Builder(renderScript, Element.U8(renderScript));
			rawDataBuilder.setX(lineCount*sampleCount);
			Type rawDataType = rawDataBuilder.create();
			rawDataAlloc = Allocation.createTyped(renderScript, rawDataType);
			scriptEnhance.bind_pRawData(rawDataAlloc);
			
			Type.Builder gamaTableBuilder = new Type.Builder(renderScript, Element.U32(renderScript));
			gamaTableBuilder.setX(256);
			Type gamaTableType = gamaTableBuilder.create();
			this.gammaTable = Allocation.createTyped(renderScript,gamaTableType);
			// gammaTable here is the int[] parameter, which shadows the field of the same name;
			// the field is the allocation.
			this.gammaTable.copy1DRangeFrom(0, 256, gammaTable);
			
			scriptEnhance.bind_pGama(this.gammaTable);
				
			// Holds one index record per pixel of half the frame width, and the even-width assert
			// keeps that halving exact; 640x480 gives 153600 records.
			dscIndexField = ScriptField_DSC_INDEX_TAG.create1D(renderScript, this.frameWidth/2*this.frameHeight );
			scriptEnhance.bind_zeroDscIndexs( dscIndexField );

			// executeOnExecutor followed by get() blocks this thread until the index table is
			// computed.
			calcIndexTask = new CalcDscIndexTask();
			calcIndexTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
			calcIndexTask.get();
		}
		catch (Exception e) {
		}
		return true;
	}
	
	/**
	 * Returns null unless rawData holds exactly lineCount*sampleCount bytes. Otherwise it uploads
	 * the bytes, runs DscImageTask, waits for it and returns the shared dscOutputBytes array. If
	 * the task throws, the array keeps whatever it held before.
	 */
	public final byte[] processRawData(byte[] rawData) {
		if (rawData ==null || rawData.length != (lineCount*sampleCount)) {
			return null;
		}

		try {
			rawDataAlloc.copy1DRangeFrom(0, lineCount*sampleCount, rawData);
			scriptEnhance.bind_pRawData(rawDataAlloc);
			scriptEnhance.set_nLineCount(lineCount);
			scriptEnhance.set_nSampleCount(sampleCount);
			DscImageTask imageTask = new DscImageTask();
			imageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
			imageTask.get();
		}
		catch (Exception e) {
		}
		return dscOutputBytes;
	}
	
	/**
	 * Renders a region of signed color samples into an RGBA buffer widened for steering. It
	 * settles colorWidth and rebuilds the steered buffers if needed, copies the input, then runs
	 * MeanColorTask synchronously with a blur radius of 1 on each axis.
	 */
	public final byte[] processColorFrame(byte [] colorFrame, int roiMinX, int roiMinY, int roiMaxX, int roiMaxY, float steerDegree) {
		final int blurArea = 3;
		final int halfBlurArea = blurArea/2;
		
		this.roiMinX = roiMinX;
		this.roiMinY = roiMinY;
		this.roiMaxX = roiMaxX;
		this.roiMaxY = roiMaxY;
		// colorWidth is kept only when steering is nonzero and unchanged since the last build;
		// otherwise it restarts at frameWidth, and the blocks below decide whether to rebuild.
		colorWidth = (steerDegree != 0 && steerDegree == this.steerDegree) ? colorWidth : frameWidth;
		colorHeight = frameHeight;
		scriptEnhance.invoke_setSteerDegree(steerDegree);
		
		// a steered frame is widened on both sides by the horizontal shift of its deepest row
		if (steerDegree != 0 && (steerDegree != this.steerDegree || tempColorAlloc == null || tempColorAlloc.getType().getX() != colorWidth)) {
			// At 10 degrees with frameHeight 480, extend is (int)(83.35+0.5) = 83, so colorWidth
			// becomes frameWidth+166.
			int extend = (int)(frameHeight*Math.sin(Math.abs(steerDegree)/180.0*Math.PI)+0.5);
			colorWidth = frameWidth+extend*2;
			scriptEnhance.set_m_nColorWidth(colorWidth);
			scriptEnhance.set_m_nColorHeight(colorHeight);
			// The buffer checks in the condition above matter because the power path also sets
			// steerDegree; after a power frame at the same angle, the color buffers may still be
			// missing or at another width.
			this.steerDegree = steerDegree;
			
			// The steered index table covers every pixel of the widened buffer, and the script
			// fills it right away.
			steerIndexField = ScriptField_DSC_INDEX_TAG.create1D(renderScript, colorWidth*colorHeight);
			scriptEnhance.bind_dscIndexs(steerIndexField);
			scriptEnhance.forEach_initSteerDscIndex(steerIndexField.getAllocation(), steerIndexField.getAllocation());
			
			Type.Builder colorBuilder = new Type.Builder(renderScript, Element.U8_4(renderScript));
			colorBuilder.setX(colorWidth).setY(colorHeight);
			Type colorType = colorBuilder.create();
			
			colorOutputBytes = new byte[colorWidth*this.colorHeight*4];
			outputImage = Allocation.createTyped(renderScript, colorType);
			
			// Intermediate color buffers hold one signed byte per pixel, unlike the unsigned power
			// buffers.
			colorBuilder = new Type.Builder(renderScript, Element.I8(renderScript));
			colorBuilder.setX(colorWidth).setY(colorHeight);
			colorType = colorBuilder.create();
			
			tempColorAlloc = Allocation.createTyped(renderScript, colorType);
			// The script receives the row stride in bytes, which can exceed colorWidth.
			scriptEnhance.set_nColorPowerStribe((int)(tempColorAlloc.getStride()));
			meanColorAlloc = Allocation.createTyped(renderScript, colorType);
		}
		// Returning to 0 degrees rebuilds the buffers at frameWidth only when the script or the
		// color buffers still hold another width.
		if (steerDegree == 0) {
			this.steerDegree = 0;
			if (colorWidth!=scriptEnhance.get_m_nColorWidth() || tempColorAlloc == null || tempColorAlloc.getType().getX() != colorWidth) {
				Type.Builder colorBuilder = new Type.Builder(renderScript, Element.U8_4(renderScript));
				colorBuilder.setX(colorWidth).setY(colorHeight);
				Type colorType = colorBuilder.create();
				
				colorOutputBytes = new byte[colorWidth*this.colorHeight*4];
				outputImage = Allocation.createTyped(renderScript, colorType);
				
				colorBuilder = new Type.Builder(renderScript, Element.I8(renderScript));
				colorBuilder.setX(colorWidth).setY(colorHeight);
				colorType = colorBuilder.create();
				
				tempColorAlloc = Allocation.createTyped(renderScript, colorType);
				scriptEnhance.set_nColorPowerStribe((int)(tempColorAlloc.getStride()));
				meanColorAlloc = Allocation.createTyped(renderScript, colorType);
				scriptEnhance.set_m_nColorWidth(colorWidth);
				scriptEnhance.set_m_nColorHeight(colorHeight);
			}
		}
		
		//取得插值的彩色数据
		if (interColorAlloc==null || interColorAlloc.getType().getX() != lineCount*sampleCount) {
			// Created at full frame size, and again when that size changes. The newRow*sampleCount
			// bytes copied below must fit both colorFrame and this allocation.
			interColorAlloc = Allocation.createSized(renderScript, Element.I8(renderScript), lineCount*sampleCount);
		}
		int newRow = roiMaxY-roiMaxX+1;
		interColorAlloc.copy1DRangeFrom(0,  newRow*sampleCount, colorFrame);
		// The bindings are refreshed on every call because the allocations above may have been
		// replaced.
		scriptEnhance.bind_pInterColor(interColorAlloc);
		scriptEnhance.bind_pTempColor(tempColorAlloc);
		scriptEnhance.bind_pMeanColor(meanColorAlloc);	
		// get() waits for the task, so colorOutputBytes is complete on return. If the task throws,
		// the trace is printed and the array is returned anyway.
		try {
			MeanColorTask meanColorTask = new MeanColorTask();
			meanColorTask.radiusX = halfBlurArea;
			meanColorTask.radiusY = halfBlurArea;
			meanColorTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
			meanColorTask.get();
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return colorOutputBytes;
	}
	
	/**
	 * Follows the same flow as processColorFrame on unsigned power samples, with the power buffers
	 * and MeanPowerTask. Because steerDegree, colorWidth, the steered index table and the output
	 * buffers are shared with the color path, alternating calls at different angles rebuild them
	 * on each call.
	 */
	public final byte[] processPowerFrame( byte [] powerFrame, int roiMinX, int roiMinY, int roiMaxX, int roiMaxY, float steerDegree) {
		
		final int blurArea = 3;
		final int halfBlurArea = blurArea/2;
		
		this.roiMinX = roiMinX;
		this.roiMinY = roiMinY;
		this.roiMaxX = roiMaxX;
		this.roiMaxY = roiMaxY;
		colorWidth = (steerDegree != 0 && steerDegree == this.steerDegree) ? colorWidth : frameWidth;
		colorHeight = frameHeight;
		scriptEnhance.invoke_setSteerDegree(steerDegree);
		
		// a steered frame is widened on both sides by the horizontal shift of its deepest row
		if (steerDegree != 0 && (steerDegree != this.steerDegree || tempPowerAlloc == null || tempPowerAlloc.getType().getX() != colorWidth)) {
			int extend = (int)(frameHeight*Math.sin(Math.abs(steerDegree)/180.0*Math.PI)+0.5);
			colorWidth = frameWidth+extend*2;
			this.steerDegree = steerDegree;
			scriptEnhance.set_m_nColorWidth(colorWidth);
			scriptEnhance.set_m_nColorHeight(colorHeight);
			
			steerIndexField = ScriptField_DSC_INDEX_TAG.create1D(renderScript, colorWidth*colorHeight);
			scriptEnhance.bind_dscIndexs(steerIndexField);
			scriptEnhance.forEach_initSteerDscIndex(steerIndexField.getAllocation(), steerIndexField.getAllocation());
			
			Type.Builder colorBuilder = new Type.Builder(renderScript, Element.U8_4(renderScript));
			colorBuilder.setX(colorWidth).setY(colorHeight);
			Type colorType = colorBuilder.create();
			
			colorOutputBytes = new byte[colorWidth*this.colorHeight*4];
			outputImage = Allocation.createTyped(renderScript, colorType);
			
			colorBuilder = new Type.Builder(renderScript, Element.U8(renderScript));
			colorBuilder.setX(colorWidth).setY(colorHeight);
			colorType = colorBuilder.create();
			
			tempPowerAlloc = Allocation.createTyped(renderScript, colorType);
			scriptEnhance.set_nColorPowerStribe((int)(tempPowerAlloc.getStride()));
			meanPowerAlloc = Allocation.createTyped(renderScript, colorType);
		}
		if (steerDegree == 0) {
			this.steerDegree = 0;
			if (colorWidth!=scriptEnhance.get_m_nColorWidth() || tempPowerAlloc == null || tempPowerAlloc.getType().getX() != colorWidth) {
				Type.Builder colorBuilder = new Type.Builder(renderScript, Element.U8_4(renderScript));
				colorBuilder.setX(colorWidth).setY(colorHeight);
				Type colorType = colorBuilder.create();
				
				colorOutputBytes = new byte[colorWidth*this.colorHeight*4];
				outputImage = Allocation.createTyped(renderScript, colorType);
				
				colorBuilder = new Type.Builder(renderScript, Element.U8(renderScript));
				colorBuilder.setX(colorWidth).setY(colorHeight);
				colorType = colorBuilder.create();
				
				tempPowerAlloc = Allocation.createTyped(renderScript, colorType);
				scriptEnhance.set_nColorPowerStribe((int)(tempPowerAlloc.getStride()));
				meanPowerAlloc = Allocation.createTyped(renderScript, colorType);
				scriptEnhance.set_m_nColorWidth(colorWidth);
				scriptEnhance.set_m_nColorHeight(colorHeight);
			}
		}
		
		//取得插值的彩色数据
		if (interPowerAlloc==null || interPowerAlloc.getType().getX() != lineCount*sampleCount) {
			// Created at full frame size, and again when that size changes, with the same
			// copy-size rule as the color frame.
			interPowerAlloc = Allocation.createSized(renderScript, Element.U8(renderScript), lineCount*sampleCount);
		}
		int newRow = roiMaxY-roiMaxX+1;
		interPowerAlloc.copy1DRangeFrom(0,  newRow*sampleCount, powerFrame);
		scriptEnhance.bind_pInterPower(interPowerAlloc);
		scriptEnhance.bind_pTempPower(tempPowerAlloc);
		scriptEnhance.bind_pMeanPower(meanPowerAlloc);	
		try {
			MeanPowerTask meanPowerTask = new MeanPowerTask();
			meanPowerTask.radiusX = halfBlurArea;
			meanPowerTask.radiusY = halfBlurArea;
			meanPowerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
			meanPowerTask.get();
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return colorOutputBytes;
	}
	
	/**
	 * On the task thread, computes the pixel bounding box of the region's corners after steering.
	 * It then runs the script passes that fill tempColorAlloc, average it into meanColorAlloc over
	 * that box and expand it into colorOutputBytes. It reads the outer object's region, steering
	 * and size fields, which the caller leaves untouched while it waits.
	 */
	public final class MeanColorTask extends AsyncTask<Integer, Integer, Integer> {
		/**
		 * processColorFrame overwrites both radii with 1 before each run.
		 */
		public int radiusX = 2;
		public int radiusY = 2;

	    @Override
	    public final Integer doInBackground(Integer... params) {	
	    	scriptEnhance.invoke_init_color_anti_alias() ;

			// In these points roiMinX and roiMinY serve as sample indices (gridY) and roiMaxX and
			// roiMaxY as line indices (gridX). The four corners pair each line bound with each
			// sample bound, and the fifth point takes the middle line at sample roiMinY.
			GridPoint gridPointEx = new GridPoint();
			gridPointEx.gridY = roiMinX;
			gridPointEx.gridX = roiMaxY;
		
			GridPoint gridPointEx1 = new GridPoint();
			gridPointEx1.gridY = roiMinY;
			gridPointEx1.gridX = roiMaxX;
		
			GridPoint gridPointEx2 = new GridPoint();
			gridPointEx2.gridY = roiMinX;
			gridPointEx2.gridX = roiMaxX;
			
			GridPoint gridPointEx3 = new GridPoint();
			gridPointEx3.gridY = roiMinY;
			gridPointEx3.gridX = roiMaxY;
			
			GridPoint gridPointEx4 = new GridPoint();
			gridPointEx4.gridY = roiMinY;
			gridPointEx4.gridX = lineCount/2;
			
			// Steered buffers add (colorWidth-frameWidth)/2 columns on each side, so every point
			// shifts right by that amount, 83 in the 10-degree example.
			int diffFix = 0;
			if (steerDegree != 0) {
				diffFix = ( colorWidth - frameWidth)/2;
			}
			
			PointD actrualPoint = rotatePoint(gridPointEx, steerDegree);
			actrualPoint.posX += diffFix;
			PointD actrualPoint1 = rotatePoint(gridPointEx1, steerDegree);
			actrualPoint1.posX += diffFix;
			PointD actrualPoint2 = rotatePoint(gridPointEx2, steerDegree);
			actrualPoint2.posX += diffFix;
			PointD actrualPoint3 = rotatePoint(gridPointEx3, steerDegree);
			actrualPoint3.posX += diffFix;
			PointD actrualPoint4 = rotatePoint(gridPointEx4, steerDegree); 
			actrualPoint4.posX += diffFix;
			
			// left and up are minima, right and down maxima: left comes from line roiMaxX's two
			// points, right from line roiMaxY's, up from sample roiMinX's and down from sample
			// roiMinY's.
			double left = actrualPoint2.posX;
			if (!(left<actrualPoint1.posX)) {
				left = actrualPoint1.posX;
			}
			
			double right = actrualPoint.posX;
			if (!(right>actrualPoint3.posX)) {
				right = actrualPoint3.posX;
			}
			
			double up = actrualPoint2.posY;
			if (!(up<actrualPoint.posY)) {
				up = actrualPoint.posY;
			}
			
			double down = actrualPoint1.posY;
			if (!(down>actrualPoint3.posY)) {
				down = actrualPoint3.posY;
			}
			
			// the deepest point of a region spanning the middle line lies on that line
			if (roiMaxX<=lineCount/2 && roiMaxY>=lineCount/2) {
				if (!(down>actrualPoint4.posY)) {
					down = actrualPoint4.posY;
				}
			}
			
			// Adding 0.9999999 before truncating rounds positive bounds up, so the box covers only
			// whole pixels inside the corners: 12.3 gives 13 and 12.0 stays 12, while the upper
			// bounds truncate, turning 47.8 into 47.
			int minX2 = (int)(left+0.9999999);
			int maxX2 = (int)right;
			int minY2 = (int)(up+0.9999999);
			int maxY2 = (int)down;
	    	
	    	// Both axes are clamped by radiusY so that the blur window around each pixel in the
	    	// box stays inside the buffer; with radius 1 on 806 columns, x runs from at least 1 to
	    	// at most 804.
	    	minX2 = minX2>radiusY?minX2:radiusY;
	    	minY2 = minY2>radiusY?minY2:radiusY;
	    	maxX2 = maxX2<(colorWidth-1-radiusY)?maxX2:(colorWidth-1-radiusY);
	    	maxY2 = maxY2<(colorHeight-1-radiusY)?maxY2:(colorHeight-1-radiusY);

	    	// Hands the script the region and angle before the per-pixel passes that follow.
	    	scriptEnhance.invoke_PreColorPowerDscIndex(roiMinX, roiMinY, roiMaxX, roiMaxY, steerDegree, sampleCount);
	    	
	    	// The mean buffer is cleared first; then the color image is built into tempColorAlloc,
	    	// averaged over the box into meanColorAlloc, and converted into outputImage, so each
	    	// step reads the buffer the step before it wrote.
	    	scriptEnhance.forEach_ClearAllocationI8(meanColorAlloc, meanColorAlloc);
	    	scriptEnhance.forEach_DscColorImageNew(tempColorAlloc, tempColorAlloc);
	    	
            scriptEnhance.invoke_MeanColorImageEx(minX2, maxX2, minY2, maxY2, radiusX, radiusY);
            scriptEnhance.forEach_CharTouChar4(meanColorAlloc, outputImage);
            
            // Copies the result into the shared array that processColorFrame returns.
            outputImage.copyTo(colorOutputBytes);

            return 0;
        }
	}
	
	/**
	 * Computes the same bounding box as MeanColorTask but for the power buffers, and skips the
	 * color anti-alias init. Here the box is clamped after the image passes rather than before
	 * them; only MeanPowerImageEx reads the clamped bounds, so the result is the same.
	 */
	public final class MeanPowerTask extends AsyncTask<Integer, Integer, Integer> {
		public int radiusX = 2;
		public int radiusY = 2;

	    @Override
	    public final Integer doInBackground(Integer... params) {	
	    	GridPoint gridPointEx = new GridPoint();
			gridPointEx.gridY = roiMinX;
			gridPointEx.gridX = roiMaxY;
		
			GridPoint gridPointEx1 = new GridPoint();
			gridPointEx1.gridY = roiMinY;
			gridPointEx1.gridX = roiMaxX;
		
			GridPoint gridPointEx2 = new GridPoint();
			gridPointEx2.gridY = roiMinX;
			gridPointEx2.gridX = roiMaxX;
			
			GridPoint gridPointEx3 = new GridPoint();
			gridPointEx3.gridY = roiMinY;
			gridPointEx3.gridX = roiMaxY;
			
			GridPoint gridPointEx4 = new GridPoint();
			gridPointEx4.gridY = roiMinY;
			gridPointEx4.gridX = lineCount/2;
			
			int diffFix = 0;
			if (steerDegree != 0) {
				diffFix = ( colorWidth - frameWidth)/2;
			}
			
			PointD actrualPoint = rotatePoint(gridPointEx, steerDegree);
			actrualPoint.posX += diffFix;
			PointD actrualPoint1 = rotatePoint(gridPointEx1, steerDegree);
			actrualPoint1.posX += diffFix;
			PointD actrualPoint2 = rotatePoint(gridPointEx2, steerDegree);
			actrualPoint2.posX += diffFix;
			PointD actrualPoint3 = rotatePoint(gridPointEx3, steerDegree);
			actrualPoint3.posX += diffFix;
			PointD actrualPoint4 = rotatePoint(gridPointEx4, steerDegree); 
			actrualPoint4.posX += diffFix;
			
			double left = actrualPoint2.posX;
			if (!(left<actrualPoint1.posX)) {
				left = actrualPoint1.posX;
			}
			
			double right = actrualPoint.posX;
			if (!(right>actrualPoint3.posX)) {
				right = actrualPoint3.posX;
			}
			
			double up = actrualPoint2.posY;
			if (!(up<actrualPoint.posY)) {
				up = actrualPoint.posY;
			}
			
			double down = actrualPoint1.posY;
			if (!(down>actrualPoint3.posY)) {
				down = actrualPoint3.posY;
			}
			
			// the deepest point of a region spanning the middle line lies on that line
			if (roiMaxX<=lineCount/2 && roiMaxY>=lineCount/2) {
				if (!(down>actrualPoint4.posY)) {
					down = actrualPoint4.posY;
				}
			}
			
			int minX2 = (int)(left+0.9999999);
			int maxX2 = (int)right;
			int minY2 = (int)(up+0.9999999);
			int maxY2 = (int)down;
	    	
	    	scriptEnhance.invoke_PreColorPowerDscIndex(roiMinX, roiMinY, roiMaxX, roiMaxY, steerDegree, sampleCount);
	    	
	    	scriptEnhance.forEach_ClearAllocationU8(meanPowerAlloc, meanPowerAlloc);
	    	scriptEnhance.forEach_DscPowerImageNew(tempPowerAlloc, tempPowerAlloc);
	    	
	    	minX2 = minX2>radiusY?minX2:radiusY;
	    	minY2 = minY2>radiusY?minY2:radiusY;
	    	maxX2 = maxX2<(colorWidth-1-radiusY)?maxX2:(colorWidth-1-radiusY);
	    	maxY2 = maxY2<(colorHeight-1-radiusY)?maxY2:(colorHeight-1-radiusY);

            scriptEnhance.invoke_MeanPowerImageEx(minX2, maxX2, minY2, maxY2, radiusX, radiusY);
            scriptEnhance.forEach_uCharTouChar4(meanPowerAlloc, outputImage);
            
            outputImage.copyTo(colorOutputBytes);

            return 0;
        }
	}
	
	/**
	 * Runs the whole-frame kernel over dscOutputAlloc and copies the result into dscOutputBytes,
	 * using the raw data and counts that processRawData bound just before.
	 */
	public final class DscImageTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        public final Integer doInBackground(Integer... ids) {

        	scriptEnhance.forEach_DscImage(dscOutputAlloc, dscOutputAlloc);
            dscOutputAlloc.copyTo(dscOutputBytes);

            return 0;
        }
    }
	
	/**
	 * Passes the geometry derived in configure to the script, narrowed from double to float, then
	 * runs CalcDscIndex over every record of dscIndexField.
	 */
	public final class CalcDscIndexTask extends AsyncTask<Integer, Integer, Integer> {

        @Override
        public final Integer doInBackground(Integer... ids) {

        	scriptEnhance.invoke_PreCalcDscIndex(lineCount, sampleCount, (float)curvatureRadius, (float)apertureAngle, (float)pixelSpacing, (float)pixelStep, (float)centerPoint.posX, (float)centerPoint.posY);
        	scriptEnhance.forEach_CalcDscIndex(dscIndexField.getAllocation(), dscIndexField.getAllocation());

            return 0;
        }
    }

}
