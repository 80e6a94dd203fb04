package unnamed;

@SuppressWarnings("serial")
public final class ProgramError extends Error {

    /**
     * Constructs a ProgramError with the specified detail message.
     *
     * @param message the detail message
     */
    public ProgramError(String message) {
        super(message);
        // Java requires the super call first, so the null check follows it.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
