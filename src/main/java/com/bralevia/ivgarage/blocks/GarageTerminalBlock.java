package com.bralevia.ivgarage.blocks;

import com.bralevia.ivgarage.garage.GarageService;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Terminal block whose use stores the vehicle the using player sits in, as /garage store does.
 */
public class GarageTerminalBlock extends Block {
    public GarageTerminalBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server side stores, so the vehicle is stored once.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (player instanceof ServerPlayer sp) {
            GarageService.Result res = GarageService.storeNearestOwnedVehicle(sp, pos, 8.0);
            sp.m_213846_(Component.m_237113_(res.message()));
        }
        return InteractionResult.CONSUME;
    }
}
