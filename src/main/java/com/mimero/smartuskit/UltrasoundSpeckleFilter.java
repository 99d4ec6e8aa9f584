/*
 * Reduces noise in byte frames of two kinds: filterFrameMedian treats samples as unsigned
 * intensities and uses median and mean filters, while filterFramePhase treats them as signed
 * angles on a 256-step circle and uses a circular mode filter and circular mean. Both take rows of
 * 256 samples, optionally shift each row and zero samples whose paired entries in ptc_frame exceed
 * threshold, filter columns wave_start/2 to wave_end/2, then interpolate to 512-sample rows and,
 * with halfResolution, to 2h-1 rows. The default path then applies a five-frame persistence mask,
 * a two-pass 3x3 window filter and a blend with the previous result, keeping per-method history in
 * instance fields, so the order of calls across frames matters. The vector path returns right
 * after interpolation and leaves that history untouched.
 */
package com.mimero.smartuskit;

import java.util.ArrayList;

/**
 * Spatial and temporal speckle filtering of ultrasound frame data.
 */
public class UltrasoundSpeckleFilter {

	// Samples per row of the filter input
	private static final int PHASE_WIDTH = 256;

	public UltrasoundSpeckleFilter() {
	}

	/**
	 * When true, both filters do one pass over a five-point cross neighbourhood, ignore
	 * kernelLevel and smoothingPasses, and skip the persistence mask, window filter and blending.
	 */
	public boolean useVectorFilter = false;
	/**
	 * When true, height is taken as frame_end/2 - frame_start/2 + 1 and the output gains an
	 * interpolated row between every pair of filtered rows.
	 */
	public boolean halfResolution = false;
	public boolean enabled = true;
	/**
	 * When true, both filters call suppressAboveThreshold before filtering.
	 */
	public boolean correctionEnabled;
	
	// The threshold for suppress filter
	public int threshold;
	
	/**
	 * In filterFramePhase any value of 1 or less turns blending off; in filterFrameMedian 1 keeps
	 * the previous output wherever the new value does not rise, and 0 makes the integer division
	 * throw ArithmeticException once a previous output exists.
	 */
	public int blendFactor = 2; // previous output is weighted 1/blendFactor
	/**
	 * Any value other than 1 or 2 acts as 0.
	 */
	public int kernelLevel = 0; // 0 - 3x3, 1 - 3x3 twice, 2 - 5x5
	/**
	 * Any other value acts as 0; the intensity filter takes a plain mean, the phase filter a
	 * circular mean.
	 */
	public int smoothingPasses = 0; // 0 - no smoothing, 1 or 2 - number of 3x3 mean passes
	public final void setCorrectionEnabled(boolean val) {
		correctionEnabled = val;
	}

	/**
	 * Filled on the first filterFramePhase call with the cosine and sine of i/256 of a full turn,
	 * so an unsigned phase byte indexes its unit vector directly.
	 */
	private float[] cosTable = new float[256];
	private float[] sinTable = new float[256];
	private boolean tablesReady = false;
	
	// Color shifts
	public boolean shiftEnabled = false;
	/**
	 * Added to each column index: a positive amount moves samples toward higher columns, a
	 * negative one toward lower columns.
	 */
	public int shiftAmount = 0;
	
	// Shift every row by the given number of samples
	private static byte[] shiftWithinRows (byte[] psc_frame, int shift) {
		// Starting from a full copy means columns no source sample reaches keep their own values;
		// with shift 2, columns 0 and 1 stay as they were and column 5 takes column 3.
		byte tmp[] = new byte[psc_frame.length];		
		System.arraycopy(psc_frame, 0, tmp, 0, psc_frame.length);
		// Only whole rows of PHASE_WIDTH are shifted; a trailing partial row is left as copied.
		for (int i = 0; i < tmp.length/PHASE_WIDTH; ++i) {
			for (int j = 0; j < PHASE_WIDTH; ++j) {
				if ( j-shift < 0 ||  j-shift >= PHASE_WIDTH ) continue;
				tmp[PHASE_WIDTH*i + j] = psc_frame[PHASE_WIDTH*i + j - shift];
			
			}
		}
		return tmp;
	}
	
	/**
	 * filterFramePhase uses maskHistory and previousOutput, filterFrameMedian the alt pair, so the
	 * two methods share no temporal state; each history holds at most five masks, oldest first.
	 */
	private ArrayList<byte[]> maskHistory = new ArrayList<byte[]>();
	private byte[] previousOutput = null;
	private ArrayList<byte[]> altMaskHistory = new ArrayList<byte[]>();
	private byte[] previousAltOutput = null;
	
