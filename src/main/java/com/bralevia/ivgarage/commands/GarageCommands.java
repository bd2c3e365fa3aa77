/*
 * Adds the player-only /garage command tree and turns each subcommand into one GarageService call.
 * Each subcommand shows the returned message to the caller and returns 1 on success or 0 on
 * failure, so command blocks and other callers can tell the outcomes apart.
 */
package com.bralevia.ivgarage.commands;

import com.bralevia.ivgarage.garage.GarageService;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class GarageCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check admits only sources whose entity is a ServerPlayer, so every cast to
        // ServerPlayer below holds; other sources never see the command.
        dispatcher.register(Commands.m_82127_("garage")
                .requires(src -> src.m_81373_() instanceof ServerPlayer)
                .then(Commands.m_82127_("list")
                        .executes(ctx -> {
                            // Listing always returns 1, even for an empty garage, because it only
                            // shows text.
                            ServerPlayer sp = (ServerPlayer) ctx.getSource().m_81373_();
                            ctx.getSource().m_288197_(() -> Component.m_237113_(GarageService.listGarage(sp)), false);
                            return 1;
                        }))
                .then(Commands.m_82127_("store")
                        .executes(ctx -> {
                            ServerPlayer sp = (ServerPlayer) ctx.getSource().m_81373_();
                            // The player's own block position stands in for the terminal, with a
                            // radius of 8.0.
                            GarageService.Result res = GarageService.storeNearestOwnedVehicle(sp, sp.m_20183_(), 8.0);
                            ctx.getSource().m_288197_(() -> Component.m_237113_(res.message()), false);
                            // The result decides the return code: 1 for a stored vehicle, 0 for
                            // any refusal.
                            return res.ok() ? 1 : 0;
                        }))
                .then(Commands.m_82127_("spawn")
                        .then(Commands.m_82129_("slot", IntegerArgumentType.integer(1))
                                .executes(ctx -> {
                                    ServerPlayer sp = (ServerPlayer) ctx.getSource().m_81373_();
                                    // IntegerArgumentType.integer(1) makes the parser reject 0 and
                                    // negative numbers before this runs, so only the upper bound
                                    // is left for GarageService to check.
                                    int slot = IntegerArgumentType.getInteger(ctx, "slot");
                                    // The player's block position is the pad, so the vehicle
                                    // appears one block above where the player stands.
                                    GarageService.Result res = GarageService.spawnFromSlot(sp, sp.m_20183_(), slot);
                                    ctx.getSource().m_288197_(() -> Component.m_237113_(res.message()), false);
                                    return res.ok() ? 1 : 0;
                                })))
                .then(Commands.m_82127_("makecertificate")
                        .executes(ctx -> {
                            ServerPlayer sp = (ServerPlayer) ctx.getSource().m_81373_();
                            // This works only while riding an owned, claimed vehicle, and each
                            // successful call issues one more certificate.
                            GarageService.Result res = GarageService.giveCertificateForRiddenVehicle(sp);
                            ctx.getSource().m_288197_(() -> Component.m_237113_(res.message()), false);
                            return res.ok() ? 1 : 0;
                        }))
        );
    }
}
