// Host stand-in (see README).
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final Supplier<T> defaultValue;

    /** defaultValue gives what an unknown id stands for. */
    public Registry(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

    public void register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
    }

    public ResourceLocation m_7981_(T value) { return byValue.get(value); }

    /**
     * Unknown ids give the supplied default, as Minecraft's defaulted registries do; its plain
     * registries give null.
     */
    public T m_7745_(ResourceLocation id) { return byId.containsKey(id) ? byId.get(id) : defaultValue.get(); }
}