	private static byte[] interpolateVerticalPhase (byte[] psc_frame, int h, int p_start, int p_end) {
		assert psc_frame != null;
		assert p_start <= p_end;
		// Input rows are 2*PHASE_WIDTH wide, as left by the horizontal step; h rows become 2h-1,
		// with source rows landing on even output rows.
		byte[] newFrame = new byte[(2*h-1)*2*PHASE_WIDTH];
		for (int y = 0; y < h; ++y) {
			for (int x = p_start; x <= p_end; ++x) {
				newFrame[y*2*2*PHASE_WIDTH + x] = psc_frame[y*2*PHASE_WIDTH + x];
			}
		}
		for (int y = 1; y < 2*h-1; y += 2) {
			for (int x = p_start; x <= p_end; ++x) {
				int p1 = newFrame[(y-1)*2*PHASE_WIDTH+x];
				int p2 = newFrame[(y+1)*2*PHASE_WIDTH+x];
				// average on the circle: unwrap across the -128/127 boundary
				if (p1 > 0 && p2 < 0 || (p1 < 0 && p2 > 0)) {
					if (p1 > p2) {
						if (p1-p2 >= tcos) p2 += 2*tcos;
					} else {
						if (p2-p1 >= tcos) p1 += 2*tcos;
					}
				}
				// Example: 120 and -120 differ by 240, so -120 becomes 136 and the mean 128 wraps
				// to -128, the point midway across the boundary; 100 and -20 differ by only 120
				// and average to 40 directly.
				int mid = (p1 + p2) / 2;
				if (mid >= tcos) mid -= 2*tcos;
				newFrame[y*2*PHASE_WIDTH + x] = (byte) (mid);
			}
		}
		return newFrame;
	}
	
	private static byte[] interpolateHorizontal (byte[] psc_frame, int h, int p_start, int p_end) {
		assert psc_frame != null;
		assert p_start <= p_end;
		// Source column x lands on column 2x of a row twice as wide, and odd columns in between
		// take the mean of their two neighbours.
		byte[] newFrame = new byte[2*PHASE_WIDTH*h];
		for (int y = 0; y < h; ++y) {
			for (int x = p_start; x <= p_end; ++x) {
				newFrame[2*y*PHASE_WIDTH + 2*x] = psc_frame[y*PHASE_WIDTH + x];
			}
			// Only odd columns strictly between 2*p_start and 2*p_end are filled; column 2*p_end+1
			// and everything outside the range stay zero. The unsigned mean truncates, so 10 and
			// 21 give 15.
			for (int x = 2*p_start+1; x < 2*p_end; x += 2) {
				newFrame[2*y*PHASE_WIDTH + x] = (byte) (((newFrame[2*y*PHASE_WIDTH + (x-1)]&0xff) + (newFrame[2*y*PHASE_WIDTH + (x+1)]&0xff)) / 2 & 0xff);
			}
		}
		return newFrame;
	}
	
	private static byte[] interpolateVertical (byte[] psc_frame, int h, int p_start, int p_end) {
		assert psc_frame != null;
		assert p_start <= p_end;
		// Same row layout as interpolateVerticalPhase, but odd rows take a plain truncated
		// unsigned mean of the rows above and below.
		byte[] newFrame = new byte[(2*h-1)*2*PHASE_WIDTH];
		for (int y = 0; y < h; ++y) {
			for (int x = p_start; x <= p_end; ++x) {
				newFrame[y*2*2*PHASE_WIDTH + x] = psc_frame[y*2*PHASE_WIDTH + x];
			}
		}
		for (int y = 1; y < 2*h-1; y += 2) {
			for (int x = p_start; x <= p_end; ++x) {
				newFrame[y*2*PHASE_WIDTH + x] = (byte) (((newFrame[(y-1)*2*PHASE_WIDTH + x]&0xff) + (newFrame[(y+1)*2*PHASE_WIDTH + x]&0xff)) / 2 & 0xff);
			}
		}
		return newFrame;
	}
	
