/*
 * Exercises the client half of the wand: the targeting mode the client works out each tick, the
 * HUD text and target outline a rendered frame draws, the particle thread to a tethered creature,
 * and the glow and first-person motion added by two mixins. JUnit builds a new instance for each
 * test, so every test gets its own server, overworld, player holding the wand and a cow six blocks
 * ahead along z. The helpers tick the client before they read the mode or the HUD, so what they
 * return follows the player's latest aim, sneaking and inventory.
 */
package sleight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_742;
import net.minecraft.class_811;
import net.minecraft.server.MinecraftServer;

import sleight.client.WandTargeting;
import sleight.client.WandTargeting.Mode;
import sleight.client.mixin.HeldItemRendererMixin;
import sleight.client.mixin.ItemRendererMixin;

class ClientTest {
	private final MinecraftServer server = Play.server();
	private final class_3218 world = Play.overworld(server);
	private final class_3222 player = Play.player(server);
	private final class_310 client = class_310.method_1551();
	private final class_1430 cow = world.spawn(class_1299.field_6085, new class_243(0, 0, 6));

	/**
	 * Ticks first because WandTargeting's mode is only worked out again on a client tick; reading
	 * it without the tick would give the previous state.
	 */
	private Mode mode() {
		client.tick();
		return WandTargeting.mode();
	}

	private List<String> hud() {
		client.tick();
		// Renders a 320 by 240 frame and keeps only the strings drawn, in the order they were
		// drawn.
		return client.render(320, 240).drawn.stream().map(class_332.Text::text).toList();
	}

	private void aimAtCow() {
		// Aims at a point 0.7 above the cow's position rather than at its feet.
		player.lookAt(cow.method_19538().method_1031(0, 0.7, 0));
	}

	/**
	 * Creative, so the mark costs no levels (the player here has none); sneak plus right-click
	 * marks the cow.
	 */
	private void markCow() {
		player.creative = true;
		player.setSneaking(true);
		aimAtCow();
		player.rightClick();
		// Dropping the sneak here means the following checks see an unsneaked player.
		player.setSneaking(false);
	}

	@Test
	void targetingFollowsWhatTheWandWouldDo() {
		aimAtCow();
		assertEquals(Mode.SWAP, mode());
		assertSame(cow, WandTargeting.target());
		player.setSneaking(true);
		assertEquals(Mode.MARK, mode());
		// Pitch -90 looks straight up, at nothing; with no tether that gives IDLE.
		player.setRotation(0, -90);
		player.setSneaking(false);
		assertEquals(Mode.IDLE, mode());
		markCow();
		// With a tether set, looking at nothing gives RECALL instead of IDLE.
		player.setRotation(0, -90);
		assertEquals(Mode.RECALL, mode());
		aimAtCow();
		// This right-click swaps with the cow and starts the swap cooldown, so aiming at it again
		// reads RECHARGING.
		player.rightClick();
		aimAtCow();
		assertEquals(Mode.RECHARGING, mode());
		// With slot 0 emptied the wand is no longer in hand, and the mode falls back to IDLE.
		player.method_31548().setStack(0, class_1799.EMPTY);
		assertEquals(Mode.IDLE, mode());
	}

	@Test
	void aFrameOutlinesTheTargetAndTheHudShowsModeHintAndTimers() {
		aimAtCow();
		assertEquals(List.of("Swap", "Right-click to trade places"), hud());
		// The first thing drawn into the lines layer is the box outlining the target.
		class_4588.Box outline = (class_4588.Box) client.consumers.getBuffer(class_1921.method_23594()).drawn.get(0);
		assertEquals(Mode.SWAP.green, outline.green());
		// The box is drawn relative to the eye and grown by 0.02 on each side, so its min Z is the
		// cow's min Z minus the eye's Z minus 0.02.
		assertEquals(cow.method_5829().minZ - player.method_33571().field_1350 - 0.02, outline.box().minZ, 1.0e-9);

		markCow();
		assertEquals(List.of("Swap", "Right-click to trade places; look away to recall"), hud());
		player.rightClick();
		aimAtCow();
		// 4.0s is the 80-tick swap cooldown at 20 ticks per second, shown right after the swap.
		assertEquals(List.of("Swap  4.0s", "Recharging", "The wand is recharging"), hud());

		// With field_1842 set on the options the HUD draws nothing at all.
		client.field_1690.field_1842 = true;
		assertEquals(List.of(), hud());
		client.field_1690.field_1842 = false;
		player.method_31548().setStack(0, class_1799.EMPTY);
		assertEquals(List.of(), hud());
	}

