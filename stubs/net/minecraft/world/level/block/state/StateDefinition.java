// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

/**
 * Keeps only one state, not every combination as in Minecraft.
 */
public record StateDefinition<O, S>(S any) {
    public static final class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> firstValues = new HashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) firstValues.put(property, property.getPossibleValues().get(0));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(factory.apply(owner, Map.copyOf(firstValues)));
        }
    }
}
