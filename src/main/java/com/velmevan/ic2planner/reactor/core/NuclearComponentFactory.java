/*
 * Builds every non-obsolete reactor component kind. create maps each id to its component class
 * with fixed starting numbers, while createFromValues rebuilds the same classes from stored
 * ContentValues when the parent holds values for that id. getAvailableComponentsList walks a fixed
 * id table, drops GregTech ids when GregTech is off, and builds one fresh component per remaining
 * id through the inherited create. The info factory handed to the parent supplies each id's
 * ComponentInfo.
 */
package com.velmevan.ic2planner.reactor.core;

import android.content.ContentValues;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.reactor.core.component.CondensatorComponent;
import com.velmevan.ic2planner.reactor.core.component.EmptyComponent;
import com.velmevan.ic2planner.reactor.core.component.HeatStorageComponent;
import com.velmevan.ic2planner.reactor.core.component.HeatSwitchComponent;
import com.velmevan.ic2planner.reactor.core.component.IridiumReflectorComponent;
import com.velmevan.ic2planner.reactor.core.component.MOXComponent;
import com.velmevan.ic2planner.reactor.core.component.PlatingComponent;
import com.velmevan.ic2planner.reactor.core.component.ReflectorComponent;
import com.velmevan.ic2planner.reactor.core.component.ThoriumComponent;
import com.velmevan.ic2planner.reactor.core.component.UraniumComponent;
import com.velmevan.ic2planner.reactor.core.component.VentComponent;
import com.velmevan.ic2planner.reactor.core.component.VentSpreadComponent;

import java.util.ArrayList;
import java.util.List;

