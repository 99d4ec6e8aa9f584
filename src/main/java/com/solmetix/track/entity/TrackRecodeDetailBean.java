package com.solmetix.track.entity;

/**
 * Answer of myBpSymptomMarkers/getOneVo: one patrol record with the pen, the breeder, the climate
 * and the symptom found.
 */
public class TrackRecodeDetailBean {
    public SymptomMarkersDTO symptomMarkers;

    public SymptomMarkersDTO getSymptomMarkers() {
        return symptomMarkers;
    }

    public static class SymptomMarkersDTO {
        public String fieldName;
        public String segmentName;
        public String unit;
        public String breederName;
        public String lineHippiater;
        public String dayAge;
        public String temperature1;
        public String temperature2;
        public String humiditie1;
        public String humiditie2;
        public String crtTime;
        public String sty;
        public String symptom;
        public String description;

        public String getFieldName() {
            return fieldName;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public String getUnit() {
            return unit;
        }

        public String getBreederName() {
            return breederName;
        }

        public String getLineHippiater() {
            return lineHippiater;
        }

        public String getDayAge() {
            return dayAge;
        }

        public String getTemperature1() {
            return temperature1;
        }

        public String getTemperature2() {
            return temperature2;
        }

        public String getHumiditie1() {
            return humiditie1;
        }

        public String getHumiditie2() {
            return humiditie2;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getSty() {
            return sty;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getDescription() {
            return description;
        }
    }
}
