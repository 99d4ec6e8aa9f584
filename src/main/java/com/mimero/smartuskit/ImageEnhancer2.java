/*
 * Enhances an 8-bit frame either through the native ImageEnhancer or through a RenderScript
 * pipeline, behind a lazily created singleton. enhance checks a one-frame cache and the strength,
 * then uses the native result, the timed enhanceFrame path, or an EnhanceTask run on the thread
 * pool while the caller blocks on get. The task sizes allocations, rebuilds the sigmoid tables
 * when needed, copies the frame in and runs the stages in a fixed order, each reading allocations
 * an earlier one filled. setMode fills four per-strength parameter slots, and loadParams copies
 * the current strength's slot into the fields the stages hand to the script.
 */
package com.mimero.smartuskit;

import android.os.AsyncTask;
import android.os.Build;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;

/**
 * Every stage dereferences script and renderScript, which the constructor leaves null, so callers
 * have to set both on the instance before a frame takes the RenderScript path.
 */
public class ImageEnhancer2 {
    public RenderScript renderScript;
    public ScriptC_ImageExEnhancer script;
    private static ImageEnhancer2 instance = null;

    private Allocation inputImage;
    /**
     * U8 scratch shared by every blurInto call and, at the end of a task, by the merged-image
     * conversion whose bytes become the output; each use overwrites the previous one.
     */
    private Allocation blurBuffer;
    private Allocation workBuffer;
    /**
     * Four full-size I32 copies of the frame, first unblurred and then blurred at three growing
     * radii, bound to the script by bindIntensityPyramid.
     */
    private Allocation intensityHigh;
    private Allocation intensityMid;
    private Allocation intensityLow;
    private Allocation intensityLowest;
    private Allocation downSampledHigh;
    private Allocation downSampledLow;
    private Allocation shrunkE0;
    private Allocation shrunkDI;
    private Allocation shrunkDQ;
    private Allocation shrunkE0Smooth;
    private Allocation shrunkDISmooth;
    private Allocation shrunkDQSmooth;
    private Allocation scratchA;
    private Allocation scratchB;
    private Allocation scratchC;
    private Allocation dsE0;
    private Allocation dsDI;
    private Allocation dsDQ;
    private Allocation magLut15;
    private Allocation magLut256;
    private Allocation magnitude;
    private Allocation dsMagnitude;
    private Allocation scratchD;
    private Allocation scratchE;
    private Allocation dsMagIdx;
    private Allocation dsDirIdx;
    private Allocation psfed;
    private Allocation dsPsfed;
    private Allocation sharpInput;
    private Allocation scratchF;
    private Allocation scratchG;
    private Allocation psfBlur;
    private Allocation acImage;
    private Allocation mergedImage;
    private ScriptIntrinsicBlur blurIntrinsic;
    private Allocation psfKernels;
    /**
     * lineCount and sampleCount hold the size the allocations were last built for, and
     * ensureAllocations compares against them; kernelSize becomes 7 once prepareKernels has run.
     */
    private int lineCount, sampleCount, kernelSize;
    /**
     * These and the following parameter fields are overwritten by loadParams from the current
     * strength's slot before each RenderScript run, then pushed to the script by the stage
     * methods.
     */
    private int mode, psfLevel, magOffset;
    private int strength;
    private float sharpMagnitude, blurRadius;
    private double bnsScale1, bnsScale2;
    private float sigmoidCenter, sigmoidSlope;
    public ImageEnhancer processor;
    /**
     * Sends enhance through enhanceFrame instead of the synchronous branch; the constructor sets
     * it false.
     */
    private boolean asyncMode;
    /**
     * Gates the native call inside enhanceFrame; it starts false, and the timing check there can
     * clear it again.
     */
    public boolean enabled;
    /**
     * Four slots filled by applyPreset and read at index strength - 1.
     */
    private EnhanceParams[] enhanceParams;
    private float lastSigmoidCenter = -1;
    private float lastSigmoidSlope = -1;
    /**
     * One-frame cache: enhance returns lastOutput when the next input matches lastInput byte for
     * byte under the same strength and mode.
     */
    private byte[] lastInput, lastOutput;
    private int lastStrength = -1;
    private int lastMode = -1;
    /**
     * Timing state for enhanceFrame: frames seen, native time accumulated in the current window,
     * and the window's start, which is 0 while no window is open.
     */
    private int frameCount = 0;
    private long elapsedMs = 0;
    private long startTimeMs = 0;
    /**
     * Set after the first completed RenderScript run; until then every frame goes through the
     * RenderScript path even when the native call produced output.
     */
    private boolean processed;