	@Test
	void theThreadRunsToTheTetheredCreatureEveryFourthTick() {
		markCow();
		List<Integer> threadTicks = new ArrayList<>();
		// Eight ticks, recording each one at which the world's particle count grew.
		for (int i = 0; i < 8; i++) {
			int before = client.field_1687.particles.size();
			client.tick();
			if (client.field_1687.particles.size() > before) {
				threadTicks.add(i);
			}
		}
		// Two of eight ticks, four apart: with one thread every fourth tick, eight ticks hold
		// exactly two, such as ticks 1 and 5.
		assertEquals(2, threadTicks.size());
		assertEquals(4, threadTicks.get(1) - threadTicks.get(0));
		assertEquals(class_2398.field_28479, client.field_1687.particles.get(0).type());
	}

	@Test
	void theGlowIsDrawnAtFullBrightnessOverTheWandAlone() throws Exception {
		// Found by reflection and made accessible so the test can call the injected handler
		// directly, with the argument list of the method it hooks.
		Method glow = ItemRendererMixin.class.getDeclaredMethod("sleight$renderGlow", class_1309.class, class_1799.class,
				class_811.class, boolean.class, class_4587.class, class_4597.class, class_1937.class, int.class, int.class,
				int.class, CallbackInfo.class);
		glow.setAccessible(true);
		class_4597 consumers = new class_4597();
		class_1799 other = new class_1799(new class_1792(new class_1792.class_1793()));
		// The wand and a plain item go through the same handler into the same consumers.
		for (class_1799 stack : List.of(Play.wand(player), other)) {
			glow.invoke(new ItemRendererMixin(), player, stack, class_811.GUI, false, new class_4587(), consumers, world,
					0x00A000A0, 0, 0, new CallbackInfo("method_23177", false));
		}
		// Exactly one model in this buffer means the glow was added for the wand and not for the
		// other stack.
		List<Object> drawn = consumers.getBuffer(class_4696.method_23678(other)).drawn;
		assertEquals(1, drawn.size());
		// 0xF000F0 is packed light with block and sky both at the maximum of 15 shifted left by 4,
		// not the 0x00A000A0 passed in.
		assertEquals(0xF000F0, ((class_4588.Model) drawn.get(0)).light());
		assertEquals(Sleight.id("item/wand_of_displacement_glow"), ((class_4588.Model) drawn.get(0)).model().id());
	}

	@Test
	void theFirstPersonWandMovesWhileASwapsThrustRuns() throws Exception {
		Method animate = HeldItemRendererMixin.class.getDeclaredMethod("sleight$animateWand", class_742.class, float.class,
				float.class, class_1268.class, float.class, class_1799.class, float.class, class_4587.class,
				class_4597.class, int.class, CallbackInfo.class);
		animate.setAccessible(true);
		aimAtCow();
		// The swap starts the thrust animation that the handler applies.
		player.rightClick();
		List<Matrix4f> poses = new ArrayList<>();
		// Two frames nine client ticks apart: the first, right after the swap, has a moved pose;
		// by the second the thrust has ended and the pose is the identity.
		for (int frame = 0; frame < 2; frame++) {
			class_4587 matrices = new class_4587();
			animate.invoke(new HeldItemRendererMixin(), client.field_1724, 0.5f, 0f, class_1268.MAIN_HAND, 0f,
					Play.wand(player), 0f, matrices, new class_4597(), 0, new CallbackInfo("method_3228", false));
			poses.add(matrices.peek());
			for (int i = 0; i < 9; i++) {
				client.tick();
			}
		}
		assertNotEquals(new Matrix4f(), poses.get(0));
		assertEquals(new Matrix4f(), poses.get(1));
	}
}
