/*
 * One notice; its content is the text MarqueeViewBinder scrolls.
 */
package com.belnofen.common.common.main.model.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
