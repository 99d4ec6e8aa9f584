/*
 * Stand-in for the TV share library's NIO device (not served): a channel that the selector thread
 * registers, with the operations it wants and the handling of those that are ready; each device
 * of the library says what it does with them.
 */
package com.tmalltv.tv.lib.ali_tvsharelib.all.nioasynsock;

import java.nio.channels.SelectableChannel;

public abstract class NioDev {

    public abstract SelectableChannel getChannel();

    /** The operations to select for now; 0 for none. */
    public abstract int getInterestOps();

    /** Operations that are ready without a select, such as buffered input; 0 for none. */
    public abstract int pendingReadyOps();

    /** Handles the ready operations and answers the operations to select for next. */
    public abstract int handleReadyOps(int readyOps, boolean refreshRegister);

    public abstract void closeChannel();
}
