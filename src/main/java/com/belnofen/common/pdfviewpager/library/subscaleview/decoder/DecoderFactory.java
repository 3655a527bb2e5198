/*
 * Produces a T through make, which may throw the checked exceptions of reflective class
 * instantiation.
 */
package com.belnofen.common.pdfviewpager.library.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;


public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
