/*
 * Runs at the start of the server's item-on-block use so that right-clicking a sign opens the
 * container the sign is attached to. Clicks on other blocks and by sneaking players fall through
 * to the normal handling. The target comes from the sign's block state and must pass the same
 * container and menu-provider checks as in the item frame hook. The menu then opens and the call
 * ends with SUCCESS.
 */
package com.dorneria.unobstructed.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class SignMixin {

    @Inject(method = "useItemOn",
            at = @At("HEAD"),
            cancellable = true)
    private void passThroughSign(ServerPlayer player, Level level,
                                 ItemStack itemStack,
                                 InteractionHand hand, BlockHitResult hitResult,
                                 CallbackInfoReturnable<InteractionResult> cir) {
        BlockPos pos = hitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);

        // This check comes first, so clicks on any non-sign block pass to useItemOn untouched.
        if (!(state.getBlock() instanceof SignBlock)) return;

        if (player.isShiftKeyDown()) return;

        // Wall signs point at the block behind them, standing signs at the block below
        BlockPos targetPos = null;
        // FACING points away from the supporting wall, so its opposite steps into the block
        // behind; a north-facing sign at (0,64,0) targets (0,64,1).
        if (state.hasProperty(WallSignBlock.FACING)) {
            targetPos = pos.relative(state.getValue(WallSignBlock.FACING).getOpposite());
        } else if (state.getBlock() instanceof StandingSignBlock) {
            // A standing sign at (0,64,0) targets (0,63,0).
            targetPos = pos.below();
        }

        // Signs that match neither branch leave targetPos null and keep their normal behaviour.
        if (targetPos == null) return;

        BlockState targetState = level.getBlockState(targetPos);
        if (level.getBlockEntity(targetPos) instanceof Container) {
            MenuProvider menuProvider = targetState.getMenuProvider(level, targetPos);
            if (menuProvider != null) {
                player.openMenu(menuProvider);
                // Returning SUCCESS here cancels the rest of useItemOn, including the sign's own
                // use handling.
                cir.setReturnValue(InteractionResult.SUCCESS);
            }
        }
    }
}
