// Stand-in for Cloth Config's field builders (toggle and selector share this one).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

public class FieldBuilder<T> {

    private final class_2561 label;
    private final T value;
    private final List<T> values;
    private T defaultValue;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer = value -> { };
    /**
     * By default a toggle shows true or false here; Cloth Config's toggle shows its own translated
     * yes and no text.
     */
    private Function<T, class_2561> nameProvider = value -> class_2561.method_43470(String.valueOf(value));

    public FieldBuilder(class_2561 label, T value, List<T> values) {
        this.label = label;
        this.value = value;
        this.values = values;
        this.defaultValue = value;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> setNameProvider(Function<T, class_2561> nameProvider) {
        this.nameProvider = nameProvider;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(label, value, defaultValue, tooltip, values, nameProvider, saveConsumer);
    }
}
