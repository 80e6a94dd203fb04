/*
 * Mutable holder for one SharedValue reference, which stays null until it is assigned.
 */
package unnamed;

public class StateHolder {

    public SharedValue state;
}
