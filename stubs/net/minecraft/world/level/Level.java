// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	public final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	public final Map<BlockPos, Object> blockEntities = new HashMap<>();

	public BlockState getBlockState(BlockPos pos) {
		// A position with nothing set gives null here, while Minecraft returns air.
		return blockStates.get(pos);
	}

	public Object getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}
}
