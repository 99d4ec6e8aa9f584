/*
 * Holds one mating record as a flat set of int and String fields that can be passed between
 * Android components inside a Parcel. writeToParcel appends the fields in one fixed sequence, and
 * the Parcel constructor reads them back in that same sequence. The two lists together form a
 * single positional layout, so they must always change together. The static CREATOR is how the
 * platform rebuilds instances and arrays from a Parcel. The public getters and setters read and
 * replace single fields with no checks or conversions.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields have no initializers, so an unset int reads as 0 and an unset String as null. A stored 0
 * therefore cannot be told apart from a value that was never given.
 */
public class MateinfoBody implements Parcelable {
    /**
     * backfat is an int while birthbackfat just below is a String. Their Parcel calls must use
     * writeInt/readInt for the first and writeString/readString for the second, or the layout
     * shifts.
     */
    private int backfat;
    private String birthbackfat;
    private int birthweight;
    private String boarid;
    private String brithdate;
    /**
     * by01 and by03 are ints and by02 is a String. Their write and read calls must keep these
     * types in this order, since one mismatched pair misplaces every later field.
     */
    private int by01;
    private String by02;
    private int by03;
    private String checkdate;
    private String checkpeople;
    private String childbreed;
    private String confirmrutpeople;
    /**
     * currentfetus is kept as an int, while ifetus further down is a separate String field. The
     * two are stored and parceled independently, and nothing keeps them in step.
     */
    private int currentfetus;
    private String dateofmate;
    private String earcard;
    private String fatness;
    private String fatnessdesc;
    private int fcheck;
    private String fconfirm;
    private String finarea;
    private String finbatch;
    private String finfield;
    private String finputclno;
    private String firstmateboar;
    private String flastmateno;
    private String foutarea;
    private String foutbatch;
    private String foutfield;
    // 输出猪栏号
    private String foutputclno;
    // 签名时间
    private String fsigndate;
    private String fsignpeople;
    private String fsource;
    private String fts;
    private String funnomalreason;
    private String matearea;
    private int matebackfat;
    private String matecolumn;
    private int mateemotion;
    private String matefield;
    private String mategrade;
    private String fabncond;
    private String fabncondInfo;
    private String matememo;
    private String matemethod;
    private String matemethoddesc;
    private String mateno;
    private int mateorderno;
    private String matepeople;
    private String mateunit;
    private String mateway;
    private String matewaydesc;
    /**
     * mateweight is text, unlike the int backfat fields. It is parceled with writeString and read
     * with readString.
     */
    private String mateweight;
    private int mixedfine;
    private int mixsemen;
    private String rutinterval;
    /**
     * The boar and semen fields come as first, second and third pairs. firstmateboar sits earlier
     * in the declaration and Parcel order than firstmateSemen, while the second and third pairs
     * are adjacent.
     */
    private String firstmateSemen;
    private String sececdmateboar;
    private String sececdmateSemen;
    private String thirdmateboar;
    private String thirdmateSemen;
    private int seventybackfat;
    private int thirtybackfat;
    private String uploaddataid;
    private String uploadtime;
    private String writedate;
    private String writepeople;
    // 后备舍批次号
    private String reserveBatchNo;
    // 将配批次号
    private String willMateBatchNo;
    // 将配单号
    private String willMateNo;
    // 公猪调换配种单单号
    private String boarChangeBillNo;
    /**
     * The fields from here through uniqueSeri occupy the last slots of the Parcel layout, after
     * writepeople.
     */
    private String fbatchno;
    private String fmatingBatch;
    private String ifetus;
    private String ffatherid;
    private String uniqueSeri;

    /**
     * Android looks this public static field up by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of the requested
     * size whose entries are all null.
     */
    public static final Creator<MateinfoBody> CREATOR = new Creator<MateinfoBody>() {
        @Override
        public MateinfoBody createFromParcel(Parcel source) {
            return new MateinfoBody(source);
        }

        @Override
        public MateinfoBody[] newArray(int size) {
            return new MateinfoBody[size];
        }
    };

