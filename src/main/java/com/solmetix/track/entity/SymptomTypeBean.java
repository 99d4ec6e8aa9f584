/*
 * Holds two lists of strings, symptom codes and symptom types. The setters keep the caller's list
 * references and the getters return them unchanged, so edits made through either side show through
 * on the other.
 */
package com.solmetix.track.entity;

import java.util.List;

public class SymptomTypeBean {

    private List<String> symptomCodes;
    private List<String> symptomTypes;

    public List<String> getSymptomCodes() {
        return symptomCodes;
    }

    public List<String> getSymptomTypes() {
        return symptomTypes;
    }

    public void setSymptomCodes(List<String> symptomCodes) {
        this.symptomCodes = symptomCodes;
    }

    public void setSymptomTypes(List<String> symptomTypes) {
        this.symptomTypes = symptomTypes;
    }
}
