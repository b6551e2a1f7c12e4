package com.velmevan.ic2planner.reactor.core.component;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentInfo;
import com.velmevan.ic2planner.reactor.core.CoreEnvironment;

/***
 * Reactor component, which changes heat effect modifier and increases maxHeat of reactor
 * Can't store heat
 */
@SuppressWarnings("unused")
public class PlatingComponent extends Component {

    //Property, which represents heat variability, which it adds to reactor
    private int mMaxHeatAdd;
    //Property, which multiplies heat effect modifier of core
    private float mEffectModifier;
    //Set once the plating has modified the core
    boolean mDone;

    /***
     * Contructor for AI
     * @param componentInfo type and id of component to create
     * @param maxHeatAdd how much adds plating to total heat storage of core
     * @param effectModifier multiplier of core heat effect modifier
     */
    public PlatingComponent(ComponentInfo componentInfo, int maxHeatAdd, float effectModifier) {
        // Max damage -1; plating never takes damage.
        super(componentInfo);
        mMaxHeatAdd = maxHeatAdd;
        mEffectModifier = effectModifier;
    }

    /***
     * Standard constructor to use in real life.
     * @param componentInfo type and id of component to create
     * @param contentValues component params, which will be inited.
     */
    public PlatingComponent(ComponentInfo componentInfo, ContentValues contentValues) {
        // Loaded values come through initValues; these fields have no initializers, so they stay.
        super(componentInfo, contentValues);
    }

    @Override
    protected void getStorageData(ContentValues contentValues) {
        contentValues.put(ReactorExtras.Keys.MAX_HEAT_ADD, mMaxHeatAdd);
        contentValues.put(ReactorExtras.Keys.EFFECT_MODIFIER, mEffectModifier);
    }

    @Override
    protected void initValues(ContentValues contentValues) {
        mMaxHeatAdd = contentValues.getAsInteger(ReactorExtras.Keys.MAX_HEAT_ADD);
        // getAsFloat returns null on a missing key, so unboxing throws.
        mEffectModifier = contentValues.getAsFloat(ReactorExtras.Keys.EFFECT_MODIFIER);
    }

    /***
     * Plating affects the core only once: it checks if it has affected core, if not, it does it.
     * @param coreEnvironment core environment of this component
     * @param isSimulation true, if the chamber should be processed
     */
    @Override
    public void processChamber(CoreEnvironment coreEnvironment, boolean isSimulation) {
        if (!isSimulation) return; //Pulse isn't applied, return
        if (mDone) return; //Effect has already been applied in current core state
        // Adds max heat once. A core at 10000 with mMaxHeatAdd 1000 becomes 11000.
        coreEnvironment.getReactorCore().setMaxHeat(coreEnvironment.getReactorCore().getMaxHeat() + mMaxHeatAdd);
        // Multiplies, so several platings stack: two at 0.9 give 0.81.
        coreEnvironment.getReactorCore().setHeatEffectModifier(coreEnvironment.getReactorCore().getHeatEffectModifier() * mEffectModifier);
        mDone = true;
    }

    /***
     * If effect modifier is 1 or more, plating doesn't affect explosion.
     * @return mEffectModifier, if it's less than 1 or 0 instead
     */
    @Override
    public float influenceExplosion() {
        // Only values below 1 count; 1.0 or more gives 0.
        return mEffectModifier >= 1 ? 0 : mEffectModifier;
    }

    @Override
    public String toString() {
        return "PlatingComponent" + "\n"
                + "ID: " + getComponentInfo().getId() + " Type: " + getType() + " " + ReactorExtras.typeToString(getType()) + "\n"
                + "Max Heat add: " + mMaxHeatAdd + "\n"
                + "Damage: " + getDamage() + "/" + getMaxDamage() + "\n"
                + "Is Broken: " + isBroken() + "\n"
                + "Can Store Heat: " + canStoreHeat() + "\n"
                + "Heat: " + getCurrentHeat() + "/" + getMaxHeat() + "\n"
                + "Accept Uranium Pulse: " + acceptUraniumPulse(null, null, true) + "\n"
                + "Explosion influence: " + influenceExplosion() + "\n";
    }

    /***
     * Reactor plating can't hold heat.
     * @return false
     */
    @Override
    public boolean canStoreHeat() {
        return false;
    }

    /***
     * Since plating don't store heat, it has no heat limit.
     * @return 0
     */
    @Override
    public int getMaxHeat() {
        return 0;
    }

    /***
     * @return 0, since plating can't store heat.
     */
    @Override
    public int getCurrentHeat() {
        return 0;
    }

    /***
     * Reactor plating can't store heat.
     * @param amount power of temperature decrease or increase
     * @return amount, since plating can't store any heat.
     */
    @Override
    public int alterHeat(int amount) {
        return amount;
    }

    /***
     * Returns type of plating component
     * @return 5
     */
    @Override
    public int getType() {
        return ReactorExtras.Type.PLATING;
    }

    /***
     * Plating doesn't accept uranium pulse
     * @param coreEnvironment core environment, where core tries to send pulse
     * @param isSimulation if true, this method simulates pulse and returns boolean, if component can accept this pulse
     * @return false
     */
    @Override
    public boolean acceptUraniumPulse(CoreEnvironment coreEnvironment, Component container, boolean isSimulation) {
        return false;
    }
}
