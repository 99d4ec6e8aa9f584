/*
 * Holds the fields of one birth record as a Parcelable bean, so that it can be put into an Intent
 * or Bundle and passed between Android components. Nearly every field is a String, including
 * counts, weights and rates; only fulltimedeliver is an int. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, because a Parcel keeps
 * values by position and not by name. CREATOR links the two so the framework can rebuild an
 * instance from a Parcel.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: 新增生产
 */
public class AddChildBirthBody implements Parcelable {

    /**
     * Dates such as this one and writedate are kept as plain strings. No format is checked or
     * parsed in this class.
     */
    private String birthdate;               //生产日期
    private String deliver;                 //接产员id
    private String deliverName;             //接产员姓名
    private String deliverInfo;             //接产员id-接产人员姓名
    /**
     * Stored as an int rather than a String, so it is written with writeInt and is 0 on a new
     * instance until set.
     */
    private int fulltimedeliver;          //是否满时生产，0否 1是
    private String birthunit;               //生产批次
    private String birthcolumn;             //生产栏位
    private String boarid;                  //公猪ID
    /**
     * Weights and counts are strings, so any numeric parsing or range check is left to the code
     * that reads them.
     */
    private String birthnestweight;         //产仔窝重
    private String birthnestweightd;        //断奶窝重
    private String birthnestno;             //断奶窝数
    private String fosteragecount;          //寄养数量
    private String adoptcount;              //收养数量
    private String currentfetus;            //本胎仔猪数
    private String childcount;              //健仔数
    private String healthchild;             //健康仔猪
    private String diechild;                //死仔
    private String mummychild;              //木乃伊
    private String weakchild;               //弱仔
    private String deformitychild;          //畸形
    private String regulate;                //调整
    private String childbirthmemo;          //备注
    private String writepeople;             //录入人
    private String signpeole;               //分娩监护人
    private String writedate;               //录入日期
    private String boarmarkcount;           //公猪有效咬嘴数
    private String sowmarkcount;            //母猪有效咬嘴数
    private String deliverystatus;          //分娩状态
    private String ownnumber;               //母猪分娩时的场区所有母猪个数
    private String validTeat;               //母猪有效乳头数
    private String blackdie;                //黑仔猪死亡率
    private String whitedie;                //白仔猪死亡率
    private String childarea;               //栏舍面积
    private String childfield;              //人均栏舍面积
    private String childway;
    private String childwayName;            //用于界面显示
    private String earcard;                  //耳卡号
    private String foutbatch;               //出生批次
    private String finbatchinfo;            //批次信息
    private String verifyStatus;            //审核状态
    private String fsource;                 //数据来源
    private String finbatch;                            //进场批次
    private String childbirthno;                        //生产记录id
    private String mateno;                              //配种编号
    private String by02;



    /**
     * Leaves every String field null and fulltimedeliver at 0. The setters fill the record in
     * field by field.
     */
    public AddChildBirthBody() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in only one of the two methods shifts every later value into the wrong field.
     */
    public AddChildBirthBody(Parcel in) {
        birthdate=in.readString();
        deliver=in.readString();
        deliverName=in.readString();
        deliverInfo=in.readString();
        // The only readInt in the sequence. It matches the writeInt at the same position in
        // writeToParcel, and a mismatched type here would misread every value after it.
        fulltimedeliver=in.readInt();
        birthunit=in.readString();
        birthcolumn=in.readString();
        boarid=in.readString();
        birthnestweight=in.readString();
        birthnestweightd=in.readString();
        birthnestno=in.readString();
        fosteragecount=in.readString();
        adoptcount=in.readString();
        currentfetus=in.readString();
        childcount=in.readString();
        healthchild=in.readString();
        diechild=in.readString();
        mummychild=in.readString();
        weakchild=in.readString();
        deformitychild=in.readString();
        regulate=in.readString();
        childbirthmemo=in.readString();
        writepeople=in.readString();
        signpeole=in.readString();
        writedate=in.readString();
        boarmarkcount=in.readString();
        sowmarkcount=in.readString();
        deliverystatus=in.readString();
        ownnumber=in.readString();
        validTeat=in.readString();
        blackdie=in.readString();
        whitedie=in.readString();
        childarea=in.readString();
        childfield=in.readString();
        childway=in.readString();
        childwayName=in.readString();
        earcard=in.readString();
        foutbatch=in.readString();
        finbatchinfo=in.readString();
        verifyStatus=in.readString();
        fsource=in.readString();
        finbatch=in.readString();
        childbirthno=in.readString();
        mateno=in.readString();
        // by02 is written last, so it is read last.
        by02=in.readString();

    }

