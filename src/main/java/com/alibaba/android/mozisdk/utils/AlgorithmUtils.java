/*
 * List helpers that keep a list ordered one element at a time and report which index span changed.
 * The shift methods bubble an existing element toward the tail first and, only if it did not move,
 * toward the head. Insertion scans from the tail for the slot. Removal reports the span from the
 * removed index to the old last index. diffLists splits two lists into removed and added elements,
 * and findFloor picks the greatest element not above a bound.
 */
package com.alibaba.android.mozisdk.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ChangeRange;
import unnamed.CollectionUtils;

/**
 * 相关算法
 */

public class AlgorithmUtils {

    /**
     * Receives the leftovers of diffLists; onRemove is called before onAdd, and either list may be
     * empty.
     */
    public interface DiffCallback<T> {
        void onAdd(List<T> data);

        void onRemove(List<T> data);
    }

    /**
     * 移动指定元素到合适的首部或尾部（索引越小越靠近首部）
     *
     * @param list       目标集合
     * @param item       待移动的元素
     * @param comparator 比较器，item 作为第一个参数
     * @return 是否做了交换
     */
    public static <T> boolean shiftItem(List<T> list, T item, Comparator<T> comparator) {
        if (item == null || list == null || comparator == null) {
            return false;
        }

        // indexOf uses equals, so with duplicates only the first equal element is moved.
        int index = list.indexOf(item);
        if (index < 0) {
            return false;
        }

        int newIndex = index;
        T curViewType;
        int size = list.size();

        // 向尾部排序
        for (int i = index + 1; i < size; i++) {
            curViewType = list.get(i);
            if (comparator.compare(item, curViewType) > 0) {
                list.set(i - 1, curViewType);
                newIndex = i;
            } else {
                break;
            }
        }

        // 向首部排序
        if (newIndex == index) {
            for (int i = index - 1; i >= 0; i--) {
                curViewType = list.get(i);
                if (comparator.compare(item, curViewType) < 0) {
                    list.set(i + 1, curViewType);
                    newIndex = i;
                } else {
                    break;
                }
            }
        }

        if (newIndex != index) {
            list.set(newIndex, item);
            return true;
        }

        return false;
    }

    /**
     * 移动指定元素到合适的位置
     *
     * @param list        目标列表
     * @param onTopComp   为 true 时待移动元素作为比较器的第一个参数，否则作为第二个参数
     * @param item        待移动的元素
     * @param comparator  比较器
     * @param needReverse 为 true 时向尾部移动遇到比较结果为 0 的元素也继续移动
     * @return 变化区间
     */
    @NonNull
    public static <T> ChangeRange shiftItemRange(List<T> list, boolean onTopComp, T item, Comparator<T> comparator, boolean needReverse) {
        ChangeRange range = new ChangeRange();
        if (item == null || list == null || comparator == null) {
            return range;
        }

        int index = list.indexOf(item);
        if (index < 0) {
            return range;
        }

        int newIndex = index;
        T curViewType;
        int size = list.size();

        // 向尾部排序
        for (int i = index + 1; i < size; i++) {
            curViewType = list.get(i);
            T left = item;
            T right = curViewType;
            // With onTopComp false the comparator sees the neighbour first, which flips the
            // direction of the order the item is moved into.
            if (!onTopComp) {
                left = curViewType;
                right = item;
            }
            // With needReverse false, ties stop the tail scan. With it true, the item also passes
            // equal neighbours and lands after the last of a run of equal elements. The head scan
            // below stops on ties either way.
            if (!needReverse && comparator.compare(left, right) > 0 || (needReverse && comparator.compare(left, right) >= 0)) {
                list.set(i - 1, curViewType);
                newIndex = i;
            } else {
                break;
            }
        }

        // 向首部排序
        if (newIndex == index) {
            for (int i = index - 1; i >= 0; i--) {
                curViewType = list.get(i);
                T left = curViewType;
                T right = item;
                if (onTopComp) {
                    left = item;
                    right = curViewType;
                }
                if (comparator.compare(left, right) < 0) {
                    list.set(i + 1, curViewType);
                    newIndex = i;
                } else {
                    break;
                }
            }
        }

        if (newIndex != index) {
            list.set(newIndex, item);
            // The range covers the old and new index inclusive, so the example above gives 1 to 3.
            // An unmoved item leaves the ChangeRange as it was constructed.
            range.set(Math.min(index, newIndex), Math.max(index, newIndex));
        }

        return range;
    }

