// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class WallSignBlock extends SignBlock {
	/**
	 * Has no name or values.
	 */
	public static final Property<Direction> FACING = new Property<>();
}
