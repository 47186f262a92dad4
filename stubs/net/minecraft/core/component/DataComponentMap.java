// Stand-in for Minecraft.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
    public static final class Builder {
        private final Map<DataComponentType<?>, Object> map = new HashMap<>();

        /**
         * A null value is stored and makes build throw, while Minecraft's builder removes the
         * entry instead.
         */
        public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, value); return this; }
        public DataComponentMap build() { return new DataComponentMap(Map.copyOf(map)); }
    }
}
