package com.alibaba.android.mozisdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.ChangeRange;

/** The list rules the member list rests on: sorted insert, shifting, removal, diff and floor. */
public class AlgorithmUtilsTest {

    private static final Comparator<Integer> ASC = Integer::compare;

    @Test
    public void sortedInsertGoesAfterEqualsAndReportsTheShiftedTail() {
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 3, 3, 7));
        assertEquals("[3,4]", AlgorithmUtils.insertSortedItem(list, 3, ASC).toString());
        assertEquals(Arrays.asList(1, 3, 3, 3, 7), list);
        assertEquals("[0,5]", AlgorithmUtils.insertSortedItem(list, 0, ASC).toString());
        assertFalse(AlgorithmUtils.insertSortedItem(list, null, ASC).isValid());
    }

    @Test
    public void shiftMovesAnOutOfPlaceItemEitherWay() {
        List<Integer> list = new ArrayList<>(Arrays.asList(9, 2, 4, 6));
        ChangeRange range = AlgorithmUtils.shiftItemRange(list, true, 9, ASC, false);
        assertEquals(Arrays.asList(2, 4, 6, 9), list);
        assertEquals("[0,3]", range.toString());
        list = new ArrayList<>(Arrays.asList(2, 4, 6, 1));
        assertTrue(AlgorithmUtils.shiftItem(list, 1, ASC));
        assertEquals(Arrays.asList(1, 2, 4, 6), list);
        assertFalse(AlgorithmUtils.shiftItemRange(list, true, 4, ASC, false).isValid());
    }

    @Test
    public void removeDiffAndFloor() {
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 2, 3));
        assertEquals("[1,2]", AlgorithmUtils.removeItemRange(list, 2).toString());
        assertEquals(Arrays.asList(1, 3), list);

        final List<String> seen = new ArrayList<>();
        AlgorithmUtils.diffLists(Arrays.asList("a", "a", "b"), Arrays.asList("a", "c"), new AlgorithmUtils.DiffCallback<String>() {
            @Override
            public void onAdd(List<String> data) {
                seen.add("add" + data);
            }

            @Override
            public void onRemove(List<String> data) {
                seen.add("remove" + data);
            }
        });
        assertEquals("[remove[a, b], add[c]]", seen.toString());

        assertEquals(Integer.valueOf(5), AlgorithmUtils.findFloor(Arrays.asList(1, 5, 9), 7));
        assertNull(AlgorithmUtils.findFloor(Arrays.asList(8, 9), 7));
        assertEquals(Integer.valueOf(9), AlgorithmUtils.findFloor(Arrays.asList(1, null, 9), null));
    }
}
