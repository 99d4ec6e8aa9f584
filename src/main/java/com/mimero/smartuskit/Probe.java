/*
 * Drives one probe link over a ConnectionListener in one of two protocols, chosen by isNt. NT
 * probes use checksummed 55 AA FF 00 packets passed through Codec.encode, and other probes use
 * 4-byte 5A A5 or 5C C5 commands. buildCommands and buildCommand turn queued settings and the
 * per-line frame command into bytes to send. Status packets update enabled, mode and level, and
 * image data becomes a Frame2 passed to manager.notifySample. setForce, skipCount and force work
 * together: after setForce, eight frame commands go out while incoming data is dropped unless
 * force is set.
 */
package com.mimero.smartuskit;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Probe extends Link implements ProbeApi{
    /**
     * Set once: setController ignores later calls, and start creates a default listener when none
     * was set.
     */
    public ConnectionListener controller = null;
    /**
     * True when the controller's name is "NT"; it selects the checksummed packet protocol in every
     * builder.
     */
    public boolean isNt = false;
    public int reserved = 0;
    public boolean enabled;//启动or停止
    public int gain;
    public int zoom;
    public int mode;
    public int level;
    /**
     * Set to 8 by setForce and counted down by frame commands; while it is above zero, incoming
     * data is dropped unless force is set.
     */
    public int skipCount; //跳过包数
    public boolean force;
    /**
     * Accepted by queueCommand and sent once by the next buildPacket; 0 means nothing is queued.
     */
    public int pendingCommand; //指令

    /**
     * -1 means no focus command is queued.
     */
    private int pendingFocus = -1;
    public boolean hasPendingFocus = false;
    private int pendingBandwidth;
    private boolean hasPendingBandwidth;

    private int pendingPower;
    private boolean hasPendingPower;

    private int pendingMode;
    private boolean hasPendingMode;


    /**
     * Only the first controller is kept, and its name alone decides isNt.
     */
    public final void setController(ConnectionListener controller) {
        if (this.controller != null) return;
        this.controller = controller;
        if (controller.getName().equals("NT")) {
            isNt = true;
        } else {
            isNt = false;
        }
    }

    /**
     * Non-NT form: 5C C5 and then the command twice, with the second copy zeroed in
     * fixed-frame-rate mode; returns null when nothing is queued.
     */
    private byte[] buildStatusPacket() {
        if (pendingCommand <= 0) return null;
        byte[] command ={
                0x5C,//packet
                (byte) 0xC5,//packet
                (byte) pendingCommand,//自己指定
                (byte) pendingCommand};
        if (this.config != null && this.config.hasFixedFrameRate())
            command[3] = 0;//高频模式则置0
        pendingCommand = 0;//指令转换完成即可清零
        return command;
    };

    private byte[] buildConfigPacket()
    {
        if (pendingCommand <= 0) return null;
        // Byte 5 is chosen so that all 16 values sum to a multiple of 256; subtraction binds
        // tighter than &. Example: command 3 sums to 658 with byte 5 at 0, and (0 - 658) & 0xff =
        // 110, giving 768 = 3 × 256.
        int[] command = { 0x55, 0xAA, 0xFF, 0x00, 0x10, 0x00, 0x81, 0x00, pendingCommand, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        int checksum = 0;
        for (int i = 0; i < command.length; ++i) checksum += command[i];
        command[5] = 0 - checksum & 0xff;
        pendingCommand = 0;//指令转换完成即可清零
        return Codec.encode(command);
    }

    /**
     * Shorter form of buildCommands: only the pending command and the frame command, without
     * focus, bandwidth, power or mode packets.
     */
    @Override
    public byte[] buildCommand(int lineIndex)
    {
        return concat(buildPacket(), buildFrameCommand(lineIndex));
    }

    @Override
    public boolean isNt() {
        return this.isNt;
    }

    @Override
    public void onDataReceived(byte[] data) {
        //停止或跳包期间忽略数据
        if (isBlocked()) return;
        // The decoder builds a frame only once feed reports at least two sync points. With
        // processingMode 1 the frame is replaced by a ProcessedFrame before it reaches the
        // manager.
        PacketDecoder decoder = this.decoder;
        int syncCount = decoder.feed(data);
        if (syncCount < 2) return;
        Frame2 frame = new Frame2();
        frame.timestamp = decoder.lastTimestamp;
        frame.config = this.config;
        frame.image =decoder.getImage();
        frame.mode = mode;
        frame.level = getLevel();
        if (this.processingMode == 1) {
            frame = ProcessedFrame.create(frame, nextLineIndex());
        }
        DeviceManager manager = this.manager;
        if (manager == null) return;
        manager.notifySample(frame);
    }

    /**
     * Non-NT status packet: after 5A A5, byte 2 holds the enabled flag in bit 7 and the mode in
     * bits 0–1, and byte 3 holds a 7-bit value scaled to 30–105. Example: raw 127 gives 127/127 ×
     * 75 + 30 = 105, and raw 64 gives 37.8 + 30 = 67.8, rounded to 68. Mode and level update on
     * every packet, but the hook and the manager hear only about changes of enabled.
     */
    @Override
    public void onPacketReceived(byte[] packet) {
        if (packet.length < 4) return;
        if (packet[0] != 0x5A || packet[1] != (byte)0xA5) return;
        boolean oldStatus = enabled;
        if ((packet[2] & (byte)0x80) != 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        int mode = packet[2] & (byte)0x03;
        this.mode = mode;
        double temperature = (float)(packet[3] & (byte)0x7f) / 127.0 * 75.0 + 30.0;
        this.level = (int)(temperature + 0.5);
        if (oldStatus == enabled) return;

        onEnabledChanged(enabled);

        DeviceManager manager = this.manager;
        if (manager == null) return;
        manager.notifyPowerChanged(enabled);
    }

    /**
     * Empty hook for subclasses, called before the manager is told about the change.
     */
    public void onEnabledChanged(boolean newStatus) {

    }

    /**
     * Creates a default ConnectionListener bound to this probe if none was set, then starts it.
     */
    @Override
    public final void start() {
        if (this.controller == null) {
            this.controller = new ConnectionListener(this);
        }
        this.controller.start();

    }


    @Override
    public final boolean isReady() {
        ConnectionListener con = this.controller;
        if (con == null) {
            return false;
        } else {
            return con.isReady();
        }
    }

    /**
     * Stops the base link first, then the connection listener if there is one.
     */
    @Override
    public final void stop() {
        super.stop();
        ConnectionListener con = this.controller;
        if (con != null) con.stop();

    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Requests the opposite of the current state: the inverted value travels as the force flag in
     * frame commands, and setForce also starts the 8-command skip.
     */
    @Override
    public final void toggle() {
        setForce(!enabled);
    }

    @Override
    public final int getMode() {
        return mode;
    }

    /**
     * Clamps to 0–3, the range of the two zoom bits the frame commands send; the value is also
     * saved to config.
     */
    @Override
    public void setZoom(int zoom) {
        if (zoom < 0) { zoom = 0; }
        else if (zoom > 3) { zoom = 3; }
        this.zoom = zoom;
        this.config.setZoom(zoom);
    }

    /**
     * Only NT probes accept a mode; it goes out with the next buildCommands.
     */
    public final void queueMode(int mode) {
        if (!isNt) return;
        pendingMode = mode;
        hasPendingMode = true;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    /**
     * Commands 1–13 are accepted whenever a config exists. Larger ones are accepted only in
     * fixed-frame-rate mode and only from the listed set, plus 0x24 for NT probes. A rejected
     * value leaves any queued command in place, while an accepted one overwrites a command not yet
     * sent.
     */
    @Override
    public final void queueCommand(int command) {
        if (config == null) return;
        if (command > 0 && command <= 13) {//小于最大值即0x0d
            pendingCommand = command;
        }
        else if (this.config.hasFixedFrameRate()) {
            //高频模式下只接受以下指令
            if (command == 0x28 || command == 0x2C || command == 0x30 || command == 0x95 ||
                    command == 0x99 || command == 0x9D || command == 0xA1 || command == 0xA5) {
                pendingCommand = command;
            }
            if (isNt && command == 0x24) {
                pendingCommand = command;
            }
        }
    }

    /**
     * NT status is a 512-byte packet: bandwidth bits at byte 10, where non-zero means enabled,
     * gain at byte 11, and mode at byte 12. The gain is stored raw as level, without the 30–105
     * scaling used in onPacketReceived. Only a change of enabled is reported.
     */
    @Override
    public void parseStatus(byte[] packet)
    {
        if (packet.length != 512) return;
        int bw = (int)packet[10] & 0xff & 0x03;
        int gain = (int)packet[11] & 0xff & 0x7f;
        int mode = (int)packet[12] & 0xff;
        boolean oldStatus = this.enabled;
        if (bw > 0) enabled = true;
        else enabled = false;
        this.mode = mode;
        this.level = gain;
        if (oldStatus == enabled) return;
        DeviceManager manager = this.manager;
        if (manager == null) return;
        manager.notifyPowerChanged(enabled);
    }

    /**
     * Values are read as strings and parsed, then passed through the clamping setters. Only
     * JSONException is caught, so a non-numeric string throws NumberFormatException to the caller.
     */
    @Override
    public void loadFromJson(JSONObject json)
    {
        if (json == null) return;
        try
        {
            if (!json.isNull("gain")) {
                int gain = Integer.parseInt(json.getString("gain"));
                setGain(gain);
            }
            if (!json.isNull("zoom")) {
                int zoom = Integer.parseInt(json.getString("zoom"));
                setZoom(zoom);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On connect, pushes the saved zoom and gain back through the setters, so the next frame
     * commands carry them.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        DeviceManager manager = this.manager;
        if (manager != null) manager.notifyConnection(connected);
        if (connected) //当前连接了设备
        {
            int zoom = this.config.zoom;
            int gain = this.config.gain;
            setZoom(zoom);
            setGain(gain);
        }
    }

    /**
     * Example: after setForce(false) on an enabled probe, skipCount is 8 and force is false, so
     * data is dropped until eight frame commands have counted skipCount down.
     */
    public final boolean isBlocked()
    {
        return !enabled || (skipCount > 0 && !force);
    }

    /**
     * Steps up by one, capped at 105, and saves the value to config.
     */
    @Override
    public void increaseGain() {
        if (gain < 105) ++gain;
        this.config.setGain(gain);
    }

    @Override
    public final void setForce(boolean force) {
        this.force = force;
        skipCount = 8;//设置跳过8包
    }

    /**
     * Steps down by one, with a floor of 30, and saves the value to config.
     */
    @Override
    public void decreaseGain() {
        if (gain > 30) --gain;
        this.config.setGain(gain);
    }

    /**
     * Clamps to 30–105, the range that buildFrameCommand maps onto 0–127.
     */
    @Override
    public void setGain(int gain) {
        if (gain > 105) gain = 105;
        else if (gain < 30) gain = 30;
        this.gain = gain;
        this.config.setGain(gain);
    }

    /**
     * NT probes skip this entirely, including the base class handler; the setForce(false) at the
     * end starts an 8-command skip.
     */
    @Override
    public void onRunStateChanged(boolean runs)
    {
        if (isNt) return;
        super.onRunStateChanged(runs);
        if (runs) //开始运行时恢复增益与缩放
        {
            int gain = this.config.getGain();
            int zoom = this.config.getZoom();
            setGain(gain);
            setZoom(zoom);
            setForce(false);
        }
    }

    public byte[] buildFrameCommand(int lineIndex)
    {
        // NT: when not skipping, only even line indices get a command, and odd ones return null;
        // while skipping, every call sends one and counts skipCount down. The 24-value packet
        // carries skipCount, force, gain and the 2-bit zoom, and uses the same multiple-of-256
        // checksum as the config packet.
        if (this.isNt)
        {
            if (skipCount <= 0 && (lineIndex % 2) != 0) return null;
            if (skipCount > 0) { --skipCount; }
            else force = enabled;

            int[] command = { 0x55, 0xAA, 0xFF, 0x00, 0x18, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, skipCount & 0xff, force ? 1 : 0, 0x01, gain & 0xff, 0x01, zoom & 0x03, 0x00, 0x00, 0x00, 0x00 };
            int checksum = 0;
            for (int i = 0; i < command.length; ++i) checksum += command[i];
            command[5] = 0 - checksum & 0xff;

            return Codec.encode(command);
        }

        // Byte 2 gets 0x20 once the skip has ended, 0x80 while force is set, and the zoom in bits
        // 0–1; byte 3 gets the gain mapped from 30–105 to 0–127. Example: gain 67 gives 37 / 75 ×
        // 127 = 62.65, rounded to 63.
        byte[] command = { (byte)0x5A, (byte)0xA5, 0, 0 };
        if (skipCount > 0) --skipCount;
        else { force = enabled; command[2] |= 0x20; }
        if (force) command[2] |= (byte)0x80;
        command[2] |= (byte)(zoom & 0x03);
        double gain = ((float)this.gain - 30.0) / 75.0 * 127.0;
        command[3] |= (byte)(((int)(gain + 0.5)) & (byte)0x7f);
        return command;
    }

    /**
     * Accepts only 67725-byte buffers and copies 128 lines of 512 bytes from offset 12 + 525 × l
     * for l = 1..128. The first 537 bytes are therefore skipped, and the last line ends at byte
     * 67724.
     */
    @Override
    public void onFrameReceived(byte[] data)
    {
        if (!enabled || (!force && skipCount > 0)) return;
        if (data.length != 67725) return;
        ArrayList<Byte> buffer = new ArrayList<Byte>();
        for (int l = 1; l <= 128; l++)
        {
            byte[] line = new byte[512];
            for (int i = 0; i < line.length; ++i) line[i] = (byte)(data[i + 12 + 525 * l] & 0xff);
            Codec.append(buffer, line);
        }
        Frame2 frame = new Frame2();
        frame.timestamp = new Date();
        frame.image = Codec.toBytes(buffer);
        frame.mode = mode;
        frame.level = getLevel();
        frame.config = this.config;

        if (this.processingMode == 1) {
            frame = ProcessedFrame.create(frame, nextLineIndex());
        }

        DeviceManager manager = this.manager;
        if (manager == null) return;
        manager.notifySample(frame);
    }

    private byte[] buildPacket()
    {
        if (this.isNt) return buildConfigPacket();
        else return buildStatusPacket();
    }

    /**
     * Each optional command is built only while its flag or focus value is set and is cleared as
     * it is built, so it goes out in one call. Focus, bandwidth, power and mode use the 55 AA FF
     * 00 layout with the opcode at index 6 and the value at index 8. They are chained ahead of the
     * pending command and the frame command.
     */
    @Override
    public byte[] buildCommands(int lineIndex)
    {
        byte[] packet = buildPacket();
        byte[] frameCommand = buildFrameCommand(lineIndex);
        byte[] focusCommand = null;
        //如果设置焦点
        if (pendingFocus >= 0)
        {
            int[] command = { 0x55, 0xAA, 0xFF, 0x00,0x10, 0x00, 0x85, 0x00, (byte)(pendingFocus & 0xff),0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
            int checksum = 0x00;
            for (int i = 0; i < command.length; ++i) checksum += command[i];
            command[5] = 0 - checksum & 0xff;
            focusCommand = Codec.encode(command);
            pendingFocus = -1;
        }

        //如果设置波特率
        byte[] bwCommand = null;
        if (hasPendingBandwidth)
        {
            hasPendingBandwidth = false;
            int[] command = { 0x55, 0xAA, 0xFF, 0x00, 0x10, 0x00, 0x84, 0x00, (byte)(pendingBandwidth & 0xff),0x00, 0x00, 0x00, 0x00, 0x00, 0x00,0x00 };
            int checksum = 0x00;
            for (int i = 0; i < command.length; ++i) checksum += command[i];
            command[5] = 0 - checksum & 0xff;
            bwCommand = Codec.encode(command);
        }

        byte[] powerCommand = null;
        //如果设置电源
        if (hasPendingPower)
        {
            hasPendingPower = false;
            int[] command = { 0x55, 0xAA, 0xFF, 0x00, 0x10, 0x00, 0xF2, 0x00, (byte)(pendingPower & 0xff),0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
            int checksum = 0x00;
            for (int i = 0; i < command.length; ++i) checksum += command[i];
            command[5] = 0 - checksum & 0xff;
            powerCommand = Codec.encode(command);
        }

        byte[] modeCommand = null;
        //如果设置模式
        if (hasPendingMode)
        {
            hasPendingMode = false;
            int[] command = { 0x55, 0xAA, 0xFF, 0x00, 0x10, 0x00, 0x82, 0x00, (byte)(pendingMode & 0xff),0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
            int checksum = 0x00;
            for (int i = 0; i < command.length; ++i) checksum += command[i];
            command[5] = 0 - checksum & 0xff;
            modeCommand = Codec.encode(command);
        }

        return concat(modeCommand, concat(powerCommand, concat(bwCommand, concat(focusCommand, concat(packet, frameCommand)))));
    }


}
