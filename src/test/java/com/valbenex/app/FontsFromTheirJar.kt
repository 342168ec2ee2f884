package com.valbenex.app

import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import java.net.URL

/**
 * Robolectric's native runtime, with the system fonts read from the jar that ships them. Robolectric looks its fonts up
 * as the class-path folder "fonts/", where the app's own package `fonts` (target/classes/fonts) comes first, so native
 * graphics would find no font at all. Registered in META-INF/services, it wins over the default loader.
 */
class FontsFromTheirJar : DefaultNativeRuntimeLoader() {
  @Synchronized
  override fun ensureLoaded() {
    val thread = Thread.currentThread()
    val loader = thread.contextClassLoader
    thread.contextClassLoader = object : ClassLoader(loader) {
      override fun getResource(name: String): URL? =
        if (name == "fonts/") loader.getResources(name).toList().first { it.protocol == "jar" } else loader.getResource(name)
    }
    try {
      super.ensureLoaded()
    } finally {
      thread.contextClassLoader = loader
    }
  }
}