    /**
     * Required by the Parcelable contract. The framework calls createFromParcel to rebuild an
     * instance and newArray when it needs a typed array.
     */
    public static final Creator<AddChildBirthBody> CREATOR = new Creator<AddChildBirthBody>() {
        @Override
        public AddChildBirthBody createFromParcel(Parcel in) {
            return new AddChildBirthBody(in);
        }

        @Override
        public AddChildBirthBody[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the caller fills them.
            return new AddChildBirthBody[size];
        }
    };

    /**
     * The getters return the stored value unchanged. Any String field may be null if it was never
     * set or was parcelled as null.
     */
    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverInfo() {
        return deliverInfo;
    }

    public void setDeliverInfo(String deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    /**
     * Returns 0 for a record whose flag was never set.
     */
    public int getFulltimedeliver() {
        return fulltimedeliver;
    }

    /**
     * Accepts any int. Nothing in this class limits the value to 0 or 1.
     */
    public void setFulltimedeliver(int fulltimedeliver) {
        this.fulltimedeliver = fulltimedeliver;
    }

    public String getBirthunit() {
        return birthunit;
    }

    public void setBirthunit(String birthunit) {
        this.birthunit = birthunit;
    }

    public String getBirthcolumn() {
        return birthcolumn;
    }

    public void setBirthcolumn(String birthcolumn) {
        this.birthcolumn = birthcolumn;
    }

    public String getBoarid() {
        return boarid;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    public String getBirthnestweight() {
        return birthnestweight;
    }

    public void setBirthnestweight(String birthnestweight) {
        this.birthnestweight = birthnestweight;
    }

    public String getBirthnestweightd() {
        return birthnestweightd;
    }

    public void setBirthnestweightd(String birthnestweightd) {
        this.birthnestweightd = birthnestweightd;
    }

    public String getBirthnestno() {
        return birthnestno;
    }

    public void setBirthnestno(String birthnestno) {
        this.birthnestno = birthnestno;
    }

    public String getFosteragecount() {
        return fosteragecount;
    }

    public void setFosteragecount(String fosteragecount) {
        this.fosteragecount = fosteragecount;
    }

    public String getAdoptcount() {
        return adoptcount;
    }

    public void setAdoptcount(String adoptcount) {
        this.adoptcount = adoptcount;
    }

    public String getCurrentfetus() {
        return currentfetus;
    }

    public void setCurrentfetus(String currentfetus) {
        this.currentfetus = currentfetus;
    }

    public String getChildcount() {
        return childcount;
    }

    public void setChildcount(String childcount) {
        this.childcount = childcount;
    }

    public String getHealthchild() {
        return healthchild;
    }

    public void setHealthchild(String healthchild) {
        this.healthchild = healthchild;
    }

    public String getDiechild() {
        return diechild;
    }

    public void setDiechild(String diechild) {
        this.diechild = diechild;
    }

    public String getMummychild() {
        return mummychild;
    }

    public void setMummychild(String mummychild) {
        this.mummychild = mummychild;
    }

    public String getWeakchild() {
        return weakchild;
    }

    public void setWeakchild(String weakchild) {
        this.weakchild = weakchild;
    }

    public String getDeformitychild() {
        return deformitychild;
    }

    public void setDeformitychild(String deformitychild) {
        this.deformitychild = deformitychild;
    }

    public String getRegulate() {
        return regulate;
    }

    public void setRegulate(String regulate) {
        this.regulate = regulate;
    }

    public String getChildbirthmemo() {
        return childbirthmemo;
    }

    public void setChildbirthmemo(String childbirthmemo) {
        this.childbirthmemo = childbirthmemo;
    }

    public String getWritepeople() {
        return writepeople;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }

    public String getSignpeole() {
        return signpeole;
    }

    public void setSignpeole(String signpeole) {
        this.signpeole = signpeole;
    }

    public String getWritedate() {
        return writedate;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public String getBoarmarkcount() {
        return boarmarkcount;
    }

    public void setBoarmarkcount(String boarmarkcount) {
        this.boarmarkcount = boarmarkcount;
    }

    public String getSowmarkcount() {
        return sowmarkcount;
    }

    public void setSowmarkcount(String sowmarkcount) {
        this.sowmarkcount = sowmarkcount;
    }

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public String getOwnnumber() {
        return ownnumber;
    }

    public void setOwnnumber(String ownnumber) {
        this.ownnumber = ownnumber;
    }

    public String getValidTeat() {
        return validTeat;
    }

    public void setValidTeat(String validTeat) {
        this.validTeat = validTeat;
    }

    public String getBlackdie() {
        return blackdie;
    }

    public void setBlackdie(String blackdie) {
        this.blackdie = blackdie;
    }

    public String getWhitedie() {
        return whitedie;
    }

    public void setWhitedie(String whitedie) {
        this.whitedie = whitedie;
    }

    public String getChildarea() {
        return childarea;
    }

    public void setChildarea(String childarea) {
        this.childarea = childarea;
    }

    public String getChildfield() {
        return childfield;
    }

    public void setChildfield(String childfield) {
        this.childfield = childfield;
    }

    public String getChildway() {
        return childway;
    }

    public void setChildway(String childway) {
        this.childway = childway;
    }

    /**
     * Kept alongside childway and parcelled right after it, so both survive being passed to
     * another component.
     */
    public String getChildwayName() {
        return childwayName;
    }

    public void setChildwayName(String childwayName) {
        this.childwayName = childwayName;
    }

    public String getEarcard() {
        return earcard;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public String getFinbatchinfo() {
        return finbatchinfo;
    }

    public void setFinbatchinfo(String finbatchinfo) {
        this.finbatchinfo = finbatchinfo;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getFsource() {
        return fsource;
    }

    public void setFsource(String fsource) {
        this.fsource = fsource;
    }

    public String getFinbatch() {
        return finbatch;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public String getChildbirthno() {
        return childbirthno;
    }

    public void setChildbirthno(String childbirthno) {
        this.childbirthno = childbirthno;
    }

    public String getMateno() {
        return mateno;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public String getBy02() {
        return by02;
    }

    public void setBy02(String by02) {
        this.by02 = by02;
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents. That holds
     * here, since every field is a String or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field is written once, in the same order the Parcel constructor
     * reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null at the same position, so unset
        // fields come back as null after a round trip.
        dest.writeString(birthdate);
        dest.writeString(deliver);
        dest.writeString(deliverName);
        dest.writeString(deliverInfo);
        // The single writeInt in the sequence; it mirrors readInt at the same position.
        dest.writeInt(fulltimedeliver);
        dest.writeString(birthunit);
        dest.writeString(birthcolumn);
        dest.writeString(boarid);
        dest.writeString(birthnestweight);
        dest.writeString(birthnestweightd);
        dest.writeString(birthnestno);
        dest.writeString(fosteragecount);
        dest.writeString(adoptcount);
        dest.writeString(currentfetus);
        dest.writeString(childcount);
        dest.writeString(healthchild);
        dest.writeString(diechild);
        dest.writeString(mummychild);
        dest.writeString(weakchild);
        dest.writeString(deformitychild);
        dest.writeString(regulate);
        dest.writeString(childbirthmemo);
        dest.writeString(writepeople);
        dest.writeString(signpeole);
        dest.writeString(writedate);
        dest.writeString(boarmarkcount);
        dest.writeString(sowmarkcount);
        dest.writeString(deliverystatus);
        dest.writeString(ownnumber);
        dest.writeString(validTeat);
        dest.writeString(blackdie);
        dest.writeString(whitedie);
        dest.writeString(childarea);
        dest.writeString(childfield);
        dest.writeString(childway);
        dest.writeString(childwayName);
        dest.writeString(earcard);
        dest.writeString(foutbatch);
        dest.writeString(finbatchinfo);
        dest.writeString(verifyStatus);
        dest.writeString(fsource);
        dest.writeString(finbatch);
        dest.writeString(childbirthno);
        dest.writeString(mateno);
        // Must stay the last write as long as by02 is the last read in the Parcel constructor.
        dest.writeString(by02);
    }
}