class NuclearComponentFactory extends ComponentFactory {
    /**
     * Ids offered for selection, 0 through 35 without gaps, 36 entries; the returned list keeps
     * this order.
     */
    private static final int[] AVAILABLE_IDS = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
            30, 31, 32, 33, 34, 35,
    };

    public NuclearComponentFactory() {
        // FluidComponentFactory inherits this constructor, so it shares the same info table.
        super(new NuclearComponentInfoFactory());
    }

    /**
     * create reactor component from stored values, or from component_info if values
     * were not given
     *
     * @param componentInfo info of reactor component
     * @param values        stored values of the component
     * @return reactor component ready to insert in reactor core
     */
    @Override
    protected Component create(ComponentInfo componentInfo, ContentValues values) {
        // Any non-null values go to createFromValues, even for an id with no case there; the
        // default numbers below apply only when nothing was stored.
        if (values != null) {
            return createFromValues(componentInfo, values);
        }

        // Switching on getId means an info whose raw id is above 100 is seen as id 0;
        // ComponentFactory.create diverts its five obsolete ids before this point.
        switch (componentInfo.getId()) {
            case ReactorExtras.Id.HEAT_VENT:
                // All three VentComponent kinds share 1000 as the first number and differ in the
                // last two, 6 and 0 here against 5 and 5 for the reactor vent; the component vent
                // alone uses VentSpreadComponent with the single value 4.
                return new VentComponent(componentInfo, 1000, 6, 0);
            case ReactorExtras.Id.REACTOR_HEAT_VENT:
                return new VentComponent(componentInfo, 1000, 5, 5);
            case ReactorExtras.Id.ADVANCED_HEAT_VENT:
                return new VentComponent(componentInfo, 1000, 12, 0);
            case ReactorExtras.Id.COMPONENT_HEAT_VENT:
                return new VentSpreadComponent(componentInfo, 4);
            case ReactorExtras.Id.OVERCLOCKED_HEAT_VENT:
                return new VentComponent(componentInfo, 1000, 20, 36);
            case ReactorExtras.Id.HEAT_EXCHANGER:
                // Exchangers get first numbers 2500, 10000, 5000 and 5000; the reactor exchanger's
                // pair has zero first, the component exchanger's has zero second.
                return new HeatSwitchComponent(componentInfo, 2500, 12, 4);
            case ReactorExtras.Id.ADVANCED_HEAT_EXCHANGER:
                return new HeatSwitchComponent(componentInfo, 10000, 24, 8);
            case ReactorExtras.Id.REACTOR_HEAT_EXCHANGER:
                return new HeatSwitchComponent(componentInfo, 5000, 0, 72);
            case ReactorExtras.Id.COMPONENT_HEAT_EXCHANGER:
                return new HeatSwitchComponent(componentInfo, 5000, 36, 0);
            case ReactorExtras.Id.SINGLE_COOLANT_CELL:
                // Plain coolant cells scale with size: 10000 for single, three times that for
                // triple, six times for six.
                return new HeatStorageComponent(componentInfo, 10000);
            case ReactorExtras.Id.TRIPLE_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 30000);
            case ReactorExtras.Id.SIX_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 60000);
            case ReactorExtras.Id.RSH_CONDENSATOR:
                // The two condensator kinds differ only in the number passed, 20000 against
                // 100000.
                return new CondensatorComponent(componentInfo, 20000);
            case ReactorExtras.Id.LZH_CONDENSATOR:
                return new CondensatorComponent(componentInfo, 100000);
            case ReactorExtras.Id.URANIUM_SINGLE_ROD:
                // Uranium, MOX and thorium rods pass 1, 2 or 4 for single, dual and quad, with one
                // shared second number per fuel: 20000 for uranium, 10000 for MOX, 100000 for
                // thorium.
                return new UraniumComponent(componentInfo, 1, 20000);
            case ReactorExtras.Id.URANIUM_DUAL_ROD:
                return new UraniumComponent(componentInfo, 2, 20000);
            case ReactorExtras.Id.URANIUM_QUAD_ROD:
                return new UraniumComponent(componentInfo, 4, 20000);
            case ReactorExtras.Id.MOX_SINGLE_ROD:
                return new MOXComponent(componentInfo, 1, 10000);
            case ReactorExtras.Id.MOX_DUAL_ROD:
                return new MOXComponent(componentInfo, 2, 10000);
            case ReactorExtras.Id.MOX_QUAD_ROD:
                return new MOXComponent(componentInfo, 4, 10000);
            case ReactorExtras.Id.REACTOR_PLATING:
                // Each plating pairs an int with a float just below 1: 1000 with 0.95, 500 with
                // 0.9, 2000 with 0.99.
                return new PlatingComponent(componentInfo, 1000, 0.95f);
            case ReactorExtras.Id.CONTAINMENT_REACTOR_PLATING:
                return new PlatingComponent(componentInfo, 500, 0.9f);
            case ReactorExtras.Id.HEAT_CAPACITY_REACTOR_PLATING:
                return new PlatingComponent(componentInfo, 2000, 0.99f);
            case ReactorExtras.Id.NEUTRON_REFLECTOR:
                return new ReflectorComponent(componentInfo, 10000);
            case ReactorExtras.Id.THICK_NEUTRON_REFLECTOR:
                return new ReflectorComponent(componentInfo, 40000);
            case ReactorExtras.Id.THORIUM_SINGLE_ROD:
                return new ThoriumComponent(componentInfo, 1, 100000);
            case ReactorExtras.Id.THORIUM_DUAL_ROD:
                return new ThoriumComponent(componentInfo, 2, 100000);
            case ReactorExtras.Id.THORIUM_QUAD_ROD:
                return new ThoriumComponent(componentInfo, 4, 100000);
            case ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL:
                // Helium and NaK cells get identical numbers, 60000, 180000 and 360000, six times
                // the plain cell of the same size, so only their info tells them apart.
                return new HeatStorageComponent(componentInfo, 60000);
            case ReactorExtras.Id.TRIPLE_HELIUM_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 180000);
            case ReactorExtras.Id.SIX_HELIUM_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 360000);
            case ReactorExtras.Id.SINGLE_NAK_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 60000);
            case ReactorExtras.Id.TRIPLE_NAK_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 180000);
            case ReactorExtras.Id.SIX_NAK_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, 360000);
            case ReactorExtras.Id.IRIDIUM_NEUTRON_REFLECTOR:
                // The iridium reflector takes no numbers, and createFromValues builds it the same
                // way, so stored values for it are ignored.
                return new IridiumReflectorComponent(componentInfo);

            default:
                // An id matching no case becomes an EmptyComponent carrying the given info instead
                // of failing.
                return new EmptyComponent(componentInfo);
        }
    }

    /**
     * Uses the same id groups as create, but every kind in a group shares one values constructor,
     * so a single and a quad uranium rod, for example, differ here only by their info and stored
     * values.
     */
    private Component createFromValues(ComponentInfo componentInfo, ContentValues values) {
        switch (componentInfo.getId()) {
            case ReactorExtras.Id.HEAT_VENT:
            case ReactorExtras.Id.REACTOR_HEAT_VENT:
            case ReactorExtras.Id.ADVANCED_HEAT_VENT:
            case ReactorExtras.Id.OVERCLOCKED_HEAT_VENT:
                return new VentComponent(componentInfo, values);
            case ReactorExtras.Id.COMPONENT_HEAT_VENT:
                return new VentSpreadComponent(componentInfo, values);
            case ReactorExtras.Id.HEAT_EXCHANGER:
            case ReactorExtras.Id.ADVANCED_HEAT_EXCHANGER:
            case ReactorExtras.Id.REACTOR_HEAT_EXCHANGER:
            case ReactorExtras.Id.COMPONENT_HEAT_EXCHANGER:
                return new HeatSwitchComponent(componentInfo, values);
            case ReactorExtras.Id.SINGLE_COOLANT_CELL:
            case ReactorExtras.Id.TRIPLE_COOLANT_CELL:
            case ReactorExtras.Id.SIX_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, values);
            case ReactorExtras.Id.RSH_CONDENSATOR:
            case ReactorExtras.Id.LZH_CONDENSATOR:
                return new CondensatorComponent(componentInfo, values);
            case ReactorExtras.Id.URANIUM_SINGLE_ROD:
            case ReactorExtras.Id.URANIUM_DUAL_ROD:
            case ReactorExtras.Id.URANIUM_QUAD_ROD:
                return new UraniumComponent(componentInfo, values);
            case ReactorExtras.Id.MOX_SINGLE_ROD:
            case ReactorExtras.Id.MOX_DUAL_ROD:
            case ReactorExtras.Id.MOX_QUAD_ROD:
                return new MOXComponent(componentInfo, values);
            case ReactorExtras.Id.REACTOR_PLATING:
            case ReactorExtras.Id.CONTAINMENT_REACTOR_PLATING:
            case ReactorExtras.Id.HEAT_CAPACITY_REACTOR_PLATING:
                return new PlatingComponent(componentInfo, values);
            case ReactorExtras.Id.NEUTRON_REFLECTOR:
            case ReactorExtras.Id.THICK_NEUTRON_REFLECTOR:
                return new ReflectorComponent(componentInfo, values);
            case ReactorExtras.Id.THORIUM_SINGLE_ROD:
            case ReactorExtras.Id.THORIUM_DUAL_ROD:
            case ReactorExtras.Id.THORIUM_QUAD_ROD:
                return new ThoriumComponent(componentInfo, values);
            // Helium and NaK cells use the same values constructor as the plain coolant cells.
            case ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL:
            case ReactorExtras.Id.TRIPLE_HELIUM_COOLANT_CELL:
            case ReactorExtras.Id.SIX_HELIUM_COOLANT_CELL:
            case ReactorExtras.Id.SINGLE_NAK_COOLANT_CELL:
            case ReactorExtras.Id.TRIPLE_NAK_COOLANT_CELL:
            case ReactorExtras.Id.SIX_NAK_COOLANT_CELL:
                return new HeatStorageComponent(componentInfo, values);
            case ReactorExtras.Id.IRIDIUM_NEUTRON_REFLECTOR:
                return new IridiumReflectorComponent(componentInfo);

            default:
                // As in create, an unmatched id becomes an EmptyComponent, and its stored values
                // go unused.
                return new EmptyComponent(componentInfo);
        }
    }

    @Override
    public List<Component> getAvailableComponentsList(boolean gregTech) {
        // Every call builds new component objects, so callers never share instances through this
        // list.
        List<Component> list = new ArrayList<>();
        boolean needToAdd;

        for (int id : AVAILABLE_IDS) {
            needToAdd = true;

            // The comparison runs only with GregTech off: then each id is checked against every
            // GregTech id and skipped on a match, while with GregTech on all 36 ids are added.
            if (!gregTech) {
                for (int gtId : ReactorExtras.GREGTECH_COMPONENTS_IDS) {
                    if (id == gtId) {
                        needToAdd = false;
                        break;
                    }
                }
            }

            if (needToAdd) {
                // Goes through the inherited create, so obsolete ids are diverted and any values
                // stored for the id are applied.
                list.add(create(id));
            }
        }

        return list;
    }

    @Override
    public int getFactoryId() {
        return ComponentFactory.NUCLEAR;
    }
}
