package f0;

import java.util.Arrays;
import java.util.List;

/** A deep link (Navigation's NavDeepLink); b() gives the argument keys it stores. */
public class t_2 {
    private final List<String> keys;

    public t_2(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public List<String> b() {
        return keys;
    }
}
