/*
 * Groups one mating record: the sow's ear card, parity and breed, up to three rounds of boar and
 * semen, backfat and weight readings, in and out pens, fields and batches, review, confirmation
 * and signing details, and upload data. It is a passive bean with an implicit no-argument
 * constructor and a getter and setter per field. Nothing here converts, validates or links fields,
 * so any rule between them lives in the code that fills or reads the object. Dates and several
 * numbers are kept as strings, and numeric flags as primitives that default to zero.
 */
package com.solmetix.entity;

/**
 * equals and hashCode are not overridden, so two instances with identical fields are unequal under
 * equals and act as distinct keys in a HashSet or HashMap.
 */
public class InformationEchoBean {

    /**
     * The three confirmrut fields (job number, person and item id) are separate strings, and no
     * link is kept between them.
     */
    private String boarChangeBillNo;
    private String confirmrutJobNo;
    private String confirmrutpeople;
    private String matecolumn;//材料
    /**
     * fabncond and fabncondInfo are separate strings; setting one leaves the other as it was.
     */
    private String fabncond;
    /**
     * As an int, fcheck reads 0 on a new object, so an unset flag cannot be told apart from an
     * explicit 0; fconfirm behaves the same way.
     */
    private int fcheck;//审核标志
    private String thirdmateboar;//第三次配种公猪
    private int fconfirm;
    private String matepeople;//配种人员
    /**
     * checkdate, uploadtime, brithdate, dateofmate, fsigndate and writedate are all plain strings;
     * no date format is parsed or enforced.
     */
    private String checkdate;//审核日期
    private String checkpeople;//审核人
    private String fatness;
    /**
     * mateemotion is a primitive int and so defaults to 0.
     */
    private int mateemotion;
    /**
     * finbatch and foutbatch are independent free-text strings; neither is checked against the
     * other.
     */
    private String finbatch;//入栏批次
    /**
     * Backfat readings are doubles that default to 0.0, so a reading that was never set and a real
     * 0.0 look alike to callers.
     */
    private double seventybackfat;//70天体膘
    private double matebackfat;//配种体膘
    private double backfat;
    private String mategrade;
    private String fatnessdesc;//肥瘦描述
    /**
     * The by01, by02 and by03 slots have three different types (int, String and double), and each
     * setter takes its field's type.
     */
    private String by02;
    private String funnomalreason;//异常原因
    private String matefield;
    private String matewaydesc;
    private String fsource;
    private String uploadtime;
    /**
     * birthweight, like mateweight, is a double with no unit recorded in this class.
     */
    private double birthweight;
    private String foutbatch;//出栏批次
    private String fabncondInfo;
    private double thirtybackfat;//30天体膘
    private String finputclno;
    private String matearea;
    private int by01;
    /**
     * mateorderno is an int, while mateno and flastmateno are strings, so any arithmetic on the
     * latter needs parsing outside this class.
     */
    private int mateorderno;//配种次序
    private String matemethoddesc;//配种方式描述
    private String fsignpeople;//签收人
    private String uploaddataid;
    /**
     * mixsemen and mixedfine are two independent int fields; setting one does not update the
     * other.
     */
    private int mixsemen;//是否混精
    private double by03;
    /**
     * boarid is stored apart from the first, second and third boar fields, and nothing here keeps
     * them consistent.
     */
    private String boarid;
    /**
     * rutinterval is an int with no unit stored here, and it reads 0 until set.
     */
    private int rutinterval;//返情间隔
    private String confirmrutfitemid;

    /**
     * Getters return fields as stored: null strings stay null and unset numbers come back as 0 or
     * 0.0, with no empty-string fallback.
     */
    public String getBoarChangeBillNo() {
        return boarChangeBillNo;
    }

    public String getConfirmrutJobNo() {
        return confirmrutJobNo;
    }

    public String getConfirmrutpeople() {
        return confirmrutpeople;
    }

    public String getMatecolumn() {
        return matecolumn;
    }

    public String getFabncond() {
        return fabncond;
    }

    public int getFcheck() {
        return fcheck;
    }

    public String getThirdmateboar() {
        return thirdmateboar;
    }

    public int getFconfirm() {
        return fconfirm;
    }

