/*
 * Holds twenty-one values, twenty as strings and one int, and makes them Parcelable. writeToParcel
 * and the Parcel constructor share one sequence that differs from the declaration order: for
 * example, writepeople comes before writedate, and aablactno comes after mateno. The parcel layout
 * is therefore defined by those two methods, not by the field list. Dates, weights and counts are
 * all plain text, so no format or range check happens here. An instance is either built empty and
 * filled through setters, or rebuilt from a Parcel through CREATOR.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyWeaningBody implements Parcelable {

    private String boarid;//	对应字段：boarid	母猪Boor信息唯一标识（内码）
    private String childBirthNo;//	对应字段：ChildBirthNo	分娩代次唯一标识（分娩代次号，规则： 母猪Boor+分娩序号 序号按分娩时间进行排序）
    private String aablactno;//	对应字段：aablactno	是断奶代次号（规则：母猪Boor+断奶序号 序号按断奶时间进行排序）
    private String aablactdate;//	对应字段：aablactdate	断奶日期
    private String aablactionweight;//	对应字段：aablactionweight	断奶仔猪重量
    private String aablactionmemo;//	对应字段：aablactionmemo	备注
    private String writedate;//	对应字段：writedate	填报日期
    private String writepeople;//	对应字段：writepeople	填报人
    private String lactationcapacity;//	对应字段：lactationcapacity	泌乳明细数
    private String mammaldays;//	泌乳天数
    private String ablactationcount;//	断奶头数
    private String aalabweight;//	断成均重
    private String foutbatch;//折出批号
    private String finbatch;//折入批号
    private String earcard;//	耳标卡号
    /**
     * The only primitive field. It defaults to 0 and sits fifteenth in the parcel, between earcard
     * and mateno.
     */
    private int currentfetus;//   在产胎次
    private String mateno;//   配种代次
    private String reserveBatchNo;//   预配种批次号
    private String willMateBatchNo;//   将配种批次号
    private String foutputclno;//   将配种管猪组号
    private String finputclno;//   预配种管猪组号

    /**
     * Leaves every String null and currentfetus at 0, so every getter returns those defaults until
     * its setter is called.
     */
    public ModifyWeaningBody(){}

    /**
     * Reads the twenty-one values in exactly the sequence that writeToParcel writes them. A new
     * field must go at the same position in both methods, or every value after it lands in the
     * wrong field.
     */
    public ModifyWeaningBody(Parcel source) {
        this.boarid = source.readString();
        this.childBirthNo = source.readString();
        // aablactdate is read third, straight after childBirthNo, even though aablactno is
        // declared before it.
        this.aablactdate = source.readString();
        this.mammaldays = source.readString();
        this.aablactionweight = source.readString();
        this.aablactionmemo = source.readString();
        this.writepeople = source.readString();
        this.writedate = source.readString();
        this.ablactationcount = source.readString();
        this.lactationcapacity = source.readString();
        this.aalabweight = source.readString();
        this.foutbatch = source.readString();
        this.finbatch = source.readString();
        this.earcard = source.readString();
        // This readInt must match the writeInt at the same position. Reading a string here would
        // consume the int's slot and misalign everything after it.
        this.currentfetus = source.readInt();
        this.mateno = source.readString();
        // aablactno is read seventeenth, after mateno, not at its declared position.
        this.aablactno = source.readString();
        this.reserveBatchNo = source.readString();
        this.willMateBatchNo = source.readString();
        this.foutputclno = source.readString();
        this.finputclno = source.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write side of the format, kept in lockstep with the Parcel constructor. Null strings survive
     * the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.boarid);
        dest.writeString(this.childBirthNo);
        dest.writeString(this.aablactdate);
        dest.writeString(this.mammaldays);
        dest.writeString(this.aablactionweight);
        dest.writeString(this.aablactionmemo);
        dest.writeString(this.writepeople);
        dest.writeString(this.writedate);
        dest.writeString(this.ablactationcount);
        dest.writeString(this.lactationcapacity);
        dest.writeString(this.aalabweight);
        dest.writeString(this.foutbatch);
        dest.writeString(this.finbatch);
        dest.writeString(this.earcard);
        dest.writeInt(this.currentfetus);
        dest.writeString(this.mateno);
        dest.writeString(this.aablactno);
        dest.writeString(this.reserveBatchNo);
        dest.writeString(this.willMateBatchNo);
        dest.writeString(this.foutputclno);
        dest.writeString(this.finputclno);
    }

    /**
     * Android requires this static field to rebuild instances. createFromParcel defers to the
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<ModifyWeaningBody> CREATOR = new Creator<ModifyWeaningBody>() {
        @Override
        public ModifyWeaningBody createFromParcel(Parcel source) {
            return new ModifyWeaningBody(source);
        }

        @Override
        public ModifyWeaningBody[] newArray(int size) {
            return new ModifyWeaningBody[size];
        }
    };

    public String getBoarid() {
        return boarid;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    public String getChildBirthNo() {
        return childBirthNo;
    }

    public void setChildBirthNo(String childBirthNo) {
        this.childBirthNo = childBirthNo;
    }

    public String getAablactdate() {
        return aablactdate;
    }

    public void setAablactdate(String aablactdate) {
        this.aablactdate = aablactdate;
    }

    public String getMammaldays() {
        return mammaldays;
    }

    public void setMammaldays(String mammaldays) {
        this.mammaldays = mammaldays;
    }

    public String getAablactionweight() {
        return aablactionweight;
    }

    public void setAablactionweight(String aablactionweight) {
        this.aablactionweight = aablactionweight;
    }

    public String getAablactionmemo() {
        return aablactionmemo;
    }

    public void setAablactionmemo(String aablactionmemo) {
        this.aablactionmemo = aablactionmemo;
    }

    public String getWritepeople() {
        return writepeople;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }

    public String getWritedate() {
        return writedate;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public String getAblactationcount() {
        return ablactationcount;
    }

    public void setAblactationcount(String ablactationcount) {
        this.ablactationcount = ablactationcount;
    }

    public String getLactationcapacity() {
        return lactationcapacity;
    }

    public void setLactationcapacity(String lactationcapacity) {
        this.lactationcapacity = lactationcapacity;
    }

    public String getAalabweight() {
        return aalabweight;
    }

    public void setAalabweight(String aalabweight) {
        this.aalabweight = aalabweight;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public String getFinbatch() {
        return finbatch;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public String getEarcard() {
        return earcard;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public int getCurrentfetus() {
        return currentfetus;
    }

    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public String getMateno() {
        return mateno;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public String getAablactno() {
        return aablactno;
    }

    public void setAablactno(String aablactno) {
        this.aablactno = aablactno;
    }

    public String getReserveBatchNo() {
        return reserveBatchNo;
    }

    public void setReserveBatchNo(String reserveBatchNo) {
        this.reserveBatchNo = reserveBatchNo;
    }

    public String getWillMateBatchNo() {
        return willMateBatchNo;
    }

    public void setWillMateBatchNo(String willMateBatchNo) {
        this.willMateBatchNo = willMateBatchNo;
    }

    public String getFoutputclno() {
        return foutputclno;
    }

    public void setFoutputclno(String foutputclno) {
        this.foutputclno = foutputclno;
    }

    public String getFinputclno() {
        return finputclno;
    }

    public void setFinputclno(String finputclno) {
        this.finputclno = finputclno;
    }
}
