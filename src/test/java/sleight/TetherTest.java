/*
 * Tests the tether. A sneaking right-click marks a creature for three levels (free in creative);
 * the wand's TETHER component stores its UUID, dimension and position, and TetherIndex records it
 * as marked. A right-click at nothing recalls it, trading places however far away it is, clears
 * the tether and starts an 1800-tick cooldown. Upkeep on server ticks refreshes the stored
 * position, and the tether snaps on the creature's death or when either side changes world.
 * Stopping the server removes the index entries, and a joining player's wand adds its entry again.
 */
package sleight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import sleight.tether.TetherComponent;
import sleight.tether.TetherIndex;

class TetherTest {
	private final MinecraftServer server = Play.server();
	private final class_3218 world = Play.overworld(server);
	private final class_3222 player = Play.player(server);
	private final class_1799 wand = Play.wand(player);

	/**
	 * Spawns in the player's current world, aims at half of method_17682 above its position, and
	 * needs the sneaking click to succeed.
	 */
	private class_1297 mark(class_1299<?> type, class_243 at) {
		class_1297 creature = ((class_3218) player.world()).spawn(type, at);
		player.lookAt(at.method_1031(0, creature.method_17682() / 2, 0));
		player.setSneaking(true);
		assertEquals(class_1269.field_21466, player.rightClick());
		player.setSneaking(false);
		return creature;
	}

	private class_1269 recall() {
		// Pitch -90 looks straight up at nothing, which makes the click a recall.
		player.setRotation(0, -90);
		return player.rightClick();
	}

	private String message() {
		return player.lastMessage.getString();
	}

	private boolean marked(class_1297 creature) {
		// Looks the creature's UUID up in the shared TetherIndex.
		return TetherIndex.isMarked(creature.method_5667());
	}

	@Test
	void sneakRightClickMarksACreatureForLevels() {
		player.field_7520 = 10;
		class_1297 cow = mark(class_1299.field_6085, new class_243(0, 0, 6));

		// Ten levels minus the three a mark costs leaves 7.
		assertEquals(7, player.field_7520);
		TetherComponent tether = wand.method_57824(SleightComponents.TETHER);
		assertEquals(cow.method_5667(), tether.entity());
		assertEquals("minecraft:overworld", tether.dimension());
		assertTrue(marked(cow));
		assertEquals("Tether set", message());
		assertEquals(SleightSounds.TETHER_MARK, world.sounds.get(world.sounds.size() - 1));

		// Marking a second creature moves the wand's single tether to it and unmarks the first.
		class_1297 pig = mark(class_1299.field_6093, new class_243(3, 0, 6));
		assertEquals(pig.method_5667(), wand.method_57824(SleightComponents.TETHER).entity());
		assertFalse(marked(cow));
	}

	@Test
	void rightClickAtNothingRecallsTheCreatureFromAfar() {
		player.field_7520 = 10;
		class_1297 cow = mark(class_1299.field_6085, new class_243(0, 0, 6));
		// Moves the cow 1500 blocks off along z so the recall spans a long distance.
		cow.method_5859(0, 0, 1500);
		class_243 home = player.method_19538();

		assertEquals(class_1269.field_21466, recall());

		assertEquals(0, cow.method_19538().method_1022(home), 1.0e-9);
		// The recall trades places: the cow lands at the player's old spot and the player at z =
		// 1500.
		assertEquals(1500, player.method_23321(), 1.0e-9);
		assertFalse(wand.method_57826(SleightComponents.TETHER));
		// 1800 ticks is 90 seconds at 20 ticks per second, stored as absolute game time.
		assertEquals(world.method_8510() + 1800, wand.method_57824(SleightComponents.RECALL_READY_AT));
		assertFalse(marked(cow));
		assertTrue(player.method_14236().done.contains(Sleight.id("somewhere_else_entirely")));
	}

