package app.backstack;

import java.util.Arrays;
import java.util.List;

/** A deep link (Navigation's NavDeepLink): the argument keys it stores. */
public class NavDeepLink {
    private final List<String> argumentsNames;

    public NavDeepLink(String... argumentsNames) {
        this.argumentsNames = Arrays.asList(argumentsNames);
    }

    public List<String> getArgumentsNames() {
        return argumentsNames;
    }
}
