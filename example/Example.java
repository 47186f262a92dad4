// Stands in for the game: loads the mod as the loader does, then plays a short round through stubs/.
import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.daldador.DaldaDorMod;
import com.daldador.GarbageCanBlock;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

public class Example {
    public static void main(String[] args) throws Exception {
        // getResourceAsStream gives null when fabric.mod.json is not on the classpath, and the
        // InputStreamReader constructor then throws a NullPointerException before any parsing.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Every main entrypoint starts before any client one; both keys must be present, since
        // getAsJsonArray returns null for a missing key and the loop would then throw.
        for (String kind : new String[] {"main", "client"}) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each listed class needs a no-argument constructor; any class that is not a
                // ModInitializer is cast to ClientModInitializer, so a class of neither type fails
                // with a ClassCastException.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
                System.out.println("loaded " + kind + " entrypoint " + name.getAsString());
            }
        }

        // false makes this a server-side level, where raking and the can change blocks; GameTest
        // uses true for a client level on which clicks change nothing.
        Level level = new Level(false);
        Player player = new Player(level, new BlockPos(0, 64, 0));
        player.getInventory().setItem(0, new ItemStack(DaldaDorMod.LEAF_RAKE));
        ItemStack can = new ItemStack(DaldaDorMod.GARBAGE_CAN_ITEM);
        player.getInventory().setItem(1, can);
        // Rakes a block of 3 pieces, then one of 4, with the rake in slot 0; as in
        // DaldaDorItemTest, the can in slot 1 then holds 3 and then 7.
        for (int pieces = 3; pieces <= 4; pieces++) {
            BlockPos litter = new BlockPos(pieces, 64, 0);
            level.setBlock(litter, Blocks.LEAF_LITTER.defaultBlockState().setValue(BlockStateProperties.SEGMENT_AMOUNT, pieces), 3);
            System.out.println("rake " + pieces + " leaf litter: " + click(player, litter) + ", can holds " + leaves(can));
        }

        BlockPos composter = new BlockPos(5, 64, 0);
        level.setBlock(composter, Blocks.COMPOSTER.defaultBlockState().setValue(ComposterBlock.LEVEL, 2), 3);
        // Slot 1 puts the can, not the rake, in the main hand for the next clicks.
        player.getInventory().setSelectedSlot(1);
        System.out.println("can on composter at level 2: " + click(player, composter) + ", level "
                + level.getBlockState(composter).getValue(ComposterBlock.LEVEL) + ", can holds " + leaves(can));

        // Clicking the top of the block at y 63 places the can in the space above, so its state is
        // read at placed, not at ground.
        BlockPos ground = new BlockPos(6, 63, 0), placed = ground.above();
        System.out.println("place the can: " + click(player, ground) + ", fill_level " + level.getBlockState(placed).getValue(GarbageCanBlock.FILL_LEVEL));
        player.getInventory().setSelectedSlot(0);
        System.out.println("store the rake: " + click(player, placed) + ", has_rake " + level.getBlockState(placed).getValue(GarbageCanBlock.HAS_RAKE));
        // Game.render starts from an identity pose, so the printed translation is where the
        // renderer puts the rake inside the block; GarbageCanBlockTest expects 0.32, 1.075, 0.32.
        Game.render(level.getBlockEntity(placed), (item, context, pose, light, overlay) -> System.out.println("renderer submitted "
                + (item.is(DaldaDorMod.LEAF_RAKE) ? "the rake" : "another item") + " at " + pose.getTranslation(new org.joml.Vector3f())));
    }

    /**
     * A can without the component counts as holding 0 leaves.
     */
    private static int leaves(ItemStack can) { return can.getOrDefault(DaldaDorMod.STORED_LEAVES, 0); }

    private static Object click(Player player, BlockPos pos) {
        return Game.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }
}
