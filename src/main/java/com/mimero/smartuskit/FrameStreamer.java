/*
 * Carries bytes between a socket and a listener. start schedules tick every 50 ms; tick retries
 * connect every 20 ticks while unconnected and, once onConnected has set connected, sends each
 * block the listener returns from readBlock. onReceive copies incoming bytes onto a WriterThread
 * queue. That thread appends them to the shared FrameBuffer, realigns on its sync header, cuts
 * 525-byte chunks and hands each finished frame to onFrame, which forwards parts of it to the
 * listener. setFrameBuffer must be called first, because received bytes are dropped while
 * frameBuffer is null.
 */
package com.mimero.smartuskit;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

// Frame streamer class- Handles stream buffers from socket to frames
public final class FrameStreamer extends NtChannel implements FrameBuffer.FrameListener
{
	// Static Fields
	public static String hostAddress;

	// Private Fields
	private Timer timer;
	private int tick;
	/**
	 * Guards creating and shutting down the writer thread in onConnected and stopStreaming.
	 */
	private Object lock = new Object();
	private WriterThread writer = null;

	// Methods
	// The probe's address in its own Wi-Fi network; the setting smartkit.host points elsewhere.
	static { hostAddress = System.getProperty("smartkit.host", "192.168.1.1"); }
	public FrameStreamer(Link link)      // link 초기화
	{ super(link); }
	public final synchronized void setFrameBuffer(FrameBuffer buffer)    // frame buffer 설정자 여기서 framebuffer 설정
	{ frameBuffer = buffer; buffer.listener = this; } // frame buffer listener 등록

	// FrameStreamer Start Point
	@Override
	public final synchronized void start()
	{
		Timer tmr;
		// Cancelling any earlier timer and dropping the connection first lets start be called
		// again as a restart.
		if ((tmr = this.timer) != null)
		{
			tmr.cancel();
			this.timer = null;
			tick = 0;
		}
		disconnect();
		tmr = new Timer();
		tmr.schedule(new TimerTask()
		{
			@Override
			public final void run()
			{ FrameStreamer.this.tick(); }
		}, 0L, 50);
		this.timer = tmr;
		running = true;
	}

	// Finish Stream
	@Override
	public final synchronized void stop()
	{
		running = false;
		Timer tmr = this.timer;
		if (tmr != null)
			tmr.cancel();
		this.timer = null;
		WriterThread writer = this.writer;
		if (writer != null)
			writer.shutdown();
		this.writer = null;
		disconnect();
	}

	public boolean connected;
	public SocketConnection connection;  // Connection : SocketConnection to connect
	public boolean running;
	public FrameBuffer frameBuffer;
	@Override
	public final synchronized void tick()
	{
		if (!running)
			return;
		tick += 1;
		if (!isReady())  //isReady 함수에서 connected이면 true 나옴 
		{
			if ((tick % 20) == 0)
				connect();
			return;
		}
		NtListener itf = listener;
		if (itf != null)
		{
			byte[] block = itf.readBlock(tick);
			if (block != null)
			{
				SocketConnection cnx = connection;
				if (cnx != null)
					cnx.write(block);
			}
		}
	}
	@Override
	public final synchronized void connect()    // creates the SocketConnection if needed and connects to hostAddress
	{
		if (connection == null) { connection = new SocketConnection(this); }

		// Reuses the existing SocketConnection across retries and only calls connect on it while
		// it reports not connected.
		if (!connection.isConnected()) { connection.connect(hostAddress, 52001, 1000); }
	}
	@Override
	public final synchronized void disconnect()
	{
		SocketConnection cnx = this.connection;
		if (cnx != null)
		{
			cnx.disconnect();
			this.connection = null;
		}
	}
	@Override
	public final synchronized void stopStreaming()
	{
		if (connected)
		{
			connected = false;
			NtListener itf = listener;
			if (itf != null)
				itf.setEnabled(false);
			WriterThread writer;
			synchronized (lock)
			{
				writer = this.writer;
				if (writer != null)
				{
					writer.shutdown();
					this.writer = null;
				}
			}
		}
	}
	public final synchronized void setHostAddress(String addr)
	{ hostAddress = addr; }
	@Override
	public final synchronized void onConnected(SocketConnection conn)
	{
		if (conn == null)
			return;
		// A repeated connect callback returns here, so the listener is enabled and the writer
		// started only once until stopStreaming clears connected.
		if (connected)
			return;
		connected = true;
		NtListener itf = listener;
		if (itf != null)
			itf.setEnabled(true);
		WriterThread writer;
		synchronized (lock)
		{
			if ((writer = this.writer) == null)
			{
				writer = new WriterThread();
				this.writer = writer;
				writer.setPriority(5);
				this.writer.start();
			}
		}
		conn.setTimeout(5000);
	}
	@Override
	public final synchronized void onReceive(SocketConnection conn, byte[] buffer, int length)
	{
		if (conn == null || buffer == null)
			return;
		else if (connection == null)
			return;
		else
		{
			if (frameBuffer != null && length > 0)
			{
				byte[] data;
				// Copies exactly length bytes, so the queued array does not share the caller's
				// buffer.
				data = new byte[length];
				System.arraycopy(buffer, 0, data, 0, length);
				if (writer != null) writer.enqueue(data);
			}
			conn.setTimeout(5000);
			return;
		}
	}
	@Override
	public final synchronized void onFrame(byte[] buffer)
	{
		if (buffer.length < 525)
			return;
		// When byte 8 is 0xFF, the 512 bytes at offsets 12 through 523 are passed to writeFrame.
		if ((buffer[8] & 0xFF) == 0xFF)
		{
			byte[] frame;
			frame = new byte[512];
			System.arraycopy(buffer, 12, frame, 0, 512);
			NtListener itf = listener;
			if (itf != null)
				itf.writeFrame(frame);
		}
		// Frames of at least two chunks (2 x 525 = 1050 bytes) are also passed whole to writeData.
		if (buffer.length >= 1050)
		{
			NtListener itf = listener;
			if (itf != null)
				itf.writeData(buffer);
		}
	}
	@Override
	public final synchronized boolean isReady()
	{ return connected; }
	public final class WriterThread extends Thread
	{
		// Fields
		public ArrayList<byte[]> queue = new ArrayList<byte[]>();
		public int queuedBytes = 0;
		private boolean finished = false;

