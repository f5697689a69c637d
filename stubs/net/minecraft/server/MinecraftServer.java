// Stand-in for Minecraft's server.MinecraftServer: the overworld and the nether, the players, ticks, and Fabric's server events.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MinecraftServer {
	public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));
	public static final class_5321<class_1937> NETHER = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("the_nether"));
	private final boolean dedicated;
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_3324 players = new class_3324();
	private final class_2989 advancements = new class_2989();
	private int ticks;

	public MinecraftServer(boolean dedicated) {
		this.dedicated = dedicated;
		worlds.put(OVERWORLD, new class_3218(this, OVERWORLD));
		// Only these two worlds exist, unlike Minecraft, which also loads the End.
		worlds.put(NETHER, new class_3218(this, NETHER));
	}

	public boolean method_3816() { return dedicated; }
	public int method_3780() { return ticks; }
	public class_3324 method_3760() { return players; }
	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
	public class_2989 method_3851() { return advancements; }

	/**
	 * Fires only SERVER_STARTED; under Fabric, SERVER_STARTING fires first.
	 */
	public void start() {
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	/** One tick: each world's clock moves on, then END_SERVER_TICK. */
	public void tick() {
		ticks++;
		worlds.values().forEach(class_3218::advanceTime);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/**
	 * Skips SERVER_STOPPING, which Fabric fires before SERVER_STOPPED.
	 */
	public void stop() {
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
	}

	/** The player joins in the overworld, played from {@code client} where one is given; JOIN fires. */
	public class_3222 join(class_3222 player, class_310 client) {
		// Always the overworld, unlike Minecraft, which uses the player's saved dimension.
		method_3847(OVERWORLD).entities().add(player);
		players.method_14571().add(player);
		if (client != null) {
			client.connect(player);
		}
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, player.field_13987::method_14364, this);
		return player;
	}
}
