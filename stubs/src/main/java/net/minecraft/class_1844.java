// Stand-in for Minecraft's PotionContentsComponent.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_1844(Optional<class_6880<class_1842>> comp_2378, Optional<Integer> comp_2379,
                         List<class_1293> comp_2380) {

    public boolean method_57405() {
        return comp_2378.map(potion -> !potion.comp_349().effects().isEmpty()).orElse(false) || !comp_2380.isEmpty();
    }
}