	private static byte[] interpolateHorizontalPhase (byte[] psc_frame, int h, int p_start, int p_end) {
		assert p_start <= p_end;
		byte[] newFrame = new byte[2*PHASE_WIDTH*h];
		for (int y = 0; y < h; ++y) {
			for (int x = p_start; x <= p_end; ++x) {
				newFrame[2*y*PHASE_WIDTH + 2*x] = psc_frame[y*PHASE_WIDTH + x];
			}
			for (int x = 2*p_start+1; x < 2*p_end; x += 2) {
				int p1 = newFrame[2*y*PHASE_WIDTH + (x-1)];
				int p2 = newFrame[2*y*PHASE_WIDTH + (x+1)];
				// average on the circle: unwrap across the -128/127 boundary
				if (p1 > 0 && p2 < 0 || (p1 < 0 && p2 > 0)) {
					if (p1 > p2) {
						if (p1-p2 >= tcos) p2 += 2*tcos;
					} else {
						if (p2-p1 >= tcos) p1 += 2*tcos;
					}
				}
				int mid = (p1 + p2) / 2;
				if (mid >= tcos) mid -= 2*tcos;
				newFrame[2*y*PHASE_WIDTH + x] = (byte) (mid);
			}
		}
		return newFrame;
	}
	
	/**
	 * Half of the 256-step phase circle; the phase code unwraps and wraps by 2*tcos.
	 */
	private static int tcos = 128;
	/**
	 * phase_frame rows hold 512 samples, two per intensity sample (xx/2). Rows p_start up to and
	 * including p_end are tested, and p_start maps to output row 0. Only the low 8 bits of
	 * threshold are used, compared unsigned. The result is written back into intensity_frame,
	 * which is also returned.
	 */
	private static byte[] suppressAboveThreshold(byte[] intensity_frame, byte[] phase_frame, int p_start, int p_end, int threshold){		
		// Because phase bytes are read unsigned, a negative phase such as -50 counts as 206 and
		// exceeds a threshold of 200, while 100 does not.
		byte T_low = (byte) (threshold & 0xff);
		byte[] masked_frame = new byte[intensity_frame.length];
		System.arraycopy(intensity_frame, 0, masked_frame, 0, intensity_frame.length);		
		byte[] phase_frame_clone = new byte[phase_frame.length];
		System.arraycopy(phase_frame, 0, phase_frame_clone, 0, phase_frame.length);
		// phase_frame is indexed by the absolute row y while intensity rows count from p_start,
		// and an intensity sample is zeroed if either of its two phase samples exceeds the
		// threshold.
		for (int y = p_start; y <= p_end; ++y)
		{
			for (int xx = 0; xx < 512; ++xx)
			{
					// phase is larger than threshold
				if ((phase_frame_clone[y*512+xx]&0xff) > (T_low&0xff))
					masked_frame[(y-p_start)*PHASE_WIDTH+xx/2] = 0;
			}
		}
		System.arraycopy(masked_frame, 0, intensity_frame, 0, intensity_frame.length);
		return intensity_frame;
	}
	
