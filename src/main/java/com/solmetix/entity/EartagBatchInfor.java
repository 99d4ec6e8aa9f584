/*
 * Holds the summary of one batch: batch number, total animal count, completed and bound totals,
 * the ear card IDs not yet bound, field ID, and modify and start times. Counts and times are all
 * strings, and no accessor checks or converts them.
 */
package com.solmetix.entity;

import java.util.List;

public class EartagBatchInfor {

    private String batchNo;/**批次号**/
    private String batchInfo;/**批次猪只总数**/
    private String completeTotal;
    private String bindTotal;/**已绑定数量**/
    /**
     * The getter returns and the setter stores the same List object, so changes made through
     * either side are shared with the caller.
     */
    private List<String> unbindEarCardIdList;
    private String fieldId;
    private String modifyTime;
    private String startTime;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBatchInfo() {
        return batchInfo;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public String getCompleteTotal() {
        return completeTotal;
    }

    public void setCompleteTotal(String completeTotal) {
        this.completeTotal = completeTotal;
    }

    public String getBindTotal() {
        return bindTotal;
    }

    public void setBindTotal(String bindTotal) {
        this.bindTotal = bindTotal;
    }

    public List<String> getUnbindEarCardIdList() {
        return unbindEarCardIdList;
    }

    public void setUnbindEarCardIdList(List<String> unbindEarCardIdList) {
        this.unbindEarCardIdList = unbindEarCardIdList;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
