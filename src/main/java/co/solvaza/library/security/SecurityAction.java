/*
 * Names the actions a SecurityCheckEvent can carry, each with a fixed string that getValue
 * returns.
 */
package co.solvaza.library.security;

import com.google.errorprone.annotations.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Each constant carries a lowercase string in value, kept apart from the constant name, so
 * renaming a constant leaves value unchanged.
 */
@Keep
public enum SecurityAction {
    CHECK_EVENT_CRASH("crash"),
    CHECK_EVENT_POPUP("popup"),
    CHECK_EVENT_POPUP_SECURITY("popup_security"),
    NO_ACTION("no_action");

    /**
     * Companion has no members, and its constructor ignores the marker argument it takes.
     */
    public static final Companion Companion = new Companion(null);
    public final String value;

    private SecurityAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
