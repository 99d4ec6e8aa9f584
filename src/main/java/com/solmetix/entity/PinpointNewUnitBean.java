/*
 * Carries a unit's pig-count summary and its list of per-pen detail rows between Android
 * components as a Parcelable. The outer bean holds one StyPigNumVODTO and a list of
 * StyUnitDetailsDTO. writeToParcel writes the summary first and the list second, and the Parcel
 * constructor reads them back in that same order, with each nested type reading and writing its
 * own fields. StyUnitDetailsDTO also derives a display prompt from its pending record numbers
 * through getClearPrompt, which checks them in a fixed priority. Every Parcel constructor must
 * read fields in exactly the order its writeToParcel writes them, or later values land in the
 * wrong fields.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 定位NewUnitBean
 */
public class PinpointNewUnitBean implements Parcelable {

    /**
     * 种猪数量VO
     */
    private StyPigNumVODTO styPigNumVO;
    /**
     * 栏位猪详
     */
    private List<StyUnitDetailsDTO> styUnitDetails;

    /**
     * Rebuilds the bean from a Parcel produced by writeToParcel, reading the summary first and the
     * list second to match the write order. readParcelable needs the nested class's loader to
     * resolve StyPigNumVODTO. A list written as null comes back from createTypedArrayList as null,
     * not as an empty list.
     */
    public PinpointNewUnitBean(Parcel in) {
        styPigNumVO = in.readParcelable(StyPigNumVODTO.class.getClassLoader());
        styUnitDetails = in.createTypedArrayList(StyUnitDetailsDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the summary's class name ahead of its fields, which is why the
        // reader passes a class loader. A null summary is written as a null marker and read back
        // as null.
        dest.writeParcelable(styPigNumVO, flags);
        // writeTypedList writes the element count and then each element's fields through
        // StyUnitDetailsDTO.writeToParcel, with no class names. The reader must therefore rebuild
        // the elements with StyUnitDetailsDTO.CREATOR.
        dest.writeTypedList(styUnitDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR field; Android looks it up to rebuild single
     * instances and arrays of this type from a Parcel.
     */
    public static final Creator<PinpointNewUnitBean> CREATOR = new Creator<PinpointNewUnitBean>() {
        @Override
        public PinpointNewUnitBean createFromParcel(Parcel in) {
            return new PinpointNewUnitBean(in);
        }

        @Override
        public PinpointNewUnitBean[] newArray(int size) {
            return new PinpointNewUnitBean[size];
        }
    };

    public StyPigNumVODTO getStyPigNumVO() {
        return styPigNumVO;
    }

    public List<StyUnitDetailsDTO> getStyUnitDetails() {
        return styUnitDetails;
    }

    public void setStyPigNumVO(StyPigNumVODTO styPigNumVO) {
        this.styPigNumVO = styPigNumVO;
    }

    public void setStyUnitDetails(List<StyUnitDetailsDTO> styUnitDetails) {
        this.styUnitDetails = styUnitDetails;
    }

    /**
     * Count summary for a unit, flattened as five ints in the order styNum, styPigNum,
     * blankStyNum, noCheckUp, checkUp. Its only constructor reads from a Parcel.
     */
    public static class StyPigNumVODTO implements Parcelable {
        /**
         * 栏位数量
         */
        private int styNum;
        /**
         * 种猪头数
         */
        private int styPigNum;
        /**
         * 空栏头数
         */
        private int blankStyNum;
        /**
         * 未批量审核数
         */
        private int noCheckUp;
        /**
         * 已批量审核数
         */
        private int checkUp;

        /**
         * Reads the five counts in the same order writeToParcel writes them. All five are ints, so
         * reordering only one of the two methods would swap counts silently rather than fail.
         */
        public StyPigNumVODTO(Parcel in) {
            styNum = in.readInt();
            styPigNum = in.readInt();
            blankStyNum = in.readInt();
            noCheckUp = in.readInt();
            checkUp = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(styNum);
            dest.writeInt(styPigNum);
            dest.writeInt(blankStyNum);
            dest.writeInt(noCheckUp);
            dest.writeInt(checkUp);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StyPigNumVODTO> CREATOR = new Creator<StyPigNumVODTO>() {
            @Override
            public StyPigNumVODTO createFromParcel(Parcel in) {
                return new StyPigNumVODTO(in);
            }

            @Override
            public StyPigNumVODTO[] newArray(int size) {
                return new StyPigNumVODTO[size];
            }
        };

        public int getBlankStyNum() {
            return blankStyNum;
        }

        public int getCheckUp() {
            return checkUp;
        }

        public int getNoCheckUp() {
            return noCheckUp;
        }

        public int getStyNum() {
            return styNum;
        }

        public int getStyPigNum() {
            return styPigNum;
        }

        public void setBlankStyNum(int blankStyNum) {
            this.blankStyNum = blankStyNum;
        }

        public void setCheckUp(int checkUp) {
            this.checkUp = checkUp;
        }

        public void setNoCheckUp(int noCheckUp) {
            this.noCheckUp = noCheckUp;
        }

        public void setStyNum(int styNum) {
            this.styNum = styNum;
        }

        public void setStyPigNum(int styPigNum) {
            this.styPigNum = styPigNum;
        }
    }

    /**
     * Per-pen detail row, parcelled field by field. Besides the Parcel constructor it keeps a
     * no-argument constructor, so a row can also be built empty and filled through setters.
     */
    public static class StyUnitDetailsDTO implements Parcelable {
        /**
         * 批次号
         */
        private String fbatchNo;
        /**
         * 列号
         */
        private String fnumOfRows;
        /**
         * 栏位
         */
        private String fstyNO;
        /**
         * 栏位ID
         */
        private String fstyNum;
        /**
         * Written and read as an int between fstyNum and fstyNumTem, so it must keep that position
         * in both Parcel methods.
         */
        private int fid;
        private String fstyNumTem;
        /**
         * 耳牌
         */
        private String earCard;
        /**
         * 猪类型
         */
        private String fsegmentID;
        /**
         * 日龄
         */
        private int dayOld;
        /**
         * 饲养日龄
         */
        private int feedDayOld;
        /**
         * 生产组:0=否，1=是
         */
        private boolean isPartDel;
        /**
         * 是否为后备群标志：1，0
         */
        private String isNonpregnant;
        /**
         * 当前空栏单元格是否有批量操作并且审核:0=试为isNonpregnant=1;1=是为isNonpregnant=2;
         */
        private String isBatch;
        /**
         * 分娩编号
         */
        private String childBirthNo;
        /**
         * 分娩审核状态 1已审核 0：未审核
         */
        private int childBirthCheck=-1;
        /**
         * 猪只ID
         */
        private String boarId;
        /**
         * 配种未审核编号
         */
        private String mateNo;
        /**
         * 妊检未审核编号
         */
        private String pregNo;
        /**
         * 断奶未审核编号
         */
        private String weanNo;
        /**
         * 转群未审核编号
         */
        private String boarChangeNo;
        /**
         * 死亡未审核编号
         */
        private String deathNo;

        /**
         * Leaves childBirthCheck at its initial -1, which getClearPrompt treats as not audited
         * whenever childBirthNo is set.
         */
        public StyUnitDetailsDTO() {}

        /**
         * Reads all 21 fields in the exact order writeToParcel writes them. The boolean isPartDel
         * comes back from a single byte, and any non-zero value means true.
         */
        public StyUnitDetailsDTO(Parcel in) {
            fbatchNo = in.readString();
            fnumOfRows = in.readString();
            fstyNO = in.readString();
            fstyNum = in.readString();
            fid = in.readInt();
            fstyNumTem = in.readString();
            earCard = in.readString();
            fsegmentID = in.readString();
            dayOld = in.readInt();
            feedDayOld = in.readInt();
            isPartDel = in.readByte() != 0;
            isNonpregnant = in.readString();
            isBatch = in.readString();
            childBirthNo = in.readString();
            childBirthCheck = in.readInt();
            boarId = in.readString();
            mateNo = in.readString();
            pregNo = in.readString();
            weanNo = in.readString();
            boarChangeNo = in.readString();
            deathNo = in.readString();
        }

        /**
         * 获取单元格格式提示
         */
        public String getClearPrompt(){
            // Checks the pending numbers in a fixed priority: mateNo, pregNo, weanNo, deathNo,
            // boarChangeNo, then childBirthNo. The first non-empty one decides the prompt, so a
            // row with both a mateNo and a deathNo reports only the mateNo message.
            // TextUtils.isEmpty treats null and "" alike as absent.
            if (!TextUtils.isEmpty(mateNo)){
                return "配种未审核";
            }else if (!TextUtils.isEmpty(pregNo)){
                return "妊检未审核";
            }else if (!TextUtils.isEmpty(weanNo)){
                return "断奶未审核";
            }else if (!TextUtils.isEmpty(deathNo)){
                return "死亡未审核";
            }else if (!TextUtils.isEmpty(boarChangeNo)){
                return "转群未审核";
            }else if (!TextUtils.isEmpty(childBirthNo)&&childBirthCheck!=1){
                return "分娩未审核";
            }
            // Null means no pending record, so callers must handle a null prompt rather than
            // expect an empty string.
            return null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fbatchNo);
            dest.writeString(fnumOfRows);
            dest.writeString(fstyNO);
            dest.writeString(fstyNum);
            dest.writeInt(fid);
            dest.writeString(fstyNumTem);
            dest.writeString(earCard);
            dest.writeString(fsegmentID);
            dest.writeInt(dayOld);
            dest.writeInt(feedDayOld);
            // The flag is stored as one byte, 1 for true and 0 for false, which matches the != 0
            // test when it is read back.
            dest.writeByte((byte) (isPartDel ? 1 : 0));
            dest.writeString(isNonpregnant);
            dest.writeString(isBatch);
            dest.writeString(childBirthNo);
            // childBirthCheck crosses the Parcel unchanged, so an unset -1 stays -1 on the
            // receiving side and still counts as not audited.
            dest.writeInt(childBirthCheck);
            dest.writeString(boarId);
            dest.writeString(mateNo);
            dest.writeString(pregNo);
            dest.writeString(weanNo);
            dest.writeString(boarChangeNo);
            dest.writeString(deathNo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer bean's createTypedArrayList uses this creator to rebuild each list element.
         */
        public static final Creator<StyUnitDetailsDTO> CREATOR = new Creator<StyUnitDetailsDTO>() {
            @Override
            public StyUnitDetailsDTO createFromParcel(Parcel in) {
                return new StyUnitDetailsDTO(in);
            }

            @Override
            public StyUnitDetailsDTO[] newArray(int size) {
                return new StyUnitDetailsDTO[size];
            }
        };

        public String getBoarChangeNo() {
            return boarChangeNo;
        }

        public String getBoarId() {
            return boarId;
        }

        public int getChildBirthCheck() {
            return childBirthCheck;
        }

        public String getChildBirthNo() {
            return childBirthNo;
        }

        public int getDayOld() {
            return dayOld;
        }

        public String getDeathNo() {
            return deathNo;
        }

        public String getEarCard() {
            return earCard;
        }

        public String getFbatchNo() {
            return fbatchNo;
        }

        public int getFeedDayOld() {
            return feedDayOld;
        }

        public int getFid() {
            return fid;
        }

        public String getFnumOfRows() {
            return fnumOfRows;
        }

        public String getFsegmentID() {
            return fsegmentID;
        }

        public String getFstyNO() {
            return fstyNO;
        }

        public String getFstyNum() {
            return fstyNum;
        }

        public String getFstyNumTem() {
            return fstyNumTem;
        }

        public String getIsBatch() {
            return isBatch;
        }

        public String getIsNonpregnant() {
            return isNonpregnant;
        }

        public String getMateNo() {
            return mateNo;
        }

        public String getPregNo() {
            return pregNo;
        }

        public String getWeanNo() {
            return weanNo;
        }

        public boolean isPartDel() {
            return isPartDel;
        }

        public void setBoarChangeNo(String boarChangeNo) {
            this.boarChangeNo = boarChangeNo;
        }

        public void setBoarId(String boarId) {
            this.boarId = boarId;
        }

        public void setChildBirthCheck(int childBirthCheck) {
            this.childBirthCheck = childBirthCheck;
        }

        public void setChildBirthNo(String childBirthNo) {
            this.childBirthNo = childBirthNo;
        }

        public void setDayOld(int dayOld) {
            this.dayOld = dayOld;
        }

        public void setDeathNo(String deathNo) {
            this.deathNo = deathNo;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public void setFbatchNo(String fbatchNo) {
            this.fbatchNo = fbatchNo;
        }

        public void setFeedDayOld(int feedDayOld) {
            this.feedDayOld = feedDayOld;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setFnumOfRows(String fnumOfRows) {
            this.fnumOfRows = fnumOfRows;
        }

        public void setFsegmentID(String fsegmentID) {
            this.fsegmentID = fsegmentID;
        }

        public void setFstyNO(String fstyNO) {
            this.fstyNO = fstyNO;
        }

        public void setFstyNum(String fstyNum) {
            this.fstyNum = fstyNum;
        }

        public void setFstyNumTem(String fstyNumTem) {
            this.fstyNumTem = fstyNumTem;
        }

        public void setIsBatch(String isBatch) {
            this.isBatch = isBatch;
        }

        public void setIsNonpregnant(String isNonpregnant) {
            this.isNonpregnant = isNonpregnant;
        }

        public void setMateNo(String mateNo) {
            this.mateNo = mateNo;
        }

        public void setPartDel(boolean partDel) {
            isPartDel = partDel;
        }

        public void setPregNo(String pregNo) {
            this.pregNo = pregNo;
        }

        public void setWeanNo(String weanNo) {
            this.weanNo = weanNo;
        }
    }
}
