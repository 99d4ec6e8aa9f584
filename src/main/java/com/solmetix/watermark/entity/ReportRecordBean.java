/*
 * Holds a page of report records, a total count plus a list of rows, and moves it between Android
 * components through the Parcel mechanism. ReportRecordBean writes its total and then its row
 * list. The nested RowsBean writes its own fields one after another, and each constructor that
 * takes a Parcel reads them back in exactly that order, so each pair of methods defines one wire
 * format that must change as a unit. RowsBean also turns its nullable cough count and cough level
 * into a display string and a display color. Apart from those two, the members are plain getters
 * and setters that do no checking.
 */
package com.solmetix.watermark.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * 上报记录
 */
public class ReportRecordBean implements Parcelable {

    /**
     * Kept as given and not derived from rows; nothing here keeps it equal to rows.size(), so an
     * object can hold a total of 40 with only 10 rows in its list.
     */
    private int total;
    /**
     * May be null: createTypedArrayList returns null when a null list was written, and setRows
     * stores whatever reference it receives.
     */
    private List<RowsBean> rows;

    /**
     * This is the only constructor declared, so Java generates no no-arg constructor and every
     * instance of this class is built from a Parcel. It reads the int first and the list second,
     * mirroring writeToParcel.
     */
    public ReportRecordBean(Parcel in) {
        total = in.readInt();
        // Each element is rebuilt by RowsBean.CREATOR, so decoding the rows depends entirely on
        // RowsBean's own read order matching its write order.
        rows = in.createTypedArrayList(RowsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters. The Parcel constructor reads total before rows, and a Parcel carries no
        // field names, so swapping these two writes would make the reader take the list's bytes as
        // the count.
        dest.writeInt(total);
        // writeTypedList writes a length, or a null marker for a null list, and then each row
        // through RowsBean.writeToParcel. That is why the reader can use createTypedArrayList with
        // RowsBean.CREATOR.
        dest.writeTypedList(rows);
    }

    @Override
    public int describeContents() {
        // 0 means the object carries no file descriptors; the fields here are an int and a list of
        // rows made of strings, numbers and a boolean.
        return 0;
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. The framework calls
     * createFromParcel with a Parcel positioned at this object's data.
     */
    public static final Creator<ReportRecordBean> CREATOR = new Creator<ReportRecordBean>() {
        @Override
        public ReportRecordBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so any change to the read order belongs there,
            // not here.
            return new ReportRecordBean(in);
        }

        @Override
        public ReportRecordBean[] newArray(int size) {
            // Used when an array of these objects is read from a Parcel; it only allocates,
            // leaving every slot null.
            return new ReportRecordBean[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, so elements added or removed through it are seen
     * by this object and by the next writeToParcel.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Returns the stored count as set or parceled, which may differ from the length of getRows().
     */
    public int getTotal() {
        return total;
    }

    /**
     * Stores the reference as given; later changes to the caller's list show up here, and a null
     * list is parceled as null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Not validated; a negative or oversized total is kept and parceled unchanged.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One report row, made of identifier and name pairs, many measured values kept as text, five
     * image slots plus an image URL, creator and updater details, and several nullable boxed
     * numbers. Its Parcel format is a fixed sequence shared by writeToParcel and RowsBean(Parcel).
     * Two derived getters build display text and a color from the cough fields.
     */
    public static class RowsBean implements Parcelable {
        /**
         * New rows from the no-arg constructor start at true. The Parcel constructor replaces this
         * with the byte it reads, so a parceled row keeps whatever value it had when it was
         * written.
         */
        private boolean expand = true;

        /**
         * Most values below are Strings, even ones that read as numbers such as temperature or
         * pigCount. Any arithmetic needs the caller to parse them and to handle null or
         * non-numeric text.
         */
        private String id;
        private String regionId;
        private String regionName;
        private String areaId;
        private String areaName;
        private String fieldId;
        private String fieldName;
        private String segmentId;
        private String segmentName;
        private String unitId;
        private String unit;
        private String time;
        private String weather;
        private String extraWeather;
        private String place;
        private String pigDays;
        private String weight;
        private String pigCount;
        private String temperature;
        private String humidity;
        /**
         * The inner, calibration and recommended temperature and humidity values are separate text
         * fields; nothing here computes one from another.
         */
        private String innerBeforeTemperature;
        private String innerAfterTemperature;
        private String innerBeforeCalibrationTemperature;
        private String innerAfterCalibrationTemperature;
        private String recommendTemperature;
        private String innerBeforeHumidity;
        private String innerAfterHumidity;
        private String innerBeforeCalibrationHumidity;
        private String innerAfterCalibrationHumidity;
        private String recommendHumidity;
        private String frequency;
        private String decubitus;
        private String feel;
        private String evaluate;
        private String remarks;
        /**
         * img1 to img5 are five independent string slots with no collection behind them, so a
         * caller that wants "all images" must read each getter and skip nulls itself.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String jobNo;
        private String status;
        private String crtTime;
        private String crtUser;
        private String crtName;
        private String crtHost;
        private String updTime;
        private String updUser;
        private String updName;
        private String updHost;
        private String checkRemark;
        private String number;
        private String showerOpenDuration;
        private String showerCloseDuration;
        private String blockName;
        private String roomTypeId;
        private String roomTypeName;
        private String unitName;
        private String weatherInfo;
        private String outdoorTemp;
        private String outdoorHumi;
        private String indoorBeforeTemp;
        private String indoorBeforeHumi;
        private String indoorAfterTemp;
        private String indoorAfterHumi;
        private String pigAge;
        private String health;
        private String comfortName;
        private String breathingRate;
        private String showerOpen;
        private String showerClose;
        private String showerWater;
        private String imgUrl;
        private String location;
        private String pigCoughCount;
        private String posture;
        private String fanGear;
        private String avgActualQuan;
        private String airIntake1OpenPercent;
        private String windPressure1;
        private String windowZeroOpenPercent;
        private String windowFourOpenPercent;
        private String firmwareVersion;
        private String sprayMode;
        private String sprayCloseDuration;
        private String sprayOpenDuration;
        private String sprayAvgWater;
        private String unitTemperature;
        private String unitHumidity;
        private String showerMode;
        /**
         * Boxed so that null can mean "no value". Both getCoughCountString and getCoughLevelColor
         * read these two fields, and they treat a null level differently.
         */
        private Double coughCount;
        private Integer coughLevel;
        private String avgBlankingThree;
        /**
         * These boxed Double and Integer fields can hold null; unboxing one into a primitive
         * double or int throws NullPointerException.
         */
        private Double speedAvgOne;
        private Double speedAvgTwo;
        private Double speedAvg;
        private Double sprayHeadFlow;
        private Integer sprayHeadType;
        private String sprayHeadTypeName;
        private Double avgWindSpeed;
        //分析结果 1.轻度咳嗽，2.中度咳嗽，3.重度咳嗽，其他为正常咳嗽

        public String getCoughCountString() {
            // A missing count yields an empty string whatever the level is, so the level never
            // appears on its own.
            if (coughCount == null) {
                return "";
            }
            // A null level is mapped to 0 before the switch because switching on a null Integer
            // would throw NullPointerException during unboxing.
            switch (coughLevel == null ? 0 : coughLevel) {
                // default shares the return of case 0, so a level of 5 or -1 produces the same
                // text as level 0. The count is appended in Double's string form, so a count of
                // 3.0 with level 2 gives 中度咳嗽3.0次, decimal point included.
                default:
                case 0:
                    return "正常咳嗽" + coughCount + "次";
                case 1:
                    return "轻度咳嗽" + coughCount + "次";
                case 2:
                    return "中度咳嗽" + coughCount + "次";
                case 3:
                    return "重度咳嗽" + coughCount + "次";
            }
        }
        /**
         * Returns 0 for a null level rather than mapping it to 0 as getCoughCountString does. A
         * row with a count but no level therefore gets the level-0 text while its color int is 0,
         * which Android reads as fully transparent.
         */
        @ColorInt
        public int getCoughLevelColor() {
            if (coughLevel == null) {
                return 0;
            }
            // coughLevel is known non-null at this point, so unboxing it for the switch cannot
            // throw.
            switch (coughLevel) {
                // As in getCoughCountString, an out-of-range level such as 7 falls through to the
                // level-0 color.
                default:
                case 0:
                    // Color.parseColor turns a #RRGGBB string into an opaque ARGB int and throws
                    // IllegalArgumentException for a malformed string. These literals are parsed
                    // again on every call.
                    return Color.parseColor("#06B050");
                case 1:
                    return Color.parseColor("#FEFE03");
                case 2:
                    return Color.parseColor("#FFBF00");
                case 3:
                    return Color.parseColor("#FF0000");
            }
        }


        /**
         * Writes every field in a fixed sequence that RowsBean(Parcel) reads back one for one.
         * Adding, removing or reordering a field means changing both methods identically;
         * otherwise every later field is decoded from the wrong bytes, which can shift strings or
         * throw ClassCastException at a readValue cast.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and the matching readString returns null, so absent text
            // survives the round trip as null, not as an empty string.
            dest.writeString(this.id);
            dest.writeString(this.regionId);
            dest.writeString(this.regionName);
            dest.writeString(this.areaId);
            dest.writeString(this.areaName);
            dest.writeString(this.fieldId);
            dest.writeString(this.fieldName);
            dest.writeString(this.segmentId);
            dest.writeString(this.segmentName);
            dest.writeString(this.unitId);
            dest.writeString(this.unit);
            dest.writeString(this.time);
            dest.writeString(this.weather);
            dest.writeString(this.extraWeather);
            dest.writeString(this.place);
            dest.writeString(this.pigDays);
            dest.writeString(this.weight);
            dest.writeString(this.pigCount);
            dest.writeString(this.temperature);
            dest.writeString(this.humidity);
            dest.writeString(this.innerBeforeTemperature);
            dest.writeString(this.innerAfterTemperature);
            dest.writeString(this.innerBeforeCalibrationTemperature);
            dest.writeString(this.innerAfterCalibrationTemperature);
            dest.writeString(this.recommendTemperature);
            dest.writeString(this.innerBeforeHumidity);
            dest.writeString(this.innerAfterHumidity);
            dest.writeString(this.innerBeforeCalibrationHumidity);
            dest.writeString(this.innerAfterCalibrationHumidity);
            dest.writeString(this.recommendHumidity);
            dest.writeString(this.frequency);
            dest.writeString(this.decubitus);
            dest.writeString(this.feel);
            dest.writeString(this.evaluate);
            dest.writeString(this.remarks);
            dest.writeString(this.img1);
            dest.writeString(this.img2);
            dest.writeString(this.img3);
            dest.writeString(this.img4);
            dest.writeString(this.img5);
            dest.writeString(this.jobNo);
            dest.writeString(this.status);
            dest.writeString(this.crtTime);
            dest.writeString(this.crtUser);
            dest.writeString(this.crtName);
            dest.writeString(this.crtHost);
            dest.writeString(this.updTime);
            dest.writeString(this.updUser);
            dest.writeString(this.updName);
            dest.writeString(this.updHost);
            dest.writeString(this.checkRemark);
            dest.writeString(this.number);
            dest.writeString(this.showerOpenDuration);
            dest.writeString(this.showerCloseDuration);
            // expand is written in the middle of the sequence, between showerCloseDuration and
            // blockName, and its position must stay matched to the readByte in the constructor. A
            // boolean travels as one byte: 1 for true, 0 for false.
            dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
            dest.writeString(this.blockName);
            dest.writeString(this.roomTypeId);
            dest.writeString(this.roomTypeName);
            dest.writeString(this.unitName);
            dest.writeString(this.weatherInfo);
            dest.writeString(this.outdoorTemp);
            dest.writeString(this.outdoorHumi);
            dest.writeString(this.indoorBeforeTemp);
            dest.writeString(this.indoorBeforeHumi);
            dest.writeString(this.indoorAfterTemp);
            dest.writeString(this.indoorAfterHumi);
            dest.writeString(this.pigAge);
            dest.writeString(this.health);
            dest.writeString(this.comfortName);
            dest.writeString(this.breathingRate);
            dest.writeString(this.showerOpen);
            dest.writeString(this.showerClose);
            dest.writeString(this.showerWater);
            dest.writeString(this.imgUrl);
            dest.writeString(this.location);
            dest.writeString(this.pigCoughCount);
            dest.writeString(this.posture);
            dest.writeString(this.fanGear);
            dest.writeString(this.avgActualQuan);
            dest.writeString(this.airIntake1OpenPercent);
            dest.writeString(this.windPressure1);
            dest.writeString(this.windowZeroOpenPercent);
            dest.writeString(this.windowFourOpenPercent);
            dest.writeString(this.firmwareVersion);
            dest.writeString(this.sprayMode);
            dest.writeString(this.sprayCloseDuration);
            dest.writeString(this.sprayOpenDuration);
            dest.writeString(this.sprayAvgWater);
            dest.writeString(this.unitTemperature);
            dest.writeString(this.unitHumidity);
            dest.writeString(this.showerMode);
            // writeValue, unlike writeString, tags the value with its type, so both null and a
            // real Double or Integer round-trip. readValue in the constructor undoes this, and the
            // cast there must match the type written here.
            dest.writeValue(this.coughCount);
            dest.writeValue(this.coughLevel);
            dest.writeString(this.avgBlankingThree);
            dest.writeValue(this.speedAvgOne);
            dest.writeValue(this.speedAvgTwo);
            dest.writeValue(this.speedAvg);
            dest.writeValue(this.sprayHeadFlow);
            dest.writeValue(this.sprayHeadType);
            dest.writeString(this.sprayHeadTypeName);
            // This is the last field written; a field added after it must also be read after
            // avgWindSpeed in the constructor.
            dest.writeValue(this.avgWindSpeed);
        }

        /**
         * Leaves every field null except expand, which keeps its initializer value true.
         */
        public RowsBean() {
        }

        /**
         * Field initializers run before this body, so expand is first set to true and then
         * overwritten by the byte read below. Each readString takes the next string slot
         * regardless of the field it is assigned to, so this list must mirror writeToParcel line
         * for line.
         */
        public RowsBean(Parcel in) {
            this.id = in.readString();
            this.regionId = in.readString();
            this.regionName = in.readString();
            this.areaId = in.readString();
            this.areaName = in.readString();
            this.fieldId = in.readString();
            this.fieldName = in.readString();
            this.segmentId = in.readString();
            this.segmentName = in.readString();
            this.unitId = in.readString();
            this.unit = in.readString();
            this.time = in.readString();
            this.weather = in.readString();
            this.extraWeather = in.readString();
            this.place = in.readString();
            this.pigDays = in.readString();
            this.weight = in.readString();
            this.pigCount = in.readString();
            this.temperature = in.readString();
            this.humidity = in.readString();
            this.innerBeforeTemperature = in.readString();
            this.innerAfterTemperature = in.readString();
            this.innerBeforeCalibrationTemperature = in.readString();
            this.innerAfterCalibrationTemperature = in.readString();
            this.recommendTemperature = in.readString();
            this.innerBeforeHumidity = in.readString();
            this.innerAfterHumidity = in.readString();
            this.innerBeforeCalibrationHumidity = in.readString();
            this.innerAfterCalibrationHumidity = in.readString();
            this.recommendHumidity = in.readString();
            this.frequency = in.readString();
            this.decubitus = in.readString();
            this.feel = in.readString();
            this.evaluate = in.readString();
            this.remarks = in.readString();
            this.img1 = in.readString();
            this.img2 = in.readString();
            this.img3 = in.readString();
            this.img4 = in.readString();
            this.img5 = in.readString();
            this.jobNo = in.readString();
            this.status = in.readString();
            this.crtTime = in.readString();
            this.crtUser = in.readString();
            this.crtName = in.readString();
            this.crtHost = in.readString();
            this.updTime = in.readString();
            this.updUser = in.readString();
            this.updName = in.readString();
            this.updHost = in.readString();
            this.checkRemark = in.readString();
            this.number = in.readString();
            this.showerOpenDuration = in.readString();
            this.showerCloseDuration = in.readString();
            // Any non-zero byte counts as true, although writeToParcel only writes 1 or 0.
            this.expand = in.readByte() != 0;
            this.blockName = in.readString();
            this.roomTypeId = in.readString();
            this.roomTypeName = in.readString();
            this.unitName = in.readString();
            this.weatherInfo = in.readString();
            this.outdoorTemp = in.readString();
            this.outdoorHumi = in.readString();
            this.indoorBeforeTemp = in.readString();
            this.indoorBeforeHumi = in.readString();
            this.indoorAfterTemp = in.readString();
            this.indoorAfterHumi = in.readString();
            this.pigAge = in.readString();
            this.health = in.readString();
            this.comfortName = in.readString();
            this.breathingRate = in.readString();
            this.showerOpen = in.readString();
            this.showerClose = in.readString();
            this.showerWater = in.readString();
            this.imgUrl = in.readString();
            this.location = in.readString();
            this.pigCoughCount = in.readString();
            this.posture = in.readString();
            this.fanGear = in.readString();
            this.avgActualQuan = in.readString();
            this.airIntake1OpenPercent = in.readString();
            this.windPressure1 = in.readString();
            this.windowZeroOpenPercent = in.readString();
            this.windowFourOpenPercent = in.readString();
            this.firmwareVersion = in.readString();
            this.sprayMode = in.readString();
            this.sprayCloseDuration = in.readString();
            this.sprayOpenDuration = in.readString();
            this.sprayAvgWater = in.readString();
            this.unitTemperature = in.readString();
            this.unitHumidity = in.readString();
            this.showerMode = in.readString();
            // readValue returns Object, so the result is cast. A null written by writeValue comes
            // back as null, and casting null cannot fail, so missing numbers stay missing.
            this.coughCount = (Double) in.readValue(Double.class.getClassLoader());
            this.coughLevel = (Integer) in.readValue(Integer.class.getClassLoader());
            this.avgBlankingThree = in.readString();
            this.speedAvgOne = (Double) in.readValue(Double.class.getClassLoader());
            this.speedAvgTwo = (Double) in.readValue(Double.class.getClassLoader());
            this.speedAvg = (Double) in.readValue(Double.class.getClassLoader());
            this.sprayHeadFlow = (Double) in.readValue(Double.class.getClassLoader());
            this.sprayHeadType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.sprayHeadTypeName = in.readString();
            // This is the last read; it must remain the counterpart of the final write in
            // writeToParcel.
            this.avgWindSpeed = (Double) in.readValue(Double.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // No field holds a file descriptor, so 0.
            return 0;
        }

        /**
         * ReportRecordBean also uses this creator through createTypedArrayList to rebuild each row
         * of its list.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, so the read order lives in one place.
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Allocates only; the elements stay null until they are filled.
                return new RowsBean[size];
            }
        };

        public String getAirIntake1OpenPercent() {
            return airIntake1OpenPercent;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAvgActualQuan() {
            return avgActualQuan;
        }

        public String getAvgBlankingThree() {
            return avgBlankingThree;
        }

        /**
         * Returns the boxed value, which may be null; assigning it to a double throws
         * NullPointerException in that case.
         */
        public Double getAvgWindSpeed() {
            return avgWindSpeed;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getBreathingRate() {
            return breathingRate;
        }

        public String getCheckRemark() {
            return checkRemark;
        }

        public String getComfortName() {
            return comfortName;
        }

        /**
         * Raw count; getCoughCountString wraps it into display text and returns an empty string
         * when it is null.
         */
        public Double getCoughCount() {
            return coughCount;
        }

        /**
         * Raw level, possibly null or outside 0 to 3; each of the two derived getters applies its
         * own fallback.
         */
        public Integer getCoughLevel() {
            return coughLevel;
        }

        public String getCrtHost() {
            return crtHost;
        }

        public String getCrtName() {
            return crtName;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public String getDecubitus() {
            return decubitus;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getExtraWeather() {
            return extraWeather;
        }

        public String getFanGear() {
            return fanGear;
        }

        public String getFeel() {
            return feel;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getHealth() {
            return health;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getId() {
            return id;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getImg4() {
            return img4;
        }

        public String getImg5() {
            return img5;
        }

        /**
         * imgUrl is stored apart from img1 to img5; nothing here keeps them in step.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public String getIndoorAfterHumi() {
            return indoorAfterHumi;
        }

        public String getIndoorAfterTemp() {
            return indoorAfterTemp;
        }

        public String getIndoorBeforeHumi() {
            return indoorBeforeHumi;
        }

        public String getIndoorBeforeTemp() {
            return indoorBeforeTemp;
        }

        public String getInnerAfterCalibrationHumidity() {
            return innerAfterCalibrationHumidity;
        }

        public String getInnerAfterCalibrationTemperature() {
            return innerAfterCalibrationTemperature;
        }

        public String getInnerAfterHumidity() {
            return innerAfterHumidity;
        }

        public String getInnerAfterTemperature() {
            return innerAfterTemperature;
        }

        public String getInnerBeforeCalibrationHumidity() {
            return innerBeforeCalibrationHumidity;
        }

        public String getInnerBeforeCalibrationTemperature() {
            return innerBeforeCalibrationTemperature;
        }

        public String getInnerBeforeHumidity() {
            return innerBeforeHumidity;
        }

        public String getInnerBeforeTemperature() {
            return innerBeforeTemperature;
        }

        public String getJobNo() {
            return jobNo;
        }

        public String getLocation() {
            return location;
        }

        public String getNumber() {
            return number;
        }

        public String getOutdoorHumi() {
            return outdoorHumi;
        }

        public String getOutdoorTemp() {
            return outdoorTemp;
        }

        public String getPigAge() {
            return pigAge;
        }

        public String getPigCoughCount() {
            return pigCoughCount;
        }

        public String getPigCount() {
            return pigCount;
        }

        public String getPigDays() {
            return pigDays;
        }

        public String getPlace() {
            return place;
        }

        public String getPosture() {
            return posture;
        }

        public String getRecommendHumidity() {
            return recommendHumidity;
        }

        public String getRecommendTemperature() {
            return recommendTemperature;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRoomTypeId() {
            return roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public String getShowerClose() {
            return showerClose;
        }

        public String getShowerCloseDuration() {
            return showerCloseDuration;
        }

        public String getShowerMode() {
            return showerMode;
        }

        public String getShowerOpen() {
            return showerOpen;
        }

        public String getShowerOpenDuration() {
            return showerOpenDuration;
        }

        public String getShowerWater() {
            return showerWater;
        }

        public Double getSpeedAvg() {
            return speedAvg;
        }

        public Double getSpeedAvgOne() {
            return speedAvgOne;
        }

        public Double getSpeedAvgTwo() {
            return speedAvgTwo;
        }

        public String getSprayAvgWater() {
            return sprayAvgWater;
        }

        public String getSprayCloseDuration() {
            return sprayCloseDuration;
        }

        /**
         * Boxed like the other numeric getters, so null is possible and unboxing must be guarded.
         */
        public Double getSprayHeadFlow() {
            return sprayHeadFlow;
        }

        /**
         * Integer code with no mapping here; the readable form comes from the separate
         * sprayHeadTypeName field, not from this value.
         */
        public Integer getSprayHeadType() {
            return sprayHeadType;
        }

        public String getSprayHeadTypeName() {
            return sprayHeadTypeName;
        }

        public String getSprayMode() {
            return sprayMode;
        }

        public String getSprayOpenDuration() {
            return sprayOpenDuration;
        }

        public String getStatus() {
            return status;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTime() {
            return time;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitHumidity() {
            return unitHumidity;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitTemperature() {
            return unitTemperature;
        }

        public String getUpdHost() {
            return updHost;
        }

        public String getUpdName() {
            return updName;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getUpdUser() {
            return updUser;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeatherInfo() {
            return weatherInfo;
        }

        public String getWeight() {
            return weight;
        }

        public String getWindPressure1() {
            return windPressure1;
        }

        public String getWindowFourOpenPercent() {
            return windowFourOpenPercent;
        }

        public String getWindowZeroOpenPercent() {
            return windowZeroOpenPercent;
        }

        /**
         * Returns the stored flag, which is true by default for rows built with the no-arg
         * constructor and is carried across a Parcel.
         */
        public boolean isExpand() {
            return expand;
        }

        /**
         * No setter in this class validates its input; text, nulls and out-of-range numbers are
         * stored exactly as given.
         */
        public void setAirIntake1OpenPercent(String airIntake1OpenPercent) {
            this.airIntake1OpenPercent = airIntake1OpenPercent;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAvgActualQuan(String avgActualQuan) {
            this.avgActualQuan = avgActualQuan;
        }

        public void setAvgBlankingThree(String avgBlankingThree) {
            this.avgBlankingThree = avgBlankingThree;
        }

        public void setAvgWindSpeed(Double avgWindSpeed) {
            this.avgWindSpeed = avgWindSpeed;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public void setBreathingRate(String breathingRate) {
            this.breathingRate = breathingRate;
        }

        public void setCheckRemark(String checkRemark) {
            this.checkRemark = checkRemark;
        }

        public void setComfortName(String comfortName) {
            this.comfortName = comfortName;
        }

        /**
         * Changing the count changes what getCoughCountString returns; null makes it return an
         * empty string regardless of the level.
         */
        public void setCoughCount(Double coughCount) {
            this.coughCount = coughCount;
        }

        /**
         * Setting null makes getCoughLevelColor return 0 while getCoughCountString still reports
         * the level-0 text.
         */
        public void setCoughLevel(Integer coughLevel) {
            this.coughLevel = coughLevel;
        }

        public void setCrtHost(String crtHost) {
            this.crtHost = crtHost;
        }

        public void setCrtName(String crtName) {
            this.crtName = crtName;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        public void setDecubitus(String decubitus) {
            this.decubitus = decubitus;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        /**
         * Plain flag with no checks; its current value goes into the byte written by
         * writeToParcel.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public void setExtraWeather(String extraWeather) {
            this.extraWeather = extraWeather;
        }

        public void setFanGear(String fanGear) {
            this.fanGear = fanGear;
        }

        public void setFeel(String feel) {
            this.feel = feel;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setHealth(String health) {
            this.health = health;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public void setImg4(String img4) {
            this.img4 = img4;
        }

        public void setImg5(String img5) {
            this.img5 = img5;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIndoorAfterHumi(String indoorAfterHumi) {
            this.indoorAfterHumi = indoorAfterHumi;
        }

        public void setIndoorAfterTemp(String indoorAfterTemp) {
            this.indoorAfterTemp = indoorAfterTemp;
        }

        public void setIndoorBeforeHumi(String indoorBeforeHumi) {
            this.indoorBeforeHumi = indoorBeforeHumi;
        }

        public void setIndoorBeforeTemp(String indoorBeforeTemp) {
            this.indoorBeforeTemp = indoorBeforeTemp;
        }

        public void setInnerAfterCalibrationHumidity(String innerAfterCalibrationHumidity) {
            this.innerAfterCalibrationHumidity = innerAfterCalibrationHumidity;
        }

        public void setInnerAfterCalibrationTemperature(String innerAfterCalibrationTemperature) {
            this.innerAfterCalibrationTemperature = innerAfterCalibrationTemperature;
        }

        public void setInnerAfterHumidity(String innerAfterHumidity) {
            this.innerAfterHumidity = innerAfterHumidity;
        }

        public void setInnerAfterTemperature(String innerAfterTemperature) {
            this.innerAfterTemperature = innerAfterTemperature;
        }

        public void setInnerBeforeCalibrationHumidity(String innerBeforeCalibrationHumidity) {
            this.innerBeforeCalibrationHumidity = innerBeforeCalibrationHumidity;
        }

        public void setInnerBeforeCalibrationTemperature(String innerBeforeCalibrationTemperature) {
            this.innerBeforeCalibrationTemperature = innerBeforeCalibrationTemperature;
        }

        public void setInnerBeforeHumidity(String innerBeforeHumidity) {
            this.innerBeforeHumidity = innerBeforeHumidity;
        }

        public void setInnerBeforeTemperature(String innerBeforeTemperature) {
            this.innerBeforeTemperature = innerBeforeTemperature;
        }

        public void setJobNo(String jobNo) {
            this.jobNo = jobNo;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOutdoorHumi(String outdoorHumi) {
            this.outdoorHumi = outdoorHumi;
        }

        public void setOutdoorTemp(String outdoorTemp) {
            this.outdoorTemp = outdoorTemp;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        public void setPigCoughCount(String pigCoughCount) {
            this.pigCoughCount = pigCoughCount;
        }

        public void setPigCount(String pigCount) {
            this.pigCount = pigCount;
        }

        public void setPigDays(String pigDays) {
            this.pigDays = pigDays;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setPosture(String posture) {
            this.posture = posture;
        }

        public void setRecommendHumidity(String recommendHumidity) {
            this.recommendHumidity = recommendHumidity;
        }

        public void setRecommendTemperature(String recommendTemperature) {
            this.recommendTemperature = recommendTemperature;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRoomTypeId(String roomTypeId) {
            this.roomTypeId = roomTypeId;
        }

        public void setRoomTypeName(String roomTypeName) {
            this.roomTypeName = roomTypeName;
        }

        public void setSegmentId(String segmentId) {
            this.segmentId = segmentId;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }

        public void setShowerClose(String showerClose) {
            this.showerClose = showerClose;
        }

        public void setShowerCloseDuration(String showerCloseDuration) {
            this.showerCloseDuration = showerCloseDuration;
        }

        public void setShowerMode(String showerMode) {
            this.showerMode = showerMode;
        }

        public void setShowerOpen(String showerOpen) {
            this.showerOpen = showerOpen;
        }

        public void setShowerOpenDuration(String showerOpenDuration) {
            this.showerOpenDuration = showerOpenDuration;
        }

        public void setShowerWater(String showerWater) {
            this.showerWater = showerWater;
        }

        /**
         * Accepts null; a later read through getSpeedAvg must then be guarded before unboxing.
         */
        public void setSpeedAvg(Double speedAvg) {
            this.speedAvg = speedAvg;
        }

        public void setSpeedAvgOne(Double speedAvgOne) {
            this.speedAvgOne = speedAvgOne;
        }

        public void setSpeedAvgTwo(Double speedAvgTwo) {
            this.speedAvgTwo = speedAvgTwo;
        }

        public void setSprayAvgWater(String sprayAvgWater) {
            this.sprayAvgWater = sprayAvgWater;
        }

        public void setSprayCloseDuration(String sprayCloseDuration) {
            this.sprayCloseDuration = sprayCloseDuration;
        }

        public void setSprayHeadFlow(Double sprayHeadFlow) {
            this.sprayHeadFlow = sprayHeadFlow;
        }

        /**
         * Stored as given; sprayHeadTypeName is a separate field and is not updated to match.
         */
        public void setSprayHeadType(Integer sprayHeadType) {
            this.sprayHeadType = sprayHeadType;
        }

        public void setSprayHeadTypeName(String sprayHeadTypeName) {
            this.sprayHeadTypeName = sprayHeadTypeName;
        }

        public void setSprayMode(String sprayMode) {
            this.sprayMode = sprayMode;
        }

        public void setSprayOpenDuration(String sprayOpenDuration) {
            this.sprayOpenDuration = sprayOpenDuration;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitHumidity(String unitHumidity) {
            this.unitHumidity = unitHumidity;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitTemperature(String unitTemperature) {
            this.unitTemperature = unitTemperature;
        }

        public void setUpdHost(String updHost) {
            this.updHost = updHost;
        }

        public void setUpdName(String updName) {
            this.updName = updName;
        }

        public void setUpdTime(String updTime) {
            this.updTime = updTime;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeatherInfo(String weatherInfo) {
            this.weatherInfo = weatherInfo;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Kept as text like the other window and intake values, so a value such as a percentage is
         * not range-checked here.
         */
        public void setWindPressure1(String windPressure1) {
            this.windPressure1 = windPressure1;
        }

        public void setWindowFourOpenPercent(String windowFourOpenPercent) {
            this.windowFourOpenPercent = windowFourOpenPercent;
        }

        public void setWindowZeroOpenPercent(String windowZeroOpenPercent) {
            this.windowZeroOpenPercent = windowZeroOpenPercent;
        }
    }
}
