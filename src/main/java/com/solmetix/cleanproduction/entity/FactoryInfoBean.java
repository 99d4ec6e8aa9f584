/*
 * Holds one factory snapshot in four nested sections: animal stock counts, a technical record for
 * a site, a dosing concentration and a weather reading. The outer bean only links the sections
 * through getters and setters. Each nested class is a plain holder with no logic or validation, so
 * values come back exactly as they were stored. Boxed fields such as Double and Integer can be
 * null, while primitive fields read as 0 or 0.0 when never set. A missing value and a recorded
 * zero therefore look the same for primitive fields but differ for boxed ones.
 */
package com.solmetix.cleanproduction.entity;

public class FactoryInfoBean {

    /**
     * All four sections start as null and stay null until their setter runs, so callers must check
     * getStock(), getTechnic(), getDosing() and getWeather() for null before reading inside them.
     */
    private Stock stock;
    private Technic technic;
    private Dosing dosing;
    private Weather weather;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public Technic getTechnic() {
        return technic;
    }

    public void setTechnic(Technic technic) {
        this.technic = technic;
    }

    public Dosing getDosing() {
        return dosing;
    }

    public void setDosing(Dosing dosing) {
        this.dosing = dosing;
    }

    /**
     * Returns the nested Weather object, not the condition text; that text is reached one level
     * down as getWeather().getWeather().
     */
    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    /**
     * Mixes nullable and primitive types: fattenStock and sowStock are boxed Doubles that stay
     * null when absent, while pigletStock is an int that reads 0 when never set.
     */
    public static class Stock {

        /**
         * Boxed, so null means no value was given; assigning getFattenStock() to a primitive
         * double unboxes it and throws NullPointerException when the field is null, and the same
         * holds for sowStock.
         */
        private Double fattenStock;
        /**
         * Primitive, so an unset count and a true zero both read as 0.
         */
        private int pigletStock;
        private Double sowStock;

        public Double getFattenStock() {
            return fattenStock;
        }

        public void setFattenStock(Double fattenStock) {
            this.fattenStock = fattenStock;
        }

        /**
         * Returns a plain int and never null, unlike the Double getters beside it.
         */
        public int getPigletStock() {
            return pigletStock;
        }

        /**
         * Takes an Integer but stores it in an int field, so the argument is auto-unboxed:
         * setPigletStock(12) stores 12, while setPigletStock(null) throws NullPointerException
         * before anything is stored.
         */
        public void setPigletStock(Integer pigletStock) {
            this.pigletStock = pigletStock;
        }

        public Double getSowStock() {
            return sowStock;
        }

        public void setSowStock(Double sowStock) {
            this.sowStock = sowStock;
        }
    }

    /**
     * Flat record of a site's location names and ids, sizes, process descriptions, cover flags and
     * create, update and check audit columns. Field names carry underscores and no renaming
     * annotations, so any binding by field name, such as Gson's default, matches keys spelled
     * exactly this way, including the different case of deodorwall_id and deodorWall_name.
     */
    public static class Technic {

        private String qf_technic;
        private String qf_technic_id;
        private String yy_technic;
        private String yy_technic_id;
        private String area_id;
        private String area_name;
        private String field_id;
        private String field_name;
        private String province_id;
        private String province_name;
        /**
         * Primitive status defaults to 0, and it is stored apart from the String field_status;
         * neither is derived from the other here.
         */
        private int status;
        private String field_status;
        /**
         * The eight scale, stock and size values from here to pipeline_real_size are primitive
         * doubles, so a missing value reads as 0.0 and cannot be told apart from a recorded zero.
         */
        private double fatten_scale;
        /**
         * Separate from Stock.fattenStock, and likewise sow_stock from Stock.sowStock; nothing
         * keeps the two sections in step, so each reports whatever was stored in it.
         */
        private double fatten_stock;
        private double sow_scale;
        private double sow_stock;
        /**
         * No comparison of stand and real sizes happens in this class; biogas_size_status is set
         * on its own and is not computed from these two values.
         */
        private double biogas_stand_size;
        private double biogas_real_size;
        private double pipeline_stand_size;
        private double pipeline_real_size;
        private String environmental_process;
        private String feeding_process;
        private String cc_method;
        private String cc_method_id;
        private int biogas_size_status;
        /**
         * Integer rather than int, as is covered, so null stays distinct from 0 for these two
         * flags.
         */
        private Integer biogas_cover;
        private String deodorwall_id;
        private String deodorWall_name;
        private Integer covered;
        /**
         * The Object-typed fields here and below (deodor_wall, pigsty_type, employ_num_standard,
         * the check_user, check_name and check_host fields, attr3 to attr5) keep whatever value
         * they are given without conversion, so callers must check the runtime type before
         * casting.
         */
        private Object description;
        private String id;
        private String crt_user;
        /**
         * The time fields crt_time, upd_time, check_time and covered_time are plain Strings; no
         * parsing or format check happens in this class.
         */
        private String crt_time;
        private String crt_name;
        private String crt_host;
        private String upd_time;
        private String upd_user;
        private String upd_name;
        private String upd_host;
        private Object deodor_wall;
        private Object pigsty_type;
        private Object employ_num_standard;
        private String check_time;
        private Object check_user;
        private Object check_name;
        private Object check_host;
        private String attr1;
        private String attr2;
        private Object attr3;
        private Object attr4;
        private Object attr5;
        private String covered_time;

