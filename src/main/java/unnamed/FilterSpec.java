/*
 * Holds an owner with read-only views of include and exclude lists; includes must be non-null or
 * unmodifiableList throws, while a null excludes becomes an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FilterSpec {

    public final FilterOwner owner;
    public final List<String> includes;
    public final List<String> excludes;

    public FilterSpec(FilterOwner owner, List<String> includes, List<String> excludes) {
        this.owner = owner;
        this.includes = Collections.unmodifiableList(includes);
        this.excludes = Collections.unmodifiableList(
                excludes == null ? Collections.emptyList() : excludes);
    }
}
