/*
 * Wraps a boolean result and a nested Auth object holding eleven boolean module flags, with plain
 * getters and setters and no other logic.
 */
package com.solmetix.entity;

public class AuthBean {
    /**
     * Stays null until setAuth is called or Gson fills it, so getAuth can return null and reading
     * a flag through it then needs a null check.
     */
    private Auth auth;
    private boolean result;

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Declared static, so new AuthBean.Auth() works on its own without an enclosing AuthBean
     * instance.
     */
    public static class Auth {
        /**
         * Each flag is a primitive boolean, so a flag that is never set reads as false rather than
         * null.
         */
        private boolean weaningModule;
        private boolean deadModule;
        private boolean boarEvaluateModule;
        private boolean gestationModule;
        private boolean childBirthModule;
        private boolean earAddModule;
        private boolean earAddRecordModule;
        private boolean earAddSaveModule;
        private boolean earModule;
        private boolean locationModule;
        private boolean mateModule;

        /**
         * The accessors are listed in a different order from the fields; each one reads or writes
         * only the field that matches its name.
         */
        public boolean isEarModule() {
            return earModule;
        }

        public void setEarModule(boolean earModule) {
            this.earModule = earModule;
        }

        public boolean isEarAddModule() {
            return earAddModule;
        }

        public void setEarAddModule(boolean earAddModule) {
            this.earAddModule = earAddModule;
        }

        public boolean isEarAddRecordModule() {
            return earAddRecordModule;
        }

        public void setEarAddRecordModule(boolean earAddRecordModule) {
            this.earAddRecordModule = earAddRecordModule;
        }

        public boolean isEarAddSaveModule() {
            return earAddSaveModule;
        }

        public void setEarAddSaveModule(boolean earAddSaveModule) {
            this.earAddSaveModule = earAddSaveModule;
        }

        public boolean isDeadModule() {
            return deadModule;
        }

        public void setDeadModule(boolean deadModule) {
            this.deadModule = deadModule;
        }

        public boolean isChildBirthModule() {
            return childBirthModule;
        }

        public void setChildBirthModule(boolean childBirthModule) {
            this.childBirthModule = childBirthModule;
        }

        public boolean isWeaningModule() {
            return weaningModule;
        }

        public void setWeaningModule(boolean weaningModule) {
            this.weaningModule = weaningModule;
        }

        public boolean isBoarEvaluateModule() {
            return boarEvaluateModule;
        }

        public void setBoarEvaluateModule(boolean boarEvaluateModule) {
            this.boarEvaluateModule = boarEvaluateModule;
        }

        public boolean isGestationModule() {
            return gestationModule;
        }

        public void setGestationModule(boolean gestationModule) {
            this.gestationModule = gestationModule;
        }

        public boolean isLocationModule() {
            return locationModule;
        }

        public void setLocationModule(boolean locationModule) {
            this.locationModule = locationModule;
        }

        public boolean isMateModule() {
            return mateModule;
        }

        public void setMateModule(boolean mateModule) {
            this.mateModule = mateModule;
        }

    }
}
