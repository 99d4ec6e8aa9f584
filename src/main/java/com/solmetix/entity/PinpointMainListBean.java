/*
 * Models one page of list results: paging figures (total, size, current and two boolean flags)
 * plus a list of RecordsDTO, each of which carries its own list of BatchUnitListDTO. All three
 * classes implement Parcelable, and parceling runs top down. The outer writeToParcel hands the
 * records list to writeTypedList, which calls each RecordsDTO's writeToParcel, which writes its
 * unit list the same way. Unparceling mirrors this through the nested CREATOR fields, so each
 * class's read sequence must match its own write sequence. Nothing here computes or checks values.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PinpointMainListBean implements Parcelable {
    /**
     * records : [{"fbatchNo":"T18130-9","batchAFSU":"场点名称-102T18130-9","fareaId":"","ffieldId":"场点id","fsegmentId":"","feedingField":"场点名称","fnameBreeder":"","breederId":"","breederCode":"102","batchNum":3319,"styNumTotal":8968,"locationNum":6828,"noLocationNum":2140,"fstartTime":"2023-01-17","batchUnitList":[{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"146","funitDesignPigAmount":"","funit":"T181F0704","order":0},{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"235","funitDesignPigAmount":"","funit":"T181Z0404","order":1},{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"237","funitDesignPigAmount":"","funit":"T181Z0804","order":2},{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"300","funitDesignPigAmount":"","funit":"T181N2708","order":3}],"currentFunit":"","currentFstyNO":"","earCard":"","showUnit":false}]
     * total : 1
     * size : 10
     * current : 1
     * hitCount : false
     * searchCount : true
     */

    private int total;
    /**
     * The paging ints default to 0 and the flags to false when no value is set; no page arithmetic
     * or bounds check happens in this class.
     */
    private int size;
    private int current;
    private boolean hitCount;
    private boolean searchCount;
    private List<RecordsDTO> records;

    public int getCurrent() {
        return current;
    }

    /**
     * Returns the list field itself, not a copy, so changes a caller makes to it show up in this
     * bean and in any later parcel.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Reads records first, then the three ints, then the two flags, because that is the order
     * writeToParcel uses. This differs from the field declaration order above, which does not
     * matter, since only this pair of methods must agree.
     */
    public PinpointMainListBean(Parcel in) {
        // createTypedArrayList builds each element through RecordsDTO.CREATOR; if a null list was
        // written it returns null, and an empty list comes back empty.
        records = in.createTypedArrayList(RecordsDTO.CREATOR);
        total = in.readInt();
        size = in.readInt();
        current = in.readInt();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        hitCount = in.readByte() != 0;
        searchCount = in.readByte() != 0;
    }

    /**
     * Entry point the platform uses to unparcel this class; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<PinpointMainListBean> CREATOR = new Creator<PinpointMainListBean>() {
        @Override
        public PinpointMainListBean createFromParcel(Parcel in) {
            return new PinpointMainListBean(in);
        }

        @Override
        public PinpointMainListBean[] newArray(int size) {
            return new PinpointMainListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the element count and then each RecordsDTO's own fields; a null
        // list is recorded so that it reads back as null.
        parcel.writeTypedList(records);
        parcel.writeInt(total);
        parcel.writeInt(size);
        parcel.writeInt(current);
        parcel.writeByte((byte) (hitCount ? 1 : 0));
        parcel.writeByte((byte) (searchCount ? 1 : 0));
    }

    /**
     * One record in the page. It mixes strings, four int counts, a boolean and a nested unit list,
     * and parcels them in a fixed sequence that its Parcel constructor must follow read for read.
     */
    public static class RecordsDTO implements Parcelable {
        /**
         * fbatchNo : T18130-9
         * batchAFSU : 场点名称-102T18130-9
         * fareaId :
         * ffieldId : 场点id
         * fsegmentId :
         * feedingField : 场点名称
         * fnameBreeder :
         * breederId :
         * breederCode : 102
         * batchNum : 3319
         * styNumTotal : 8968
         * locationNum : 6828
         * noLocationNum : 2140
         * fstartTime : 2023-01-17
         * batchUnitList : [{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"146","funitDesignPigAmount":"","funit":"T181F0704","order":0},{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"235","funitDesignPigAmount":"","funit":"T181Z0404","order":1},{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"237","funitDesignPigAmount":"","funit":"T181Z0804","order":2},{"fbatchNo":"T18130-9","froomType":"妊娠栏","froomTypeID":"300","funitDesignPigAmount":"","funit":"T181N2708","order":3}]
         * currentFunit :
         * currentFstyNO :
         * earCard :
         * showUnit : false
         */

        private String fbatchNo;
        private String batchAFSU;
        private String fareaId;
        private String ffieldId;
        private String fsegmentId;
        private String feedingField;
        private String fnameBreeder;
        private String breederId;
        private String breederCode;
        /**
         * These four counts are independent ints; no relation among them is computed or enforced
         * here. In the sample above, 6828 plus 2140 equals 8968, but that only reflects the data
         * received.
         */
        private int batchNum;
        private int styNumTotal;
        private int locationNum;
        private int noLocationNum;
        /**
         * Kept as text; nothing in this class parses it as a date.
         */
        private String fstartTime;
        private String currentFunit;
        private String currentFstyNO;
        private String earCard;
        private boolean showUnit;
        /**
         * Filled from the parcel via BatchUnitListDTO.CREATOR; it is null if a null list was
         * parcelled.
         */
        private List<BatchUnitListDTO> batchUnitList;

        public String getBatchAFSU() {
            return batchAFSU;
        }

        public int getBatchNum() {
            return batchNum;
        }

        /**
         * Returns the stored list directly, so edits made by callers change this record.
         */
        public List<BatchUnitListDTO> getBatchUnitList() {
            return batchUnitList;
        }

        public String getBreederCode() {
            return breederCode;
        }

        public String getBreederId() {
            return breederId;
        }

        public String getCurrentFstyNO() {
            return currentFstyNO;
        }

        public String getCurrentFunit() {
            return currentFunit;
        }

        public String getEarCard() {
            return earCard;
        }

        public String getFareaId() {
            return fareaId;
        }

        public String getFbatchNo() {
            return fbatchNo;
        }

        public String getFeedingField() {
            return feedingField;
        }

        public String getFfieldId() {
            return ffieldId;
        }

        public String getFnameBreeder() {
            return fnameBreeder;
        }

        public String getFsegmentId() {
            return fsegmentId;
        }

        public String getFstartTime() {
            return fstartTime;
        }

        public int getLocationNum() {
            return locationNum;
        }

        public int getNoLocationNum() {
            return noLocationNum;
        }

        public int getStyNumTotal() {
            return styNumTotal;
        }

        public boolean isShowUnit() {
            return showUnit;
        }

        public void setBatchAFSU(String batchAFSU) {
            this.batchAFSU = batchAFSU;
        }

        public void setBatchNum(int batchNum) {
            this.batchNum = batchNum;
        }

        public void setBatchUnitList(List<BatchUnitListDTO> batchUnitList) {
            this.batchUnitList = batchUnitList;
        }

        public void setBreederCode(String breederCode) {
            this.breederCode = breederCode;
        }

        public void setBreederId(String breederId) {
            this.breederId = breederId;
        }

        public void setCurrentFstyNO(String currentFstyNO) {
            this.currentFstyNO = currentFstyNO;
        }

        public void setCurrentFunit(String currentFunit) {
            this.currentFunit = currentFunit;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public void setFareaId(String fareaId) {
            this.fareaId = fareaId;
        }

        public void setFbatchNo(String fbatchNo) {
            this.fbatchNo = fbatchNo;
        }

        public void setFeedingField(String feedingField) {
            this.feedingField = feedingField;
        }

        public void setFfieldId(String ffieldId) {
            this.ffieldId = ffieldId;
        }

        public void setFnameBreeder(String fnameBreeder) {
            this.fnameBreeder = fnameBreeder;
        }

        public void setFsegmentId(String fsegmentId) {
            this.fsegmentId = fsegmentId;
        }

        public void setFstartTime(String fstartTime) {
            this.fstartTime = fstartTime;
        }

        public void setLocationNum(int locationNum) {
            this.locationNum = locationNum;
        }

        public void setNoLocationNum(int noLocationNum) {
            this.noLocationNum = noLocationNum;
        }

        public void setShowUnit(boolean showUnit) {
            this.showUnit = showUnit;
        }

        public void setStyNumTotal(int styNumTotal) {
            this.styNumTotal = styNumTotal;
        }
        /**
         * One unit entry within a record's batchUnitList. Its order field is plain data: the list
         * keeps whatever sequence it was built or parcelled in, and nothing here sorts by order.
         */
        public static class BatchUnitListDTO  implements Parcelable{
            /**
             * fbatchNo : T18130-9
             * froomType : 妊娠栏
             * froomTypeID : 146
             * funitDesignPigAmount :
             * funit : T181F0704
             * order : 0
             */

            private String fbatchNo;
            private String froomType;
            private String froomTypeID;
            private String funitDesignPigAmount;
            private String funit;
            private int order;

            public String getFbatchNo() {
                return fbatchNo;
            }

            public String getFroomType() {
                return froomType;
            }

            public String getFroomTypeID() {
                return froomTypeID;
            }

            public String getFunit() {
                return funit;
            }

            public String getFunitDesignPigAmount() {
                return funitDesignPigAmount;
            }

            public int getOrder() {
                return order;
            }

            public void setFbatchNo(String fbatchNo) {
                this.fbatchNo = fbatchNo;
            }

            public void setFroomType(String froomType) {
                this.froomType = froomType;
            }

            public void setFroomTypeID(String froomTypeID) {
                this.froomTypeID = froomTypeID;
            }

            public void setFunit(String funit) {
                this.funit = funit;
            }

            public void setFunitDesignPigAmount(String funitDesignPigAmount) {
                this.funitDesignPigAmount = funitDesignPigAmount;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            /**
             * Reads five strings and then the int order, matching writeToParcel. Moving order
             * earlier in one method but not the other would misread every value after it.
             */
            public BatchUnitListDTO(Parcel in) {
                fbatchNo = in.readString();
                froomType = in.readString();
                froomTypeID = in.readString();
                funitDesignPigAmount = in.readString();
                funit = in.readString();
                order = in.readInt();
            }

            /**
             * Used by RecordsDTO when it rebuilds batchUnitList, so each unit is read through the
             * constructor above.
             */
            public static final Creator<BatchUnitListDTO> CREATOR = new Creator<BatchUnitListDTO>() {
                @Override
                public BatchUnitListDTO createFromParcel(Parcel in) {
                    return new BatchUnitListDTO(in);
                }

                @Override
                public BatchUnitListDTO[] newArray(int size) {
                    return new BatchUnitListDTO[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes fields in the same order the Parcel constructor reads them; the flags
             * argument is ignored.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(fbatchNo);
                parcel.writeString(froomType);
                parcel.writeString(froomTypeID);
                parcel.writeString(funitDesignPigAmount);
                parcel.writeString(funit);
                parcel.writeInt(order);
            }
        }

        /**
         * Reads nine strings, four ints, the fstartTime string, the unit list, three more strings
         * and the flag byte, in the exact sequence of writeToParcel. The nested list sits in the
         * middle of the stream, so it must stay between fstartTime and currentFunit in both
         * methods.
         */
        public RecordsDTO(Parcel in) {
            fbatchNo = in.readString();
            batchAFSU = in.readString();
            fareaId = in.readString();
            ffieldId = in.readString();
            fsegmentId = in.readString();
            feedingField = in.readString();
            fnameBreeder = in.readString();
            breederId = in.readString();
            breederCode = in.readString();
            batchNum = in.readInt();
            styNumTotal = in.readInt();
            locationNum = in.readInt();
            noLocationNum = in.readInt();
            fstartTime = in.readString();
            // Consumes exactly the count and elements that writeTypedList wrote, leaving the
            // stream positioned at currentFunit.
            batchUnitList =in.createTypedArrayList(BatchUnitListDTO.CREATOR);
            currentFunit = in.readString();
            currentFstyNO = in.readString();
            earCard = in.readString();
            // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
            showUnit = in.readByte() != 0;
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each record.
         */
        public static final Creator<RecordsDTO> CREATOR = new Creator<RecordsDTO>() {
            @Override
            public RecordsDTO createFromParcel(Parcel in) {
                return new RecordsDTO(in);
            }

            @Override
            public RecordsDTO[] newArray(int size) {
                return new RecordsDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(fbatchNo);
            parcel.writeString(batchAFSU);
            parcel.writeString(fareaId);
            parcel.writeString(ffieldId);
            parcel.writeString(fsegmentId);
            parcel.writeString(feedingField);
            parcel.writeString(fnameBreeder);
            parcel.writeString(breederId);
            parcel.writeString(breederCode);
            parcel.writeInt(batchNum);
            parcel.writeInt(styNumTotal);
            parcel.writeInt(locationNum);
            parcel.writeInt(noLocationNum);
            parcel.writeString(fstartTime);
            // Each unit is written through its own writeToParcel, nested inside this record's
            // data.
            parcel.writeTypedList(batchUnitList);
            parcel.writeString(currentFunit);
            parcel.writeString(currentFstyNO);
            parcel.writeString(earCard);
            parcel.writeByte((byte) (showUnit ? 1 : 0));
        }
    }
}