	public final byte[] filterFrameMedian (byte[] psc_frame, byte[] ptc_frame, int frame_start, int frame_end, int wave_start, int wave_end) {
		int height = frame_end-frame_start+1;
		// Example: frame_start 11 and frame_end 50 give 40 rows normally, or 25 - 5 + 1 = 21 with
		// halfResolution.
		if (halfResolution) height = (frame_end/2) - (frame_start/2) + 1;
		
		byte[] p1 = psc_frame;
		if (shiftEnabled) {
			p1 = shiftWithinRows(psc_frame, shiftAmount);
		}
		
		// searchK is 1 in every case, and only the default path reads iterations and kernelSize.
		int searchK = 1, iterations = 1, kernelSize = 3;
		if (kernelLevel == 1) {
			searchK = 1;
			iterations = 2;
			kernelSize = 3;
		} else if (kernelLevel == 2) {
			searchK = 1;
			iterations = 1;
			kernelSize = 5;
		}
		
		int smooth = 0;
		if (smoothingPasses == 1) {
			smooth = 1;
		} else if (smoothingPasses == 2) {
			smooth = 2;
		}
		// This replaces p1 with a result read from p1, the shifted copy when shifting is on. Without
		// a shift it overwrites psc_frame, the caller's array.
		if (correctionEnabled)
			p1 = suppressAboveThreshold(p1, ptc_frame, frame_start, frame_end, threshold);
		// Filtering covers columns w2 to pw5, the half-width range that interpolation later
		// doubles back to wave_start..wave_end.
		if (useVectorFilter) {
			final int r = searchK;
			final int w2 = wave_start/2;
			final int pw5 = wave_end/2;
			byte[] p2 = new byte[p1.length];
			// The loop body runs exactly once; the pass reads the snapshot in p2 and writes p1, so
			// each output uses unfiltered neighbours.
			for (int iter = 0; iter <= 0; ++iter) {
				System.arraycopy(p1, 0, p2, 0, p1.length);
				for (int y = 0; y < height; ++y) {
					for (int x = w2; x <= pw5; ++x) {
						
						byte[] local = new byte[49];
						int n = 0;
						for (int yy = y-r; yy <= y+r; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-r; xx <= x+r; ++xx) {
								if (xx < w2 || xx > pw5) continue;
								// cross-shaped neighbourhood: skip the corners
								if (yy-y == -1 && xx-x == -1 || (yy-y == -1 && xx-x == 1) || (yy-y == 1 && xx-x == -1) || (yy-y == 1 && xx-x == 1)) continue;
								local[n++] = p2[yy*PHASE_WIDTH+xx];
							}
						}
						// bubble sort local[0..n]
						for (int i = 0; i < n-1; ++i) {
							for (int j = 0; j < n-1-i; ++j) {
								if ((local[j]&0xff) > (local[j+1]&0xff)) {
									byte tmp = local[j];
									local[j] = local[j+1];
									local[j+1] = tmp;
								}
							}
						}
						// For odd n this is the median; for even n, which happens on edges, it is
						// the upper of the two middle values. Example: 3, 9, 4, 200, 7 sort to 3,
						// 4, 7, 9, 200 and give 7. If neither shifting nor correction replaced p1,
						// these writes land in the caller's psc_frame.
						p1[y*PHASE_WIDTH+x] = local[n/2];

					}
				}
			}
			p1 = interpolateHorizontal(p1, height, w2, pw5);
			if (halfResolution) {
				// Interpolate vertically
				p1 = interpolateVertical(p1, height, wave_start, wave_end);
			}
			// Returns before the mask history and previousAltOutput are updated, so a later
			// default-path call resumes from older state.
			return p1;
		} else {
			final int iters = iterations;
			
			final int w2 = wave_start/2;
			final int pw5 = wave_end/2;


			byte[] p2 = new byte[p1.length];
			// Each iteration refreshes the snapshot so a pass reads only the previous pass's
			// output; with kernelLevel 1 the 3x3 median runs twice.
			for (int iter = 0; iter < iters; ++iter) {
				System.arraycopy(p1, 0, p2, 0, p1.length);
				for (int y = 0; y < height; ++y) {
					for (int x = w2; x <= pw5; ++x) {
						// rr is 1 for 3x3 and 2 for 5x5; windows are clipped at the frame and
						// column edges, so a corner has only 4 or 9 samples.
						int rr = kernelSize / 2;
						byte[] local = new byte[49];
						int n = 0;
						for (int yy = y-rr; yy <= y+rr; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-rr; xx <= x+rr; ++xx) {
								if (xx < w2 || xx > pw5) continue;
								local[n++] = p2[yy*PHASE_WIDTH+xx];
							}
						}
						// bubble sort local[0..n]
						for (int i = 0; i < n-1; ++i) {
							for (int j = 0; j < n-1-i; ++j) {
								if ((local[j]&0xff) > (local[j+1]&0xff)) {
									byte tmp = local[j];
									local[j] = local[j+1];
									local[j+1] = tmp;
								}
							}
						}
						// Same upper-median rule as the vector path, and again the caller's
						// psc_frame is written when p1 was not replaced.
						p1[y*PHASE_WIDTH+x] = local[n/2];
					}
				}
			}
			if (smooth > 0) {
				byte[] p2b = new byte[p1.length];
				System.arraycopy(p1, 0, p2b, 0, p1.length);
				byte[] p2c = new byte[p1.length];
				for (int iter2 = 0; iter2 < smooth; ++iter2) {
					System.arraycopy(p2b, 0, p2c, 0, p1.length);
					// Mean filter
					for (int y = 0; y < height; ++y) {
						for (int x = w2; x <= pw5; ++x) {
							byte[] local = new byte[9];
							int sum = 0, n = 0;
							for (int yy = y-1; yy <= y+1; ++yy) {
								if (yy < 0 || yy >= height) continue;
								for (int xx = x-1; xx <= x+1; ++xx) {
									if (xx < w2 || xx > pw5) continue;
									local[n++] = p2c[yy*PHASE_WIDTH+xx];
									sum += (local[n-1] & 0xff);
								}
							}
							// n is never zero because the centre sample is always in range; eight
							// 10s and one 11 sum to 91, which divides to 10.
							p2b[y*PHASE_WIDTH+x] = (byte) ((sum/n) & 0xff);
						}
					}
				}
				// After smoothing p1 is a fresh array, so later steps no longer write into the
				// caller's frame.
				p1 = new byte[p1.length];
				System.arraycopy(p2b, 0, p1, 0, p1.length);
			}
			
