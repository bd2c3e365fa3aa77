// Host stand-in (see README).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The integrated server and its start: loads the mod as Forge does, opens the world folder, and
 * takes one action a line (see README for the verbs).
 */
public class MinecraftServer {
    private static final String MOD_CLASS = "com.bralevia.ivgarage.IVGarageMod";

    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final ServerLevel level;
    private ServerPlayer player;

    public MinecraftServer(Path worldFolder) throws ReflectiveOperationException {
        // The vehicle mod's two entities and its item, which the garage works with.
        EntityType.register("mts:builder_existing", Entity::new);
        EntityType.register("mts:builder_seat", Entity::new);
        Items.register("mts:vehicle_item");

        // Forge's part: the mod is made with its own bus, then registration in Minecraft's order,
        // client setup and the commands.
        MinecraftForge.EVENT_BUS = new EventBus();
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.begin(modBus);
        Class<?> modClass = Class.forName(MOD_CLASS);
        modClass.getConstructor().newInstance();
        // Only these three registries get a RegisterEvent; Forge posts one for every registry.
        for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MENU_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runWork();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));

        level = new ServerLevel(this, worldFolder);
        System.out.println("Loaded mod " + modClass.getAnnotation(Mod.class).value() + ", world in " + worldFolder);
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) server.run(line);
        server.stop();
    }

    public PlayerList m_6846_() { return playerList; }

    /**
     * Gives the dispatcher itself, where Minecraft's getCommands gives a Commands object that
     * holds it.
     */
    public CommandDispatcher<CommandSourceStack> getCommands() { return commands; }

    /**
     * One level and no dimension argument, where Minecraft's getLevel takes the dimension's key.
     */
    public ServerLevel getLevel() { return level; }

    /** The acting player. */
    public ServerPlayer getPlayer() { return player; }

    /** Saves every dirty SavedData of the world. */
    public void stop() throws IOException {
        level.m_8895_().save();
        System.out.println("Saved the world");
    }

    /** Does one action; what cannot be done is printed. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) return;
        try {
            if (words[0].equals("join")) join(words[1]);
            else if (words[0].equals("tick")) {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) level.tick();
            } else if (words[0].equals("entities")) level.getEntities().forEach(System.out::println);
            else if (player == null) System.out.println("No player yet: join <name> first");
            else if (words[0].startsWith("/")) command(line.trim().substring(1));
            else act(words);
        } catch (RuntimeException e) {
            System.out.println("Could not do '" + line.trim() + "': " + e);
        }
    }

    private void join(String name) {
        player = playerList.getPlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
        if (player != null) return;
        player = new ServerPlayer(level, name);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        playerList.getPlayers().add(player);
        level.m_7967_(player);
    }

    private void command(String command) {
        try {
            commands.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "hold" -> {
                Item item = ForgeRegistries.ITEMS.m_7745_(ResourceLocation.m_135820_(words[1]));
                if (item == Items.f_41852_) System.out.println("Unknown item " + words[1]);
                else player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, new ItemStack(item));
            }
            // Only the event is posted; unlike Minecraft, the held item's own use is never called,
            // even when no handler cancels the event.
            case "use" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
            case "summon" -> summon(words);
            case "ride" -> {
                Entity vehicle = nearestVehicleModEntity(player, id -> true);
                if (vehicle == null) System.out.println("Nothing of the vehicle mod within 10 blocks to ride");
                else player.startRiding(vehicle);
            }
            case "dismount" -> player.stopRiding();
            case "tp" -> player.m_7678_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), player.m_146908_(), 0);
            case "useblock" -> {
                Block block = ForgeRegistries.BLOCKS.m_7745_(ResourceLocation.m_135820_(words[1]));
                BlockPos pos = new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                if (block == null) System.out.println("Unknown block " + words[1]);
                else {
                    MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND));
                    // The block's use runs whatever the event's outcome, whereas Forge skips it
                    // when a RightClickBlock handler cancels the event.
                    block.m_6227_(new BlockState(), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
                }
            }
            case "click" -> {
                AbstractContainerScreen<?> screen = player.client.screen;
                if (screen == null) System.out.println("No screen is open");
                else screen.clickSlot(Integer.parseInt(words[1]) - 1);
            }
            case "inv" -> {
                // Numbered as Minecraft numbers them: 0-35 main, 36-39 armour, 40 off-hand.
                List<ItemStack> items = new ArrayList<>(player.m_150109_().f_35974_);
                items.addAll(player.m_150109_().f_35975_);
                items.addAll(player.m_150109_().f_35976_);
                for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_()) System.out.println("slot " + i + ": " + items.get(i));
            }
            default -> System.out.println("Unknown action " + words[0]);
        }
    }

    /** The entity appears at x y z, or beside the player; a seat rides the nearest vehicle. */
    private void summon(String[] words) {
        EntityType<?> type = EntityType.byId(ResourceLocation.m_135820_(words[1]));
        Entity entity = type == null ? null : type.create(level);
        if (entity == null) {
            System.out.println("Cannot summon " + words[1]);
            return;
        }
        if (words.length > 4) entity.m_7678_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
        else entity.m_7678_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_(), 0, 0);
        if (words[1].equals("mts:builder_seat")) {
            Entity vehicle = nearestVehicleModEntity(entity, "mts:builder_existing"::equals);
            if (vehicle != null) entity.startRiding(vehicle);
        }
        level.m_7967_(entity);
    }

    /** The nearest entity of the vehicle mod within 10 blocks whose id passes the test, or null. */
    private Entity nearestVehicleModEntity(Entity from, Predicate<String> id) {
        Entity nearest = null;
        for (Entity entity : level.getEntities()) {
            String type = EntityType.m_20613_(entity.m_6095_()).toString();
            if (entity == from || !type.startsWith("mts:") || !id.test(type) || from.m_20280_(entity) > 100) continue;
            if (nearest == null || from.m_20280_(entity) < from.m_20280_(nearest)) nearest = entity;
        }
        return nearest;
    }
}
