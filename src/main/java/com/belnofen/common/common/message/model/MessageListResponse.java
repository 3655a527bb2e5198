/*
 * One page of messages from the message list call; getList returns the field as parsed, with no
 * empty-list default.
 */
package com.belnofen.common.common.message.model;

import com.belnofen.common.model.http.base.BaseResponse;

import java.util.ArrayList;

public class MessageListResponse extends BaseResponse {
    private ArrayList<MessageItem> list;

    public ArrayList<MessageItem> getList() {
        return list;
    }
}
