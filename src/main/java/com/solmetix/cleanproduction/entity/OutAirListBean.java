/*
 * Pairs a list of Rows records with a separate int total, and each Rows holds one record's many
 * text, number and untyped fields plus a public selection flag. Most text getters in Rows replace
 * a null or empty value with the placeholder "--", so callers showing them never see null.
 * Id-like, Object, number and a few text getters hand back the stored value unchanged. Setters
 * store exactly what they are given, and the substitution happens only on read. Both classes
 * implement Serializable, so a filled-in bean can be written out whole, provided the list and
 * every Object field hold serializable values.
 */
package com.solmetix.cleanproduction.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean walks rows and every Rows inside it; a non-serializable list
 * implementation or Object field value makes it fail with NotSerializableException.
 */
public class OutAirListBean implements Serializable {

    /**
     * Null until setRows is called; getRows returns this same reference, so a caller that adds or
     * removes items changes the bean's own list.
     */
    private List<Rows> rows;
    /**
     * Stored independently of rows: nothing here keeps it equal to rows.size(), and it reads 0
     * when never set.
     */
    private int total;

    public List<Rows> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so a Rows can be created and serialized without an enclosing OutAirListBean.
     */
    public static class Rows implements Serializable {

        private String anaerobicTechnology;
        private String anaerobicTechnologyId;
        private String areaId;
        private String areaName;
        /**
         * The Object-typed fields (attachements, attr1, attr2, attr5, attr6, checkHost, checkName,
         * checkUser, fanId, fanName, person, phoneNumber, time) have no placeholder handling:
         * getters return them untouched, possibly null, and callers must check the runtime type
         * before casting.
         */
        private Object attachements;
        private Object attr1;
        private Object attr2;
        private String attr3;
        private String attr4;
        private Object attr5;
        private Object attr6;
        private String ccMethodId;
        private String ccMethodName;
        private Object checkHost;
        private Object checkName;
        private String checkTime;
        private Object checkUser;
        private String cleanTechnology;
        private String cleanTechnologyId;
        /**
         * covered, poolBodyLid and sensitivePointDistance are Integer, so they can be null;
         * auto-unboxing a null one, for example in a comparison with an int, throws
         * NullPointerException.
         */
        private Integer covered;
        private String crtHost;
        private String crtName;
        private String crtTime;
        private String crtUser;
        private String deodorizationMeasures;
        private String deodorwallId;
        private String deodorwallName;
        private String description;
        /**
         * Primitive int: when never set it reads as 0, which cannot be told apart from an explicit
         * 0.
         */
        private int distanceField;
        /**
         * The Double fields (drugConcentration, fattenScale, fattenStock, sowScale, sowStock) stay
         * null until set, and their getters return that null as is.
         */
        private Double drugConcentration;
        private Object fanId;
        private Object fanName;
        private Double fattenScale;
        private Double fattenStock;
        private String fieldId;
        private String fieldName;
        private String gradeId;
        private String gradeName;
        private String humidity;
        private String id;
        /**
         * isComplain, isPumpUp and isTrouble are plain ints with no range check in their setters,
         * so any int, not only 0 or 1, is stored; unset they read 0.
         */
        private int isComplain;
        private int isPumpUp;
        private int isTrouble;
        private String odourDiffusionRange;
        private String odourSource;
        private String odourSourceId;
        private Object person;
        private Object phoneNumber;
        private Integer poolBodyLid;
        private String pressure;
        private String regionId;
        private String regionName;
        private String rosePic;
        private Integer sensitivePointDistance;
        private String smellOdourTime;
        private String smellOdourTimeStr;
        private Double sowScale;
        private Double sowStock;
        private String status;
        private String temperature;
        private Object time;
        private String updHost;
        private String updName;
        private String updTime;
        private String updUser;
        private String weather;
        private String windDirection;
        private String windPower;

        /**
         * Reads the same public field that setCheck writes; the accessor pair is named check while
         * the field keeps the is prefix.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Unlike every other field it is public, so code may flip it directly without setCheck; it
         * starts false and, not being transient, is written out with the rest when the object is
         * serialized.
         */
        public boolean isCheck;




        /**
         * TextUtils.isEmpty is true for both null and "", so either gives "--"; a value such as "
         * " is not empty and comes back unchanged, and "A" returns "A".
         */
        public String getAnaerobicTechnology() { return TextUtils.isEmpty(anaerobicTechnology) ? "--" : anaerobicTechnology; }

        /**
         * Id getters like this one return the stored value without substitution, so they may
         * return null.
         */
        public String getAnaerobicTechnologyId() { return anaerobicTechnologyId; }

        public String getAreaId() { return areaId;  }

        /**
         * Same rule as the other placeholder getters: setAreaName(null) followed by getAreaName()
         * yields "--", while the field itself stays null.
         */
        public String getAreaName() {
            return TextUtils.isEmpty(areaName)? "--": areaName;
        }

        /**
         * Returned as stored; may be null or hold any type.
         */
        public Object getAttachements() { return attachements;  }

        public Object getAttr1() { return attr1; }

