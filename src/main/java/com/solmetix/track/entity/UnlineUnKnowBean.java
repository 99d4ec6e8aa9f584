/*
 * Models a two-level selectable list. Each top-level entry has a symptom code, a type, a list of
 * Children and its own check flag. Each Children entry also carries its own check flag. The two
 * levels of flags are independent, so checking a parent never changes its children, and the
 * reverse is also true.
 */
package com.solmetix.track.entity;

import java.util.List;

public class UnlineUnKnowBean {
    /**
     * Public as well as exposed through isCheck and setCheck, so it can be changed either way; it
     * starts false.
     */
    public boolean isCheck;

    private String symptomCode;
    private String symptomType;
    /**
     * Null until setChildren is called; the list reference is stored as given, so later changes to
     * that list show through.
     */
    private List<Children> children;

    public List<Children> getChildren() {
        return children;
    }

    public String getSymptomCode() {
        return symptomCode;
    }

    public String getSymptomType() {
        return symptomType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public void setSymptomCode(String symptomCode) {
        this.symptomCode = symptomCode;
    }

    public void setSymptomType(String symptomType) {
        this.symptomType = symptomType;
    }

    public static class Children {

        private String id;
        private String smallSymptomCode;
        private String smallSymptomType;
        private boolean isCheck;
        /**
         * Only stored; nothing in this class ties it to any parent entry's symptomCode.
         */
        private String symptomCodeId;

        public String getId() {
            return id;
        }

        public String getSmallSymptomCode() {
            return smallSymptomCode;
        }

        public String getSmallSymptomType() {
            return smallSymptomType;
        }

        public String getSymptomCodeId() {
            return symptomCodeId;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSmallSymptomCode(String smallSymptomCode) {
            this.smallSymptomCode = smallSymptomCode;
        }

        public void setSmallSymptomType(String smallSymptomType) {
            this.smallSymptomType = smallSymptomType;
        }

        public void setSymptomCodeId(String symptomCodeId) {
            this.symptomCodeId = symptomCodeId;
        }
    }
}
