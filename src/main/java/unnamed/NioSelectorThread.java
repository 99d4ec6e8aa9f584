/*
 * Runs one background thread that owns a java.nio Selector and drives a set of NioDev objects.
 * Each pass closes devices queued in pendingDevices, registers each active device whose interest
 * ops are nonzero, waits up to two seconds in select, then hands ready ops to the devices, whose
 * returned interest ops are registered again. The two device sets are shared with other threads
 * under lock, while the loop works on array copies so no lock is held during I/O. One static
 * instance is managed through createInstance, getInstance and destroyInstance.
 */
package unnamed;

import com.tmalltv.tv.lib.ali_tvsharelib.all.nioasynsock.NioDev;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.tmalltv.tv.lib.ali_tvsharelib.all.utils.ThreadTracker;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NioSelectorThread extends Thread {
    /**
     * Guards both device sets; every read or change of them in this class happens inside
     * synchronized(lock).
     */
    public final Object lock;
    public Selector selector;
    public HashSet<NioDev> activeDevices;
    // devices waiting to be closed on the selector thread
    public HashSet<NioDev> pendingDevices;
    /**
     * Snapshot captured by run on the selector thread and cleared when the loop exits;
     * registerDevice asserts against it.
     */
    public ThreadTracker.Snapshot netContext;
    public static NioSelectorThread instance;

    private NioSelectorThread() {
        this.lock = new Object();
        this.activeDevices = new HashSet();
        this.pendingDevices = new HashSet();
        LogEx.info(this.getTag(), "hit");
        // The thread starts from the constructor, so selector stays null until run has opened it;
        // wakeupSelector checks for that.
        this.start();
    }

    public static void createInstance() {
        Preconditions3.check("duplicate createInst", instance == null);
        instance = new NioSelectorThread();
    }

    public static void destroyInstance() {
        if (instance != null) {
            NioSelectorThread inst = instance;
            // The field is cleared before shutdown, so getInstance fails its check from here on
            // and a new createInstance is allowed.
            instance = null;
            inst.shutdown();
        }

    }

    public static NioSelectorThread getInstance() {
        Preconditions3.check("createInst not called", instance != null);
        return instance;
    }

    public void registerDevice(NioDev dev) {
        // Requires that netContext is unset or does not match, and that the device is new: add
        // returns false for a duplicate and the assertion trips.
        Preconditions3.assertTrue(this.netContext == null || !this.netContext.matches());
        Preconditions3.assertTrue(dev != null);
        synchronized(this.lock) {
            Preconditions3.assertTrue(this.activeDevices.add(dev));
            Preconditions3.assertTrue(!this.pendingDevices.contains(dev));
        }
    }

    @Override
    public void run() {
        LogEx.info(this.getTag(), "nio thread start");
        this.netContext = ThreadTracker.capture();

        try {
            this.selector = Selector.open();

            // Interrupting the thread, as shutdown does, ends the loop; Selector also returns
            // early from select when its thread is interrupted.
            while(!this.isInterrupted()) {
                this.closePendingDevices();
                this.registerAllDevices();
                this.selectOnce();
                this.processActiveDevices();
            }

            this.closePendingDevices();
            this.selector.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            // Non-I/O failures are rethrown only when Preconditions3.isDebug() is true; otherwise
            // the loop has already stopped and only a log line remains.
            if (Preconditions3.isDebug()) {
                throw new RuntimeException(e);
            }

            LogEx.error(this.getTag(), "Exception: " + e.toString());
        }

        this.netContext = null;
        LogEx.info(this.getTag(), "nio thread exit");
    }

    public final void processActiveDevices() {
        NioDev[] devices = this.snapshotActiveDevices();
        int count = devices.length;

        for(int index = 0; index < count; ++index) {
            NioDev dev = devices[index];
            int flags = dev.pendingReadyOps();
            // Devices reporting zero are skipped; others are handled with refreshRegister true,
            // unlike selected keys in selectOnce.
            if (flags != 0) {
                this.updateInterestOps(dev, flags, true);
            }
        }

    }

    public final void refreshInterestOps(NioDev dev) {
        int flags = dev.getInterestOps();
        if (flags != 0) {
            this.registerChannel(dev, flags);
        }

    }

    public final void shutdown() {
        synchronized(this.lock) {
            Iterator iterator;
            NioDev item;
            if (!this.activeDevices.isEmpty()) {
                iterator = this.activeDevices.iterator();

                while(iterator.hasNext()) {
                    item = (NioDev)iterator.next();
                    LogEx.error(this.getTag(), "unclosed item: " + item.toString());
                }

                Preconditions3.check(this.activeDevices.size() + " NioDev is not closed", false);
            }

            LogEx.warn(this.getTag(), "remain to-close dev count: " + this.pendingDevices.size());
        }

        LogEx.info(this.getTag(), "hit");
        this.interrupt();
    }

    public final String getTag() {
        return LogEx.tag(this);
    }

    public final void updateInterestOps(NioDev dev, int ready, boolean refreshRegister) {
        Preconditions3.assertTrue(dev != null);
        Preconditions3.assertTrue(ready != 0);
        int flags = dev.handleReadyOps(ready, refreshRegister);
        // If the channel is closed by now, registering would throw ClosedChannelException, so
        // re-registration is skipped.
        if (!dev.getChannel().isOpen()) {
            if (DebugFlags.isEnabled()) {
                LogEx.warn(this.getTag(), "nio channel is closed, dev: " + dev);
            }

        } else {
            this.registerChannel(dev, flags);
        }
    }

    public final void registerAllDevices() {
        NioDev[] devices = this.snapshotActiveDevices();
        int count = devices.length;

        for(int index = 0; index < count; ++index) {
            NioDev dev = devices[index];
            this.refreshInterestOps(dev);
        }

    }

    public final void registerChannel(NioDev dev, int interestFlags) {
        // Accepted values are 0 and the SelectionKey constants OP_READ (1), OP_WRITE (4),
        // OP_READ|OP_WRITE (5), OP_CONNECT (8) and OP_ACCEPT (16); anything else fails the check.
        if (interestFlags != 0 && interestFlags != 1) {
            if (interestFlags != 4 && interestFlags != 5) {
                if (interestFlags != 8 && interestFlags != 16) {
                    Preconditions3.check("invalid interest ops: " + interestFlags, false);
                }
            }
        }

        try {
            // For a channel already registered with this selector, register updates the existing
            // key's interest set and attachment instead of adding a second key.
            dev.getChannel().register(this.selector, interestFlags, dev);
        } catch (IOException e) {
            LogEx.error(this.getTag(), "failed to register nio channel with interest ops " + interestFlags + ", ex: " + e.toString());
        }

    }

    public final void selectOnce() {
        // The cap bounds the wait, so devices registered since the last pass are picked up within
        // about two seconds even without wakeupSelector.
        long timeout = 2000L;

        try {
            this.selector.select(timeout);
        } catch (IOException e) {
            LogEx.error(this.getTag(), "nio select failed: " + e.toString());
        }

        Set selectedKeys = this.selector.selectedKeys();
        if (selectedKeys != null && selectedKeys.size() > 0) {
            Iterator iter = selectedKeys.iterator();

            while(iter.hasNext()) {
                SelectionKey key = (SelectionKey)iter.next();
                // Removed by hand because Selector never clears its selected-key set; a stale key
                // would be handled again on the next pass.
                iter.remove();
                this.updateInterestOps((NioDev)key.attachment(), key.readyOps(), false);
            }

        }
    }

    public final void closePendingDevices() {
        NioDev[] devices = this.drainDevices(true);
        int count = devices.length;

        for(int index = 0; index < count; ++index) {
            NioDev dev = devices[index];
            dev.closeChannel();
        }

    }

    public final NioDev[] drainDevices(boolean clear) {
        synchronized(this.lock) {
            NioDev[] arr = new NioDev[this.pendingDevices.size()];
            this.pendingDevices.toArray(arr);
            if (clear) {
                this.pendingDevices.clear();
            }

            return arr;
        }
    }

    public void wakeupSelector() {
        if (this.selector != null) {
            try {
                this.selector.wakeup();
            } catch (Exception e) {
                LogEx.error(this.getTag(), "Exception: " + e.toString());
            }
        }

    }

    public final NioDev[] snapshotActiveDevices() {
        synchronized(this.lock) {
            NioDev[] arr = new NioDev[this.activeDevices.size()];
            this.activeDevices.toArray(arr);
            return arr;
        }
    }
}
