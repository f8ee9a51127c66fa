// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		return (T) values.get(property);
	}

	public MenuProvider getMenuProvider(Level level, BlockPos pos) {
		// Checks only the block entity, whatever the block is, while Minecraft asks the block
		// itself.
		return level.getBlockEntity(pos) instanceof MenuProvider provider ? provider : null;
	}
}
