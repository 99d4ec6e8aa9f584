/*
 * Data holder for a user record and a list of element entries, exposed through getters and
 * setters. The outer class is not Parcelable; only the nested ElementsBean is, and it parcels just
 * its eight String fields. Fields typed Object hold whatever value is assigned and are returned
 * unchanged, with no conversion.
 */
package com.solmetix.common.enty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserLimitBean {

    /**
     * Typed Object, so callers must check or cast the runtime type themselves; the same holds for
     * image and menus.
     */
    private Object corpId;
    private String description;
    private String id;
    private Object image;
    private String jobNo;
    private Object menus;
    private String name;
    /**
     * An int, so an unset value reads as zero rather than null.
     */
    private int type;
    private String username;
    /**
     * Null until setElements is called; getElements returns the stored list itself, so changes
     * made through it affect this object.
     */
    private List<ElementsBean> elements;

    public Object getCorpId() {
        return corpId;
    }

    public void setCorpId(Object corpId) {
        this.corpId = corpId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public Object getMenus() {
        return menus;
    }

    public void setMenus(Object menus) {
        this.menus = menus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * Parcelable entry of the elements list. Its parcel form carries code, type, uri, method,
     * name, menuId, menuName and appCode in that order, which differs from the field declaration
     * order.
     */
    public static class ElementsBean implements Parcelable {

        /**
         * The six Object fields are not written to the parcel, so an ElementsBean rebuilt by
         * CREATOR has all of them null even if the original had values.
         */
        private Object elementId;
        private Object level;
        private Object menuSort;
        private Object menuType;
        private Object order;
        private Object parentId;
        private String code;
        private String type;
        private String method;
        private String name;
        private String appCode;
        private String uri;
        private String menuId;
        private String menuName;

        /**
         * The no-argument constructor leaves every field null, so an entry can be built first and
         * then filled through setters.
         */
        public ElementsBean() {
        }

        /**
         * Reads the eight strings in the same order writeToParcel writes them; a new parcelled
         * field must be added at the same position in both methods.
         */
        public ElementsBean(Parcel in) {
            code = in.readString();
            type = in.readString();
            uri = in.readString();
            method = in.readString();
            name = in.readString();
            menuId = in.readString();
            menuName = in.readString();
            appCode = in.readString();
        }

        /**
         * Rebuilds entries through the Parcel constructor whenever an entry, or a typed list of
         * entries, is read back from a Parcel.
         */
        public static final Creator<ElementsBean> CREATOR = new Creator<ElementsBean>() {
            @Override
            public ElementsBean createFromParcel(Parcel in) {
                return new ElementsBean(in);
            }

            @Override
            public ElementsBean[] newArray(int size) {
                return new ElementsBean[size];
            }
        };

        public Object getElementId() {
            return elementId;
        }

        public void setElementId(Object elementId) {
            this.elementId = elementId;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public Object getMenuSort() {
            return menuSort;
        }

        public void setMenuSort(Object menuSort) {
            this.menuSort = menuSort;
        }

        public Object getMenuType() {
            return menuType;
        }

        public void setMenuType(Object menuType) {
            this.menuType = menuType;
        }

        public Object getOrder() {
            return order;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public Object getParentId() {
            return parentId;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the String fields. For example, an entry with both code and level set comes
         * back from a Parcel with the same code and a null level.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(type);
            dest.writeString(uri);
            dest.writeString(method);
            dest.writeString(name);
            dest.writeString(menuId);
            dest.writeString(menuName);
            dest.writeString(appCode);
        }
    }
}
