/*
 * Tests the sign and item frame mixin handlers in a small stub world: a chest at (0,64,0), a
 * player, and a sign or frame beside the chest. Each case calls a handler by reflection with a
 * CallbackInfoReturnable. It then checks that the handler either set SUCCESS and opened the chest
 * for the player, or left both untouched.
 */
package com.dorneria.unobstructed;

import static org.junit.Assert.assertEquals;

import com.dorneria.unobstructed.mixin.ItemFrameMixin;
import com.dorneria.unobstructed.mixin.SignMixin;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class UnobstructedTest {
	/**
	 * Being a MenuProvider as well as a Container is what lets the stub BlockState hand this chest
	 * back as the menu to open.
	 */
	static class Chest implements Container, MenuProvider {
	}

	final BlockPos chestPos = new BlockPos(0, 64, 0);
	final Chest chest = new Chest();
	final Level level = new Level();
	final ServerPlayer player = new ServerPlayer();
	/**
	 * assertSignOpens places this at (1,64,0), east of the chest, facing away from it.
	 */
	final BlockState wallSignFacingEast = new BlockState(new WallSignBlock(), Map.of(WallSignBlock.FACING, Direction.EAST));

	/** The frame with ItemFrameMixin woven in, as Mixin makes it. */
	class Frame extends ItemFrameMixin implements ItemFrame {
		public Level level() {
			return level;
		}

		public BlockPos blockPosition() {
			// The frame sits at (0,64,-1) and faces north, so its back rests on the chest.
			return chestPos.relative(Direction.NORTH);
		}

		public Direction getDirection() {
			return Direction.NORTH;
		}
	}

	{
		// JUnit builds a new instance for each test, so every test starts with this chest and a
		// player who is not sneaking.
		level.blockStates.put(chestPos, new BlockState(new Block(), Map.of()));
		level.blockEntities.put(chestPos, chest);
	}

	@Test
	public void idIsInTheModsNamespace() {
		assertEquals(new Identifier("unobstructed", "foo"), Unobstructed.id("foo"));
	}

	@Test
	public void modLoads() throws Exception {
		// Passes as long as every entrypoint named in fabric.mod.json can be built and started
		// without throwing.
		Launcher.main(new String[0]);
	}

	@Test
	public void signOpensTheContainerItIsOn() throws Exception {
		assertSignOpens(true, wallSignFacingEast, Direction.EAST);
		assertSignOpens(true, new BlockState(new StandingSignBlock(), Map.of()), Direction.UP);
	}

	@Test
	public void signKeepsItsUsualUse() throws Exception {
		// A plain SignBlock, neither a wall sign nor a standing sign, must not open the chest.
		assertSignOpens(false, new BlockState(new SignBlock(), Map.of()), Direction.UP);
		player.sneaking = true;
		assertSignOpens(false, wallSignFacingEast, Direction.EAST);
		player.sneaking = false;
		// A block entity that is only a Container and not a MenuProvider gives no menu to open.
		level.blockEntities.put(chestPos, new Container() {});
		assertSignOpens(false, wallSignFacingEast, Direction.EAST);
	}

	@Test
	public void itemFrameOpensTheContainerUnlessSneaking() throws Exception {
		assertOpens(true, new Frame(), player, InteractionHand.MAIN_HAND, new Vec3());
		player.sneaking = true;
		assertOpens(false, new Frame(), player, InteractionHand.MAIN_HAND, new Vec3());
	}

	void assertSignOpens(boolean opens, BlockState sign, Direction side) throws Exception {
		BlockPos pos = chestPos.relative(side);
		level.blockStates.put(pos, sign);
		assertOpens(opens, new SignMixin(), player, level, new ItemStack(), InteractionHand.MAIN_HAND, new BlockHitResult(pos));
	}

	/** Calls the mixin's handler as its injection at the head of the target method does. */
	void assertOpens(boolean opens, Object mixin, Object... args) throws Exception {
		// Cleared so that a menu opened by an earlier call cannot pass this check.
		player.menu = null;
		CallbackInfoReturnable<InteractionResult> cir = new CallbackInfoReturnable<>("use", true);
		// The handler takes the target's arguments followed by the callback, so cir goes last.
		Object[] call = Arrays.copyOf(args, args.length + 1);
		call[args.length] = cir;
		// The first declared method is taken as the handler, so each mixin class must declare only
		// that one.
		Method handler = (mixin instanceof SignMixin ? SignMixin.class : ItemFrameMixin.class).getDeclaredMethods()[0];
		handler.setAccessible(true);
		handler.invoke(mixin, call);
		assertEquals(opens ? InteractionResult.SUCCESS : null, cir.getReturnValue());
		assertEquals(opens ? chest : null, player.menu);
	}
}
