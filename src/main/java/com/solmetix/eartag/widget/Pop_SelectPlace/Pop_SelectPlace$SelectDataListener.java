/*
 * Delivers a chosen place as six AreaLevel values, ordered level1 to level6 by argument position.
 */
package com.solmetix.eartag.widget.Pop_SelectPlace;

import com.solmetix.entity.AreaLevel;

public interface Pop_SelectPlace$SelectDataListener {
    /**
     * 选择地址后的回调接口
     */
    void selectComplate(AreaLevel level1, AreaLevel level2, AreaLevel level3, AreaLevel level4, AreaLevel level5, AreaLevel level6);
}
