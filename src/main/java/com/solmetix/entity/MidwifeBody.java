/*
 * Wraps a string array and one string as an Android Parcelable. writeToParcel writes the array and
 * then the string, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order. The no-argument constructor leaves both values null for setters to fill.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MidwifeBody implements Parcelable {
    
    private String[] fieldList;
    private String   fname;
    
    public MidwifeBody(){}
    
    public static final Creator<MidwifeBody> CREATOR = new Creator<MidwifeBody>() {  
  
        @Override  
        public MidwifeBody createFromParcel(Parcel source) {   
            return new MidwifeBody(source);  
        }  
  
        @Override  
        public MidwifeBody[] newArray(int size) {  
            return new MidwifeBody[size];  
        }  
    };  
  
    /** 
     * 读数据要注意顺序 
     */ 
    public MidwifeBody(Parcel source) { 
        // createStringArray pairs with writeStringArray: it restores null for a null array, and a
        // new array otherwise.
        fieldList = source.createStringArray(); 
        fname = source.readString(); 
    }  
  
    @Override  
    public int describeContents() {  
        return 0;  
    }  
  
    @Override  
    public void writeToParcel(Parcel dest, int flags) { 
        dest.writeStringArray(fieldList);
        dest.writeString(fname); 
    }

    public String[] getFieldList() {
        return fieldList;
    }

    public void setFieldList(String[] fieldList) {
        this.fieldList = fieldList;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}
