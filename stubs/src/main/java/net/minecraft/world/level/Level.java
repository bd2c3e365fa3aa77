// Host stand-in (see README).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** The overworld, on the server or on a client. */
public class Level {
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public List<Entity> getEntities() { return entities; }

    /** Refused when an entity of that UUID is here already. */
    public boolean m_7967_(Entity entity) {
        if (entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) return false;
        // The posted event cannot stop the entity joining, unlike Forge, where cancelling it does.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    /**
     * Tests only each entity's position against the box, unlike Minecraft, which tests its
     * bounding box for overlap.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).filter(e -> area.contains(e.m_20182_())).map(type::cast).toList();
    }

    /** The nearest player closer than distance (any distance when it is negative), or null. */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativePlayers) {
        Vec3 pos = new Vec3(x, y, z);
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity entity : entities) {
            double d = entity.m_20182_().distanceToSqr(pos);
            if (entity instanceof Player player && d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }
}
