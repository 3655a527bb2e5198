/*
 * Copies an array into a new mutable ArrayList; a null array gives an empty list.
 */
package com.peltevex.wallet.library.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapUtils {

    public static <T> List<T> arrayToList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
