// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CreativeModeTab(Component title, Supplier<ItemStack> icon) {
    public enum Row { TOP, BOTTOM }

    /**
     * Row and column are ignored, while Minecraft uses them to position the tab.
     */
    public static Builder builder(Row row, int column) { return new Builder(); }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon;

        public Builder title(Component title) { this.title = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, icon); }
    }
}
