/*
 * Builds, once and lazily, a table of 768 integer 7x7 oriented kernels: three types, each with 16
 * sizes by 16 angles, stored 49 ints apiece in kernels, plus one normalizer per kernel. For each
 * type, initParams first refills the shared center, width and angle arrays, and then buildKernel
 * turns one size and angle into weights. Each initParams call must therefore precede that type's
 * buildKernel loop.
 */
package com.mimero.smartuskit;

public class KernelTable
{
    // Static Variable for assertion
    private static final boolean assertionsOff = true;

	// Fields
	public int[] kernels;

	private static KernelTable instance;
	private int scale;
	private int numerator;
	private final int kernelSize;
	private final int angleCount;
	private final int depthCount;
	private int[] normalizers;
	private double[] centers;
	private double[] widths;    // Double type 저장 배열
	private double[] angles;

	// Methods
	public KernelTable()
	{
		kernelSize = 7;
		angleCount = 16;
		depthCount = 16;
		centers = new double[16];
		widths = new double[16];
		angles = new double[16];
	}
	
	public static synchronized KernelTable getInstance()
    {
        if (instance == null)
        {
			instance = new KernelTable();
            KernelTable kernelTable = instance;
            if (kernelTable.kernels == null)
            {
				// 37632 = 768 kernels x 49 weights; normalizers has one entry per kernel.
				kernelTable.kernels = new int[37632];
				kernelTable.normalizers = new int[768];
				kernelTable.initParams(0);
				for (int sizeIndex=0;sizeIndex<16;sizeIndex++)
				{
					for (int angleIndex=0;angleIndex<16;angleIndex++)
					{
						kernelTable.buildKernel(sizeIndex,angleIndex,0);
					}
				}
				kernelTable.initParams(1);
				for (int sizeIndex=0;sizeIndex<16;sizeIndex++)
				{
					for (int angleIndex=0;angleIndex<16;angleIndex++)
					{
						kernelTable.buildKernel(sizeIndex,angleIndex,1);
					}
				}
				kernelTable.initParams(2);
				for (int sizeIndex=0;sizeIndex<16;sizeIndex++)
				{
					for (int angleIndex=0;angleIndex<16;angleIndex++)
					{
						kernelTable.buildKernel(sizeIndex,angleIndex,2);
					}
				}                
            }
        }
        if (!assertionsOff && instance == null)
        {
            throw new AssertionError();
        }
        return instance;
    }
    

	// Maps 16 evenly spaced points through a sigmoid and rescales them to [0, 1]
    private static void fillSigmoid(double[] values)
	{
		double max;
		double min;
		values[0] = 0.0d;
		values[15] = 1.0d;
		for (int i=1;i<15;i++)
		{
			values[i] = 0.0d + (0.06666666666666667d * ((double) i));
		}
		for (int i=0;i<16;i++)
		{
			// The sigmoid 1/(1+e^(-2(x-1))) gives about 0.119 at x=0 and 0.5 at x=1; the next loop
			// stretches that range back to 0 to 1.
			values[i] = 0.0d + (1.0d / (Math.exp(-2.0d * (values[i] - 1.0d)) + 1.0d));
		}
		min = values[0];
		max = values[15];
		for (int i = 0; i < 16; i++)
		{
			values[i] = 0.0d + (((values[i] - min) * 1.0d) / (max - min));
        }
    }

	private void initParams(int n)
	{
		double base;
		int i;
		fillSigmoid(centers);
		fillSigmoid(widths);
        if(n == 1)
		{
			base = 4;
		}
        else if(n == 2)
		{
			base = 3;
		}
        else
		{
			base = 5;
		}
        // Centers rise from base to 3*base and widths fall from base to 1 along the sigmoid curve;
        // for type 0 (base 5) that is 5 to 15 and 5 to 1.
        double peak = 3.0d * base;
        for (i=0;i<16;i++)
		{
			centers[i] = (centers[i] * (peak - base)) + base;
			widths[i] = base - (widths[i] * (base - 1.0d));
        }
        for (i=0;i<16;i++)
		{
			// Sixteen angles 11.25 degrees apart cover 0 to 168.75 degrees.
			angles[i]= ((double) i) * 11.25d;
        }
        scale = 127;
        numerator = 4194304;
    }

    private void buildKernel(int sizeIndex, int angleIndex, int type)
	{
		int pos;
		// The table slot is size*16 + angle, shifted by 256 per type; for example, size 2, angle 5
		// and type 1 give slot 293 and weight offset 293*49 = 14357.
		int tableIndex = ((sizeIndex * 16) + angleIndex);
		if (type == 1)
		{
			tableIndex += 256;
		}
		else if (type == 2)
		{
			tableIndex += 512;
		}
		int offset = (tableIndex * 7) * 7;
		double center = centers[sizeIndex];
		double centerSq = center * center;
		double width = widths[sizeIndex];
		double widthSq = width * width;
		// Converts degrees to radians and negates the result, so the grid is rotated by the
		// opposite of the angle.
		double theta = ((angles[angleIndex] * -3.141592653589793d) / 180.0d);
		double[] equBuffer = new double[49];
		pos = 0;
		for (int row=0;row<7;row++)
		{
			for(int col=0;col<7;col++)
			{
				double dy = row - 3;
				double dx = col - 3;
				double u = (Math.cos(theta) * dy) + (Math.sin(theta) * dx);
				double v = (-Math.sin(theta) * dy) + (Math.cos(theta) * dx);
				// A Gaussian-style weight exp(-pi(u^2/center^2 + v^2/width^2)) over a 7x7 grid
				// centred at (3,3); the centre cell is exp(0) = 1.
				equBuffer[pos] = Math.exp((((u * u) / centerSq) + ((v * v) / widthSq)) * -3.141592653589793d);
				pos++;
			}
		}
        double min = equBuffer[0];
        double max = min;
		for (pos=1;pos<49;pos++)
		{
			if (equBuffer[pos] < min) {
				min = equBuffer[pos];
			} else if (equBuffer[pos] > max) {
				max = equBuffer[pos];
            }
        }
		if (min < 0.0d && (-min) > max)
		{
			max = -min;
		}

		for (pos=0;pos<49;pos++)
		{
			equBuffer[pos] =equBuffer[pos]/max;
			// Weights are scaled so the largest becomes 127; kernels stores them truncated to int.
			equBuffer[pos] =scale*equBuffer[pos];
        }
		for (pos=0;pos<49;pos++)
		{
			kernels[offset + pos] = (int) equBuffer[pos];
        }
		double sum = 0.0d;
		for (pos=0;pos<49;pos++)
		{
			sum += equBuffer[pos];
        }
		// The sum uses the unrounded scaled weights, and adding 0.5 rounds the result, so
		// normalizer times that sum is about 4194304 (2^22).
		normalizers[tableIndex] =(int) ((((double) numerator) / sum) + 0.5d);
    }
}
