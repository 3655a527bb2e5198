/*
 * Integer ids for data-binding variables; _all, value 0, stands for every variable.
 */
package com.peltevex.wallet;

public class BR {
    public static final int _all = 0;
    public static final int info = 4;
    public static final int item = 1;
    public static final int view = 2;
    public static final int vm = 3;
}
