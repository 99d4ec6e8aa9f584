/*
 * Exposes one RenderScript script to Java through three kinds of member: scalar globals it can
 * set, pointer globals it can bind to Allocations, and kernel launches plus argument-free
 * invokable functions it can call. The constructor loads the script from its resource name and
 * bitcode, then builds the Element objects that the launch methods check against. Each global is
 * reached by a fixed slot index and mirrored in a Java field, so getters return the last value
 * sent from Java rather than reading the script. Kernels and invokables take no extra data, so the
 * globals they use must be set or bound before each launch or invoke.
 */
package com.mimero.smartuskit;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;
import android.renderscript.Type;

/**
 * Every public method maps to one slot in the loaded script. Renumbering or reordering the index
 * constants without matching the script would send values, buffers or launches to the wrong global
 * or function.
 */
public class ScriptC_ImageExEnhancer extends ScriptC {
    /**
     * Passed to the ScriptC constructor as the resource name, together with two bitcode arrays,
     * one for 32-bit and one for 64-bit processes.
     */
    private static final String __rs_resource_name = "imageexenhancer";
    // Constructor
    public  ScriptC_ImageExEnhancer(RenderScript rs) {
        // The script must be loaded before any setVar, bindAllocation, forEach or invoke call. All
        // of those run against the native script created here.
        super(rs,
              __rs_resource_name,
              ImageExEnhancerBitCode.getBitCode32(),
              ImageExEnhancerBitCode.getBitCode64());
        // Builds the struct Element once. set_mergeParams passes it to setVar so the runtime can
        // match the packed bytes to the struct's layout.
        __ScriptField__MERGE_PARAMS_ = ScriptField__MERGE_PARAMS_.createElement(rs);
        // These cached Elements are what every forEach_ method compares its Allocations against.
        // Building them once here avoids creating new Elements on each launch.
        __I32 = Element.I32(rs);
        __F32 = Element.F32(rs);
        __F64 = Element.F64(rs);
        __U8 = Element.U8(rs);
    }

    /**
     * Slot 1 of the script's exported variables. Slot 0 holds mergeParams, and the remaining
     * globals follow in order up to slot 42.
     */
    private final static int mExportVarIdx_m_nLineCount = 1;
    /**
     * Holds 0 until the first set call, whatever initial value the script itself gives this
     * global.
     */
    private int mExportVar_m_nLineCount;
    /**
     * Synchronized so that the write to the script and the update of the Java copy happen as one
     * step. Two threads setting at once then cannot leave the copy out of step with the script.
     */
    public synchronized void set_m_nLineCount(int v) {
        setVar(mExportVarIdx_m_nLineCount, v);
        mExportVar_m_nLineCount = v;
    }

    /**
     * Not synchronized, and it reads only the Java copy. If a kernel changes this global inside
     * the script, the change does not show up here.
     */
    public int get_m_nLineCount() {
        return mExportVar_m_nLineCount;
    }

    /**
     * A FieldID names this global to other RenderScript APIs, such as a ScriptGroup builder,
     * without sending a value.
     */
    public FieldID getFieldID_m_nLineCount() {
        return createFieldID(mExportVarIdx_m_nLineCount, null);
    }

    /**
     * Slot 2. The setter, getter and FieldID below work the same way as for slot 1.
     */
    private final static int mExportVarIdx_m_nSampleCount = 2;
    private int mExportVar_m_nSampleCount;
    public synchronized void set_m_nSampleCount(int v) {
        setVar(mExportVarIdx_m_nSampleCount, v);
        mExportVar_m_nSampleCount = v;
    }

    public int get_m_nSampleCount() {
        return mExportVar_m_nSampleCount;
    }

    public FieldID getFieldID_m_nSampleCount() {
        return createFieldID(mExportVarIdx_m_nSampleCount, null);
    }

