/*
 * Holds a tax code, name and rate; getOptionItem builds a new OptionItem from them on each call,
 * in that order, tagged "tax".
 */
package com.belnofen.common.common.goods.model.bean;

import com.belnofen.common.model.resource.bean.OptionItem;
import java.io.Serializable;

public class TaxBean implements Serializable {
    private String tax_code;
    private String tax_name;
    private String tax_rate;

    public TaxBean(String tax_code, String tax_name, String tax_rate) {
        this.tax_code = tax_code;
        this.tax_name = tax_name;
        this.tax_rate = tax_rate;
    }

    public OptionItem getOptionItem() {
        return new OptionItem(tax_code, tax_name, tax_rate, "tax");
    }
}
