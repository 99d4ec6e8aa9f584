/*
 * Parcelable data holder for one file record: id, name, size, URL and local path, each with a
 * getter and setter. The Parcel constructor and writeToParcel use the same field order (id,
 * fileName, fileSize, url, path), and CREATOR calls that constructor, so instances survive passing
 * through a Parcel.
 */
package com.solmetix.common.enty;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfor implements Parcelable {
    private String id;
    private String fileName;
    private int fileSize;
    private String url;
    private String path;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
     * needs the same change in both places, or values shift into the wrong fields.
     */
    public FileInfor(Parcel in) {
        id = in.readString();
        fileName = in.readString();
        fileSize = in.readInt();
        url = in.readString();
        path = in.readString();
    }

    public FileInfor() {

    }

    /**
     * Sets only the URL; every other field keeps its default of null or zero.
     */
    public FileInfor(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Creator<FileInfor> CREATOR = new Creator<FileInfor>() {
        @Override
        public FileInfor createFromParcel(Parcel in) {
            return new FileInfor(in);
        }

        @Override
        public FileInfor[] newArray(int size) {
            return new FileInfor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeInt(fileSize);
        dest.writeString(url);
        dest.writeString(path);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
