/*
 * One message as parsed from the list response. It has only getters and serves as a row item for
 * the multi-type adapter.
 */
package com.belnofen.common.common.message.model;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class MessageItem extends BaseItem {
    private String title;
    private String content;
    private String create_time;
    /**
     * MessageBinder treats "0" as unread. Any other value, including null, hides the dot.
     */
    private String read_status;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRead_status() {
        return read_status;
    }
}
