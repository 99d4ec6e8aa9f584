/*
 * Keeps a FIFO pool of 128-byte chunks capped at poolSize. filterChunks adds the chunks of
 * incoming data that are not mostly 0xFF, and always returns the pool flattened into a
 * poolSize*128 byte array. When the size changes, setMaxSize rebuilds the pool with zeroed chunks,
 * and for about one second afterwards filterChunks adds nothing.
 */
package com.mimero.smartuskit;

import java.util.ArrayList;

public final class PacketPool
{
	// Fields
	private static PacketPool instance = new PacketPool();
	private int slotSize = 8;
	private int slotsPerBlock = 4;
	private int poolSize = 2000;
	private int maxSize = 4000;
	private ArrayList<byte[]> pool = new ArrayList<byte[]>();
	private boolean refilling = false;
	// Methods
	public static PacketPool getInstance()
	{ return instance; }
	public final void setMaxSize(int v)
	{
		int old = poolSize;
        maxSize = v;
		// Slot count = (maxSize / 8) * 4; for example, 4000 gives 2000, equal to the starting
		// poolSize, so nothing is rebuilt.
		int calc = (maxSize / slotSize) * slotsPerBlock;
        if (old == calc)
		{
			return;
        }
		// Set before the rebuild so filterChunks stops adding while the pool is replaced; the
		// thread below clears it after one second.
		refilling = true;
		synchronized (pool)
		{
			pool.clear();
			poolSize = (maxSize / slotSize) * slotsPerBlock;
			for (int n = 0; n < poolSize; n++)
            {
				byte[] b = new byte[128];
				pool.add(b);
            }
        }
		(new Thread()
		{
			@Override
			public final void run()
			{
				super.run();
				try
				{
					Thread.sleep(1000L);
				}
				catch (Exception error)
				{
					error.printStackTrace();
                }
				PacketPool.clearRefilling(PacketPool.this);
            }
        }).start();
    }
	public static boolean clearRefilling(PacketPool pool)
	{ pool.refilling = false; return false; }
	public final byte[] filterChunks(byte[] data)
	{
		byte[] output;
		if (!refilling)
		{
			// Only whole 512-byte sectors count, each split into four 128-byte chunks; trailing
			// bytes are ignored.
			int sectors = data.length / (512);
			int count = sectors * 4;
			boolean firstAll = false;
			byte ff;
			ff = (byte)0xFF;
			for (int n = 0; n < count; n++)
			{
				int bad = 0;
				boolean good = true;
				for (int i = 0; i < (128); i++)
				{
					if (data[(n * (128)) + i] == ff)
					{
						bad += 1;
						// A chunk is dropped once 120 of its 128 bytes are 0xFF.
						if (bad >= (120))
						{
							good = false;
							break;
                        }
                    }
                }
				if (good)
                {
					int offset = (n * (128));
					byte[] tmp;
					synchronized (pool)
                    {
						tmp = new byte[128];
						System.arraycopy(data, offset, tmp, 0, 128);
						pool.add(tmp);
						if (pool.size() > poolSize)
							pool.remove(0);
                    }
					// The first good chunk of each call is added four more times, five copies in
					// total.
					if (!firstAll)
                    {
						firstAll = true;
                        synchronized (pool)
						{
                            for (int i = 0; i < 4; i++)
                            {
                                tmp = new byte[128];
								System.arraycopy(data, offset, tmp, 0, 128);
								pool.add(tmp);
								if (pool.size() > poolSize)
									pool.remove(0);
                            }
                        }
                    }
                }
            }
        }
        synchronized (pool)
		{
			// Unfilled slots stay zero when the pool holds fewer than poolSize chunks.
			byte[] out = new byte[poolSize * (128)];
            for (int i = 0; i < pool.size(); i++)
            {
                byte[] b = pool.get(i);
                System.arraycopy(b, 0, out, (i * (128)), (128));
            }
            output = out;
            return output;
        }
    }
}
