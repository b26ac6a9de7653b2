// Stand-in for Cloth Config's ConfigEntryBuilder (boolean toggles and selectors).
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {

    /**
     * Both return this stub's shared FieldBuilder, not Cloth Config's per-type builders.
     */
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new FieldBuilder<>(label, value, List.of(false, true));
    }

    public <T> FieldBuilder<T> startSelector(class_2561 label, T[] values, T value) {
        return new FieldBuilder<>(label, value, List.of(values));
    }
}
