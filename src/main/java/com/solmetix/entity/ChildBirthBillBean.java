/*
 * Describes a three-level tree: a named group with a total, its rows, and each row's cells. It
 * moves the tree between Android components as a Parcel. At each level, writeToParcel writes that
 * level's own fields and then passes its child list to writeTypedList, which calls the child's
 * writeToParcel for each element. Each Parcel constructor reads in the same order and rebuilds the
 * children with createTypedArrayList and the child's CREATOR. Rows also carry a nullable open
 * flag, and cells carry three boolean flags, all parcelled as bytes.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildBirthBillBean implements Parcelable {


    /**
     * The framework uses this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Parcelable.Creator<ChildBirthBillBean> CREATOR = new Parcelable.Creator<ChildBirthBillBean>() {
        @Override
        public ChildBirthBillBean createFromParcel(Parcel source) {
            return new ChildBirthBillBean(source);
        }

        @Override
        public ChildBirthBillBean[] newArray(int size) {
            return new ChildBirthBillBean[size];
        }
    };

    private String rowName;
    private int total;
    /**
     * May be null. A null list survives parcelling as null, because writeTypedList marks it and
     * createTypedArrayList returns null for that mark.
     */
    private List<RowDataDTO> rowData;

    /**
     * Reads rowName, then total, then the row list, matching writeToParcel. The list is decoded
     * with RowDataDTO.CREATOR, so each row's own fields and its cells are read here recursively.
     */
    public ChildBirthBillBean(Parcel in) {
        this.rowName = in.readString();
        this.total = in.readInt();
        this.rowData = in.createTypedArrayList(RowDataDTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rowName);
        dest.writeInt(this.total);
        dest.writeTypedList(this.rowData);
    }

    public List<RowDataDTO> getRowData() {
        return rowData;
    }

    public String getRowName() {
        return rowName;
    }

    public int getTotal() {
        return total;
    }

    public void setRowData(List<RowDataDTO> rowData) {
        this.rowData = rowData;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Middle level of the tree. It holds two counts, a three-state open flag and the list of
     * cells, and it is parcelled by position like the other levels.
     */
    public static class RowDataDTO implements Parcelable {

        public static final Creator<RowDataDTO> CREATOR = new Creator<RowDataDTO>() {
            @Override
            public RowDataDTO createFromParcel(Parcel source) {
                return new RowDataDTO(source);
            }

            @Override
            public RowDataDTO[] newArray(int size) {
                return new RowDataDTO[size];
            }
        };

        /**
         * A boxed Boolean, so it has three states: true, false and null. The parcel code keeps all
         * three apart.
         */
        private Boolean isOpen;
        private String cellName;
        private int incomplete;
        private int complete;
        private List<CellDataDTO> cellData;

        public RowDataDTO(Parcel in) {
            // 0 = null, 1 = true, 2 = false
            byte tmpIsOpen = in.readByte();
            // Worked example: byte 2 gives false, because 2 == 1 is false. Any byte other than 0
            // or 1 would likewise decode as false.
            this.isOpen = tmpIsOpen == 0 ? null : tmpIsOpen == 1;
            this.cellName = in.readString();
            this.incomplete = in.readInt();
            this.complete = in.readInt();
            this.cellData = in.createTypedArrayList(CellDataDTO.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Packs the three states of isOpen into one byte, so a row whose isOpen was never set
            // comes back as null rather than false.
            dest.writeByte((byte) (this.isOpen == null ? 0 : this.isOpen ? 1 : 2));
            dest.writeString(this.cellName);
            dest.writeInt(this.incomplete);
            dest.writeInt(this.complete);
            // Cells are written after the row's own fields, and the constructor reads them last to
            // match.
            dest.writeTypedList(this.cellData);
        }

        public List<CellDataDTO> getCellData() {
            return cellData;
        }

        public String getCellName() {
            return cellName;
        }

        public int getComplete() {
            return complete;
        }

        public int getIncomplete() {
            return incomplete;
        }

        /**
         * May return null, and unboxing the result straight into a boolean would then throw a
         * NullPointerException.
         */
        public Boolean getOpen() {
            return isOpen;
        }

        public void setCellData(List<CellDataDTO> cellData) {
            this.cellData = cellData;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public void setIncomplete(int incomplete) {
            this.incomplete = incomplete;
        }

        public void setOpen(Boolean open) {
            isOpen = open;
        }

        /**
         * Leaf of the tree, held in each row's cell list. It is parcelled by position, so the
         * order of reads in its constructor and of writes in writeToParcel must stay identical.
         */
        public static class CellDataDTO implements Parcelable {

            public static final Creator<CellDataDTO> CREATOR = new Creator<CellDataDTO>() {
                @Override
                public CellDataDTO createFromParcel(Parcel source) {
                    return new CellDataDTO(source);
                }

                @Override
                public CellDataDTO[] newArray(int size) {
                    return new CellDataDTO[size];
                }
            };

            /**
             * Declared first but parcelled as the last String. The parcel order, not the
             * declaration order, is what must match between the two parcel methods.
             */
            private String verifyStatus;
            private String unit;
            private String unitName;
            private String row;
            private String rowColumn;
            private String fieldId;
            private String factor;
            private String factorStr;
            private String earCard;
            private String resultCode;
            private String childBirthNo;
            /**
             * Primitive flags start false and cannot be null, so each is stored as a single byte
             * rather than with the three-state scheme used for isOpen.
             */
            private boolean upPigFail;
            private boolean isNew;
            private boolean isChose;

            /**
             * Reads eleven Strings, then three flag bytes, in the order writeToParcel writes them.
             * Any nonzero flag byte counts as true.
             */
            public CellDataDTO(Parcel in) {
                this.unit = in.readString();
                this.unitName = in.readString();
                this.row = in.readString();
                this.rowColumn = in.readString();
                this.fieldId = in.readString();
                this.factor = in.readString();
                this.factorStr = in.readString();
                this.earCard = in.readString();
                this.resultCode = in.readString();
                this.childBirthNo = in.readString();
                this.verifyStatus = in.readString();
                this.upPigFail = in.readByte() != 0;
                this.isNew = in.readByte() != 0;
                this.isChose = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes unit through childBirthNo, then verifyStatus, then the three flags, and
             * ignores flags.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.unit);
                dest.writeString(this.unitName);
                dest.writeString(this.row);
                dest.writeString(this.rowColumn);
                dest.writeString(this.fieldId);
                dest.writeString(this.factor);
                dest.writeString(this.factorStr);
                dest.writeString(this.earCard);
                dest.writeString(this.resultCode);
                dest.writeString(this.childBirthNo);
                dest.writeString(this.verifyStatus);
                // Example: upPigFail true writes 1 and false writes 0. The constructor reads this
                // byte twelfth, after all the Strings.
                dest.writeByte((byte) (this.upPigFail ? 1 : 0));
                dest.writeByte((byte) (this.isNew ? 1 : 0));
                dest.writeByte((byte) (this.isChose ? 1 : 0));
            }

            public String getChildBirthNo() {
                return childBirthNo;
            }

            public String getEarCard() {
                return earCard;
            }

            public String getFactor() {
                return factor;
            }

            public String getFactorStr() {
                return factorStr;
            }

            public String getFieldId() {
                return fieldId;
            }

            public String getResultCode() {
                return resultCode;
            }

            public String getRow() {
                return row;
            }

            public String getRowColumn() {
                return rowColumn;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnitName() {
                return unitName;
            }

            public boolean isChose() {
                return isChose;
            }

            public boolean isNew() {
                return isNew;
            }

            public boolean isUpPigFail() {
                return upPigFail;
            }

            public void setChildBirthNo(String childBirthNo) {
                this.childBirthNo = childBirthNo;
            }

            /**
             * The setter name drops the "is" prefix: the field isChose is set by setChose and read
             * back through isChose().
             */
            public void setChose(boolean chose) {
                isChose = chose;
            }

            public void setEarCard(String earCard) {
                this.earCard = earCard;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public void setFactorStr(String factorStr) {
                this.factorStr = factorStr;
            }

            public void setFieldId(String fieldId) {
                this.fieldId = fieldId;
            }

            /**
             * The parameter is named aNew because new is a Java keyword. It sets the field that
             * isNew() returns.
             */
            public void setNew(boolean aNew) {
                isNew = aNew;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public void setRow(String row) {
                this.row = row;
            }

            public void setRowColumn(String rowColumn) {
                this.rowColumn = rowColumn;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUpPigFail(boolean upPigFail) {
                this.upPigFail = upPigFail;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }
        }
    }
}