			// Mark pixels that are not close to zero
			byte[] maxMT = new byte[p1.length];
			// The mask has the full array length but only the first height rows are set; later
			// entries stay 0.
			for (int i = 0; i < height*PHASE_WIDTH; ++i) {
				// Unsigned test: only 0 and 1 count as empty.
				if ((p1[i]&0xff) < 2) maxMT[i] = 0;
				else maxMT[i] = 1;
			}
			if (altMaskHistory.size() > 0) {
				// History is discarded only when the array length changes, not when height changes
				// within the same length.
				if (maxMT.length != altMaskHistory.get(0).length) {
					altMaskHistory.clear();
				}
			}
			altMaskHistory.add(maxMT);
			// Keeps the five most recent masks, the current one included.
			while (altMaskHistory.size() > 5) {
				altMaskHistory.remove(0);
			}
			// Clear pixels that were set in fewer than 3 of the last 5 frames
			if (altMaskHistory.size() >= 5) {
				byte[] tmp = new byte[height*PHASE_WIDTH];
				// tmp holds only height rows, so anything beyond them in p1 is dropped; until five
				// masks exist no sample is cleared.
				System.arraycopy(p1, 0, tmp, 0, height*PHASE_WIDTH);
				for (int i = 0; i < height*PHASE_WIDTH; ++i) {
					int sum = 0;
					for (int j = 0; j < 5; ++j) {
						sum += altMaskHistory.get(j)[i];
					}
					// Example: a sample nonzero now but in only one of the four earlier frames
					// sums to 2 and is zeroed; three of five keeps it.
					if (sum < 3) {
						tmp[i] = 0;
					}
				}
				p1 = tmp;
			}
			// From here rows are 2*PHASE_WIDTH wide and columns run from wave_start to wave_end.
			p1 = interpolateHorizontal(p1, height, w2, pw5);
			if (halfResolution) {
				// Interpolate vertically
				p1 = interpolateVertical(p1, height, wave_start, wave_end);
				// Height now counts the interpolated rows so the window filter and blend cover
				// them.
				height = 2*height-1;
			}
			
