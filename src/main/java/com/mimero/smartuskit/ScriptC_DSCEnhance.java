/*
 * Wraps the compiled RenderScript script "dscenhance" so Java code can launch its per-element
 * kernels, call its invokable functions and set or bind its globals. Each kernel wrapper checks
 * that the input and output allocations have the expected element types and identical shapes, then
 * launches the kernel. Invokable wrappers pack their arguments into a FieldPacker in parameter
 * order before calling invoke. Integer globals are pushed with setVar and cached on the Java side,
 * while buffer globals are attached by reference with bindAllocation. The wrappers do not enforce
 * any order between setting globals, invoking functions and launching kernels; each call goes
 * straight to the script.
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
 * Every FOREACH_, FUNC_ and VAR_ constant is a slot index into one of three separate tables of the
 * compiled script: kernels, invokables and globals. That is why FOREACH_CalcDscIndex and
 * FUNC_PreCalcDscIndex can both be 1 without clashing. A slot has to match the script's own
 * numbering, or the call reaches a different kernel, function or variable.
 */
public class ScriptC_DSCEnhance extends ScriptC {
    /**
     * Resource name handed to ScriptC together with the bitcode. It identifies this script to the
     * RenderScript runtime.
     */
    private static final String __rs_resource_name = "dscenhance";

    public ScriptC_DSCEnhance(RenderScript rs) {
        // The ScriptC constructor picks the 32-bit or 64-bit bitcode to match the running process.
        // The super call has to come first, so the Element fields below are filled afterwards.
        super(rs, __rs_resource_name, DSCEnhanceBitCode.getBitCode32(), DSCEnhanceBitCode.getBitCode64());
        // Elements are built once per instance against the same RenderScript context as the
        // script. The type checks in the forEach wrappers compare caller allocations with these
        // objects.
        i32Element = Element.I32(rs);
        DSC_INDEX_TAGElement =  ScriptField_DSC_INDEX_TAG.createElement(rs);
        U8_4Element = Element.U8_4(rs);
        I8Element = Element.I8(rs);
        U8Element = Element.U8(rs);
    }

    /**
     * Element descriptions that the kernel wrappers test allocations against with isCompatible.
     * The DSC_INDEX_TAG element is the struct layout defined by ScriptField_DSC_INDEX_TAG.
     */
    private Element i32Element;
    private Element DSC_INDEX_TAGElement;
    private Element U8_4Element;
    private Element I8Element;
    private Element U8Element;

    /**
     * Kernel slot for CalcDscIndex, which reads and writes DSC_INDEX_TAG structs.
     */
    private final static int FOREACH_CalcDscIndex = 1;

    public Script.KernelID getKernelID_CalcDscIndex() {
        // Returns a handle to this kernel for building a ScriptGroup. The second argument is a
        // fixed signature value, and the two null element arguments leave the types to the script.
        return createKernelID(FOREACH_CalcDscIndex, 43, null, null);
    }

    public void forEach_CalcDscIndex(Allocation ain, Allocation aout) {
        // Convenience overload. Passing null LaunchOptions makes the kernel run over every cell of
        // the allocations.
        forEach_CalcDscIndex(ain, aout, null);
    }

    /**
     * Both allocations must hold DSC_INDEX_TAG elements and have the same shape. Any mismatch
     * throws RSRuntimeException before anything is launched, so the output is left untouched.
     */
    public void forEach_CalcDscIndex(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        // Every shape property must agree. For example, an input of 1024x512 struct cells passes
        // with a 1024x512 output, but a 1024x256 output throws even though the element types
        // match.
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        // The null argument is the user data buffer, which these kernels do not take. sc may
        // restrict the launch to a sub-range of cells.
        forEach(FOREACH_CalcDscIndex, ain, aout, null, sc);
    }

    /**
     * Kernel slot for CalcSteerDscIndex, which like CalcDscIndex maps DSC_INDEX_TAG cells to
     * DSC_INDEX_TAG cells.
     */
    private final static int FOREACH_CalcSteerDscIndex = 3;

    public Script.KernelID getKernelID_CalcSteerDscIndex() {
        // Uses a different signature value from getKernelID_CalcDscIndex, so the two kernel
        // handles are not interchangeable.
        return createKernelID(FOREACH_CalcSteerDscIndex, 59, null, null);
    }