        public String getQf_technic() {
            return qf_technic;
        }

        public void setQf_technic(String qf_technic) {
            this.qf_technic = qf_technic;
        }

        public String getQf_technic_id() {
            return qf_technic_id;
        }

        public void setQf_technic_id(String qf_technic_id) {
            this.qf_technic_id = qf_technic_id;
        }

        public String getYy_technic() {
            return yy_technic;
        }

        public void setYy_technic(String yy_technic) {
            this.yy_technic = yy_technic;
        }

        public String getYy_technic_id() {
            return yy_technic_id;
        }

        public void setYy_technic_id(String yy_technic_id) {
            this.yy_technic_id = yy_technic_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getField_id() {
            return field_id;
        }

        public void setField_id(String field_id) {
            this.field_id = field_id;
        }

        public String getField_name() {
            return field_name;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        /**
         * Returns 0 both for an explicit 0 and for a status that was never set.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getField_status() {
            return field_status;
        }

        public void setField_status(String field_status) {
            this.field_status = field_status;
        }

        public double getFatten_scale() {
            return fatten_scale;
        }

        public void setFatten_scale(double fatten_scale) {
            this.fatten_scale = fatten_scale;
        }

        /**
         * Reads only this Technic value; Stock.getFattenStock() may hold a different number or
         * null.
         */
        public double getFatten_stock() {
            return fatten_stock;
        }

        public void setFatten_stock(double fatten_stock) {
            this.fatten_stock = fatten_stock;
        }

        public double getSow_scale() {
            return sow_scale;
        }

        public void setSow_scale(double sow_scale) {
            this.sow_scale = sow_scale;
        }

        public double getSow_stock() {
            return sow_stock;
        }

        public void setSow_stock(double sow_stock) {
            this.sow_stock = sow_stock;
        }

        public double getBiogas_stand_size() {
            return biogas_stand_size;
        }

        public void setBiogas_stand_size(double biogas_stand_size) {
            this.biogas_stand_size = biogas_stand_size;
        }

        public double getBiogas_real_size() {
            return biogas_real_size;
        }

        public void setBiogas_real_size(double biogas_real_size) {
            this.biogas_real_size = biogas_real_size;
        }

        public double getPipeline_stand_size() {
            return pipeline_stand_size;
        }

        public void setPipeline_stand_size(double pipeline_stand_size) {
            this.pipeline_stand_size = pipeline_stand_size;
        }

        public double getPipeline_real_size() {
            return pipeline_real_size;
        }

        public void setPipeline_real_size(double pipeline_real_size) {
            this.pipeline_real_size = pipeline_real_size;
        }

        public String getEnvironmental_process() {
            return environmental_process;
        }

        public void setEnvironmental_process(String environmental_process) {
            this.environmental_process = environmental_process;
        }

        public String getFeeding_process() {
            return feeding_process;
        }

        public void setFeeding_process(String feeding_process) {
            this.feeding_process = feeding_process;
        }

        public String getCc_method() {
            return cc_method;
        }

        public void setCc_method(String cc_method) {
            this.cc_method = cc_method;
        }

        public String getCc_method_id() {
            return cc_method_id;
        }

        public void setCc_method_id(String cc_method_id) {
            this.cc_method_id = cc_method_id;
        }

        public int getBiogas_size_status() {
            return biogas_size_status;
        }

        public void setBiogas_size_status(int biogas_size_status) {
            this.biogas_size_status = biogas_size_status;
        }

        /**
         * May return null; unboxing the result into an int throws NullPointerException in that
         * case, which also applies to getCovered().
         */
        public Integer getBiogas_cover() {
            return biogas_cover;
        }

        public void setBiogas_cover(Integer biogas_cover) {
            this.biogas_cover = biogas_cover;
        }

        public String getDeodorwall_id() {
            return deodorwall_id;
        }

        public void setDeodorwall_id(String deodorwall_id) {
            this.deodorwall_id = deodorwall_id;
        }

        public String getDeodorWall_name() {
            return deodorWall_name;
        }

        public void setDeodorWall_name(String deodorWall_name) {
            this.deodorWall_name = deodorWall_name;
        }

        public Integer getCovered() {
            return covered;
        }

        public void setCovered(Integer covered) {
            this.covered = covered;
        }

        /**
         * Returns Object, so the caller decides how to interpret or cast the stored value.
         */
        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCrt_user() {
            return crt_user;
        }

        public void setCrt_user(String crt_user) {
            this.crt_user = crt_user;
        }

        public String getCrt_time() {
            return crt_time;
        }

        public void setCrt_time(String crt_time) {
            this.crt_time = crt_time;
        }

        public String getCrt_name() {
            return crt_name;
        }

        public void setCrt_name(String crt_name) {
            this.crt_name = crt_name;
        }

        public String getCrt_host() {
            return crt_host;
        }

        public void setCrt_host(String crt_host) {
            this.crt_host = crt_host;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public String getUpd_user() {
            return upd_user;
        }

        public void setUpd_user(String upd_user) {
            this.upd_user = upd_user;
        }

        public String getUpd_name() {
            return upd_name;
        }

        public void setUpd_name(String upd_name) {
            this.upd_name = upd_name;
        }

        public String getUpd_host() {
            return upd_host;
        }

        public void setUpd_host(String upd_host) {
            this.upd_host = upd_host;
        }

        public Object getDeodor_wall() {
            return deodor_wall;
        }

        public void setDeodor_wall(Object deodor_wall) {
            this.deodor_wall = deodor_wall;
        }

        public Object getPigsty_type() {
            return pigsty_type;
        }

        public void setPigsty_type(Object pigsty_type) {
            this.pigsty_type = pigsty_type;
        }

        public Object getEmploy_num_standard() {
            return employ_num_standard;
        }

        public void setEmploy_num_standard(Object employ_num_standard) {
            this.employ_num_standard = employ_num_standard;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public Object getCheck_user() {
            return check_user;
        }

        public void setCheck_user(Object check_user) {
            this.check_user = check_user;
        }

        public Object getCheck_name() {
            return check_name;
        }

        public void setCheck_name(Object check_name) {
            this.check_name = check_name;
        }

        public Object getCheck_host() {
            return check_host;
        }

        public void setCheck_host(Object check_host) {
            this.check_host = check_host;
        }

        public String getAttr1() {
            return attr1;
        }

        public void setAttr1(String attr1) {
            this.attr1 = attr1;
        }

        public String getAttr2() {
            return attr2;
        }

        public void setAttr2(String attr2) {
            this.attr2 = attr2;
        }

        public Object getAttr3() {
            return attr3;
        }

        public void setAttr3(Object attr3) {
            this.attr3 = attr3;
        }

        public Object getAttr4() {
            return attr4;
        }

        public void setAttr4(Object attr4) {
            this.attr4 = attr4;
        }

        public Object getAttr5() {
            return attr5;
        }

        public void setAttr5(Object attr5) {
            this.attr5 = attr5;
        }

        public String getCovered_time() {
            return covered_time;
        }

        public void setCovered_time(String covered_time) {
            this.covered_time = covered_time;
        }
    }

    /**
     * The concentration is kept as a String, so any numeric use requires the caller to parse it
     * and handle null or non-numeric text.
     */
    public static class Dosing {

        private String dosingConcentration;

        public String getDosingConcentration() {
            return dosingConcentration;
        }

        public void setDosingConcentration(String dosingConcentration) {
            this.dosingConcentration = dosingConcentration;
        }
    }

    /**
     * The two temperatures and the humidity are primitive doubles that default to 0.0, while day,
     * wind level and wind direction are free-form Strings with no parsing.
     */
    public static class Weather {

        /**
         * Shares its name with the outer bean's weather field, but this one is the condition text
         * inside the nested Weather object.
         */
        private String weather;
        /**
         * hightemp and lowertemp are set independently; nothing checks that the high value is at
         * least the low one.
         */
        private double hightemp;
        private double lowertemp;
        private String day;
        private String windlevel;
        private String winddirection;
        private double humidity;

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public double getHightemp() {
            return hightemp;
        }

        public void setHightemp(double hightemp) {
            this.hightemp = hightemp;
        }

        public double getLowertemp() {
            return lowertemp;
        }

        public void setLowertemp(double lowertemp) {
            this.lowertemp = lowertemp;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWindlevel() {
            return windlevel;
        }

        public void setWindlevel(String windlevel) {
            this.windlevel = windlevel;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public void setWinddirection(String winddirection) {
            this.winddirection = winddirection;
        }

        /**
         * Boxes the primitive field on return, so the result is never null and an unset humidity
         * comes back as 0.0.
         */
        public Double getHumidity() {
            return humidity;
        }

        /**
         * Unboxes the argument into the primitive field: setHumidity(55.0) stores 55.0, while
         * setHumidity(null) throws NullPointerException.
         */
        public void setHumidity(Double humidity) {
            this.humidity = humidity;
        }
    }
}
