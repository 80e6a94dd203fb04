/*
 * Declares access to a password string and the user's Principal.
 */
package unnamed;

import java.security.Principal;

public interface CredentialsHolder {
  String getPassword();

  Principal getUserPrincipal();
}
