/*
 * Gathers what a component needs while it is processed: the reactor core plus the component itself
 * and its four grid neighbours, held in one five-slot array indexed by the position constants.
 */
package com.velmevan.ic2planner.reactor.core;

import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.reactor.core.component.ReactorCore;

public class CoreEnvironment {
    private static final int CURRENT_COMPONENT = 0;
    private static final int UPPER_COMPONENT = 1;
    private static final int BOTTOM_COMPONENT = 2;
    private static final int LEFT_COMPONENT = 3;
    private static final int RIGHT_COMPONENT = 4;

    private ReactorCore mReactorCore;
    /**
     * Slots start null and change only through the setters, so when one instance is reused for the
     * next cell every neighbour must be set again, or the previous cell's neighbours stay visible.
     */
    private Component[] mComponents = new Component[5];

    CoreEnvironment(ReactorCore reactorCore) {
        mReactorCore = reactorCore;
    }

    /**
     * Setters are package-private and return this so calls can be chained.
     */
    CoreEnvironment setCurrent(Component component) {
        mComponents[CURRENT_COMPONENT] = component;
        return this;
    }

    CoreEnvironment setUpper(Component component) {
        mComponents[UPPER_COMPONENT] = component;
        return this;
    }

    CoreEnvironment setBottom(Component component) {
        mComponents[BOTTOM_COMPONENT] = component;
        return this;
    }

    CoreEnvironment setLeft(Component component) {
        mComponents[LEFT_COMPONENT] = component;
        return this;
    }

    CoreEnvironment setRight(Component component) {
        mComponents[RIGHT_COMPONENT] = component;
        return this;
    }

    public ReactorCore getReactorCore() {
        return mReactorCore;
    }

    public Component getUpper() {
        return mComponents[UPPER_COMPONENT];
    }

    public Component getBottom() {
        return mComponents[BOTTOM_COMPONENT];
    }

    public Component getLeft() {
        return mComponents[LEFT_COMPONENT];
    }

    public Component getRight() {
        return mComponents[RIGHT_COMPONENT];
    }
}
