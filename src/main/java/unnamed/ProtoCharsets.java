package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ProtoCharsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
