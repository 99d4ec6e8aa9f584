/*
 * Holds one symptom code and type with a list of child entries. Each child carries its own small
 * code and type, crt and upd fields, and a selection flag. The outer getters return the stored
 * list itself, so calling setCheck on an element obtained through getChildren changes the state
 * this bean holds. Every getter returns its field unchanged, with no placeholder for null.
 */
package com.solmetix.track.entity;

import java.util.List;

public class TrackSymptomCodeBean {

    /**
     * Null until setChildren is called; setChildren stores the given reference without copying.
     */
    private List<ChildrenDTO> children;
    private String symptomCode;
    private String symptomType;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getSymptomCode() {
        return symptomCode;
    }

    public String getSymptomType() {
        return symptomType;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setSymptomCode(String symptomCode) {
        this.symptomCode = symptomCode;
    }

    public void setSymptomType(String symptomType) {
        this.symptomType = symptomType;
    }

    public static class ChildrenDTO {

        /**
         * Typed Object, like crtName, crtUser, description, updHost, updName and updUser, so
         * callers must check the runtime type before casting.
         */
        private Object crtHost;
        private Object crtName;
        private String crtTime;
        private Object crtUser;
        private Object description;
        private String id;
        private String smallSymptomCode;
        private String smallSymptomType;
        private int status;
        /**
         * Stored apart from the parent's symptomCode, and nothing here checks that the two agree,
         * so a child can sit under a parent that this value does not name.
         */
        private String symptomCodeId;
        private Object updHost;
        private Object updName;
        private String updTime;
        private Object updUser;
        /**
         * Defaults to false. Because the flag lives on the child instance, every list or bean
         * sharing that instance sees the same value.
         */
        private boolean isCheck;


        public Object getCrtHost() {
            return crtHost;
        }

        public Object getCrtName() {
            return crtName;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public Object getCrtUser() {
            return crtUser;
        }

        public Object getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getSmallSymptomCode() {
            return smallSymptomCode;
        }

        public String getSmallSymptomType() {
            return smallSymptomType;
        }

        public int getStatus() {
            return status;
        }

        public String getSymptomCodeId() {
            return symptomCodeId;
        }

        public Object getUpdHost() {
            return updHost;
        }

        public Object getUpdName() {
            return updName;
        }

        public String getUpdTime() {
            return updTime;
        }

        public Object getUpdUser() {
            return updUser;
        }

        /**
         * The accessor pair is isCheck() and setCheck(boolean), which by JavaBeans boolean naming
         * exposes a property called check rather than isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCrtHost(Object crtHost) {
            this.crtHost = crtHost;
        }

        public void setCrtName(Object crtName) {
            this.crtName = crtName;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(Object crtUser) {
            this.crtUser = crtUser;
        }

        public void setDescription(Object description) {
            this.description = description;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSymptomCodeId(String symptomCodeId) {
            this.symptomCodeId = symptomCodeId;
        }

        public void setUpdHost(Object updHost) {
            this.updHost = updHost;
        }

        public void setUpdName(Object updName) {
            this.updName = updName;
        }

        public void setUpdTime(String updTime) {
            this.updTime = updTime;
        }

        public void setUpdUser(Object updUser) {
            this.updUser = updUser;
        }
    }
}