    public static Allocation getInputImage(ImageEnhancer2 self) {
        return self.inputImage;
    }

    /**
     * EnhanceTask uses this to turn mergedImage back into bytes in blurBuffer.
     */
    public static void convertToU8(ImageEnhancer2 self, Allocation allocation, Allocation destination) {
        self.script.forEach_I32toU8(allocation, destination);
    }

    public static void bindIntensityPyramid(ImageEnhancer2 self) {
        self.convertU8ToI32(self.inputImage, self.intensityHigh);

        // Each blur starts from inputImage rather than from the previous level; the radii 4.515,
        // 12.495 and 20.66 all lie inside blurInto's 1 to 25 clamp, so none is altered.
        self.blurInto(self.inputImage, self.blurBuffer, 18.06f / 4);
        self.convertU8ToI32(self.blurBuffer, self.intensityMid);

        self.blurInto(self.inputImage, self.blurBuffer, 49.98f / 4);
        self.convertU8ToI32(self.blurBuffer, self.intensityLow);

        self.blurInto(self.inputImage, self.blurBuffer, 82.64f / 4);
        self.convertU8ToI32(self.blurBuffer, self.intensityLowest);

        // Binding after the conversions means the script sees the four filled buffers when
        // runDownSampling runs.
        self.script.bind_m_pIH((self.intensityHigh));
        self.script.bind_m_pIM((self.intensityMid));
        self.script.bind_m_pIL((self.intensityLow));
        self.script.bind_m_pIL0((self.intensityLowest));
    }

    public static void runDownSampling(ImageEnhancer2 self) {
        self.script.bind_m_pShrunkE0((self.shrunkE0));
        self.script.bind_m_pShrunkDI((self.shrunkDI));
        self.script.bind_m_pShrunkDQ((self.shrunkDQ));
        self.script.bind_m_pShrunkE0Smooth((self.shrunkE0Smooth));
        self.script.bind_m_pShrunkDISmooth((self.shrunkDISmooth));
        self.script.bind_m_pShrunkDQSmooth((self.shrunkDQSmooth));
        self.script.bind_m_pDSE0((self.dsE0));
        self.script.bind_m_pDSDI((self.dsDI));
        self.script.bind_m_pDSDQ((self.dsDQ));
        self.script.bind_m_pDSIH((self.downSampledHigh));
        self.script.bind_m_pDSIL((self.downSampledLow));

        // Set before invoke_prevCalcEnergy so that call reads it.
        byte calc_energy_d = 2;
        self.script.set_calc_energy_d(calc_energy_d);
        self.script.invoke_prevCalcEnergy();

        // Order matters: the smoothing pass runs after CalcEnergy_DS fills shrunkE0, and each
        // invoke_intp_ call precedes the Interpolate_1_2 pass over the matching smoothed buffer.
        self.script.forEach_DownSamplingIH(self.downSampledHigh, self.downSampledHigh);
        self.script.forEach_DownSamplingIL(self.downSampledLow, self.downSampledLow);
        self.script.forEach_CalcEnergy_DS(self.shrunkE0, self.shrunkE0);
        self.script.forEach_SmoothE0DIDQ(self.shrunkE0Smooth, self.shrunkE0Smooth);
        self.script.invoke_intp_ShrunkE0Smooth_DSE0();
        self.script.forEach_Interpolate_1_2(self.shrunkE0Smooth, self.shrunkE0Smooth);
        self.script.invoke_intp_ShrunkDISmooth_DSDI();
        self.script.forEach_Interpolate_1_2(self.shrunkDISmooth, self.shrunkDISmooth);
        self.script.invoke_intp_ShrunkDQSmooth_DSDQ();
        self.script.forEach_Interpolate_1_2(self.shrunkDQSmooth, self.shrunkDQSmooth);
    }

