/*
 * Event wrapping one UserStateResponse, set once by the constructor and exposed read-only.
 */
package com.belnofen.common.model.event;

import com.belnofen.common.common.user.model.response.UserStateResponse;

public class UserStateEvent extends BaseEvent {
    private UserStateResponse response;

    public UserStateEvent(UserStateResponse response) {
        this.response = response;
    }

    public UserStateResponse getResponse() {
        return response;
    }
}
