// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;

public class Player {
	public boolean sneaking;
	public MenuProvider menu;

	public boolean isShiftKeyDown() {
		return sneaking;
	}

	/**
	 * This only records the provider, while Minecraft also builds the menu and returns an
	 * OptionalInt.
	 */
	public void openMenu(MenuProvider menu) {
		this.menu = menu;
	}
}
