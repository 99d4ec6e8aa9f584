/*
 * Callback interface taking a long and a string for each log write.
 */
package sdp;

public abstract interface LogWriter {
    public abstract void writeLog(long p0, String p1);
}
