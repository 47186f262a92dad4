// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;
    /**
     * Set once, so this entity never moves, unlike a Minecraft entity.
     */
    private final BlockPos position;
    private boolean shiftKeyDown;

    public LivingEntity(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public Level level() { return level; }
    public BlockPos blockPosition() { return position; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
