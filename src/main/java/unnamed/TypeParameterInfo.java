/*
 * A read-only view of a type parameter: its name, its upper bounds and the container it belongs
 * to.
 */
package unnamed;

import java.util.List;

public interface TypeParameterInfo extends ReflectElement {

    String getName();

    List<UpperBoundType> getUpperBounds();

    ParameterContainer getContainer();
}