			// 3x3 dilation followed by erosion
			byte[] p3 = new byte[p1.length];
			// The loop runs once: a 3x3 unsigned maximum, then a 3x3 minimum, both reading a
			// snapshot in p3; a lone 0 among 50s ends at 50, while a lone bright sample survives
			// unchanged.
			for (int iter = 0; iter <= 0; ++iter) {
				System.arraycopy(p1, 0, p3, 0, p1.length);
				for (int y = 0; y < height; ++y) {
					for (int x = wave_start; x <= wave_end; ++x) {
						byte max = 0;
						
						for (int yy = y-1; yy <= y+1; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-1; xx <= x+1; ++xx) {
								if (xx < wave_start || xx > wave_end) continue;
								if ((p3[yy*PHASE_WIDTH*2+xx]&0xff) > (max&0xff)) {
									max = p3[yy*PHASE_WIDTH*2 + xx];
								}
							}
						}
						p1[y*PHASE_WIDTH*2+x] = max;
					}
				}
				System.arraycopy(p1, 0, p3, 0, p1.length);
				for (int y = 0; y < height; ++y) {
					for (int x = wave_start; x <= wave_end; ++x) {
						// Seeded at 255 unsigned so any sample in the window can replace it.
						byte min = (byte)255;
						for (int yy = y-1; yy <= y+1; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-1; xx <= x+1; ++xx) {
								if (xx < wave_start || xx > wave_end) continue;
								if ((p3[yy*PHASE_WIDTH*2+xx]&0xff) < (min&0xff)) {
									min = p3[yy*PHASE_WIDTH*2 + xx];
								}
							}
						}
						p1[y*PHASE_WIDTH*2+x] = min;
					}
				}
			}
			
			// Blending needs a previous output of the same length, so the first frame or a length
			// change passes through; samples outside the looped rows and columns come out 0.
			if (previousAltOutput != null) {
				if (previousAltOutput.length == p1.length) {
					byte[] tmp = new byte[p1.length];
					int k = blendFactor;
					for (int y = 0; y < height; ++y) {
						for (int x = wave_start; x <= wave_end; ++x) {
							int off = y*PHASE_WIDTH*2+x;
							if ((p1[off]&0xff) > (previousAltOutput[off]&0xff))
								tmp[off] = p1[off];
							else {
								// Rises are taken at once and falls decay: with blendFactor 2, new
								// 40 and old 100 give 40*1/2 + 100/2 = 70.
								tmp[off] = (byte) (((p1[off]&0xff)*(k-1)/k) + ((previousAltOutput[off]&0xff)/k));
							}
						}
					}
					p1 = tmp;
				}

			}
			// The returned array itself is kept, so changes the caller makes to it affect the next
			// blend.
			previousAltOutput = p1;
			
		}
		
		return p1;
	}
	
	public final byte[] filterFramePhase (byte[] psc_frame, byte[] ptc_frame, int frame_start, int frame_end, int wave_start, int wave_end) {
		// Initialize trig lookup tables
		if (!tablesReady) {
			tablesReady = true;
			for (int i = 0; i < 256; ++i) {
				cosTable[i] = (float) Math.cos(i*Math.PI/128);
				sinTable[i] = (float) Math.sin(i*Math.PI/128);
			}
		}
		
		int height = frame_end-frame_start+1;
		if (halfResolution) height = (frame_end/2) - (frame_start/2) + 1;
		
		byte[] p1 = psc_frame;
		if (shiftEnabled) {
			p1 = shiftWithinRows(psc_frame, shiftAmount);
		}
		
		int searchK = 1, iterations = 1, kernelSize = 3;
		if (kernelLevel == 1) {
			searchK = 1;
			iterations = 2;
			kernelSize = 3;
		} else if (kernelLevel == 2) {
			searchK = 1;
			iterations = 1;
			kernelSize = 5;
		}
		
		int smooth = 0;
		if (smoothingPasses == 1) {
			smooth = 1;
		} else if (smoothingPasses == 2) {
			smooth = 2;
		}
		
		if (correctionEnabled) p1 = suppressAboveThreshold(p1, ptc_frame, frame_start, frame_end, threshold);
		
		if (useVectorFilter) {
			final int r = searchK;
			final int w2 = wave_start/2;
			final int pw5 = wave_end/2;

			// TRIANGLE PHASE FILTER
			byte[] p2 = new byte[p1.length];
			// p2b receives results and p2 is refreshed from it as the read snapshot, so this path
			// never writes p1.
			byte[] p2b = new byte[p1.length];
			System.arraycopy(p1, 0, p2b, 0, p1.length);
			
			for (int iter = 0; iter <= 0; ++iter) {
				System.arraycopy(p2b, 0, p2, 0, p1.length);
				for (int y = 0; y < height; ++y) {
					for (int x = w2; x <= pw5; ++x) {
						byte[] local = new byte[49];
						int n = 0;
						for (int yy = y-r; yy <= y+r; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-r; xx <= x+r; ++xx) {
								if (xx < w2 || xx > pw5) continue;
								// cross-shaped neighbourhood: skip the corners
								if (yy-y == -1 && xx-x == -1 || (yy-y == -1 && xx-x == 1) || (yy-y == 1 && xx-x == -1) || (yy-y == 1 && xx-x == 1)) continue;
								local[n++] = p2[yy*PHASE_WIDTH+xx];
							}
						}
						// mode filter
						int bestJ = 0;
						// 65536 exceeds any reachable sum, which is at most 24 distances of 128.
						int best = 65536;
						for (int i = 0; i < n; ++i) {
							int dist = 0;
							for (int j = 0; j < n; ++j) {
								if (i == j) continue;
								int ddist = (local[i]-local[j]);
								if (ddist < 0) ddist = -ddist;
								// Circular distance: 127 and -128 differ by 255 but count as 1.
								if (ddist > tcos) ddist = 2*tcos-ddist;
								dist += ddist;
							}
							// Picks the sample with the smallest total distance to the others,
							// ties keeping the earlier one; of 10, 11, 12, 120 in that order, 11
							// and 12 both total 111 and 11 wins.
							if (dist < best) {
								best = dist;
								bestJ = i;
							}
						}
						p2b[y*PHASE_WIDTH+x] = local[bestJ];
					}
				}
			}
			
			p1 = new byte[p2b.length];
			System.arraycopy(p2b, 0, p1, 0, p1.length);
			// The circular interpolations average neighbours on opposite sides of -128/127 across
			// the boundary, not through zero.
			p1 = interpolateHorizontalPhase(p1, height, w2, pw5);
			if (halfResolution) {
				// Interpolate vertically
				p1 = interpolateVerticalPhase(p1, height, wave_start, wave_end);
			}
			// Returns without touching maskHistory or previousOutput.
			return p1;
		} else {
			final int iters = iterations;
			
			final int w2 = wave_start/2;
			final int pw5 = wave_end/2;

			byte[] p2 = new byte[p1.length];
			// The mode passes write p2 and read the p3 snapshot, so they never write p1 itself.
			System.arraycopy(p1, 0, p2, 0, p1.length);
			byte[] p3 = new byte[p2.length];
			
			
			for (int iter = 0; iter < iters; ++iter) {
				System.arraycopy(p2, 0, p3, 0, p2.length);
				for (int y = 0; y < height; ++y) {
					for (int x = w2; x <= pw5; ++x) {

						int rr = kernelSize / 2;
						byte[] local = new byte[49];
						int n = 0;
						for (int yy = y-rr; yy <= y+rr; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-rr; xx <= x+rr; ++xx) {
								if (xx < w2 || xx > pw5) continue;
								local[n++] = p3[yy*PHASE_WIDTH+xx];
							}
						}
						// mode filter
						int bestJ = 0;
						int best = 65536;
						for (int i = 0; i < n; ++i) {
							int dist = 0;
							for (int j = 0; j < n; ++j) {
								if (i == j) continue;
								int ddist = (local[i]-local[j]);
								if (ddist < 0) ddist = -ddist;
								if (ddist > tcos) ddist = 2*tcos-ddist;
								dist += ddist;
							}
							if (dist < best) {
								best = dist;
								bestJ = i;
							}
						}
						p2[y*PHASE_WIDTH+x] = local[bestJ];
						
					}
				}
			}			
			byte[] p2b = new byte[p2.length];
			System.arraycopy(p2, 0, p2b, 0, p2.length);
			byte[] p2c = new byte[p2.length];
			if (smooth > 0) {
				for (int iter2 = 0; iter2 < smooth; ++iter2) {
					System.arraycopy(p2b, 0, p2c, 0, p2.length);
					// Circular mean of the 3x3 neighbourhood
					for (int y = 0; y < height; ++y) {
						for (int x = w2; x <= pw5; ++x) {
							
							float sumcos = 0, sumsin = 0;
							
							for (int yy = y-1; yy <= y+1; ++yy) {
								if (yy < 0 || yy >= height) continue;
								for (int xx = x-1; xx <= x+1; ++xx) {
									if (xx < w2 || xx > pw5) continue;

									int eval = p2c[yy*PHASE_WIDTH+xx];
									// Converts the signed byte to its unsigned table index; -1
									// becomes 255.
									if (eval < 0) eval += 256;

									sumcos += cosTable[eval];
									sumsin += sinTable[eval];
								}
							}
							
							// atan2 gives the mean direction in (-pi, pi]; adding pi, dividing by
							// pi/128 and subtracting 128 maps it to signed byte steps. Example:
							// 127 and -127 average to -128, not the arithmetic 0.
							double angle = Math.atan2(sumsin, sumcos) + Math.PI;
							int ang = (int)(angle / (Math.PI/tcos)+0.5) - tcos;
							// A mean direction of exactly pi comes out as 128, which wraps to
							// -128.
							if (ang > 127) ang = ang - 2 * tcos;
							if (ang < -128) ang = ang + 2 * tcos;
							p2b[y*PHASE_WIDTH+x] = (byte)ang;
						}
					}
				}
				p2 = new byte[p2.length];
				System.arraycopy(p2b, 0, p2, 0, p2.length);
			}
			
			// Mark pixels that are not close to zero
			byte[] maxMT = new byte[p2.length];
			for (int i = 0; i < height*PHASE_WIDTH; ++i) {
				// Phase values -1, 0 and 1 count as empty.
				if (p2[i] > -2 && p2[i] < 2) maxMT[i] = 0;
				else maxMT[i] = 1;
			}
			// Same length-based reset, five-frame window and three-of-five rule as in
			// filterFrameMedian.
			if (maskHistory.size() > 0) {
				if (maxMT.length != maskHistory.get(0).length) {
					maskHistory.clear();
				}
			}
			maskHistory.add(maxMT);
			while (maskHistory.size() > 5) {
				maskHistory.remove(0);
			}
			// Clear pixels that were set in fewer than 3 of the last 5 frames
			if (maskHistory.size() >= 5) {
				byte[] tmp = new byte[height*PHASE_WIDTH];
				System.arraycopy(p2, 0, tmp, 0, height*PHASE_WIDTH);
				for (int i = 0; i < height*PHASE_WIDTH; ++i) {
					int sum = 0;
					for (int j = 0; j < 5; ++j) {
						sum += maskHistory.get(j)[i];
					}
					if (sum < 3) {
						tmp[i] = 0;
					}
				}
				p2 = tmp;
			}
			p2 = interpolateHorizontalPhase(p2, height, w2, pw5);

			if (halfResolution) {
				// Interpolate vertically
				p2 = interpolateVerticalPhase(p2, height, wave_start, wave_end);
				// Height now counts the interpolated rows so the window filter and blend cover
				// them.
				height = 2*height-1;
			}
			
			// Keep the value of largest magnitude, then of smallest magnitude, in each 3x3 window
			for (int iter = 0; iter <= 0; ++iter) {
				byte[] copy = new byte[p2.length];
				System.arraycopy(p2, 0, copy, 0, p2.length);
				for (int y = 0; y < height; ++y) {
					for (int x = wave_start; x <= wave_end; ++x) {
						// Seeding both at 0 keeps min at or below 0 and max at or above 0, so an
						// all-positive window yields its maximum and a window holding -50 and 30
						// yields -50.
						byte min = 0;
						byte max = 0;
						
						for (int yy = y-1; yy <= y+1; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-1; xx <= x+1; ++xx) {
								if (xx < wave_start || xx > wave_end) continue;
								byte v = copy[yy*PHASE_WIDTH*2+xx];
								if (v < min) {
									min = v;
								}
								if (v > max) {
									max = v;
								}
							}
						}
						// On equal magnitudes the non-negative value wins.
						if (Math.abs(min) > Math.abs(max)) {
							p2[y*PHASE_WIDTH*2+x] = min;
						} else {
							p2[y*PHASE_WIDTH*2+x] = max;
						}
					}
				}
				System.arraycopy(p2, 0, copy, 0, p2.length);
				for (int y = 0; y < height; ++y) {
					for (int x = wave_start; x <= wave_end; ++x) {
						// Second pass: finds the negative and the non-negative value nearest zero,
						// seeded outside the byte range, and keeps the one of smaller magnitude, the
						// non-negative on a tie.
						int neg = -256;
						int pos = 256;
						for (int yy = y-1; yy <= y+1; ++yy) {
							if (yy < 0 || yy >= height) continue;
							for (int xx = x-1; xx <= x+1; ++xx) {
								if (xx < wave_start || xx > wave_end) continue;
								byte v = copy[yy*PHASE_WIDTH*2+xx];
								if (v < 0 && v > neg) {
									neg = v;
								} else if (v >= 0 && v < pos) {
									pos = v;
								}
							}
						}
						// Example: a window of -3, 5 and 9 keeps -3; an all-negative window keeps
						// the value nearest zero, since pos stays 256.
						if (Math.abs(neg) < Math.abs(pos)) {
							p2[y*PHASE_WIDTH*2+x] = (byte) neg;
						} else {
							p2[y*PHASE_WIDTH*2+x] = (byte) pos;
						}
					}
				}
			}

			// As in filterFrameMedian, blending needs a previous output of equal length, and
			// samples outside the looped rows and columns come out 0.
			if (previousOutput != null) {
				if (previousOutput.length == p2.length) {
					byte[] tmp = new byte[p2.length];
					int k = blendFactor;
					for (int y = 0; y < height; ++y) {
						for (int x = wave_start; x <= wave_end; ++x) {
							if (blendFactor <= 1) {
								tmp[y*PHASE_WIDTH*2+x] = p2[y*PHASE_WIDTH*2+x];
								continue;
							}
							int pNew = p2[y*PHASE_WIDTH*2+x];
							int pOld = previousOutput[y*PHASE_WIDTH*2+x];
							// Opposite signs always blend after unwrapping, whatever their
							// magnitudes; same signs blend only when the new magnitude is smaller,
							// so magnitude rises are taken at once.
							if (pNew > 0 && pOld < 0 || (pNew < 0 && pOld > 0)) {
								// unwrap across the -128/127 boundary before blending
								if (pNew > pOld ) {
									if (pNew - pOld > tcos) pOld += 2*tcos;
								} else {
									if (pOld - pNew > tcos) pNew += 2*tcos;
								}
								// Example with blendFactor 2: new 120 and old -120 unwrap old to
								// 136 and give 60 + 68 = 128, which wraps to -128; new 10 and old
								// -10 give 5 - 5 = 0, as integer division truncates toward zero.
								pNew = ((pNew)*(k-1)/k) + ((pOld)/k);
								if (pNew >= tcos) pNew -= 2*tcos;

							} else if (Math.abs(pNew) < Math.abs(pOld)){
								// Example with blendFactor 2: new 20 and old 60 give 10 + 30 = 40.
								pNew = ((pNew)*(k-1)/k) + ((pOld)/k);
								if (pNew >= tcos) pNew -= 2*tcos;

							}
							tmp[y*PHASE_WIDTH*2+x] = (byte)pNew;
						}
					}
					p2 = tmp;
				}
			}
			// The returned array is kept as previousOutput, so changes the caller makes to it
			// affect the next blend.
			previousOutput = p2;
			return p2;

		}
	}
}
