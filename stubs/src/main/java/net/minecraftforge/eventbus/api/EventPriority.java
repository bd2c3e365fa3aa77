// Host stand-in (see README).
package net.minecraftforge.eventbus.api;

/** Listeners run in this order, highest first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
