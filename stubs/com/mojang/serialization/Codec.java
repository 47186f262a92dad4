// Stand-in for Minecraft's serialization library: a codec writes and reads a value as a copy of it.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = value -> value;

    A copy(A value);
}
