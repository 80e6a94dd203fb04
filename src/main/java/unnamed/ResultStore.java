package unnamed;

/**
 * 操作中的结果缓存管理。
 */
public interface ResultStore {

    /**
     * 移除缓存的操作结果。
     *
     * @param key 标识结果生成的键。
     */
    void remove(ResultKey key);

    /**
     * 保存操作的执行结果。
     *
     * @param key   标识结果生成的键。
     * @param value 操作的执行结果。
     */
    void put(ResultKey key, OperationResult value);

    /**
     * 获取结果。
     *
     * @param key 结果的提取码。
     * @return 返回结果值。
     */
    OperationResult get(ResultKey key);
}
