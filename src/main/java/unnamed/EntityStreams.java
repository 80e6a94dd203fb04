package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class EntityStreams {

    /**
     * 尝试关闭当前 Response 流输出。
     *
     * @param entity
     *            要消耗的 Response 实体。
     * @throws IOException
     *             如果发生 I/O 错误。
     */
    public static void consumeEntity(final StreamEntity entity) throws IOException {
        // A null entity is a no-op.
        if (entity == null) {
            return;
        }
        // Only streaming entities have their content closed. A null stream is ignored, and
        // exceptions from close() propagate.
        if (entity.isStreaming()) {
            final InputStream instream = entity.getContent();
            if (instream != null) {
                instream.close();
            }
        }
    }
}
