/*
 * Decodes framed bytes from a probe connection. dispose peeks at the command bytes after the
 * header, reads out one whole frame and routes it to probe init or resume, the 43 sub-command
 * handler, B-line assembly, M-line assembly or the F1 handler. State is shared through the static
 * ImageState and AlgorithmCache holders and through this instance's buffers and counters. Every
 * handler except init and resume drops frames from addresses other than ImageState.deviceAddress,
 * so a B1 identity packet must arrive first. Results leave only as EventBusHelper events.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.hd.hda300.sdk.enumerate.BoolEnum;
import com.hd.hda300.sdk.enumerate.ImageModelEnum;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.enumerate.SocketCommandEnum;
import com.hd.hda300.sdk.event.ProbeParamEvent;
import com.hd.hda300.sdk.event.SocketBatteryEvent;
import com.hd.hda300.sdk.event.SocketFreezeAndDefrostEvent;
import com.hd.hda300.sdk.event.SocketProbeEvent;
import com.hd.hda300.sdk.event.SocketProbeInitDoneEvent;
import com.hd.hda300.sdk.event.SocketProbeInitParamStartEvent;
import com.hd.hda300.sdk.event.SocketProbeInitStartEvent;
import com.hd.hda300.sdk.so.HDA300SoUtil;
import com.hd.hda300.sdk.socket.dispose.SocketBaseDataDispose;
import com.hd.hda300.sdk.SdkGlobals.AlgorithmCache;
import com.hd.hda300.sdk.SdkGlobals.ImageState;

import java.util.Locale;

public class ProbeDataDispose implements SocketBaseDataDispose {
    public static final String TAG = "whg";
    /**
     * 是否已经触发初始化探头了
     */
    public volatile boolean initStarted = false;
    /**
     * 图像状态
     */
    public boolean frozen = true;
    /**
     * B超数据进行扫面线的处理
     */
    public LineBuffer lineBuffer;
    /**
     * 超出行数范围的行号
     */
    public int pendingLine;
    /**
     * 记录扫面线的行号
     */
    public int lineCounter = 0;
    /**
     * Holds the wall-clock time of the last frame accepted from the current device, and every
     * instance shares it. It is refreshed by 43, M-line and F1 frames, and by B-line frames only
     * while they are not frozen.
     */
    public static long lastReceiveTime;
    /**
     * The handler is bound to the looper of the thread that constructs this object, so the
     * heartbeat runs on that thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final Runnable emptyTask = new Runnable() {
        @Override
        public void run() {
            // 空任务不干啥
        }
    };
    /**
     * 心跳任务
     */
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            ImageState.sendProbeInfoRequest();
            // Re-posting itself turns the task into a request loop every 500 ms. Init and resume
            // remove any pending copy before posting, so only one chain is queued. Nothing in this
            // class ends the loop.
            handler.postDelayed(heartbeatTask, 500L);
        }
    };
    /**
     * M型相关数据
     */
    public static int sendCounter = 0;
    /**
     * handleModelData posts an M image once sendCounter exceeds this value. With 5, that is every
     * sixth M frame.
     */
    public static int sendThreshold = 5;

    @Override
    public void dispose(SocketBuffer socketBuffer, int socketHashCode, String address) {
        // Any Exception from parsing or from a handler is logged here, including index errors on
        // short payloads, so none escapes dispose.
        try {
            if (socketBuffer.indexOf(ProtocolUtil.FRAME_HEADER) < 0) {
                return;
            }
            int offset = ProtocolUtil.HEADER_LENGTH;
            // Reads use fixed offsets from the buffer start: the 2-byte length at HEADER_LENGTH,
            // the command at HEADER_LENGTH + 2 and the sub-command at HEADER_LENGTH + 3.
            byte command = socketBuffer.peekByte(offset + 2);
            byte command2 = socketBuffer.peekByte(offset + 2 + 2 - 1);
            StringBuilder info = new StringBuilder()
                    .append("ServiceDataDispose2 dispose 收到数据: command=")
                    .append(HexUtil.byteToHex(command))
                    .append(",command2=")
                    .append(HexUtil.byteToHex(command2));
            // The 43, F0, F1 and FF frames also require the sub-command to be in that command's
            // extended set. read then takes HEADER_LENGTH + 2 length bytes + 2 command bytes + the
            // declared length, so a declared 6 requests HEADER_LENGTH + 10 bytes.
            if (SocketCommandEnum.H5_43.getType() == command
                    && SocketCommandEnum.isH43CommandExtent(command2)) {
                int _L = ProtocolUtil.readLength(socketBuffer, offset, 2);
                int dataLength = _L;
                byte[] dataArray = socketBuffer.read(
                        offset + 2 + 2 + dataLength
                );
                // A null read ends this call without dispatching and without clearing the buffer.
                if (dataArray == null) {
                    return;
                }
                SocketPacket command43 = new SocketPacket(dataArray);
                // B1 carries the probe's identity. The first B1 sets initStarted and runs a full
                // init, unless the shared state already says INIT_COMPLETE, in which case only the
                // flag is set. Every later B1 goes to handleProbeResume, and no B1 reaches
                // handleCommand43.
                if (command43.getSubCommand() == SocketCommandEnum.H5_43_H6_B1.getType()) {
                    if (!initStarted) {
                        initStarted = true;
                        if (!ProbeStateEnum.INIT_COMPLETE.equals(ImageState.probeState)) {
                            // 第一次接受到完整数据包的探头基础信息, 初始化探头
                            handleProbeInit(socketHashCode, address, command43);
                        }
                    } else {
                        // 再次收到探头基础信息, 重新维护探头.
                        handleProbeResume(socketHashCode, address, command43);
                    }
                    return;
                }
                handleCommand43(socketHashCode, address, command43);
            }
            // B超图像类======================================================
            else if (SocketCommandEnum.H5_42.getType() == command) {
                int _L = ProtocolUtil.readLength(socketBuffer, offset, 2);
                int dataLength = _L;
                // Unlike the 43 branch, this size leaves out the two command bytes: HEADER_LENGTH
                // + 2 + the declared length.
                byte[] dataArray = socketBuffer.read(offset + 2 + dataLength);
                if (dataArray == null) {
                    return;
                }
                handleImageData(socketHashCode, address, dataArray);
            }
            // M型图像类======================================================
            else if (SocketCommandEnum.H5_4D.getType() == command) {
                int _L = ProtocolUtil.readLength(socketBuffer, offset, 2);
                int dataLength = _L;
                // The M-line frame is sized the same way as the 42 branch.
                byte[] dataArray = socketBuffer.read(offset + 2 + dataLength);
                if (dataArray == null) {
                    return;
                }
                handleModelData(socketHashCode, address, dataArray);
            }
            else if (SocketCommandEnum.H5_F0.getType() == command
                    && SocketCommandEnum.isHF0CommandExtent(command2)) {
                int _L = ProtocolUtil.readLength(socketBuffer, offset, 2);
                int dataLength = _L;
                byte[] dataArray = socketBuffer.read(
                        offset + 2 + 2 + dataLength
                );
                if (dataArray == null) {
                    return;
                }
                SocketPacket commandF0 = new SocketPacket(dataArray);
            }
            else if (SocketCommandEnum.H5_F1.getType() == command
                    && SocketCommandEnum.isHF1CommandExtent(command2)) {
                int _L = ProtocolUtil.readLength(socketBuffer, offset, 2);
                int dataLength = _L;
                byte[] dataArray = socketBuffer.read(
                        offset + 2 + 2 + dataLength
                );
                if (dataArray == null) {
                    return;
                }
                handleF1Command(socketHashCode, address, new SocketPacket(dataArray));
            }
            else if (SocketCommandEnum.H5_FF.getType() == command
                    && SocketCommandEnum.isHFFCommandExtent(command2)) {
                int _L = ProtocolUtil.readLength(socketBuffer, offset, 2);
                int dataLength = _L;
                byte[] dataArray = socketBuffer.read(
                        offset + 2 + 2 + dataLength
                );
                if (dataArray == null) {
                    return;
                }
                SocketPacket commandFF = new SocketPacket(dataArray);
            }
            // 未知命令============================================================
            else {
                SdkLogger.debug(TAG, "客户端地址："
                        + address
                        + "，未知命令，打印20字节查看一下："
                        + HexUtil.bytesToHex(socketBuffer.peek(20)));
                // Clearing drops everything buffered, including any frames after the unknown one,
                // so parsing restarts on fresh data.
                socketBuffer.clear();
            }
        }
        catch (Exception e) {
            SdkLogger.error(TAG, "客户端地址："
                    + address
                    + "，缓冲区数据处理发生异常", e);
        }
    }

    /**
     * 初始化探头.
     *
     * @param socketHashCode SocketClient
     * @param address        探头地址
     * @param socketPacket   数据包
     */
    public final void handleProbeInit(int socketHashCode, String address, SocketPacket socketPacket) {
        SdkLogger.info("接收报文-43B1",
                String.format(Locale.getDefault(), "地址：%s, 指令：%s %s, 总长度：%d",
                        address, HexUtil.byteToHex(socketPacket.getCommand()),
                        HexUtil.byteToHex(socketPacket.getSubCommand()), socketPacket.getData().length));
        // 设置探头状态
        ImageState.imageState = ImageStateEnum.FREEZE;
        // With frozen true, handleImageData discards line data until a DEFROST arrives through
        // 43-A0.
        frozen = true;
        byte[] dataArray = socketPacket.getPayload();
        // The payload layout is byte 0 for the probe id, bytes 1-3 for the three-character type
        // and bytes 4 to the end for the version. A 9-byte payload, for example, gives a
        // 5-character version. A payload shorter than 4 bytes throws, and dispose catches the
        // exception.
        byte probeId = dataArray[0];
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < 4; i++) {
            sb.append((char) dataArray[i]);
        }
        String probeType = sb.toString();
        StringBuilder sb1 = new StringBuilder();
        for (int i = 4; i < dataArray.length; i++) {
            sb1.append((char) dataArray[i]);
        }
        String softVersion = sb1.toString();
        // The buffers below are sized from this ProbeParams. For example, 128 lines at depth 512
        // give a 65536-byte lineBuffer, while frameBuffer uses mNumberLine in place of numberLine.
        ImageState.probeType = ProbeParams.create(probeId, probeType, softVersion);
        // 探头地址
        ImageState.deviceAddress = address;
        // 创建B超行缓冲区
        lineBuffer = new LineBuffer(
                ImageState.probeType.numberLine() * ImageState.probeType.samplingDepth()
        );
        // 创建M型缓冲区
        frameBuffer = new LineBuffer(
                ImageState.probeType.mNumberLine() * ImageState.probeType.samplingDepth()
        );
        // 通知UI 探头初始化中 且初始化配置
        EventBusHelper.post(new SocketProbeEvent(socketHashCode, address));
        // The state moves INITIALIZE, then INITIALIZE_PARAM, then INIT_COMPLETE, with an event
        // posted at each step, all on the calling thread.
        ImageState.probeState = ProbeStateEnum.INITIALIZE;
        EventBusHelper.post(new SocketProbeInitStartEvent(socketHashCode, address));
        // 激活探头
        SocketSender.getInstance().send(address,
                SocketCommandBuilder.create()
                        .setCommand(SocketCommandEnum.H5_43)
                        .setSubCommand(SocketCommandEnum.H5_43_H6_B1)
                        .createResponse((byte) BoolEnum.trueValue()));
        // The calling thread sleeps 50 ms after the activation reply, before the heartbeat and
        // config steps. An interrupt is swallowed, which leaves the thread's interrupt flag
        // cleared.
        try {
            Thread.sleep(50L);
        }
        catch (InterruptedException ignore) {
        }
        // 添加心跳消息
        handler.removeCallbacks(heartbeatTask);
        // Removing first keeps a repeated init from queuing a second heartbeat chain.
        handler.postDelayed(heartbeatTask, 500L);
        // 冻结探头
        ImageState.imageState = ImageStateEnum.FREEZE;
        // 开始初始化参数
        ImageState.probeState = ProbeStateEnum.INITIALIZE_PARAM;
        EventBusHelper.post(new SocketProbeInitParamStartEvent(socketHashCode, address));
        // 同步探头配置
        ImageState.syncConfigSnapshot();
        // 恢复冻结状态
        ImageState.imageState = ImageStateEnum.FREEZE;
        // 更新探头状态
        ImageState.probeState = ProbeStateEnum.INIT_COMPLETE;
        // ProbeParamEvent carries the config as it stands after syncConfigSnapshot, and it is
        // posted before InitDone.
        EventBusHelper.post(new ProbeParamEvent(ImageState.imageConfig));
        EventBusHelper.post(new SocketProbeInitDoneEvent(socketHashCode, address));
    }

    /**
     * 继续初始化, 即重新绘制.
     *
     * @param socketHashCode SocketClient
     * @param address        探头地址
     * @param socketPacket   数据包
     */
    public final void handleProbeResume(int socketHashCode, String address, SocketPacket socketPacket) {
        // Identity is parsed the same way as in handleProbeInit and the shared address is updated.
        // Buffers, state enums and frozen are left untouched. Only the activation reply and the
        // heartbeat restart are repeated.
        byte[] dataArray = socketPacket.getPayload();
        byte probeId = dataArray[0];
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < 4; i++) {
            sb.append((char) dataArray[i]);
        }
        String probeType = sb.toString();
        StringBuilder sb1 = new StringBuilder();
        for (int i = 4; i < dataArray.length; i++) {
            sb1.append((char) dataArray[i]);
        }
        String softVersion = sb1.toString();
        ImageState.probeType = ProbeParams.create(probeId, probeType, softVersion);
        // 探头地址
        ImageState.deviceAddress = address;
        // 激活探头
        SocketSender.getInstance().send(address,
                SocketCommandBuilder.create()
                        .setCommand(SocketCommandEnum.H5_43)
                        .setSubCommand(SocketCommandEnum.H5_43_H6_B1)
                        .createResponse((byte) BoolEnum.trueValue()));
        // 添加心跳消息
        handler.removeCallbacks(heartbeatTask);
        handler.postDelayed(heartbeatTask, 500L);
    }

    /**
     * 处理43命令数据.
     *
     * @param socketHashCode SocketClient
     * @param address        探头地址
     * @param socketPacket   数据包
     */
    public final void handleCommand43(int socketHashCode, String address, SocketPacket socketPacket) {
        // Packets from any address other than the one set by init or resume are dropped, and they
        // do not refresh lastReceiveTime.
        if (!address.equals(ImageState.deviceAddress)) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        if (socketPacket.getSubCommand() == SocketCommandEnum.H5_43_H6_A0.getType()) {
            SdkLogger.info("接收报文-43",
                    String.format(Locale.getDefault(), "地址：%s, 指令：%s %s, 总长度：%d",
                            address, HexUtil.byteToHex(socketPacket.getCommand()),
                            HexUtil.byteToHex(socketPacket.getSubCommand()), socketPacket.getData().length));
            SdkLogger.debug(TAG, "客户端地址：" + address + "，收到冻结解冻数据");
            // Any freeze/defrost packet restarts line assembly.
            pendingLine = -1;
            lineCounter = 0;
            int _subIndex = 0;
            int _subTotal = 1;
            int dataArray = ProtocolUtil.bytesToInt(socketPacket.getPayload(), _subIndex, _subTotal, true);
            // The first payload byte selects the ImageStateEnum, and any state other than DEFROST
            // leaves frozen true.
            ImageStateEnum imageState = ImageStateEnum.valueOf(dataArray);
            // 冻结和解冻采用不同的方式处理图像数据
            frozen = true;
            if (ImageStateEnum.DEFROST.equals(imageState)) {
                frozen = false;
                pendingLine = -1;
                // Starting at -2 × numberLine holds back the first B post until 3 × numberLine
                // lines have arrived. With numberLine 128 it starts at -256, the first post comes
                // after 384 lines, and then one follows every 128 lines.
                lineCounter = -ImageState.probeType.numberLine() * 2;
            }
            // 设置冻结解冻状态
            ImageState.imageState = imageState;
            // 解冻时重置缓存和计数器
            if (AlgorithmCache.cache != null
                    && ImageStateEnum.DEFROST.equals(imageState)) {
                // The algorithm cache and its cursor are reset only on DEFROST, and only when a
                // cache exists.
                AlgorithmCache.cache.clear();
                AlgorithmCache.cacheCursor = 0;
            }
            // 发出事件
            EventBusHelper.post(new SocketFreezeAndDefrostEvent(socketHashCode,
                    address,
                    imageState));
        }
        else if (socketPacket.getSubCommand() == SocketCommandEnum.H5_43_H6_A3.getType()) {
            ImageStateEnum imageState = ImageStateEnum.FREEZE;
            // A heartbeat reply forces the shared state to FREEZE and posts an event only when the
            // state was something else, so heartbeats that arrive in FREEZE post nothing. The
            // frozen field is not changed here.
            if (!imageState.equals(ImageState.imageState)) {
                // 设置冻结解冻状态
                ImageState.imageState = imageState;
                // 发出事件
                EventBusHelper.post(new SocketFreezeAndDefrostEvent(socketHashCode,
                        address,
                        imageState));
                SdkLogger.debug(TAG, "客户端地址：" + address + "，收到心跳数据，当前状态为非冻结，补发冻结指令");
            }
        }
        else if (socketPacket.getSubCommand() == SocketCommandEnum.H5_43_H6_B0.getType()) {
            SdkLogger.info("接收报文-43",
                    String.format(Locale.getDefault(), "地址：%s, 指令：%s %s, 总长度：%d",
                            address, HexUtil.byteToHex(socketPacket.getCommand()),
                            HexUtil.byteToHex(socketPacket.getSubCommand()), socketPacket.getData().length));
            int offset = 0;
            int length = 1;
            // The battery level is the first payload byte, posted in a SocketBatteryEvent.
            int battery = ProtocolUtil.bytesToInt(
                    socketPacket.getPayload(),
                    offset,
                    length,
                    true);
            EventBusHelper.post(new SocketBatteryEvent(socketHashCode,
                    address,
                    battery));
        }
        else {
            // A sub-command other than A0, A3 and B0 (B1 never gets here) is logged and dropped.
            SdkLogger.info("接收报文-43",
                    String.format(Locale.getDefault(), "地址：%s, 指令：%s %s, 总长度：%d",
                            address, HexUtil.byteToHex(socketPacket.getCommand()),
                            HexUtil.byteToHex(socketPacket.getSubCommand()), socketPacket.getData().length));
            SdkLogger.info(TAG,
                    "客户端地址："
                            + address
                            + "，未知指令数据，抛弃："
                            + HexUtil.bytesToHex(socketPacket.getData()));
        }
    }

    /**
     * 处理行数据命令.
     *
     * @param socketHashCode SocketClient
     * @param address        探头地址
     * @param dataArray      数据包
     */
    public final void handleImageData(int socketHashCode, String address, byte[] dataArray) {
        if (!address.equals(ImageState.deviceAddress)) {
            return;
        }
        // While frozen, line frames are dropped before lastReceiveTime is updated.
        if (frozen) {
            // 不处理冻结数据
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        // A B frame throws away partial M data and restarts the M post counter.
        frameBuffer.clear();
        sendCounter = 0;
        // Bytes shorter than one record are ignored. With 1030 bytes after the header and 514-byte
        // records, for example, this gives 2 records.
        int amount = (dataArray.length - ProtocolUtil.HEADER_LENGTH)
                / ImageState.probeType.imgBufferTotalSize();
        for (int i = 0; i < amount; i++) {
            // Record i starts at HEADER_LENGTH + 2 + i × imgBufferTotalSize, and its second byte
            // is the row index, read unsigned in the range 0-255. With 514-byte records, i = 1
            // reads HEADER_LENGTH + 517.
            int lineIndex = dataArray[ProtocolUtil.HEADER_LENGTH
                    + 2
                    + 1
                    + ImageState.probeType.imgBufferTotalSize()
                    * i] & 0xff;
            // Every record counts toward the frame, even one whose row is out of range or fails
            // the native check.
            lineCounter++;
            if (lineIndex >= ImageState.probeType.numberLine()) {
                // An index at or beyond numberLine is only remembered, and nothing is written for
                // it.
                pendingLine = lineIndex;
            }
            else {
                byte[] checkLineByte = new byte[ImageState.probeType.imgBufferTotalSize()];
                System.arraycopy(dataArray,
                        ProtocolUtil.HEADER_LENGTH
                                + 2
                                + ImageState.probeType.imgBufferTotalSize()
                                * i,
                        checkLineByte,
                        0,
                        ImageState.probeType.imgBufferTotalSize());
                // The native checkLineData accepts or rejects the whole record, and nothing is
                // written for a rejected row.
                boolean nativeResult = HDA300SoUtil.getInstance().checkLineData(checkLineByte);
                if (nativeResult) {

                    // The samplingDepth bytes after the record's two leading bytes go to offset
                    // row × samplingDepth. Row 3 at depth 512, for example, lands at 1536.
                    byte[] lineByte = new byte[ImageState.probeType.samplingDepth()];
                    // 跳过前2字节
                    System.arraycopy(checkLineByte, 2, lineByte, 0, lineByte.length);
                    lineBuffer.write(
                            lineByte,
                            0,
                            lineIndex * ImageState.probeType.samplingDepth(),
                            ImageState.probeType.samplingDepth()
                    );
                }
            }
            // 准备循环处理行缓冲区
            if (lineCounter >= ImageState.probeType.numberLine()) {
                lineCounter = 0;
                // The same snapshot is appended to AlgorithmCache when one exists, and then posted
                // as a B ImageDataEvent.
                byte[] array = lineBuffer.toArray();
                // 保存记录设置数据
                if (null != AlgorithmCache.cache) {
                    AlgorithmCache.cache.appendAll(array);
                }
                EventBusHelper.post(new ImageDataEvent(socketHashCode, address, ImageModelEnum.B, array));
            }
        }
    }

    /**
     * M型相关数据.
     */
    public LineBuffer frameBuffer;

    /**
     * 处理M型数据.
     *
     * @param socketHashCode SocketClient
     * @param address        探头地址
     * @param dataArray      数据包
     */
    public final void handleModelData(int socketHashCode, String address, byte[] dataArray) {
        if (!address.equals(ImageState.deviceAddress)) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        // An M frame abandons any partly built B frame. Unlike the B path, frozen is not checked
        // here.
        lineBuffer.reset();
        lineCounter = 0;
        pendingLine = -1;
        int amount = (dataArray.length - ProtocolUtil.HEADER_LENGTH)
                / ImageState.probeType.imgBufferTotalSize();
        for (int i = 0; i < amount; i++) {
            // Samples start at record offset 2, the same place the B path copies from. There is no
            // native check, and each record's samples are appended in arrival order.
            frameBuffer.append(ProtocolUtil.HEADER_LENGTH
                            + 2
                            + 1
                            + 1
                            + ImageState.probeType.imgBufferTotalSize()
                            * i
                    , ImageState.probeType.samplingDepth()
                    , dataArray);
        }
        // sendCounter is static. With threshold 5 it counts 1 to 6, and the sixth call posts
        // frameBuffer and resets the count. A B frame in between starts the count over.
        sendCounter++;
        if (sendCounter > sendThreshold) {
            sendCounter = 0;
            EventBusHelper.post(new ImageDataEvent(socketHashCode,
                    address,
                    ImageModelEnum.M,
                    frameBuffer.toArray()));
        }
    }

    /**
     * 处理F1命令, 仅更新接收时间.
     *
     * @param socketHashCode SocketClient
     * @param address        探头地址
     * @param socketPacket   数据包
     */
    public final void handleF1Command(int socketHashCode, String address, SocketPacket socketPacket) {
        if (!address.equals(ImageState.deviceAddress)) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
    }
}
