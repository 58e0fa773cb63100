/*
 * Stable in-place insertion sort over any List, using only get and set by index.
 */
package org.fenrirex.elio.resource;

import java.util.Comparator;
import java.util.List;

/**
 * Simply sorts a list according to the given comparator.
 */
public abstract class InsertionSorter {
    
    /**
     * Sorts the given list
     * @param list the list to sort
     * @param cmp the comparator
     */
    public static <E> void sort(List<E> list, Comparator<E> cmp) {
        int nElem = list.size();
        for (int ii = 1; ii < nElem; ii++) {
            E temp = list.get(ii);
            int jj = ii - 1;
            // Shifts elements right while temp compares strictly smaller, so equal elements keep
            // their original order. For example, [3,1,2] becomes [1,3,2] after ii=1 and [1,2,3]
            // after ii=2.
            while ((jj >= 0) && (cmp.compare(temp, list.get(jj)) < 0)) {
                list.set(jj + 1, list.get(jj));
                jj--;
            }
            list.set(jj + 1, temp);
        }
    }

}