    public String getMatepeople() {
        return matepeople;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public String getCheckpeople() {
        return checkpeople;
    }

    public String getFatness() {
        return fatness;
    }

    public int getMateemotion() {
        return mateemotion;
    }

    public String getFinbatch() {
        return finbatch;
    }

    public double getSeventybackfat() {
        return seventybackfat;
    }

    public double getMatebackfat() {
        return matebackfat;
    }

    public double getBackfat() {
        return backfat;
    }

    public String getMategrade() {
        return mategrade;
    }

    public String getFatnessdesc() {
        return fatnessdesc;
    }

    public String getBy02() {
        return by02;
    }

    public String getFunnomalreason() {
        return funnomalreason;
    }

    public String getMatefield() {
        return matefield;
    }

    public String getMatewaydesc() {
        return matewaydesc;
    }

    public String getFsource() {
        return fsource;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public double getBirthweight() {
        return birthweight;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public String getFabncondInfo() {
        return fabncondInfo;
    }

    public double getThirtybackfat() {
        return thirtybackfat;
    }

    public String getFinputclno() {
        return finputclno;
    }

    public String getMatearea() {
        return matearea;
    }

    public int getBy01() {
        return by01;
    }

    public int getMateorderno() {
        return mateorderno;
    }

    public String getMatemethoddesc() {
        return matemethoddesc;
    }

    public String getFsignpeople() {
        return fsignpeople;
    }

    public String getUploaddataid() {
        return uploaddataid;
    }

    public int getMixsemen() {
        return mixsemen;
    }

    public double getBy03() {
        return by03;
    }

    public String getBoarid() {
        return boarid;
    }

    public int getRutinterval() {
        return rutinterval;
    }

    public String getConfirmrutfitemid() {
        return confirmrutfitemid;
    }

    /**
     * getMixedfine reads a field declared further down the class, which Java allows for methods.
     */
    public int getMixedfine() {
        return mixedfine;
    }

    public int getCurrentfetus() {
        return currentfetus;
    }

    public String getEarcard() {
        return earcard;
    }

    public String getFlastmateno() {
        return flastmateno;
    }

    public String getFinfield() {
        return finfield;
    }

    public String getFirstmateSemen() {
        return firstmateSemen;
    }

    public String getFirstmateboar() {
        return firstmateboar;
    }

    public String getSececdmateSemen() {
        return sececdmateSemen;
    }

    public String getWillMateBatchNo() {
        return willMateBatchNo;
    }

    public String getWillMateNo() {
        return willMateNo;
    }

    public String getMateBatchInfo() {
        return mateBatchInfo;
    }

    public String getChildbreed() {
        return childbreed;
    }

    /**
     * A second group of fields, used like those above; their getters follow, and the setters for
     * both groups come after them.
     */
    private String mateunit;
    /**
     * jobNo sits beside matepeople, and both are set separately, so a job number can disagree with
     * the person name.
     */
    private String jobNo;//配种人登录工号
    private int currentfetus;//胎次
    private String earcard;//母猪卡号
    private int mixedfine;//混精
    /**
     * Stored as a String, so any count held here is text and is not range-checked.
     */
    private String flastmateno;//配种次数
    private String finfield;
    /**
     * Each mating round keeps its semen and boar as two strings (firstmateSemen and firstmateboar,
     * sececdmateSemen and sececdmateboar, thirdmateSemen and thirdmateboar), and a round can be
     * half filled.
     */
    private String firstmateSemen;//第一次配种精液
    private String firstmateboar;//第一次配种公猪
    private String sececdmateSemen;//第二次配种精液
    /**
     * willMateBatchNo and willMateNo are set independently of mateBatchInfo and mateno.
     */
    private String willMateBatchNo;
    private String willMateNo;
    private String mateBatchInfo;//批次信息
    private String childbreed;//品种
    private String matemethod;
    private String mateway;
    /**
     * The out and in fields (foutarea and finarea, foutfield and finfield, foutbatch and finbatch,
     * foutputclno and finputclno) are separate strings, each set on its own.
     */
    private String foutarea;//出栏舍
    private String finarea;//入栏舍
    /**
     * birthbackfat is a double like the other backfat readings and defaults to 0.0.
     */
    private double birthbackfat;
    private String brithdate;
    private String dateofmate;
    /**
     * fitemid is one of several id strings here, alongside boarid, uploaddataid and
     * confirmrutfitemid, and none is checked for format.
     */
    private String fitemid;
    private String foutfield;
    private String foutputclno;
    private String fsigndate;
    private String matememo;
    private String mateno;
    /**
     * mateweight defaults to 0.0 when not set.
     */
    private double mateweight;
    private String sececdmateboar;
    private String thirdmateSemen;
    private String writedate;
    private String writepeople;

    public String getJobNo() {
        return jobNo;
    }

    public String getMateunit() {
        return mateunit;
    }

    public String getMatemethod() {
        return matemethod;
    }

    public String getMateway() {
        return mateway;
    }

    public String getFoutarea() {
        return foutarea;
    }

    public String getFinarea() {
        return finarea;
    }

    public double getBirthbackfat() {
        return birthbackfat;
    }

    public String getBrithdate() {
        return brithdate;
    }

    public String getDateofmate() {
        return dateofmate;
    }

    public String getFitemid() {
        return fitemid;
    }

    public String getFoutfield() {
        return foutfield;
    }

    public String getFoutputclno() {
        return foutputclno;
    }

    public String getFsigndate() {
        return fsigndate;
    }

    public String getMatememo() {
        return matememo;
    }

    public String getMateno() {
        return mateno;
    }

    public double getMateweight() {
        return mateweight;
    }

    public String getSececdmateboar() {
        return sececdmateboar;
    }

    public String getThirdmateSemen() {
        return thirdmateSemen;
    }

    public String getWritedate() {
        return writedate;
    }

    public String getWritepeople() {
        return writepeople;
    }

    /**
     * Setters store the given value with no range or null checks, so negative weights or backfat
     * values and null strings are kept exactly as passed.
     */
    public void setBackfat(double backfat) {
        this.backfat = backfat;
    }

    public void setBirthbackfat(double birthbackfat) {
        this.birthbackfat = birthbackfat;
    }

    public void setBirthweight(double birthweight) {
        this.birthweight = birthweight;
    }

    public void setBoarChangeBillNo(String boarChangeBillNo) {
        this.boarChangeBillNo = boarChangeBillNo;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    public void setBrithdate(String brithdate) {
        this.brithdate = brithdate;
    }

    public void setBy01(int by01) {
        this.by01 = by01;
    }

    public void setBy02(String by02) {
        this.by02 = by02;
    }

    public void setBy03(double by03) {
        this.by03 = by03;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public void setCheckpeople(String checkpeople) {
        this.checkpeople = checkpeople;
    }

    public void setChildbreed(String childbreed) {
        this.childbreed = childbreed;
    }

    public void setConfirmrutJobNo(String confirmrutJobNo) {
        this.confirmrutJobNo = confirmrutJobNo;
    }

    public void setConfirmrutfitemid(String confirmrutfitemid) {
        this.confirmrutfitemid = confirmrutfitemid;
    }

    public void setConfirmrutpeople(String confirmrutpeople) {
        this.confirmrutpeople = confirmrutpeople;
    }

    /**
     * currentfetus is stored as an int with no lower bound, and 0 is also its unset value.
     */
    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public void setDateofmate(String dateofmate) {
        this.dateofmate = dateofmate;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public void setFabncond(String fabncond) {
        this.fabncond = fabncond;
    }

    public void setFabncondInfo(String fabncondInfo) {
        this.fabncondInfo = fabncondInfo;
    }

    public void setFatness(String fatness) {
        this.fatness = fatness;
    }

    public void setFatnessdesc(String fatnessdesc) {
        this.fatnessdesc = fatnessdesc;
    }

    /**
     * Setting fcheck or fconfirm to 0 leaves the object indistinguishable from one where they were
     * never set.
     */
    public void setFcheck(int fcheck) {
        this.fcheck = fcheck;
    }

    public void setFconfirm(int fconfirm) {
        this.fconfirm = fconfirm;
    }

    public void setFinarea(String finarea) {
        this.finarea = finarea;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public void setFinfield(String finfield) {
        this.finfield = finfield;
    }

    public void setFinputclno(String finputclno) {
        this.finputclno = finputclno;
    }

    public void setFirstmateSemen(String firstmateSemen) {
        this.firstmateSemen = firstmateSemen;
    }

    public void setFirstmateboar(String firstmateboar) {
        this.firstmateboar = firstmateboar;
    }

    public void setFitemid(String fitemid) {
        this.fitemid = fitemid;
    }

    public void setFlastmateno(String flastmateno) {
        this.flastmateno = flastmateno;
    }

    public void setFoutarea(String foutarea) {
        this.foutarea = foutarea;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public void setFoutfield(String foutfield) {
        this.foutfield = foutfield;
    }

    public void setFoutputclno(String foutputclno) {
        this.foutputclno = foutputclno;
    }

    public void setFsigndate(String fsigndate) {
        this.fsigndate = fsigndate;
    }

    public void setFsignpeople(String fsignpeople) {
        this.fsignpeople = fsignpeople;
    }

    public void setFsource(String fsource) {
        this.fsource = fsource;
    }

    public void setFunnomalreason(String funnomalreason) {
        this.funnomalreason = funnomalreason;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMateBatchInfo(String mateBatchInfo) {
        this.mateBatchInfo = mateBatchInfo;
    }

    public void setMatearea(String matearea) {
        this.matearea = matearea;
    }

    public void setMatebackfat(double matebackfat) {
        this.matebackfat = matebackfat;
    }

    public void setMatecolumn(String matecolumn) {
        this.matecolumn = matecolumn;
    }

    public void setMateemotion(int mateemotion) {
        this.mateemotion = mateemotion;
    }

    public void setMatefield(String matefield) {
        this.matefield = matefield;
    }

    public void setMategrade(String mategrade) {
        this.mategrade = mategrade;
    }

    public void setMatememo(String matememo) {
        this.matememo = matememo;
    }

    public void setMatemethod(String matemethod) {
        this.matemethod = matemethod;
    }

    public void setMatemethoddesc(String matemethoddesc) {
        this.matemethoddesc = matemethoddesc;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public void setMateorderno(int mateorderno) {
        this.mateorderno = mateorderno;
    }

    public void setMatepeople(String matepeople) {
        this.matepeople = matepeople;
    }

    public void setMateunit(String mateunit) {
        this.mateunit = mateunit;
    }

    public void setMateway(String mateway) {
        this.mateway = mateway;
    }

    public void setMatewaydesc(String matewaydesc) {
        this.matewaydesc = matewaydesc;
    }

    public void setMateweight(double mateweight) {
        this.mateweight = mateweight;
    }

    /**
     * Updates only mixedfine; mixsemen keeps its own value.
     */
    public void setMixedfine(int mixedfine) {
        this.mixedfine = mixedfine;
    }

    /**
     * Likewise updates only mixsemen and leaves mixedfine untouched.
     */
    public void setMixsemen(int mixsemen) {
        this.mixsemen = mixsemen;
    }

    public void setRutinterval(int rutinterval) {
        this.rutinterval = rutinterval;
    }

    public void setSececdmateSemen(String sececdmateSemen) {
        this.sececdmateSemen = sececdmateSemen;
    }

    public void setSececdmateboar(String sececdmateboar) {
        this.sececdmateboar = sececdmateboar;
    }

    public void setSeventybackfat(double seventybackfat) {
        this.seventybackfat = seventybackfat;
    }

    public void setThirdmateSemen(String thirdmateSemen) {
        this.thirdmateSemen = thirdmateSemen;
    }

    public void setThirdmateboar(String thirdmateboar) {
        this.thirdmateboar = thirdmateboar;
    }

    public void setThirtybackfat(double thirtybackfat) {
        this.thirtybackfat = thirtybackfat;
    }

    public void setUploaddataid(String uploaddataid) {
        this.uploaddataid = uploaddataid;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public void setWillMateBatchNo(String willMateBatchNo) {
        this.willMateBatchNo = willMateBatchNo;
    }

    public void setWillMateNo(String willMateNo) {
        this.willMateNo = willMateNo;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }
}
