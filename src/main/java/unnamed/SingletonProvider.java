/*
 * Holds one shared instance, created at class initialization.
 */
package unnamed;

public class SingletonProvider implements Provider
{
    public static final SingletonProvider INSTANCE;
    
    static {
        INSTANCE = new SingletonProvider();
    }
}
