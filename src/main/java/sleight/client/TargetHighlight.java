/*
 * Draws the wand's aiming feedback in two client render passes hooked up by register(). The world
 * pass outlines the entity that WandTargeting reports, in the current mode's color. The HUD pass
 * draws cooldown countdowns above the hotbar and the mode label with a fading hint under the
 * crosshair. Both passes read WandTargeting's state again each frame and draw nothing when the
 * mode is IDLE, there is no target, or no wand is held. Cooldown times come from
 * WandOfDisplacementItem, measured against the client world.
 */
package sleight.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_9779;
import net.minecraft.class_9974;

import sleight.SleightComponents;
import sleight.item.WandOfDisplacementItem;

/**
 * The aiming feedback: a mode-colored outline wrapping the wand's current
 * target (world pass), and the mode label + a fading hint below the
 * crosshair plus the cooldown timers (HUD pass). This is display only
 * (see {@link ClientConfig}).
 */
@Environment(EnvType.CLIENT)
public final class TargetHighlight {
	/** Ticks the mode hint stays fully visible before it starts to fade. */
	private static final int HINT_HOLD_TICKS = 90;
	/**
	 * Ticks over which the hint fades from full to invisible once the hold ends; at 100 ticks in
	 * mode, alpha is 1 - 10/20 = 0.5.
	 */
	private static final int HINT_FADE_TICKS = 20;

	private TargetHighlight() {
	}

	static void register() {
		WorldRenderEvents.AFTER_ENTITIES.register(TargetHighlight::drawOutline);
		HudRenderCallback.EVENT.register(TargetHighlight::drawHud);
	}

	private static void drawOutline(WorldRenderContext context) {
		class_1297 target = WandTargeting.target();
		WandTargeting.Mode mode = WandTargeting.mode();
		if (target == null || mode == WandTargeting.Mode.IDLE) {
			return;
		}
		class_4587 matrices = context.matrixStack();
		class_4597 consumers = context.consumers();
		if (matrices == null || consumers == null) {
			return;
		}
		class_243 camera = context.camera().method_19326();
		// Subtracting the camera position moves the box into the camera-relative space the render
		// matrices use.
		class_238 box = target.method_5829()
				.method_989(-camera.field_1352, -camera.field_1351, -camera.field_1350)
				.method_1014(0.02); // just outside the mob's edge — no Z-fighting
		class_4588 lines = consumers.getBuffer(class_1921.method_23594());
		// The outline is drawn at 0.85 alpha.
		class_9974.method_62295(matrices, lines, box, mode.red, mode.green, mode.blue, 0.85f);
	}

	private static void drawHud(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1690.field_1842 || WandTargeting.heldWand() == null) {
			return;
		}
		drawCooldownBars(context, client);
		drawModeLabel(context, client);
	}

	/**
	 * The snap and recall countdowns, stacked bottom-center just above the
	 * hotbar, each in its mode's color and shown only while it runs.
	 */
	private static void drawCooldownBars(class_332 context, class_310 client) {
		class_1799 wand = WandTargeting.heldWand();
		if (client.field_1687 == null || wand == null) {
			return;
		}
		long snap = WandOfDisplacementItem.snapCooldownRemaining(wand, client.field_1687);
		long recall = WandOfDisplacementItem.recallCooldownRemaining(wand, client.field_1687);
		// The first timer sits 56 px above the screen bottom. The snap timer takes that slot and
		// pushes recall 10 px higher. When only recall runs, it takes the lower slot.
		int y = context.method_51443() - 56;
		if (snap > 0) {
			drawTimer(context, client, y, WandTargeting.Mode.SWAP, snap);
			y -= 10;
		}
		if (recall > 0) {
			drawTimer(context, client, y, WandTargeting.Mode.RECALL, recall);
		}
	}

	private static void drawTimer(class_332 context, class_310 client, int y,
			WandTargeting.Mode mode, long remaining) {
		String label = class_2561.method_43471(mode.key).getString() + "  " + formatRemaining(remaining);
		context.method_25300(client.field_1772, label,
				context.method_51421() / 2, y, 0xc0000000 | mode.textColor);
	}

	/**
	 * Converts at 20 ticks per second: 1500 ticks is 75 s, shown as "1:15"; 30 ticks is 1.5 s,
	 * shown as "1.5s".
	 */
	private static String formatRemaining(long ticks) {
		double seconds = ticks / 20.0;
		if (seconds >= 60) {
			return String.format("%d:%02d", (long) (seconds / 60), (long) (seconds % 60));
		}
		return String.format("%.1fs", seconds);
	}

	private static void drawModeLabel(class_332 context, class_310 client) {
		WandTargeting.Mode mode = WandTargeting.mode();
		if (mode == WandTargeting.Mode.IDLE) {
			return;
		}
		int x = context.method_51421() / 2;
		// The label sits 12 px below the screen center, and the hint sits 11 px under the label.
		int y = context.method_51443() / 2 + 12;
		context.method_27534(client.field_1772,
				class_2561.method_43471(mode.key), x, y, 0xff000000 | mode.textColor);

		float alpha = hintAlpha(WandTargeting.ticksInMode());
		if (alpha <= 0) {
			return;
		}
		// With a tether set, swap mode can also recall — the hint says so.
		String hintKey = mode.hintKey;
		if (mode == WandTargeting.Mode.SWAP && WandTargeting.heldWand().method_57826(SleightComponents.TETHER)) {
			hintKey = "sleight.hint.swap_or_recall";
		}
		// Alpha scales a maximum of 0xb0 into the top byte, so alpha 0.5 gives 0x58 over grey
		// 0xa0a0a0.
		int hintColor = ((int) (alpha * 0xb0) << 24) | 0xa0a0a0;
		context.method_27534(client.field_1772,
				class_2561.method_43471(hintKey), x, y + 11, hintColor);
	}

	/**
	 * Returns 1 until the hold ends, then falls linearly to 0 over the fade ticks; Math.min clamps
	 * the result at 0 afterwards, so the caller's alpha <= 0 check skips the hint.
	 */
	private static float hintAlpha(int ticksInMode) {
		if (ticksInMode < HINT_HOLD_TICKS) {
			return 1;
		}
		return 1 - Math.min(1, (ticksInMode - HINT_HOLD_TICKS) / (float) HINT_FADE_TICKS);
	}
}
