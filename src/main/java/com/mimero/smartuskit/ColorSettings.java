/*
 * Keeps the Colour (BC) and Doppler (BD) scanner settings in two forms: the packed bytes of
 * BcSettings and BdSettings, and the matching values stored on config, which every setter treats
 * as a PlanarShape. Settings come in through loadFromJson or pullFromScanner. Each setter writes
 * its byte field, raises bcChanged or bdChanged and pushes the value to config. buildCommands
 * later turns a raised flag into a BC or BD packet and clears it. onDataReceived decodes incoming
 * frames and, for modes 5, 6 and 7, filters the extra lines using the packed settings, blending
 * with the previous frame through cachedMedian or cachedAverage, before handing the result to
 * manager.
 */
package com.mimero.smartuskit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Colour (BC) and Doppler (BD) settings, their hardware packets and the frame
 * processing for modes 5, 6 and 7.
 */
public final class ColorSettings extends EnhanceDevice {

    /**
     * Packed BC state; its fields are copied byte for byte into the BC packet by buildCommands and
     * read back by the mode 5 and 6 frame paths.
     */
    public BcSettings bcSettings = new BcSettings();
    public BdSettings bdSettings = new BdSettings();

    /**
     * Raised by each BC setter and cleared only by buildCommands when it emits the BC packet, so a
     * change stays pending until the next image count that is a multiple of 10.
     */
    public boolean bcChanged;
    /**
     * Raised by each BD setter except setBdAngle, whose value is not in the BD packet, and cleared
     * when buildCommands emits the BD packet.
     */
    public boolean bdChanged;

    // Previous filtered frames, blended into the next frame
    private byte[] cachedMedian = null;  // mode 5
    /**
     * Each cache holds the blended output of the last frame in its mode and is replaced every
     * frame; a frame whose filtered length differs from the cache skips blending and restarts the
     * cache.
     */
    private byte[] cachedAverage = null; // mode 6

    // State of Colour settings (BC)
    public static final class BcSettings {
        public byte headerA = 0x00;           // packet byte 2
        public byte headerB = 0x00;           // packet byte 3
        public byte startOffset;              // start / 2 - 2
        public byte spanCode;                 // span / 2 + 4
        public byte volume;                   // nearest line-table index
        public byte steer;                    // steering code: 0 negative, 1 positive, 2 none
        public byte reservedG = 0x00;
        public byte gain;
        public byte[] reservedBytes = new byte[4];
        public byte[] linePoints = new byte[16];   // 16 line positions from start to end
    }

    // State of Doppler settings (BD)
    public static final class BdSettings {
        public byte headerA = 0x00;           // packet byte 2
        public byte headerB = 0x00;           // packet byte 3
        public byte linePos;
        public byte steer;                    // steering code: 0 negative, 1 positive, 2 none
        public byte startPoint;               // start / 2
        public byte volume;                   // 16-255
        public byte dynamicRange;
        public byte focusPos;
        public byte gain;
        public byte[] lineParams = new byte[3];
        /**
         * Not part of the BD packet; only copied into mode 7 frames.
         */
        public int angle;
    }

    /**
     * Modes 5 and 6 report the line table's flagE, mode 7 its flagF and every other mode true;
     * mode is copied to a local so both tests see the same value.
     */
    @Override
    public final boolean usesAltBuffer() {
        PlanarShape shape = (PlanarShape) config;
        int emode = mode;

        if (emode == 5 || emode == 6) {
            return shape.lineTable.flagE;
        }
        if (emode == 7) {
            return shape.lineTable.flagF;
        }
        return true;
    }

    /**
     * Maps the middle of a sample window to the nearest line-table entry. The middle sample start
     * + range / 2 is scaled by 780000 divided by the geometry step for the current depth, then a
     * linear scan keeps the index with the smallest absolute distance; ties keep the earlier
     * index. For start 40 and range 20 the middle sample is 50. Returns 0 when the table is empty
     * or no entry lies within 100000 of the target.
     */
    private int findNearestIndex(int start, int range) {
        int curIndex = getDepthIndex();
        float depthRange = 780000.0f / config.geometry.computeStep(curIndex);

        int endMiddle = start + range / 2;
        float starthz = endMiddle * depthRange;

        int startIdx = 0;
        float difChan = 100000.0f;

        int lineCount = ((PlanarShape) config).lineTable.count;
        for (int i = 0; i < lineCount; i++) {
            float distance = ((PlanarShape) config).lineTable.positions[i] - starthz;
            if (distance < 0) {
                distance = -distance;
            }
            if (distance < difChan) {
                difChan = distance;
                startIdx = i;
            }
        }

        return startIdx;
    }

    /**
     * Clamps start into 20 .. lineCount - 17; with lineCount 256 a start of 250 becomes 239. The
     * clamp changes only the local value; the checks below then reject the whole call, leaving all
     * state unchanged.
     */
    private void setBcLine(int start, int range) {
        if (start < 20) {
            start = 20;
        } else if (start >= config.geometry.lineCount - 16) {
            start = config.geometry.lineCount - 16 - 1;
        }

        // Rejects a range wider than a third of the lines, or a window reaching into the last 16
        // lines.
        if (range > config.geometry.lineCount / 3) {
            return;
        }
        if (start + range >= config.geometry.lineCount - 16) {
            return;
        }

        // Packs with one bit lost: start 40 gives 18 and range 20 gives 14, which getStartOffset
        // and getSpanWidth turn back into 40 and 20; an odd start of 41 also packs to 18 and
        // decodes as 40.
        bcSettings.startOffset = (byte) (start / 2 - 2 & 255);
        bcSettings.spanCode = (byte) (range / 2 + 4 & 255);
        bcChanged = true;

        // The BC volume is derived from the window here, so a later setBcVolume call overrides it.
        int index = findNearestIndex(start, range);
        setBcVolume(index);

        ((PlanarShape) config).setBcLineStart(start);
        ((PlanarShape) config).setBcLineEnd(range);
    }