    /**
     * Reads dsE0, which runDownSampling binds, so this stage has to run after it; the two LUTs it
     * binds are filled by computeSigmoidLut.
     */
    public static void runMagnitudeStage(ImageEnhancer2 self) {
        self.script.set_m_nMagOffset((self.magOffset));
        self.script.bind_m_pMagLUT15((self.magLut15));
        self.script.bind_m_pMagLUT256((self.magLut256));
        self.script.bind_m_pDMag((self.magnitude));
        self.script.bind_m_pDSDMag((self.dsMagnitude));
        self.script.bind_m_pDSMagIdx((self.dsMagIdx));
        self.script.bind_m_pDSDirIdx((self.dsDirIdx));
        self.script.forEach_SelectPSF_DS(self.dsE0, self.dsMagnitude);
        self.script.invoke_intp_DSDMag_DMag();
        self.script.forEach_Interpolate_2_2(self.magnitude, self.magnitude);
    }

    /**
     * Works on downSampledLow from runDownSampling and leaves the full-size result in psfed for
     * the sharpening stage.
     */
    public static void runPsfStage(ImageEnhancer2 self) {
        self.script.set_m_nPSFLevel((self.psfLevel));
        self.script.bind_m_pDSPSFed((self.dsPsfed));
        self.script.bind_m_pPSFed((self.psfed));
        self.script.forEach_PSF_Image_DS(self.downSampledLow, self.dsPsfed);
        self.script.invoke_intp_DSPSFed_PSFed();
        self.script.forEach_Interpolate_2_2(self.psfed, self.psfed);
    }

    /**
     * psfed is narrowed to U8 because the blur intrinsic takes U8. It is then blurred into
     * blurBuffer and widened into psfBlur, and Sharp_Image writes acImage from psfed and that
     * blurred copy.
     */
    public static void runSharpenStage(ImageEnhancer2 self) {
        self.script.set_m_fSharpMag((self.sharpMagnitude));
        self.script.forEach_I32toU8(self.psfed, self.sharpInput);
        // Every preset sets blurRadius to 5, so this blur runs at radius 5.
        self.blurInto(self.sharpInput, self.blurBuffer, self.blurRadius);
        self.script.forEach_U8toI32(self.blurBuffer, self.psfBlur);
        self.script.bind_m_pPSFedBlur((self.psfBlur));
        self.script.bind_m_pAC((self.acImage));
        self.script.forEach_Sharp_Image(self.psfed, self.acImage);
    }

    /**
     * bnsScale1 and bnsScale2 are set before PrepareMergeParameters so that the merge kernel sees
     * them.
     */
    public static void runMergeStage(ImageEnhancer2 self) {
        self.script.set_m_bns1((self.bnsScale1));
        self.script.set_m_bns2((self.bnsScale2));
        self.script.invoke_PrepareMergeParameters();
        self.script.bind_m_pMerged((self.mergedImage));
        self.script.forEach_Merge_Image(self.acImage, self.mergedImage);
    }

    /**
     * Clamped to 0..4, so 7 becomes 4 and -3 becomes 0; 0 makes enhance return its input
     * unchanged, and 1 to 4 select parameter slots 0 to 3.
     */
    public final void setStrength(int strength) {
        this.strength = strength;
        if(this.strength < 0)
            this.strength = 0;
        else if (this.strength > 4)
            this.strength = 4;
    }

    /**
     * Values outside 0..2 fall back to 0.
     */
    public final void setMode(int mode) {
        if (mode < 0 || mode > 2)
            mode = 0;

        // Slots are rebuilt only on a change; because mode starts at 0, getInstance calls
        // applyPreset(0) directly, since setMode(0) would do nothing.
        if (mode != this.mode) {
            this.mode = mode;
            applyPreset(this.mode);
        }
    }

    /**
     * Parameter set for one strength level; the private constructor limits creation to code inside
     * ImageEnhancer2.
     */
    public final class EnhanceParams {
        public int magOffset;
        public float sigmoidCenter;
        public float sigmoidSlope;
        public int psfLevel;
        public float sharpMagnitude;
        public float blurRadius;
        /**
         * Stored as float and widened into the double fields bnsScale1 and bnsScale2 by
         * loadParams.
         */
        public float bnsScale1;
        public float bnsScale2;

