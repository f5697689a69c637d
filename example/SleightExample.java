// The start: Sleight loaded through its fabric.mod.json entrypoints on the stand-in game (stubs/), one player with the wand.

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

import sleight.SleightItems;
import sleight.client.ClientConfig;
import sleight.config.SleightConfig;

public final class SleightExample {
	public static void main(String[] args) {
		FabricLoader loader = FabricLoader.getInstance();
		// Main entrypoints run before client ones, in the order found across every fabric.mod.json
		// on the classpath. FabricLoader keeps one instance per class name, so a class listed
		// under both keys is built once and gets both calls.
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

		MinecraftServer server = new MinecraftServer(false);
		server.start();
		// The printed path is FabricLoader's config directory, which is config under the working
		// directory, with sleight.json added.
		SleightConfig config = SleightConfig.get();
		System.out.printf("config loaded from %s: snapRange=%s snapCooldownTicks=%s tetherCooldownTicks=%s tetherLevelCost=%s blacklist=%s%n",
				loader.getConfigDir().resolve("sleight.json"), config.snapRange, config.snapCooldownTicks,
				config.tetherCooldownTicks, config.tetherLevelCost, config.entityBlacklist);

		class_3218 overworld = server.method_3847(MinecraftServer.OVERWORLD);
		class_3222 player = new class_3222(overworld);
		// The wand goes into slot 0 of the inventory. The player's main-hand stack is read from
		// the inventory's selectedSlot, so right-clicks use the wand only while slot 0 is the
		// selected slot.
		player.method_31548().setStack(0, new class_1799(SleightItems.WAND_OF_DISPLACEMENT));
		server.join(player, class_310.method_1551());
		System.out.printf("player joined at %s; the client got the config: snapRange=%s%n",
				player.method_19538(), ClientConfig.snapRange);
		for (int i = 0; i < 5; i++) {
			server.tick();
		}
		System.out.println("ticks run: " + server.method_3780());

		// ── the swap ──
		class_1430 cow = overworld.spawn(class_1299.field_6085, new class_243(0, 0, 8));
		// lookAt aims from the eye point, which is the position plus the eye height, at a spot 0.7
		// above the cow's feet. It sets yaw from atan2(dx, dz) and pitch from the vertical angle.
		player.lookAt(cow.method_19538().method_1031(0, 0.7, 0));
		System.out.printf("before the swap: player at %s, cow at %s%n", player.method_19538(), cow.method_19538());
		class_1269 result = player.rightClick();
		System.out.printf("right-click at the cow: %s; player at %s, cow at %s; advancements: %s%n", result.name(),
				player.method_19538(), cow.method_19538(), player.method_14236().done);

		// ── the client: one tick and one frame, looking back at the cow ──
		player.lookAt(cow.method_19538().method_1031(0, 0.7, 0));
		// tick syncs the client player from the server player first, then fires END_CLIENT_TICK,
		// so the client listeners see the look just set.
		class_310.method_1551().tick();
		// render runs the world pass and then the HUD pass on a 320 by 240 screen. drawn holds
		// what the HUD callbacks drew, mapped here to their text.
		System.out.println("the HUD drew: " + class_310.method_1551().render(320, 240).drawn.stream().map(class_332.Text::text).toList());

		// ── the tether: mark a pig, walk away, recall it ──
		player.field_7520 = 5;
		class_1452 pig = overworld.spawn(class_1299.field_6093, new class_243(4, 0, 12));
		player.lookAt(pig.method_19538().method_1031(0, 0.45, 0));
		// Sneaking is on for this one click only and is cleared right after it, so the later click
		// is a plain one.
		player.setSneaking(true);
		System.out.printf("sneak + right-click at the pig: %s; \"%s\"; levels left: %s%n", player.rightClick().name(),
				player.lastMessage.getString(), player.field_7520);
		player.setSneaking(false);
		// method_14363 sets the position to (-40, 0, -30) with yaw 0 and pitch -90, with no
		// collision check. Pitch -90 gives method_5828 the look vector (0, 1, 0), straight up, so
		// the next click's look points away from the pig.
		player.field_13987.method_14363(-40, 0, -30, 0, -90);
		System.out.printf("moved away: player at %s, pig at %s%n", player.method_19538(), pig.method_19538());
		System.out.printf("right-click at nothing: %s; player at %s, pig at %s%n", player.rightClick().name(),
				player.method_19538(), pig.method_19538());
		server.stop();
	}
}
