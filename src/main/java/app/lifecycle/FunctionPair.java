package app.lifecycle;

import functions.Block;

/**
 * Holds a type reference and a block; neither field can be reassigned.
 */
public final class FunctionPair {

    public final runtime.TypeReference function;
    public final Block block;

    public FunctionPair(runtime.TypeReference function, Block block) {
        this.function = function;
        this.block = block;
    }
}