    /**
     * Leaves every int at 0 and every String at null. Fields then change only through the setters.
     */
    public MateinfoBody() {
    }

    /**
     * Returns 0 because every field is a plain int or String and no file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and every field is written unconditionally. A null String is
     * encoded so that readString on the other side returns null again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls is the layout. For example, slot 1 holds backfat as an int and
        // slot 2 holds birthbackfat as a String, so the constructor must read an int and then a
        // String, in that order.
        dest.writeInt(this.backfat);
        dest.writeString(this.birthbackfat);
        dest.writeInt(this.birthweight);
        dest.writeString(this.boarid);
        dest.writeString(this.brithdate);
        dest.writeInt(this.by01);
        dest.writeString(this.by02);
        dest.writeInt(this.by03);
        dest.writeString(this.checkdate);
        dest.writeString(this.checkpeople);
        dest.writeString(this.childbreed);
        dest.writeString(this.confirmrutpeople);
        dest.writeInt(this.currentfetus);
        dest.writeString(this.dateofmate);
        dest.writeString(this.earcard);
        dest.writeString(this.fatness);
        dest.writeString(this.fatnessdesc);
        // fcheck is one of the few ints among Strings here. Its writeInt must line up with the
        // readInt at the same position in the constructor.
        dest.writeInt(this.fcheck);
        dest.writeString(this.fconfirm);
        dest.writeString(this.finarea);
        dest.writeString(this.finbatch);
        dest.writeString(this.finfield);
        dest.writeString(this.finputclno);
        dest.writeString(this.firstmateboar);
        dest.writeString(this.flastmateno);
        dest.writeString(this.foutarea);
        dest.writeString(this.foutbatch);
        dest.writeString(this.foutfield);
        dest.writeString(this.foutputclno);
        dest.writeString(this.fsigndate);
        dest.writeString(this.fsignpeople);
        dest.writeString(this.fsource);
        dest.writeString(this.fts);
        dest.writeString(this.funnomalreason);
        dest.writeString(this.matearea);
        // matebackfat and, two lines later, mateemotion are ints written between String fields.
        // Each must keep an int read at the matching position.
        dest.writeInt(this.matebackfat);
        dest.writeString(this.matecolumn);
        dest.writeInt(this.mateemotion);
        dest.writeString(this.matefield);
        dest.writeString(this.mategrade);
        dest.writeString(this.fabncond);
        dest.writeString(this.fabncondInfo);
        dest.writeString(this.matememo);
        dest.writeString(this.matemethod);
        dest.writeString(this.matemethoddesc);
        dest.writeString(this.mateno);
        dest.writeInt(this.mateorderno);
        dest.writeString(this.matepeople);
        dest.writeString(this.mateunit);
        dest.writeString(this.mateway);
        dest.writeString(this.matewaydesc);
        dest.writeString(this.mateweight);
        // mixedfine and mixsemen are consecutive ints. The constructor reads them in the same
        // order, so swapping them on one side alone would silently exchange their values.
        dest.writeInt(this.mixedfine);
        dest.writeInt(this.mixsemen);
        dest.writeString(this.rutinterval);
        dest.writeString(this.firstmateSemen);
        dest.writeString(this.sececdmateboar);
        dest.writeString(this.sececdmateSemen);
        dest.writeString(this.thirdmateboar);
        dest.writeString(this.thirdmateSemen);
        // seventybackfat goes before thirtybackfat, and the constructor mirrors that order. Both
        // are ints, so a swap would not fail, it would only exchange the two values.
        dest.writeInt(this.seventybackfat);
        dest.writeInt(this.thirtybackfat);
        dest.writeString(this.uploaddataid);
        dest.writeString(this.uploadtime);
        dest.writeString(this.writedate);
        dest.writeString(this.writepeople);
        dest.writeString(this.reserveBatchNo);
        dest.writeString(this.willMateBatchNo);
        dest.writeString(this.willMateNo);
        dest.writeString(this.boarChangeBillNo);
        dest.writeString(this.fbatchno);
        dest.writeString(this.fmatingBatch);
        dest.writeString(this.ifetus);
        dest.writeString(this.ffatherid);
        // uniqueSeri takes the final slot. A field appended after it must also be read last in the
        // constructor.
        dest.writeString(this.uniqueSeri);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Parcel
     * reads are positional, so swapping two lines, or reading an int where a String was written,
     * misplaces that field and every one after it.
     */
    public MateinfoBody(Parcel in) {
        this.backfat = in.readInt();
        this.birthbackfat = in.readString();
        this.birthweight = in.readInt();
        this.boarid = in.readString();
        this.brithdate = in.readString();
        this.by01 = in.readInt();
        this.by02 = in.readString();
        this.by03 = in.readInt();
        this.checkdate = in.readString();
        this.checkpeople = in.readString();
        this.childbreed = in.readString();
        this.confirmrutpeople = in.readString();
        this.currentfetus = in.readInt();
        this.dateofmate = in.readString();
        this.earcard = in.readString();
        this.fatness = in.readString();
        this.fatnessdesc = in.readString();
        // This read matches the writeInt for fcheck. Changing it to readString would shift all
        // following fields.
        this.fcheck = in.readInt();
        this.fconfirm = in.readString();
        this.finarea = in.readString();
        this.finbatch = in.readString();
        this.finfield = in.readString();
        this.finputclno = in.readString();
        this.firstmateboar = in.readString();
        this.flastmateno = in.readString();
        this.foutarea = in.readString();
        this.foutbatch = in.readString();
        this.foutfield = in.readString();
        this.foutputclno = in.readString();
        this.fsigndate = in.readString();
        this.fsignpeople = in.readString();
        this.fsource = in.readString();
        this.fts = in.readString();
        this.funnomalreason = in.readString();
        this.matearea = in.readString();
        this.matebackfat = in.readInt();
        this.matecolumn = in.readString();
        this.mateemotion = in.readInt();
        this.matefield = in.readString();
        this.mategrade = in.readString();
        this.fabncond = in.readString();
        this.fabncondInfo = in.readString();
        this.matememo = in.readString();
        this.matemethod = in.readString();
        this.matemethoddesc = in.readString();
        this.mateno = in.readString();
        this.mateorderno = in.readInt();
        this.matepeople = in.readString();
        this.mateunit = in.readString();
        this.mateway = in.readString();
        this.matewaydesc = in.readString();
        this.mateweight = in.readString();
        this.mixedfine = in.readInt();
        this.mixsemen = in.readInt();
        this.rutinterval = in.readString();
        this.firstmateSemen = in.readString();
        this.sececdmateboar = in.readString();
        this.sececdmateSemen = in.readString();
        this.thirdmateboar = in.readString();
        this.thirdmateSemen = in.readString();
        // These reads mirror the write order, with seventybackfat first and thirtybackfat second.
        this.seventybackfat = in.readInt();
        this.thirtybackfat = in.readInt();
        this.uploaddataid = in.readString();
        this.uploadtime = in.readString();
        this.writedate = in.readString();
        this.writepeople = in.readString();
        this.reserveBatchNo = in.readString();
        this.willMateBatchNo = in.readString();
        this.willMateNo = in.readString();
        this.boarChangeBillNo = in.readString();
        this.fbatchno = in.readString();
        this.fmatingBatch = in.readString();
        this.ifetus = in.readString();
        this.ffatherid = in.readString();
        // Reading stops at uniqueSeri. A field appended to writeToParcel without a matching read
        // here would keep its default value.
        this.uniqueSeri = in.readString();
    }