        public Object getAttr2() {  return attr2; }

        /**
         * attr3 and attr4 are the only String-typed attr fields and the only attr getters that
         * substitute "--"; attr1, attr2, attr5 and attr6 come back raw.
         */
        public String getAttr3() { return TextUtils.isEmpty(attr3) ? "--" : attr3; }

        public String getAttr4() { return TextUtils.isEmpty(attr4) ? "--" : attr4; }

        public Object getAttr5() { return attr5; }

        public Object getAttr6() { return attr6; }

        public String getCcMethodId() { return ccMethodId; }

        public String getCcMethodName() { return TextUtils.isEmpty(ccMethodName) ? "--" : ccMethodName;  }

        public Object getCheckHost() {   return checkHost; }

        public Object getCheckName() {   return checkName; }

        /**
         * checkTime gets the placeholder, while checkHost, checkName and checkUser are returned
         * raw.
         */
        public String getCheckTime() { return TextUtils.isEmpty(checkTime) ? "--" : checkTime; }

        public Object getCheckUser() { return checkUser; }

        public String getCleanTechnology() { return TextUtils.isEmpty(cleanTechnology) ? "--" : cleanTechnology;  }

        public String getCleanTechnologyId() { return cleanTechnologyId;  }

        public Integer getCovered() { return covered; }

        /**
         * The crt getters return raw values except crtTime, which falls back to "--".
         */
        public String getCrtHost() { return crtHost;  }

        public String getCrtName() { return crtName; }

        public String getCrtTime() {  return TextUtils.isEmpty(crtTime) ? "--" : crtTime;  }

        public String getCrtUser() {  return crtUser; }

        /**
         * Returned raw, so this one can be null or empty, unlike most neighbouring text getters.
         */
        public String getDeodorizationMeasures() { return deodorizationMeasures;  }

        public String getDeodorwallId() { return deodorwallId;  }

        public String getDeodorwallName() {  return TextUtils.isEmpty(deodorwallName) ? "--" : deodorwallName;  }

        public String getDescription() {  return TextUtils.isEmpty(description) ? "--" : description;  }

        /**
         * Returns the primitive, 0 when never set.
         */
        public int getDistanceField() {  return distanceField;  }

        public Double getDrugConcentration() { return drugConcentration; }

        public Object getFanId() { return fanId;   }

        public Object getFanName() { return fanName;   }

        public Double getFattenScale() {  return fattenScale; }

        public Double getFattenStock() {  return fattenStock; }

        public String getFieldId() { return fieldId; }

        /**
         * fieldName falls back to "--" while fieldId beside it is returned raw.
         */
        public String getFieldName() { return TextUtils.isEmpty(fieldName) ? "--" : fieldName;  }

        public String getGradeId() {  return gradeId;  }

        public String getGradeName() { return TextUtils.isEmpty(gradeName) ? "--" : gradeName;  }

        /**
         * Like temperature, a blank humidity reads as "--", not as an empty string.
         */
        public String getHumidity() {  return TextUtils.isEmpty(humidity) ? "--" : humidity; }

        public String getId() { return id; }

        public int getIsComplain() {  return isComplain;  }

        public int getIsPumpUp() { return isPumpUp; }

        public int getIsTrouble() {  return isTrouble;  }

        public String getOdourDiffusionRange() {  return TextUtils.isEmpty(odourDiffusionRange) ? "--" : odourDiffusionRange; }

        public String getOdourSource() { return TextUtils.isEmpty(odourSource) ? "--" : odourSource; }

        public String getOdourSourceId() { return odourSourceId; }

        public Object getPerson() { return person; }

        public Object getPhoneNumber() { return phoneNumber; }

        public Integer getPoolBodyLid() {  return poolBodyLid; }

        /**
         * pressure is returned raw, whereas temperature, humidity, weather and the wind getters
         * substitute "--" for null or empty.
         */
        public String getPressure() {  return pressure; }

        public String getRegionId() {  return regionId; }

        /**
         * regionName is returned raw and can be null, unlike areaName and fieldName, which fall
         * back to "--".
         */
        public String getRegionName() { return regionName;  }

        public String getRosePic() {  return rosePic; }

        public Integer getSensitivePointDistance() { return sensitivePointDistance; }

        /**
         * Both smellOdourTime and smellOdourTimeStr use the placeholder, each checked on its own
         * field, so one can read "--" while the other holds text.
         */
        public String getSmellOdourTime() {
            return TextUtils.isEmpty(smellOdourTime) ? "--" : smellOdourTime;
        }

        public String getSmellOdourTimeStr() {
            return TextUtils.isEmpty(smellOdourTimeStr) ? "--" : smellOdourTimeStr;
        }

        public Double getSowScale() {  return sowScale; }

        public Double getSowStock() { return sowStock; }

        /**
         * status is returned raw; any check against it must handle null.
         */
        public String getStatus() {  return status; }

        public String getTemperature() {
            return TextUtils.isEmpty(temperature) ? "--" : temperature;
        }

        public Object getTime() { return time; }

        public String getUpdHost() {  return updHost; }

        public String getUpdName() { return updName;  }

