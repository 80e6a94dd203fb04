/*
 * Wraps a fixed Connection as a ConnectionState. isActive always reports false, and toString uses
 * Object's default identity form.
 */
package unnamed;

public final class ConnectionHolder implements ConnectionState {
  public final Connection connection;

  public ConnectionHolder(Connection connection) {
    this.connection = connection;
  }

  @Override
  public Connection getConnection() {
    return this.connection;
  }

  @Override
  public String toString() {
    return super.toString();
  }

  @Override
  public boolean isActive() {
    return false;
  }
}
