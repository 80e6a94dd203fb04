package unnamed;

/**
 *
 * 自定义<b>含有上下文</b>的异常。
 * 本异常支持存储一个异常上下文对象（任意类型）。
 *
 */
public class ContextRuntimeException extends RuntimeException {

    /**
     * This fixed serialization id must stay unchanged, or instances serialized earlier fail to
     * deserialize. The data field is serialized as well, so a non-Serializable data value makes
     * serialization throw.
     */
    private static final long serialVersionUID = 661795454401413339L;

    /**
     * The context information stored
     * in the exception.
     */
    public Object data;

    /**
     * Construct a new runtime exception
     * with the specified detail message.
     * The cause is not initialized, and
     * may subsequently be initialized by
     * a call to {@link #initCause}.
     *
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the {@link #getMessage()} method.
     */
    public ContextRuntimeException(String message) {
        // data stays null with this constructor.
        super(message);
    }

    /**
     * Constructs a new runtime exception
     * with the specified detail message and
     * cause.
     * Note that the detail message associated
     * with <code>cause</code> is <i>not</i>
     * automatically incorporated in this runtime exception's detail message.
     *
     * @param message the detail message (which is saved for later retrieval
     *                by the {@link Throwable#getMessage} method).
     * @param cause   the cause (which is saved for later retrieval by the
     *                  {@link Throwable#getCause()} method).
     *                 (A <tt>null</tt> value is permitted,
     *                 and indicates that the cause is nonexistent or unknown.)
     */
    public ContextRuntimeException(String message, Throwable cause) {
        // data stays null here as well.
        super(message, cause);
    }

    /**
     * Constructs a new runtime exception
     * with the specified detail message,
     * cause, and context information.
     *
     * @param message the detail message (which is saved for later retrieval
     *                by the {@link Throwable#getMessage} method).
     * @param cause   the cause (which is saved for later retrieval by the
     *                  {@link Throwable#getCause} method).
     *                 (A <tt>null</tt> value is permitted,
     *                 and indicates that the cause is nonexistent or unknown.)
     * @param data    the context information for this
     *                 exception
     */
    public ContextRuntimeException(String message, Throwable cause, Object data) {
        super(message, cause);
        // data is public and mutable, so handlers can replace it after construction.
        this.data = data;
    }
}