        /**
         * The upd getters, including updTime, all return raw values, unlike crtTime.
         */
        public String getUpdTime() {  return updTime; }

        public String getUpdUser() { return updUser;  }

        public String getWeather() {
            return TextUtils.isEmpty(weather) ? "--" : weather;
        }

        public String getWindDirection() {
            return TextUtils.isEmpty(windDirection) ? "--" : windDirection;
        }

        public String getWindPower() {
            return TextUtils.isEmpty(windPower) ? "--" : windPower;
        }

        /**
         * Setters store the argument as given, including null or "", with no trimming or checks;
         * the "--" substitution happens only in the getters, so a stored "--" and a stored null
         * read back the same.
         */
        public void setAnaerobicTechnology(String anaerobicTechnology) {
            this.anaerobicTechnology = anaerobicTechnology;
        }

        public void setAnaerobicTechnologyId(String anaerobicTechnologyId) {
            this.anaerobicTechnologyId = anaerobicTechnologyId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setAttachements(Object attachements) {
            this.attachements = attachements;
        }

        public void setAttr1(Object attr1) {
            this.attr1 = attr1;
        }

        public void setAttr2(Object attr2) {
            this.attr2 = attr2;
        }

        public void setAttr3(String attr3) {
            this.attr3 = attr3;
        }

        public void setAttr4(String attr4) {
            this.attr4 = attr4;
        }

        public void setAttr5(Object attr5) {
            this.attr5 = attr5;
        }

        public void setAttr6(Object attr6) {
            this.attr6 = attr6;
        }

        public void setCcMethodId(String ccMethodId) {
            this.ccMethodId = ccMethodId;
        }

        public void setCcMethodName(String ccMethodName) {
            this.ccMethodName = ccMethodName;
        }

        public void setCheckHost(Object checkHost) {
            this.checkHost = checkHost;
        }

        public void setCheckName(Object checkName) {
            this.checkName = checkName;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setCheckUser(Object checkUser) {
            this.checkUser = checkUser;
        }

        public void setCleanTechnology(String cleanTechnology) {
            this.cleanTechnology = cleanTechnology;
        }

        public void setCleanTechnologyId(String cleanTechnologyId) {
            this.cleanTechnologyId = cleanTechnologyId;
        }

        /**
         * Accepts null, after which getCovered returns null.
         */
        public void setCovered(Integer covered) {
            this.covered = covered;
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

        public void setDeodorizationMeasures(String deodorizationMeasures) {
            this.deodorizationMeasures = deodorizationMeasures;
        }

        public void setDeodorwallId(String deodorwallId) {
            this.deodorwallId = deodorwallId;
        }

        public void setDeodorwallName(String deodorwallName) {
            this.deodorwallName = deodorwallName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Takes a primitive int, so, unlike the Integer fields, this one cannot be set to null.
         */
        public void setDistanceField(int distanceField) {
            this.distanceField = distanceField;
        }

        public void setDrugConcentration(Double drugConcentration) {
            this.drugConcentration = drugConcentration;
        }

        public void setFanId(Object fanId) {
            this.fanId = fanId;
        }

        public void setFanName(Object fanName) {
            this.fanName = fanName;
        }

        public void setFattenScale(Double fattenScale) {
            this.fattenScale = fattenScale;
        }

        public void setFattenStock(Double fattenStock) {
            this.fattenStock = fattenStock;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * No range check: any int is stored as passed.
         */
        public void setIsComplain(int isComplain) {
            this.isComplain = isComplain;
        }

        public void setIsPumpUp(int isPumpUp) {
            this.isPumpUp = isPumpUp;
        }

        public void setIsTrouble(int isTrouble) {
            this.isTrouble = isTrouble;
        }

        public void setOdourDiffusionRange(String odourDiffusionRange) {
            this.odourDiffusionRange = odourDiffusionRange;
        }

        public void setOdourSource(String odourSource) {
            this.odourSource = odourSource;
        }

        public void setOdourSourceId(String odourSourceId) {
            this.odourSourceId = odourSourceId;
        }

        public void setPerson(Object person) {
            this.person = person;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPoolBodyLid(Integer poolBodyLid) {
            this.poolBodyLid = poolBodyLid;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRosePic(String rosePic) {
            this.rosePic = rosePic;
        }

        public void setSensitivePointDistance(Integer sensitivePointDistance) {
            this.sensitivePointDistance = sensitivePointDistance;
        }

        public void setSmellOdourTime(String smellOdourTime) {
            this.smellOdourTime = smellOdourTime;
        }

        public void setSmellOdourTimeStr(String smellOdourTimeStr) {
            this.smellOdourTimeStr = smellOdourTimeStr;
        }

        public void setSowScale(Double sowScale) {
            this.sowScale = sowScale;
        }

        public void setSowStock(Double sowStock) {
            this.sowStock = sowStock;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        /**
         * Takes any Object; whatever is stored must be serializable for the bean to serialize.
         */
        public void setTime(Object time) {
            this.time = time;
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

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindPower(String windPower) {
            this.windPower = windPower;
        }

    }
}