    public void forEach_CalcSteerDscIndex(Allocation ain, Allocation aout) {
        forEach_CalcSteerDscIndex(ain, aout, null);
    }

    /**
     * The checks follow CalcDscIndex exactly: struct elements on both sides, then an identical
     * shape. Only the slot passed to forEach differs.
     */
    public void forEach_CalcSteerDscIndex(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        // Launches synchronously from the caller's view; the runtime queues the work, and later
        // reads of aout see the result.
        forEach(FOREACH_CalcSteerDscIndex, ain, aout, null, sc);
    }

    /**
     * The constant is named CharToChar4, but the public methods use the name CharTouChar4. Both
     * refer to slot 11.
     */
    private final static int FOREACH_CharToChar4 = 11;

    public Script.KernelID getKernelID_CharTouChar4() {
        // This kernel and uCharTouChar4 share the signature value 35, which differs from the 59
        // used by most other kernels.
        return createKernelID(FOREACH_CharToChar4, 35, null, null);
    }

    public void forEach_CharTouChar4(Allocation ain, Allocation aout) {
        forEach_CharTouChar4(ain, aout, null);
    }

    /**
     * Widens each signed 8-bit input cell into one four-byte output cell. The counts must still be
     * equal: a 640x480 I8 input needs a 640x480 U8_4 output, not one with four times as many
     * cells.
     */
    public void forEach_CharTouChar4(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(I8Element)) {
            throw new RSRuntimeException("Type mismatch with I8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(U8_4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_CharToChar4, ain, aout, null, sc);
    }

    /**
     * Kernel slot for ClearAllocationI8, whose input and output are both signed 8-bit.
     */
    private final static int FOREACH_ClearAllocationI8 = 7;

    public Script.KernelID getKernelID_ClearAllocationI8() {
        return createKernelID(FOREACH_ClearAllocationI8, 59, null, null);
    }

    public void forEach_ClearAllocationI8(Allocation ain, Allocation aout) {
        forEach_ClearAllocationI8(ain, aout, null);
    }

    /**
     * Both allocations must be I8 and of equal shape. The same allocation may be passed as ain and
     * aout, because the checks only compare types and dimensions.
     */
    public void forEach_ClearAllocationI8(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(I8Element)) {
            throw new RSRuntimeException("Type mismatch with I8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(I8Element)) {
            throw new RSRuntimeException("Type mismatch with I8!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        // Launches slot 7. The U8 variant below uses slot 8 and accepts only unsigned elements, so
        // an unsigned buffer passed here fails the I8 check.
        forEach(FOREACH_ClearAllocationI8, ain, aout, null, sc);
    }

    /**
     * Kernel slot for ClearAllocationU8, the unsigned counterpart of ClearAllocationI8.
     */
    private final static int FOREACH_ClearAllocationU8 = 8;

    public Script.KernelID getKernelID_ClearAllocationU8() {
        return createKernelID(FOREACH_ClearAllocationU8, 59, null, null);
    }

    public void forEach_ClearAllocationU8(Allocation ain, Allocation aout) {
        forEach_ClearAllocationU8(ain, aout, null);
    }

    /**
     * Requires U8 on both sides. An I8 allocation is rejected here even if its size matches.
     */
    public void forEach_ClearAllocationU8(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(U8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(U8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_ClearAllocationU8, ain, aout, null, sc);
    }

    /**
     * Kernel slot for DscColorImage, which turns DSC_INDEX_TAG input cells into signed 8-bit
     * output cells.
     */
    private final static int FOREACH_DscColorImage = 5;

    public Script.KernelID getKernelID_DscColorImage() {
        return createKernelID(FOREACH_DscColorImage, 59, null, null);
    }

    public void forEach_DscColorImage(Allocation ain, Allocation aout) {
        forEach_DscColorImage(ain, aout, null);
    }

    /**
     * The input element type differs from the output. Each struct cell produces one I8 cell, so
     * the output must have exactly as many cells as the index allocation.
     */
    public void forEach_DscColorImage(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(I8Element)) {
            throw new RSRuntimeException("Type mismatch with I8!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_DscColorImage, ain, aout, null, sc);
    }

    /**
     * Kernel slot for DscColorImageNew. Unlike DscColorImage, its input is I8 rather than the
     * struct.
     */
    private final static int FOREACH_DscColorImageNew = 6;

    public Script.KernelID getKernelID_DscColorImageNew() {
        return createKernelID(FOREACH_DscColorImageNew, 59, null, null);
    }

    public void forEach_DscColorImageNew(Allocation ain, Allocation aout) {
        forEach_DscColorImageNew(ain, aout, null);
    }

    /**
     * Both sides are I8. The struct layout is not checked here, so any data the kernel needs
     * beyond ain has to come from the bound globals.
     */
    public void forEach_DscColorImageNew(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(I8Element)) {
            throw new RSRuntimeException("Type mismatch with I8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(I8Element)) {
            throw new RSRuntimeException("Type mismatch with I8!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_DscColorImageNew, ain, aout, null, sc);
    }

    /**
     * Kernel slot for DscImage, the only kernel whose input and output are both four-byte U8_4.
     */
    private final static int FOREACH_DscImage = 4;

    public Script.KernelID getKernelID_DscImage() {
        return createKernelID(FOREACH_DscImage, 59, null, null);
    }

    public void forEach_DscImage(Allocation ain, Allocation aout) {
        forEach_DscImage(ain, aout, null);
    }

    /**
     * For a 512x512 U8_4 input, the output must also be a 512x512 U8_4 allocation without faces or
     * mipmaps, unless the input has them too.
     */
    public void forEach_DscImage(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(U8_4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(U8_4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_DscImage, ain, aout, null, sc);
    }

    /**
     * Kernel slot for DscPowerImage, which maps DSC_INDEX_TAG cells to unsigned 8-bit cells.
     */
    private final static int FOREACH_DscPowerImage = 10;

    public Script.KernelID getKernelID_DscPowerImage() {
        return createKernelID(FOREACH_DscPowerImage, 59, null, null);
    }

    public void forEach_DscPowerImage(Allocation ain, Allocation aout) {
        forEach_DscPowerImage(ain, aout, null);
    }

    /**
     * Same layout as DscColorImage, except that the output must be U8 instead of I8. Passing the
     * I8 buffer from the color path throws here.
     */
    public void forEach_DscPowerImage(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(U8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_DscPowerImage, ain, aout, null, sc);
    }

    /**
     * Kernel slot for DscPowerImageNew, which works on U8 on both sides.
     */
    private final static int FOREACH_DscPowerImageNew = 9;

    public Script.KernelID getKernelID_DscPowerImageNew() {
        return createKernelID(FOREACH_DscPowerImageNew, 59, null, null);
    }

    public void forEach_DscPowerImageNew(Allocation ain, Allocation aout) {
        forEach_DscPowerImageNew(ain, aout, null);
    }

    /**
     * Mirrors DscColorImageNew for the unsigned type. Input and output must be U8 and equal in
     * shape.
     */
    public void forEach_DscPowerImageNew(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(U8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(U8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_DscPowerImageNew, ain, aout, null, sc);
    }

    /**
     * Kernel slot for initSteerDscIndex, which has struct input and output like the two Calc
     * kernels.
     */
    private final static int FOREACH_initSteerDscIndex = 2;

    public Script.KernelID getKernelID_initSteerDscIndex() {
        // Shares the signature value 43 with CalcDscIndex rather than the value used by
        // CalcSteerDscIndex.
        return createKernelID(FOREACH_initSteerDscIndex, 43, null, null);
    }

    public void forEach_initSteerDscIndex(Allocation ain, Allocation aout) {
        forEach_initSteerDscIndex(ain, aout, null);
    }

    /**
     * Both allocations must carry DSC_INDEX_TAG elements with identical dimensions. For example, a
     * 1D input of 2000 structs requires a 1D output of 2000 structs.
     */
    public void forEach_initSteerDscIndex(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(DSC_INDEX_TAGElement)) {
            throw new RSRuntimeException("Type mismatch with ScriptField_DSC_INDEX_TAG!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_initSteerDscIndex, ain, aout, null, sc);
    }

    /**
     * Kernel slot for uCharTouChar4, the unsigned-input counterpart of CharTouChar4 at slot 11.
     */
    private final static int FOREACH_uCharTouChar4 = 12;

    public Script.KernelID getKernelID_uCharTouChar4() {
        return createKernelID(FOREACH_uCharTouChar4, 35, null, null);
    }

    public void forEach_uCharTouChar4(Allocation ain, Allocation aout) {
        forEach_uCharTouChar4(ain, aout, null);
    }

    /**
     * Expands each U8 cell into one U8_4 cell. The shape check works on cell counts, so a 256-cell
     * U8 input needs a 256-cell U8_4 output, which is 1024 bytes.
     */
    public void forEach_uCharTouChar4(Allocation ain, Allocation aout, Script.LaunchOptions sc) {
        // check ain
        if (!ain.getType().getElement().isCompatible(U8Element)) {
            throw new RSRuntimeException("Type mismatch with U8!");
        }
        // check aout
        if (!aout.getType().getElement().isCompatible(U8_4Element)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // check ain and aout
        Type ainType = ain.getType();
        Type aoutType = aout.getType();
        if ((ainType.getCount() != aoutType.getCount())
            || (ainType.getX() != aoutType.getX())
            || (ainType.getY() != aoutType.getY())
            || (ainType.getZ() != aoutType.getZ())
            || (ainType.hasFaces()  != aoutType.hasFaces())
            || (ainType.hasMipmaps() != aoutType.hasMipmaps())) {
            throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
        }

        forEach(FOREACH_uCharTouChar4, ain, aout, null, sc);
    }

    private FieldPacker fieldPackerI32;
    /**
     * Invokable slot 0. This function takes no arguments, so invoke is called without a
     * FieldPacker.
     */
    private final static int FUNC_init_color_anti_alias = 0;

    public Script.InvokeID getInvokeID_init_color_anti_alias() {
        // An InvokeID lets a ScriptGroup call this function without going through the wrapper
        // below.
        return createInvokeID(FUNC_init_color_anti_alias);
    }

    public void invoke_init_color_anti_alias() {
        invoke(FUNC_init_color_anti_alias);
    }

    /**
     * Invokable slot for PreCalcDscIndex. The two address arguments and six floats are sent as one
     * packed argument block.
     */
    private final static int FUNC_PreCalcDscIndex = 1;

    public Script.InvokeID getInvokeID_PreCalcDscIndex() {
        return createInvokeID(FUNC_PreCalcDscIndex);
    }

    /**
     * Packs the arguments in declaration order. Two addU32 calls at 4 bytes each plus six addF32
     * calls at 4 bytes each give 8 + 24 = 32 bytes, which fills the packer exactly.
     */
    public void invoke_PreCalcDscIndex(long rawAddr, long dscAddr, float p, float r_tx, float r_rx, float f0, float d, float t) {
        FieldPacker PreCalcDscIndex_rs_data_ulong1 = new FieldPacker(32);
        PreCalcDscIndex_rs_data_ulong1.addU32(rawAddr);
        PreCalcDscIndex_rs_data_ulong1.addU32(dscAddr);
        PreCalcDscIndex_rs_data_ulong1.addF32(p);
        PreCalcDscIndex_rs_data_ulong1.addF32(r_tx);
        PreCalcDscIndex_rs_data_ulong1.addF32(r_rx);
        PreCalcDscIndex_rs_data_ulong1.addF32(f0);
        PreCalcDscIndex_rs_data_ulong1.addF32(d);
        PreCalcDscIndex_rs_data_ulong1.addF32(t);
        // A fresh FieldPacker is built on every call, so concurrent calls do not share an argument
        // buffer.
        invoke(FUNC_PreCalcDscIndex, PreCalcDscIndex_rs_data_ulong1);
    }

    /**
     * Invokable slot 2. The constant name is capitalised differently from the public method names,
     * but both refer to this slot.
     */
    private final static int FUNC_PreCalcSteerDscIndex = 2;

    public Script.InvokeID getInvokeID_preCalcSteerDscIndex() {
        return createInvokeID(FUNC_PreCalcSteerDscIndex);
    }

    /**
     * A single int takes 4 bytes, matching the packer size. nRange is forwarded unchanged, with no
     * range check on the Java side.
     */
    public void invoke_preCalcSteerDscIndex(int nRange) {
        FieldPacker preCalcSteerDscIndex_rs_data_int = new FieldPacker(4);
        preCalcSteerDscIndex_rs_data_int.addI32(nRange);
        invoke(FUNC_PreCalcSteerDscIndex, preCalcSteerDscIndex_rs_data_int);
    }

    private final static int FUNC_SetSteerDegree = 3;

    public Script.InvokeID getInvokeID_setSteerDegree() {
        return createInvokeID(FUNC_SetSteerDegree);
    }

    /**
     * The degree value is packed as one 4-byte float and sent to slot 3. No unit conversion or
     * clamping happens in Java.
     */
    public void invoke_setSteerDegree(float degree) {
        FieldPacker setSteerDegree_rs_data_float = new FieldPacker(4);
        setSteerDegree_rs_data_float.addF32(degree);
        invoke(FUNC_SetSteerDegree, setSteerDegree_rs_data_float);
    }

    private final static int FUNC_PreColorPowerDscIndex = 4;

    public Script.InvokeID getInvokeID_PreColorPowerDscIndex() {
        return createInvokeID(FUNC_PreColorPowerDscIndex);
    }

    /**
     * Five ints and one float are packed in argument order. Note that p sits fifth, between
     * nXCount and h, and the script reads them in the same order. The total is 6 x 4 = 24 bytes.
     */
    public void invoke_PreColorPowerDscIndex(int nW, int nH, int nXStart, int nXCount, float p, int h) {
        FieldPacker PreColorPowerDscIndex_rs_data_int1 = new FieldPacker(24);
        PreColorPowerDscIndex_rs_data_int1.addI32(nW);
        PreColorPowerDscIndex_rs_data_int1.addI32(nH);
        PreColorPowerDscIndex_rs_data_int1.addI32(nXStart);
        PreColorPowerDscIndex_rs_data_int1.addI32(nXCount);
        PreColorPowerDscIndex_rs_data_int1.addF32(p);
        PreColorPowerDscIndex_rs_data_int1.addI32(h);
        invoke(FUNC_PreColorPowerDscIndex, PreColorPowerDscIndex_rs_data_int1);
    }

    private final static int FUNC_MeanColorImage = 5;

    public Script.InvokeID getInvokeID_MeanColorImage() {
        return createInvokeID(FUNC_MeanColorImage);
    }

    /**
     * Packs four ints into 16 bytes: kernel size, x offset, y offset and channel, in that order.
     */
    public void invoke_MeanColorImage(int nKernelSize, int nKernelOffsetX, int nKernelOffsetY, int nChannel) {
        FieldPacker MeanColorImage_rs_data_int1 = new FieldPacker(16);
        MeanColorImage_rs_data_int1.addI32(nKernelSize);
        MeanColorImage_rs_data_int1.addI32(nKernelOffsetX);
        MeanColorImage_rs_data_int1.addI32(nKernelOffsetY);
        MeanColorImage_rs_data_int1.addI32(nChannel);
        invoke(FUNC_MeanColorImage, MeanColorImage_rs_data_int1);
    }

    private final static int FUNC_MeanColorImageEx = 6;

    public Script.InvokeID getInvokeID_MeanColorImageEx() {
        return createInvokeID(FUNC_MeanColorImageEx);
    }

    /**
     * Six ints make 24 bytes. bHorizontalIsLifetime is passed as an int rather than a boolean, so
     * the caller decides the encoding.
     */
    public void invoke_MeanColorImageEx(int nKernelSizeW, int nKernelSizeH, int nKernelOffsetX, int nKernelOffsetY, int bHorizontalIsLifetime, int nChannel) {
        FieldPacker MeanColorImageEx_rs_data_int1 = new FieldPacker(24);
        MeanColorImageEx_rs_data_int1.addI32(nKernelSizeW);
        MeanColorImageEx_rs_data_int1.addI32(nKernelSizeH);
        MeanColorImageEx_rs_data_int1.addI32(nKernelOffsetX);
        MeanColorImageEx_rs_data_int1.addI32(nKernelOffsetY);
        MeanColorImageEx_rs_data_int1.addI32(bHorizontalIsLifetime);
        MeanColorImageEx_rs_data_int1.addI32(nChannel);
        invoke(FUNC_MeanColorImageEx, MeanColorImageEx_rs_data_int1);
    }

    private final static int FUNC_MeanPowerImage = 7;

    public Script.InvokeID getInvokeID_MeanPowerImage() {
        return createInvokeID(FUNC_MeanPowerImage);
    }

    /**
     * Same 16-byte, four-int layout as MeanColorImage, but sent to slot 7.
     */
    public void invoke_MeanPowerImage(int nKernelSize, int nKernelOffsetX, int nKernelOffsetY, int nChannel) {
        FieldPacker MeanPowerImage_rs_data_int1 = new FieldPacker(16);
        MeanPowerImage_rs_data_int1.addI32(nKernelSize);
        MeanPowerImage_rs_data_int1.addI32(nKernelOffsetX);
        MeanPowerImage_rs_data_int1.addI32(nKernelOffsetY);
        MeanPowerImage_rs_data_int1.addI32(nChannel);
        invoke(FUNC_MeanPowerImage, MeanPowerImage_rs_data_int1);
    }

    private final static int FUNC_MeanPowerImageEx = 8;

    public Script.InvokeID getInvokeID_MeanPowerImageEx() {
        return createInvokeID(FUNC_MeanPowerImageEx);
    }

    /**
     * Packs the same six-int, 24-byte layout as MeanColorImageEx. The local variable name repeats
     * the color variant's, but the call goes to the power slot, 8.
     */
    public void invoke_MeanPowerImageEx(int nKernelSizeW, int nKernelSizeH, int nKernelOffsetX, int nKernelOffsetY, int bHorizontalIsLifetime, int nChannel) {
        FieldPacker MeanColorImageEx_rs_data_int1 = new FieldPacker(24);
        MeanColorImageEx_rs_data_int1.addI32(nKernelSizeW);
        MeanColorImageEx_rs_data_int1.addI32(nKernelSizeH);
        MeanColorImageEx_rs_data_int1.addI32(nKernelOffsetX);
        MeanColorImageEx_rs_data_int1.addI32(nKernelOffsetY);
        MeanColorImageEx_rs_data_int1.addI32(bHorizontalIsLifetime);
        MeanColorImageEx_rs_data_int1.addI32(nChannel);
        invoke(FUNC_MeanPowerImageEx, MeanColorImageEx_rs_data_int1);
    }

    /**
     * Java-side references to the struct buffers bound to script globals 17 and 16. The get
     * methods return these cached references.
     */
    private ScriptField_DSC_INDEX_TAG zeroDscIndexs;
    private ScriptField_DSC_INDEX_TAG dscIndexs;
    private static final int VAR_ZERO_DSC_INDEXS = 17;

    /**
     * Stores the wrapper and binds its underlying Allocation to global slot 17. Passing null binds
     * null, which detaches the buffer from the script.
     */
    public void bind_zeroDscIndexs(ScriptField_DSC_INDEX_TAG v) {
        zeroDscIndexs = v;
        if (v == null) bindAllocation(null, VAR_ZERO_DSC_INDEXS);
        else bindAllocation(v.getAllocation(), VAR_ZERO_DSC_INDEXS);
    }

    public ScriptField_DSC_INDEX_TAG get_zeroDscIndexs() {
        return zeroDscIndexs;
    }

    private static final int VAR_DSC_INDEXS = 16;

    /**
     * Same binding pattern for slot 16. Binding shares the allocation by reference, so later
     * writes to it by a kernel or by Java are seen by the other side.
     */
    public void bind_dscIndexs(ScriptField_DSC_INDEX_TAG v) {
        dscIndexs = v;
        if (v == null) bindAllocation(null, VAR_DSC_INDEXS);
        else bindAllocation(v.getAllocation(), VAR_DSC_INDEXS);
    }

    public ScriptField_DSC_INDEX_TAG get_dscIndexs() {
        return dscIndexs;
    }

    private Allocation steerList;
    private static final int VAR_STEER_LIST = 18;

    /**
     * Binds a plain Allocation, with no struct wrapper, to global 18. The null branch passes null
     * explicitly, which is equivalent to binding v.
     */
    public void bind_steerList(Allocation v) {
        steerList = v;
        if (v == null) bindAllocation(null, VAR_STEER_LIST);
        else bindAllocation(v, VAR_STEER_LIST);
    }

    public Allocation get_steerList() {
        return steerList;
    }

    /**
     * Each int global follows the same pattern. set pushes the value to the script's slot and then
     * caches it, and get returns that cache. Before any set, get returns 0. If the script changes
     * the global itself, get does not reflect that change.
     */
    private int m_nWidth;
    private static final int VAR_M_N_WIDTH = 0;

    /**
     * synchronized keeps the script write and the cached field update together, so two concurrent
     * setters cannot leave the cache disagreeing with the last value sent.
     */
    public synchronized void set_m_nWidth(int v) {
        setVar(VAR_M_N_WIDTH, v);
        m_nWidth = v;
    }

    public int get_m_nWidth() {
        return m_nWidth;
    }

    public Script.FieldID getFieldID_m_nWidth() {
        // A FieldID names this global for ScriptGroup wiring. The null argument means no Element
        // is supplied for the field.
        return createFieldID(VAR_M_N_WIDTH, null);
    }

    /**
     * Global slot 1. It is paired with m_nWidth at slot 0 as the two size values the script reads.
     */
    private int m_nHeight;
    private static final int VAR_M_N_HEIGHT = 1;

    public synchronized void set_m_nHeight(int v) {
        setVar(VAR_M_N_HEIGHT, v);
        m_nHeight = v;
    }

    public int get_m_nHeight() {
        return m_nHeight;
    }

    public Script.FieldID getFieldID_m_nHeight() {
        return createFieldID(VAR_M_N_HEIGHT, null);
    }

    /**
     * Global slots 2 and 3 hold a second width and height pair, separate from slots 0 and 1.
     */
    private int m_nColorWidth;
    private static final int VAR_M_N_COLOR_WIDTH = 2;

    public synchronized void set_m_nColorWidth(int v) {
        setVar(VAR_M_N_COLOR_WIDTH, v);
        m_nColorWidth = v;
    }

    public int get_m_nColorWidth() {
        return m_nColorWidth;
    }

    public Script.FieldID getFieldID_m_nColorWidth() {
        return createFieldID(VAR_M_N_COLOR_WIDTH, null);
    }

    private int m_nColorHeight;
    private static final int VAR_M_N_COLOR_HEIGHT = 3;

    public synchronized void set_m_nColorHeight(int v) {
        setVar(VAR_M_N_COLOR_HEIGHT, v);
        m_nColorHeight = v;
    }

    public int get_m_nColorHeight() {
        return m_nColorHeight;
    }

    public Script.FieldID getFieldID_m_nColorHeight() {
        return createFieldID(VAR_M_N_COLOR_HEIGHT, null);
    }

    /**
     * Global slot 4. The value is sent as given; negative offsets are not rejected in Java.
     */
    private int offsetX;
    private static final int VAR_OFFSET_X = 4;

    public synchronized void set_offsetX(int v) {
        setVar(VAR_OFFSET_X, v);
        offsetX = v;
    }

    public int get_offsetX() {
        return offsetX;
    }

    public Script.FieldID getFieldID_offsetX() {
        return createFieldID(VAR_OFFSET_X, null);
    }

    /**
     * Global slots 5 and 6 hold the line and sample counts. They are set independently, so callers
     * must update both when the data shape changes.
     */
    private int nLineCount;
    private static final int VAR_N_LINE_COUNT = 5;

    public synchronized void set_nLineCount(int v) {
        setVar(VAR_N_LINE_COUNT, v);
        nLineCount = v;
    }

    public int get_nLineCount() {
        return nLineCount;
    }

    public Script.FieldID getFieldID_nLineCount() {
        return createFieldID(VAR_N_LINE_COUNT, null);
    }

    private int nSampleCount;
    private static final int VAR_N_SAMPLE_COUNT = 6;

    public synchronized void set_nSampleCount(int v) {
        setVar(VAR_N_SAMPLE_COUNT, v);
        nSampleCount = v;
    }

    public int get_nSampleCount() {
        return nSampleCount;
    }

    public Script.FieldID getFieldID_nSampleCount() {
        return createFieldID(VAR_N_SAMPLE_COUNT, null);
    }

    /**
     * Buffer globals from slot 7 onward are attached by reference with bindAllocation. The cached
     * field only mirrors the last bind and holds no copy of the data.
     */
    private Allocation pRawData;
    private static final int VAR_P_RAW_DATA = 7;

    public void bind_pRawData(Allocation v) {
        pRawData = v;
        if (v == null) bindAllocation(null, VAR_P_RAW_DATA);
        else bindAllocation(v, VAR_P_RAW_DATA);
    }

    public Allocation get_pRawData() {
        return pRawData;
    }

    /**
     * Global slot 8. Binding a new allocation replaces the previous one on the script side.
     */
    private Allocation pGama;
    private static final int VAR_P_GAMA = 8;

    public void bind_pGama(Allocation v) {
        pGama = v;
        if (v == null) bindAllocation(null, VAR_P_GAMA);
        else bindAllocation(v, VAR_P_GAMA);
    }

    public Allocation get_pGama() {
        return pGama;
    }

    /**
     * Global slot 9. It is an int set by value and placed between the buffer globals at slots 8
     * and 10.
     */
    private int nColorPowerStribe;
    private static final int VAR_N_COLOR_POWER_STRIBE = 9;

    public synchronized void set_nColorPowerStribe(int v) {
        setVar(VAR_N_COLOR_POWER_STRIBE, v);
        nColorPowerStribe = v;
    }

    public int get_nColorPowerStribe() {
        return nColorPowerStribe;
    }

    public Script.FieldID getFieldID_nColorPowerStribe() {
        return createFieldID(VAR_N_COLOR_POWER_STRIBE, null);
    }

    /**
     * Global slots 10 through 12 hold the intermediate, temporary and mean buffers for the color
     * path.
     */
    private Allocation pInterColor;
    private static final int VAR_P_INTER_COLOR = 10;

    public void bind_pInterColor(Allocation v) {
        pInterColor = v;
        if (v == null) bindAllocation(null, VAR_P_INTER_COLOR);
        else bindAllocation(v, VAR_P_INTER_COLOR);
    }

    public Allocation get_pInterColor() {
        return pInterColor;
    }

    private Allocation pTempColor;
    private static final int VAR_P_TEMP_COLOR = 11;

    public void bind_pTempColor(Allocation v) {
        pTempColor = v;
        if (v == null) bindAllocation(null, VAR_P_TEMP_COLOR);
        else bindAllocation(v, VAR_P_TEMP_COLOR);
    }

    public Allocation get_pTempColor() {
        return pTempColor;
    }

    private Allocation pMeanColor;
    private static final int VAR_P_MEAN_COLOR = 12;

    public void bind_pMeanColor(Allocation v) {
        pMeanColor = v;
        if (v == null) bindAllocation(null, VAR_P_MEAN_COLOR);
        else bindAllocation(v, VAR_P_MEAN_COLOR);
    }

    public Allocation get_pMeanColor() {
        return pMeanColor;
    }

    /**
     * Global slots 13 through 15 hold the matching intermediate, temporary and mean buffers for
     * the power path. They mirror the color slots 10 to 12.
     */
    private Allocation pInterPower;
    private static final int VAR_P_INTER_POWER = 13;

    public void bind_pInterPower(Allocation v) {
        pInterPower = v;
        if (v == null) bindAllocation(null, VAR_P_INTER_POWER);
        else bindAllocation(v, VAR_P_INTER_POWER);
    }

    public Allocation get_pInterPower() {
        return pInterPower;
    }

    private Allocation pTempPower;
    private static final int VAR_P_TEMP_POWER = 14;

    public void bind_pTempPower(Allocation v) {
        pTempPower = v;
        if (v == null) bindAllocation(null, VAR_P_TEMP_POWER);
        else bindAllocation(v, VAR_P_TEMP_POWER);
    }

    public Allocation get_pTempPower() {
        return pTempPower;
    }

    private Allocation pMeanPower;
    private static final int VAR_P_MEAN_POWER = 15;

    /**
     * Slot 15 is the last buffer global before the struct bindings at 16 and 17. The null case
     * unbinds it like the other bind methods.
     */
    public void bind_pMeanPower(Allocation v) {
        pMeanPower = v;
        if (v == null) bindAllocation(null, VAR_P_MEAN_POWER);
        else bindAllocation(v, VAR_P_MEAN_POWER);
    }

    public Allocation get_pMeanPower() {
        return pMeanPower;
    }

}
