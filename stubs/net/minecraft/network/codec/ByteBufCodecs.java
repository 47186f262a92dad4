// Stand-in for Minecraft.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

public final class ByteBufCodecs {
    public static final Codec<Integer> VAR_INT = value -> value;
}
