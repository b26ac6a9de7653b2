// Stand-in for Cloth Config's list entry: a value that a click moves to the next choice and saving hands on.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/**
 * A concrete class here; in Cloth Config this class is abstract and each field type subclasses it.
 */
public class AbstractConfigListEntry<T> {

    private final class_2561 label;
    private final T defaultValue;
    private final class_2561 tooltip;
    private final List<T> values;
    private final Function<T, class_2561> nameProvider;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(class_2561 label, T value, T defaultValue, class_2561 tooltip, List<T> values,
                                   Function<T, class_2561> nameProvider, Consumer<T> saveConsumer) {
        this.label = label;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.values = values;
        this.nameProvider = nameProvider;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return label;
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public class_2561 getTooltip() {
        return tooltip;
    }

    /** The value as the screen shows it. */
    public class_2561 getDisplayedValue() {
        return nameProvider.apply(value);
    }

    /** Host side: a click moves to the next value (a toggle flips). */
    public void click() {
        value = values.get((values.indexOf(value) + 1) % values.size());
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
