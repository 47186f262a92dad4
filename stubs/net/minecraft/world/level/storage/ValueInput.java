// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

public record ValueInput(Map<String, Object> data) {
    public int getIntOr(String key, int fallback) { return data.get(key) instanceof Integer value ? value : fallback; }

    /**
     * Casts instead of decoding, unlike Minecraft.
     */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable((T) data.get(key)).map(codec::copy); }
}
