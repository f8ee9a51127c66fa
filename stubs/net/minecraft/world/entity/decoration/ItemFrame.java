// Minecraft stand-in.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/**
 * Minecraft's ItemFrame is a class.
 */
public interface ItemFrame {
	Level level();

	BlockPos blockPosition();

	Direction getDirection();
}
