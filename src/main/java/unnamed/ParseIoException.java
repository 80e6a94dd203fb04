/*
 * An IOException that carries only a detail message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ParseIoException extends IOException {

    public ParseIoException(@Nullable String str) {
        super(str);
    }
}
