/*
 * Image operations on rows×cols byte images that write into public buffers (warped, blended,
 * output, shadowMask), which the caller allocates with rows*cols entries, as it does kernels.
 * blend mixes a centre image with vertically interpolated samples from two other images, using
 * per-pixel Sample weights. warp resamples a buffer into warped, and updateOverlay draws a fading
 * band into shadowMask from angle and level. applyMask reads what warp and updateOverlay last
 * wrote.
 */
package com.mimero.smartuskit;

public final class ImageWarper
{
	public int rows = 0;
	public int cols = 0;
	public Sample[] kernels;
	public byte[] warped;
	public byte[] blended;
	public byte[] output;

	public byte[] shadowMask;
	public float angle;
	public int level;
	public float spacing = 0.0f;
	public float offset = 0.0f;
	public float depth = 0.0f;

    /**
     * Per-pixel blend weights. (x,y) and (x2,y2) give the row and column of the upper pixel of a
     * vertical pair in img1 and img3, and a negative x or x2 skips that source. weightX and
     * weightY split 32 between the two rows, and alphaX and alphaY weigh each source against
     * total, the centre pixel's weight.
     */
    public final class Sample
    {
    	public int x;
        public int y;
        public int alphaX;
        public int x2;
        public int y2;
        public int alphaY;
        public int weightX;
        public int weightY;
        public int total;
    }

    public final byte[] blend(byte[] img1, byte[] img2,byte[] img3)
    {
        var index = 0;
    	for(var row = 0; row < rows; ++row)
        {
    		for(var col = 0; col < cols; ++col, ++index)
            {
    			var sample = this.kernels[index];
    			var weight_sum = sample.total;
    			var value1 = (img2[index] & 0xFF) * weight_sum;
    			var value2 = 0;

                if(sample.x >= 0)
                {
                    var i = sample.x * cols + sample.y;
                    // Interpolates between row x and row x+1 in 32nds, so row x+1 must exist. With
                    // weightX 24 and pixels 100 and 200: (2400 + 1600) / 32 = 125.
                    value2 = (img1[i] & 0xFF) * sample.weightX + (img1[i + cols] & 0xFF) * (32 - sample.weightX);
                    value2 /= 32;
                    if(value2 > 255)
                        value2 = 255;
                    value1 += sample.alphaX * value2;
                    weight_sum += sample.alphaX;
                }
                
                if(sample.x2 >= 0)
                {
                    var i = sample.x2 * cols + sample.y2;
                    value2 = (img3[i] & 0xFF) * sample.weightY + (img3[i + cols] & 0xFF) * (32 - sample.weightY);
                    value2 /= 32;
                    if(value2 > 255)
                        value2 = 255;
                    value1 += sample.alphaY * value2;
                    weight_sum += sample.alphaY;
                }

                // Weighted average of the centre pixel and each source used. It requires
                // weight_sum to be nonzero.
                value1 /= weight_sum;
                if(value1 > 255)
                    value1 = 255;
                this.blended[index] = (byte)(value1 & 0xFF);
            }
        }
        return blended;
    }

    public final byte[] applyMask(byte[] input)
    {
        if((input == null) || (this.shadowMask == null) || (this.warped == null))
            return null;
        for(var i = 0; i < this.rows * this.cols; ++i)
            if(this.shadowMask[i] == 0)
                output[i] = input[i];
            else
            {
                // Mask values run from 0 to 16, so dividing by 16 scales warped by mask/16. Mask 8
                // and warped 200 give 100, which replaces the input only if it is larger.
                var j = (this.shadowMask[i] & 0xFF) * (this.warped[i] & 0xFF);
                j = j / 16 & 0xFF;
                if(j > (input[i] & 0xFF))
                	output[i] = (byte)j;
                else
                	output[i] = (byte)(input[i] & 0xFF);
            }
        return output;
    }

    public final byte[] warp(byte[] buffer)
    {
        // Both angles are zero, so xScale is 1 and, with nonzero spacing, yScale is 0. Each output
        // pixel then reads buffer at its own row and column.
        var xScale = 1.0f / (float)Math.cos(0.0);
        var yScale = depth * (float)Math.tan(0.0) / spacing;
        var index = 0;

        for(var row = 0; row < rows; ++row)
        {
            var currentX = 0.0f;
            var yPos = (float)row;
            for(var col = 0; col < cols; ++col)
            {
                var width = cols;
                // Coordinates are rounded to the nearest pixel, and positions outside the image
                // become 0.
                var x = (int)(currentX + 0.5f);
                var y = (int)(0.5f + yPos);
                if((x >= 0) && (x < width) && (y >= 0) && (y < rows))
                	warped[index] = buffer[y * width + x];
                else
                	warped[index] = 0;
                ++index;
                currentX += xScale;
                yPos += yScale;
            }
        }
        return this.warped;
    }

    public final void updateOverlay(float newAngle, int newLevel)
    {
        // The mask is rebuilt only when the parameters change.
        if((angle == newAngle) && (level == newLevel))
        	return;

        angle = newAngle;
        level = newLevel;

        for(var i = 0; i < this.rows * this.cols; ++i)
        	shadowMask[i] = 0;

        // Only levels from -76 to -50 draw a band; any other level leaves the mask all zero.
        if((newLevel < -76) || (newLevel > -50))
            return;

        var f1 = this.spacing;
        // Per-row column shift, tan((level + 90)°) * spacing / depth. Level -60 gives tan 30° ≈
        // 0.577 times spacing/depth.
        var step = (float)Math.tan((float)(newLevel + 90) / 180.0f * 3.1415927f) * this.spacing / this.depth;
        var column = (0.0f - (newAngle + this.rows / 2.0f * f1) / f1) * step;

        for(var row = 0; row < this.rows; ++row)
        {
        	var index = row * this.cols;
            var j = (int)(column + 0.5);

            if((j >= 0) && (j < this.cols))
            	shadowMask[(index + j)] = 16;

            // Each row gets a solid band of 16 from j - 24 to j + 24, cut to the row's bounds.
            var start = j -  24;

            if(start <= 0)
                start = 0;
            
            var end = j + 24;
            if(end >= this.cols)
                end = this.cols - 1;
            
            for(var col = start; col <= end; ++col)
            	shadowMask[(index + col)] = 16;
            
            // fade out on both sides of the band
            for(var fade = 16; (start >= 0) && (fade > 0); --start, --fade)
            {
                // These checks keep writes inside the row when j lies far outside the image.
                if(start < this.cols)
                	shadowMask[(index + start)] = (byte)(fade & 0xFF);
            }
            for(var fade = 16; (end < this.cols) && (fade > 0); ++end, --fade)
            {
                if(end >= 0)
                	shadowMask[(index + end)] = (byte)(fade & 0xFF);
            }

            // The band's centre moves by step columns on each row.
            column += step;
        }
    }
}
