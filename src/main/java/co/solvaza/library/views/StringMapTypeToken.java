/*
 * Gson type token for HashMap<String, String>, keeping the generic map type available at runtime.
 */
package co.solvaza.library.views;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {}
