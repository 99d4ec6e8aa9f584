/*
 * Plain holder for a record of fifty-two fields, reached only through matching getters and setters
 * with no logic between them. Text fields start as null and int fields start at 0, and nothing
 * tells a 0 that was set apart from one that never was. Three fields are typed Object, so they
 * accept any value, and callers must check and cast what they get back. No constructor is
 * declared, so instances come from the implicit no-argument constructor and are filled one field
 * at a time.
 */
package com.solmetix.entity;

public class SeePigInfoBean {

    /**
     * Held as a String while many nearby fields are int, so any numeric use needs parsing and must
     * cope with null or non-numeric text.
     */
    private String adoptcount;
    private String birthcolumn;
    private String birthdate;
    private String birthnestno;
    /**
     * birthnestweight and birthnestweightd are independent strings. Nothing here derives one from
     * the other, so each must be set on its own and the two can disagree.
     */
    private String birthnestweight;
    private String birthnestweightd;
    private String birthunit;
    /**
     * Int fields like this one default to 0, so a record that never received a value reads the
     * same as one that holds 0.
     */
    private int blackdie;
    private String boarid;
    private int boarmarkcount;
    private String checkdate;
    /**
     * Declared as Object rather than String, so whatever is assigned is kept as is. Its getter
     * returns it uncast, and callers need an instanceof check before treating it as text or a
     * number.
     */
    private Object checkpeople;
    private String childarea;
    private String childbirthmemo;
    private String childbirthno;
    private int childcount;
    private String childfield;
    /**
     * childway and childwayName are stored separately. Setting one leaves the other unchanged, so
     * keep them in step when editing.
     */
    private String childway;
    private String childwayName;
    private String currentfetus;
    private int deformitychild;
    private String deliver;
    private String deliverInfo;
    private String deliverystatus;
    private int diechild;
    private String earcard;
    private int fcheck;
    /**
     * The second Object field. Like checkpeople, it comes back exactly as assigned, so its runtime
     * type depends on whoever called setFconfirm.
     */
    private Object fconfirm;
    /**
     * finbatch and finbatchinfo, like foutbatch below, are free-standing strings with no link
     * enforced between them.
     */
    private String finbatch;
    private String finbatchinfo;
    private String finputclno;
    private int fosteragecount;
    private String foutbatch;
    private String foutputclno;
    /**
     * fsigndate, like the other date-named fields, is a plain String, so no format is checked here
     * and any parsing happens in callers.
     */
    private String fsigndate;
    private String fsignpeople;
    private String fsource;
    private int fulltimedeliver;
    private int healthchild;
    private String mateno;
    private int mummychild;
    private int ownnumber;
    private int regulate;
    private int sowmarkcount;
    /**
     * The third Object field, next to the String uploaddate. The two are unrelated in this class
     * and are set independently.
     */
    private Object uploaddataid;
    private String uploaddate;
    /**
     * validTeat and verifyStatus are strings, so this class enforces no set of allowed values and
     * callers must check them.
     */
    private String validTeat;
    private String verifyStatus;
    private int weakchild;
    private int whitedie;
    private String writedate;
    private String writepeople;

    public String getAdoptcount() {
        return adoptcount;
    }

