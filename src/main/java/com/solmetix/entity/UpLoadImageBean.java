/*
 * Wraps a list of RowsDTO entries and a separate total count. Each entry holds a file name, an
 * integer size, an id and a url.
 */
package com.solmetix.entity;

import java.util.List;

public class UpLoadImageBean {

    private List<RowsDTO> rows;
    /**
     * total is kept apart from rows and is never computed from rows.size(), so the two can differ.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }


    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * A static nested class, so entries can be created without an outer UpLoadImageBean instance.
     */
    public static class RowsDTO {

        private String fileName;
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
