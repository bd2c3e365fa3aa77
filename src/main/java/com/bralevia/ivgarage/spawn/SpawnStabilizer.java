/*
 * Holds freshly spawned entities at a fixed position and rotation for a set number of ticks.
 * Callers add pins with pinForTicks. At the end of each server level tick, every pin made for that
 * level zeroes its entity's movement, re-applies the stored pose and counts down. A pin is dropped
 * when its counter runs out or its entity is no longer found or alive.
 */
package com.bralevia.ivgarage.spawn;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ivgarage")
public class SpawnStabilizer {

    /**
     * Immutable, so each countdown step replaces the pin with a copy carrying ticksLeft minus one.
     */
    private record Pin(ServerLevel level, UUID uuid, double x, double y, double z, float yaw, float pitch, int ticksLeft) {}

    /**
     * Plain list shared by all levels; additions and ticks must run on the same server thread.
     */
    private static final List<Pin> PINS = new ArrayList<>();

    /**
     * Locates the entity by UUID rather than holding a reference, so a removed entity is detected
     * on lookup instead of being kept alive.
     */
    public static void pinForTicks(ServerLevel level, Entity e, double x, double y, double z, float yaw, float pitch, int ticks) {
        if (e == null) return;
        PINS.add(new Pin(level, e.m_20148_(), x, y, z, yaw, pitch, ticks));
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Running in the END phase, at lowest priority, lets this pose override movement applied
        // earlier in the same tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;
        if (PINS.isEmpty()) return;

        ListIterator<Pin> it = PINS.listIterator();
        while (it.hasNext()) {
            Pin p = it.next();
            // Each level's tick handles only the pins made in it.
            if (p.level != level) continue;

            // A pin whose entity has vanished or is no longer alive is removed at once.
            Entity e = level.m_8791_(p.uuid);
            if (e == null || !e.m_6084_()) {
                it.remove();
                continue;
            }

            // ✅ IMPORTANT: reset das velocidades *do próprio entity*
            e.m_20334_(0.0, 0.0, 0.0);
            e.f_19789_ = 0.0F;

            // reforça posição/rotação final
            e.m_7678_(p.x, p.y, p.z, p.yaw, p.pitch);

            // With ticks=3 the pose is enforced on three level ticks, then the pin is removed;
            // with 0 or a negative count it is still applied once.
            int left = p.ticksLeft - 1;
            if (left <= 0) it.remove();
            else it.set(new Pin(p.level, p.uuid, p.x, p.y, p.z, p.yaw, p.pitch, left));
        }
    }
}
