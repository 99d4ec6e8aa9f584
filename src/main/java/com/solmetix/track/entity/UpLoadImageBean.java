/*
 * Holds a list of file records, each with a name, an int size, an id and a url, alongside a
 * separate total count.
 */
package com.solmetix.track.entity;

import java.util.List;

public class UpLoadImageBean {

    /**
     * Set independently of rows and never checked against rows.size(), so the two can differ.
     */
    private int total;
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {

        private String fileName;
        /**
         * Being an int, it cannot hold values above Integer.MAX_VALUE.
         */
        private int fileSize;
        private String id;
        private String url;

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