    /**
     * This accessor and all those below return or replace the stored value directly. None of them
     * validates, trims or converts, so ints accept any value, including negatives, and Strings
     * accept null.
     */
    public int getBackfat() {
        return backfat;
    }

    public void setBackfat(int backfat) {
        this.backfat = backfat;
    }

    public String getBirthbackfat() {
        return birthbackfat;
    }

    /**
     * Takes the value as text even though backfat itself is an int. No parsing or conversion
     * happens between the two fields.
     */
    public void setBirthbackfat(String birthbackfat) {
        this.birthbackfat = birthbackfat;
    }

    public int getBirthweight() {
        return birthweight;
    }

    public void setBirthweight(int birthweight) {
        this.birthweight = birthweight;
    }

    public String getBoarid() {
        return boarid;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    /**
     * Date values such as this one are plain Strings. No format is checked here, so any text, or
     * null, is kept exactly as given.
     */
    public String getBrithdate() {
        return brithdate;
    }

    public void setBrithdate(String brithdate) {
        this.brithdate = brithdate;
    }

    public int getBy01() {
        return by01;
    }

    public void setBy01(int by01) {
        this.by01 = by01;
    }

    public String getBy02() {
        return by02;
    }

    public void setBy02(String by02) {
        this.by02 = by02;
    }

    public int getBy03() {
        return by03;
    }

    public void setBy03(int by03) {
        this.by03 = by03;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getCheckpeople() {
        return checkpeople;
    }

    public void setCheckpeople(String checkpeople) {
        this.checkpeople = checkpeople;
    }

    public String getChildbreed() {
        return childbreed;
    }

    public void setChildbreed(String childbreed) {
        this.childbreed = childbreed;
    }

    public String getConfirmrutpeople() {
        return confirmrutpeople;
    }

    public void setConfirmrutpeople(String confirmrutpeople) {
        this.confirmrutpeople = confirmrutpeople;
    }

    /**
     * Returns 0 both when the value was set to 0 and when it was never set, including after the
     * no-argument constructor.
     */
    public int getCurrentfetus() {
        return currentfetus;
    }

    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public String getDateofmate() {
        return dateofmate;
    }

    public void setDateofmate(String dateofmate) {
        this.dateofmate = dateofmate;
    }

    public String getEarcard() {
        return earcard;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public String getFatness() {
        return fatness;
    }

    public void setFatness(String fatness) {
        this.fatness = fatness;
    }

    public String getFatnessdesc() {
        return fatnessdesc;
    }

    public void setFatnessdesc(String fatnessdesc) {
        this.fatnessdesc = fatnessdesc;
    }

    public int getFcheck() {
        return fcheck;
    }

    /**
     * Stores the int as given. It travels through the Parcel by writeInt and readInt, unlike the
     * surrounding String fields.
     */
    public void setFcheck(int fcheck) {
        this.fcheck = fcheck;
    }

    public String getFconfirm() {
        return fconfirm;
    }

    public void setFconfirm(String fconfirm) {
        this.fconfirm = fconfirm;
    }

    public String getFinarea() {
        return finarea;
    }

    public void setFinarea(String finarea) {
        this.finarea = finarea;
    }

    public String getFinbatch() {
        return finbatch;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public String getFinfield() {
        return finfield;
    }

    public void setFinfield(String finfield) {
        this.finfield = finfield;
    }

    public String getFinputclno() {
        return finputclno;
    }

    public void setFinputclno(String finputclno) {
        this.finputclno = finputclno;
    }

    public String getFirstmateboar() {
        return firstmateboar;
    }

    public void setFirstmateboar(String firstmateboar) {
        this.firstmateboar = firstmateboar;
    }

    public String getFlastmateno() {
        return flastmateno;
    }

    public void setFlastmateno(String flastmateno) {
        this.flastmateno = flastmateno;
    }

    public String getFoutarea() {
        return foutarea;
    }

    public void setFoutarea(String foutarea) {
        this.foutarea = foutarea;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public String getFoutfield() {
        return foutfield;
    }

    public void setFoutfield(String foutfield) {
        this.foutfield = foutfield;
    }

    public String getFoutputclno() {
        return foutputclno;
    }

    public void setFoutputclno(String foutputclno) {
        this.foutputclno = foutputclno;
    }

    public String getFsigndate() {
        return fsigndate;
    }

    public void setFsigndate(String fsigndate) {
        this.fsigndate = fsigndate;
    }

    public String getFsignpeople() {
        return fsignpeople;
    }

    public void setFsignpeople(String fsignpeople) {
        this.fsignpeople = fsignpeople;
    }

    public String getFsource() {
        return fsource;
    }

    public void setFsource(String fsource) {
        this.fsource = fsource;
    }

    public String getFts() {
        return fts;
    }

    public void setFts(String fts) {
        this.fts = fts;
    }

    public String getFunnomalreason() {
        return funnomalreason;
    }

    public void setFunnomalreason(String funnomalreason) {
        this.funnomalreason = funnomalreason;
    }

    public String getMatearea() {
        return matearea;
    }

    public void setMatearea(String matearea) {
        this.matearea = matearea;
    }

    /**
     * Like backfat, this value is an int, while birthbackfat is a String. Callers comparing the
     * two must convert one side themselves.
     */
    public int getMatebackfat() {
        return matebackfat;
    }

    public void setMatebackfat(int matebackfat) {
        this.matebackfat = matebackfat;
    }

    public String getMatecolumn() {
        return matecolumn;
    }

    public void setMatecolumn(String matecolumn) {
        this.matecolumn = matecolumn;
    }

    public int getMateemotion() {
        return mateemotion;
    }

    public void setMateemotion(int mateemotion) {
        this.mateemotion = mateemotion;
    }

    public String getMatefield() {
        return matefield;
    }

    public void setMatefield(String matefield) {
        this.matefield = matefield;
    }

    public String getMategrade() {
        return mategrade;
    }

    public void setMategrade(String mategrade) {
        this.mategrade = mategrade;
    }

    public String getFabncond() {
        return fabncond;
    }

    public void setFabncond(String fabncond) {
        this.fabncond = fabncond;
    }

    public String getFabncondInfo() {
        return fabncondInfo;
    }

    public void setFabncondInfo(String fabncondInfo) {
        this.fabncondInfo = fabncondInfo;
    }

    public String getMatememo() {
        return matememo;
    }

    public void setMatememo(String matememo) {
        this.matememo = matememo;
    }

    public String getMatemethod() {
        return matemethod;
    }

    public void setMatemethod(String matemethod) {
        this.matemethod = matemethod;
    }

    public String getMatemethoddesc() {
        return matemethoddesc;
    }

    public void setMatemethoddesc(String matemethoddesc) {
        this.matemethoddesc = matemethoddesc;
    }

    public String getMateno() {
        return mateno;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    /**
     * mateorderno is an int defaulting to 0. mateno, just above, is a separate String and is not
     * derived from it.
     */
    public int getMateorderno() {
        return mateorderno;
    }

    public void setMateorderno(int mateorderno) {
        this.mateorderno = mateorderno;
    }

    public String getMatepeople() {
        return matepeople;
    }

    public void setMatepeople(String matepeople) {
        this.matepeople = matepeople;
    }

    public String getMateunit() {
        return mateunit;
    }

    public void setMateunit(String mateunit) {
        this.mateunit = mateunit;
    }

    public String getMateway() {
        return mateway;
    }

    public void setMateway(String mateway) {
        this.mateway = mateway;
    }

    public String getMatewaydesc() {
        return matewaydesc;
    }

    public void setMatewaydesc(String matewaydesc) {
        this.matewaydesc = matewaydesc;
    }

    /**
     * Returns the weight as stored text or null. No numeric parsing is done.
     */
    public String getMateweight() {
        return mateweight;
    }

    public void setMateweight(String mateweight) {
        this.mateweight = mateweight;
    }

    /**
     * mixedfine and mixsemen are independent ints. Setting one does not affect the other.
     */
    public int getMixedfine() {
        return mixedfine;
    }

    public void setMixedfine(int mixedfine) {
        this.mixedfine = mixedfine;
    }

    public int getMixsemen() {
        return mixsemen;
    }

    public void setMixsemen(int mixsemen) {
        this.mixsemen = mixsemen;
    }

    public String getRutinterval() {
        return rutinterval;
    }

    public void setRutinterval(String rutinterval) {
        this.rutinterval = rutinterval;
    }

    public String getFirstmateSemen() {
        return firstmateSemen;
    }

    public void setFirstmateSemen(String firstmateSemen) {
        this.firstmateSemen = firstmateSemen;
    }

    public String getSececdmateboar() {
        return sececdmateboar;
    }

    public void setSececdmateboar(String sececdmateboar) {
        this.sececdmateboar = sececdmateboar;
    }

    public String getSececdmateSemen() {
        return sececdmateSemen;
    }

    public void setSececdmateSemen(String sececdmateSemen) {
        this.sececdmateSemen = sececdmateSemen;
    }

    public String getThirdmateboar() {
        return thirdmateboar;
    }

    public void setThirdmateboar(String thirdmateboar) {
        this.thirdmateboar = thirdmateboar;
    }

    public String getThirdmateSemen() {
        return thirdmateSemen;
    }

    public void setThirdmateSemen(String thirdmateSemen) {
        this.thirdmateSemen = thirdmateSemen;
    }

    /**
     * Returns the int stored for seventybackfat, or 0 when it was never set. thirtybackfat is held
     * and returned separately.
     */
    public int getSeventybackfat() {
        return seventybackfat;
    }

    public void setSeventybackfat(int seventybackfat) {
        this.seventybackfat = seventybackfat;
    }

    public int getThirtybackfat() {
        return thirtybackfat;
    }

    public void setThirtybackfat(int thirtybackfat) {
        this.thirtybackfat = thirtybackfat;
    }

    public String getUploaddataid() {
        return uploaddataid;
    }

    public void setUploaddataid(String uploaddataid) {
        this.uploaddataid = uploaddataid;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public String getWritedate() {
        return writedate;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public String getWritepeople() {
        return writepeople;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }

    /**
     * This is one of the batch and bill number Strings that are parceled after writepeople, in the
     * order they are declared.
     */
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

    public String getWillMateNo() {
        return willMateNo;
    }

    public void setWillMateNo(String willMateNo) {
        this.willMateNo = willMateNo;
    }

    public String getBoarChangeBillNo() {
        return boarChangeBillNo;
    }

    public void setBoarChangeBillNo(String boarChangeBillNo) {
        this.boarChangeBillNo = boarChangeBillNo;
    }

    public String getFbatchno() {
        return fbatchno;
    }

    public void setFbatchno(String fbatchno) {
        this.fbatchno = fbatchno;
    }

    public String getFmatingBatch() {
        return fmatingBatch;
    }

    public void setFmatingBatch(String fmatingBatch) {
        this.fmatingBatch = fmatingBatch;
    }

    /**
     * ifetus is held as a String, independent of the int currentfetus.
     */
    public String getIfetus() {
        return ifetus;
    }

    public void setIfetus(String ifetus) {
        this.ifetus = ifetus;
    }

    public String getFfatherid() {
        return ffatherid;
    }

    public void setFfatherid(String ffatherid) {
        this.ffatherid = ffatherid;
    }

    public String getUniqueSeri() {
        return uniqueSeri;
    }

    /**
     * uniqueSeri is the last field in both the declaration and the Parcel layout. Setting it has
     * no effect on any other field.
     */
    public void setUniqueSeri(String uniqueSeri) {
        this.uniqueSeri = uniqueSeri;
    }
}
