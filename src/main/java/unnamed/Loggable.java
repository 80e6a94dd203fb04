/*
 * Component whose every instance carries a logger obtained for the Loggable class.
 */
package unnamed;

@Deprecated
public class Loggable implements Component {
   public final Logger logger = AppLog.getLogger(Loggable.class);
}
