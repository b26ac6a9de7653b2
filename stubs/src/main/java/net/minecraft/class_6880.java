// Stand-in for Minecraft's RegistryEntry: a value with its key and tags.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_6880<T> {

    T comp_349();

    boolean method_40220(class_6862<T> tag);

    boolean method_40225(class_5321<T> key);

    Optional<class_5321<T>> method_40230();

    /** Stand-in for RegistryEntry.Reference. */
    record class_6883<T>(class_5321<T> key, T comp_349, Set<class_6862<T>> tags) implements class_6880<T> {

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return this.key.equals(key);
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }
    }
}
