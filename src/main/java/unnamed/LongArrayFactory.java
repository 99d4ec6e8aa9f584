/*
 * Builds a long[] of the requested length from a ByteReader, reading a tag before each element.
 */
package unnamed;

public class LongArrayFactory extends ArrayFactory {

	public static volatile LongArrayFactory instance;

	/**
	 * 懒汉单例
	 */
	public static LongArrayFactory getInstance() {

		if (instance == null) {
			synchronized (LongArrayFactory.class) {
				if (instance == null) {
					instance = new LongArrayFactory();
				}
			}
		}
		return instance;
	}

	private LongArrayFactory() {

	}

	@Override
	public Object decodeArray(ByteReader in, int size) {
		long[] array = new long[size];
		for (int i = 0; i < size; i++) {
			// A negative tag skips the readLong call, so that slot stays at 0L.
			if ((in.readTag()) < 0) {
				continue;
			}
			array[i] = in.readLong();
		}

		return array;
	}

}
