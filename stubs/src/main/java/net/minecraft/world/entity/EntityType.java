// Host stand-in (see README).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<Player> PLAYER = register("minecraft:player", null);
    public static final EntityType<ItemEntity> ITEM = register("minecraft:item", null);

    private final ResourceLocation id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(ResourceLocation id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** factory is null for the types that are not made from a tag or a summon. */
    public static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(ResourceLocation.m_135820_(id), factory);
        BY_ID.put(type.id, type);
        return type;
    }

    public static EntityType<?> byId(ResourceLocation id) { return BY_ID.get(id); }

    /** A new entity of this type in the level, or null when this type is not made so. */
    public T create(Level level) { return factory == null ? null : factory.apply(this, level); }

    public static ResourceLocation m_20613_(EntityType<?> type) { return type.id; }

    /** Makes an entity of the tag's id, reads the tag into it and hands it to the function; null for an unknown id. */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoaded) {
        EntityType<?> type = BY_ID.get(ResourceLocation.m_135820_(tag.m_128461_("id")));
        Entity entity = type == null ? null : type.create(level);
        if (entity == null) return null;
        entity.load(tag);
        return onLoaded.apply(entity);
    }
}
