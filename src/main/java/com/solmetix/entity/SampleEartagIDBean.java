package com.solmetix.entity;

import java.util.List;

/**
 * One page of entered ear tags (getInformationEntry): the total, whether it is the last page, and
 * the entries.
 */
public class SampleEartagIDBean {
    public int total;
    public boolean isLastPage;
    public List<list> llist;

    public int getTotal() {
        return total;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<list> getLlist() {
        return llist;
    }

    public static class list {
        public String earCardID;
        public String enterDate;
        public String felectronicEarMarkings;

        public String getEarCardID() {
            return earCardID;
        }

        public String getEnterDate() {
            return enterDate;
        }

        public String getFelectronicEarMarkings() {
            return felectronicEarMarkings;
        }
    }
}
