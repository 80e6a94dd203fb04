/*
 * Contract for building a ComponentResult from a ComponentSource and its ComponentOptions.
 */
package unnamed;

public interface ComponentFactory<T extends Component> {
    ComponentResult create(ComponentSource source, ComponentOptions options);
}