		// Methods
		public final void enqueue(byte[] data)
		{
			boolean delay = false;
			synchronized (queue)
			{
				queue.add(data);
				queuedBytes += data.length;
				// Above 84000 queued bytes the caller sleeps 10 ms outside the queue lock, slowing
				// the producer while the writer drains the queue.
				if (queuedBytes > 84000)
					delay = true;
			}
			if (delay)
			{
				try { Thread.sleep(10L); }
				catch (Exception error)
				{ error.printStackTrace(); }
			}
		}
		@Override
		public final void run()
		{
			super.run();
			while (!finished)
			{
				// Drains the queue in FIFO order, taking the head under the lock and processing it
				// without holding the lock.
				while (queue.size() > 0)
				{
					byte[] data = null;
					synchronized (queue)
					{
						if (queue.size() > 0)
						{
							data = queue.get(0);
							queue.remove(0);
							queuedBytes -= data.length;
						}
					}
					if (data != null)
					{
						FrameBuffer buffer = frameBuffer;
						int offset = 0;
						while (offset < data.length)
						{
							// Copies no more than the free space left in the 672000-byte buffer,
							// so a large array is appended in several passes.
							int count = Math.min(data.length - offset, buffer.buffer.length - buffer.bufferLength);
							System.arraycopy(data, offset, buffer.buffer, buffer.bufferLength, count);
							offset += count;
							buffer.bufferLength += count;
							buffer.alignToSync();
							// More than 525 bytes must remain, so exactly one chunk's worth waits
							// for more data; the inner for loop runs once per chunk because of its
							// break.
							while (buffer.bufferLength > 525)
							{
								for (;;)
								{
									// When alignToSync has found a header, the buffer starts with
									// it and byte 8 is the first byte after it. A 0xFF there
									// starts a new frame, so the chunks gathered so far are
									// emitted first. Example: chunks A (0xFF), B, C, then D (0xFF)
									// give onFrame a 1575-byte frame made of A, B and C.
									if ((buffer.buffer[8] & 0xFF) == 0xFF)
									{
										if (buffer.frameLength > 0)
										{
											byte[] frame = new byte[buffer.frameLength];
											System.arraycopy(buffer.frames, 0, frame, 0, buffer.frameLength);
											FrameBuffer.FrameListener listener = buffer.listener;
											if (listener != null) { listener.onFrame(frame); }
										}
										buffer.frameLength = 0;
									}
									// If another chunk would overflow the frames array, the
									// partial frame is discarded and collection restarts at zero.
									if (buffer.frameLength + 525 > buffer.frames.length)
										buffer.frameLength = 0;
									System.arraycopy(buffer.buffer, 0, buffer.frames, buffer.frameLength, 525);
									buffer.frameLength += 525;
									buffer.bufferLength -= 525;
									if (buffer.bufferLength > 0)
									{
										for (int n = 0; n < buffer.bufferLength; n++)
											buffer.buffer[n] = buffer.buffer[n + 525];
									}
									buffer.alignToSync();
									break;
								}
							}
						}
					}
				}
				// The 5 ms pause between drains also ends the loop when shutdown interrupts the
				// sleep.
				try { Thread.sleep(5L); }
				catch (InterruptedException exception)
				{ finished = true; }
				catch (Exception error)
				{ error.printStackTrace(); }
			}
		}
		public final void shutdown()
		{
			synchronized (queue)
			{
				queue.clear();
			}
			finished = true;
			interrupt();
		}
	}
}