        private EnhanceParams() {
        }
    }

    /**
     * One params object is mutated between slots, which works because storeParams copies it;
     * across slots 0 to 3, sharpMagnitude rises and bnsScale1 falls from 1.8 down to 1.15.
     */
    private void applyPreset(int mode) {
        EnhanceParams params;
        // Modes 1 and 2 differ in psfLevel (1 versus 2), and mode 2 sharpens more: 1.2 to 1.8
        // against 1.0 to 1.3.
        if (mode == 1) {
            params = new EnhanceParams();
            params.magOffset = 5;
            params.sigmoidCenter = 0.1f;
            params.sigmoidSlope = 3.5f;
            params.psfLevel = 1;
            params.sharpMagnitude = 1.f;
            params.blurRadius = 5.f;
            params.bnsScale1 = 1.8f;
            params.bnsScale2 = 1.f;
            storeParams(0, params);
            params.sharpMagnitude = 1.1f;
            params.bnsScale1 = 1.6f;
            storeParams(1, params);
            params.sharpMagnitude = 1.2f;
            params.bnsScale1 = 1.3f;
            storeParams(2, params);
            params.sharpMagnitude = 1.3f;
            params.bnsScale1 = 1.15f;
            storeParams(3, params);
        } else if (mode == 2) {
            params = new EnhanceParams();
            params.magOffset = 5;
            params.sigmoidCenter = 0.1f;
            params.sigmoidSlope = 3.5f;
            params.psfLevel = 2;
            params.sharpMagnitude = 1.2f;
            params.blurRadius = 5.f;
            params.bnsScale1 = 1.8f;
            params.bnsScale2 = 1.f;
            storeParams(0, params);
            params.sharpMagnitude = 1.4f;
            params.bnsScale1 = 1.6f;
            storeParams(1, params);
            params.sharpMagnitude = 1.6f;
            params.bnsScale1 = 1.3f;
            storeParams(2, params);
            params.sharpMagnitude = 1.8f;
            params.bnsScale1 = 1.15f;
            storeParams(3, params);
        } else {
            params = new EnhanceParams();
            params.magOffset = 15;
            params.sigmoidCenter = 0.2f;
            params.sigmoidSlope = 1.5f;
            params.psfLevel = 0;
            params.sharpMagnitude = 1.f;
            params.blurRadius = 5.f;
            params.bnsScale1 = 1.8f;
            params.bnsScale2 = 1.f;
            storeParams(0, params);
            params.sharpMagnitude = 1.1f;
            params.bnsScale1 = 1.6f;
            storeParams(1, params);
            params.sharpMagnitude = 1.2f;
            params.bnsScale1 = 1.3f;
            storeParams(2, params);
            params.sharpMagnitude = 1.3f;
            params.bnsScale1 = 1.15f;
            storeParams(3, params);
        }
    }

    /**
     * The first parameter is a slot index, not a mode, and indexes outside 0..3 are ignored; the
     * field-by-field copy keeps stored slots independent of later edits to the caller's object.
     */
    private void storeParams(int mode, EnhanceParams params) {
        if(mode >= 0 && mode < 4) {
            EnhanceParams obj = new EnhanceParams();
            obj.magOffset = params.magOffset;
            obj.sigmoidCenter = params.sigmoidCenter;
            obj.sigmoidSlope = params.sigmoidSlope;
            obj.psfLevel = params.psfLevel;
            obj.sharpMagnitude = params.sharpMagnitude;
            obj.blurRadius = params.blurRadius;
            obj.bnsScale1 = params.bnsScale1;
            obj.bnsScale2 = params.bnsScale2;
            this.enhanceParams[mode] = obj;
        }
    }

    /**
     * Strength 1 to 4 maps to slot 0 to 3; for example, strength 3 in mode 2 loads slot 2, giving
     * sharpMagnitude 1.6 and bnsScale1 1.3. It is reached only after enhance has already returned
     * for strength 0.
     */
    private void loadParams() {
        EnhanceParams params = this.enhanceParams[strength -1];
        this.magOffset = params.magOffset;
        this.sigmoidCenter = params.sigmoidCenter;
        this.sigmoidSlope = params.sigmoidSlope;
        this.psfLevel = params.psfLevel;
        this.sharpMagnitude = params.sharpMagnitude;
        this.blurRadius = params.blurRadius;
        this.bnsScale1 = params.bnsScale1;
        this.bnsScale2 = params.bnsScale2;
    }

