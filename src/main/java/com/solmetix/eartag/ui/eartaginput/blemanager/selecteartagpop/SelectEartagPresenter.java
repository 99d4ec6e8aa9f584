/*
 * Filters a list of ear tag numbers down to those containing the keyword as a case-sensitive
 * substring, keeping their order, and hands the new list to the view.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseMvpPresenter;

public class SelectEartagPresenter extends BaseMvpPresenter<SelectEartagPopContract.View> implements SelectEartagPopContract.Presenter {


    public void filterList(String keyword, List<String> earTagList) {
        List<String> newData = new ArrayList<>();
        for (String str : earTagList) {
            if (str.contains(keyword)) {
                newData.add(str);
            }
        }
        getView().filtrationListSuccess(newData);
    }


}
