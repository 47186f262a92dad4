// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent COMPOSTER_FILL = of("block.composter.fill");
    public static final SoundEvent COMPOSTER_FILL_SUCCESS = of("block.composter.fill_success");
    public static final SoundEvent ITEM_PICKUP = of("entity.item.pickup");
    public static final SoundEvent ITEM_FRAME_PLACE = of("entity.item_frame.add_item");

    private static SoundEvent of(String path) { return new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", path)); }
}