    /**
     * Runs the RenderScript pipeline for one frame on the outer instance's allocations and writes
     * the resulting bytes into output.
     */
    public final class EnhanceTask extends AsyncTask {
        private byte[] inputData;
        private int width;
        private int height;
        public byte[] output;

        private EnhanceTask() {
        }

        public final void setInput(byte[] inputData, int width, int height) {
            this.inputData = inputData;
            this.width = width;
            this.height = height;
            // Java zero-fills the new array, so output stays all zeros when doInBackground returns
            // early; a 640 by 480 frame gives 307200 bytes.
            this.output = new byte[width * height];
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Builds and binds the PSF kernel table on the first task only; later calls return at
            // once.
            prepareKernels(ImageEnhancer2.this);
            // freshly created allocations leave the output blank for this frame
            if (ensureAllocations(ImageEnhancer2.this, width, height))
                return 0;
            // Runs after ensureAllocations because it writes magLut15 and magLut256; the reset of
            // lastSigmoidCenter there makes the table get rebuilt on the next frame that reaches
            // this line.
            computeSigmoidLut(ImageEnhancer2.this);
            // copy2DRangeFrom takes the x extent first, so height serves as the x size and width
            // as the y size, matching the order in which ensureAllocations was called.
            ImageEnhancer2.getInputImage(ImageEnhancer2.this).copy2DRangeFrom(0, 0, height, width, inputData);
            bindIntensityPyramid(ImageEnhancer2.this);
            runDownSampling(ImageEnhancer2.this);
            runMagnitudeStage(ImageEnhancer2.this);
            runPsfStage(ImageEnhancer2.this);
            runSharpenStage(ImageEnhancer2.this);
            runMergeStage(ImageEnhancer2.this);
            // Must come after runSharpenStage, the last user of blurBuffer as blur scratch, since
            // this conversion overwrites it with the merged bytes that are copied out next.
            convertToU8(ImageEnhancer2.this, getMergedImage(ImageEnhancer2.this), getBlurBuffer(ImageEnhancer2.this));
            getBlurBuffer(ImageEnhancer2.this).copy2DRangeTo(0, 0, height, width, output);
            return 0;
        }
    }

    /**
     * enhanceParams starts with four empty slots; getInstance fills them through applyPreset,
     * while an instance made directly with new has none until setMode changes the mode.
     */
    public ImageEnhancer2() {
        this.renderScript = null;
        this.processor = new ImageEnhancer();
        this.asyncMode = false;
        this.enabled = false;
        this.enhanceParams = new EnhanceParams[4];
        this.lastInput = null;
        this.lastOutput = null;
        this.frameCount = 0;
        this.elapsedMs = 0;
        this.startTimeMs = 0;
        this.processed = false;
    }

    /**
     * Lazily creates the shared instance under the class lock at strength 0, so enhance returns
     * inputs unchanged until setStrength is called.
     */
    public static synchronized ImageEnhancer2 getInstance() {
        if (instance == null) {
            instance = new ImageEnhancer2();
            instance.setStrength(0);
            instance.applyPreset(0);
        }
        assert instance != null;
        return instance;
    }

    private void convertU8ToI32(Allocation allocation, Allocation destination) {
        this.script.forEach_U8toI32(allocation, destination);
    }

    /**
     * Radius is clamped to 1..25 because ScriptIntrinsicBlur accepts at most 25, so 0.5 becomes 1
     * and 30 becomes 25.
     */
    private void blurInto(Allocation inputAllocation, Allocation outputAllocation, float radius) {
        if (radius < 1.0f)
            radius = 1.0f;
        else if (radius > 25.0f)
            radius = 25.0f;

        this.blurIntrinsic.setRadius(radius);
        this.blurIntrinsic.setInput(inputAllocation);
        this.blurIntrinsic.forEach(outputAllocation);
    }

