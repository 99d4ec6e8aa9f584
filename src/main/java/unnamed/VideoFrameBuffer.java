/*
 * Bounded, synchronized list of byte-array frames. Appends go to the end, and when they would
 * overflow capacity the oldest frames are shifted out first; readers get frames by index or the
 * newest one.
 */
package unnamed;

public class VideoFrameBuffer {

    public transient byte[][] frames;
    public int capacity;
    public int count;

    public VideoFrameBuffer(int capacity) {
        this.capacity = capacity;
        this.count = 0;
        frames = new byte[capacity][];
    }

    public synchronized void clear(){
        // Only the count resets; the array slots keep their old frames until new appends overwrite
        // them.
        count=0;
    }

    // 获取下标frame，不合法的下标返回null
    public  synchronized byte[] getFrame(int index) {
        if(index < 0 || index >= count) return null;
        return frames[index];
    }

    // 返回最后一个frame，不移除；为空时返回null
    public synchronized byte[] getLast() {
        if(count <= 0) return null;
        return frames[count - 1];
    }

    // 添加frame, 如果添加后超过容量，将丢弃最早的元素
    public synchronized void appendRange(int offset, int len, byte[]... frames) {
        // Example: capacity 10, count 8, len 4 gives 8 > 6, so the newest 6 frames (indices 2 to
        // 7) move to 0 to 5 and count becomes 6. The 4 new frames then fill 6 to 9.
        if(count > (capacity - len)) {
            System.arraycopy(this.frames, count - (capacity - len), this.frames, 0, capacity - len);
            count = capacity - len;
            SdkLogger.debug("TAG","旋转后视频数组大小："+count);
        }
        System.arraycopy(frames, offset, this.frames, count, len);
        count += len;
        SdkLogger.debug("TAG","视频数组大小："+count);
    }

    public synchronized void appendAll(byte[]... frames) {
        appendRange(0, frames.length, frames);
    }

    public synchronized int getCapacity() {
        return capacity;
    }

    public synchronized boolean isEmpty() {
        return count == 0;
    }

    public synchronized int getSize() {
        return Math.min(count, capacity);
    }
}
