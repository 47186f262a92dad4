// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * No name, unlike Minecraft's Property.
 */
public class Property<T extends Comparable<T>> {
    private final List<T> possibleValues;

    protected Property(List<T> possibleValues) { this.possibleValues = possibleValues; }

    public List<T> getPossibleValues() { return possibleValues; }
}