    /**
     * Returns null when the byte count differs from width times height, for instance 307199 bytes
     * for a 640 by 480 frame; the asserts only run when Java assertions are enabled.
     */
    public final byte[] enhance(byte[] inputData, int width, int height) {
        assert(inputData != null);
        assert(width > 0);
        assert(height > 0);
        if (inputData.length != width * height)
            return null;
        byte[] outputData = null;

        // is cached?
        if (this.lastInput != null
                && this.lastInput.length == inputData.length
                && this.lastStrength == this.strength
                && this.lastMode == this.mode) {
            // Reached only when length, strength and mode all match; a byte-for-byte match then
            // returns the same array object as the earlier call without running any enhancement.
            boolean ret = true;
            for (int i = 0; i < this.lastInput.length; i++) {
                if (this.lastInput[i] != inputData[i]) {
                    ret = false;
                    break;
                }
            }
            if (ret) {
                assert(this.lastOutput != null);
                return this.lastOutput;
            }
        }

        // The cache key is recorded up front; the catch blocks clear lastInput so that a failed
        // frame never produces a cache hit.
        this.lastMode = this.mode;
        this.lastStrength = this.strength;
        this.lastInput = inputData;

        // no enhance
        if (this.strength == 0) {
            // Strength 0 hands back the caller's own array and caches it as the output.
            outputData = inputData;
            this.lastOutput = outputData;
            return outputData;
        }

        if (this.asyncMode) {
            // async mode
            outputData = this.enhanceFrame(inputData, width, height);
        } else {
            // normal
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // native
                outputData = this.processor.enhance(inputData, width, height, this.lastMode, this.lastStrength);
            }

            // Below API 24 the native call is skipped and outputData is null, so this branch runs
            // for every frame; once the first RenderScript run sets processed, a non-null native
            // result is returned as is.
            if (outputData == null || !this.processed) {
                // java
                this.loadParams();

                EnhanceTask task = new EnhanceTask();
                task.setInput(inputData, width, height);
                try {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                    // get() blocks the calling thread until the task finishes. On an exception
                    // the frame is not cached and the native result (or null) is returned.
                    task.get();
                } catch (Exception e) {
                    this.lastInput = null;
                    return outputData;
                }

                outputData = task.output;
                this.processed = true;
            }
            // Cached for the next call's byte comparison; in async mode, enhanceFrame stores it
            // itself.
            this.lastOutput = outputData;
        }

