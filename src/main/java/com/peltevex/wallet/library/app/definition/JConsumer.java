/*
 * Callback that takes one value and returns nothing; its single abstract method makes it a lambda
 * target.
 */
package com.peltevex.wallet.library.app.definition;

public interface JConsumer<T> {
    void accept(T t);
}