    /**
     * Keeps only the sign: negative gives 0, positive 1 and zero 2, so -3 and -9 pack to the same
     * flag.
     */
    private static byte toSteerFlag(int speed) {
        if (speed < 0) {
            return 0x00;
        }
        return speed > 0 ? (byte) 0x01 : (byte) 0x02;
    }

    /**
     * Inverse of toSteerFlag with a fixed magnitude: flag 0 decodes to -7, flag 1 to 7 and any
     * other value to 0.
     */
    private static int toSteerOffset(byte speed) {
        if (speed == 0x00) {
            return -7;
        }
        return speed == 0x01 ? 7 : 0;
    }

    /**
     * Undoes the startOffset packing: ((code & 0xFF) + 2) * 2, so 18 gives 40; the result is even.
     */
    private int getStartOffset() {
        return ((bcSettings.startOffset & 0xFF) + 2) * 2;
    }

    /**
     * Undoes the spanCode packing: ((code & 0xFF) - 4) * 2, so 14 gives 20; the result is even.
     */
    private int getSpanWidth() {
        return ((bcSettings.spanCode & 0xFF) - 4) * 2;
    }

    private int getBcSteerCode() {
        return toSteerOffset(bcSettings.steer);
    }

    private int getBcVolumeLevel() {
        return bcSettings.volume & 0xFF;
    }

    private int getBcFirstPoint() {
        return bcSettings.linePoints[0] & 0xFF;
    }

    private int getBcLastPoint() {
        return bcSettings.linePoints[15] & 0xFF;
    }

    /**
     * Copies the 16 BC line points as unsigned ints, so the frame code can read them without sign
     * extension.
     */
    private int[] getBcLinePoints() {
        int[] gug = new int[16];
        for (int i = 0; i < 16; i++) {
            gug[i] = bcSettings.linePoints[i] & 0xFF;
        }
        return gug;
    }

    private int getBcGainValue() {
        return bcSettings.gain & 0xFF;
    }

    /**
     * Stores only the low 8 bits in the packet, while config receives the full int.
     */
    private void setBcVolume(int volume) {
        bcSettings.volume = (byte) (volume & 0xFF);
        bcChanged = true;
        ((PlanarShape) config).setBcVolumeValue(volume);
    }

    /**
     * Spreads 16 line points evenly from start to end and stores them in bcSettings.linePoints,
     * with bdLineStart and bdLineEnd sent to config. The call is ignored unless start is at least
     * 0, end is below sampleRate and the span end - start + 1 lies in 16 .. 64. For start 10 and
     * end 40 the step is 30 / 15 = 2.0, giving 10, 12, ..., 38, 40. Points above 255 wrap when
     * masked to a byte.
     */
    private void setBdLinePoints(int start, int end) {
        if (start < 0) {
            return;
        }
        if (end > config.geometry.sampleRate - 1) {
            return;
        }
        int line = end - start;
        if (line + 1 < 16) {
            return;
        }
        if (line + 1 > 64) {
            return;
        }

        bcSettings.linePoints[0] = (byte) (start & 0xFF);
        bcSettings.linePoints[15] = (byte) (end & 0xFF);

        float linePart = (float) line / 15;
        for (int i = 1; i <= 14; i++) {
            bcSettings.linePoints[i] = (byte) ((int) (start + i * linePart + 0.5) & 0xFF);
        }

        bcChanged = true;
        ((PlanarShape) config).setBdLineStart(start);
        ((PlanarShape) config).setBdLineEnd(end);
    }

    /**
     * Divides the BD volume by the divisor for the current depth index, rounding halves up: volume
     * 100 with divisor 8 gives (100 + 4) / 8 = 13.
     */
    private int computeLineIndex() {
        int thisLine = bdSettings.volume & 0xFF;
        int thisIndex = getDepthIndex();
        int divisor = config.geometry.divisors[thisIndex];
        return (thisLine + divisor / 2) / divisor;
    }

    /**
     * Clamps start into 20 .. lineCount - 17 and line into 16 .. 255 instead of rejecting them, so
     * the call always updates BD state.
     */
    private void setBdLine(int start, int line) {
        if (start < 20) {
            start = 20;
        } else if (start > config.geometry.lineCount - 1 - 16) {
            start = config.geometry.lineCount - 1 - 16;
        }

        if (line > 255) {
            line = 255;
        } else if (line < 16) {
            line = 16;
        }

        // startPoint keeps start / 2, so an odd start loses its low bit; mode 7 frames rebuild the
        // start as startPoint * 2.
        bdSettings.startPoint = (byte) (0xFF & start / 2);
        bdSettings.volume = (byte) (line & 0xFF);
        bdChanged = true;

        // Must run after volume is stored above, because computeLineIndex reads bdSettings.volume;
        // the focus derived from it is overridden by any later setBdFocusPos call.
        int hisLine = computeLineIndex();
        int index = findNearestIndex(start, hisLine);
        setBdFocusPos(index);

        ((PlanarShape) config).setBdStartPoint(start);
        ((PlanarShape) config).setBdVolume(line);
    }

