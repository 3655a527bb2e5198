/*
 * Holds a step name, fixed at construction, and a mutable state. HorizontalStepView reads the
 * state to pick the icon and colors, and setStepComplect overwrites it.
 */
package com.belnofen.common.view.stateview.bean;

/**
 * One step of a HorizontalStepView. state: -1 not done, 0 current, 1 completed.
 */
public class StepBean {
    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private final String name;
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
