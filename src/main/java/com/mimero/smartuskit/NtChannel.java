/*
 * Defines a channel named "NT" whose isReady is always false and whose start and stop do nothing,
 * plus the NtListener callbacks its host provides.
 */
package com.mimero.smartuskit;

/**
 * NT Channel
 */
public class NtChannel extends BaseChannel {
    public interface NtListener {
        void writeData(byte[] msgBuf);

        void writeFrame(byte[] imgBuf);

        byte[] readBlock(int size);

        void setEnabled(boolean enabled);
    }

    public NtChannel(ChannelHost host) {
        super(host);
        // The cast throws ClassCastException unless the host implements NtListener.
        this.listener = (NtListener) host;
    }

    public NtListener listener;

    @Override
    public final String getName() {
        return "NT";
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public synchronized void start() {
    }

    @Override
    public synchronized void stop() {
    }

}
