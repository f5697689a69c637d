/*
 * Sends one int telling the client which swap effect to play. It is keyed by
 * Sleight.id("swap_fx").
 */
package sleight.net;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import sleight.Sleight;

/**
 * Tells a client which swap effect to play.
 */
public record SwapFxPayload(int kind) implements class_8710 {
    /** The swap landed. */
    public static final int SWAP = 0;
    /** The swap was refused. */
    public static final int REFUSE = 1;

    public static final class_8710.class_9154<SwapFxPayload> ID = new class_8710.class_9154<>(Sleight.id("swap_fx"));
    /**
     * The kind is encoded as a plain int with no range check. Values other than SWAP and REFUSE
     * still decode.
     */
    public static final class_9139<class_9129, SwapFxPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550,
            SwapFxPayload::kind,
            SwapFxPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
