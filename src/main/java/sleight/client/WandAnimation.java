package sleight.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import sleight.net.SwapFxPayload;

/**
 * First-person feedback for swap verdicts: a short forward THRUST on a
 * successful pass (the wand reaching for its target), a shuddering LURCH on
 * a refusal ({@link SwapFxPayload#REFUSE}).
 */
@Environment(EnvType.CLIENT)
public final class WandAnimation {
	private static final int SWAP_TICKS = 9;
	private static final int REFUSE_TICKS = 7;

	/**
	 * A negative kind means idle, so tick and apply do nothing; play overrides any running
	 * animation and restarts it from zero.
	 */
	private static int kind = -1;
	private static float elapsed;
	private static int duration;

	private WandAnimation() {
	}

	public static void play(int payloadKind) {
		kind = payloadKind;
		elapsed = 0;
		duration = payloadKind == SwapFxPayload.REFUSE ? REFUSE_TICKS : SWAP_TICKS;
	}

	public static void tick() {
		if (kind < 0) {
			return;
		}
		elapsed += 1;
		if (elapsed >= duration) {
			kind = -1;
		}
	}

	public static void apply(class_4587 matrices, float tickDelta) {
		if (kind < 0) {
			return;
		}
		// Adding tickDelta smooths motion between ticks. Duration is never zero here, because play
		// always sets it to 7 or 9 before kind goes non-negative.
		float progress = class_3532.method_15363((elapsed + tickDelta) / duration, 0, 1);
		if (kind == SwapFxPayload.REFUSE) {
			// Brief fading shudder — "no".
			float shudder = class_3532.method_15374(progress * 3.1415927F * 5) * (1 - progress);
			matrices.method_22904(0, 0, -0.03 * shudder);
			matrices.method_22907(class_7833.field_40718.rotationDegrees(7 * shudder));
			matrices.method_22907(class_7833.field_40714.rotationDegrees(-5 * shudder));
			return;
		}
		// THRUST: out forward fast, settle back over the remaining ticks.
		float kick;
		if (progress < 0.25f) {
			kick = progress / 0.25f; // linear out to full at 25%
		} else {
			// Back runs 0 to 1 over the last 75%; progress 0.625 gives back 0.5, kick 0.5.
			float back = (progress - 0.25f) / 0.75f;
			kick = 1 - back * back * (3 - 2 * back); // smoothstep back to rest
		}
		matrices.method_22904(0, 0.09 * kick, -0.24 * kick);
		matrices.method_22907(class_7833.field_40714.rotationDegrees(-34 * kick));
		matrices.method_22907(class_7833.field_40718.rotationDegrees(20 * kick));
		float scale = 1 + 0.06f * kick;
		matrices.method_22905(scale, scale, scale);
	}
}
