/*
 * Models a table-shaped result: a total and a row string at the top, then a list of Rowdata rows.
 * Each row holds a cell name, completion counts, a check flag and a list of Celldata cells with
 * per-animal values. All three levels are Parcelable and nest: rows go out through writeTypedList,
 * each row writes its own cells the same way, and the Parcel constructors rebuild both lists
 * through the inner CREATORs. Several getters turn null strings into "" so callers can show them
 * without null checks.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentShowBean implements Parcelable {

    /**
     * No-arg constructor so an instance can start empty and be filled through setters.
     */
    public DocumentShowBean() {
    }

    private int total;
    private String row;
    /**
     * Gson reads the JSON key "row-data" into this field, since a hyphen cannot appear in a Java
     * field name; "cell-name" and "cell-data" below work the same way.
     */
    @SerializedName("row-data")
    private List<Rowdata> rowdata;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public List<Rowdata> getRowdata() {
        return rowdata;
    }

    public void setRowdata(List<Rowdata> rowdata) {
        this.rowdata = rowdata;
    }

    /**
     * One table row; its cells are parcelled and rebuilt through Celldata.CREATOR.
     */
    public static class Rowdata  implements Parcelable {

        /**
         * Public and starts as true, so a row counts as checked until setCheck(false) is called.
         */
        public  boolean isCheck = true;//选取后的选框点击

        public String incomplete;// 未完成数
        public String complete;//已完成数
        @SerializedName("cell-name")
        private String cellname;
        @SerializedName("cell-data")
        private List<Celldata> celldata;

        /**
         * Reads in the order writeToParcel writes: check byte, cell name, cell list, then
         * incomplete and complete. The byte becomes a boolean by comparing with 0, so 1 reads as
         * true and 0 as false.
         */
        public Rowdata(Parcel in) {
            isCheck = in.readByte() != 0;
            cellname = in.readString();
            // A null cell list written by writeTypedList comes back as null here, not as an empty
            // list.
            celldata = in.createTypedArrayList(Celldata.CREATOR);
            incomplete = in.readString();
            complete = in.readString();
        }

        public static final Creator<Rowdata> CREATOR = new Creator<Rowdata>() {
            @Override
            public Rowdata createFromParcel(Parcel in) {
                return new Rowdata(in);
            }

            @Override
            public Rowdata[] newArray(int size) {
                return new Rowdata[size];
            }
        };

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getCellname() {
            return cellname;
        }

        public void setCellname(String cellname) {
            this.cellname = cellname;
        }

        public List<Celldata> getCelldata() {
            return celldata;
        }

        public void setCelldata(List<Celldata> celldata) {
            this.celldata = celldata;
        }

        public String getIncomplete() {
            // Null becomes "", so a missing count shows as blank text; writeToParcel still sends
            // the raw field, so null survives a parcel round trip.
            return incomplete == null ? "" : incomplete;
        }

        public void setIncomplete(String incomplete) {
            this.incomplete = incomplete;
        }

        public String getComplete() {
            // Same null-to-empty rule as getIncomplete.
            return complete == null ? "" : complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isCheck ? 1 : 0));
            dest.writeString(cellname);
            // Writes the list size, then each cell through that Celldata's own writeToParcel; the
            // constructor rebuilds it with createTypedArrayList.
            dest.writeTypedList(celldata);
            dest.writeString(incomplete);
            dest.writeString(complete);
        }

        /**
         * One table cell describing one animal: pen numbers, name, mate number, result code, ear
         * card, three int codes, two UI flags and the sampling fields. Its parcel form is fourteen
         * values in a fixed sequence: nine strings, three ints and two flag bytes.
         */
        public static class Celldata  implements Parcelable {
            /**
             * No-arg constructor for building a cell field by field through setters.
             */
            public Celldata() {
            }

            private String FStyNO_2;
            private String FStyNO_3;
            private String FPigName;
            private String MateNo;
            private String resultCode;
            private String EarCard;
            private int FNumOfRows;
            private int FUnit;
            private int FFieldCode;
            private boolean isShowBox = false;  //是否显示肥瘦肉页面
            private boolean isSelct;  //是否选取框
            private String verifyStatus;// 肥瘦肉验证状态
            private String batchInfo;//批次开始结束之间采样总数量(肥瘦肉采集标识)
            private String fid; //	唯一id(肥瘦肉采集标识)
            private String fsegmentID; //	批次号+“-"+猪只耳标号(肥瘦肉采集标识)
            private String fbatchno; //	批次号(肥瘦肉采集标识)

            // FStyNO_2 and fid are not written to the parcel
            public Celldata(Parcel in) {
                // Reading starts at FStyNO_3 because writeToParcel begins there, so cells restored
                // from a Parcel keep FStyNO_2 and fid at null.
                FStyNO_3 = in.readString();
                FPigName = in.readString();
                MateNo = in.readString();
                resultCode = in.readString();
                EarCard = in.readString();
                FNumOfRows = in.readInt();
                FUnit = in.readInt();
                FFieldCode = in.readInt();
                // The two flag bytes follow the three ints in write order; swapping these lines
                // would exchange the values of isShowBox and isSelct.
                isShowBox = in.readByte() != 0;
                isSelct = in.readByte() != 0;
                verifyStatus = in.readString();
                // The last four strings come back as verifyStatus, fsegmentID, fbatchno,
                // batchInfo, the order they are written in, which differs from their declaration
                // order.
                fsegmentID = in.readString();
                fbatchno = in.readString();
                batchInfo = in.readString();
            }

            public static final Creator<Celldata> CREATOR = new Creator<Celldata>() {
                @Override
                public Celldata createFromParcel(Parcel in) {
                    return new Celldata(in);
                }

                @Override
                public Celldata[] newArray(int size) {
                    return new Celldata[size];
                }
            };

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getFsegmentID() {
                return fsegmentID;
            }

            public void setFsegmentID(String fsegmentID) {
                this.fsegmentID = fsegmentID;
            }

            public String getFbatchno() {
                return fbatchno;
            }

            public void setFbatchno(String fbatchno) {
                this.fbatchno = fbatchno;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            public String getBatchInfo() {
                return batchInfo;
            }

            public void setBatchInfo(String batchInfo) {
                this.batchInfo = batchInfo;
            }

            public boolean isSelct() {
                return isSelct;
            }

            public void setSelct(boolean selct) {
                isSelct = selct;
            }

            public boolean isShowBox() {
                return isShowBox;
            }

            public void setShowBox(boolean showBox) {
                isShowBox = showBox;
            }

            public String getFStyNO_2() {
                return FStyNO_2;
            }

            public void setFStyNO_2(String FStyNO_2) {
                this.FStyNO_2 = FStyNO_2;
            }

            public String getFStyNO_3() {
                return FStyNO_3;
            }

            public void setFStyNO_3(String FStyNO_3) {
                this.FStyNO_3 = FStyNO_3;
            }

            public String getFPigName() {
                // Null becomes "", so the name can be displayed without a null check.
                return FPigName == null ? "" : FPigName;
            }

            public void setFPigName(String FPigName) {
                this.FPigName = FPigName;
            }

            public String getMateNo() {
                return MateNo == null ? "" : MateNo;
            }

            public void setMateNo(String MateNo) {
                this.MateNo = MateNo;
            }

            public String getResultCode() {
                // TextUtils.isEmpty treats both null and "" as empty, so either gives "", and any
                // non-empty code is returned unchanged.
                return TextUtils.isEmpty(resultCode) ? "" : resultCode;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public String getEarCard() {
                return EarCard == null ? "" : EarCard;
            }

            public void setEarCard(String EarCard) {
                this.EarCard = EarCard;
            }

            public int getFNumOfRows() {
                return FNumOfRows;
            }

            public void setFNumOfRows(int FNumOfRows) {
                this.FNumOfRows = FNumOfRows;
            }

            public int getFUnit() {
                return FUnit;
            }

            public void setFUnit(int FUnit) {
                this.FUnit = FUnit;
            }

            public int getFFieldCode() {
                return FFieldCode;
            }

            public void setFFieldCode(int FFieldCode) {
                this.FFieldCode = FFieldCode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The matching constructor reads these fourteen values in this exact order, so any
                // change here must be made there as well.
                dest.writeString(FStyNO_3);
                dest.writeString(FPigName);
                dest.writeString(MateNo);
                dest.writeString(resultCode);
                dest.writeString(EarCard);
                dest.writeInt(FNumOfRows);
                dest.writeInt(FUnit);
                dest.writeInt(FFieldCode);
                dest.writeByte((byte) (isShowBox ? 1 : 0));
                dest.writeByte((byte) (isSelct ? 1 : 0));
                dest.writeString(verifyStatus);
                dest.writeString(fsegmentID);
                dest.writeString(fbatchno);
                dest.writeString(batchInfo);
            }
        }
    }

    /**
     * Reads total, row, then the row list, mirroring writeToParcel below. The list is rebuilt
     * through Rowdata.CREATOR, which in turn rebuilds each cell through Celldata.CREATOR.
     */
    public DocumentShowBean(Parcel in) {
        total = in.readInt();
        row = in.readString();
        rowdata = in.createTypedArrayList(Rowdata.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeString(row);
        // Each row writes its own nested cell list, so the whole table goes into one Parcel.
        dest.writeTypedList(rowdata);
    }

    public static final Creator<DocumentShowBean> CREATOR = new Creator<DocumentShowBean>() {
        @Override
        public DocumentShowBean createFromParcel(Parcel in) {
            return new DocumentShowBean(in);
        }

        @Override
        public DocumentShowBean[] newArray(int size) {
            return new DocumentShowBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
