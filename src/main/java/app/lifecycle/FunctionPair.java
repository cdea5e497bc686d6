/*
 * Pairs a model class with a one-argument function block in two final fields, adding no behavior.
 */
package app.lifecycle;

import kotlin.jvm.functions.Function1;

public final class FunctionPair {

    public final kotlin.reflect.KClass modelClass;
    public final Function1 block;

    public FunctionPair(kotlin.reflect.KClass modelClass, Function1 block) {
        this.modelClass = modelClass;
        this.block = block;
    }
}
