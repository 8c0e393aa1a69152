/*
 * Adapts a ProviderBuilder to the ProviderBuilder.Mapper interface by passing each list, along
 * with the stored builder, to the static ProviderBuilder.transform.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ProviderBuilderCallback implements ProviderBuilder.Mapper {
   private ProviderBuilder builder;

   public ProviderBuilderCallback(ProviderBuilder builder) {
      this.builder = builder;
   }

   @Override
   public final Object map(List list) {
      return ProviderBuilder.transform(this.builder, list);
   }
}
