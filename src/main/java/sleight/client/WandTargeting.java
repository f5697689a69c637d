/*
 * Each client tick, tick clears the held wand, target and mode, then rebuilds them from the
 * player. It looks for a wand in either hand, raycasts for an entity within range that no block
 * hides, and picks a mode from sneaking, target, swap cooldown and tether, in the same order the
 * wand's server-side use checks them. The accessors return the latest tick's result, and
 * ticksInMode counts ticks since the mode last changed.
 */
package sleight.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.class_746;

import sleight.SleightComponents;
import sleight.SleightItems;
import sleight.item.WandOfDisplacementItem;

/**
 * Tracks, each client tick, the wand the player holds, the entity it would swap with and
 * the mode the wand is in.
 */
@Environment(EnvType.CLIENT)
public final class WandTargeting {
    /**
     * What the held wand would do right now. Each mode carries its translation keys, a text
     * colour and the same colour as floats for the glow.
     */
    @Environment(EnvType.CLIENT)
    public enum Mode {
        /**
         * For the first four modes the floats are the hex channels over 255, so 0x66E0D0 gives
         * 102/255≈0.4, 224/255≈0.88 and 208/255≈0.82. IDLE's glow is all zero.
         */
        SWAP("sleight.mode.swap", "sleight.hint.swap", 0x66E0D0, 0.4f, 0.88f, 0.82f),
        MARK("sleight.mode.mark", "sleight.hint.mark", 0xFFC24D, 1f, 0.76f, 0.3f),
        RECALL("sleight.mode.recall", "sleight.hint.recall", 0xC08CFF, 0.75f, 0.55f, 1f),
        RECHARGING("sleight.mode.recharging", "sleight.hint.recharging", 0x8A8A8A, 0.54f, 0.54f, 0.54f),
        IDLE("sleight.mode.no_target", "sleight.hint.idle", 0x6E6E6E, 0f, 0f, 0f);

        public final String key;
        public final String hintKey;
        public final int textColor;
        public final float red, green, blue;

        Mode(String key, String hintKey, int textColor, float red, float green, float blue) {
            this.key = key;
            this.hintKey = hintKey;
            this.textColor = textColor;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }

    private static class_1297 target;
    private static Mode mode = Mode.IDLE;
    private static class_1799 heldWand;
    /** Client ticks counted so far. */
    private static int ticks;
    /**
     * Value of ticks when the mode last differed from the tick before. It starts at 0, so
     * ticksInMode equals ticks until the first change.
     */
    private static int modeChangedAt;

    private WandTargeting() {
    }

    public static class_1297 target() {
        return target;
    }

    public static Mode mode() {
        return mode;
    }

    public static class_1799 heldWand() {
        return heldWand;
    }

    /** How long the current mode has been active, in ticks. */
    public static int ticksInMode() {
        // A mode set at tick 100 and read at tick 130 gives 30.
        return ticks - modeChangedAt;
    }

    public static void tick(class_310 minecraft) {
        ticks++;
        // Captured before the reset so a change can still be detected once the new mode is chosen.
        Mode previous = mode;
        // Cleared first so each early return leaves IDLE with no wand or target.
        heldWand = null;
        target = null;
        mode = Mode.IDLE;

        class_746 player = minecraft.field_1724;
        class_638 level = minecraft.field_1687;
        if (player == null || level == null) {
            return;
        }
        heldWand = findHeldWand(player);
        if (heldWand == null) {
            return;
        }
        target = raycast(player, level);
        // Sneaking always means marking, even with a target in view.
        if (player.method_5715()) {
            mode = Mode.MARK;
        } else if (target != null) {
            // If the stored ready time is 1000 and level time is 960, 40 ticks remain, which gives
            // RECHARGING.
            mode = WandOfDisplacementItem.snapCooldownRemaining(heldWand, level) > 0L
                    ? Mode.RECHARGING : Mode.SWAP;
        } else if (heldWand.method_57826(SleightComponents.TETHER)) {
            // Nothing in front and a tether is set: a right-click recalls it.
            mode = Mode.RECALL;
        }
        // Staying in the same mode keeps the count running. The reset to IDLE above is not counted
        // as a change.
        if (mode != previous) {
            modeChangedAt = ticks;
        }
    }

    private static class_1297 raycast(class_746 player, class_638 level) {
        double range = ClientConfig.snapRange;
        class_243 eyePos = player.method_33571();
        class_243 look = player.method_5828(1.0F);
        class_243 end = eyePos.method_1019(look.method_1021(range));
        // The player's box is stretched along the look ray and grown by a block on each side so
        // entities near the ray are tested. The range is passed squared.
        class_238 searchBox = player.method_5829().method_18804(look.method_1021(range)).method_1014(1.0);
        class_3966 hit = class_1675.method_18075(player, eyePos, end, searchBox,
                entity -> ClientConfig.isValidTarget(entity, player), range * range);
        if (hit == null) {
            return null;
        }
        class_3965 blockHit = level.method_17742(new class_3959(eyePos, hit.method_17784(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // A block counts only if strictly nearer than the entity's hit point, comparing squared
        // distances. A block at 5 (25) hides an entity at 10 (100).
        boolean blocked = blockHit.method_17783() != class_239.class_240.field_1333
                && blockHit.method_17784().method_1025(eyePos) < hit.method_17784().method_1025(eyePos);
        return blocked ? null : hit.method_17782();
    }

    /** Main hand first, then off hand. */
    static class_1799 findHeldWand(class_746 player) {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_31574(SleightItems.WAND_OF_DISPLACEMENT)) {
                return stack;
            }
        }
        // Neither hand holds the wand.
        return null;
    }
}
