/*
 * Extra holding either a string, a string with an int type, or an object, depending on the
 * constructor used. The flag can only be set afterwards through setBool. Fields a constructor
 * skips keep null, 0 or false.
 */
package com.belnofen.common.model.extra;

/**
 * General-purpose extra: a string, a number, an object or a flag.
 */
public class DefaultExtra extends BaseExtra {
    private String str;
    private int type;
    private Object obj;
    private boolean bool;

    public DefaultExtra(String str) {
        this.str = str;
    }

    public DefaultExtra(String str, int type) {
        this.str = str;
        this.type = type;
    }

    public DefaultExtra(Object obj) {
        this.obj = obj;
    }

    public String getStr() {
        return str;
    }

    public int getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
