// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static final class Builder<T> {
        /**
         * Both codec setters discard their codec, unlike Minecraft.
         */
        public Builder<T> persistent(Codec<T> codec) { return this; }
        public Builder<T> networkSynchronized(Codec<T> networkCodec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
