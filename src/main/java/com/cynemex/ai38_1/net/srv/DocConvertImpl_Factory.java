/*
 * Dagger Factory for DocConvertImpl. create returns one shared factory, held in InstanceHolder and
 * built the first time that holder class is loaded.
 */
package com.cynemex.ai38_1.net.srv;

import dagger.internal.Factory;

public final class DocConvertImpl_Factory implements Factory<DocConvertImpl> {
  @Override
  public DocConvertImpl get() {
    // Delegates to newInstance, so every call builds a new object and nothing is cached here.
    return newInstance();
  }

  public static DocConvertImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocConvertImpl newInstance() {
    return new DocConvertImpl();
  }

  public static final class InstanceHolder {
    private static final DocConvertImpl_Factory INSTANCE = new DocConvertImpl_Factory();

    private InstanceHolder() {
    }
  }
}
