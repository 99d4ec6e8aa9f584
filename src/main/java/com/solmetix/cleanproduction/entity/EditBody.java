/*
 * Holds a set of string fields plus one boolean flag, each reached through a plain getter and
 * setter. Nothing is validated or converted: every setter stores its argument as given, and every
 * getter returns its field unchanged except getId, which turns null into "". Yes/no flags and
 * distances are text here, so parsing them is up to the code that reads them.
 */
package com.solmetix.cleanproduction.entity;

public class EditBody {
    /**
     * Every field stays null until its setter runs, and only the implicit no-argument constructor
     * exists.
     */
    private String location;
    private String fieldId;
    private String areaName;
    private String areaId;
    private String fieldName;
    private String gradeId;
    private String regionId;
    private String id;
    private String userId;
    private String gradeName;
    private String regionName;
    /**
     * These two flags are strings here, while OutAirListAdapter compares the int flags of
     * OutAirListBean.Rows with 0. Turning one form into the other happens outside this class.
     */
    private String isTrouble;
    private String isComplain;
    private String odourSourceId;
    private String grade;
    /**
     * This is likewise text, though OutAirListAdapter formats its counterpart from an Integer. A
     * null here stays null rather than becoming "--".
     */
    private String sensitivePointDistance;
    /**
     * Stored exactly as set, with no date format checked or applied.
     */
    private String smellOdourTimeStr;
    private String smellSource;
    private String odourSource;
    private String description;
    private String deodorizationMeasures;
    private String odourDiffusionRange;
    private String attr3;
    private String attr4;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAttr3() {
        return attr3;
    }

    public String getAttr4() {
        return attr4;
    }

    public String getDeodorizationMeasures() {
        return deodorizationMeasures;
    }

    public String getDescription() {
        return description;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * This is the only getter that substitutes a value. A null id reads as "", so callers can call
     * isEmpty on it without a null check, while setId(null) still stores null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsComplain() {
        return isComplain;
    }

    public String getIsTrouble() {
        return isTrouble;
    }

    public String getLocation() {
        return location;
    }

    public String getOdourDiffusionRange() {
        return odourDiffusionRange;
    }

    public String getOdourSource() {
        return odourSource;
    }

    public String getOdourSourceId() {
        return odourSourceId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSensitivePointDistance() {
        return sensitivePointDistance;
    }

    public String getSmellOdourTimeStr() {
        return smellOdourTimeStr;
    }

    public String getSmellSource() {
        return smellSource;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters accept null and empty values and neither trim nor parse them.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public void setDeodorizationMeasures(String deodorizationMeasures) {
        this.deodorizationMeasures = deodorizationMeasures;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplain(String isComplain) {
        this.isComplain = isComplain;
    }

    public void setIsTrouble(String isTrouble) {
        this.isTrouble = isTrouble;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSensitivePointDistance(String sensitivePointDistance) {
        this.sensitivePointDistance = sensitivePointDistance;
    }

    public void setSmellOdourTimeStr(String smellOdourTimeStr) {
        this.smellOdourTimeStr = smellOdourTimeStr;
    }

    public void setSmellSource(String smellSource) {
        this.smellSource = smellSource;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * An ordinary instance field despite its place after the accessors. It is false until
     * setCheckbox is called, and it takes no part in the string fields.
     */
    private boolean checkbox;

    public boolean isCheckbox() {
        return checkbox;
    }

    /**
     * Only this setter changes the flag, and nothing else in the class reads or writes it.
     */
    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