        return outputData;
    }

    /**
     * Works like the synchronous branch, but the native call runs only while enabled and is timed
     * over two-second windows, so a slow native path can switch itself off.
     */
    private byte[] enhanceFrame(byte[] inputData, int width, int height) {
        byte[] outputData = null;

        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A window opens only after more than 10 frames have been counted, so the first 11
            // frames are never timed.
            if (this.startTimeMs == 0 && this.frameCount > 10) {
                this.startTimeMs = System.currentTimeMillis();
            }
            long start = System.currentTimeMillis();
            // The loop body runs exactly once.
            for (int i = 0; i <= 0; i++) {
                outputData = this.processor.enhance(inputData, width, height, this.mode, this.strength);
            }
            long tail = System.currentTimeMillis();
            this.frameCount++;
            if (this.startTimeMs > 0) {
                // Only the native call's time is added; the window's length is the wall-clock time
                // since startTimeMs.
                this.elapsedMs += tail - start;

                // 2sec
                float duration = (System.currentTimeMillis() - this.startTimeMs) + 0;
                // Example: 1700 ms of native time in a 2000 ms window gives 0.85 and disables the
                // native call, while 1500 ms gives 0.75 and keeps it.
                if (duration >= 2000f) {

                    // native path is turned off once it takes over 80% of the time
                    duration = this.elapsedMs / duration;
                    if (duration > 0.8f)
                        this.enabled = false;

                    // Resetting frameCount to 10 means the next frame only raises it to 11, and
                    // the frame after that opens a new window.
                    this.frameCount = 10;
                    this.elapsedMs = 0;
                    this.startTimeMs = 0;
                }
            }
        }

        // Runs when the native call was skipped or returned null, or when no RenderScript frame
        // has been processed yet.
        if (outputData == null || this.processed == false) {
            this.loadParams();

            EnhanceTask task = new EnhanceTask();
            task.setInput(inputData, width, height);
            try {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                task.get();
            } catch (Exception e) {
                // Clearing lastInput keeps a failed frame from matching the cache; the native
                // output, or null, is returned.
                this.lastInput = null;
                return outputData;
            }

            outputData = task.output;
            this.processed = true;
        }
        this.lastOutput = outputData;

        return outputData;
    }

    /**
     * The table is rebuilt only when the sigmoid parameters change or the buffers are recreated.
     * The -1 initial values force a build the first time. The 136 samples are rescaled so the
     * first entry is 0 and the last is 1. As a result, magLut15 runs from 0 to 15 and magLut256
     * from 0 to 256.
     */
    public static void computeSigmoidLut(ImageEnhancer2 enhancer)
    {
        if( enhancer.sigmoidCenter != enhancer.lastSigmoidCenter
                || enhancer.sigmoidSlope != enhancer.lastSigmoidSlope)
        {
            enhancer.lastSigmoidCenter = enhancer.sigmoidCenter;
            enhancer.lastSigmoidSlope = enhancer.sigmoidSlope;

            double dStart = 0.f, dEnd = 1.f;
            int nCount = 136;
            double dRangeLow = 0.f, dRangeHigh = 1.f;

            double[] table = new double[nCount];

            double sigmoidCenter = enhancer.sigmoidCenter;
            double sigmoidSlope = enhancer.sigmoidSlope;
            table[0] = dStart;
            table[nCount - 1] = dEnd;
            // With 136 samples the step is 1/135, about 0.0074, so the samples run evenly from 0
            // to 1.
            double step = (dEnd - dStart) / (nCount - 1);
            for( int i = 1; i < nCount - 1; ++i) table[i] = dStart + step * i;
            // For mode 0 (center 0.2, slope 1.5) the first value is 1/(1+e^1.2), about 0.231, and
            // the last is 1/(1+e^-4.8), about 0.992; the next loop maps those two values to 0 and
            // 1.
            for( int i = 0; i < nCount; ++i)
                    table[i] = dRangeLow + 1 / (1 + Math.exp(-4 * sigmoidSlope*(table[i] - sigmoidCenter))); // Sigmoid
            double loSV = table[0], hiSV = table[nCount - 1];
            for( int i = 0; i < nCount; ++i) table[i] = dRangeLow + (dRangeHigh - dRangeLow) * ((table[i] - loSV) / (hiSV - loSV)); // Range extension.

            int[] intMagLut15 = new int[nCount];
            int[] intMagLut256 = new int[nCount];
            // Adding 0.5 before the int cast rounds to the nearest value: 0.5 gives 8 in the 15
            // table and 128 in the 256 table.
            for( int i = 0; i < nCount; ++i) intMagLut15[i] = (int)(15.f * table[i] + .5f);
            for( int i = 0; i < nCount; ++i) intMagLut256[i] = (int)(256.f * table[i] + .5f);
            // Only the first 136 entries of each allocation are written; the allocations
            // themselves are frame-sized.
            enhancer.magLut15.copy1DRangeFrom(0, nCount, intMagLut15);
            enhancer.magLut256.copy1DRangeFrom(0, nCount, intMagLut256);
        }
    }

    public static void prepareKernels(ImageEnhancer2 enhancer) {
        // The table is built once: after the first call, kernelSize is 7 and psfKernels is set, so
        // this returns.
        if (7 == enhancer.kernelSize && enhancer.psfKernels != null)
            return;
        enhancer.kernelSize = 7;
        enhancer.script.set_m_nKernelSize(enhancer.kernelSize);
        // 256 * 7 * 7 * 3 is 37632 ints, and the copy count 16 * 16 * 7 * 7 * 3 is the same 37632,
        // so the whole allocation is filled from FilterTable's kernels array.
        Type kernelsType = Type.createX(
                enhancer.renderScript,
                Element.I32(enhancer.renderScript),
                256 * enhancer.kernelSize * enhancer.kernelSize * 3);
        enhancer.psfKernels = Allocation.createTyped(enhancer.renderScript, kernelsType);
        int[] kernelData = FilterTable.getInstance().kernels;
        enhancer.psfKernels.copy1DRangeFrom(
                0,
                16 * 16 * enhancer.kernelSize * enhancer.kernelSize * 3,
                kernelData);
        enhancer.script.bind_m_pPSFs((enhancer.psfKernels));
    }

    /**
     * Returns false when the allocations already match the requested size, and true after
     * rebuilding them all. doInBackground passes width and then height, so lineCount holds the
     * caller's width and sampleCount its height.
     */
    public static boolean ensureAllocations(ImageEnhancer2 enhancer, int height, int width) {
        if (enhancer.inputImage != null && enhancer.lineCount == height && enhancer.sampleCount == width)
            return false;
        // The blur intrinsic survives a size change and is created only once.
        if (enhancer.blurIntrinsic == null)
            enhancer.blurIntrinsic = ScriptIntrinsicBlur.create(
                    enhancer.renderScript,
                    Element.U8(enhancer.renderScript));
        enhancer.lineCount = height;
        enhancer.sampleCount = width;
        // Forces computeSigmoidLut to refill the new magLut allocations.
        enhancer.lastSigmoidCenter = -1;
        enhancer.script.set_m_nLineCount( (enhancer.lineCount));
        enhancer.script.set_m_nSampleCount((enhancer.sampleCount));
        Type typeU8 = Type.createXY(
                enhancer.renderScript,
                Element.U8(enhancer.renderScript),
                enhancer.sampleCount,
                enhancer.lineCount);
        enhancer.inputImage = Allocation.createTyped(enhancer.renderScript, typeU8);
        enhancer.blurBuffer = Allocation.createTyped(enhancer.renderScript, typeU8);
        Type typeI32 = Type.createXY(
                enhancer.renderScript,
                Element.I32(enhancer.renderScript),
                enhancer.sampleCount,
                enhancer.lineCount);
        // With sampleCount 640 and lineCount 480, the quarter type is 160 by 240 and the half type
        // is 320 by 240; integer division drops remainders, so a sampleCount of 641 gives the same
        // sizes.
        Type typeQuarterI32 = Type.createXY(
                enhancer.renderScript,
                Element.I32(enhancer.renderScript),
                enhancer.sampleCount / 4,
                enhancer.lineCount / 2);
        Type typeHalfI32 = Type.createXY(
                enhancer.renderScript,
                Element.I32(enhancer.renderScript),
                enhancer.sampleCount / 2,
                enhancer.lineCount / 2);
        enhancer.workBuffer = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.intensityHigh = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.intensityMid = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.intensityLow = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.intensityLowest = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.downSampledHigh = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.downSampledLow = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.shrunkE0 = Allocation.createTyped(enhancer.renderScript, typeQuarterI32);
        enhancer.shrunkDI = Allocation.createTyped(enhancer.renderScript, typeQuarterI32);
        enhancer.shrunkDQ = Allocation.createTyped(enhancer.renderScript, typeQuarterI32);
        enhancer.shrunkE0Smooth = Allocation.createTyped(enhancer.renderScript, typeQuarterI32);
        enhancer.shrunkDISmooth = Allocation.createTyped(enhancer.renderScript, typeQuarterI32);
        enhancer.shrunkDQSmooth = Allocation.createTyped(enhancer.renderScript, typeQuarterI32);
        enhancer.scratchA = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.scratchC = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.scratchB = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.dsE0 = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.dsDI = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.dsDQ = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.magLut15 = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.magLut256 = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.magnitude = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.scratchD = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.scratchE = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.dsMagnitude = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.dsMagIdx = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.dsDirIdx = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.psfed = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.dsPsfed = Allocation.createTyped(enhancer.renderScript, typeHalfI32);
        enhancer.sharpInput = Allocation.createTyped(enhancer.renderScript, typeU8);
        enhancer.scratchF = Allocation.createTyped(enhancer.renderScript, typeU8);
        enhancer.scratchG = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.psfBlur = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.acImage = Allocation.createTyped(enhancer.renderScript, typeI32);
        enhancer.mergedImage = Allocation.createTyped(enhancer.renderScript, typeI32);
        return true;
    }

    public static Allocation getMergedImage(ImageEnhancer2 enhancer) {
        return enhancer.mergedImage;
    }

    public static Allocation getBlurBuffer(ImageEnhancer2 enhancer) {
        return enhancer.blurBuffer;
    }
}
