// Host stand-in (see README).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus; the start sets a new one each time it loads the mod. */
    public static IEventBus EVENT_BUS = new EventBus();
}
