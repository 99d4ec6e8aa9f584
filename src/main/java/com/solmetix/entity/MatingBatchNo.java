/*
 * Holds one batch row, carries it between Android components in a Parcel, and builds a short
 * display title from it. writeToParcel and the Parcel constructor share one field sequence that
 * differs from the declaration order, with writedate traveling seventh, so both must change
 * together. getItemTitle combines writedate, fsegmentname, ffeedername and funit. The getters and
 * setters store values with no checks.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatingBatchNo implements Parcelable {
    private String fbatchno;
    private String writedate;
    private String fareaname;
    private String ffieldname;
    private String fsegmentname;
    private String funit;
    private String ffeedername;
    private String fpigtype;
    private String batchInfo;
    private String fsegmentID;

    public static final Creator<MatingBatchNo> CREATOR = new Creator<MatingBatchNo>() {
        @Override
        public MatingBatchNo createFromParcel(Parcel source) {
            return new MatingBatchNo(source);
        }

        @Override
        public MatingBatchNo[] newArray(int size) {
            return new MatingBatchNo[size];
        }
    };

    /**
     * This is the only declared constructor, so Java provides no no-argument one. Reads must
     * follow the write order: fbatchno, fareaname, ffieldname, fsegmentname, funit, ffeedername,
     * writedate, fpigtype, batchInfo, fsegmentID.
     */
    public MatingBatchNo(Parcel in) {
        this.fbatchno = in.readString();
        this.fareaname = in.readString();
        this.ffieldname = in.readString();
        this.fsegmentname = in.readString();
        this.funit = in.readString();
        this.ffeedername = in.readString();
        this.writedate = in.readString();
        this.fpigtype = in.readString();
        this.batchInfo = in.readString();
        this.fsegmentID = in.readString();
    }

    /**
     * Builds a pipe-separated label. If writedate is laid out as yyyy-MM-dd followed by more
     * characters, characters 5 to 9 give MM-dd, which becomes MM/dd. A null writedate, or one of
     * 10 characters or fewer, adds no prefix, so the title starts with a pipe. Null names are
     * concatenated as the text null, so segment A, feeder null and unit B yield |A|null|B.
     */
    public String getItemTitle() {
        String title = "";
        if (this.writedate != null && this.writedate.length() > 10) {
            title = this.writedate.substring(5, 10).replace("-", "/");
        }

        title += "|" + this.fsegmentname + "|" + this.ffeedername + "|" + this.funit;
        return title;
    }

    /**
     * Returns 0 because only Strings are written and no file descriptor is involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Any null String is written so that readString later returns null again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fbatchno);
        dest.writeString(this.fareaname);
        dest.writeString(this.ffieldname);
        dest.writeString(this.fsegmentname);
        dest.writeString(this.funit);
        dest.writeString(this.ffeedername);
        dest.writeString(this.writedate);
        dest.writeString(this.fpigtype);
        dest.writeString(this.batchInfo);
        dest.writeString(this.fsegmentID);
    }

    public String getBatchInfo() {
        return batchInfo;
    }

    public String getFareaname() {
        return fareaname;
    }

    public String getFbatchno() {
        return fbatchno;
    }

    public String getFfeedername() {
        return ffeedername;
    }

    public String getFfieldname() {
        return ffieldname;
    }

    public String getFpigtype() {
        return fpigtype;
    }

    public String getFsegmentID() {
        return fsegmentID;
    }

    public String getFsegmentname() {
        return fsegmentname;
    }

    public String getFunit() {
        return funit;
    }

    public String getWritedate() {
        return writedate;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setFareaname(String fareaname) {
        this.fareaname = fareaname;
    }

    public void setFbatchno(String fbatchno) {
        this.fbatchno = fbatchno;
    }

    public void setFfeedername(String ffeedername) {
        this.ffeedername = ffeedername;
    }

    public void setFfieldname(String ffieldname) {
        this.ffieldname = ffieldname;
    }

    public void setFpigtype(String fpigtype) {
        this.fpigtype = fpigtype;
    }

    public void setFsegmentID(String fsegmentID) {
        this.fsegmentID = fsegmentID;
    }

    public void setFsegmentname(String fsegmentname) {
        this.fsegmentname = fsegmentname;
    }

    public void setFunit(String funit) {
        this.funit = funit;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }
}
