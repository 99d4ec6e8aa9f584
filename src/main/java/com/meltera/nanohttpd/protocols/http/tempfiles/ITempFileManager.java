package com.meltera.nanohttpd.protocols.http.tempfiles;

/**
 * Defines the strategy for handling temporary files.
 *
 */
public interface ITempFileManager {
    /**
     * Removes the temporary files this manager has handed out.
     */
    public void clear();

    public ITempFile createTempFile(String filename_hint) throws Exception;
}
