// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.Map;

import com.mojang.serialization.Codec;

public record ValueOutput(Map<String, Object> data) {
    public void putInt(String key, int value) { data.put(key, value); }
    /**
     * Skips codec encoding, unlike Minecraft.
     */
    public <T> void store(String key, Codec<T> codec, T value) { data.put(key, codec.copy(value)); }
}
