/*
 * Opens a garage menu tied to this block's position when a server-side player uses the block. The
 * same position goes to GarageMenu on the server and into the open-screen buffer.
 */
package com.bralevia.ivgarage.blocks;

import com.bralevia.ivgarage.gui.GarageMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class GarageSpawnPadBlock extends Block {
    public GarageSpawnPadBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When level.f_46443_ is set, this returns SUCCESS at once, so no menu is built on that
        // side.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (player instanceof ServerPlayer sp) {
            MenuProvider provider = new SimpleMenuProvider(
                    (id, inv, pl) -> new GarageMenu(id, inv, pos),
                    Component.m_237113_("Garage")
            );
            // The buffer callback writes pos as the extra data Forge sends with the open-screen
            // request.
            NetworkHooks.openScreen(sp, provider, buf -> buf.m_130064_(pos));
        }
        // CONSUME is returned even when player is not a ServerPlayer, so the interaction ends here
        // without opening anything.
        return InteractionResult.CONSUME;
    }
}
