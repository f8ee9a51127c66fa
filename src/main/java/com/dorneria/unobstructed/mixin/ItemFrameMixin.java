/*
 * Runs at the start of an item frame's interaction so that right-clicking the frame opens the
 * container of the block it hangs on. Sneaking players skip this and get the normal frame
 * handling. When that block has a Container block entity and a menu provider, the menu opens and
 * the call ends with SUCCESS. Otherwise the original interact runs unchanged.
 */
package com.dorneria.unobstructed.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemFrame.class)
public class ItemFrameMixin {
    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    private void unobstructed$openContainerThroughItemFrame(
            Player player,
            InteractionHand hand,
            Vec3 location,
            CallbackInfoReturnable<InteractionResult> cir) {
        // The mixin is merged into ItemFrame, so casting through Object reaches the actual frame
        // instance.
        ItemFrame frame = (ItemFrame) (Object) this;
        Level level = frame.level();

        if (player.isShiftKeyDown()) {
            return;
        }

        // The block the frame is attached to
        BlockPos pos = frame.blockPosition();
        // The frame's direction is the way it faces, so the opposite step enters the mounting
        // block; a north-facing frame at (0,64,0) targets (0,64,1).
        BlockPos targetPos = pos.relative(frame.getDirection().getOpposite());

        if (targetPos == null) return;

        BlockState targetState = level.getBlockState(targetPos);
        // The menu comes from the block state and can be null, in which case nothing opens and the
        // frame's own interaction proceeds.
        if (level.getBlockEntity(targetPos) instanceof Container) {
            MenuProvider menuProvider = targetState.getMenuProvider(level, targetPos);
            if (menuProvider != null) {
                player.openMenu(menuProvider);
                // Setting a return value on this cancellable head injection skips the rest of
                // interact.
                cir.setReturnValue(InteractionResult.SUCCESS);
            }
        }
    }
}
