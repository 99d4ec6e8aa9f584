package com.solmetix.watermark.entity;

/**
 * A file that the platform keeps under a name (myBaseFileInfo/getByFileName): where it is fetched.
 */
public class FileDataBean {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
