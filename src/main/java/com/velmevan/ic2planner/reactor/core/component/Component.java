package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

import java.util.Collection;

/**
 * Base for every reactor slot. Damage doubles as stored heat in heat-holding subclasses, so damage
 * and heat rules must agree.
 */
public abstract class Component {

    private final ComponentInfo mComponentInfo;
    /**
     * Damage starts at 0 and is never clamped here; subclasses decide limits.
     */
    private int mCurrentDamage = 0;
    private int mMaxDamage;
    /**
     * Set only through setIsBroken; no method here flips it when damage reaches mMaxDamage.
     */
    private boolean mIsBroken;

    protected Component(ComponentInfo componentInfo, int maxDamage) {
        mComponentInfo = componentInfo;
        mMaxDamage = maxDamage;
    }

    public Component(ComponentInfo componentInfo, ContentValues contentValues) {
        mComponentInfo = componentInfo;
        // getAsInteger returns null for a missing key, so unboxing throws if MAX_DAMAGE was never
        // stored.
        mMaxDamage = contentValues.getAsInteger(ReactorExtras.Keys.MAX_DAMAGE);
        // Runs the subclass hook before the subclass constructor body, so subclass field
        // initializers run afterwards and can overwrite values read here.
        initValues(contentValues);
    }

    protected Component(ComponentInfo componentInfo) {
        // -1 marks a component that has no damage limit.
        this(componentInfo, -1);
    }

    /***
     * Returns current damage of reactor component
     * @return current damage
     */
    public int getDamage() {
        return mCurrentDamage;
    }

    /***
     * Sets current damage of reactor component
     * @param damage - new damage
     */
    public void setCurrentDamage(int damage) {
        mCurrentDamage = damage;
    }

    /***
     * Returns max allowed damage to this reactor component
     * @return max damage
     */
    @SuppressWarnings("WeakerAccess")
    public int getMaxDamage() {
        return mMaxDamage;
    }

    /***
     * Returns ComponentInfo - class, which stores component id.
     * @return component info.
     */
    public ComponentInfo getComponentInfo() {
        return mComponentInfo;
    }

    /***
     * Returns true, if this component is broken and can't be used
     * @return is component is broken.
     */
    @SuppressWarnings("WeakerAccess")
    public boolean isBroken() {
        return mIsBroken;
    }

    /***
     * Return type of this component.
     * @return component type.
     */
    public abstract int getType();

    /***
     * Returning ContentValues with saved param values of component.
     * Contains component id, max damage and result of getStorageData()
     * @return - ContentValues with component data
     */
    @SuppressWarnings("unused")
    public final ContentValues getContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put(ReactorExtras.Keys.ID, mComponentInfo.getId());
        contentValues.put(ReactorExtras.Keys.MAX_DAMAGE, mMaxDamage);
        // Subclass keys are written after ID and MAX_DAMAGE, so reusing either name would
        // overwrite them.
        getStorageData(contentValues);
        return contentValues;
    }

    /***
     * Fills specific values with info of class stored in database.
     * @param contentValues content values to fill
     */
    protected abstract void getStorageData(ContentValues contentValues);

    /***
     * Inits specific values of this component.
     * @param contentValues content values to read info from
     */
    protected abstract void initValues(ContentValues contentValues);

    /**
     * Adds the neighbour only if it exists, is not broken and reports it can hold heat; a null
     * slot is skipped.
     */
    protected void checkHeatAcceptor(Component component, Collection<Component> acc) {
        if (component == null) return;
        if (component.isBroken()) return;
        if (component.canStoreHeat()) acc.add(component);
    }

    public abstract void processChamber(CoreEnvironment coreEnvironment, boolean isPulse);

    /***
     * Sets broken state of component.
     */
    public void setIsBroken(boolean isBroken) {
        mIsBroken = isBroken;
    }

    /***
     * Apply damage to component. Adds it to current damage.
     * @param damage damage to apply to component
     */
    public void applyDamage(int damage) {
        // No bound check: damage can go past max or below zero with negative input.
        setCurrentDamage(mCurrentDamage + damage);
    }

    /***
     * Returns true, if this component can accept heat.
     * Used for AI
     * @return true, if component can store heat.
     */
    public abstract boolean canStoreHeat();

    /***
     * Returns maximum  heat value, which component can store.
     * Used for AI
     * @return maximum heat, which can be stored in component.
     */
    public abstract int getMaxHeat();

    /***
     * Returns current heat stored at component
     * @return current heat
     */
    public abstract int getCurrentHeat();

    /***
     * Alters heat of this component.
     *
     * @param amount heat to change
     * @return heat, which was not accepted by component.
     */
    public abstract int alterHeat(int amount);

    /***
     * Tries to send uranium pulse to this component
     * @param environment core environment, where core tries to send pulse
     * @param container component, which contains this component in reactor slots
     * @param isSimulation if true, this method simulates pulse and returns boolean, if component can accept this pulse
     * @return true, if component actually accepted pulse, or pulse is simulated and component is able to accept one.
     */
    public abstract boolean acceptUraniumPulse(CoreEnvironment environment, Component container, boolean isSimulation);

    /***
     * Influence of this component to core explosion.
     * @return influence of component to explosion
     */
    public abstract float influenceExplosion();
}
