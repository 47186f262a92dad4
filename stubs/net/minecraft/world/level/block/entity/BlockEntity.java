// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private BlockState blockState;
    private Level level;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.pos = pos;
        this.blockState = blockState;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return pos; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState blockState) { this.blockState = blockState; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    /**
     * Does nothing here, while Minecraft marks the chunk for saving and updates comparators.
     */
    public void setChanged() {}

    protected void saveAdditional(ValueOutput output) {}
    protected void loadAdditional(ValueInput input) {}
    protected void collectImplicitComponents(DataComponentMap.Builder builder) {}

    public Map<String, Object> save() {
        ValueOutput output = new ValueOutput(new HashMap<>());
        saveAdditional(output);
        return output.data();
    }

    public void load(Map<String, Object> data) { loadAdditional(new ValueInput(data)); }

    public DataComponentMap collectComponents() {
        DataComponentMap.Builder builder = new DataComponentMap.Builder();
        collectImplicitComponents(builder);
        return builder.build();
    }
}
