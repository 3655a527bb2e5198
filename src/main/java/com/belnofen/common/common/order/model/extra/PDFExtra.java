/*
 * Extra that names a PDF to show, using a waybill number, a string type code and a title for the
 * screen.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class PDFExtra extends BaseExtra {
    private String waybillNo;
    /**
     * The type is held as a string code, not an int, so compare it with equals against "1" or "2".
     */
    private String type;
    private String title;

    /**
     * type "1" contract, "2" settlement voucher.
     */
    public PDFExtra(String waybillNo, String type, String title) {
        this.waybillNo = waybillNo;
        this.type = type;
        this.title = title;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
