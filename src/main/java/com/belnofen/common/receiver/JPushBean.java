/*
 * Holds the fields of a push message, which are filled from JSON by Gson in JPushReceiver rather
 * than by setters; these getters are the only way to read them. A ButtonBean pairs a label with
 * its own action.
 */
package com.belnofen.common.receiver;

import java.util.List;

/**
 * Push payload: title, text, an action uri and one or two buttons.
 */
public class JPushBean {
    private String title;
    private String text;
    private String action;
    /**
     * Stays null when the JSON has no "button" key, so callers must check it before iterating.
     */
    private List<ButtonBean> button;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }

    public List<ButtonBean> getButton() {
        return button;
    }

    public static class ButtonBean {
        private String text;
        private String action;

        public String getText() {
            return text;
        }

        public String getAction() {
            return action;
        }

        @Override
        public String toString() {
            return text + " " + action;
        }
    }
}
