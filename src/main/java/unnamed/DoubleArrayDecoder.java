/*
 * ArrayFactory that turns the next cnt doubles from a ByteReader into a double[], shared through
 * one lazily created instance.
 */
package unnamed;

public class DoubleArrayDecoder extends ArrayFactory {
    @Override
    public  Object decodeArray(ByteReader byteReader, int cnt) {
        double[] array;
        array = new double[cnt];

        int i = 0;
        // Reads in order, one readDouble per slot; cnt 0 returns an empty array without reading.
        while (i < cnt) {
            array[i] = byteReader.readDouble();
            i++;
        }
        return array;
    }
    
    public static volatile DoubleArrayDecoder instance;
    public static DoubleArrayDecoder getInstance(){
        // Double-checked locking; the volatile field makes the built instance visible to other
        // threads before they skip the lock.
        if (instance == null) {
            synchronized (DoubleArrayDecoder.class) {
                if (instance == null) {
                    instance = new DoubleArrayDecoder();
                }
            }
        }
        return instance;
    }
    
    private DoubleArrayDecoder() {
    }
}
