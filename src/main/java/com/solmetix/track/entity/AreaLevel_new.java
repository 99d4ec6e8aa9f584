/*
 * Holds an area node from the server, with device and controller counts, coordinates, child areas,
 * selection state, pinyin keys and the jobNo/userName fields, and passes it between Android
 * components as a Parcelable. Gson fills areaCode and areaName from either their own keys or the
 * alternate keys value and title, so one class reads two JSON shapes. getRegionNum and
 * getRegionName expose those fields under the names AreaLevel uses. writeToParcel and the Parcel
 * constructor list fields in the same order. emptyStyNum and selectPosition appear in neither, so
 * both are 0 after a parcel round trip.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaLevel_new implements Parcelable {
    /**
     * Gson stores either JSON key, areaCode or value, here. If both appear in one object, the one
     * Gson reads last wins.
     */
    @SerializedName(value = "areaCode",alternate = {"value"})
    private String areaCode;
    /**
     * Gson fills this from areaName or title, on the same rules as areaCode.
     */
    @SerializedName(value = "areaName",alternate = {"title"})
    private String areaName;
    private String parentId;
    private int onlineFieldNum;//在线设备数量
    private int totalFieldNum;//设备总数
    private int totalNum;//控制器总数
    private int bindedNum;
    private int notBindedNum;
    private int onlineNum;
    private int offlineNum;
    private int troubleNum;
    private int onlineTroubleNum;//在线故障控制盒数量
    private int notDeployKnowNum;
    private int offlineKnowNum;
    private int mX;//经度
    private int mY;//纬度
    /**
     * Holds AreaLevel items, not AreaLevel_new, so nesting through this type is one level deep.
     * Parcels rebuild the list with AreaLevel.CREATOR.
     */
    private List<AreaLevel> children;
    private String onlineRate;
    private MyArea.AttributesBean attributes;
    private boolean isSelected;
    private String level;
    private String block;
    private String PinYin="";//是该对象拼音
    private String FirstPinYin="";//该对象拼音的首字母

    /**
     * Not written to or read from the parcel, so any copy rebuilt from a Parcel has 0 here.
     */
    private  int emptyStyNum;
    private String jobNo; // 养殖员工号码
    private String userName; // 养殖员名称
    private int productionNum;
    /**
     * Like emptyStyNum, this is left out of the parcel and resets to 0 in a rebuilt copy.
     */
    private int selectPosition; //选择栏位

    /**
     * Both pinyin getters return "" for null or empty, which covers a null read back from a
     * parcel.
     */
    public String getFirstPinYin() {
        if (TextUtils.isEmpty(FirstPinYin))return "";
        return FirstPinYin;
    }
    public String getPinYin() {
      if (TextUtils.isEmpty(PinYin)) {
          return "";
      }
          return PinYin;
  }

    public static final Creator<AreaLevel_new> CREATOR = new Creator<AreaLevel_new>() {
        @Override
        public AreaLevel_new createFromParcel(Parcel in) {
            return new AreaLevel_new(in);
        }

        @Override
        public AreaLevel_new[] newArray(int size) {
            return new AreaLevel_new[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public AreaLevel_new() { }
    /**
     * The parameter keeps AreaLevel's naming but sets areaCode.
     */
    public AreaLevel_new(String regionNum) {
        this.areaCode = regionNum;
    }

    public void setPinYin(String pinYin) {
        PinYin = pinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        FirstPinYin = firstPinYin;
    }

    /**
     * Writes 27 values. The order must match the Parcel constructor value by value, because
     * reading is purely positional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaCode);
        dest.writeString(areaName);
        dest.writeString(parentId);
        dest.writeInt(onlineFieldNum);
        dest.writeInt(totalFieldNum);
        dest.writeInt(totalNum);
        dest.writeInt(bindedNum);
        dest.writeInt(notBindedNum);
        dest.writeInt(onlineNum);
        dest.writeInt(offlineNum);
        dest.writeInt(troubleNum);
        dest.writeInt(onlineTroubleNum);
        dest.writeInt(notDeployKnowNum);
        dest.writeInt(offlineKnowNum);
        dest.writeInt(mX);
        dest.writeInt(mY);
        // writeTypedList writes the size first, or -1 for a null list, and then each AreaLevel
        // through its own writeToParcel.
        dest.writeTypedList(children);
        dest.writeParcelable(attributes, flags);
        dest.writeString(level);
        dest.writeString(block);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(PinYin);
        dest.writeString(FirstPinYin);
        dest.writeString(onlineRate);
        dest.writeString(jobNo);
        dest.writeString(userName);
        dest.writeInt(productionNum);
    }

    /**
     * Reads in the exact order writeToParcel writes. Moving one line here without the matching
     * write shifts every later value into the wrong field.
     */
    public AreaLevel_new(Parcel in) {
        areaCode = in.readString();
        areaName = in.readString();
        parentId = in.readString();
        onlineFieldNum = in.readInt();
        totalFieldNum = in.readInt();
        totalNum = in.readInt();
        bindedNum = in.readInt();
        notBindedNum = in.readInt();
        onlineNum = in.readInt();
        offlineNum = in.readInt();
        troubleNum = in.readInt();
        onlineTroubleNum = in.readInt();
        notDeployKnowNum = in.readInt();
        offlineKnowNum = in.readInt();
        mX = in.readInt();
        mY = in.readInt();
        // Returns null when a null list was written, so children can be null after a round trip.
        children = in.createTypedArrayList(AreaLevel.CREATOR);
        attributes = in.readParcelable(MyArea.AttributesBean.class.getClassLoader());
        level = in.readString();
        block = in.readString();
        // Any nonzero byte becomes true; writeToParcel only writes 1 or 0.
        isSelected = in.readByte() != 0;
        PinYin = in.readString();
        FirstPinYin = in.readString();
        onlineRate = in.readString();
        jobNo = in.readString();
        userName = in.readString();
        productionNum = in.readInt();
    }

    public MyArea.AttributesBean getAttributes() {
        return attributes;
    }

    public int getBindedNum() {
        return bindedNum;
    }

    public String getBlock() {
        return block;
    }

    /**
     * May be null when the JSON had no children or a null list was parceled. The stored list
     * itself is returned, so changes to it affect this object.
     */
    public List<AreaLevel> getChildren() {
        return children;
    }

    public int getEmptyStyNum() {
        return emptyStyNum;
    }

    public String getJobNo() {
        // Returns "" instead of null, so callers can display the value without a null check.
        return jobNo == null ? "" : jobNo;
    }

    public String getLevel() {
        return level;
    }

    public int getNotBindedNum() {
        return notBindedNum;
    }

    public int getNotDeployKnowNum() {
        return notDeployKnowNum;
    }

    public int getOfflineKnowNum() {
        return offlineKnowNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public int getOnlineFieldNum() {
        return onlineFieldNum;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getOnlineTroubleNum() {
        return onlineTroubleNum;
    }

    public String getParentId() {
        return parentId;
    }

    public int getProductionNum() {
        return productionNum;
    }

    /**
     * Returns areaName, which Gson fills from either areaName or title.
     */
    public String getRegionName() {
        return areaName;
    }

    /**
     * Returns areaCode, which Gson fills from either areaCode or value.
     */
    public String getRegionNum() {
        return areaCode;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public int getTotalFieldNum() {
        return totalFieldNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTroubleNum() {
        return troubleNum;
    }

    public String getUserName() {
        // Like getJobNo, this turns a null name into "".
        return userName == null ? "" : userName;
    }

    public int getmX() {
        return mX;
    }

    public int getmY() {
        return mY;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttributes(MyArea.AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setBindedNum(int bindedNum) {
        this.bindedNum = bindedNum;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setChildren(List<AreaLevel> children) {
        this.children = children;
    }

    public void setEmptyStyNum(int emptyStyNum) {
        this.emptyStyNum = emptyStyNum;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNotBindedNum(int notBindedNum) {
        this.notBindedNum = notBindedNum;
    }

    public void setNotDeployKnowNum(int notDeployKnowNum) {
        this.notDeployKnowNum = notDeployKnowNum;
    }

    public void setOfflineKnowNum(int offlineKnowNum) {
        this.offlineKnowNum = offlineKnowNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public void setOnlineFieldNum(int onlineFieldNum) {
        this.onlineFieldNum = onlineFieldNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setOnlineTroubleNum(int onlineTroubleNum) {
        this.onlineTroubleNum = onlineTroubleNum;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProductionNum(int productionNum) {
        this.productionNum = productionNum;
    }

    public void setRegionName(String areaName) {
        this.areaName = areaName;
    }

    public void setRegionNum(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTotalFieldNum(int totalFieldNum) {
        this.totalFieldNum = totalFieldNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTroubleNum(int troubleNum) {
        this.troubleNum = troubleNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmX(int mX) {
        this.mX = mX;
    }

    public void setmY(int mY) {
        this.mY = mY;
    }

    /**
     * Returns the rate string exactly as received or parceled; it is null if the JSON omitted it.
     */
    public String getonlineRate() {
        return onlineRate;
    }

    public void setonlineRate(String onlineRate) {
        this.onlineRate = onlineRate;
    }
}
