/*
 * Tests the swap: a right-click at a creature exchanges the two positions, stores the cooldown end
 * on the wand, grants an advancement, sends a packet, a sound and the client's thrust, and starts
 * particles on later server ticks. It also covers refusals that move nobody (no room for the
 * player, cooldown), the no-target result behind a wall, and the conditions of two further
 * advancements. Each test starts its own server with the player holding the wand.
 */
package sleight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.server.MinecraftServer;

import sleight.client.WandAnimation;

class SwapTest {
	private final MinecraftServer server = Play.server();
	private final class_3218 world = Play.overworld(server);
	private final class_3222 player = Play.player(server);

	/**
	 * Spawns a cow at (0, 0, z) and aims 0.7 above its position.
	 */
	private class_1430 cowAhead(double z) {
		class_1430 cow = world.spawn(class_1299.field_6085, new class_243(0, 0, z));
		player.lookAt(cow.method_19538().method_1031(0, 0.7, 0));
		return cow;
	}

	/** The wand's first-person matrices after half a tick of whatever animation plays. */
	private static Matrix4f animation() {
		// Applies whatever wand animation is playing at partial tick 0.5 to a fresh stack; an
		// identity matrix means nothing is playing.
		class_4587 matrices = new class_4587();
		WandAnimation.apply(matrices, 0.5f);
		return matrices.peek();
	}

	private boolean granted(String name) {
		// True once the advancement with this mod id is in the player's done set.
		return player.method_14236().done.contains(Sleight.id(name));
	}

	private void assertRefused(class_1269 result) {
		// A refusal returns field_5814, and its sound and particle are the latest ones in the
		// world.
		assertEquals(class_1269.field_5814, result);
		assertEquals(SleightSounds.REFUSE, world.sounds.get(world.sounds.size() - 1));
		assertEquals(class_2398.field_11251, world.particles.get(world.particles.size() - 1).type());
		// The lurch: the wand moves without growing.
		assertFalse(animation().equals(new Matrix4f()));
		// Scale x stays 1, unlike the thrust, whose scale x is above 1.
		assertEquals(1.0f, animation().getScale(new Vector3f()).x, 1.0e-6);
	}

	@Test
	void rightClickAtACowTradesPlaces() {
		class_1430 cow = cowAhead(6);
		class_243 playerHome = player.method_19538();
		class_243 cowHome = cow.method_19538();

		assertEquals(class_1269.field_21466, player.rightClick());

		// The positions are exchanged exactly: player at the cow's spot, cow at the player's.
		assertEquals(0, player.method_19538().method_1022(cowHome), 1.0e-9);
		assertEquals(0, cow.method_19538().method_1022(playerHome), 1.0e-9);
		// The cooldown is kept as an absolute game time: now plus 80 ticks.
		assertEquals(world.method_8510() + 80, Play.wand(player).method_57824(SleightComponents.SNAP_READY_AT));
		assertTrue(granted("trading_places"));
		// The latest packet sent to the player is a class_2743.
		assertInstanceOf(class_2743.class, player.field_13987.packets.get(player.field_13987.packets.size() - 1));
		assertEquals(SleightSounds.SNAP, world.sounds.get(0));
		// SwapFx kind 0 reached the client: the thrust, which grows the wand.
		assertTrue(animation().getScale(new Vector3f()).x > 1.0f);
		// The exchange spiral runs on the server's ticks.
		int particles = world.particles.size();
		// One server tick must add particles for the spiral.
		server.tick();
		assertTrue(world.particles.size() > particles);
	}

	@Test
	void refusalsMoveNobody() {
		// A pig under a low stone roof: it fits there, the player would not.
		class_1452 pig = world.spawn(class_1299.field_6093, new class_243(0.5, 0, 6.5));
		world.setBlock(new class_2338(0, 1, 6), class_2246.field_10340);
		player.lookAt(pig.method_19538().method_1031(0, 0.45, 0));
		assertRefused(player.rightClick());
		assertEquals(0, pig.method_19538().method_1022(new class_243(0.5, 0, 6.5)));

		// The first right-click swaps, which leaves the player at z = -6 and starts the cooldown,
		// so the second is refused.
		class_1430 cow = cowAhead(-6);
		player.rightClick();
		player.lookAt(cow.method_19538().method_1031(0, 0.7, 0));
		class_243 cowHome = cow.method_19538();
		assertRefused(player.rightClick()); // on cooldown
		assertEquals(cowHome, cow.method_19538());

		// Behind a wall there is no target at all.
		for (int i = 0; i < 80; i++) {
			// Eighty ticks end the 80-tick cooldown, so the next result depends on the wall alone.
			server.tick();
		}
		// With the player at z = -6 and the cow near the origin, this 3 by 3 stone wall at z = -3
		// stands between them.
		for (int y = 0; y < 3; y++) {
			for (int x = -1; x <= 1; x++) {
				world.setBlock(new class_2338(x, y, -3), class_2246.field_10340);
			}
		}
		// No target gives field_5811, not a refusal, and nothing moves.
		assertEquals(class_1269.field_5811, player.rightClick());
		assertEquals(cowHome, cow.method_19538());
	}

	@Test
	void notTodayOnlyWhenTheSwapEndsALethalFall() {
		cowAhead(6);
		// With field_6017 at 30 the swap grants not_today and sets it back to 0.
		player.field_6017 = 30;
		player.rightClick();
		assertTrue(granted("not_today"));
		assertEquals(0, player.field_6017);
	}

	@Test
	void youFirstOnlyWhenTheDisplacedDiesWithinTheWindow() {
		class_1297 cow = cowAhead(6);
		player.rightClick();
		// The cow dies right after the swap, inside the window, so you_first is granted.
		cow.method_5768(world);
		assertTrue(granted("you_first"));

		// A second server repeats the swap but lets 101 ticks pass before the death, so the window
		// ends within 101 ticks and nothing is granted.
		MinecraftServer later = Play.server();
		class_3222 other = Play.player(later);
		class_1430 second = Play.overworld(later).spawn(class_1299.field_6085, new class_243(0, 0, 6));
		other.lookAt(second.method_19538().method_1031(0, 0.7, 0));
		other.rightClick();
		for (int i = 0; i < 101; i++) {
			later.tick();
		}
		second.method_5768(Play.overworld(later));
		assertFalse(other.method_14236().done.contains(Sleight.id("you_first")));
	}
}
