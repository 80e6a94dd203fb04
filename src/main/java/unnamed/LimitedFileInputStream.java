/*
 * A file stream whose available() reports a fixed byte count instead of the bytes left in the
 * file, while reading is unchanged.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class LimitedFileInputStream extends FileInputStream {
    public final long limit;

    public LimitedFileInputStream(File file, long limit) throws FileNotFoundException {
        super(file);
        this.limit = limit;
    }

    @Override
    public int available() throws IOException {
        return (int)this.limit;
    }
}