    /**
     * Positions outside 0 .. sampleRate - 1 are ignored, leaving the previous value and flag
     * untouched.
     */
    private void setBdLinePos(int pos) {
        if (pos < 0 || pos >= config.geometry.sampleRate) {
            return;
        }
        bdSettings.linePos = (byte) (pos & 0xFF);
        bdChanged = true;
        ((PlanarShape) config).setBdLinePosValue(pos);
    }

    /**
     * When the geometry is not dynamic the steer is forced to 0, so the packet gets flag 2 and
     * config receives 0.
     */
    private void setBcSteer(int steer) {
        if (!config.geometry.dynamic) {
            steer = 0;
        }
        bcSettings.steer = toSteerFlag(steer);
        bcChanged = true;
        ((PlanarShape) config).setBcSteerValue(steer);
    }

    private void setBcGain(int gain) {
        bcSettings.gain = (byte) (gain & 0xFF);
        bcChanged = true;
        ((PlanarShape) config).setBcGainValue(gain);
    }

    private void setBdSteer(int steer) {
        if (!config.geometry.dynamic) {
            steer = 0;
        }
        bdSettings.steer = toSteerFlag(steer);
        bdChanged = true;
        ((PlanarShape) config).setBdSteerValue(steer);
    }

    private void setBdGain(int gain) {
        bdSettings.gain = (byte) (gain & 0xFF);
        bdChanged = true;
        ((PlanarShape) config).setBdGainValue(gain);
    }

    /**
     * Raises no change flag, since the angle is not sent in the BD packet.
     */
    private void setBdAngle(int angle) {
        bdSettings.angle = angle;
        ((PlanarShape) config).setBdAngleValue(angle);
    }

    private void setBdDynamicRange(int dynamicRange) {
        bdSettings.dynamicRange = (byte) (dynamicRange & 0xFF);
        bdChanged = true;
        ((PlanarShape) config).setBdDynamicRangeValue(dynamicRange);
    }

    private void setBdFocusPos(int focusPos) {
        bdSettings.focusPos = (byte) (focusPos & 0xFF);
        bdChanged = true;
        ((PlanarShape) config).setBdFocusValue(focusPos);
    }

    // Public API — JSON and hardware sync

