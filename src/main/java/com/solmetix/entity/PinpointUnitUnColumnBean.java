/*
 * Holds a unit's count summary plus a list of per-pen rows, with every count and age kept as a
 * String. Unlike PinpointNewUnitBean it is not Parcelable and carries no audit numbers.
 * UnitItemBean adds display helpers: the age getters replace any value containing a minus sign
 * with "--", and fsegmentID drives both an icon resource from DrawableResources3 and a type label
 * through two parallel switches.
 */
package com.solmetix.entity;

import java.util.List;

import unnamed.DrawableResources3;

/**
 * 定位空栏
 */
public class PinpointUnitUnColumnBean {

    private UnitInfoBean styPigNumVO;
    private List<UnitItemBean> styUnitDetails;

    public UnitInfoBean getStyPigNumVO() {
        return styPigNumVO;
    }

    public List<UnitItemBean> getStyUnitDetails() {
        return styUnitDetails;
    }

    public void setStyPigNumVO(UnitInfoBean styPigNumVO) {
        this.styPigNumVO = styPigNumVO;
    }

    public void setStyUnitDetails(List<UnitItemBean> styUnitDetails) {
        this.styUnitDetails = styUnitDetails;
    }

    /**
     * Static nested row type, so it can be created without an enclosing PinpointUnitUnColumnBean.
     */
    public static class UnitItemBean {

        /**
         * Defaults to false. Its accessors are named getIsFinished and setIsFinished rather than
         * following the usual boolean pattern.
         */
        private boolean isFinished;
        private String fbatchNo;
        private String fnumOfRows;
        private String fstyNO;
        private String fstyNum;
        private String earCard;
        private String fsegmentID;
        /**
         * Ages are Strings here, unlike the int fields in PinpointNewUnitBean, and are read only
         * through the masking getters below.
         */
        private String dayOld;
        private String feedDayOld;

        public boolean getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(boolean finished) {
            isFinished = finished;
        }

        public String getFbatchNo() {
            return fbatchNo;
        }

        public void setFbatchNo(String fbatchNo) {
            this.fbatchNo = fbatchNo;
        }

        public String getFnumOfRows() {
            return fnumOfRows;
        }

        public void setFnumOfRows(String fnumOfRows) {
            this.fnumOfRows = fnumOfRows;
        }

        public String getFstyNO() {
            return fstyNO;
        }

        public void setFstyNO(String fstyNO) {
            this.fstyNO = fstyNO;
        }

        public String getFstyNum() {
            return fstyNum;
        }

        public void setFstyNum(String fstyNum) {
            this.fstyNum = fstyNum;
        }

        public String getEarCard() {
            return earCard;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public String getFsegmentID() {
            return fsegmentID;
        }

        public void setFsegmentID(String fsegmentID) {
            this.fsegmentID = fsegmentID;
        }

        /**
         * Any value containing "-" becomes "--", so "-3" gives "--" and "45" gives "45". dayOld
         * must be non-null, because contains is called on it directly.
         */
        public String getDayOld() {
            return dayOld.contains("-")?"--":dayOld;
        }

        public void setDayOld(String dayOld) {
            this.dayOld = dayOld;
        }

        /**
         * Applies the same masking as getDayOld to feedDayOld, which likewise must be non-null.
         */
        public String getFeedDayOld() {
            return feedDayOld.contains("-")?"--":feedDayOld;
        }

        public void setFeedDayOld(String feedDayOld) {
            this.feedDayOld = feedDayOld;
        }

        /**
         * Maps each listed fsegmentID to its matching drawable, and any other id falls back to the
         * 13908 icon. fsegmentID must be non-null, because a switch on a null String throws
         * NullPointerException.
         */
        public int getTypeBg(){
            switch (fsegmentID){
                case "13905":
                    return DrawableResources3.eartag_icon_type_13905;
                case "13906":
                    return DrawableResources3.eartag_icon_type_13906;
                case "13907":
                    return DrawableResources3.eartag_icon_type_13907;
                case "13908":
                    return DrawableResources3.eartag_icon_type_13908;
                case "13909":
                    return DrawableResources3.eartag_icon_type_13909;
                case "13910":
                    return DrawableResources3.eartag_icon_type_13910;
                case "13911":
                    return DrawableResources3.eartag_icon_type_13911;
                case "21254":
                    return DrawableResources3.eartag_icon_type_21254;
                case "29535":
                    return DrawableResources3.eartag_icon_type_29535;
                default:
                    return DrawableResources3.eartag_icon_type_13908;
            }
        }

        /**
         * Uses the same ids as getTypeBg. An unlisted id returns the unknown label instead of the
         * 13908 name, so it shows the 13908 icon with a different label. Adding an id means adding
         * a case to both switches. A null fsegmentID throws here as well.
         */
        public String getTypeName(){
            switch (fsegmentID){
                case "13905":
                    return "乳猪";
                case "13906":
                    return "仔猪";
                case "13907":
                    return "肥猪";
                case "13908":
                    return "后备";
                case "13909":
                    return "孕母";
                case "13910":
                    return "乳母";
                case "13911":
                    return "公猪";
                case "21254":
                    return "空怀";
                case "29535":
                    return "待配母猪";
                default:
                    return "未知";
            }
        }
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing PinpointUnitUnColumnBean
     * and cannot be created without one.
     */
    public class UnitInfoBean {

        /**
         * All five counts are held as Strings and returned without conversion or defaults.
         */
        private String styNum;
        private String styPigNum;
        private String blankStyNum;
        private String noCheckUp;
        private String checkUp;

        public String getStyNum() {
            return styNum;
        }

        public void setStyNum(String styNum) {
            this.styNum = styNum;
        }

        public String getStyPigNum() {
            return styPigNum;
        }

        public void setStyPigNum(String styPigNum) {
            this.styPigNum = styPigNum;
        }

        public String getBlankStyNum() {
            return blankStyNum;
        }

        public void setBlankStyNum(String blankStyNum) {
            this.blankStyNum = blankStyNum;
        }

        public String getNoCheckUp() {
            return noCheckUp;
        }

        public void setNoCheckUp(String noCheckUp) {
            this.noCheckUp = noCheckUp;
        }

        public String getCheckUp() {
            return checkUp;
        }

        public void setCheckUp(String checkUp) {
            this.checkUp = checkUp;
        }
    }
}
