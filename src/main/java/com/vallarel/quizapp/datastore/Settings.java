/*
 * Gives a static extension-registration hook whose registerAllExtensions adds nothing to the
 * registry.
 */
package com.vallarel.quizapp.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class Settings {
  private Settings() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