    @Override
    public final void loadFromJson(JSONObject jsonData) {
        // Applies each key only when present and non-null; the pairs need both keys. Values are
        // read as strings and parsed, so a non-numeric value throws NumberFormatException out of
        // this method, skipping the remaining keys and the superclass call. A JSONException is
        // printed and the superclass load still runs.
        if (jsonData == null) return;
        try {
            if (!jsonData.isNull("bc_gain")) {
                String value = jsonData.getString("bc_gain");
                setBcGain(Integer.parseInt(value));
            }
            // The BC line start and end pair is applied through setBdLinePoints, which fills
            // bcSettings.linePoints.
            if (!jsonData.isNull("COLOR_BC_LINE_START") && !jsonData.isNull("COLOR_BC_LINE_END")) {
                String lineStart = jsonData.getString("COLOR_BC_LINE_START");
                String lineEnd = jsonData.getString("COLOR_BC_LINE_END");
                setBdLinePoints(Integer.parseInt(lineStart), Integer.parseInt(lineEnd));
            }
            if (!jsonData.isNull("COLOR_BC_STEER")) {
                String steer = jsonData.getString("COLOR_BC_STEER");
                setBcSteer(Integer.parseInt(steer));
            }
            // COLOR_BC_START_POINT becomes the start and COLOR_BC_VOLUME the range of setBcLine;
            // either value can be rejected there without any error.
            if (!jsonData.isNull("COLOR_BC_VOLUME") && !jsonData.isNull("COLOR_BC_START_POINT")) {
                String volume = jsonData.getString("COLOR_BC_VOLUME");
                String startPoint = jsonData.getString("COLOR_BC_START_POINT");
                setBcLine(Integer.parseInt(startPoint), Integer.parseInt(volume));
            }
            if (!jsonData.isNull("COLOR_BD_STEER_INDEX")) {
                String steerIndex = jsonData.getString("COLOR_BD_STEER_INDEX");
                setBdSteer(Integer.parseInt(steerIndex));
            }
            if (!jsonData.isNull("COLOR_BD_START_POINT") && !jsonData.isNull("COLOR_BD_VOLUME")) {
                String start = jsonData.getString("COLOR_BD_START_POINT");
                String line = jsonData.getString("COLOR_BD_VOLUME");
                setBdLine(Integer.parseInt(start), Integer.parseInt(line));
            }
            if (!jsonData.isNull("COLOR_BD_LINE_POS")) {
                String line = jsonData.getString("COLOR_BD_LINE_POS");
                setBdLinePos(Integer.parseInt(line));
            }
            if (!jsonData.isNull("COLOR_BD_GAIN")) {
                String value = jsonData.getString("COLOR_BD_GAIN");
                setBdGain(Integer.parseInt(value));
            }
            if (!jsonData.isNull("COLOR_BD_ANGLE")) {
                String value = jsonData.getString("COLOR_BD_ANGLE");
                setBdAngle(Integer.parseInt(value));
            }
            if (!jsonData.isNull("COLOR_BD_DYNAMIC_RANGE")) {
                String value = jsonData.getString("COLOR_BD_DYNAMIC_RANGE");
                setBdDynamicRange(Integer.parseInt(value));
            }
            if (!jsonData.isNull("COLOR_BD_FOCUS_POS")) {
                String value = jsonData.getString("COLOR_BD_FOCUS_POS");
                setBdFocusPos(Integer.parseInt(value));
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
        // Runs after the colour keys, so the base settings are loaded last.
        super.loadFromJson(jsonData);
    }

    @Override
    public final byte[] buildFrameCommand(int frameCount) {
        // Adds a frame-type field in bits 2 and 3 of byte 2 of the base payload: modes 5 and 6 OR
        // in 0x08 and mode 7 ORs in 0x0C; other modes, and payloads shorter than 4 bytes, pass
        // through unchanged.
        byte[] payload = super.buildFrameCommand(frameCount);
        if (payload != null && payload.length >= 4) {
            int typeBits = 0;
            if (mode == 5 || mode == 6) {
                typeBits = 2;
            } else if (mode == 7) {
                typeBits = 3;
            }
            payload[2] |= typeBits << 2;
        }
        return payload;
    }

    /**
     * After the base pull, when enabled, rereads every BC and BD value from config and replays it
     * through the setters, so the packed bytes match config and both change flags are raised.
     */
    @Override
    public final void pullFromScanner(boolean enabled) {
        super.pullFromScanner(enabled);

        if (enabled) {
            int myBcLineStart = ((PlanarShape) config).getBcLineStart();
            int myBcLineEnd = ((PlanarShape) config).getBcLineEnd();
            int myBdLineStart = ((PlanarShape) config).getBdLineStart();
            int myBdLineEnd = ((PlanarShape) config).getBdLineEnd();
            int myBcGain = ((PlanarShape) config).getBcGainRaw();
            int myBcSteer = ((PlanarShape) config).getBcSteerRaw();
            int myBcVolume = ((PlanarShape) config).getBcVolumeRaw();
            // The stored line end is passed as setBcLine's range argument; a window that setBcLine
            // rejects keeps the previous packed values.
            setBcLine(myBcLineStart, myBcLineEnd);
            setBdLinePoints(myBdLineStart, myBdLineEnd);
            setBcGain(myBcGain);
            setBcSteer(myBcSteer);
            // Applied after setBcLine so the stored volume replaces the nearest-index volume
            // setBcLine derived.
            setBcVolume(myBcVolume);

            int myBdStartPoint = ((PlanarShape) config).getBdStartPointRaw();
            int myBdVolume = ((PlanarShape) config).getBdVolumeRaw();
            int myBdLinePos = ((PlanarShape) config).getBdLinePosRaw();
            int myBdSteer = ((PlanarShape) config).getBdSteerRaw();
            int myBdGain = ((PlanarShape) config).getBdGainRaw();
            int myBdAngle = ((PlanarShape) config).getBdAngleRaw();
            int myBdDynamicRange = ((PlanarShape) config).getBdDynamicRangeRaw();
            int myBdFocus = ((PlanarShape) config).getBdFocusRaw();

            // Runs before setBdFocusPos so the stored focus replaces the focus setBdLine derived
            // from the window.
            setBdLine(myBdStartPoint, myBdVolume);
            setBdSteer(myBdSteer);
            setBdLinePos(myBdLinePos);
            setBdGain(myBdGain);
            setBdAngle(myBdAngle);
            setBdDynamicRange(myBdDynamicRange);
            setBdFocusPos(myBdFocus);
        }
    }

    /**
     * Switches the audio player off whenever running stops; onDataReceived switches it back on for
     * mode 7 frames.
     */
    @Override
    public final void onRunStateChanged(boolean nowRunning) {
        super.onRunStateChanged(nowRunning);
        if (!nowRunning) {
            AudioPlayer.getInstance().setActive(false);
        }
    }

    /**
     * Turns one incoming chunk into a display object for the current mode and passes it to
     * manager. The decoder's response type controls the path: below 2 the chunk is incomplete and
     * dropped, modes 0 and 1 take type 2 only, and modes 5, 6 and 7 take the types above 2. Other
     * modes produce nothing. The mode-specific part fills displayData, then shared depth, level
     * and focus values are added and the raw grid is enhanced into the image.
     */
    @Override
    public final void onDataReceived(byte[] bytes) {
        if (isBlocked()) {
            return;
        }

        int responseType = decoder.feed(bytes);
        if (responseType < 2) {
            return;
        }
        // rawGrid is the B-mode image enhanced near the end; mySource holds the 16 extra colour
        // lines that modes 5 and 6 filter.
        byte[] rawGrid = ProbeConfig.identity(decoder.getImage());
        byte[] mySource = decoder.getExtraLines();

        Frame2 displayData = null;
        int emode = mode;

        // Audio follows the mode on every accepted chunk: active only while frames arrive in mode
        // 7.
        if (emode == 7) {
            AudioPlayer.getInstance().setActive(true);
        } else {
            AudioPlayer.getInstance().setActive(false);
        }

        if (emode == 0 || emode == 1) {
            if (responseType == 3) {
                return;
            }
            displayData = new Frame2();
        } else if (responseType == 2) {
            // Colour and Doppler modes ignore type 2 responses and need the extra lines of the
            // later response types.
            return;
        } else if (emode == 5) {
            DataPacket packet = new DataPacket();
            DataPacket.Frame2 big = new DataPacket.Frame2();
            // rows and cols carry the first and last sample columns of the colour window, start
            // and start plus span, both even.
            big.rows = getStartOffset();
            big.cols = getStartOffset() + getSpanWidth();

            // Two passes of a 3x3 median over every second sample, signed values
            int startO = big.rows;
            int endO = big.cols;
            byte[] fext = new byte[mySource.length];
            byte[] filtered = new byte[mySource.length];
            System.arraycopy(mySource, 0, filtered, 0, mySource.length);
            int totalCols = config.geometry.lineCount;
            int outRows = 16;

            // Two passes of a signed 3x3 median over the window. Neighbours are the rows next to r
            // and the even columns two away from c, clipped to the 16 rows and the window, so a
            // cell has 4 to 9 samples and always includes itself. fext is a snapshot taken before
            // each pass, so a pass reads only the previous pass's values and not cells it has
            // already changed.
            for (int iter = 0; iter < 2; iter++) {
                System.arraycopy(filtered, 0, fext, 0, mySource.length);
                for (int r = 0; r < outRows; r++) {
                    for (int c = startO; c <= endO; c += 2) {
                        byte[] neighborhood = new byte[49];
                        int negCount = 0;
                        int nCount = 0;
                        for (int rr = r - 1; rr <= r + 1; rr++) {
                            if (rr < 0 || rr >= outRows) continue;
                            for (int cc = c - 2; cc <= c + 2; cc += 2) {
                                if (cc < startO || cc > endO) continue;
                                byte val = fext[rr * totalCols + cc];
                                neighborhood[nCount] = val;
                                if (val < 0) negCount++;
                                nCount++;
                            }
                        }
                        // Bubble sort of the gathered samples as signed bytes, so negatives come
                        // first.
                        for (int i = 0; i < nCount - 1; i++) {
                            for (int j = 0; j < nCount - 1 - i; j++) {
                                if (neighborhood[j] > neighborhood[j + 1]) {
                                    byte tmp = neighborhood[j];
                                    neighborhood[j] = neighborhood[j + 1];
                                    neighborhood[j + 1] = tmp;
                                }
                            }
                        }
                        byte median;
                        // Takes the median of the larger sign group so flow direction is not
                        // mixed. With 9 sorted samples -6, -4, -1, 0, 3, 5, 7, 8, 9, negCount is
                        // 3, below 9 / 2 = 4, so index 3 + 6 / 2 = 6 gives 7. With 5 negatives out
                        // of 9 the result is the middle negative at index 2. Zero counts with the
                        // positive group.
                        if (negCount >= nCount / 2) {
                            median = neighborhood[negCount / 2];
                        } else {
                            int posCount = nCount - negCount;
                            median = neighborhood[negCount + posCount / 2];
                        }
                        filtered[r * totalCols + c] = median;
                    }
                }
            }

            // Temporal blend with the previous frame over 16 rows of 512 bytes, even columns only.
            // Same-sign values are averaged from their truncated halves when the new one is not
            // larger in magnitude (5 and 9 give 2 + 4 = 6), while a stronger new value is taken at
            // once. A zero cell decays to half the cached value (40 gives 20, then 10), and a sign
            // change or a cell that was zero takes the new value.
            if (cachedMedian != null && cachedMedian.length == filtered.length) {
                byte[] temporal = new byte[filtered.length];
                for (int r = 0; r < outRows; r++) {
                    for (int c = 0; c <= 511; c += 2) {
                        int idx = r * 512 + c;
                        byte current = filtered[idx];
                        byte previous = cachedMedian[idx];
                        if (current > 0 && previous > 0) {
                            if (current <= previous) {
                                temporal[idx] = (byte) (current / 2 + previous / 2);
                            } else {
                                temporal[idx] = current;
                            }
                        } else if (current < 0 && previous < 0) {
                            if (current >= previous) {
                                temporal[idx] = (byte) (current / 2 + previous / 2);
                            } else {
                                temporal[idx] = current;
                            }
                        } else if (current == 0) {
                            temporal[idx] = (byte) (cachedMedian[idx] / 2);
                        } else {
                            temporal[idx] = current;
                        }
                    }
                }
                // The cache stores the blended result rather than the unblended median, so the
                // decay carries over across frames.
                filtered = temporal;
                cachedMedian = filtered;
            } else {
                cachedMedian = filtered;
            }

            big.samples = filtered;
            big.channels = getBcSteerCode();
            big.lookup = getBcLinePoints();
            big.frameIndex = getBcGainValue();
            big.gain = getBcVolumeLevel();
            big.offset = getBcFirstPoint();
            big.depth = getBcLastPoint();

            int[] lineIndex = big.lookup;
            startO = big.rows;
            endO = big.cols;
            // Keeps the window ends even so that the odd-column fill below reads only even,
            // filtered columns at x - 1 and x + 1, which stay inside the window.
            startO = (startO / 2) * 2;
            endO = (endO / 2) * 2;
            int firstLine = lineIndex[0];
            int endLine = lineIndex[15];
            // The 16 filtered rows map to the scan lines in linePoints; a region of 16 lines or
            // fewer is passed on as is.
            int totalLinesInRegion = endLine - firstLine + 1;

            byte[] newPoint;
            if (totalLinesInRegion <= 16) {
                newPoint = new byte[filtered.length];
                System.arraycopy(filtered, 0, newPoint, 0, filtered.length);
            } else {
                int totalCols2 = config.geometry.lineCount;
                byte[] lineData = new byte[totalCols2];
                newPoint = new byte[totalCols2 * totalLinesInRegion];
                int pos = 0;

                // Builds one output row for each scan line from firstLine to endLine. pos indexes
                // the filtered row whose line point is the last one at or before l, and advances
                // when l reaches the next point. lineData is reused across lines, so columns
                // outside the window keep the values of the last row copied whole.
                for (int l = firstLine; l <= endLine; l++) {
                    int fNow = lineIndex[pos];
                    if (l == fNow) {
                        System.arraycopy(filtered, pos * totalCols2, lineData, 0, totalCols2);
                    } else {
                        int fNext = lineIndex[pos + 1];
                        if (l == fNext) {
                            System.arraycopy(filtered, (pos + 1) * totalCols2, lineData, 0,
                                    totalCols2);
                            pos++;
                        } else {
                            // Linear weights between the two surrounding filtered rows: points 10
                            // and 14 with l = 11 give 3/4 on the row at 10 and 1/4 on the row at
                            // 14.
                            float ll = (float) (fNext - l) / (fNext - fNow);
                            float rt = 1.0f - ll;
                            for (int x = startO; x <= endO; x += 2) {
                                int idxNow = x + pos * totalCols2;
                                int idxNext = x + (pos + 1) * totalCols2;
                                float pp = filtered[idxNow] * ll;
                                float nn = filtered[idxNext] * rt;
                                // Same-sign samples are summed with their weights; opposite signs
                                // are not mixed, and the weighted value with the larger magnitude
                                // wins.
                                if ((pp > 0 && nn > 0) || (pp < 0 && nn < 0)) {
                                    lineData[x] = (byte) (int) (pp + nn);
                                } else if (Math.abs(pp) > Math.abs(nn)) {
                                    lineData[x] = (byte) (int) pp;
                                } else {
                                    lineData[x] = (byte) (int) nn;
                                }
                            }
                        }
                    }
                    // Fills each odd column from its even neighbours with the same rule: average
                    // when the signs agree, otherwise the neighbour of larger magnitude.
                    for (int x = startO + 1; x <= endO; x += 2) {
                        byte n1 = lineData[x - 1];
                        byte n2 = lineData[x + 1];
                        if ((n1 > 0 && n2 > 0) || (n1 < 0 && n2 < 0)) {
                            lineData[x] = (byte) ((n1 + n2) / 2);
                        } else if (Math.abs(n1) > Math.abs(n2)) {
                            lineData[x] = n1;
                        } else {
                            lineData[x] = n2;
                        }
                    }
                    // Output row l - firstLine holds scan line l, so newPoint has
                    // totalLinesInRegion rows of lineCount bytes.
                    System.arraycopy(lineData, 0, newPoint, (l - firstLine) * totalCols2, totalCols2);
                }
            }
            big.rawBytes = newPoint;
            displayData = packet;
            packet.payload = big;
        } else if (emode == 6) {
            // Mode 6 follows the same window, filter, blend and line expansion as mode 5, but
            // treats samples as unsigned magnitudes.
            ScanData wrapper = new ScanData();
            displayData = wrapper;
            ScanData.ScanParams data = new ScanData.ScanParams();
            data.rows = getStartOffset();
            data.columns = getStartOffset() + getSpanWidth();

            // Two passes of a 3x3 median over every second sample, unsigned values
            int startO = data.rows;
            int endO = data.columns;
            byte[] fext = new byte[mySource.length];
            byte[] filtered = new byte[mySource.length];
            System.arraycopy(mySource, 0, filtered, 0, mySource.length);
            int totalCols = config.geometry.lineCount;
            int outRows = 16;

            for (int iter = 0; iter < 2; iter++) {
                System.arraycopy(filtered, 0, fext, 0, mySource.length);
                for (int r = 0; r < outRows; r++) {
                    for (int c = startO; c <= endO; c += 2) {
                        int[] samples = new int[49];
                        int nCount = 0;
                        for (int rr = r - 1; rr <= r + 1; rr++) {
                            if (rr < 0 || rr >= outRows) continue;
                            for (int cc = c - 2; cc <= c + 2; cc += 2) {
                                if (cc < startO || cc > endO) continue;
                                // Samples are read as 0 .. 255; the median is the sorted value at
                                // nCount / 2, the upper middle when the count is even.
                                samples[nCount] = fext[rr * totalCols + cc] & 0xFF;
                                nCount++;
                            }
                        }
                        for (int i = 0; i < nCount - 1; i++) {
                            for (int j = 0; j < nCount - 1 - i; j++) {
                                if (samples[j] > samples[j + 1]) {
                                    int tmp = samples[j];
                                    samples[j] = samples[j + 1];
                                    samples[j + 1] = tmp;
                                }
                            }
                        }
                        filtered[r * totalCols + c] = (byte) (samples[nCount / 2] & 0xFF);
                    }
                }
            }

            // Unsigned temporal blend: a rise is taken at once, while a fall or equal value
            // averages the truncated halves, so current 100 after previous 200 gives 50 + 100 =
            // 150. The blended result is cached for the next frame.
            if (cachedAverage != null && cachedAverage.length == filtered.length) {
                byte[] temporal = new byte[filtered.length];
                for (int r = 0; r < outRows; r++) {
                    for (int c = 0; c <= 511; c += 2) {
                        int idx = r * 512 + c;
                        int current = filtered[idx] & 0xFF;
                        int previous = cachedAverage[idx] & 0xFF;
                        if (current > previous) {
                            temporal[idx] = (byte) current;
                        } else {
                            temporal[idx] = (byte) (current / 2 + previous / 2);
                        }
                    }
                }
                filtered = temporal;
                cachedAverage = filtered;
            } else {
                cachedAverage = filtered;
            }

            data.samples = filtered;
            data.bitDepth = getBcSteerCode();
            data.histogram = getBcLinePoints();
            data.startIndex = getBcGainValue();
            data.stopIndex = getBcVolumeLevel();
            data.index = getBcFirstPoint();
            data.count = getBcLastPoint();
            int[] lineIndex = data.histogram;
            startO = data.rows;
            endO = data.columns;
            startO = (startO / 2) * 2;
            endO = (endO / 2) * 2;
            int firstLine = lineIndex[0];
            int endLine = lineIndex[15];
            int totalLinesInRegion = endLine - firstLine + 1;

            byte[] newPoint;
            if (totalLinesInRegion <= 16) {
                newPoint = new byte[filtered.length];
                System.arraycopy(filtered, 0, newPoint, 0, filtered.length);
            } else {
                int totalCols2 = config.geometry.lineCount;
                byte[] lineData = new byte[totalCols2];
                newPoint = new byte[totalCols2 * totalLinesInRegion];
                int pos = 0;

                for (int l = firstLine; l <= endLine; l++) {
                    int fNow = lineIndex[pos];
                    if (l == fNow) {
                        System.arraycopy(filtered, pos * totalCols2, lineData, 0, totalCols2);
                    } else {
                        int fNext = lineIndex[pos + 1];
                        if (l == fNext) {
                            System.arraycopy(filtered, (pos + 1) * totalCols2, lineData, 0,
                                    totalCols2);
                            pos++;
                        } else {
                            // Same weights as mode 5, but the weighted values are always summed
                            // because there is no sign to protect.
                            float ll = (float) (fNext - l) / (fNext - fNow);
                            float rt = 1.0f - ll;
                            for (int x = startO; x <= endO; x += 2) {
                                int idxNow = x + pos * totalCols2;
                                int idxNext = x + (pos + 1) * totalCols2;
                                int value1 = filtered[idxNow] & 0xFF;
                                int value2 = filtered[idxNext] & 0xFF;
                                float pp = value1 * ll;
                                float nn = value2 * rt;
                                lineData[x] = (byte) ((int) (pp + nn) & 0xFF);
                            }
                        }
                    }
                    // Odd columns get the unsigned mean of their even neighbours: 100 and 201 give
                    // 150.
                    for (int x = startO + 1; x <= endO; x += 2) {
                        byte n1 = lineData[x - 1];
                        byte n2 = lineData[x + 1];
                        lineData[x] = (byte) (((n1 & 0xFF) + (n2 & 0xFF)) / 2 & 0xFF);
                    }
                    System.arraycopy(lineData, 0, newPoint, (l - firstLine) * totalCols2, totalCols2);
                }
            }
            data.lookup = newPoint;
            wrapper.params = data;
        } else if (emode == 7) {
            // Mode 7 reads the raw extra lines, which must hold at least 16384 bytes: 4096 bytes
            // of eight 512-byte rows, then 12288 bytes that are passed to the packet pool.
            RawFrame pwRawFrame = new RawFrame();
            displayData = pwRawFrame;
            byte[] frameData = decoder.getExtraLinesRaw();
            RawFrame.RawData pwRawData = new RawFrame.RawData();

            // Count the 512-byte rows whose first 16 bytes are not all 0xFF
            byte[] temp = new byte[4096];
            // A row counts as valid unless its first 16 bytes are all 0xFF; that many rows are
            // then copied from the front of the block.
            System.arraycopy(frameData, 0, temp, 0, 4096);
            int validRows = 0;
            for (int r = 0; r < 8; r++) {
                boolean allFilled = true;
                for (int c = 0; c < 16; c++) {
                    if (temp[r * 512 + c] != (byte) 0xFF) {
                        allFilled = false;
                        break;
                    }
                }
                if (!allFilled) {
                    validRows++;
                }
            }
            byte[] trimmed = new byte[validRows * 512];
            System.arraycopy(temp, 0, trimmed, 0, trimmed.length);
            pwRawData.payload = trimmed;
            int thisIndex = getDepthIndex();
            // The depth for the current index sets the pool's maximum size and the halfDepth sent
            // with the frame.
            int curDepth = ((PlanarShape) config).lineTable.depths[thisIndex];
            pwRawData.depthScale = curDepth;

            byte[] rfFrame = new byte[12288];
            System.arraycopy(frameData, 4096, rfFrame, 0, 12288);
            PacketPool pooler = PacketPool.getInstance();
            pooler.setMaxSize(curDepth);
            byte[] demodFrame = pooler.filterChunks(rfFrame);
            pwRawData.decoded = demodFrame;

            pwRawData.halfDepth = curDepth / 2;
            pwRawData.maxValue = 128;

            // Rebuilds the Doppler gate from the packed BD bytes: startPoint 30 gives a start of
            // 60, and volume 100 with divisor 8 gives a line index of 13 and an end of 73.
            pwRawData.startOffset = (bdSettings.startPoint & 0xFF) * 2;
            int hisLine = computeLineIndex();
            pwRawData.lineIndex = hisLine;
            pwRawData.endOffset = pwRawData.startOffset + pwRawData.lineIndex;
            pwRawData.linePos = bdSettings.linePos & 0xFF;
            pwRawData.steer = toSteerOffset(bdSettings.steer);
            pwRawData.angle = bdSettings.angle;
            pwRawData.gain = bdSettings.gain & 0xFF;
            pwRawData.focusPos = bdSettings.focusPos & 0xFF;

            pwRawFrame.data = pwRawData;
        } else {
            return;
        }

        // Fields shared by every mode are filled once the mode-specific payload exists.
        displayData.sequence = decoder.lastFrameId;
        displayData.config = config;
        displayData.index = getDepthIndex();
        displayData.level = getLevel();
        displayData.depth = getDepthValue();
        displayData.dynamicRange = getDynamicRange();
        displayData.angle = getAngleValue();
        displayData.focusIndex = getFocus();

        // A frame whose geometry is unset or whose grid size differs from sampleRate * lineCount
        // is dropped here, after the mode caches above have already been updated.
        boolean geometryValid = config.geometry.sampleRate > 0 && config.geometry.lineCount > 0;
        if (!geometryValid) return;
        if (config.geometry.sampleRate * config.geometry.lineCount != rawGrid.length) return;

        // The enhancer strength comes from the focus index, and the raw grid is enhanced with
        // sampleRate and lineCount as its dimensions.
        ImageEnhancer2 enhancer = ImageEnhancer2.getInstance();
        enhancer.setStrength(displayData.focusIndex);
        enhancer.setMode(getEnhanceMode());
        displayData.image = enhancer.enhance(rawGrid, config.geometry.sampleRate, config.geometry.lineCount);

        // Mode 1 frames are wrapped with the next line index, and nothing is sent when the wrap
        // yields null; all other modes send displayData directly.
        if (mode == 1) {
            ProcessedFrame output = ProcessedFrame.create(displayData, nextLineIndex());
            if (output != null && manager != null) {
                manager.notifySample(output);
            }
            return;
        }

        if (manager != null) {
            manager.notifySample(displayData);
        }
    }

    /**
     * Appends the BC and BD packets to the base packet, but only on image counts that are
     * multiples of 10 (0, 10, 20, ...) and only for a side whose change flag is raised.
     */
    @Override
    public final byte[] buildCommands(int imageCount) {
        byte[] basePacket = super.buildCommands(imageCount);
        byte[] headerBC = null;
        byte[] headerBD = null;

        if (imageCount % 10 == 0) {
            if (bcChanged) {
                // The flag is cleared before the packet is built, so the packet goes out once per
                // batch of changes.
                bcChanged = false;
                headerBC = new byte[32];
                headerBC[0] = 0x58;
                headerBC[1] = (byte) 0x85;
                headerBC[2] = bcSettings.headerA;
                headerBC[3] = bcSettings.headerB;
                headerBC[4] = bcSettings.startOffset;
                headerBC[5] = bcSettings.spanCode;
                headerBC[6] = bcSettings.volume;
                headerBC[7] = bcSettings.steer;
                headerBC[8] = bcSettings.reservedG;
                headerBC[9] = bcSettings.gain;
                for (int i = 10; i <= 14; i++) headerBC[i] = 0x00;
                // Byte 15 is still 0 while the sum is taken. It is then set so that bytes 0 to 15
                // add up to 0 modulo 256: a running total of 0x1234 gives 0xCC, and 0x1234 + 0xCC
                // = 0x1300. The 16 line points that follow are not part of this sum.
                int sum = 0;
                for (int i = 0; i <= 15; i++) {
                    sum += headerBC[i] & 0xFF;
                }
                headerBC[15] = (byte) ((0 - (sum & 0xFF)) & 0xFF);
                for (int i = 0; i < 16; i++) {
                    headerBC[16 + i] = bcSettings.linePoints[i];
                }
            }
        }
        if (imageCount % 10 == 0) {
            if (bdChanged) {
                bdChanged = false;
                // BD packet: 16 bytes with the same layout rule and the same zero-sum byte 15.
                headerBD = new byte[16];
                headerBD[0] = 0x59;
                headerBD[1] = (byte) 0x95;
                headerBD[2] = bdSettings.headerA;
                headerBD[3] = bdSettings.headerB;
                headerBD[4] = bdSettings.linePos;
                headerBD[5] = bdSettings.steer;
                headerBD[6] = bdSettings.startPoint;
                headerBD[7] = bdSettings.volume;
                headerBD[8] = bdSettings.dynamicRange;
                headerBD[9] = bdSettings.focusPos;
                headerBD[10] = bdSettings.gain;
                for (int i = 11; i <= 14; i++) headerBD[i] = 0x00;
                int sum = 0;
                for (int i = 0; i <= 15; i++) {
                    sum += headerBD[i] & 0xFF;
                }
                headerBD[15] = (byte) ((0 - (sum & 0xFF)) & 0xFF);
            }
        }

        byte[] mergeBC = headerBC != null ? headerBC : null;
        byte[] mergeBD = headerBD != null ? headerBD : null;
        // The base packet comes first, then BC, then BD; a side with no packet this round is
        // passed to concat as null.
        byte[] mergeAll = Link.concat(basePacket, mergeBC);
        mergeAll = Link.concat(mergeAll, mergeBD);
        return mergeAll;
    }
}