    @NonNull
    public static <T> ChangeRange shiftItemRangeAscending(List<T> list, T item, Comparator<T> comparator,
                                                                        boolean inclusive) {
        return shiftItemRange(list, true, item, comparator, inclusive);
    }

    /**
     * 计算两个列表的差值
     */
    public static <T> void diffLists(List<T> oldData, List<T> newData, DiffCallback<T> diffCallback) {
        if (oldData == null || newData == null || diffCallback == null) {
            return;
        }

        // Copies leave the inputs untouched. Each new element that matches an old one removes one
        // occurrence from both lists, so duplicates are counted. Example: old [a,b,b] and new
        // [b,c] give removed [a,b] and added [c].
        List<T> deleteData = new LinkedList<>(oldData);
        List<T> insertData = new LinkedList<>(newData);

        // 获取插入数据和删除数据
        for (Iterator<T> it = insertData.iterator(); it.hasNext(); ) {
            T data = it.next();
            if (deleteData.remove(data)) {
                it.remove();
            }
        }

        diffCallback.onRemove(deleteData);
        diffCallback.onAdd(insertData);
    }

    /**
     * 找到指定元素的底分界点
     *
     * @return 比该一个元素小或相等的元素集合中最大的那个元素，如果没有则返回null
     */
    public static <T extends Object & Comparable<? super T>> T findFloor(Collection<? extends T> collection, T data) {
        if (CollectionUtils.isEmpty(collection)) {
            return null;
        }

        T dataPoint = null;
        for (T d : collection) {
            // Null elements are skipped. A null bound lets every element through, so the maximum
            // is returned.
            if (d == null) {
                continue;
            }

            // 比当前元素大即需要排除
            if (data != null && d.compareTo(data) > 0) {
                continue;
            }

            if (dataPoint == null) {
                dataPoint = d;
                continue;
            }

            // 比当前的记录的底分界点大时，更新
            if (d.compareTo(dataPoint) > 0) {
                dataPoint = d;
            }
        }
        return dataPoint;
    }

    /**
     * 将元素按大小插入到列表中
     */
    public static <T> ChangeRange insertSortedItem(List<T> list, T item, Comparator<T> comparator) {
        return insertSortedRange(list, true, item, comparator);
    }

    /**
     * 将元素按大小插入到列表中，并返回变化区间
     */
    public static <T> ChangeRange insertSortedRange(List<T> list, boolean onTopComp, T item, Comparator<T> comparator) {
        ChangeRange range = new ChangeRange();
        if (list == null || item == null || comparator == null) {
            return range;
        }
        int index = 0;
        int size = list.size();
        // Scans from the tail for the last element the item is not below (compare(item, current)
        // >= 0 when onTopComp is true) and places the item right after it, so equal elements keep
        // insertion order. If none qualifies, the item goes to index 0. Example: 3 into [1,3,3,7]
        // lands at index 3.
        for (int i = size - 1; i >= 0; i--) {
            T current = list.get(i);
            T left = current;
            T right = item;
            if (onTopComp) {
                left = item;
                right = current;
            }
            if (comparator.compare(left, right) >= 0) { // 比较结果 >= 0 时找到了该元素的插入位
                index = i + 1;
                break;
            }
        }
        list.add(index, item);
        // Every element from the slot to the end has shifted, so the range runs to the new last
        // index.
        range.set(index, list.size() - 1);
        return range;
    }

    /**
     * 在列表中移除指定元素，并返回影响区间
     */
    @NonNull
    public static <T> ChangeRange removeItemRange(@Nullable List<T> list, @Nullable T item) {
        ChangeRange range = new ChangeRange();
        if (list == null || list.isEmpty() || item == null) {
            return range;
        }
        // 从该元素的位置到列表尾的元素都有影响
        int index = list.indexOf(item);
        if (index < 0) {
            return range;
        }
        // The range ends at the last index before removal. list.remove drops the first equal
        // element, which is the one indexOf found.
        range.set(index, list.size() - 1);
        list.remove(item);
        return range;
    }
}
