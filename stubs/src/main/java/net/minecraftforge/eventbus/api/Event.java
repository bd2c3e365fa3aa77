// Stand-in for Minecraft, Forge and Brigadier, which no registry serves (see README).
package net.minecraftforge.eventbus.api;

public class Event {
}
