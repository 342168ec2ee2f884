/*
 * Hilt aggregation record naming the HiltAndroidApp-annotated ConsumerApplication as the injection
 * root, with its package and simple name, so the application's component tree can be assembled for
 * it.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.valbenex.app.applicaiton.ConsumerApplication",
    originatingRoot = "com.valbenex.app.applicaiton.ConsumerApplication",
    originatingRootPackage = "com.valbenex.app.applicaiton",
    originatingRootSimpleNames = "ConsumerApplication",
    rootSimpleNames = "ConsumerApplication",
    rootPackage = "com.valbenex.app.applicaiton",
    rootAnnotation = HiltAndroidApp.class
)
public class _com_valbenex_app_applicaiton_ConsumerApplication {
}
