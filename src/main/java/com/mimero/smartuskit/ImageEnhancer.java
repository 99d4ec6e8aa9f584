/*
 * Runs a RenderScript enhancement kernel over a one-byte-per-pixel image. enhance stores the mode
 * and level, prefills the output with a copy of the input, starts an EnhanceTask and blocks until
 * it finishes. The task rebuilds both allocations, copies the image in, sets the kernel parameters
 * and copies the result back into the output array. Every exception is swallowed, so a failure
 * returns the unmodified copy. renderScript and script start null and are not assigned here.
 */
package com.mimero.smartuskit;

import android.os.AsyncTask;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;

public final class ImageEnhancer
{
	public RenderScript renderScript = null;
	public ScriptC_ImageExEnhancer_v1 script = null;
	public Allocation inputAllocation;
	public Allocation outputAllocation;
	
	public int enhanceMode;
	public int enhanceLevel;
	private int width;
	private int height;

    public final class EnhanceTask extends AsyncTask
    {
    	public byte[] input;
    	public byte[] output;
    	public int width;
    	public int height;

    	private EnhanceTask()
    	{
    	}

		@Override public final Object doInBackground(Object[] params) 
        {
        	return process();
		}

		private Integer process()
		{
			try
			{
                // The allocation takes height as its X size and width as its Y size. Both copies
                // use the same pair, so width*height bytes move either way.
                int width = EnhanceTask.this.height;
                int height = EnhanceTask.this.width;

                Type type =
                		Type.createXY(renderScript,
                				Element.U8(renderScript),
                				width,
                				height);

                // Allocations from the previous call are released before new ones are made,
                // because the dimensions can differ between calls.
                if (inputAllocation != null) inputAllocation.destroy();
                if (outputAllocation != null) outputAllocation.destroy();
                inputAllocation 	= Allocation.createTyped(renderScript, type);
                outputAllocation 	= Allocation.createTyped(renderScript, type);

                inputAllocation.copy2DRangeFrom(0, 0, width, height, this.input);

                script.set_m_enhance_mode(enhanceMode);
                // The kernel receives the level minus one, so a caller's level 1 reaches it as 0.
                script.set_m_enhance_level(enhanceLevel - 1);
                script.invoke_process(inputAllocation, outputAllocation);
                outputAllocation.copy2DRangeTo(0, 0, width, height , this.output);
			}
			catch(Exception ex)
			{
				return 0;
			}
			return 0;
		}
    }

	public ImageEnhancer()
    {        
	}

    public final byte[]  enhance(byte[]  image, int width, int height, int enhance_mode, int enhance_level)
    {
    	enhanceMode = enhance_mode;
    	enhanceLevel = enhance_level;
		this.width 	= width;
		this.height = height;

		var task = new EnhanceTask();
		task.input = image;
		task.width = this.width;
		task.height = this.height;
		// Seeding the output with the input means a failed task still returns the original image.
		// image must hold at least width*height bytes.
		task.output = new byte[task.width * task.height];
		System.arraycopy(image, 0, task.output, 0, task.width * task.height );

		try
        {
			task.execute(new Integer[]{Integer.valueOf(0)});
			// get blocks the calling thread until doInBackground returns. Exceptions from execute
			// or get are ignored.
			task.get();
        }
		catch(Exception ex)
		{
		}
        return task.output;
    }
}
