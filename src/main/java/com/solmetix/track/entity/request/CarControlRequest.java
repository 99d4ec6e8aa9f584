/*
 * Carries a car control command name with the car number, car type, field, room type, segment and
 * unit, all as strings behind getters and setters.
 */
package com.solmetix.track.entity.request;

public class CarControlRequest {
    /**
     * Snake_case field names produce accessor names such as getCar_number and setRoom_type_id.
     */
    private String car_number;
    private String car_type;
    private String cmdName;
    private String field_id;
    private String room_type_id;
    private String segment_id;
    private String unit;

    public String getCar_number() {
        return car_number;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCmdName() {
        return cmdName;
    }

    public String getField_id() {
        return field_id;
    }

    public String getRoom_type_id() {
        // A null room type id reads back as "--" while the field itself still holds null; an empty
        // string is returned unchanged.
        return room_type_id == null ? "--" : room_type_id;
    }

    public String getSegment_id() {
        return segment_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public void setRoom_type_id(String room_type_id) {
        this.room_type_id = room_type_id;
    }

    public void setSegment_id(String segment_id) {
        this.segment_id = segment_id;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