    /**
     * Slot 3 is a pointer global. Its Java side keeps only the Allocation reference that was bound
     * last.
     */
    private final static int mExportVarIdx_m_pPSFs = 3;
    private Allocation mExportVar_m_pPSFs;
    /**
     * Stores the reference first, then binds it to the slot, so get_m_pPSFs returns exactly what
     * the script was handed. Passing null unbinds the slot. Unlike the scalar setters, this method
     * is not synchronized. Nothing here checks the Allocation's element or size, so it must match
     * what the script expects for this pointer.
     */
    public void bind_m_pPSFs(Allocation v) {
        mExportVar_m_pPSFs = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pPSFs);
        else bindAllocation(v, mExportVarIdx_m_pPSFs);
    }

    /**
     * Returns the same Allocation object that was bound, or null if nothing has been bound yet.
     * Writing through it changes the data the script sees.
     */
    public Allocation get_m_pPSFs() {
        return mExportVar_m_pPSFs;
    }

    /**
     * Slot 4. Like every scalar global here, the script sees a new value only once the setter has
     * been called.
     */
    private final static int mExportVarIdx_m_nKernelSize = 4;
    private int mExportVar_m_nKernelSize;
    public synchronized void set_m_nKernelSize(int v) {
        setVar(mExportVarIdx_m_nKernelSize, v);
        mExportVar_m_nKernelSize = v;
    }

    public int get_m_nKernelSize() {
        return mExportVar_m_nKernelSize;
    }

    public FieldID getFieldID_m_nKernelSize() {
        return createFieldID(mExportVarIdx_m_nKernelSize, null);
    }

    /**
     * Slot 5, an int global.
     */
    private final static int mExportVarIdx_m_nPSFLevel = 5;
    private int mExportVar_m_nPSFLevel;
    public synchronized void set_m_nPSFLevel(int v) {
        setVar(mExportVarIdx_m_nPSFLevel, v);
        mExportVar_m_nPSFLevel = v;
    }

    public int get_m_nPSFLevel() {
        return mExportVar_m_nPSFLevel;
    }

    public FieldID getFieldID_m_nPSFLevel() {
        return createFieldID(mExportVarIdx_m_nPSFLevel, null);
    }

    /**
     * Slot 6, an int global.
     */
    private final static int mExportVarIdx_m_nMagOffset = 6;
    private int mExportVar_m_nMagOffset;
    public synchronized void set_m_nMagOffset(int v) {
        setVar(mExportVarIdx_m_nMagOffset, v);
        mExportVar_m_nMagOffset = v;
    }

    public int get_m_nMagOffset() {
        return mExportVar_m_nMagOffset;
    }

    public FieldID getFieldID_m_nMagOffset() {
        return createFieldID(mExportVarIdx_m_nMagOffset, null);
    }

    /**
     * Slot 7 is a float global. setVar(int, float) sends it at 32-bit width.
     */
    private final static int mExportVarIdx_m_fSharpMag = 7;
    private float mExportVar_m_fSharpMag;
    public synchronized void set_m_fSharpMag(float v) {
        setVar(mExportVarIdx_m_fSharpMag, v);
        mExportVar_m_fSharpMag = v;
    }

    public float get_m_fSharpMag() {
        return mExportVar_m_fSharpMag;
    }

    public FieldID getFieldID_m_fSharpMag() {
        return createFieldID(mExportVarIdx_m_fSharpMag, null);
    }

    /**
     * Slots 8 through 38 are all pointer globals. Each one is bound the same way as m_pPSFs,
     * through its own bind_ and get_ pair.
     */
    private final static int mExportVarIdx_m_pIH = 8;
    private Allocation mExportVar_m_pIH;
    public void bind_m_pIH(Allocation v) {
        mExportVar_m_pIH = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pIH);
        else bindAllocation(v, mExportVarIdx_m_pIH);
    }

    public Allocation get_m_pIH() {
        return mExportVar_m_pIH;
    }

    /**
     * Slot 9.
     */
    private final static int mExportVarIdx_m_pIM = 9;
    private Allocation mExportVar_m_pIM;
    public void bind_m_pIM(Allocation v) {
        mExportVar_m_pIM = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pIM);
        else bindAllocation(v, mExportVarIdx_m_pIM);
    }

    public Allocation get_m_pIM() {
        return mExportVar_m_pIM;
    }

    /**
     * Slot 10.
     */
    private final static int mExportVarIdx_m_pIL = 10;
    private Allocation mExportVar_m_pIL;
    public void bind_m_pIL(Allocation v) {
        mExportVar_m_pIL = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pIL);
        else bindAllocation(v, mExportVarIdx_m_pIL);
    }

    public Allocation get_m_pIL() {
        return mExportVar_m_pIL;
    }

    /**
     * Slot 11.
     */
    private final static int mExportVarIdx_m_pIL0 = 11;
    private Allocation mExportVar_m_pIL0;
    public void bind_m_pIL0(Allocation v) {
        mExportVar_m_pIL0 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pIL0);
        else bindAllocation(v, mExportVarIdx_m_pIL0);
    }

    public Allocation get_m_pIL0() {
        return mExportVar_m_pIL0;
    }

    /**
     * Slot 12.
     */
    private final static int mExportVarIdx_m_pDSIH = 12;
    private Allocation mExportVar_m_pDSIH;
    public void bind_m_pDSIH(Allocation v) {
        mExportVar_m_pDSIH = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSIH);
        else bindAllocation(v, mExportVarIdx_m_pDSIH);
    }

    public Allocation get_m_pDSIH() {
        return mExportVar_m_pDSIH;
    }

    /**
     * Slot 13.
     */
    private final static int mExportVarIdx_m_pDSIL = 13;
    private Allocation mExportVar_m_pDSIL;
    public void bind_m_pDSIL(Allocation v) {
        mExportVar_m_pDSIL = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSIL);
        else bindAllocation(v, mExportVarIdx_m_pDSIL);
    }

    public Allocation get_m_pDSIL() {
        return mExportVar_m_pDSIL;
    }

    /**
     * Slot 14. Slots 14 to 19 form a second run of pointer globals bound one by one. Each must
     * hold an Allocation before any kernel or invokable that reads it runs.
     */
    private final static int mExportVarIdx_m_pShrunkE0 = 14;
    private Allocation mExportVar_m_pShrunkE0;
    public void bind_m_pShrunkE0(Allocation v) {
        mExportVar_m_pShrunkE0 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pShrunkE0);
        else bindAllocation(v, mExportVarIdx_m_pShrunkE0);
    }

    public Allocation get_m_pShrunkE0() {
        return mExportVar_m_pShrunkE0;
    }

    /**
     * Slot 15.
     */
    private final static int mExportVarIdx_m_pShrunkDI = 15;
    private Allocation mExportVar_m_pShrunkDI;
    public void bind_m_pShrunkDI(Allocation v) {
        mExportVar_m_pShrunkDI = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pShrunkDI);
        else bindAllocation(v, mExportVarIdx_m_pShrunkDI);
    }

    public Allocation get_m_pShrunkDI() {
        return mExportVar_m_pShrunkDI;
    }

    /**
     * Slot 16.
     */
    private final static int mExportVarIdx_m_pShrunkDQ = 16;
    private Allocation mExportVar_m_pShrunkDQ;
    public void bind_m_pShrunkDQ(Allocation v) {
        mExportVar_m_pShrunkDQ = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pShrunkDQ);
        else bindAllocation(v, mExportVarIdx_m_pShrunkDQ);
    }

    public Allocation get_m_pShrunkDQ() {
        return mExportVar_m_pShrunkDQ;
    }

    /**
     * Slot 17.
     */
    private final static int mExportVarIdx_m_pShrunkE0Smooth = 17;
    private Allocation mExportVar_m_pShrunkE0Smooth;
    public void bind_m_pShrunkE0Smooth(Allocation v) {
        mExportVar_m_pShrunkE0Smooth = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pShrunkE0Smooth);
        else bindAllocation(v, mExportVarIdx_m_pShrunkE0Smooth);
    }

    public Allocation get_m_pShrunkE0Smooth() {
        return mExportVar_m_pShrunkE0Smooth;
    }

    /**
     * Slot 18.
     */
    private final static int mExportVarIdx_m_pShrunkDISmooth = 18;
    private Allocation mExportVar_m_pShrunkDISmooth;
    public void bind_m_pShrunkDISmooth(Allocation v) {
        mExportVar_m_pShrunkDISmooth = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pShrunkDISmooth);
        else bindAllocation(v, mExportVarIdx_m_pShrunkDISmooth);
    }

    public Allocation get_m_pShrunkDISmooth() {
        return mExportVar_m_pShrunkDISmooth;
    }

    /**
     * Slot 19.
     */
    private final static int mExportVarIdx_m_pShrunkDQSmooth = 19;
    private Allocation mExportVar_m_pShrunkDQSmooth;
    public void bind_m_pShrunkDQSmooth(Allocation v) {
        mExportVar_m_pShrunkDQSmooth = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pShrunkDQSmooth);
        else bindAllocation(v, mExportVarIdx_m_pShrunkDQSmooth);
    }

    public Allocation get_m_pShrunkDQSmooth() {
        return mExportVar_m_pShrunkDQSmooth;
    }

    /**
     * Slot 20.
     */
    private final static int mExportVarIdx_m_pE0 = 20;
    private Allocation mExportVar_m_pE0;
    public void bind_m_pE0(Allocation v) {
        mExportVar_m_pE0 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pE0);
        else bindAllocation(v, mExportVarIdx_m_pE0);
    }

    public Allocation get_m_pE0() {
        return mExportVar_m_pE0;
    }

    /**
     * Slot 21.
     */
    private final static int mExportVarIdx_m_pDI = 21;
    private Allocation mExportVar_m_pDI;
    public void bind_m_pDI(Allocation v) {
        mExportVar_m_pDI = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDI);
        else bindAllocation(v, mExportVarIdx_m_pDI);
    }

    public Allocation get_m_pDI() {
        return mExportVar_m_pDI;
    }

    /**
     * Slot 22.
     */
    private final static int mExportVarIdx_m_pDQ = 22;
    private Allocation mExportVar_m_pDQ;
    public void bind_m_pDQ(Allocation v) {
        mExportVar_m_pDQ = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDQ);
        else bindAllocation(v, mExportVarIdx_m_pDQ);
    }

    public Allocation get_m_pDQ() {
        return mExportVar_m_pDQ;
    }

    /**
     * Slot 23.
     */
    private final static int mExportVarIdx_m_pDSE0 = 23;
    private Allocation mExportVar_m_pDSE0;
    public void bind_m_pDSE0(Allocation v) {
        mExportVar_m_pDSE0 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSE0);
        else bindAllocation(v, mExportVarIdx_m_pDSE0);
    }

    public Allocation get_m_pDSE0() {
        return mExportVar_m_pDSE0;
    }

    /**
     * Slot 24.
     */
    private final static int mExportVarIdx_m_pDSDI = 24;
    private Allocation mExportVar_m_pDSDI;
    public void bind_m_pDSDI(Allocation v) {
        mExportVar_m_pDSDI = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSDI);
        else bindAllocation(v, mExportVarIdx_m_pDSDI);
    }

    public Allocation get_m_pDSDI() {
        return mExportVar_m_pDSDI;
    }

    /**
     * Slot 25.
     */
    private final static int mExportVarIdx_m_pDSDQ = 25;
    private Allocation mExportVar_m_pDSDQ;
    public void bind_m_pDSDQ(Allocation v) {
        mExportVar_m_pDSDQ = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSDQ);
        else bindAllocation(v, mExportVarIdx_m_pDSDQ);
    }

    public Allocation get_m_pDSDQ() {
        return mExportVar_m_pDSDQ;
    }

    /**
     * Slot 26. The Java side does not check the table's length. The size of the Allocation bound
     * here is up to the caller.
     */
    private final static int mExportVarIdx_m_pMagLUT15 = 26;
    private Allocation mExportVar_m_pMagLUT15;
    public void bind_m_pMagLUT15(Allocation v) {
        mExportVar_m_pMagLUT15 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pMagLUT15);
        else bindAllocation(v, mExportVarIdx_m_pMagLUT15);
    }

    public Allocation get_m_pMagLUT15() {
        return mExportVar_m_pMagLUT15;
    }

    /**
     * Slot 27. As with slot 26, the length of the bound Allocation is not checked here.
     */
    private final static int mExportVarIdx_m_pMagLUT256 = 27;
    private Allocation mExportVar_m_pMagLUT256;
    public void bind_m_pMagLUT256(Allocation v) {
        mExportVar_m_pMagLUT256 = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pMagLUT256);
        else bindAllocation(v, mExportVarIdx_m_pMagLUT256);
    }

    public Allocation get_m_pMagLUT256() {
        return mExportVar_m_pMagLUT256;
    }

    /**
     * Slot 28.
     */
    private final static int mExportVarIdx_m_pDMag = 28;
    private Allocation mExportVar_m_pDMag;
    public void bind_m_pDMag(Allocation v) {
        mExportVar_m_pDMag = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDMag);
        else bindAllocation(v, mExportVarIdx_m_pDMag);
    }

    public Allocation get_m_pDMag() {
        return mExportVar_m_pDMag;
    }

    /**
     * Slot 29.
     */
    private final static int mExportVarIdx_m_pDSDMag = 29;
    private Allocation mExportVar_m_pDSDMag;
    public void bind_m_pDSDMag(Allocation v) {
        mExportVar_m_pDSDMag = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSDMag);
        else bindAllocation(v, mExportVarIdx_m_pDSDMag);
    }

    public Allocation get_m_pDSDMag() {
        return mExportVar_m_pDSDMag;
    }

    /**
     * Slot 30.
     */
    private final static int mExportVarIdx_m_pMagIdx = 30;
    private Allocation mExportVar_m_pMagIdx;
    public void bind_m_pMagIdx(Allocation v) {
        mExportVar_m_pMagIdx = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pMagIdx);
        else bindAllocation(v, mExportVarIdx_m_pMagIdx);
    }

    public Allocation get_m_pMagIdx() {
        return mExportVar_m_pMagIdx;
    }

    /**
     * Slot 31.
     */
    private final static int mExportVarIdx_m_pDirIdx = 31;
    private Allocation mExportVar_m_pDirIdx;
    public void bind_m_pDirIdx(Allocation v) {
        mExportVar_m_pDirIdx = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDirIdx);
        else bindAllocation(v, mExportVarIdx_m_pDirIdx);
    }

    public Allocation get_m_pDirIdx() {
        return mExportVar_m_pDirIdx;
    }

    /**
     * Slot 32.
     */
    private final static int mExportVarIdx_m_pDSMagIdx = 32;
    private Allocation mExportVar_m_pDSMagIdx;
    public void bind_m_pDSMagIdx(Allocation v) {
        mExportVar_m_pDSMagIdx = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSMagIdx);
        else bindAllocation(v, mExportVarIdx_m_pDSMagIdx);
    }

    public Allocation get_m_pDSMagIdx() {
        return mExportVar_m_pDSMagIdx;
    }

    /**
     * Slot 33.
     */
    private final static int mExportVarIdx_m_pDSDirIdx = 33;
    private Allocation mExportVar_m_pDSDirIdx;
    public void bind_m_pDSDirIdx(Allocation v) {
        mExportVar_m_pDSDirIdx = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSDirIdx);
        else bindAllocation(v, mExportVarIdx_m_pDSDirIdx);
    }

    public Allocation get_m_pDSDirIdx() {
        return mExportVar_m_pDSDirIdx;
    }

    /**
     * Slot 34.
     */
    private final static int mExportVarIdx_m_pPSFed = 34;
    private Allocation mExportVar_m_pPSFed;
    public void bind_m_pPSFed(Allocation v) {
        mExportVar_m_pPSFed = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pPSFed);
        else bindAllocation(v, mExportVarIdx_m_pPSFed);
    }

    public Allocation get_m_pPSFed() {
        return mExportVar_m_pPSFed;
    }

    /**
     * Slot 35.
     */
    private final static int mExportVarIdx_m_pDSPSFed = 35;
    private Allocation mExportVar_m_pDSPSFed;
    public void bind_m_pDSPSFed(Allocation v) {
        mExportVar_m_pDSPSFed = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pDSPSFed);
        else bindAllocation(v, mExportVarIdx_m_pDSPSFed);
    }

    public Allocation get_m_pDSPSFed() {
        return mExportVar_m_pDSPSFed;
    }

    /**
     * Slot 36.
     */
    private final static int mExportVarIdx_m_pILBlur = 36;
    private Allocation mExportVar_m_pILBlur;
    public void bind_m_pILBlur(Allocation v) {
        mExportVar_m_pILBlur = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pILBlur);
        else bindAllocation(v, mExportVarIdx_m_pILBlur);
    }

    public Allocation get_m_pILBlur() {
        return mExportVar_m_pILBlur;
    }

    /**
     * Slot 37.
     */
    private final static int mExportVarIdx_m_pPSFedBlur = 37;
    private Allocation mExportVar_m_pPSFedBlur;
    public void bind_m_pPSFedBlur(Allocation v) {
        mExportVar_m_pPSFedBlur = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pPSFedBlur);
        else bindAllocation(v, mExportVarIdx_m_pPSFedBlur);
    }

    public Allocation get_m_pPSFedBlur() {
        return mExportVar_m_pPSFedBlur;
    }

    /**
     * Slot 38, the last pointer global before the two double scalars.
     */
    private final static int mExportVarIdx_m_pAC = 38;
    private Allocation mExportVar_m_pAC;
    public void bind_m_pAC(Allocation v) {
        mExportVar_m_pAC = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pAC);
        else bindAllocation(v, mExportVarIdx_m_pAC);
    }

    public Allocation get_m_pAC() {
        return mExportVar_m_pAC;
    }

    /**
     * Slot 39 is a double global. setVar(int, double) sends it at 64-bit width, so the script-side
     * type must also be 64-bit.
     */
    private final static int mExportVarIdx_m_bns1 = 39;
    private double mExportVar_m_bns1;
    public synchronized void set_m_bns1(double v) {
        setVar(mExportVarIdx_m_bns1, v);
        mExportVar_m_bns1 = v;
    }

    public double get_m_bns1() {
        return mExportVar_m_bns1;
    }

    public FieldID getFieldID_m_bns1() {
        return createFieldID(mExportVarIdx_m_bns1, null);
    }

    /**
     * Slot 40, a second double global set the same way as slot 39.
     */
    private final static int mExportVarIdx_m_bns2 = 40;
    private double mExportVar_m_bns2;
    public synchronized void set_m_bns2(double v) {
        setVar(mExportVarIdx_m_bns2, v);
        mExportVar_m_bns2 = v;
    }

    public double get_m_bns2() {
        return mExportVar_m_bns2;
    }

    public FieldID getFieldID_m_bns2() {
        return createFieldID(mExportVarIdx_m_bns2, null);
    }

    /**
     * Slot 41, a pointer global placed after the double scalars.
     */
    private final static int mExportVarIdx_m_pMerged = 41;
    private Allocation mExportVar_m_pMerged;
    public void bind_m_pMerged(Allocation v) {
        mExportVar_m_pMerged = v;
        if (v == null) bindAllocation(null, mExportVarIdx_m_pMerged);
        else bindAllocation(v, mExportVarIdx_m_pMerged);
    }

    public Allocation get_m_pMerged() {
        return mExportVar_m_pMerged;
    }

    /**
     * Slot 42, the highest variable slot here. It is an int global set like the other int scalars.
     */
    private final static int mExportVarIdx_calc_energy_d = 42;
    private int mExportVar_calc_energy_d;
    public synchronized void set_calc_energy_d(int v) {
        setVar(mExportVarIdx_calc_energy_d, v);
        mExportVar_calc_energy_d = v;
    }

    public int get_calc_energy_d() {
        return mExportVar_calc_energy_d;
    }

    public FieldID getFieldID_calc_energy_d() {
        return createFieldID(mExportVarIdx_calc_energy_d, null);
    }

    /**
     * Slot 0 holds a struct rather than a scalar or pointer. It is therefore sent through a
     * FieldPacker instead of a plain setVar overload.
     */
    private final static int mExportVarIdx_mergeParams = 0;
    /**
     * Keeps the very object passed to set_mergeParams, not a copy. Changing its fields later
     * changes what get_mergeParams returns, but the script keeps the old values until
     * set_mergeParams is called again.
     */
    private ScriptField__MERGE_PARAMS_.a_2 mExportVar_mergeParams;
    /**
     * Never assigned or read in the methods shown. set_mergeParams builds a fresh FieldPacker on
     * each call instead.
     */
    private FieldPacker __rs_fp_ScriptField__MERGE_PARAMS_;
    private Element __ScriptField__MERGE_PARAMS_;
    /**
     * Writes nine int fields, a through i in that order, as 32-bit values. The result is a 36-byte
     * buffer, from 9 fields times 4 bytes. The order must match the struct's field order in the
     * script, or the values land in the wrong members.
     */
    public synchronized void set_mergeParams(ScriptField__MERGE_PARAMS_.a_2 v) {
        mExportVar_mergeParams = v;
        // Sized at exactly 9*4 = 36 bytes. Adding a tenth addI32 without raising this size would
        // overflow the packer.
        FieldPacker packer9 = new FieldPacker(9*4);
        packer9.addI32(v.a);
        packer9.addI32(v.b);
        packer9.addI32(v.c);
        packer9.addI32(v.d);
        packer9.addI32(v.e);
        packer9.addI32(v.f);
        packer9.addI32(v.g);
        packer9.addI32(v.h);
        packer9.addI32(v.i);
        // The dimension array {1} describes one struct instance rather than an array of structs.
        int[] ScriptField_Packer_array650 = {1};
        // Passing the struct Element and the dimensions along with the bytes lets the runtime
        // treat the buffer as one value of that struct type.
        setVar(mExportVarIdx_mergeParams, packer9, __ScriptField__MERGE_PARAMS_, ScriptField_Packer_array650);
    }

    public ScriptField__MERGE_PARAMS_.a_2 get_mergeParams() {
        return mExportVar_mergeParams;
    }

    public FieldID getFieldID_mergeParams() {
        return createFieldID(mExportVarIdx_mergeParams, null);
    }

    /**
     * Kernel slot 1. Kernel slots are counted apart from variable and function slots. They run
     * from 1 up to 13 here.
     */
    private final static int mExportForEachIdx_U8toI32 = 1;
    /**
     * Each getKernelID_ method passes the same signature value, 59, and no input or output Type.
     * The KernelID can then be used to wire this kernel into a ScriptGroup.
     */
    public Script.KernelID getKernelID_U8toI32() {
        return createKernelID(mExportForEachIdx_U8toI32, 59, null, null);
    }

    private Element __I32;
    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_U8toI32(Allocation ain, Allocation aout) {
        forEach_U8toI32(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_U8toI32(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__U8)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // The input and output must agree on total count, X, Y and Z, and on whether they have
        // faces and mipmaps. For example, an output of 640x479 against an input of 640x480 differs
        // in Y and in count, and is rejected here.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        // The null argument means no extra user data goes with the launch. Only ain, aout and the
        // launch options reach the kernel, along with the globals already set.
        forEach(mExportForEachIdx_U8toI32, ain, aout, null, sc);
    }

    /**
     * Kernel slot 2 runs the opposite conversion to slot 1. It takes an I32 input and writes a U8
     * output.
     */
    private final static int mExportForEachIdx_I32toU8 = 2;
    public Script.KernelID getKernelID_I32toU8() {
        return createKernelID(mExportForEachIdx_I32toU8, 59, null, null);
    }

    private Element __U8;
    private Element __F32;
    private Element __F64;
    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_I32toU8(Allocation ain, Allocation aout) {
        forEach_I32toU8(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_I32toU8(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        // The same shape rule applies as for slot 1. The input and output must have identical
        // dimensions even though their element sizes differ.
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_I32toU8, ain, aout, null, sc);
    }

    /**
     * Kernel slot 3.
     */
    private final static int mExportForEachIdx_DownSamplingIH = 3;
    public Script.KernelID getKernelID_DownSamplingIH() {
        return createKernelID(mExportForEachIdx_DownSamplingIH, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_DownSamplingIH(Allocation ain, Allocation aout) {
        forEach_DownSamplingIH(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_DownSamplingIH(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_DownSamplingIH, ain, aout, null, sc);
    }

    /**
     * Kernel slot 4. Its checks are identical to slot 3.
     */
    private final static int mExportForEachIdx_DownSamplingIL = 4;
    public Script.KernelID getKernelID_DownSamplingIL() {
        return createKernelID(mExportForEachIdx_DownSamplingIL, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_DownSamplingIL(Allocation ain, Allocation aout) {
        forEach_DownSamplingIL(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_DownSamplingIL(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_DownSamplingIL, ain, aout, null, sc);
    }

    /**
     * Kernel slot 5.
     */
    private final static int mExportForEachIdx_CalcEnergy_DS = 5;
    public Script.KernelID getKernelID_CalcEnergy_DS() {
        return createKernelID(mExportForEachIdx_CalcEnergy_DS, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_CalcEnergy_DS(Allocation ain, Allocation aout) {
        forEach_CalcEnergy_DS(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_CalcEnergy_DS(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_CalcEnergy_DS, ain, aout, null, sc);
    }

    /**
     * Kernel slot 6.
     */
    private final static int mExportForEachIdx_SmoothE0DIDQ = 6;
    public Script.KernelID getKernelID_SmoothE0DIDQ() {
        return createKernelID(mExportForEachIdx_SmoothE0DIDQ, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_SmoothE0DIDQ(Allocation ain, Allocation aout) {
        forEach_SmoothE0DIDQ(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_SmoothE0DIDQ(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_SmoothE0DIDQ, ain, aout, null, sc);
    }

    /**
     * Kernel slot 7.
     */
    private final static int mExportForEachIdx_Interpolate_2_4 = 7;
    public Script.KernelID getKernelID_Interpolate_2_4() {
        return createKernelID(mExportForEachIdx_Interpolate_2_4, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Interpolate_2_4(Allocation ain, Allocation aout) {
        forEach_Interpolate_2_4(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Interpolate_2_4(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_Interpolate_2_4, ain, aout, null, sc);
    }

    /**
     * Kernel slot 8.
     */
    private final static int mExportForEachIdx_Interpolate_1_2 = 8;
    public Script.KernelID getKernelID_Interpolate_1_2() {
        return createKernelID(mExportForEachIdx_Interpolate_1_2, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Interpolate_1_2(Allocation ain, Allocation aout) {
        forEach_Interpolate_1_2(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Interpolate_1_2(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_Interpolate_1_2, ain, aout, null, sc);
    }

    /**
     * Kernel slot 9.
     */
    private final static int mExportForEachIdx_SelectPSF_DS = 9;
    public Script.KernelID getKernelID_SelectPSF_DS() {
        return createKernelID(mExportForEachIdx_SelectPSF_DS, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_SelectPSF_DS(Allocation ain, Allocation aout) {
        forEach_SelectPSF_DS(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_SelectPSF_DS(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_SelectPSF_DS, ain, aout, null, sc);
    }

    /**
     * Kernel slot 10.
     */
    private final static int mExportForEachIdx_PSF_Image_DS = 10;
    public Script.KernelID getKernelID_PSF_Image_DS() {
        return createKernelID(mExportForEachIdx_PSF_Image_DS, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_PSF_Image_DS(Allocation ain, Allocation aout) {
        forEach_PSF_Image_DS(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_PSF_Image_DS(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_PSF_Image_DS, ain, aout, null, sc);
    }

    /**
     * Kernel slot 11.
     */
    private final static int mExportForEachIdx_Interpolate_2_2 = 11;
    public Script.KernelID getKernelID_Interpolate_2_2() {
        return createKernelID(mExportForEachIdx_Interpolate_2_2, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Interpolate_2_2(Allocation ain, Allocation aout) {
        forEach_Interpolate_2_2(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Interpolate_2_2(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_Interpolate_2_2, ain, aout, null, sc);
    }

    /**
     * Kernel slot 12. Its launch also sees the float global in slot 7 as it was last set.
     */
    private final static int mExportForEachIdx_Sharp_Image = 12;
    public Script.KernelID getKernelID_Sharp_Image() {
        return createKernelID(mExportForEachIdx_Sharp_Image, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Sharp_Image(Allocation ain, Allocation aout) {
        forEach_Sharp_Image(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Sharp_Image(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_Sharp_Image, ain, aout, null, sc);
    }

    /**
     * Kernel slot 13, the last kernel slot here.
     */
    private final static int mExportForEachIdx_Merge_Image = 13;
    public Script.KernelID getKernelID_Merge_Image() {
        return createKernelID(mExportForEachIdx_Merge_Image, 59, null, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Merge_Image(Allocation ain, Allocation aout) {
        forEach_Merge_Image(ain, aout, null);
    }

    @SuppressWarnings({"PMD.UnnecessaryFullyQualifiedName"})
    public void forEach_Merge_Image(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(__I32)) {
            throw new RSRuntimeException("Type mismatch with I32!");
        }
        // Verify dimensions
        Type tIn = ain.getType();
        Type tOut = aout.getType();
        if ((tIn.getCount() != tOut.getCount()) ||
            (tIn.getX() != tOut.getX()) ||
            (tIn.getY() != tOut.getY()) ||
            (tIn.getZ() != tOut.getZ()) ||
            (tIn.hasFaces()  != tOut.hasFaces()) ||
            (tIn.hasMipmaps() != tOut.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(mExportForEachIdx_Merge_Image, ain, aout, null, sc);
    }

    /**
     * Function slot 0. Function slots run from 0 to 8 and do not share numbering with kernel or
     * variable slots.
     */
    private final static int mExportFuncIdx_prevCalcEnergy = 0;
    /**
     * Takes no arguments and returns nothing. Whatever this function works on has to come from
     * globals already set or bound.
     */
    public void invoke_prevCalcEnergy() {
        invoke(mExportFuncIdx_prevCalcEnergy);
    }

    /**
     * Function slot 1. Like every invoke_ method here, it passes no FieldPacker, so no per-call
     * data reaches the script.
     */
    private final static int mExportFuncIdx_intp_ShrunkE0Smooth_DSE0 = 1;
    public void invoke_intp_ShrunkE0Smooth_DSE0() {
        invoke(mExportFuncIdx_intp_ShrunkE0Smooth_DSE0);
    }

    /**
     * Function slot 2, called the same way as slot 1.
     */
    private final static int mExportFuncIdx_intp_ShrunkDISmooth_DSDI = 2;
    public void invoke_intp_ShrunkDISmooth_DSDI() {
        invoke(mExportFuncIdx_intp_ShrunkDISmooth_DSDI);
    }

    /**
     * Function slot 3.
     */
    private final static int mExportFuncIdx_intp_ShrunkDQSmooth_DSDQ = 3;
    public void invoke_intp_ShrunkDQSmooth_DSDQ() {
        invoke(mExportFuncIdx_intp_ShrunkDQSmooth_DSDQ);
    }

    /**
     * Function slot 4.
     */
    private final static int mExportFuncIdx_intp_DSDMag_DMag = 4;
    public void invoke_intp_DSDMag_DMag() {
        invoke(mExportFuncIdx_intp_DSDMag_DMag);
    }

    /**
     * Function slot 5.
     */
    private final static int mExportFuncIdx_intp_DSPSFed_PSFed = 5;
    public void invoke_intp_DSPSFed_PSFed() {
        invoke(mExportFuncIdx_intp_DSPSFed_PSFed);
    }

    /**
     * Function slot 6.
     */
    private final static int mExportFuncIdx_intp_DSIH_IH = 6;
    public void invoke_intp_DSIH_IH() {
        invoke(mExportFuncIdx_intp_DSIH_IH);
    }

    /**
     * Function slot 7, invoked with no arguments like the rest.
     */
    private final static int mExportFuncIdx_intp_test = 7;
    public void invoke_intp_test() {
        invoke(mExportFuncIdx_intp_test);
    }

    /**
     * Function slot 8, the last function slot.
     */
    private final static int mExportFuncIdx_PrepareMergeParameters = 8;
    /**
     * Sends nothing from Java. It reads only the script's globals, so any Java-side changes to
     * mergeParams or other scalars must be set before this call.
     */
    public void invoke_PrepareMergeParameters() {
        invoke(mExportFuncIdx_PrepareMergeParameters);
    }

}