	@Test
	void upkeepFollowsTheCreatureAndSnapsOnDeathAndWorldChanges() {
		// Thirty levels cover the four marks this test makes at three each.
		player.field_7520 = 30;
		class_1297 cow = mark(class_1299.field_6085, new class_243(0, 0, 6));
		cow.method_5859(4, 0, 9);
		for (int i = 0; i < 100; i++) {
			server.tick();
		}
		// The cow moved to x = 4; after 100 ticks of upkeep the stored x follows.
		assertEquals(4, wand.method_57824(SleightComponents.TETHER).x());

		// Death removes the tether and messages the player, who hears the snap and gets the
		// advancement.
		cow.method_5768(world);
		assertFalse(wand.method_57826(SleightComponents.TETHER));
		assertEquals("The tether snapped", message());
		assertEquals(SleightSounds.TETHER_SNAP, player.sounds.get(player.sounds.size() - 1));
		assertTrue(player.method_14236().done.contains(Sleight.id("the_cow_knew_too_much")));

		class_3218 nether = server.method_3847(MinecraftServer.NETHER);
		class_1297 pig = mark(class_1299.field_6093, new class_243(0, 0, 6));
		pig.changeWorld(nether);
		assertFalse(wand.method_57826(SleightComponents.TETHER));
		assertFalse(marked(pig));

		// The player's own world change also snaps the tether and unmarks the creature.
		class_1297 second = mark(class_1299.field_6085, new class_243(3, 0, 6));
		player.changeWorld(nether);
		assertFalse(wand.method_57826(SleightComponents.TETHER));
		assertFalse(marked(second));

		// The player is now in the nether, so this cow spawns there; stopping the server unmarks
		// it.
		class_1297 third = mark(class_1299.field_6085, new class_243(0, 0, -6));
		server.stop();
		assertFalse(marked(third));
	}

	@Test
	void markingCostsLevelsUnlessCreative() {
		// Two levels are below the cost of three: refused, with a message and sound, and no tether
		// set.
		player.field_7520 = 2;
		world.spawn(class_1299.field_6085, new class_243(0, 0, 6));
		player.lookAt(new class_243(0, 0.7, 6));
		player.setSneaking(true);
		assertEquals(class_1269.field_5814, player.rightClick());
		assertEquals("The tether needs 3 levels", message());
		assertEquals(SleightSounds.REFUSE, world.sounds.get(world.sounds.size() - 1));
		assertFalse(wand.method_57826(SleightComponents.TETHER));

		player.creative = true;
		// In creative a mark succeeds with 0 levels and takes none.
		player.field_7520 = 0;
		mark(class_1299.field_6085, new class_243(0, 0, 6));
		assertEquals(0, player.field_7520);
	}

	@Test
	void recallCoolsDownSnapsWhenOutOfReachAndKeepsTheTetherWithNoRoom() {
		player.creative = true;
		mark(class_1299.field_6085, new class_243(0, 0, 6));
		// This recall starts the 1800-tick cooldown, so the next one, after a new mark, is refused
		// with the time left.
		recall();
		mark(class_1299.field_6085, new class_243(0, 0, 9));
		assertEquals(class_1269.field_5814, recall());
		assertEquals("Recall ready in 91s", message());
		// Waits out the full cooldown so the recalls below are not refused for it.
		for (int i = 0; i < 1800; i++) {
			server.tick();
		}

		// A tether from another dimension, and one to a creature that is gone, snap.
		UUID cow = wand.method_57824(SleightComponents.TETHER).entity();
		for (TetherComponent out : List.of(new TetherComponent(cow, "minecraft:the_nether", 0, 0, 9),
				new TetherComponent(UUID.randomUUID(), "minecraft:overworld", 0, 0, 40))) {
			wand.method_57379(SleightComponents.TETHER, out);
			// Each of these clicks returns field_21466 even though the tether is lost and cleared.
			assertEquals(class_1269.field_21466, recall());
			assertEquals("The tether is lost", message());
			assertFalse(wand.method_57826(SleightComponents.TETHER));
		}

		// A pig under a low stone roof: the player would not fit where it stands.
		class_1297 pig = mark(class_1299.field_6093, new class_243(6.5, 0, 6.5));
		world.setBlock(new class_2338(6, 1, 6), class_2246.field_10340);
		assertEquals(class_1269.field_5814, recall());
		assertEquals("No room to bring it here", message());
		assertEquals(pig.method_5667(), wand.method_57824(SleightComponents.TETHER).entity());
	}

	@Test
	void aJoiningPlayersTetherIsIndexedAgain() {
		player.creative = true;
		class_1297 cow = mark(class_1299.field_6085, new class_243(0, 0, 6));
		// Stopping the server clears the index, so the cow reads as unmarked.
		server.stop();
		assertFalse(marked(cow));

		MinecraftServer next = Play.server();
		// A new player on a new server takes the same wand stack; joining indexes its tether
		// again.
		class_3222 back = new class_3222(Play.overworld(next));
		back.method_31548().setStack(0, wand);
		next.join(back, null);
		assertTrue(marked(cow));
	}
}