    public String getBirthcolumn() {
        return birthcolumn;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBirthnestno() {
        return birthnestno;
    }

    public String getBirthnestweight() {
        return birthnestweight;
    }

    public String getBirthnestweightd() {
        return birthnestweightd;
    }

    public String getBirthunit() {
        return birthunit;
    }

    /**
     * Returns 0 when setBlackdie was never called.
     */
    public int getBlackdie() {
        return blackdie;
    }

    public String getBoarid() {
        return boarid;
    }

    public int getBoarmarkcount() {
        return boarmarkcount;
    }

    public String getCheckdate() {
        return checkdate;
    }

    /**
     * Returns the stored Object without conversion. It may be null or of any type.
     */
    public Object getCheckpeople() {
        return checkpeople;
    }

    public String getChildarea() {
        return childarea;
    }

    public String getChildbirthmemo() {
        return childbirthmemo;
    }

    public String getChildbirthno() {
        return childbirthno;
    }

    public int getChildcount() {
        return childcount;
    }

    public String getChildfield() {
        return childfield;
    }

    public String getChildway() {
        return childway;
    }

    public String getChildwayName() {
        return childwayName;
    }

    public String getCurrentfetus() {
        return currentfetus;
    }

    public int getDeformitychild() {
        return deformitychild;
    }

    public String getDeliver() {
        return deliver;
    }

    public String getDeliverInfo() {
        return deliverInfo;
    }

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public int getDiechild() {
        return diechild;
    }

    public String getEarcard() {
        return earcard;
    }

    public int getFcheck() {
        return fcheck;
    }

    /**
     * Returns whatever setFconfirm stored, unchanged, or null by default.
     */
    public Object getFconfirm() {
        return fconfirm;
    }

    public String getFinbatch() {
        return finbatch;
    }

    public String getFinbatchinfo() {
        return finbatchinfo;
    }

    public String getFinputclno() {
        return finputclno;
    }

    public int getFosteragecount() {
        return fosteragecount;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public String getFoutputclno() {
        return foutputclno;
    }

    public String getFsigndate() {
        return fsigndate;
    }

    public String getFsignpeople() {
        return fsignpeople;
    }

    public String getFsource() {
        return fsource;
    }

    public int getFulltimedeliver() {
        return fulltimedeliver;
    }

    public int getHealthchild() {
        return healthchild;
    }

    public String getMateno() {
        return mateno;
    }

    public int getMummychild() {
        return mummychild;
    }

    public int getOwnnumber() {
        return ownnumber;
    }

    public int getRegulate() {
        return regulate;
    }

    public int getSowmarkcount() {
        return sowmarkcount;
    }

    public Object getUploaddataid() {
        return uploaddataid;
    }

    public String getUploaddate() {
        return uploaddate;
    }

    public String getValidTeat() {
        return validTeat;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public int getWeakchild() {
        return weakchild;
    }

    public int getWhitedie() {
        return whitedie;
    }

    public String getWritedate() {
        return writedate;
    }

    public String getWritepeople() {
        return writepeople;
    }

    public void setAdoptcount(String adoptcount) {
        this.adoptcount = adoptcount;
    }

    public void setBirthcolumn(String birthcolumn) {
        this.birthcolumn = birthcolumn;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBirthnestno(String birthnestno) {
        this.birthnestno = birthnestno;
    }

    public void setBirthnestweight(String birthnestweight) {
        this.birthnestweight = birthnestweight;
    }

    public void setBirthnestweightd(String birthnestweightd) {
        this.birthnestweightd = birthnestweightd;
    }

    public void setBirthunit(String birthunit) {
        this.birthunit = birthunit;
    }

    public void setBlackdie(int blackdie) {
        this.blackdie = blackdie;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    public void setBoarmarkcount(int boarmarkcount) {
        this.boarmarkcount = boarmarkcount;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    /**
     * Accepts any Object, including null, without a type check, so a later cast in a caller can
     * fail with ClassCastException.
     */
    public void setCheckpeople(Object checkpeople) {
        this.checkpeople = checkpeople;
    }

    public void setChildarea(String childarea) {
        this.childarea = childarea;
    }

    public void setChildbirthmemo(String childbirthmemo) {
        this.childbirthmemo = childbirthmemo;
    }

    public void setChildbirthno(String childbirthno) {
        this.childbirthno = childbirthno;
    }

    /**
     * Stores the value unchecked, so negative numbers are kept as given.
     */
    public void setChildcount(int childcount) {
        this.childcount = childcount;
    }

    public void setChildfield(String childfield) {
        this.childfield = childfield;
    }

    public void setChildway(String childway) {
        this.childway = childway;
    }

    public void setChildwayName(String childwayName) {
        this.childwayName = childwayName;
    }

    public void setCurrentfetus(String currentfetus) {
        this.currentfetus = currentfetus;
    }

    public void setDeformitychild(int deformitychild) {
        this.deformitychild = deformitychild;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public void setDeliverInfo(String deliverInfo) {
        this.deliverInfo = deliverInfo;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public void setDiechild(int diechild) {
        this.diechild = diechild;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public void setFcheck(int fcheck) {
        this.fcheck = fcheck;
    }

    public void setFconfirm(Object fconfirm) {
        this.fconfirm = fconfirm;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public void setFinbatchinfo(String finbatchinfo) {
        this.finbatchinfo = finbatchinfo;
    }

    public void setFinputclno(String finputclno) {
        this.finputclno = finputclno;
    }

    public void setFosteragecount(int fosteragecount) {
        this.fosteragecount = fosteragecount;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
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

    public void setFulltimedeliver(int fulltimedeliver) {
        this.fulltimedeliver = fulltimedeliver;
    }

    public void setHealthchild(int healthchild) {
        this.healthchild = healthchild;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public void setMummychild(int mummychild) {
        this.mummychild = mummychild;
    }

    public void setOwnnumber(int ownnumber) {
        this.ownnumber = ownnumber;
    }

    public void setRegulate(int regulate) {
        this.regulate = regulate;
    }

    public void setSowmarkcount(int sowmarkcount) {
        this.sowmarkcount = sowmarkcount;
    }

    /**
     * Any Object is accepted and stored by reference.
     */
    public void setUploaddataid(Object uploaddataid) {
        this.uploaddataid = uploaddataid;
    }

    public void setUploaddate(String uploaddate) {
        this.uploaddate = uploaddate;
    }

    public void setValidTeat(String validTeat) {
        this.validTeat = validTeat;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setWeakchild(int weakchild) {
        this.weakchild = weakchild;
    }

    public void setWhitedie(int whitedie) {
        this.whitedie = whitedie;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    /**
     * Each setter only assigns its own field, so an instance can hold any mix of set values, nulls
     * and zeros.
     */
    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }
}
