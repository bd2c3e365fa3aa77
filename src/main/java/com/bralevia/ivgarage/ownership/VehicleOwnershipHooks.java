/*
 * Links newly spawned vehicle entities to the player who most recently used an item near them.
 * Right-click item and block events record each server player's latest use in a shared per-player
 * map. When an entity of the one accepted vehicle type joins a server level without an owner,
 * recent same-dimension uses are scanned for the nearest online player within range. That player's
 * record is consumed and GarageService claims the vehicle and issues the certificate. Debug
 * messages go to the claimer or to the nearest player.
 */
package com.bralevia.ivgarage.ownership;

import com.bralevia.ivgarage.garage.GarageService;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class VehicleOwnershipHooks {

    // We only allow real vehicle (not seats / renderers)
    private static final ResourceLocation REAL_VEHICLE_ID = new ResourceLocation("mts", "builder_existing");

    // Strict-ish window, but stable: ~3 seconds
    private static final long CLAIM_WINDOW_TICKS = 60L;
    /**
     * Straight-line distance in blocks between the player's current position and the spawned
     * vehicle; a player 10.0 away still qualifies, 10.01 does not.
     */
    private static final double CLAIM_DISTANCE = 10.0;

    /**
     * When set, every recorded use, skip and claim is echoed as a chat message to a player.
     */
    private static final boolean DEBUG = true;

    // Items we NEVER want to count as "vehicle invocation"
    private static final Set<ResourceLocation> IGNORED_ITEMS = Set.of(
            new ResourceLocation("ivgarage", "technical_certificate"),
            new ResourceLocation("ivgarage", "garage_terminal"),
            new ResourceLocation("ivgarage", "garage_spawn_pad")
    );

    /**
     * Snapshot of one use: the game tick, the dimension id, the player position at that moment and
     * the item used. Only the tick, dimension and item are read later.
     */
    private record UseAttempt(long gameTime, ResourceLocation dimension, Vec3 pos, ResourceLocation itemId) {}

    /**
     * Holds one entry per player UUID; a newer use replaces the older one, so only the latest
     * attempt can claim.
     */
    private static final Map<UUID, UseAttempt> LAST_USE = new ConcurrentHashMap<>();

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        recordUse(event.getEntity(), event.getItemStack());
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        recordUse(event.getEntity(), event.getItemStack());
    }

    /**
     * Stores the player's latest use, which onEntityJoin later reads when a vehicle appears.
     */
    private void recordUse(Player player, ItemStack stack) {
        // Before anything is stored, this and the next two guards drop non-server players, null
        // stacks and stacks the checks reject.
        if (!(player instanceof ServerPlayer sp)) return;
        if (sp.m_9236_().f_46443_) return;
        if (stack == null || stack.m_41619_()) return;

        // The item's registry key is the value compared against IGNORED_ITEMS; without a key there
        // is nothing to record.
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        if (itemId == null) return;

        // Uses of this mod's own items never become claim candidates, so they cannot open a claim
        // window.
        if (IGNORED_ITEMS.contains(itemId)) return;

        ServerLevel level = sp.m_284548_();
        LAST_USE.put(sp.m_20148_(), new UseAttempt(
                level.m_46467_(),
                level.m_46472_().m_135782_(),
                sp.m_20182_(),
                itemId
        ));

        if (DEBUG) sp.m_213846_(Component.m_237113_("[IVGarage DEBUG] recorded use: " + itemId + " at tick " + level.m_46467_()));
    }

    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        // Claims are decided only on the server level, where the use records live.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        Entity e = event.getEntity();

        // Only the “real” vehicle entity (filters out seats/renderers)
        if (!isRealVehicle(e)) return;

        // Already claimed? stop early
        if (GarageService.hasOwner(e)) {
            if (DEBUG) debugToNearest(level, e.m_20182_(), "[IVGarage DEBUG] vehicle spawned but already owned, skipping.");
            return;
        }

        // Current tick, dimension and vehicle position are the reference values every stored
        // attempt is measured against.
        long now = level.m_46467_();
        ResourceLocation dim = level.m_46472_().m_135782_();
        Vec3 vpos = e.m_20182_();

        ServerPlayer bestPlayer = null;
        double bestDist = Double.MAX_VALUE;
        UUID bestUuid = null;
        UseAttempt bestAttempt = null;

        for (var entry : LAST_USE.entrySet()) {
            UUID playerId = entry.getKey();
            UseAttempt attempt = entry.getValue();

            if (!attempt.dimension.equals(dim)) continue;
            // Window check example: a use at tick 1000 still qualifies for a vehicle joining at
            // tick 1060 (difference 60), but not at 1061.
            if (now - attempt.gameTime > CLAIM_WINDOW_TICKS) continue;

            // Attempts from players no longer online are skipped and left in the map.
            ServerPlayer sp = level.m_7654_().m_6846_().m_11259_(playerId);
            if (sp == null) continue;

            double d = sp.m_20182_().m_82554_(vpos);
            if (d > CLAIM_DISTANCE) continue;

            // Strict comparison keeps the first player found when two are at exactly the same
            // distance.
            if (d < bestDist) {
                bestDist = d;
                bestPlayer = sp;
                bestUuid = playerId;
                bestAttempt = attempt;
            }
        }

        if (bestPlayer == null) {
            if (DEBUG) debugToNearest(level, vpos, "[IVGarage DEBUG] vehicle spawned but NO recent use found. Not claiming.");
            return;
        }

        // consume this attempt so it can’t claim twice
        if (bestUuid != null) LAST_USE.remove(bestUuid);

        if (DEBUG) bestPlayer.m_213846_(
                Component.m_237113_("[IVGarage DEBUG] CLAIMED vehicle for you (item used: " + bestAttempt.itemId + ", dist=" + String.format(Locale.ROOT, "%.2f", bestDist) + ")")
        );

        // Ownership is only granted after the attempt is consumed, so a join event raised during
        // claiming cannot reuse it.
        GarageService.claimVehicleAndIssueCertificate(bestPlayer, e);
    }

    /**
     * Accepts only an entity whose type key equals REAL_VEHICLE_ID; any type whose path contains
     * "seat" or "render" is refused first.
     */
    private static boolean isRealVehicle(Entity e) {
        ResourceLocation key = EntityType.m_20613_(e.m_6095_());
        if (key == null) return false;

        // discard obvious auxiliary entities
        String path = key.m_135815_().toLowerCase(Locale.ROOT);
        if (path.contains("seat")) return false;
        if (path.contains("render")) return false;

        return key.equals(REAL_VEHICLE_ID);
    }

    private static void debugToNearest(ServerLevel level, Vec3 pos, String msg) {
        // Debug text goes to whichever player is nearest within 12 blocks of the position; if
        // none, nothing is sent.
        Player p = level.m_45924_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 12.0, false);
        if (p instanceof ServerPlayer sp) sp.m_213846_(Component.m_237113_(msg));
    }
}
