/*
 * Bundles a boolean result, a message and a list of ErrorListDTO entries. Each entry holds several
 * identifying strings, a double factor and its own result message. Nothing here ties the three
 * parts together, and result is not derived from whether errorList is empty.
 */
package com.solmetix.entity;

import java.util.List;

public class UpPigBean {

    private List<ErrorListDTO> errorList;
    private String msg;
    /**
     * A boolean field defaults to false, so an instance never given a result reports false from
     * isResult.
     */
    private boolean result;

    /**
     * Returns the list as stored, which is null until setErrorList runs, so check for null before
     * iterating.
     */
    public List<ErrorListDTO> getErrorList() {
        return errorList;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }


    public void setErrorList(List<ErrorListDTO> errorList) {
        this.errorList = errorList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * A static nested class, so entries can be built on their own. The resultMsg here belongs to
     * each entry and is separate from the outer msg.
     */
    public static class ErrorListDTO {
        private String boarId;
        private String earCard;
        /**
         * Stored as a double, and 0.0 when never set.
         */
        private double factor;
        private String mateNo;
        private String outBatch;
        private String resultMsg;
        private String styNo3;

        public String getBoarId() {
            return boarId;
        }

        public String getEarCard() {
            return earCard;
        }

        public double getFactor() {
            return factor;
        }

        public String getMateNo() {
            return mateNo;
        }

        public String getOutBatch() {
            return outBatch;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public String getStyNo3() {
            return styNo3;
        }

        public void setBoarId(String boarId) {
            this.boarId = boarId;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public void setFactor(double factor) {
            this.factor = factor;
        }

        public void setMateNo(String mateNo) {
            this.mateNo = mateNo;
        }

        public void setOutBatch(String outBatch) {
            this.outBatch = outBatch;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public void setStyNo3(String styNo3) {
            this.styNo3 = styNo3;
        }
    }
}
